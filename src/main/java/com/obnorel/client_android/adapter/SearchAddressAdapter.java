/*
 * Lists PoiItem search results through BaseQuickAdapter, which receives the row layout and the
 * data list in its constructor. convert writes the title of each item into the row's text view.
 */
package com.obnorel.client_android.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import studio.sytator.obnorel.R;

public class SearchAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public SearchAddressAdapter(List<PoiItem> data) {
        super(R.layout.item_address_serch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.place_names_tv, item.getTitle());
    }
}
