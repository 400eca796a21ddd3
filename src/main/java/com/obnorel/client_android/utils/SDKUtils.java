/*
 * Tells whether the device runs Lollipop or later.
 */
package com.obnorel.client_android.utils;

import android.os.Build;

public class SDKUtils {

    public static boolean hasLOLLIPOP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
