/*
 * A click on either payment row calls the matching method of the stored listener, if one is set,
 * and then dismisses; cancel only dismisses. onStart reshapes the dialog window once it exists:
 * bottom gravity, full width, content height and a transparent background.
 */
package com.obnorel.client_android.account.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import studio.sytator.obnorel.R;

/**
 * Bottom sheet to choose WeChat Pay or Alipay; the choice goes to the PayListener and the sheet
 * closes.
 */
public class PayFragment extends DialogFragment {
    public interface PayListener {
        void clickwxPay();

        void clickaLiPay();
    }

    /**
     * May be null; clicks then only close the sheet. The field is not saved, so after the fragment
     * is recreated the host must set it again.
     */
    private PayListener payListener;

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        view.findViewById(R.id.ll_wechat_pay).setOnClickListener(v -> {
            if (payListener != null) {
                payListener.clickwxPay();
            }
            // Dismisses after the callback, so the listener runs while the dialog is still
            // showing.
            dismiss();
        });
        view.findViewById(R.id.ll_alipay).setOnClickListener(v -> {
            if (payListener != null) {
                payListener.clickaLiPay();
            }
            dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, after super.onStart, because the dialog and its window exist by then.
        Window window = getDialog().getWindow();
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
