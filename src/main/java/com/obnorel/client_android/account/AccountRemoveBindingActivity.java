/*
 * Shows which third-party accounts (WeChat, QQ, Facebook) are linked to the signed-in user, and
 * lets the user link or unlink WeChat and QQ. A sticky EventBus event supplies the open ids, email
 * and mobile. setBindText turns each open id into a connect or disconnect label, and the same
 * state decides at tap time whether a row unlinks or starts ShareSDK authorization. Unlinking goes
 * through a confirmation dialog to the presenter's removeBinding; linking authorizes the platform,
 * reads the profile in the listener and passes it to bindingOldAccount. Results come back through
 * the AccountRemoveBindingInter callbacks, which close the shared loading dialog and then either
 * post an AccountUseInformationData refresh or, when the user has neither mobile nor email, log
 * out and clear local data.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obnorel.client_android.account.bean.UserInfoRemoveBindingBean;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.db.SearchHistoryDBData;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.AccountUseInformationData;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.AccountRemoveBindingInter;
import com.obnorel.client_android.mvp.presenter.AccountRemoveBindingPresenter;
import com.obnorel.client_android.request.bean.AccountRemoveBindingOldAccount;
import com.obnorel.client_android.request.bean.AccountUserExit;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountRemoveBindingData;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import studio.sytator.obnorel.R;

/**
 * 已连接账户
 */

public class AccountRemoveBindingActivity extends MVPBaseActivity<AccountRemoveBindingInter, AccountRemoveBindingPresenter> implements AccountRemoveBindingInter {


    @BindView(R.id.accout_back)
    ImageView mAccoutBack;
    @BindView(R.id.accout_font)
    CTextView mAccoutFont;
    @BindView(R.id.ral_back)
    RelativeLayout mRalBack;
    @BindView(R.id.account_main_title)
    CTextView mAccountMainTitle;
    @BindView(R.id.account_img)
    ImageView mAccountImg;
    @BindView(R.id.title_ral)
    RelativeLayout mTitleRal;
    @BindView(R.id.tv_account_remove_bing_wechat)
    TextView mTvAccountRemoveBingWechat;
    @BindView(R.id.tv_account_remove_bing_qq)
    TextView mTvAccountRemoveBingQq;
    @BindView(R.id.tv_account_remove_bing_fb)
    TextView tv_account_remove_bing_fb;
    /**
     * 第三方平台登录
     */
    private ThreeParametersData mThreeParametersData;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 用户昵称
     */
    private String name;
    /**
     * Request body rebuilt on each confirmed unlink; type and open_id are filled from the platform
     * the user tapped.
     */
    private AccountRemoveBindingOldAccount mAccountRemoveBindingOldAccount = null;
    /**
     * Speed and style are applied to every loading dialog this screen creates, so all requests
     * show the same progress animation.
     */
    UpLoadDialog.Speed speed = UpLoadDialog.Speed.SPEED_TWO;
    private int style = 1;
    /**
     * 进度
     */
    private UpLoadDialog ld;
    /**
     * 当前的第三方账号信息
     */
    private UserInfoRemoveBindingBean.Open_Id mMessageEvent;
    @BindView(R.id.ral_remove_bing_wechat)
    RelativeLayout mRalRemoveBingWechat;
    @BindView(R.id.ral_remove_bing_qq)
    RelativeLayout mRalRemoveBingQq;
    /**
     * 判断是退出登录还是，移除绑定账号
     */
    private boolean mFlag = false;
    /**
     * 用户手机号
     */
    private String mMobile;
    /**
     * 用户的邮箱
     */
    private String mEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sticky UserInfoRemoveBindingBean handler below depends on this screen being
        // subscribed; nothing else fills mMessageEvent, mEmail or mMobile.
        enableEventBus();
        setStatusIConColor();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected AccountRemoveBindingPresenter createPresenter() {
        return new AccountRemoveBindingPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mAccoutFont.setVisibility(View.GONE);
        mAccountMainTitle.setText(R.string.my_info_connectedAccounts_TITLE);
        mAccountImg.setImageResource(R.mipmap.icon_support);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_account_remove_binding;
    }

