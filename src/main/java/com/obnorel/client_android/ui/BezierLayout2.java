package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * BezierLayout whose bottom curve cuts upward: the sides reach the bottom edge and the middle is
 * curveHeight higher.
 */
public class BezierLayout2 extends BezierLayout {

    public BezierLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float curveDepth() {
        return -super.curveDepth();
    }
}
