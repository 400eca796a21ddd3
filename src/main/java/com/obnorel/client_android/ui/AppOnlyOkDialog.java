/*
 * Shows a dialog pinned to the bottom of the screen with a title, a message, an OK button and a
 * close icon. OK dismisses and then calls the optional OnClick callback; the close icon only
 * dismisses. The callback is read at click time, so setOnClick may be called after construction.
 */
package com.obnorel.client_android.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnorel.client_android.utils.DeviceUtils;

import studio.sytator.obnorel.R;

public class AppOnlyOkDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until setOnClick is called; onClick checks it before use, so the dialog also works with
     * no callback.
     */
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public AppOnlyOkDialog(Context context, String title, String content) {
        super(context, R.style.CommonBottomDialogStyle);
        View view = View.inflate(context, R.layout.dialog_only_ok_app, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = DeviceUtils.getScreenWidthAndHeight(context, true);
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrs.y = 20; // 设置dialog距离底部的距离
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The attributes are written back after the gravity is set, so the width, wrap-content
        // height and bottom offset all apply.
        window.setAttributes(attrs);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        Button mbtnOk = (Button) view.findViewById(R.id.btn_ok);
        ImageView mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mbtnOk.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        setCancelable(true);
        // A null or empty title or content leaves the text that the layout already defines.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        if (!TextUtils.isEmpty(content))
            tvContent.setText(content);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Dismisses before calling back, so the dialog is already closing when the
                // callback runs.
                dismiss();
                if (onClick != null) {
                    onClick.OnOkCLick();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            // Clicks from any other view are ignored.
            default:
        }
    }

    public interface OnClick {
        void OnOkCLick();
    }
}
