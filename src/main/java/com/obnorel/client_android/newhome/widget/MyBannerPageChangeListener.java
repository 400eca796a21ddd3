package com.obnorel.client_android.newhome.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener for banners that only care about the selected page.
 */
public abstract class MyBannerPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
