/*
 * Untitled dialog that shows the text passed to its constructor in its content view and closes
 * when the confirm button is pressed.
 */
package com.obnorel.client_android.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import studio.sytator.obnorel.R;

/**
 * Lists when a dish is on sale (one "week start-end" line each), closed with OK.
 */
public class SaleTimeDialog extends Dialog {
    private final String content;

    public SaleTimeDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView; Android throws if a window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sale_time);
        // Removes the default dialog window background so only the layout's views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