    /**
     * Link or unlink is decided from mMessageEvent at tap time: a non-empty open id for that
     * platform means unlink, otherwise link. If the info event has not arrived yet (mMessageEvent
     * null), every row takes the link path.
     */
    @OnClick({R.id.ral_remove_bing_fb, R.id.ral_back, R.id.ral_remove_bing_wechat, R.id.account_img, R.id.ral_remove_bing_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ral_back:
                //返回上一界面
                finish();
                break;
            case R.id.ral_remove_bing_wechat:
//                绑定或则取消绑定微信账号
                if (mMessageEvent != null && !TextUtils.isEmpty(mMessageEvent.getWx_open_id())) {
                    // 移除绑定微信
                    if (TextUtils.isEmpty(mMobile) && TextUtils.isEmpty(mEmail)) {
                        // Neither mobile nor email on file: the unlink is marked as one that ends
                        // the session. The dialog gets this flag, and onRemoveSuccess reads mFlag
                        // again to log out instead of refreshing.
                        mFlag = true;
                    } else if (!TextUtils.isEmpty(mMobile) || !TextUtils.isEmpty(mEmail)) {
                        mFlag = false;
                    }
                    // Only which == 1 sends the request; any other answer leaves the binding and
                    // mFlag's effect unused.
                    new DialogUtils().isRemoveBinding(AccountRemoveBindingActivity.this, mFlag, new DialogUtils.OnWhichListener() {
                        @Override
                        public void onConfirmClick(int which) {
                            if (which == 1) {
                                // Each request replaces ld with a new dialog. onRemoveError,
                                // onBindingError and onCancel close it with loadFailed, and
                                // onUserInformationyShowEvent closes it with loadSuccess.
                                ld = new UpLoadDialog(AccountRemoveBindingActivity.this);
                                ld.setLoadSpeed(speed).setLoadStyle(style);
                                if (ld != null) {
                                    ld.setLoadingText(R.string.GENERAL_loading);
                                    ld.show();
                                }
                                mAccountRemoveBindingOldAccount = new AccountRemoveBindingOldAccount();
                                // Type 2 marks WeChat and type 3 marks QQ, both here and in the
                                // ThreeParametersData sent when linking.
                                mAccountRemoveBindingOldAccount.type = 2;
                                mAccountRemoveBindingOldAccount.open_id = mMessageEvent.getWx_open_id();
                                // The outcome arrives in onRemoveSuccess or onRemoveError.
                                mPresenter.removeBinding(mAccountRemoveBindingOldAccount);
                            }
                        }
                    });
                } else {
                    // 绑定微信
                    ShareSDK.getPlatform(Wechat.NAME).isClientValid(new ShareSDKCallback<Boolean>() {

                        @Override
                        public void onCallback(Boolean aBoolean) {
                            // 判断Callback的参数，为true为客户端已安装，为false为客户端未安装
                            if (aBoolean) {
                                ld = new UpLoadDialog(AccountRemoveBindingActivity.this);
                                ld.setLoadSpeed(speed).setLoadStyle(style);
                                if (ld != null) {
                                    ld.setLoadingText(R.string.GENERAL_loading);
                                    ld.show();
                                }
                                // The loading dialog is opened before authorization starts,
                                // because the profile only comes back later in
                                // mPlatformActionListenerold.onComplete.
                                authorize(ShareSDK.getPlatform(Wechat.NAME));
                            } else {
                                // The client is not installed, so no dialog was opened and only a
                                // toast is shown.
                                ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
                            }
                        }

                    });
                }
                break;
            case R.id.account_img:
                ImUtils.shooseService(this, 1, null);
                break;
            case R.id.ral_remove_bing_qq:
                // Same flow as the WeChat row, using the QQ open id, request type 3 and the QQ
                // platform.
                if (mMessageEvent != null && !TextUtils.isEmpty(mMessageEvent.getQq_open_id())) {
                    // 移除绑定QQ
                    if (TextUtils.isEmpty(mMobile) && TextUtils.isEmpty(mEmail)) {
                        mFlag = true;
                    } else if (!TextUtils.isEmpty(mMobile) || !TextUtils.isEmpty(mEmail)) {
                        mFlag = false;
                    }
                    new DialogUtils().isRemoveBinding(AccountRemoveBindingActivity.this, mFlag, new DialogUtils.OnWhichListener() {
                        @Override
                        public void onConfirmClick(int which) {
                            if (which == 1) {
                                ld = new UpLoadDialog(AccountRemoveBindingActivity.this);
                                ld.setLoadSpeed(speed).setLoadStyle(style);
                                if (ld != null) {
                                    ld.setLoadingText(R.string.GENERAL_loading);
                                    ld.show();
                                }
                                mAccountRemoveBindingOldAccount = new AccountRemoveBindingOldAccount();
                                mAccountRemoveBindingOldAccount.type = 3;
                                mAccountRemoveBindingOldAccount.open_id = mMessageEvent.getQq_open_id();
                                mPresenter.removeBinding(mAccountRemoveBindingOldAccount);
                            }
                        }
                    });
                } else {
                    // 绑定QQ
                    ShareSDK.getPlatform(QQ.NAME).isClientValid(new ShareSDKCallback<Boolean>() {

                        @Override
                        public void onCallback(Boolean aBoolean) {
                            // 判断Callback的参数，为true为客户端已安装，为false为客户端未安装
                            if (aBoolean) {
                                ld = new UpLoadDialog(AccountRemoveBindingActivity.this);
                                ld.setLoadSpeed(speed).setLoadStyle(style);
                                if (ld != null) {
                                    ld.setLoadingText(R.string.GENERAL_loading);
                                    ld.show();
                                }
                                authorize(ShareSDK.getPlatform(QQ.NAME));
                            } else {
                                ToastUtils.showShort(R.string.ssdk_qq_client_inavailable);
                            }
                        }

                    });

                }
                break;
            default:
                break;
        }
    }

