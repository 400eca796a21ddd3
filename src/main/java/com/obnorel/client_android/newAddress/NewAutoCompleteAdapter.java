/*
 * Binds each autocomplete tip to one row of the address-search list, with the tip's name in the
 * first text view and its district and address in the second.
 */
package com.obnorel.client_android.newAddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.AutoCompleteBean;

import java.util.List;

import studio.sytator.obnorel.R;

public class NewAutoCompleteAdapter extends BaseQuickAdapter<AutoCompleteBean.TipsDTO, BaseViewHolder> {


    public NewAutoCompleteAdapter(int layoutResId, List<AutoCompleteBean.TipsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoCompleteBean.TipsDTO map) {

        helper.setText(R.id.place_names_tv,map.getName().toString());
        // District and address are joined by a hyphen, so district "A" and address "B" show as
        // "A-B".
        helper.setText(R.id.area_tv,map.getDistrict()+"-"+map.getAddress());


    }
}
