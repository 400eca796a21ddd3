/*
 * Shows a popup where the user types an invitation code and hands it to a callback. The isDismiss
 * flag gates the overridden dismiss(). The constructor clears the flag, so outside touches and
 * other dismiss requests are ignored. The close button sets the flag before dismissing, and
 * close() bypasses it so the owner can hide the popup after handling the code.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obnorel.client_android.utils.KeyBoardUtil;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.ToastUtils;

import studio.sytator.obnorel.R;

/**
 * 邀请码弹窗
 */
public class InviteCodePop extends PopupWindow implements View.OnClickListener {
    private View window;
    private EditText et_code;
    private ImageView iv_close;
    private Button btn_receive;

    public InviteCodePop(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        window = inflater.inflate(R.layout.pop_invite_code, null);
        setContentView(window);

        setWidth((int) PxDpUtil.dp2px(343));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setEditDismiss(false);
        // Outside touches are consumed here, and setOutsideTouchable(false) keeps them from
        // closing the popup.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;//拦截
                }
                return false;
            }
        });
        initView();
        setListener();
    }

    /**
     * Must be set before the receive button is tapped, because onClick calls it without a null
     * check.
     */
    private InviteCodeReceive inviteCodeReceive;

    public void setInviteCodeReceive(InviteCodeReceive codeReceive) {
        inviteCodeReceive = codeReceive;
    }

    private void setListener() {
        iv_close.setOnClickListener(this);
        btn_receive.setOnClickListener(this);
    }

    private void initView() {
        et_code = window.findViewById(R.id.et_code);
        iv_close = window.findViewById(R.id.iv_close);
        btn_receive = window.findViewById(R.id.btn_receive);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                setEditDismiss(true);
                KeyBoardUtil.hideInput(et_code);
                dismiss();
                break;
            case R.id.btn_receive:
                // An empty field shows a prompt toast instead. A non-empty code is passed to the
                // callback and the popup stays open.
                if (!TextUtils.isEmpty(et_code.getText().toString())) {
                    KeyBoardUtil.hideInput(et_code);
                    inviteCodeReceive.receive(et_code.getText().toString());
                } else {
                    ToastUtils.showShort("请输入邀请码");
                }
                break;
        }
    }

    /**
     * Read by dismiss(); while it is false, dismiss() does nothing.
     */
    public boolean isDismiss = true;

    @Override
    public void dismiss() {
        if (isDismiss) {
            super.dismiss();
        }
    }

    /**
     * Closes the popup whatever isDismiss holds, for the owner to call once the code has been
     * handled.
     */
    public void close() {
        super.dismiss();
    }

    public void setEditDismiss(boolean dismiss) {
        isDismiss = dismiss;
    }

    public interface InviteCodeReceive {
        public void receive(String code);
    }
}
