package com.obnorel.client_android.utils;

public class Utils {
    private static long lastClickTime;

    /** True when this click counts: at least 500 ms after the last one that counted. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 500) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
