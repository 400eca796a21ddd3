/*
 * Shows a bottom sheet asking whether an invoice is needed, with two tappable rows. The
 * constructor inflates the layout, sizes and anchors the window, and routes both rows to onClick.
 * onClick forwards the choice to the OnClick listener set through setOnClick and then dismisses
 * the dialog.
 */
package com.obnorel.client_android.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obnorel.client_android.utils.DeviceUtils;

import studio.sytator.obnorel.R;

public class DEInvoiceDialog extends Dialog implements View.OnClickListener {


    /**
     * Must be set before either row is tapped, since onClick calls it directly.
     */
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public DEInvoiceDialog( Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        View view = View.inflate(context, R.layout.dialog_de_invoice, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width comes from DeviceUtils, while the height wraps the layout's content.
        lp.width = DeviceUtils.getScreenWidthAndHeight(context, true);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With bottom gravity this lifts the dialog 20 pixels above the bottom edge.
        lp.y = 20;
        dialogWindow.setWindowAnimations(R.style.dialogFromBottomWindowAnim);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setAttributes(lp);
        RelativeLayout rl_invoice_required = view.findViewById(R.id.rl_invoice_need);

        RelativeLayout rl_invoice_no_required = view.findViewById(R.id.rl_invoice_no_required);
        rl_invoice_no_required.setOnClickListener(this);
        rl_invoice_required.setOnClickListener(this);
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the two row ids are handled; other views fall through with no effect.
        switch (v.getId()) {
            case R.id.rl_invoice_no_required:
                onClick.onInvoiceNoRequired();
                this.dismiss();
                break;
            case R.id.rl_invoice_need:
                onClick.onInvoiceNeed();
                this.dismiss();
                break;
        }
    }

    public interface OnClick {

        void onInvoiceNoRequired();
        void onInvoiceNeed();
    }
}
