/*
 * A centred dialog, 235dp wide, that shows a share coupon's amount. The title puts
 * shareCouponBean's number into order_finish_coupon_title through MoneyUtils.getMoneyStr, and the
 * OK button only dismisses the dialog.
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

import com.obnorel.client_android.bean.OrderShareCouponBean;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import studio.sytator.obnorel.R;

public class OrderFinishCouponDialog extends Dialog implements View.OnClickListener {
    private View view;
    private int type = 1;
    private Context context;

    ImageView ivLogo;
    TextView tvTitle;
    TextView tvRed;
    Button btnOk;

    /**
     * shareCouponBean is dereferenced and must be non-null. The layout, window size and text are
     * all set here, so the dialog can be shown right after construction.
     */
    public OrderFinishCouponDialog(Context context, OrderShareCouponBean shareCouponBean ) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.type = 1;
        view = View.inflate(context, R.layout.dialog_order_finish_coupon, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width goes from dp to pixels, and the height wraps the content.
        params.width = DensityUtil.dp2px(context, 235);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        ivLogo = view.findViewById(R.id.iv_logo);
        tvTitle = view.findViewById(R.id.tv_title);
        tvRed = view.findViewById(R.id.tv_order_red);
        btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        tvTitle.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.order_finish_coupon_title),shareCouponBean.getNumber())));
    }

    @Override
    public void onClick(View v) {
        // Only btn_ok has this listener, so this is the only case handled.
        switch (v.getId()){
            case R.id.btn_ok:
                dismiss();
                break;
        }
    }

}
