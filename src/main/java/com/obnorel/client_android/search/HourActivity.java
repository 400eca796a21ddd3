/*
 * Shows the activity_hour layout through BaseActivity; initData and initView are empty, so the
 * screen loads no data and wires no views.
 */
package com.obnorel.client_android.search;

import com.obnorel.client_android.mvp.BaseActivity;

import studio.sytator.obnorel.R;

public class HourActivity extends BaseActivity {
    @Override
    public int getLayoutContentId() {
        return R.layout.activity_hour;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
