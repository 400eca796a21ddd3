/*
 * Binds AMap input-tip suggestions into rows that show the place name and, beneath it, the address
 * and district joined by " - ". For example, a null address with district D is shown as " - D".
 */
package com.obnorel.client_android.adapter;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import studio.sytator.obnorel.R;

public class NewInputtipsSearchAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public NewInputtipsSearchAdapter(int layoutResId, List<Tip> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.place_names_tv, item.getName());
        // A null address or district is shown as empty text.
        helper.setText(R.id.area_tv, (item.getAddress() == null ? "" : item.getAddress()) + " - " + (item.getDistrict() == null ? "" : item.getDistrict()));
    }
}
