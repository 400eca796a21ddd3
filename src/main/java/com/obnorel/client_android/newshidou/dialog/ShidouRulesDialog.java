/*
 * Dialog fragment that shows the text passed in its "rules" argument and dismisses itself when the
 * close button is pressed.
 */
package com.obnorel.client_android.newshidou.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnorel.client_android.base.BaseFragmentDialog;

import studio.sytator.obnorel.R;

/**
 * The exchange rules text (argument "rules") with a close button.
 */
public class ShidouRulesDialog extends BaseFragmentDialog {
    @Override
    public void onStart() {
        super.onStart();
        // Passes 20 to the base dialog's onStart(int) overload, after the standard start has run.
        onStart(20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shidou_rules, container, false);
        // Without arguments the text view keeps its layout text; if the bundle has no "rules" key,
        // getString returns null.
        if (getArguments() != null) {
            ((TextView) view.findViewById(R.id.rules_tv)).setText(getArguments().getString("rules"));
        }
        view.findViewById(R.id.close_bt).setOnClickListener(v -> dismiss());
        return view;
    }
}
