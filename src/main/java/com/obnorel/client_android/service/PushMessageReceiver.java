/*
 * Receives JPush callbacks. Most callbacks only log or pass to the base class. Opening a
 * notification is the one routed case: its extras JSON is parsed into OrderReceiverData, and the
 * type field picks which screen to start. Each start uses NEW_TASK because the context here is not
 * an Activity. Registration also rebroadcasts the new registration id inside the app.
 */
package com.obnorel.client_android.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.obnorel.client_android.account.AccountFavoritesActivity;
import com.obnorel.client_android.account.AccountInfoActivity;
import com.obnorel.client_android.account.AccountRemoveBindingActivity;
import com.obnorel.client_android.account.MyCardListActivity;
import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.account.ShareWebActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.response.bean.OrderReceiverData;
import com.obnorel.client_android.restaurant.BannerActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.StringUtils;

public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Log tag shared by every log call in this receiver. All of them log at error level.
     */
    private static final String TAG = "JPushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom pass-through messages are only logged. They are neither shown nor routed.
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        // The whole routing runs inside a catch of Throwable. Bad JSON, a null type or order
        // state, or a failed startActivity is swallowed without a trace, and nothing opens.
        try {
            //打开自定义的Activity
            String messageStr = message.notificationExtras;
            // A notification with null or empty extras opens nothing from here.
            if (!TextUtils.isEmpty(messageStr)) {
                //解析数据
                Gson gson = new Gson();
                // Gson fills OrderReceiverData from the JSON keys that match its fields. Keys it
                // does not know are ignored, and fields that are missing stay null.
                OrderReceiverData receiverData = gson.fromJson(messageStr, OrderReceiverData.class);
                if (receiverData != null) {
                    // A String switch calls equals on the value, so a null type throws and is
                    // caught above. A type that matches no case falls out of the switch, and
                    // nothing is opened.
                    switch (receiverData.getType()) {
                        case "ORDER_STATUS_CHANGED": {
                            // The order state decides the screen. For example, "red_packet" opens
                            // the main screen with jumpType "mine", and any other state opens the
                            // order detail for order_sn. A null state throws and is swallowed by
                            // the outer catch.
                            if (receiverData.getOrder_state().equals("red_packet")) {
                                //红包
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.putExtra("jumpType", "mine");
                                // Starting an Activity from a non-Activity context without
                                // FLAG_ACTIVITY_NEW_TASK throws, so every branch sets this flag.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }else {
                                Intent intent = new Intent(context, OrderNewDetailActivity.class);
                                intent.putExtra("order_id", receiverData.getOrder_sn());
                                intent.putExtra("OTHER_ORDER_ID","");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            break;
                        }
                        //WEBVIEW  RESTAURANT  PRODUCT MARKET  PARTY ORDER SOCIAL
                        //USERINFO SBANNER1    SBANNER2  SHARE
                        //DELIVERYCARD  FAVORITES  INVOICEPOLICY  TERMINALPROTOCOL  REFUNDPOLICY
                        case "WEBVIEW": {
                            Intent intent = new Intent(context, OurWebActivity.class);
                            // The page address is taken from the payload as it is and passed to
                            // the in-app web screen.
                            intent.putExtra("webUrl",receiverData.getWebURL());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "RESTAURANT": {
                            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
                            // The detail screen gets restaurant_id as an int, converted from the
                            // payload value with 0 as the second argument to
                            // StringUtils.convertToInt.
                            intent.putExtra("restaurant_id", StringUtils.convertToInt(receiverData.getRestaurant_id(), 0));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "PRODUCT": {
                            // PRODUCT opens the same restaurant detail screen as RESTAURANT and
                            // adds a product_id extra for the product to show.
                            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
                            intent.putExtra("restaurant_id", StringUtils.convertToInt(receiverData.getRestaurant_id(), 0));
                            intent.putExtra("product_id", receiverData.getProduct_id());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "SBANNER1": {
                            Intent intent = new Intent(context, BannerActivity.class);
                            // SBANNER1 and SBANNER2 run the same code. In both, the banner shown
                            // depends on smb_id from the payload, not on the case label.
                            intent.putExtra("bannerType", receiverData.getSmb_id());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "SBANNER2": {
                            Intent intent = new Intent(context, BannerActivity.class);
                            intent.putExtra("bannerType", receiverData.getSmb_id());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "MARKET": {
                            Intent intent = new Intent(context, MainActivity.class);
                            // MARKET, PARTY and ORDER all reopen the main screen and differ only
                            // in the jumpType value. The red-packet branch uses the same key with
                            // "mine".
                            intent.putExtra("jumpType", "market");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "PARTY": {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("jumpType", "party");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "ORDER": {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("jumpType", "order");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "SOCIAL": {
                            // SOCIAL, USERINFO, DELIVERYCARD and FAVORITES start their screens
                            // with no extras, so no payload field besides the type is read for
                            // them.
                            Intent intent = new Intent(context, AccountRemoveBindingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "USERINFO": {
                            Intent intent = new Intent(context, AccountInfoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "DELIVERYCARD": {
                            Intent intent = new Intent(context, MyCardListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "FAVORITES": {
                            Intent intent = new Intent(context, AccountFavoritesActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "SHARE": {
                            Intent intent = new Intent(context, ShareWebActivity.class);
                            // SHARE ignores any URL in the payload. LanguageUtil.getZhEn picks one
                            // of three constant share URLs, passed in Chinese, English, German
                            // order.
                            intent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "TERMINALPROTOCOL": {//终端用户协议(  userAgreement   )
                            Intent intent = new Intent(context, OurWebActivity.class);
                            // Fixed policy pages are chosen by language, the same way as SHARE.
                            // Here the third candidate is on a different host from the first two.
                            intent.putExtra("webUrl", LanguageUtil.getZhEn("https://api.shop.example/static/userAgreementCn.html",
                                    "https://api.shop.example/static/userAgreementEn.html",
                                    "https://de.shop.example/static/userAgreementEn.html"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "INVOICEPOLICY": {//发票政策
                            Intent intent = new Intent(context, OurWebActivity.class);
                            // For the invoice policy, the second and third candidates are the same
                            // English page, so only the first differs by language.
                            intent.putExtra("webUrl", LanguageUtil.getZhEn("https://api.shop.example/static/invoiceCn.html",
                                    "https://api.shop.example/static/invoiceEn.html",
                                    "https://api.shop.example/static/invoiceEn.html"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        case "REFUNDPOLICY": {//退款政策
                            Intent intent = new Intent(context, OurWebActivity.class);
                            // The refund policy follows the invoice pattern: one Chinese page and
                            // the same English page for the other two candidates.
                            intent.putExtra("webUrl", LanguageUtil.getZhEn("https://api.shop.example/static/refundCn.html",
                                    "https://api.shop.example/static/refundEn.html",
                                    "https://api.shop.example/static/refundEn.html"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                    }
                }
            }

        } catch (Throwable e) {
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // A tap on a notification action button is only logged. The passed Intent is not read.
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Notification arrival is only logged. Routing happens only when the notification is
        // opened.
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        // A dismissed notification is only logged.
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
        // The registration id is sent as an implicit broadcast, with this action string and the
        // extra "rid", to whatever receivers in the app are registered for that action.
        Intent registrationIdIntent = new Intent("com.jiguang.demo.message");
        registrationIdIntent.putExtra("rid", registrationId);
        context.sendBroadcast(registrationIdIntent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        // The connection state is logged and nothing else reacts to it.
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        // Command results are only logged.
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Results for tags, tag checks, aliases and mobile numbers are passed to the JPush base
        // class without handling here.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base class runs first, then whether notifications are on and the source of the check
        // are logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

}
