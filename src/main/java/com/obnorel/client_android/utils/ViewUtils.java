/*
 * Sets a view's visibility only when it differs from the current one.
 */
package com.obnorel.client_android.utils;

import android.view.View;

public class ViewUtils {

    public static void setViewVisibility(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
