/*
 * Shows the text passed in the arguments under "content", with two buttons whose actions come from
 * setListener. The close button only calls the OnCallBackListener and leaves the dialog open. The
 * browse button dismisses the dialog first, then passes its click to the View.OnClickListener.
 * Either listener may be null; its button then does nothing beyond its own dismiss, if it has one.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.search.listener.OnCallBackListener;

import studio.sytator.obnorel.R;

public class CloseShopDialog extends BaseFragmentDialog {
    OnCallBackListener listener;
    private View view;
    TextView close_bt;
    TextView browse_bt;
    View.OnClickListener onClickListener;

    TextView tv_content;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.dialog_closeshop,null);
        close_bt=(TextView)view.findViewById(R.id.close_bt);
        browse_bt=(TextView)view.findViewById(R.id.browse_bt);
        tv_content=(TextView)view.findViewById(R.id.tv_content);
        close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onCallBackListener();
                }
            }
        });
        browse_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener!=null){
                    onClickListener.onClick(v);
                }
            }
        });

        Bundle bundle=getArguments();
        String content=bundle.getString("content");
        tv_content.setText(content);
        return view;
    }

    /**
     * The click handlers read these fields at tap time, so a later call replaces both actions.
     */
    public void setListener(OnCallBackListener listener, View.OnClickListener onClickListener) {
        this.listener = listener;
        this.onClickListener=onClickListener;
    }
}
