/*
 * Displays one option group as a name plus a checkbox that mirrors the group's choosed flag.
 * Clicks on the checkbox write its new state back into that flag.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.base.BaseHolder;
import com.obnorel.client_android.db.RestaurantOptionData;

import org.litepal.R;

public class SideDishesHolder extends BaseHolder<RestaurantOptionData> {

    @BindView(studio.sytator.obnorel.R.id.side_dishes_name)
    TextView side_dishes_name;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    public SideDishesHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final RestaurantOptionData data, int position) {
        super.setData(data, position);
        side_dishes_name.setText(data.getName_zh_cn());
        // Rebinding sets the checkbox from the model, so the flag, not the view, holds the state.
        checkbox.setChecked(data.isChoosed());
    }

    @OnClick(R.id.checkbox)
    void onCheckBox(View v){
        switch (v.getId()) {
            case R.id.checkbox:
                // Reads the state the click has just produced and stores it in the bound model.
                mData.setChoosed(checkbox.isChecked());
                checkbox.setChecked(checkbox.isChecked());
                break;
        }

    }
}
