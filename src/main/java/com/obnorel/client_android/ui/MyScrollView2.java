/*
 * A ScrollView whose height can be capped. After the normal measure pass, onMeasure lowers the
 * measured height to maxHeight when a positive cap is set and exceeded.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView2 extends ScrollView {

    public static final String TAG = "MyScrollView";
    /**
     * -1 means no cap. setMaxHeight does not request a layout, so a new value takes effect at the
     * next measure.
     */
    private int maxHeight = -1;

    public MyScrollView2(Context context) {
        super(context);
    }

    public MyScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = getMeasuredHeight();
        int w = getMeasuredWidth() ;
        // Example: a measured height of 900 with maxHeight 600 becomes 600, keeping the measured
        // width. A cap of 0 or less is ignored.
        if (maxHeight > 0 && h > maxHeight) {
            setMeasuredDimension(w, maxHeight);
        }
    }

    public void setMaxHeight(int value) {
        maxHeight = value;
    }
}
