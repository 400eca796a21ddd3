/*
 * Shows one option value of an ordered product as a list row: its name, and a price only when the
 * value has a positive amount. That price is the amount times the row's quantity when the quantity
 * is positive, else the raw amount, filled into the shared price string resource and passed
 * through MoneyUtils; the views are bound by ButterKnife in the constructor.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.request.bean.OrderDetailProductValueData;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

public class OrderDetailProductValueViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<OrderDetailProductValueData> {

    @BindView(R.id.tv_order_item_product_value_price)
    TextView        mPrice;
    @BindView(R.id.tv_order_item_product_value_name)
    TextView        mValueName;
    @BindView(R.id.add_img)
    ImageView add_img;
    private View mItemView;
    private final Context mContext;

    public OrderDetailProductValueViewHolder(View itemView) {
        super(itemView);

        this.mItemView = itemView;
        mContext = mItemView.getContext();
        ButterKnife.bind(this, mItemView);
    }

    @Override
    public void updateData(OrderDetailProductValueData item, int position) {
        // Amounts that convert to 0 or less hide the add icon with INVISIBLE, so the row keeps its
        // width, and blank the price text so a reused holder shows no older price.
        if (StringUtils.convertToDouble(item.getAmount(),0.0) <=0.0){
            add_img.setVisibility(View.INVISIBLE);
            mPrice.setText("");
        }else {
            add_img.setVisibility(View.VISIBLE);
            if (item.getQuantity() >0){
                // Example: amount "1.5" and quantity 3 give 4.5 in the price template;
                // Double.valueOf parses the same amount string that passed the check above.
                mPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price),
                        BigDecimalUtils.mul(Double.valueOf(item.getAmount()),item.getQuantity()))));
            }else {
                mPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price), item.getAmount())));
            }

        }
        mValueName.setText(item.getValueName());
    }

    @Override
    public void onViewRecycled() {

    }


}
