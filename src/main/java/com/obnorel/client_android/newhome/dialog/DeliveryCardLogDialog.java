/*
 * Fills two text views from the fragment's arguments when the view is created, and dismisses
 * itself from the OK button.
 */
package com.obnorel.client_android.newhome.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnorel.client_android.base.BaseFragmentDialog;

import studio.sytator.obnorel.R;

/**
 * Home notice of a delivery card the user got: its "name" and "price" arguments, closed with OK.
 */
public class DeliveryCardLogDialog extends BaseFragmentDialog {
    @Override
    public void onStart() {
        super.onStart();
        // Passes 40 to the base dialog's onStart(int) after the framework's onStart has run.
        onStart(40);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_deliverycard_log, container, false);
        // Arguments must be set before the dialog is shown. price must be stored as a String,
        // since it is read with getSerializable and cast.
        Bundle arguments = getArguments();
        ((TextView) view.findViewById(R.id.card_name)).setText(arguments.getString("name"));
        ((TextView) view.findViewById(R.id.card_price)).setText((String) arguments.getSerializable("price"));
        view.findViewById(R.id.bt_sure).setOnClickListener(v -> dismiss());
        return view;
    }
}
