/*
 * BaseQuickAdapter that fills one text view per PoiItem.
 */
package com.obnorel.client_android.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Nearby AMap places; each row shows the place title.
 */
public class ThreeItemsAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    /**
     * The given layout must contain a near_item_txt view, or convert fails when it sets the text.
     */
    public ThreeItemsAdapter(int layoutResId, List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // Only the title is shown; other PoiItem data is ignored.
        helper.setText(R.id.near_item_txt, item.getTitle());
    }
}
