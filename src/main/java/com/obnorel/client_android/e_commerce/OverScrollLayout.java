package com.obnorel.client_android.e_commerce;

import android.content.Context;
import android.util.AttributeSet;

import com.obnorel.client_android.ui.DZStickyNavLayouts;

/**
 * Product row that opens the whole section when pulled past its end and released.
 */
public class OverScrollLayout extends DZStickyNavLayouts {

    public interface OnOverScrollReleaseListener {
        void onOverScrollRelease();
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOverScrollReleaseListener(OnOverScrollReleaseListener listener) {
        setOnStartActivity(listener::onOverScrollRelease);
    }
}
