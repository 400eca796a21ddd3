/*
 * Renders one ordered product: its localized name, a total price computed from unit price,
 * quantity and an optional promotion, a struck-through second price, the "× quantity" text, and a
 * nested vertical list of selected option values. updateData rebuilds amountValue from the
 * product's options and hands it to an OrderDetailProductValueAdapter that the nested RecyclerView
 * keeps across binds. Because the holder is reused, each branch sets visibility, text and color
 * explicitly.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.OrderDetailProductValueAdapter;
import com.obnorel.client_android.request.bean.OrderDetailProductValueData;
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class OrderDetailProductViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<OrderSubmitRestRequest.DataBean> {

    @BindView(R.id.tv_order_item_product_value)
    RecyclerView mRecycler;
    @BindView(R.id.tv_order_item_product_name)
    CTextView     mProName;
    @BindView(R.id.tv_order_item_product_price)
    TextView        mProPrice;
    @BindView(R.id.tv_order_item_product_option)
    CTextView mProOption;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    private View mItemView;
    private Context                          mContext;
    /**
     * Shared across binds: cleared and refilled in updateData, then given to the nested adapter.
     */
    private ArrayList<OrderDetailProductValueData> amountValue;

    public OrderDetailProductViewHolder(View itemView) {
        super(itemView);
        this.mItemView = itemView;
        mContext = mItemView.getContext();
        amountValue = new ArrayList<>();
        ButterKnife.bind(this, mItemView);
        mRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.requestFocus();
    }

    @Override
    public void updateData(OrderSubmitRestRequest.DataBean item, int position) {
        mProName.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(),item.getName_de()));

        // With the promotion flag equal to "1" and 0 < special_number < quantity, the first
        // special_number units cost price and the rest cost promotion_price; otherwise every unit
        // costs price. Example: price 10, promotion_price 8, special_number 2, quantity 5 gives
        // 10×2 + 8×3 = 44. allprice is still 0 where it is added inside the multiplications.
        double allprice = 0;
        if (item.getPromotion_on().equals("1")){
            if (item.getQuantity() > item.getSpecial_number() && item.getSpecial_number() > 0){
                allprice = BigDecimalUtils.add(allprice,(BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPrice(), 0.0) + 0.0, item.getSpecial_number(), 2)));
                allprice = BigDecimalUtils.add(allprice,(BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPromotion_price(), 0.0) + 0.0, item.getQuantity()-item.getSpecial_number(), 2)));
            }else {
                allprice = BigDecimalUtils.add(allprice,(BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPrice(), 0.0) + allprice, item.getQuantity(), 2)));
            }
        }else {
            allprice = BigDecimalUtils.add(allprice,(BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPrice(), 0.0) + allprice, item.getQuantity(), 2)));
        }

        // String.valueOf turns the double into text before formatting, so 44 enters the template
        // as "44.0".
        mProPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price), String.valueOf(allprice))));

        // Promoted products show the total in red and, when promotion_price is set, a second price
        // of promotion_price times quantity (8 × 5 = 40 in the example above).
        if (item.getPromotion_on().equals("1")){
            mProPrice.setTextColor(mContext.getResources().getColor(R.color.red));
            if (!TextUtils.isEmpty(item.getPromotion_price())){
                tv_old_price.setVisibility(View.VISIBLE);
                tv_old_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price),BigDecimalUtils.mul(Double.valueOf(item.getPromotion_price()),item.getQuantity()))));
                // ORing STRIKE_THRU_TEXT_FLAG into the existing paint flags adds the line and
                // keeps the other flags.
                tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_old_price.getPaint().setAntiAlias(true);
            } else {
                // Clearing and hiding the second price here and in the non-promotion branch stops
                // a recycled holder from keeping an earlier product's value.
                tv_old_price.setText("");
                tv_old_price.setVisibility(View.GONE);
            }

        }else {
            mProPrice.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            tv_old_price.setText("");
            tv_old_price.setVisibility(View.GONE);
        }

        // Without options only the quantity text is set and the nested list is hidden before
        // returning.
        if (ListUtils.isEmpty(item.getProduct_option())) {
            mProOption.setText("\u00d7 " + String.valueOf(item.getQuantity()));
            mRecycler.setVisibility(View.GONE);
            return;
        }
        mProOption.setText("\u00d7 " + String.valueOf(item.getQuantity()));
        // 规格选项
        amountValue.clear();
        for (int i =0;i<item.getProduct_option().size();i++){
            OrderSubmitRestRequest.DataBean.OptionsBean optionsBean = item.getProduct_option().get(i);
            for (int j =0;j<optionsBean.getValue().size();j++){
                OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean optionValuesBean = optionsBean.getValue().get(j);
                // Only values with a nonzero quantity become rows; each row takes the product's
                // quantity, not the value's, and the zh_cn name, so amount 1.5 on a product of
                // quantity 3 shows 4.5.
                if (optionValuesBean.getQuantity() != 0) {
                    OrderDetailProductValueData orderDetailProductValueData = new OrderDetailProductValueData();
                    orderDetailProductValueData.setAmount(optionValuesBean.getAmount());
                    orderDetailProductValueData.setValueName(optionValuesBean.getName_zh_cn());
                    orderDetailProductValueData.setQuantity(item.getQuantity());
                    amountValue.add(orderDetailProductValueData);
                }
            }
        }

        if (ListUtils.isEmpty(amountValue)){
            mRecycler.setVisibility(View.GONE);
        }else {
            mRecycler.setVisibility(View.VISIBLE);
            // The adapter is created on the first bind that has rows and reused later; the cast
            // expects any adapter set here to be an OrderDetailProductValueAdapter.
            OrderDetailProductValueAdapter oldAdapter = (OrderDetailProductValueAdapter)mRecycler.getAdapter();
            if (oldAdapter == null) {
                OrderDetailProductValueAdapter adapter = new OrderDetailProductValueAdapter(mRecycler.getContext());
                mRecycler.setAdapter(adapter);
                adapter.updateData(amountValue);
            } else {
                oldAdapter.updateData(amountValue);
            }
        }
    }

    @Override
    public void onViewRecycled() {

    }
}
