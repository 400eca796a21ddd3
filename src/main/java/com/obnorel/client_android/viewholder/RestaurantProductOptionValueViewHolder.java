/*
 * Shows one option value row: the value's name, its amount formatted as a price, and a check box
 * that is ticked only when the bean's checked flag is the string "1". The constructor binds the
 * views and scans the adapter's whole data list for a checked value, storing that index in
 * mSelectedPos. updateData then overwrites mSelectedPos whenever it binds a checked row.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.RestaurantProductOptionValueAdapter;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class RestaurantProductOptionValueViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<ProductOptionValueBean> {

    @BindView(R.id.tv_restaurant_food_details_other_name)
    TextView mTvName;
    @BindView(R.id.tv_restaurant_food_details_other_price)
    TextView mTvPrice;
    @BindView(R.id.cb_restaurant_food_details_other)
    CheckBox mCheckBox;

    private final Context ctx;
    private RestaurantProductOptionValueAdapter mAdapter;
    private ArrayList<ProductOptionValueBean> mData;
    private View mItemView;
    private int mSelectedPos=0;

    public RestaurantProductOptionValueViewHolder(View itemView, RestaurantProductOptionValueAdapter adapter) {
        super(itemView);
        mItemView = itemView;
        ctx = itemView.getContext();
        mAdapter = adapter;
        ButterKnife.bind(this, itemView);
        mData = adapter.getData();
        // Scans from 0 upward, so when several values are checked the last one wins. Flags
        // "0","1","1" give 2, and with none checked the index stays 0.
        for (int i=0;i<mData.size();i++){
            if ("1".equals(mData.get(i).getChecked())) {
                mSelectedPos = i;
            }
        }
    }

    @Override
    public void updateData(ProductOptionValueBean bean, int position) {
        mItemView.setTag(bean);
        mTvName.setText(bean.getName_zh_cn());
        // The amount is placed into the price format string resource, and MoneyUtils then formats
        // the result for display.
        String price_fmt = ctx.getResources().getString(R.string.browse_details_menu_item_price);
        String price = StringUtils.format(price_fmt, bean.getAmount());
        mTvPrice.setText(MoneyUtils.getMoneyStr(price));
        // Both states are set because a recycled holder keeps the previous row's box state. Any
        // flag other than "1", including null, unticks it.
        if ("1".equals(bean.getChecked())){
            mCheckBox.setChecked(true);
        }else{
            mCheckBox.setChecked(false);
        }

        if ("1".equals(bean.getChecked())) {
            mSelectedPos = position;
        }
    }

    @Override
    public void onViewRecycled() {

    }

}
