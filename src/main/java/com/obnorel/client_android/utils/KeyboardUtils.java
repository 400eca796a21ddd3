/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from the
 * application instance. Each helper returns silently on a null view or a missing manager. The
 * Activity variant picks a view and hands it to the View variant.
 */
package com.obnorel.client_android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obnorel.client_android.MyApplication;

/**
 * 软键盘
 */
public class KeyboardUtils {

    /**
     *
     * @param editText 输入框弹出键盘
     */
    public static void showSoftInput(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // The field is made focusable and given focus before showSoftInput, because the input
        // method acts on the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm.showSoftInput(editText, 0);
    }

    /**
     * 关闭键盘
     * @param view 键盘全局关闭
     */
    public static void hideSoftInput(View view ) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Any view attached to the window supplies the window token, so this can close the
        // keyboard for the whole window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * 关闭键盘
     * @param editText 键盘根据输入框关闭
     */
    public static void hideSoftInput(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        editText.clearFocus();
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 根据activity 获取View
     * @param activity
     */
    public static  void hideSoftInput(Activity activity) {
        // 隐藏软键盘
        Window window = activity.getWindow();
        // Precondition: activity must not be null. When nothing has focus, the decor view still
        // belongs to the window and gives its token.
        View view = window.getCurrentFocus();
        if (view == null) {
            view = window.getDecorView();
        }
        hideSoftInput(view);
    }

    /**
     * 弹出/隐藏键盘
     */
    public static void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // With flags 0, 0 the keyboard simply flips between shown and hidden, with no extra show
        // or hide flags.
        imm.toggleSoftInput(0, 0);
    }

}
