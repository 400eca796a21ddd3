package com.obnorel.client_android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import studio.sytator.obnorel.R;

/**
 * One app-wide loading spinner: showLoading replaces any spinner still open, stopLoading closes
 * it. Back closes it too, so a request that never answers cannot lock the screen.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void showLoading(Context context) {
        showLoading(context, null);
    }

    public static void showLoading(Context context, String text) {
        stopLoading();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        TextView textView = dialog.findViewById(R.id.loading_text);
        if (text != null) {
            textView.setText(text);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void stopLoading() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                // the activity that showed it is already gone
            }
            dialog = null;
        }
    }
}
