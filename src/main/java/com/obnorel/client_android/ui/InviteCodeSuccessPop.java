/*
 * Shows a full-width popup over a dark, partly see-through background after an invitation code is
 * accepted. The close icon and the use button both just dismiss it. Unlike InviteCodePop,
 * dismiss() is not overridden here, so every dismiss request closes it.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import studio.sytator.obnorel.R;

/**
 * 邀请码领取成功弹窗
 */
public class InviteCodeSuccessPop extends PopupWindow implements View.OnClickListener {
    private View window;
    private ImageView iv_close;
    private Button btn_use;

    public InviteCodeSuccessPop(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        window = inflater.inflate(R.layout.pop_invite_code, null);
        setContentView(window);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // ARGB color with alpha 0xB0, giving a partly see-through black backdrop behind the
        // content.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        initView();
        setListener();
    }

    private void setListener() {
        iv_close.setOnClickListener(this);
        btn_use.setOnClickListener(this);
    }

    private void initView() {
        iv_close = window.findViewById(R.id.iv_close);
        btn_use = window.findViewById(R.id.btn_use);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Does the same as the close icon; nothing else is triggered.
            case R.id.btn_use:

                dismiss();
                break;
        }
    }
}
