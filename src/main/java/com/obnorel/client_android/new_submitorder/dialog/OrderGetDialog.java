/*
 * Shows a centered confirmation dialog with an image loaded from the "image_logo" argument and two
 * buttons. Cancel dismisses the dialog. Confirm only forwards to the SureBtClickListener given
 * through setSureBtClickListener.
 */
package com.obnorel.client_android.new_submitorder.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.utils.GlideImgManager;

import studio.sytator.obnorel.R;

public class OrderGetDialog extends BaseFragmentDialog implements View.OnClickListener {

    /**
     * Must be non-null by the time confirm is pressed, since onClick calls it directly.
     */
    SureBtClickListener sureBtClickListener;
    View view;

    public void setSureBtClickListener(SureBtClickListener sureBtClickListener) {
        this.sureBtClickListener = sureBtClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments must be set with setArguments before the dialog is shown. A missing
        // "image_logo" key yields null, which is passed straight to the image loader.
        String url = getArguments().getString("image_logo");
        view = inflater.inflate(R.layout.dialog_orderget_layout, null);
        ImageView icon = view.findViewById(R.id.icon_bg);
        view.findViewById(R.id.sure_bt).setOnClickListener(this);
        view.findViewById(R.id.cancel_bt).setOnClickListener(this);
        GlideImgManager.glideLoader(url, icon);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart because the dialog and its window exist by then. The centering and
        // wrap-content width are reapplied on each start.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams ll = window.getAttributes();
        //居中显示
        ll.gravity = Gravity.CENTER;
        //宽度随内容
        ll.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(ll);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_bt:
                // Unlike cancel, this case does not dismiss the dialog.
                sureBtClickListener.sureClick();
                break;
            case R.id.cancel_bt:
                dismiss();
                break;
        }
    }

    public interface SureBtClickListener {
        void sureClick();
    }
}
