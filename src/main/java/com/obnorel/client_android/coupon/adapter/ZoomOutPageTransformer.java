/*
 * Adjusts ViewPager pages by their offset from the current page. Because MIN_SCALE and MAX_SCALE
 * are both 1.0, scaleFactor is always 1: offset 0.5 gives 1 + 0.5 × 0 = 1.
 */
package com.obnorel.client_android.coupon.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 1.0f;

    /*
    position为页面相对于当前页的偏移量
    */
    @Override
    public void transformPage(View view, float position) {
        // Every offset up to 1, including all negative ones, takes this branch. Pages to the right
        // shift left by 2 pixels and pages to the left shift right by 2. At offset 0 the
        // translation is left as it was.
        if (position <= 1) {
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);    //按偏移量在MIN_SCALE与MAX_SCALE之间缩放
            view.setScaleX(scaleFactor);
            if (position > 0) {
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }

    }
}
