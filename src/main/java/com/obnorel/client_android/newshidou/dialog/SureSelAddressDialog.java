/*
 * Confirmation dialog with cancel and confirm buttons. Both buttons close it, and only confirm
 * calls the registered OnclickSureBtListener, which the caller sets before showing it.
 */
package com.obnorel.client_android.newshidou.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnorel.client_android.base.BaseFragmentDialog;

import studio.sytator.obnorel.R;

public class SureSelAddressDialog extends BaseFragmentDialog {

    private OnclickSureBtListener onclickSureBtListener;

    public void setOnclickSureBtListener(OnclickSureBtListener onclickSureBtListener) {
        this.onclickSureBtListener = onclickSureBtListener;
    }

    public interface OnclickSureBtListener {
        void onclick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes 1 to the base class's onStart(int) after the framework's onStart has run.
        onStart(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_suresel_addressdialog, null);

        view.findViewById(R.id.cancel_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        view.findViewById(R.id.sure_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; without one, confirm only closes the dialog.
                if (onclickSureBtListener != null) {
                    onclickSureBtListener.onclick();
                }
                dismiss();
            }
        });


        return view;
    }
}
