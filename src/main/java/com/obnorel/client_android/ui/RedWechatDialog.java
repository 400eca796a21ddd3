/*
 * Dialog that shows the WeChat id passed to its constructor and lets the user copy it or close the
 * dialog. The id is kept in a field and bound to the text view in onCreate. The copy button puts
 * the id on the clipboard through CopyUtils, shows a toast and dismisses the dialog; the close
 * icon only dismisses.
 */
package com.obnorel.client_android.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.obnorel.client_android.utils.CopyUtils;
import com.obnorel.client_android.utils.ToastUtils;

import studio.sytator.obnorel.R;

/**
 * Shows the customer-service WeChat id to add for the red-packet coupons; the copy button puts it
 * on the clipboard.
 */
public class RedWechatDialog extends Dialog {
    private final String wechat;

    public RedWechatDialog(Context context, String wechat) {
        super(context);
        this.wechat = wechat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_red_wechat);
        // Replaces the default dialog window background so only the layout's own views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.tv_wechat)).setText(wechat);
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            CopyUtils.doCopy(wechat);
            ToastUtils.showShort(R.string.TOAST_success_copiedToClipboard_wechat);
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
