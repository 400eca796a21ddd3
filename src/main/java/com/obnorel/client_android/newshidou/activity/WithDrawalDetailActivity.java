/*
 * Shows the withdrawal detail screen and sets its step view to step 1 once the views are bound.
 */
package com.obnorel.client_android.newshidou.activity;

import butterknife.BindView;

import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.ui.WithdrawalStepLinear;

import studio.sytator.obnorel.R;

public class WithDrawalDetailActivity extends BaseActivity {
    @BindView(R.id.step_linear)
    WithdrawalStepLinear step_linear;
    @Override
    public int getLayoutContentId() {
        return R.layout.activity_with_drawal_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The step number is passed as 1 on every open; no intent data is read.
        step_linear.withdrawStep(1);
    }
}
