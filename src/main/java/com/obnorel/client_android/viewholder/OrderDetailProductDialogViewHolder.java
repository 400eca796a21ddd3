/*
 * Shows one ordered product in a dialog list: its name, a "× quantity" line, the line total and a
 * nested vertical list of the product's chosen options with their prices. updateData works out the
 * total from price, promotion price, quantity and special number. It then rebuilds the holder's
 * reusable option list and hands it to a nested OrderDetailProductValueAdapter, which is created
 * on the first bind and reused afterwards.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.OrderDetailProductValueAdapter;
import com.obnorel.client_android.request.bean.OrderDetailProductValueData;
import com.obnorel.client_android.response.bean.OrderDetailProductResponse;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class OrderDetailProductDialogViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<OrderDetailProductResponse> {
    @BindView(R.id.tv_order_item_product_name)
    CTextView mProName;
    @BindView(R.id.tv_order_item_product_option)
    CTextView mProOption;
    @BindView(R.id.tv_order_item_product_price)
    TextView mProPrice;
    @BindView(R.id.tv_order_item_product_value)
    RecyclerView mRecycler;
    private View mItemView;
    private Context mContext;
    /**
     * Reused across binds: it is cleared and refilled each time the product has options, and the
     * same instance is handed to the nested adapter.
     */
    private ArrayList<OrderDetailProductValueData> amountValue;

    public OrderDetailProductDialogViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mContext = itemView.getContext();
        amountValue = new ArrayList<>();
        ButterKnife.bind(this, mItemView);
        // The nested list is set up once per holder, with a fixed size and a vertical
        // LinearLayoutManager.
        mRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.requestFocus();
    }


    @Override
    public void updateData(OrderDetailProductResponse data, int position) {
        mProName.setText(data.getName_zh_cn());
        double priceSum = 0.0;
        // When a promotion price exists and quantity exceeds a positive special number, the first
        // special-number units cost the regular price and the rest cost the promotion price;
        // otherwise every unit costs the regular price. Example: price "10", promotion "8",
        // quantity 5 and special 2 give 10 × 2 + 8 × 3 = 44.0, while quantity 2 and special 2 give
        // 10 × 2 = 20.0.
        if (!TextUtils.isEmpty(data.getPromotion_price())) {
            if (data.getQuantity() > data.getSpecial_number() && data.getSpecial_number() > 0) {
                // Price strings are parsed with 0.0 as the fallback argument and multiplied with a
                // scale argument of 2.
                priceSum = BigDecimalUtils.add(priceSum, BigDecimalUtils.mul(StringUtils.convertToDouble(data.getPrice(), 0.0) + (0d), data.getSpecial_number(), 2));
                priceSum = BigDecimalUtils.add(priceSum, BigDecimalUtils.mul(StringUtils.convertToDouble(data.getPromotion_price(), 0.0) + (0d), data.getQuantity() - data.getSpecial_number(), 2));
            } else {
                priceSum = BigDecimalUtils.add(priceSum, BigDecimalUtils.mul(StringUtils.convertToDouble(data.getPrice(), 0.0) + (0d), data.getQuantity(), 2));
            }
        } else {
            priceSum = BigDecimalUtils.add(priceSum, BigDecimalUtils.mul(StringUtils.convertToDouble(data.getPrice(), 0.0) + (0d), data.getQuantity(), 2));
        }
        // String.valueOf prints the double as it is, so 44.0 reaches the price format as "44.0"
        // before MoneyUtils formats it.
        mProPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price), String.valueOf(priceSum))));
        mProOption.setText("× " + String.valueOf(data.getQuantity()));
        if (ListUtils.isEmpty(data.getOptions())) {
            mRecycler.setVisibility(View.GONE);
        } else {
            // Clearing drops the previous bind's options, so a recycled holder does not show
            // another product's values.
            if (!ListUtils.isEmpty(amountValue)) {
                amountValue.clear();
            }
            for (int i = 0; i < data.getOptions().size(); i++) {
                OrderDetailProductResponse.OptionsBean optionsBean = data.getOptions().get(i);
                // An option is listed only when its total price parses to zero or more and its
                // quantity is not zero.
                if (0.0 <= StringUtils.convertToDouble(optionsBean.getTotal_price(), 0.0) && optionsBean.getQuantity() != 0) {
                    OrderDetailProductValueData orderDetailProductValueData = new OrderDetailProductValueData();
                    orderDetailProductValueData.setAmount(optionsBean.getTotal_price());
                    orderDetailProductValueData.setValueName(optionsBean.getName_zh_cn());
                    amountValue.add(orderDetailProductValueData);
                }
            }
            // The filter can remove every option, and in that case the list is hidden just as when
            // there are no options.
            if (ListUtils.isEmpty(amountValue)) {
                mRecycler.setVisibility(View.GONE);
            } else {
                mRecycler.setVisibility(View.VISIBLE);
                OrderDetailProductValueAdapter adapter = (OrderDetailProductValueAdapter) mRecycler.getAdapter();
                if (adapter == null) {
                    adapter = new OrderDetailProductValueAdapter(mRecycler.getContext());
                    mRecycler.setAdapter(adapter);
                    adapter.updateData(amountValue);
                } else {
                    adapter.updateData(amountValue);
                }
            }
        }
    }

    @Override
    public void onViewRecycled() {

    }
}
