/*
 * Fills a list row with a menu entry's Chinese name. The base holder's setData runs first, then
 * the bound text view gets the entry's name.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnorel.client_android.base.BaseHolder;
import com.obnorel.client_android.db.RestaurantMenuData;

import studio.sytator.obnorel.R;

public class CoordinatorHolder extends BaseHolder<RestaurantMenuData> {
    @BindView(R.id.left_list_item)
    TextView left_list_item;
    public CoordinatorHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RestaurantMenuData data, int position) {
        super.setData(data, position);
        // Only the zh_cn name is shown, whatever language the app uses.
        left_list_item.setText(data.getName_zh_cn());
    }
}
