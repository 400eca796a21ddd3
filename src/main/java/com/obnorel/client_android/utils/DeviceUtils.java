/*
 * Device information: the Android id, screen size in pixels and the app's version name.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.obnorel.client_android.MyApplication;

public class DeviceUtils {
    /**
     * Created eagerly; only getUniqueId needs the instance, the other methods are static.
     */
    private static final DeviceUtils instance = new DeviceUtils();

    public static DeviceUtils getInstance() {
        return instance;
    }

    /** The device's Android id. */
    public String getUniqueId(Context context) {
        // Settings.Secure.ANDROID_ID; since Android 8 it differs per app signing key and per user,
        // and it can change after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Screen width in pixels when isWidth, else its height. */
    public static int getScreenWidthAndHeight(Context context, boolean isWidth) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Values follow the current orientation, so width and height swap when the device rotates.
        return isWidth ? metrics.widthPixels : metrics.heightPixels;
    }

    public static String getVersionName(Context context) {
        return MyApplication.getVersionName(context);
    }
}
