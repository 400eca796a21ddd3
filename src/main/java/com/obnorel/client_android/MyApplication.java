package com.obnorel.client_android;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.hyphenate.chat.ChatClient;
import com.mob.MobSDK;
import com.obnorel.client_android.utils.LocalManageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.litepal.LitePal;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {
    public static Context mContext;
    private static MyApplication instance;

    /** "中国", "德国" or "芬兰", from the location fix or the chosen city. */
    public static String country = "";
    public static boolean is_china;
    public static String city = "";
    public static String locationCity = "";
    public static String country_code = "";
    public static int mUserAddressId;
    /** Home list layout: 1 compact card, 2 full card. */
    public static int layout_type;
    public static int drink_id;
    public static int fair_id;
    public static int restaurant;
    public static int type;
    public static boolean openNewCart;
    /** Invite mode: tab 3 is the leaderboard/invite page (TopFragment) instead of discover. Off. */
    public static boolean openInvite;
    /** The delivery allocation is fetched for logged-in users. */
    public static boolean postAllcation = true;
    public static boolean canUserGd;
    public static boolean debug_log;
    public static boolean is_debug;
    /** Server time "yyyy-MM-dd HH:mm:ss" and its milliseconds. */
    public static String dateTime = "";
    public static long current_datatime = System.currentTimeMillis();
    public String servicePhone = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        instance = this;
        LocalManageUtil.setApplicationLanguage(this);
        LitePal.initialize(this);
        layout_type = SharePreferenceUtil.getHomeChangeType();
        country = SharePreferenceUtil.getCountry();
        is_china = "中国".equals(country);
        MobSDK.init(this);
        JPushInterface.init(this);
        ChatClient.getInstance().init(this, new ChatClient.Options());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** True when the app was installed from Google Play. */
    public static boolean getIsGoogle() {
        return "com.android.vending".equals(mContext.getPackageManager().getInstallerPackageName(mContext.getPackageName()));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
