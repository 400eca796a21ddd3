/*
 * Lets a user sign in or sign up through QQ or WeChat from either the login or the register
 * screen. A tap checks the agreement box (register screen only), asks ShareSDK whether the client
 * app is installed, shows a loading dialog and requests the user's profile. The listener copies
 * that profile into two shared request beans and asks the presenter whether the third-party
 * account already exists. If it does, the presenter logs in with the full bean, and
 * onThreadLoginSuccess stores the credentials, opens the main screen and finishes the host;
 * otherwise the profile is handed as sticky events to a transition screen. The dialog field ld is
 * shared by every step and is ended wherever a step stops.
 */
package com.obnorel.client_android.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.RegisterFinishEBData;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.login.LoginActivity;
import com.obnorel.client_android.login.LoginTransitionActivity;
import com.obnorel.client_android.login.RegisterActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.SocialRegisterInter;
import com.obnorel.client_android.mvp.presenter.SocialRegisterPresenter;
import com.obnorel.client_android.request.bean.LoginVerifyThatTheThreePartiesExistRequestBean;
import com.obnorel.client_android.request.bean.ThreadLoginRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.LoginIsExistAccountData;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/**
 * 第三方登录
 */
public class SocialRegisterFragment extends MVPBaseFragment<SocialRegisterInter,SocialRegisterPresenter> implements SocialRegisterInter ,View.OnClickListener {
    
    @BindView(R.id.tv_social_register)
    TextView mTvSocialRegister;
    @BindView(R.id.ral_social_we_chat)
    RelativeLayout mRalSocialWeChat;
    @BindView(R.id.ral_social_qq)
    RelativeLayout mRalSocialQq;
    @BindView(R.id.ral_social_wei_bo)
    RelativeLayout mRalSocialWeiBo;
    @BindView(R.id.ral_social_agree)
    RelativeLayout mRalAgree;
    @BindView(R.id.tv_social_register_agree)
    TextView mTvSocialRegisterAgree;
    @BindView(R.id.cb_social)
    CheckBox mCbSocial;
    
