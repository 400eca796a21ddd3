package com.obnorel.client_android.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.ScreenUtil;

/**
 * Base of the app's dialog fragments.
 */
public class BaseFragmentDialog extends DialogFragment {

    /**
     * Centres the dialog on a transparent window, as wide as the screen less marginDp on each
     * side, as tall as its content. Called from a subclass's onStart.
     */
    public void onStart(int marginDp) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtil.getScreenWidth(getContext()) - 2 * PxDpUtil.dp2px(marginDp);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
