/*
 * Shows Places SDK likelihood results as list rows, each row displaying only the name of the
 * candidate place.
 */
package com.obnorel.client_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.List;

import studio.sytator.obnorel.R;

public class ThreeItemsGoogleAdapter extends BaseQuickAdapter<PlaceLikelihood, BaseViewHolder> {
    public ThreeItemsGoogleAdapter(int layoutResId, List<PlaceLikelihood> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceLikelihood item) {
        // getPlace() is dereferenced directly, so each item must carry a place.
        helper.setText(R.id.near_item_txt,item.getPlace().getName());
    }
}
