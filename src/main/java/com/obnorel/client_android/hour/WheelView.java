package com.obnorel.client_android.hour;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Wheel picker named by the listener interfaces of this package. Nothing creates one: the app's
 * pickers are utils.WheelViewUtils.
 */
public class WheelView extends LinearLayout {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
