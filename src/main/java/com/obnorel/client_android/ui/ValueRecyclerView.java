/*
 * A RecyclerView whose height can be capped by a styleable attribute, read only in the two
 * constructors that take attributes. onMeasure then replaces the parent's height spec with an
 * AT_MOST spec of that cap.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import studio.sytator.obnorel.R;

public class ValueRecyclerView extends RecyclerView {

    /**
     * Height cap in pixels. 0, the default and what the context-only constructor leaves, means no
     * cap.
     */
    private int mMaxHeight;

    public ValueRecyclerView(Context context) {
        super(context);
    }

    public ValueRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ValueRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }


    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ValueRecyclerView);

        // first attribute of the styleable holds the maximum height
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With a cap of 300 px the view measures at most 300 px tall, whatever the parent allowed,
        // and 500 px of content scrolls within it. Negative results from getLayoutDimension, such
        // as match_parent or wrap_content, fail the > 0 test and leave the parent's spec in use.
        final int heightMeasureSpec = mMaxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightMeasureSpec);
    }
}
