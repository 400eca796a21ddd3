/*
 * Binds a menu entry to a left-list row. The row shows the entry's Chinese name, and a selected
 * entry gets a white background while the others stay transparent.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnorel.client_android.base.BaseHolder;
import com.obnorel.client_android.db.RestaurantMenuData;

import studio.sytator.obnorel.R;

public class MenuHolder extends BaseHolder<RestaurantMenuData> {
    @BindView(R.id.left_list_item)
    TextView left_list_item;
    public MenuHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RestaurantMenuData data, int position) {
        super.setData(data, position);
        left_list_item.setText(data.getName_zh_cn());

       // Both branches set a colour, so a recycled row never keeps the white background of an
       // entry it showed before.
       if(data.isSelect()){
           left_list_item.setBackgroundColor(Color.rgb(255,255,255));
       }else {
           left_list_item.setBackgroundColor(Color.TRANSPARENT);
       }

    }
}