    /**
     * 执行登录操作
     */
    private void goLogin() {
        mThreeParametersData = new ThreeParametersData();
        mThreeParametersData.nickname = name;
        mThreeParametersData.open_id = userId;
        mThreeParametersData.type = 5;
        mThreeParametersData.unionId = "";
        mPresenter.bindingOldAccount(mThreeParametersData);
    }

    /**
     * 授权回调监听器
     */
    private PlatformActionListener mPlatformActionListenerold = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
            // Only ACTION_USER_INFOR results, which showUser in authorize reports, lead to a bind
            // request; the platform name then selects which fields are read.
            if (i == Platform.ACTION_USER_INFOR) {
                PlatformDb platDB = platform.getDb();//获取数平台数据DB
                //通过DB获取各种数据
                if (platform.getName().equals(Wechat.NAME)) {
                    // For WeChat, open_id comes from the platform DB user id and unionId comes
                    // from the response map; only the nickname, user id and unionid go into the
                    // request.
                    String token = platDB.getToken();
                    String userId = platDB.getUserId();
                    String userNickName = platDB.getUserName();
                    String userGender = platDB.getUserGender();
                    String userIcon = platDB.getUserIcon();
                    String unionid = "";
                    //获取微信APP登录的UnionID
                    unionid = res.get("unionid").toString();
                    mThreeParametersData = new ThreeParametersData();
                    mThreeParametersData.nickname = userNickName;
                    mThreeParametersData.open_id = userId;
                    mThreeParametersData.type = 2;
                    mThreeParametersData.unionId = unionid;
                    mPresenter.bindingOldAccount(mThreeParametersData);

                } else if (platform.getName().equals(QQ.NAME)) {//QQ平台授权成功后调用
                    // For QQ, the nickname comes from the response map rather than the DB. No
                    // unionId is set, so it keeps ThreeParametersData's default.
                    String token = platDB.getToken();
                    String userId = platDB.getUserId();
                    String userNickname = res.get("nickname").toString();
                    String userGender = res.get("gender").toString();
                    String userIcon = res.get("figureurl_qq_2").toString();
                    mThreeParametersData = new ThreeParametersData();
                    mThreeParametersData.nickname = userNickname;
                    mThreeParametersData.open_id = userId;
                    mThreeParametersData.type = 3;
                    mPresenter.bindingOldAccount(mThreeParametersData);
                }
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        // The user backed out of authorization, so the loading dialog opened before authorize is
        // closed as failed.
        @Override
        public void onCancel(Platform platform, int i) {
            if (ld != null) {
                ld.loadFailed();
            }
        }
    };


    /**
     * 获取用户基本信息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserInformationyShowEvent(UserInfoRemoveBindingBean message) {
        // Stores the state the click handler reads later, then refreshes the row labels.
        mMessageEvent = message.getOpen_id();
        mEmail = message.getEmail();
        mMobile = message.getMobile();
        setBindText();
        // Any pending link or unlink dialog is closed as successful once fresh account info
        // arrives.
        if (ld != null) {
            ld.loadSuccess();
        }
        // Removing the sticky event stops it from being delivered again to later subscribers,
        // which would otherwise get stale binding info.
        EventBus.getDefault().removeStickyEvent(message);
    }

    /**
     * 设置第三方账号的绑定信息
     */
    private void setBindText() {
        // A null open-id object leaves the labels as the layout set them. Example: QQ id set and
        // WeChat id empty gives disconnect on the QQ row and connect on the WeChat row.
        if (mMessageEvent != null) {
            if (!TextUtils.isEmpty(mMessageEvent.getQq_open_id())) {
                mTvAccountRemoveBingQq.setText(R.string.my_info_connectedAccounts_edit_action_disconnect_LABEL);
            } else {
                mTvAccountRemoveBingQq.setText(R.string.my_info_connectedAccounts_edit_action_connect_LABEL);
            }

            if (!TextUtils.isEmpty(mMessageEvent.getWx_open_id())) {
                mTvAccountRemoveBingWechat.setText(R.string.my_info_connectedAccounts_edit_action_disconnect_LABEL);
            } else {
                mTvAccountRemoveBingWechat.setText(R.string.my_info_connectedAccounts_edit_action_connect_LABEL);
            }
            if (!TextUtils.isEmpty(mMessageEvent.getFb_open_id())) {
                tv_account_remove_bing_fb.setText(R.string.my_info_connectedAccounts_edit_action_disconnect_LABEL);
            } else {
                tv_account_remove_bing_fb.setText(R.string.my_info_connectedAccounts_edit_action_connect_LABEL);
            }

        }
    }

