/*
 * Lets the user type a coupon code and redeem it through the presenter. The exchange button builds
 * a request from the edit text and calls ThreadUserExchangeCoupon. The presenter then reports back
 * through the success or error callback. On success the screen closes with a toast; when it was
 * opened from CouponActivity, that screen reloads its list on resume.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.CouponExchangeInter;
import com.obnorel.client_android.mvp.presenter.CouponExchangePresenter;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.utils.ToastUtils;

import studio.sytator.obnorel.R;

public class CouponExchangeActivity extends MVPBaseActivity<CouponExchangeInter, CouponExchangePresenter>
        implements CouponExchangeInter {

    @Override
    protected CouponExchangePresenter createPresenter() {
        return new CouponExchangePresenter();
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.account_edit_exchange)
    CEditText accountEditExchange;
    @BindView(R.id.btn_exchange)
    Button btnExchange;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_coupon_exchange;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_exchange:
                // The request is built before the check but sent only for a non-blank code.
                AccountExchangeCouponRequestBean bean = new AccountExchangeCouponRequestBean();
                String exchangeTxt = accountEditExchange.getText().toString();
                // A blank code is skipped. Any other code is sent as typed.
                if ("".equals(exchangeTxt.trim())) {

                } else {
                    bean.code = exchangeTxt;
                    mPresenter.ThreadUserExchangeCoupon(bean);
                }
                break;
        }
    }

    @Override
    public void onThreadExchangeCouponError(String error) {
        // The error text from the presenter is not used, so every failure shows the same
        // expired-result message.
        ToastUtils.showShort(getString(R.string.coupon_redeem_result_expired));
    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {
        // Finishing returns to the screen that opened this one before the success toast is shown.
        finish();
        ToastUtils.showShort(getString(R.string.coupon_redeem_result_success));
    }
}
