/*
 * Plain AppCompatTextView subclass that only forwards the code and layout constructors and adds no
 * behaviour of its own.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CTextView extends AppCompatTextView {

    public CTextView(Context context) {
        super(context);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
