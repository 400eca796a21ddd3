/*
 * Plain AppCompatEditText subclass that only forwards the code and layout constructors and adds no
 * behaviour of its own.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CEditText extends AppCompatEditText {

    public CEditText(Context context) {
        super(context);
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
