/*
 * Supplies each page view to BaseOverlayPageAdapter by inflating item_viewpager with an inflater
 * built once from the Context.
 */
package com.obnorel.client_android.newhome.vp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import studio.sytator.obnorel.R;

public class SimpleOverlayAdapter extends BaseOverlayPageAdapter {

    private LayoutInflater mInflater;

    public SimpleOverlayAdapter(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View itemView() {
        // A null parent leaves the layout root's layout params unapplied.
        return mInflater.inflate(R.layout.item_viewpager, null);
    }
}
