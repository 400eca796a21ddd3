// Stand-in for lzy imagepicker (not served): its screen helper.
package com.lzy.imagepicker.util;

import android.app.Activity;

public class Utils {

    /** Height of the status bar in pixels. */
    public static int getStatusHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
