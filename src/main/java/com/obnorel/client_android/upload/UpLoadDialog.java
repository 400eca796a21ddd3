package com.obnorel.client_android.upload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import studio.sytator.obnorel.R;

/**
 * Progress dialog of the login and upload flows: show() spins with the loading text until
 * loadSuccess, loadFailed or close ends it. The spinner has one look, so the speed and style the
 * callers pick change nothing.
 */
public class UpLoadDialog {
    public enum Speed {
        SPEED_ONE, SPEED_TWO
    }

    private final Context context;
    private final Dialog dialog;

    public UpLoadDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_upload);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
    }

    public UpLoadDialog setLoadingText(int resId) {
        ((TextView) dialog.findViewById(R.id.upload_text)).setText(resId);
        return this;
    }

    public UpLoadDialog setLoadSpeed(Speed speed) {
        return this;
    }

    public UpLoadDialog setLoadStyle(int style) {
        return this;
    }

    public void show() {
        if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog.show();
        }
    }

    public void loadSuccess() {
        close();
    }

    public void loadFailed() {
        close();
    }

    public void close() {
        if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            dialog.dismiss();
        }
    }
}
