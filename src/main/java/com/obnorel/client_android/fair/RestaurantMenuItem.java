/*
 * Expandable-list row that inflates item_company, keeps its name TextView from onBindViews, and on
 * every update shows getName_zh_cn of the bound model.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.TextView;

import com.obnorel.client_android.db.RestaurantMenuData;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import studio.sytator.obnorel.R;

/**
 * Menu header row of the market lists: the menu's name above its products.
 */
public class RestaurantMenuItem extends AbstractAdapterItem {
    private TextView mName;

    @Override
    public int getLayoutResId() {
        return R.layout.item_company;
    }

    @Override
    public void onBindViews(View root) {
        mName = root.findViewById(R.id.tv_name);
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        // The model is cast without a check, so only RestaurantMenuData may be bound here.
        // onBindViews must have run first, or mName is still null.
        mName.setText(((RestaurantMenuData) model).getName_zh_cn());
    }
}
