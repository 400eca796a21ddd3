/*
 * Renders the sectioned city list. Header rows show a country heading, and item rows show the
 * city's zh_cn name.
 */
package com.obnorel.client_android.address;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import studio.sytator.obnorel.R;

public class CityChoiceAdapter extends BaseSectionQuickAdapter<CitySection, BaseViewHolder> {


    public CityChoiceAdapter(int layoutResId, int sectionHeadResId, List<CitySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CitySection item) {
        helper.setText(R.id.tv_country, item.getHead());
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySection item) {
        helper.setText(R.id.tv_city, item.getCity_childEntity().getName_zh_cn());
        // The row container is registered as a child click target, and the activity's handler
        // checks for this id, so clicks reach it through this view.
        helper.addOnClickListener(R.id.ll_city);
    }
}
