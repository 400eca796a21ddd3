/*
 * Hides or shows the soft keyboard for a given view through the input method service.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {

    public static void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed by the window token, so any view in that window will do.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInput(View view) {
        // The view is focused first, because the keyboard opens for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
