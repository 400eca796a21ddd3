/*
 * A TextView subclass that adds no behaviour; its constructors only forward their arguments to
 * TextView.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyMarqueeTextview extends TextView {
    public MyMarqueeTextview(Context context) {
        super(context);
    }

    public MyMarqueeTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMarqueeTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
