/*
 * Account deletion screen for the phone number passed in the launching intent. The delete tap
 * opens a confirmation dialog, and only a confirming answer posts an asynchronous cancellation
 * request that carries that phone number. When the server reports success, delete_succ removes
 * local user data and session state, finishes every tracked activity and opens the login flow. Any
 * other server outcome or a network failure only shows a toast and leaves the screen open.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obnorel.client_android.ActivityManager;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.db.NoteDate;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.db.SearchHistoryDBData;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import studio.sytator.obnorel.R;

public class DeleteAccountActivity extends BaseActivity {
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.delete_info_text)
    TextView delete_info_text;
    @BindView(R.id.tv_account_info_delete)
    TextView tv_account_info_delete;
    /**
     * Read from the "phone" extra in initData; it is used in the info text and in the cancellation
     * request.
     */
    String phone;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        phone=intent.getStringExtra("phone");
    }

    @Override
    public void initView() {
        top_menu_left.setImageResource(R.drawable.icon_back);
        center_title.setText(R.string.delete_Account);
        top_menu_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getString inserts the phone number through its format arguments before the result
        // reaches StringUtils.format.
        delete_info_text.setText(StringUtils.format(getString(R.string.delete_info,phone)));
        tv_account_info_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
    }
    /**
     * Sends {"phone": phone} as the request body built by BaseRequest. The call is enqueued, so
     * Retrofit delivers the response later on Android's main thread.
     */
    public void doCancellation(String phone) {
        Retrofit retrofit = HttpUtil.getInstance().getRetrofit();
        ApiComment httpClient = retrofit.create(ApiComment.class);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("phone", phone);
        BaseRequest<Map<String, String>> request = new BaseRequest<>();
        Call<CommonResponse<Object>> call = httpClient.cancellation(request.getRequestBody(mapParams));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                // A null body, for example from a non-success HTTP status, gets the generic error
                // toast.
                CommonResponse<Object> os = response.body();
                if (os != null) {
                    // Only error_code 10000 counts as success; any other code shows the server's
                    // message and keeps the account screen open.
                    if (os.error_code==10000) {
                        ToastUtils.showShort("注销成功");
                        delete_succ();
                    } else {
                        ToastUtils.showShort(os.message);
                    }
                } else {
                    ToastUtils.showShort("异常错误");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                // Network or conversion failures show the exception's localized message.
                t.printStackTrace();
                ToastUtils.showShort(t.getLocalizedMessage());
            }
        });
    }
    private void exit(){
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.LogOut(this, getString(R.string.ALERT_delete_account_TITLE), getString(R.string.BUTTON_cancel), getString(R.string.BUTTON_delete_account), new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int position) {
                // The dialog reports a button position; only position 1 sends the request, and any
                // other position does nothing.
                if (position == 1) {
                    doCancellation(phone);
                }
            }
        });
    }
    /**
     * Steps run in this order: reset the address id, IM logout, delete the local tables,
     * interceptor logout, remove both ShareSDK platform accounts, finish all tracked activities,
     * open login, finish this screen. Everything is inside one try, so an exception at any step
     * skips the remaining steps and is only printed.
     */
    private void delete_succ(){
        try {
            MyApplication.mUserAddressId = 0;
            ImUtils.LogOut();
            DataSupport.deleteAll(UserDBData.class);
            //清空餐厅信息
            DataSupport.deleteAll(RestaurantData.class);
            //清空商品信息
            DataSupport.deleteAll(RestaurantProductData.class);
            //清空商品信息
            DataSupport.deleteAll(RestaurantOptionData.class);
            //清空商品属性信息
            DataSupport.deleteAll(RestaurantValueData.class);
            //清空历史搜索记录
            DataSupport.deleteAll(SearchHistoryDBData.class);
            //清空常用备注
            DataSupport.deleteAll(NoteDate.class);

            BaseInterceptor.getBaseInterceptor().logOut();
            // getPlatform results are null-checked before removeAccount is called.
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            if (qq != null)
                qq.removeAccount(true);
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            if (wechat != null)
                wechat.removeAccount(true);

            ActivityManager.getActivityManager().finishActivitys();
            // The login callback is empty, so a later successful login takes no extra action from
            // this screen.
            gotoLogin(new OnLoginFinishListenerInter() {
                @Override
                public void loginSucc() {
                }
            });
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public int getLayoutContentId() {
        return R.layout.activity_delete_account;
    }
}
