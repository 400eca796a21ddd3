/*
 * A LinearLayout that offers WeChat and QQ sign-in buttons and runs a third-party login from them.
 * After an optional agreement check, it confirms that the platform client is installed, shows a
 * loading dialog and asks ShareSDK for the user's profile. The profile fills a shared login bean
 * and an existence-query bean, and the server is asked whether the account exists. An existing
 * account is logged in directly; otherwise the data is posted as sticky events and a phone-binding
 * screen opens. setParamValue must run before use, because the activity it sets drives the
 * agreement check, navigation and finishing.
 */
package com.obnorel.client_android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.RegisterFinishEBData;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.login.test.BindPhoneActivity;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.newlogin.NewPwdLoginActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.LoginVerifyThatTheThreePartiesExistRequestBean;
import com.obnorel.client_android.request.bean.ThreadLoginRequestBean;
import com.obnorel.client_android.request.retorfit.Register2LoginDaoInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.LoginData;
import com.obnorel.client_android.response.bean.LoginIsExistAccountData;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;
import studio.sytator.obnorel.wxapi.WxLoginBean;

public class ThirdWayLoginLinear extends LinearLayout implements View.OnClickListener, PlatformActionListener {

    /**
     * When false, checkAgree passes without looking at the host activity.
     */
    private boolean needcheckAgree =false;
    private Activity activity;
    /**
     * Stays null until setParamValue runs, which is why every use below is null-checked.
     */
    private UpLoadDialog ld;
    public ThirdWayLoginLinear(Context context) {
        super(context);
        initView(context);
    }

    public ThirdWayLoginLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ThirdWayLoginLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    /**
     * Creates a fresh loading dialog bound to the given activity, so a second call replaces the
     * earlier dialog.
     */
    public void setParamValue(boolean needcheckAgree, Activity activity){
        this.needcheckAgree =needcheckAgree;
        this.activity =activity;
        ld = new UpLoadDialog(activity);
        ld.setLoadingText(R.string.GENERAL_loading);
    }

