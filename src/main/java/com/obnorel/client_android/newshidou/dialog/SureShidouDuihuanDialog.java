/*
 * Asks the user to confirm a redemption, placing the "name" argument into the gift_name text. Only
 * the confirm button calls OnclickSureBtListener, and both buttons close the dialog.
 */
package com.obnorel.client_android.newshidou.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

public class SureShidouDuihuanDialog extends BaseFragmentDialog {

    private OnclickSureBtListener onclickSureBtListener;

    public void setOnclickSureBtListener(OnclickSureBtListener onclickSureBtListener) {
        this.onclickSureBtListener = onclickSureBtListener;
    }

    public interface OnclickSureBtListener{
        void onclick();
    }

    @Override
    public void onStart() {
        super.onStart();
        onStart(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invitedialog_layout,null);

        Bundle arguments = getArguments();
        TextView tips_value = view.findViewById(R.id.tips_value);
        // Without arguments, tips_value keeps its inflated text. If arguments exist but hold no
        // "name", getString gives null, and that null is passed to the format call.
        if (arguments != null){
            String name = arguments.getString("name");
            tips_value.setText(StringUtils.format(getContext().getString(R.string.gift_name),name));
        }
        view.findViewById(R.id.cancel_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The listener runs before dismiss; with no listener set, the button only closes the
        // dialog.
        view.findViewById(R.id.sure_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclickSureBtListener != null) {
                    onclickSureBtListener.onclick();
                }
                dismiss();
            }
        });

        return view;
    }
}
