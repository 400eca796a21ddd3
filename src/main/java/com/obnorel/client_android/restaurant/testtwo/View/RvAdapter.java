package com.obnorel.client_android.restaurant.testtwo.View;

import android.content.Context;

import com.obnorel.client_android.mvp.BaseFragment;

import java.util.List;

/**
 * Product list adapter of a menu fragment: rows handle their own taps, so no row listener is set.
 */
public abstract class RvAdapter<T> extends com.obnorel.client_android.ganged.RvAdapter<T> {

    public RvAdapter(Context context, List<T> list, BaseFragment baseFragment) {
        super(context, list, null);
    }
}
