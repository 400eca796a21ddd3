/*
 * Implements the change-password form on top of an MVP presenter. The "ispwd" extra decides
 * whether the current-password field is shown and required. The "logout" extra decides whether
 * leaving the screen also logs the user out completely. A submit is validated locally and sent
 * once through the presenter; the flag field blocks resubmits until an error comes back. Success
 * posts AccountUseInformationData on EventBus and finishes, and finish() runs the logout sequence
 * when requested.
 */
package com.obnorel.client_android.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.db.SearchHistoryDBData;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.AccountUseInformationData;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.AccountChangePasswordInter;
import com.obnorel.client_android.mvp.presenter.AccountChangePasswordPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.AccountChangePasswordRequestBean;
import com.obnorel.client_android.request.bean.AccountUserExit;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountChangePasswordData;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import studio.sytator.obnorel.R;

public class AccountChangePasswordActivity extends MVPBaseActivity<AccountChangePasswordInter,
        AccountChangePasswordPresenter> implements AccountChangePasswordInter {


    @BindView(R.id.align_right_img)
    ImageView align_right_img;
    @BindView(R.id.left_menu_title)
    TextView left_menu_title;
    @BindView(R.id.left_belwo_title)
    TextView left_belwo_title;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.edit_current_password)
    CEditText mEditCurrentPassword;
    @BindView(R.id.edit_new_password)
    CEditText mEditNewPassword;
    @BindView(R.id.edit_confirm_password)
    CEditText mEditConfirmPassword;
    @BindView(R.id.btn_submit_user_password)
    Button mBtnSubmitUserPassword;

    @Override
    public void onCreate(Bundle saveBundle) {
        setStatusIConColor();
        super.onCreate(saveBundle);
    }

    @Override
    public void initData() {

    }
    /**
     * Anything other than "1", including null, hides the current-password field and skips its
     * empty check.
     */
    private String mIspwd;//0没有密码，1有密码

    /**
     * This extra must be present, because initView and finish call equals on it directly. "1"
     * makes finish log out and "0" hides the subtitle.
     */
    private String logout;
    @Override
    public void initView() {
        left_menu_title.setText(R.string.user_social_binding_new_TITLE);
        left_belwo_title.setText(R.string.left_menu_hint);
        align_right_img.setImageResource(R.mipmap.icon_close);
        mIspwd = getIntent().getStringExtra("ispwd");
         logout = getIntent().getStringExtra("logout");
        if (TextUtils.isEmpty(mIspwd) || !"1".equals(mIspwd)){
            mEditCurrentPassword.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        }
        // Any value other than "0" or "1" leaves the subtitle visible and skips the logout.
        if (logout.equals("0")){
            left_belwo_title.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.align_right_layout, R.id.btn_submit_user_password})
    void onClickbt(View view) {
        switch (view.getId()) {
            case R.id.align_right_layout://关闭
               finish();
                break;
            case R.id.btn_submit_user_password://提交
                // Checks run in order: current password (only when one exists), new, confirm, then
                // equality. The first failure shows a toast and returns without sending.
                if ("1".equals(mIspwd)){
                    if (TextUtils.isEmpty(mEditCurrentPassword.getText().toString().trim())) {
                        ToastUtils.showShort(StringUtils.format(getString(R.string.reset_passwords_old_not_null)));
                        return;
                    }
                }
                if (TextUtils.isEmpty(mEditNewPassword.getText().toString().trim())) {
                    ToastUtils.showShort(StringUtils.format(getString(R.string.reset_passwords_new_not_null)));
                    return;
                }
                if (TextUtils.isEmpty(mEditConfirmPassword.getText().toString().trim())) {
                    ToastUtils.showShort(StringUtils.format(getString(R.string.reset_passwords_affirm_not_null)));
                    return;
                }
                // Equality is checked on trimmed text, but the request below carries the raw text.
                // For example, "abc " and "abc" pass this check yet are sent as typed.
                if (!mEditNewPassword.getText().toString().trim().equals(mEditConfirmPassword.getText().toString().trim())) {
                    ToastUtils.showShort(StringUtils.format(getString(R.string.FORM_validation_ERROR_confirmPassword)));
                    return;
                }
                // Guards against double submission. onChangeError re-enables it; on success the
                // screen finishes, so it stays false.
                if(flag) {
                    flag=false;
                    AccountChangePasswordRequestBean mCfdprequest = new AccountChangePasswordRequestBean();
                    // This is set even when the field is hidden, in which case it carries whatever
                    // text the hidden field holds.
                    mCfdprequest.old_pwd = mEditCurrentPassword.getText().toString();
                    mCfdprequest.new_pwd = mEditNewPassword.getText().toString();
                    mCfdprequest.confirm_pwd = mEditConfirmPassword.getText().toString();
                    //接口调用
                    mPresenter.ChangeUserPassword(mCfdprequest);
                }
                break;
        }
    }
    @Override
    public void finish() {
       // Because every exit goes through finish (the close button and a successful change), the
       // whole logout sequence runs on either path when logout is "1". The server logout request
       // is built with the push registration ID before the local tables, interceptor session and
       // QQ/WeChat accounts are cleared. After that the login screen is opened with an empty
       // callback.
       if (logout.equals("1")){
           mPresenter.userLogOut(new AccountUserExit(JPushInterface.getRegistrationID(MyApplication.mContext)));
           ImUtils.LogOut();
           DataSupport.deleteAll(UserDBData.class);
           DataSupport.deleteAll(RestaurantData.class);
           DataSupport.deleteAll(RestaurantProductData.class);
           DataSupport.deleteAll(RestaurantOptionData.class);
           DataSupport.deleteAll(RestaurantValueData.class);
           DataSupport.deleteAll(SearchHistoryDBData.class);
           BaseInterceptor.getBaseInterceptor().logOut();
           Platform qq = ShareSDK.getPlatform(QQ.NAME);
           if (qq != null) {
               qq.removeAccount(true);
           }
           Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
           if (wechat != null) {
               wechat.removeAccount(true);
           }
            gotoLogin(new OnLoginFinishListenerInter() {
                @Override
                public void loginSucc() {

                }
            });
       }
        super.finish();
    }
    boolean flag=true;
    boolean isFlagCustomerService = true;
    @Override
    public void onChangeSuccess(CommonListResponse<AccountChangePasswordData> data) {
        ToastUtils.showShort(R.string.set_password);
        EventBus.getDefault().post(new AccountUseInformationData());
        finish();
    }

    @Override
    public void onChangeError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        flag=true;
    }

    @Override
    protected AccountChangePasswordPresenter createPresenter() {
        return new AccountChangePasswordPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_change_password;
    }
}
