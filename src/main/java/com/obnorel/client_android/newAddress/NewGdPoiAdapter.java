/*
 * Renders point-of-interest entries in a list, filling each row from the given layout with the
 * entry's name and address.
 */
package com.obnorel.client_android.newAddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.PublicPoiBean;

import java.util.List;

import studio.sytator.obnorel.R;

public class NewGdPoiAdapter extends BaseQuickAdapter<PublicPoiBean.PoisDTO, BaseViewHolder> {

    public NewGdPoiAdapter(int layoutResId, List<PublicPoiBean.PoisDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublicPoiBean.PoisDTO item) {
        // The row layout is expected to contain both place_names_tv and area_tv.
        holder.setText(R.id.place_names_tv, item.getName());
        holder.setText(R.id.area_tv, item.getAddress());
    }

}