    /**
     * Request for the actual third-party login; it is filled in onComplete, reused across
     * attempts, and also posted as a sticky event when the account turns out to be new.
     */
    ThreadLoginRequestBean bean=new ThreadLoginRequestBean();
    /**
     * Smaller request carrying only login_type and open_id, used to ask whether the third-party
     * account is already registered.
     */
    LoginVerifyThatTheThreePartiesExistRequestBean mExistRequestBean =new LoginVerifyThatTheThreePartiesExistRequestBean();
    /**
     * Current loading dialog; it is null until the first QQ or WeChat tap and is replaced on each
     * tap.
     */
    private UpLoadDialog ld;
    
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }
    private BaseActivity mActivity ;
    
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshed on every visibility change; the cast assumes the host is a BaseActivity.
        mActivity = (BaseActivity)getActivity();
        // isSlide comes from the host, and the keyboard is hidden only when this page becomes
        // visible while that flag is set.
        if (isVisibleToUser && mActivity != null && mActivity.isSlide){
            hiddenSoftInputFromWindow();
        }
		
    }
    
    
    private void hiddenSoftInputFromWindow() {
        // Any view in the fragment's window can supply the token; the agreement text view is used
        // here.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(mTvSocialRegisterAgree.getWindowToken(), 0);
    }
    
    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_social_register;
    }
    
    @Override
    public void initData() {
    
    }
    
    @Override
    public void initView(View view) {
        // The same fragment serves both hosts: on the login screen the agreement row is hidden,
        // which is why onClick checks the checkbox only for RegisterActivity.
        if (getActivity() instanceof LoginActivity){
            mTvSocialRegister.setText(R.string.login_social_agreement);
            ViewUtils.setViewVisibility(mRalAgree,View.GONE);
        }else if (getActivity() instanceof RegisterActivity){
            mTvSocialRegister.setText(R.string.signup_social_NOTE);
            mTvSocialRegisterAgree.setText(R.string.user_agreement);
        }
    
    }
    
    @OnClick({R.id.ral_social_qq, R.id.ral_social_we_chat,R.id.ral_social_wei_bo,R.id.tv_social_register_agree})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ral_social_qq:
                // Registration requires the agreement checkbox to be ticked; on the login screen
                // this check is skipped.
                if (getActivity() instanceof RegisterActivity){
                    if (!mCbSocial.isChecked()){
                        ToastUtils.showShort(getString(R.string.signup_FORM_validation_ERROR_agreement));
                        return;
                    }
                }
                
                final Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // The installation check answers through a callback, so the dialog and
                // authorization start inside it rather than after this call.
                qq.isClientValid(new ShareSDKCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean vaild) {
                        if (vaild) {
                            MobclickAgent.onEvent(getActivitySafely(), "kTapQQBtnEvent");
                            // A dialog left from an earlier tap is ended before the field is
                            // overwritten, so only one dialog is tracked at a time.
                            if (ld != null) {
                                ld.loadFailed();
                            }
                            ld = new UpLoadDialog(getActivity());
                            // speed and style are the fields declared below authorize and are
                            // shared by both platform branches.
                            ld.setLoadSpeed(speed).setLoadStyle(style);
                            if (null != ld) {
                                ld.setLoadingText(R.string.GENERAL_loading);
                                ld.show();
                            }
                            authorize(qq);
                        } else {
                            ToastUtils.showShort(R.string.ssdk_qq_client_inavailable);
                        }
                    }
                });
                break;
            case R.id.ral_social_we_chat:
                if (getActivity() instanceof RegisterActivity){
                    if (!mCbSocial.isChecked()){
                        ToastUtils.showShort(getString(R.string.signup_FORM_validation_ERROR_agreement));
                        return;
                    }
                }
                // Same flow as the QQ case, using WeChat's platform, analytics event and error
                // text.
                final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.isClientValid(new ShareSDKCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean vaild) {
                        if (vaild) {
                            MobclickAgent.onEvent(getActivitySafely(), "kTapWeixinBtnEvent");
                            if (ld != null) {
                                ld.loadFailed();
                            }
                            ld = new UpLoadDialog(getActivity());
                            ld.setLoadSpeed(speed).setLoadStyle(style);
                            if (null != ld) {
                                ld.setLoadingText(R.string.GENERAL_loading);
                                ld.show();
                            }
                            authorize(wechat);
                        } else {
                            ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
                        }
                    }
                });
                break;
            case R.id.tv_social_register_agree:
                Intent agreementIntent = new Intent(getActivitySafely(), OurWebActivity.class);
                // LanguageUtil.getZhEn selects one of the three agreement page addresses, which
                // OurWebActivity reads from the webUrl extra.
                agreementIntent.putExtra("webUrl", LanguageUtil.getZhEn("https://api.app.example/agreement/userAgreementCn.html","https://api.app.example/agreement/userAgreementEn.html", "https://eu.app.example/agreement/userAgreementEn.html"));
                startActivity(agreementIntent);
                // Ends any loading dialog still tracked when the user leaves for the agreement
                // page.
                if (ld != null) {
                    ld.loadFailed();
                }
                break;
        }
    }
    
    
    /**
     * Starts profile retrieval for the given platform; results arrive on mPlatformActionListener,
     * and a null platform is ignored.
     */
    private void authorize( Platform platform) {
        if (platform == null) {
            return;
        }
        // Drops the account the platform has stored, so the user is authorized again instead of an
        // earlier authorization being reused.
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(mPlatformActionListener);
        // showUser(null) requests the authorized user's own profile, which reaches onComplete with
        // action ACTION_USER_INFOR.
        platform.showUser(null);
    }
    UpLoadDialog.Speed speed = UpLoadDialog.Speed.SPEED_TWO;
    private int style = 1;
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            // Only profile results are handled; other action codes leave both beans and the dialog
            // unchanged.
            if (action == Platform.ACTION_USER_INFOR) {
                PlatformDb platDB = platform.getDb();//获取数平台数据DB
                // For WeChat, the profile fields come from the platform DB and unionid from the
                // response map, and login_type becomes 2.
                if (platform.getName().equals(Wechat.NAME)) {
                    String token = platDB.getToken();
                    String userId = platDB.getUserId();
                    String userName = platDB.getUserName();
                    String userGender = platDB.getUserGender();
                    String userIcon = platDB.getUserIcon();
                    String unionId = res.get("unionid").toString();
                    String sex = "m".equals(userGender) ? "男" : "女";
                    bean.login_type = 2;
                    bean.open_id = userId;
                    bean.nickname = userName;
                    bean.head_portrait = userIcon;
                    bean.unionId = unionId;
    
                    mExistRequestBean.login_type = 2;
                    mExistRequestBean.open_id = userId;
                } else if (platform.getName().equals(QQ.NAME)) {
                    String token = platDB.getToken();
                    String userId = platDB.getUserId();
                    String userName = res.get("nickname").toString();
                    String userGender = res.get("gender").toString();
    
                    String userIcon = res.get("figureurl_qq_2").toString();
                    bean.login_type = 3;
                    bean.open_id = userId;
                    bean.nickname = userName;
                    bean.head_portrait = userIcon;
                    // Cleared explicitly because bean is reused: a WeChat attempt made earlier
                    // would otherwise leave its unionId in this request.
                    bean.unionId = null;
                    
                    mExistRequestBean.login_type = 3;
                    mExistRequestBean.open_id = userId;
                }
                // The answer arrives in onIsAccountExistSuccess, or in onIsExistAccount on
                // failure.
                mPresenter.isExistAccount(mExistRequestBean);

            }
            
        }
        
        @Override
        public void onError(Platform platform, int action, Throwable t) {
            // A failed or cancelled authorization only ends the dialog; no message is shown to the
            // user.
            if (ld != null) {
                ld.loadFailed();
            }
        }
        
        @Override
        public void onCancel(Platform platform, int action) {
            if (ld != null) {
                ld.loadFailed();
            }
        }
    };
    
    @Override
    protected SocialRegisterPresenter createPresenter() {
        return new SocialRegisterPresenter();
    }
    
    @Override
    public void onThreadLoginSuccess(CommonResponse<LoginData> bean) {
        if (ld != null) {
            ld.loadSuccess();
        }
        LoginData loginData=bean.getData();
        // Only the first stored user row is updated, or a new one is created when none exists, so
        // repeated logins do not add rows; fields other than uid, token, email and mobile keep
        // their old values.
        UserDBData userDBData=UserDBData.findFirst(UserDBData.class);
        if (userDBData==null){
            userDBData=new UserDBData();
        }
        userDBData.uid=loginData.uid;
        userDBData.token=loginData.token;
        userDBData.email=loginData.email;
        userDBData.mobile=loginData.mobile;
        userDBData.save();
        Intent intent=new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        if (ld != null) {
            ld.loadFailed();
        }
        // Subscribers to RegisterFinishEBData can react to the finished login; the host is
        // finished afterwards, so Back does not return to this screen.
        EventBus.getDefault().post(new RegisterFinishEBData());
        getActivity().finish();
    }
    
    @Override
    public void onThreadLoginError(String threaderror) {
        if (ld != null) {
            ld.loadFailed();
        }
    }
    
    @Override
    public void onIsExistAccount(String existError) {
        if (ld != null) {
            ld.loadFailed();
        }
        // The error text from the presenter is shown as it is.
        ToastUtils.showShort(existError);
    }
    
    @Override
    public void onIsAccountExistSuccess(CommonResponse<LoginIsExistAccountData> loginIsExistAccountData) {
        // An is_exist of 1 means the account is registered, so the login uses the full bean; any
        // other value, for example 0, starts the new-user path.
        if (1==loginIsExistAccountData.getData().getIs_exist()){
            mPresenter.ThreadLogin(bean);
        }else {
            if (bean!=null){
                // Only type, open_id, nickname and unionId are copied; the avatar travels in bean
                // itself, which is posted too.
                ThreeParametersData threeParametersData=new ThreeParametersData();
                threeParametersData.type=bean.login_type;
                threeParametersData.open_id=bean.open_id;
                threeParametersData.nickname=bean.nickname;
                threeParametersData.unionId=bean.unionId;
                Intent intent = new Intent(getActivitySafely(), LoginTransitionActivity.class);
                // Sticky posts keep the latest event of each type, so LoginTransitionActivity can
                // still receive them after it starts and registers.
                EventBus.getDefault().postSticky(threeParametersData);
                EventBus.getDefault().postSticky(bean);
                startActivity(intent);
                if (ld != null) {
                    ld.loadFailed();
                }
            }
          
        }
       
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped here; the dialog is not ended.
        if (ld!=null){
            ld=null;
        }
    }
}
