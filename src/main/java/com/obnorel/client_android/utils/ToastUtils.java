/*
 * Shows short or long toasts through the application context, and opens the soft keyboard on a
 * view.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obnorel.client_android.MyApplication;

public class ToastUtils {

    public static void showShort(String message) {
        // The application context lets code without an activity show a toast, but like any Toast
        // this needs a thread with a Looper.
        Toast.makeText(MyApplication.mContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(MyApplication.mContext, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(MyApplication.mContext, message, Toast.LENGTH_LONG).show();
    }

    /** Opens the soft keyboard on view. */
    public static void showKeyboard(Context context, View view) {
        // The view is focused first, because the keyboard opens for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
