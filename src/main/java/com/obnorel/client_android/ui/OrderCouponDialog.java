/*
 * A centred dialog, 235dp wide, that shows two coupon amounts for an order. The title puts
 * newUserCoupon's number into order_coupon_title, and the info line puts shareCoupon's number into
 * order_coupon_share, both through MoneyUtils.getMoneyStr. The single button's label and action
 * depend on share_coupon_id: above zero it shows the share text and calls OnDialogClick.share
 * before dismissing; otherwise it shows new_leave_msg_alert_ok and only dismisses.
 */
package com.obnorel.client_android.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import studio.sytator.obnorel.R;

public class OrderCouponDialog extends Dialog implements View.OnClickListener {
    private View view;
    private Context context;
    /**
     * Stored so that onClick can decide whether to call share.
     */
    private int share_coupon_id;
    private OnDialogClick onDialogClick;
    ImageView ivLogo;
    TextView tvTitle;
    TextView tvInfo;
    TextView tvRed;
    Button btnShare;

    /**
     * Both coupon beans are dereferenced here and must be non-null. The dialog is fully built on
     * return and ready to show.
     */
    public OrderCouponDialog(Context context, int share_coupon_id, OrderDetailResponse.CouponBean newUserCoupon, OrderDetailResponse.ShareActiveBean.ShareCouponBean shareCoupon, OnDialogClick onDialogClick) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.share_coupon_id = share_coupon_id;
        this.onDialogClick = onDialogClick;
        view = View.inflate(context, R.layout.dialog_order_coupon, null);
        setContentView(view);
        Window window = getWindow();
        // The window size and gravity are applied after setContentView; the width goes from dp to
        // pixels with DensityUtil.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.dp2px(context, 235);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        ivLogo = view.findViewById(R.id.iv_logo);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle = view.findViewById(R.id.tv_title);
        tvInfo = view.findViewById(R.id.tv_order_info);
        tvRed = view.findViewById(R.id.tv_order_red);
        btnShare = view.findViewById(R.id.btn_share);
        // An id of zero or less gets the OK label instead of the share label.
        if (share_coupon_id >0){
            btnShare.setText(context.getResources().getString(R.string.share));
        }else {
            btnShare.setText(context.getResources().getString(R.string.new_leave_msg_alert_ok));
        }

        btnShare.setOnClickListener(this);
        tvTitle.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.order_coupon_title),newUserCoupon.getNumberX())));
        tvInfo.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.order_coupon_share),shareCoupon.getNumberX())));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                // A null callback is allowed, and the dialog is dismissed whether or not share
                // runs.
                if (onDialogClick != null && share_coupon_id >0)
                    onDialogClick.share();
                dismiss();
                break;
        }
    }

    /**
     * Receives the share request from the button when share_coupon_id is positive.
     */
    public interface OnDialogClick {
        void share();
    }

}
