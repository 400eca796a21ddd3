package com.obnorel.client_android.utils;

public class ClickUtil {
    private static int lastId;
    private static long lastTime;

    /** True when the same view was clicked again within interval ms. */
    public static boolean isFastDoubleClick(int viewId, long interval) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastId && now - lastTime < interval;
        lastId = viewId;
        lastTime = now;
        return fast;
    }
}