    @Override
    public void onRemoveError(String s) {
        // The server message is shown as is, and the dialog is closed as failed, so the user can
        // tap again.
        ToastUtils.showShort(s);
        if (ld != null) {
            ld.loadFailed();
        }
    }

    /**
     * 移除第三方信息成功
     *
     * @param baseResponse
     */
    @Override
    public void onRemoveSuccess(CommonListResponse<AccountRemoveBindingData> baseResponse) {

        ToastUtils.showShort(baseResponse.message);
        // mFlag still holds the value set at the last unlink tap. When it is false, other screens
        // are told to reload the account info; when it is true, the session is ended.
        if (!mFlag) {
            //移除绑定第三账户的时候通知登录界面，更新绑定账号信息
            EventBus.getDefault().post(new AccountUseInformationData());
        } else {
            // Logout path: the server logout is requested first, then local user, restaurant and
            // search tables are emptied, stored WeChat and QQ authorizations are dropped, and the
            // IM session is closed before going to the login screen.
            mPresenter.userLogOut(new AccountUserExit());
            DataSupport.deleteAll(UserDBData.class);
            //清除用户信息
            DataSupport.deleteAll(UserDBData.class);
            //清空本地存储的餐馆信息
            DataSupport.deleteAll(RestaurantData.class);
            DataSupport.deleteAll(RestaurantProductData.class);
            DataSupport.deleteAll(RestaurantOptionData.class);
            DataSupport.deleteAll(RestaurantValueData.class);
            //清空搜索历史记录
            DataSupport.deleteAll(SearchHistoryDBData.class);

            //退出QQ账户登录
            cn.sharesdk.framework.Platform p = ShareSDK.getPlatform(QQ.NAME);
            // getPlatform may return null, so each platform is checked before removeAccount.
            if (p != null) {
                p.removeAccount(true);
            }
            //退出微信账户登录
            cn.sharesdk.framework.Platform p1 = ShareSDK.getPlatform(Wechat.NAME);
            if (p1 != null) {
                p1.removeAccount(true);

            }

            ImUtils.LogOut();
            //退出登录的时候跳转到登录界面
            gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                @Override
                public void loginSucc() {

                }
            });
            // This screen is closed so the user cannot return to it without an account.
            finish();
        }
    }

    @Override
    public void onBindingError(String s) {
        // Same handling as onRemoveError: toast, then the dialog closes as failed.
        ToastUtils.showShort(s);
        if (ld != null) {
            ld.loadFailed();
        }
    }

    @Override
    public void onBindingSuccess(String baseResponse) {
        // ld is not touched here; onUserInformationyShowEvent is the handler that closes it with
        // loadSuccess.
        ToastUtils.showShort(baseResponse);
        //更新绑定账号信息
        EventBus.getDefault().post(new AccountUseInformationData());

    }

    /**
     * 授权
     *
     * @param platform
     */
    private void authorize(cn.sharesdk.framework.Platform platform) {
        // With a null platform nothing is started.
        if (platform == null) {
            return;
        }
        // Clearing the stored authorization forces a fresh login, so the callback reports the
        // account the user picks now rather than a cached one.
        platform.removeAccount(true);// 授权前移除之前授权信息
        // false keeps client (SSO) authorization enabled, which is why callers first check
        // isClientValid.
        platform.SSOSetting(false);
        platform.setPlatformActionListener(mPlatformActionListenerold); // 设置回调监听
        // The profile request's result is delivered to mPlatformActionListenerold, set just above;
        // the listener must be set before this call.
        platform.showUser(null); // 执行登录，登录后在回调里面获取用户资料
    }
}