    public void initView(Context context){
        // Inflating with a null parent drops the root's XML layout parameters, and addView then
        // gives the child default ones.
        View view = LayoutInflater.from(context).inflate(R.layout.thirdway_login_linear,null);
        view.findViewById(R.id.we_chat).setOnClickListener(this);
        view.findViewById(R.id.facebook).setOnClickListener(this);
        view.findViewById(R.id.qq).setOnClickListener(this);
        this.addView(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.we_chat:
                if(!checkAgree()){
                    return;
                }
                // isClientValid answers asynchronously, so the loading dialog and authorization
                // start inside the callback and only when the client exists.
                final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                //判断是否存在授权凭条的客户端，true是有客户端，false是无
                wechat.isClientValid(new ShareSDKCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean exist) {
                        if (exist) {
                            MobclickAgent.onEvent(getContext(), "kTapWeixinBtnEvent");
                            if (ld!=null) {
                                ld.show();
                            }
                            authorize(wechat);
                        } else {
                            ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
                        }
                    }
                });
                break;
            case R.id.facebook:
                break;
            case R.id.qq:
                if(!checkAgree()){
                    return;
                }
                final Platform qq = ShareSDK.getPlatform( QQ.NAME);
                qq.isClientValid(new ShareSDKCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean exist) {
                        if (exist) {
                            MobclickAgent.onEvent(getContext(), "kTapQQBtnEvent");
                            if (ld!=null) {
                                ld.show();
                            }
                            authorize(qq);
                        } else {
                            ToastUtils.showShort(R.string.ssdk_qq_client_inavailable);

                        }
                    }
                });
                break;
        }
    }

    /**
     * Blocks the login with a toast only when needcheckAgree is true and the host is one of the
     * two login activities with isChecked false; any other host always passes.
     */
    private boolean checkAgree(){
        if(needcheckAgree){
            if((activity instanceof NewLoginUIActivity && !((NewLoginUIActivity)activity).isChecked)){
                ToastUtils.showShort(getResources().getString(R.string.beforelogin));
                return false;
            }
            if((activity instanceof NewPwdLoginActivity && !((NewPwdLoginActivity)activity).isChecked)){
                ToastUtils.showShort(getResources().getString( R.string.beforelogin));
                return false;
            }
        }
        return true;
    }
    /**
     * removeAccount(true) drops any cached authorization so a fresh one is requested. Registering
     * this view as listener routes the result to onComplete, onError or onCancel, and
     * showUser(null) asks for the authorizing user's own profile.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        //在获取权限之前清楚之前的权限
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(this);
        plat.showUser(null);
    }

    /**
     * Fills the shared bean for login_type 5 with empty unionId and password, then starts the same
     * existence check used by the WeChat and QQ paths.
     */
    private void goLogin( String nickname,String open_id){

        bean.nickname = nickname;
        bean.open_id = open_id;
        bean.login_type=5;
        bean.unionId="";
        bean.password ="";
        mExistRequestBean.login_type = 5;
        mExistRequestBean.open_id =open_id;
        isExistAccount(mExistRequestBean);
    }
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user-info action, the one triggered by showUser, continues to the server check.
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb db = platform.getDb();

                // For WeChat, id, name and avatar come from the PlatformDb, while unionid is read
                // from the returned map; login_type 2 marks this platform for the server.
                if(platform.getName().equals(Wechat.NAME)){//微信授权
                    String token = db.getToken();
                    String open_id = db. getUserId();
                    String nickname = db.getUserName();
                    String gender = db.getUserGender();
                    String headimgurl = db.getUserIcon();
                    String unionId = hashMap.get("unionid").toString();
                    String sex = "m".equals(gender) ? "1" : "2";
                    bean.login_type = 2;
                    bean.open_id = open_id;
                    bean.nickname = nickname;
                    bean.head_portrait = headimgurl;
                    bean.unionId = unionId;
                      mExistRequestBean.login_type = bean.login_type;
                    mExistRequestBean.open_id =bean.open_id;
                }else if(platform.getName().equals(QQ.NAME)){
                    String token1 = db.getToken();
                    String open_id = db.getUserId();
                    String nickname = hashMap.get("nickname").toString();
                    String gender = hashMap.get("gender").toString();
                    String figureurl_qq_2 = hashMap.get("figureurl_qq_2").toString();
                    bean.login_type = 3;
                    bean.open_id = open_id;
                    bean.nickname = nickname;
                    bean.head_portrait = figureurl_qq_2;
                    mExistRequestBean.login_type = bean.login_type;
                    mExistRequestBean.open_id =bean.open_id;
                }
                // Both branches copied login_type and open_id into mExistRequestBean, which is the
                // only thing sent in the existence query.
                isExistAccount(mExistRequestBean);

        }
    }

    /**
     * A failed authorization only closes the dialog as failed and shows no message.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (ld != null) {
            ld.loadFailed();
        }
    }

    /**
     * A cancelled authorization is handled the same way as an error.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        if (ld != null) {
            ld.loadFailed();
        }
    }
    /**
     * Shared by every login path and read later by onIsAccountExistSuccess, so it must still hold
     * the values of the attempt whose existence query is being answered.
     */
    ThreadLoginRequestBean bean = new ThreadLoginRequestBean();

    /**
     * Returns early when open_id is empty and nickname is "error" or "success". An empty open_id
     * with any other nickname, such as "Tom", still goes on to the server check with login_type 2.
     */
    public  void thridLogin(WxLoginBean wxLoginBean){
        if(TextUtils.isEmpty(wxLoginBean.open_id) && "error".equals(wxLoginBean.nickname)){
            return;
        }
        if(TextUtils.isEmpty(wxLoginBean.open_id) && "success".equals(wxLoginBean.nickname)){
            return;
        }
        bean.login_type = 2;
        bean.open_id = wxLoginBean.open_id;
        bean.nickname = wxLoginBean.nickname;
        bean.head_portrait = wxLoginBean.head_portrait;
        bean.unionId = wxLoginBean.unionId;
        mExistRequestBean.login_type = bean.login_type;
        mExistRequestBean.open_id =bean.open_id;
        isExistAccount(mExistRequestBean);
    }


    LoginVerifyThatTheThreePartiesExistRequestBean mExistRequestBean = new LoginVerifyThatTheThreePartiesExistRequestBean();

    /**
     * The call is enqueued asynchronously. An error_code of 10000 goes to onIsAccountExistSuccess,
     * any other code shows the server message, a null body passes null, and a network failure
     * passes the throwable's message.
     */
    public void isExistAccount(LoginVerifyThatTheThreePartiesExistRequestBean loginThreeRequestBean){
        Register2LoginDaoInter service = HttpUtil.getInstance().getRetrofit().create(Register2LoginDaoInter.class);
        Call<CommonResponse<LoginIsExistAccountData>> call = service.isExistAccount(BaseRequest.getRequestBody(loginThreeRequestBean));
        call.enqueue(new Callback<CommonResponse<LoginIsExistAccountData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginIsExistAccountData>> call, Response<CommonResponse<LoginIsExistAccountData>> response) {
                if(response.body() != null) {
                    int code = response.body().error_code;
                    if (code == 10000){
                        onIsAccountExistSuccess(response.body());
                    } else {
                        onIsExistAccount(response.body().message);
                    }
                }else{
                    onIsExistAccount(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginIsExistAccountData>> call, Throwable t) {
                onIsExistAccount(t.getMessage());
            }
        });

    }

    /**
     * Follows the same pattern as isExistAccount, except that a network failure passes null rather
     * than the throwable's message.
     */
    public void ThreadLogin(ThreadLoginRequestBean loginThreeRequestBean){
        Register2LoginDaoInter service = HttpUtil.getInstance().getRetrofit().create(Register2LoginDaoInter.class);
        Call<CommonResponse<LoginData>> call = service.threadLogin(BaseRequest.getRequestBody(loginThreeRequestBean));
        call.enqueue(new Callback<CommonResponse<LoginData>>() {
            @Override
            public void onResponse(Call<CommonResponse<LoginData>> call, Response<CommonResponse<LoginData>> response) {
                if(response.body() != null) {
                    int code = response.body().error_code;
                    if (code == 10000){
                        onThreadLoginSuccess(response.body());
                    } else {
                        onThreadLoginError(response.body().message);
                    }
                }else{
                    onThreadLoginError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<LoginData>> call, Throwable t) {
                onThreadLoginError(null);
            }
        });

    }

    /**
     * 是否注册过，已注册则直接登录
     * @param response
     */
    public void onIsAccountExistSuccess(CommonResponse<LoginIsExistAccountData> response){
        // Only an is_exist of exactly 1 logs in directly; any other value, such as 0, takes the
        // phone-binding path.
        if(1 == response.getData().getIs_exist()){
            ThreadLogin(bean);
        }else{//走绑定手机号的流程
            if(bean != null) {
                ThreeParametersData data = new ThreeParametersData();
                data.type = bean.login_type;//第三方登陆的类型
                data.open_id = bean.open_id;//第三方登陆的open_id
                data.nickname = bean.nickname;//同步过来的昵称
                data.unionId = bean.unionId;
                Intent intent3 = new Intent(getContext(), BindPhoneActivity.class);
                intent3.putExtra("threeParametersData", data);
                // Sticky posts stay cached in EventBus, so the binding screen can receive both
                // objects even if it registers after this point; the same data also travels as an
                // intent extra.
                EventBus.getDefault().postSticky(data);
                EventBus.getDefault().postSticky(bean);
                activity.startActivity(intent3);
                // The dialog is closed before the user moves to the binding screen.
                if (ld != null) {
                    ld.loadFailed();
                }
            }
        }
    }

    /**
     * Closes the dialog and toasts whatever message it gets, including null for an empty response
     * body.
     */
    public void onIsExistAccount(String message){
        if (ld != null) {
            ld.loadFailed();
        }
        ToastUtils.showShort(message);
    }

    public void onThreadLoginSuccess(CommonResponse<LoginData> response){
        if (ld != null) {
            ld.loadSuccess();
        }
        LoginData data = response.getData();
        // Reuses the first stored user row when there is one, so a repeat login updates that row
        // instead of adding another.
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData==null) {
            userDBData = new UserDBData();
        }
        userDBData.uid = data.uid;
        userDBData.token = data.token;
        userDBData.email = data.email;
        userDBData.mobile = data.mobile;
        userDBData.save();
        // Hands the new uid, mobile and token to the shared interceptor instance.
        BaseInterceptor.getBaseInterceptor().setUid(data.uid);
        BaseInterceptor.getBaseInterceptor().setMobile(data.mobile);
        BaseInterceptor.getBaseInterceptor().setToken(data.token);
        if (ld != null) {
            ld.loadFailed();
        }
        // Posted as a normal event, not a sticky one, so only subscribers registered at this
        // moment receive it, and before the host activity is closed.
        EventBus.getDefault().post(new RegisterFinishEBData());
        finishLogin();
    }

    /**
     * Does nothing when there is no host activity or it is already destroyed. The two login
     * activities are closed through their own methods with false, and any other host is simply
     * finished.
     */
    private void finishLogin(){
        if (activity!=null && !activity.isDestroyed()) {
            if(activity instanceof NewLoginUIActivity){
                ((NewLoginUIActivity)activity).finishPhoneLogin(false);
            }else if(activity instanceof NewPwdLoginActivity){
                ((NewPwdLoginActivity)activity).finishLogin(false);
            }else{
                activity.finish();
            }
        }
    }
    /**
     * Used for server error codes, empty bodies and network failures alike; the last two pass null
     * as the message.
     */
    public void onThreadLoginError(String message){
        if (ld != null) {
            ld.loadFailed();
        }
        ToastUtils.showShort(message);
    }
}
