/*
 * Opens the helpdesk chat of ChatClient for an order, logs in to and out of that service, reads
 * values from the Config.properties asset, and offers a phone-or-chat choice dialog. The static
 * activity field is a guard shared by these methods. IntentHuanXinChat stores the calling Activity
 * and ignores further calls from that same Activity until the field is cleared. The field is
 * cleared when the chat is launched, after a successful login, or when the dialog returns 0 or 2.
 */
package com.obnorel.client_android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.event.bus.pojo.HuanXinLoginData;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.ui.DialogUtils;

import java.io.InputStream;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class ImUtils {
    /**
     * Static, so it keeps the stored Activity reachable until one of the clearing paths runs.
     */
    private static Activity activity ;


    /**
     * Precondition: context must be an Activity, because it is cast before the comparison. The
     * service number comes from the ServiceCode key, and the visitor phone comes from
     * BaseInterceptor.
     */
    public static void IntentHuanXinChat(Context context, String orderId, OnWhichListener onWhichListener) {
        if (activity != (Activity)context) {
            activity = (Activity)context ;
            if (ChatClient.getInstance().isLoggedInBefore()) {
                activity = null ;
                String hxServiceCode = getPropertiesURL(context, "ServiceCode");
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId);
                bundle.putParcelable("extra_visitor_info", ContentFactory.createVisitorInfo(null).phone(BaseInterceptor.getBaseInterceptor().getMobile()));
                context.startActivity(new IntentBuilder(context).setServiceIMNumber(hxServiceCode).setTitleName(context.getString(R.string.POPUP_support_action_chat)).setBundle(bundle).setVisitorInfo(ContentFactory.createVisitorInfo(null).phone(BaseInterceptor.getBaseInterceptor().getMobile())).build());
            } else {
                // The guard stays set here; 0 equals OnWhichListener.REQUESTING_USER and tells the
                // caller to log in first.
                onWhichListener.onConfirmClick(0);
            }
        }

    }



    public interface OnWhichListener {
        int REQUESTING_USER=0 ;
        void onConfirmClick(int which);

    }

    /**
     * On success the guard is cleared and chat is opened again with a listener that does nothing.
     * Errors and progress are ignored, so a failed login shows nothing.
     */
    public static void Login(Context context, String es_uid, String es_token, String orderId) {
        ChatClient.getInstance().login(es_uid, es_token, new Callback() {
            @Override
            public void onSuccess() {
                activity = null ;
                IntentHuanXinChat(context,orderId,new OnWhichListener() {
                    @Override
                    public void onConfirmClick(int which) {

                    }
                });
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


    /**
     * 登出操作
     */

    public static void LogOut() {
        // Logs out only when a session exists, and every callback outcome is ignored.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            ChatClient.getInstance().logout(true, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }


    }

    /**
     * Returns the value for Key from assets/Config.properties, or null when the key is missing or
     * the file cannot be opened or read.
     */
    public static String getPropertiesURL(Context activity, String Key) {
        String url = null;
        Properties properties = new Properties();
        try (InputStream inputStream = activity.getAssets().open("Config.properties")) {
            properties.load(inputStream);
            url = properties.getProperty(Key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }


    /**
     * 选择联系方式
     * 1：电话 2：IM
     *
     * @param fan
     * @param orderId
     */
    public static void shooseService(Context context, int fan, String orderId) {
        // which 0 only clears the guard. 1 dials servicePhone when one is set. 2 clears the guard
        // and posts a HuanXinLoginData event carrying the context, plus the order id when it is
        // non-empty.
        new DialogUtils().showChooseService(context, fan, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        activity = null ;
                        break;
                    case 1://电话
                        String phone = MyApplication.getInstance().servicePhone ;
                        if (TextUtils.isEmpty(phone)) return ;
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        context.startActivity(intent);
                        break;
                    case 2://IM
                        activity = null ;
                        HuanXinLoginData huanXinLoginData = new HuanXinLoginData() ;
                        huanXinLoginData.mContext = context ;
                        if (!TextUtils.isEmpty(orderId)) huanXinLoginData.orderId = orderId ;
                        EventBus.getDefault().post(huanXinLoginData);
                        break;
                }
            }
        });
    }

}
