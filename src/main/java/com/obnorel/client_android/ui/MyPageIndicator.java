/*
 * A row of dot images that implements PageGridView.PageIndicator. InitIndicatorItems builds one
 * slide_end ImageView per page, and onPageSelected and onPageUnSelected switch the dot at a
 * position between slide_start and slide_end.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import studio.sytator.obnorel.R;

/**
 * 分页指示器
 */

public class MyPageIndicator extends LinearLayout implements PageGridView.PageIndicator {
    public MyPageIndicator(Context context) {
        this(context, null);
    }

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void InitIndicatorItems(int page) {
        // Existing dots are cleared first so repeated calls never accumulate. A page count of zero
        // or less leaves the row empty, and no dot starts out selected.
        this.removeAllViews();
        for (int j = 0; j < page; j++) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(R.drawable.slide_end);
            image.setPadding(10, 0, 10, 0);
            this.addView(image);
        }
    }

    @Override
    public void onPageSelected(int position) {
        ImageView image = (ImageView) this.getChildAt(position);
        // getChildAt returns null for a position outside the current dots, and that case is
        // skipped.
        if (image != null)
            image.setImageResource(R.drawable.slide_start);
    }

    @Override
    public void onPageUnSelected(int position) {
        ImageView image = (ImageView) this.getChildAt(position);
        if (image != null)
            image.setImageResource(R.drawable.slide_end);
    }
}
