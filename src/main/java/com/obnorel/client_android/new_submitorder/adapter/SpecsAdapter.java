/*
 * Binds one spec value per row of the spec dialog list, showing its name, an add icon, an optional
 * count and a price. Rows with a positive amount show the total for the chosen quantity, or the
 * unit amount when none is chosen.
 */
package com.obnorel.client_android.new_submitorder.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.request.bean.OrderDetailProductValueData;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.List;

import studio.sytator.obnorel.R;

public class SpecsAdapter extends BaseQuickAdapter<OrderDetailProductValueData,BaseViewHolder> {

    public SpecsAdapter(int layoutResId, List<OrderDetailProductValueData> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailProductValueData item) {
        ImageView add_img = helper.getView(R.id.add_img);
        // An amount that is zero, negative or unparsable (converted to 0) hides the add icon but
        // keeps its space, and clears the price text and count.
        if (StringUtils.convertToDouble(item.getAmount(),0)<=0){
            add_img.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.specs_num, false);
            helper.setText(R.id.specs_money, "");
        }else{
            add_img.setVisibility(View.VISIBLE);
            // A positive quantity shows "x" plus the count and amount × quantity; for example
            // amount 1.5 and quantity 2 format 3.0. Otherwise the count is hidden and the unit
            // amount string is formatted as is.
            if (item.getQuantity()>0){
                helper.setVisible(R.id.specs_num, true);
                helper.setText(R.id.specs_num,"x"+item.getQuantity());
                helper.setText(R.id.specs_money,MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price),
                        BigDecimalUtils.mul(Double.valueOf(item.getAmount()),item.getQuantity()))));
            }else{
                helper.setVisible(R.id.specs_num, false);
                helper.setText(R.id.specs_money,MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price),
                        item.getAmount())));
            }
        }
        // The name is set on every row, whatever the amount.
        helper.setText(R.id.spe_name_tv,item.getValueName());
    }
}
