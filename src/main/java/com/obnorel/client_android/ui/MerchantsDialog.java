/*
 * Offers two choices: start a download from a URL supplied in the arguments, or open
 * MerchantEntryActivity. The arguments also carry a type value that is passed on with the
 * download, and either choice closes the dialog.
 */
package com.obnorel.client_android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obnorel.client_android.account.MerchantEntryActivity;
import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.utils.hotfitUtils.DownloadUtils;

import studio.sytator.obnorel.R;

public class MerchantsDialog extends BaseFragmentDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_merchants, null);
        Bundle bundle = getArguments();
        // getArguments() must be non-null here; "type" defaults to 0 when it is absent.
        int type = bundle.getInt("type", 0);
        String url = bundle.getString("url");
        view.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // url and type are passed unchanged to DownloadUtils, and then the dialog closes.
                DownloadUtils.getInstance().doDownload(getActivity(), url,type);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), MerchantEntryActivity.class));
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }
}
