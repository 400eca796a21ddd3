/*
 * Gives an activity a white status bar with dark icons.
 */
package com.obnorel.client_android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtils {

    /** A white status bar with dark icons. */
    public static void setImmersionStateMode(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        // This replaces every system UI flag, so flags such as LAYOUT_FULLSCREEN set by
        // StatusBarUtil are cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
