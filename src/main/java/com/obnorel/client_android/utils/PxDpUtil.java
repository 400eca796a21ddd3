/*
 * Converts dp to whole pixels using the app's display density.
 */
package com.obnorel.client_android.utils;

import com.obnorel.client_android.MyApplication;

public class PxDpUtil {

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds, so 10 dp at density 2.75 gives 28 px.
        return (int) (dp * MyApplication.mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
