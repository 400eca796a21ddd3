/*
 * Binds one ordered product per list row: image, localised name, quantity, selected options and a
 * computed total price. getOptions turns each option with a non-zero quantity into an
 * OrderDetailProductValueData. As a side effect it appends that option's name and a comma to the
 * shared stringBuilder, which convert resets before each row. Tapping the option text or the arrow
 * opens a SpecsDialog with those entries as JSON; this needs an AppCompatActivity context.
 * updateData derives the row total from base price, promotion price, special-number limit and
 * option prices.
 */
package com.obnorel.client_android.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.obnorel.client_android.new_submitorder.dialog.SpecsDialog;
import com.obnorel.client_android.new_submitorder.widget.TextViewWithoutPaddings;
import com.obnorel.client_android.request.bean.OrderDetailProductValueData;
import com.obnorel.client_android.response.bean.OrderDetailProductResponse;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class NewOrderDetailgoodAdapter extends BaseQuickAdapter<OrderDetailProductResponse, BaseViewHolder> {

    private int rest_id = -1;
    private AppCompatActivity activity;

    public NewOrderDetailgoodAdapter(int layoutResId, List<OrderDetailProductResponse> data, Context mContext) {
        super(layoutResId, data);
        // Any other kind of context leaves activity null, and showSpec then returns without
        // showing anything.
        if (mContext instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) mContext;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderDetailProductResponse item) {
        // Must be reset before getOptions runs, since getOptions only appends; otherwise names
        // from earlier rows would appear in this one.
        stringBuilder = new StringBuilder();


        final List<OrderDetailProductResponse.OptionsBean> product_option = item.getOptions();
        if (product_option != null && product_option.size() != 0) {
            options = getOptions(product_option);
        }


        ImageView imageView = helper.getView(R.id.item_head_image);

        TextView price = helper.getView(R.id.food_price_now);
        TextViewWithoutPaddings mfuhao = helper.getView(R.id.money_fu);
        // The currency sign is rebuilt from the view's own current text through MoneyUtils on
        // every bind.
        mfuhao.setMyText(MoneyUtils.getMoneyStr(mfuhao.getText().toString()));
        TextViewWithoutPaddings delPrice = helper.getView(R.id.old_food_price);
        GlideImgManager.glideLoader(item.getImage(), imageView);

        helper.setText(R.id.food_name, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
        if (stringBuilder.length() > 0) {
            helper.setVisible(R.id.more_food_specs_iv, true);
            // Drops the trailing comma getOptions leaves: "Large,Spicy," becomes "Large,Spicy".
            helper.setText(R.id.food_specs, stringBuilder.substring(0, stringBuilder.length() - 1));
        } else {
            helper.setVisible(R.id.more_food_specs_iv, false);
        }
        helper.setText(R.id.food_num, "x" + item.getQuantity());

        updateData(item, price, delPrice, mfuhao);
        TextView food_specs_tv = helper.getView(R.id.food_specs);
        ImageView more_food_specs_iv = helper.getView(R.id.more_food_specs_iv);
        food_specs_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product_option != null && product_option.size() != 0) {
                    // Entries are rebuilt from the row's own options at click time, so the dialog
                    // reflects this item even though options is a shared field.
                    showSpec(getOptions(product_option));
                }
            }
        });
        more_food_specs_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product_option != null && product_option.size() != 0) {
                    options = getOptions(product_option);
                    showSpec(getOptions(product_option));
                }
            }
        });
    }

    private void showSpec(ArrayList<OrderDetailProductValueData> orderDetailProductValueData) {
        if (this.activity == null) {
            return;
        }
        // The tag lookup keeps a second tap from stacking another dialog while one is already
        // attached as "spec_dialog".
        if (activity.getSupportFragmentManager().findFragmentByTag("spec_dialog") == null) {

            SpecsDialog specDialog = new SpecsDialog();

            Bundle data = new Bundle();
            // The dialog gets the entries only as a JSON string under "specs_bean_list".
            data.putString("specs_bean_list", new Gson().toJson(orderDetailProductValueData));
            specDialog.setArguments(data);
            specDialog.show(activity.getSupportFragmentManager(), "spec_dialog");
        }
    }

    ArrayList<OrderDetailProductValueData> options;

    private ArrayList<OrderDetailProductValueData> getOptions(List<OrderDetailProductResponse.OptionsBean> options2) {
        ArrayList<OrderDetailProductValueData> options = new ArrayList<OrderDetailProductValueData>();
        for (OrderDetailProductResponse.OptionsBean optionsBean : options2) {
            // Options with quantity 0 are left out of both the dialog list and the visible spec
            // text, and names always use the zh_cn variant.
            if (optionsBean.getQuantity() != 0) {
                OrderDetailProductValueData orderDetailProductValueData = new OrderDetailProductValueData();
                orderDetailProductValueData.setAmount(optionsBean.getTotal_price());
                orderDetailProductValueData.setValueName(optionsBean.getName_zh_cn());
                stringBuilder.append(optionsBean.getName_zh_cn()).append(",");
                orderDetailProductValueData.setQuantity(optionsBean.getQuantity());
                options.add(orderDetailProductValueData);
            }
        }
        return options;
    }

    StringBuilder stringBuilder;

    /**
     * 更新UI
     */
    public void updateData(OrderDetailProductResponse item, TextView price, TextViewWithoutPaddings delPrice, TextView mfuhao) {
        // 规格的单价合计
        double optionPrices = 0;


        // optionPrices is the per-unit add-on: the sum over all options of total_price times
        // quantity, with 0 passed to convertToDouble as the fallback for text it cannot convert.
        // Options with quantity 0 add nothing.
        if (item.getOptions() != null) {
            for (OrderDetailProductResponse.OptionsBean valueData : item.getOptions()) {
                double p_price = StringUtils.convertToDouble(valueData.getTotal_price(), 0);
                optionPrices += BigDecimalUtils.mul(p_price, valueData.getQuantity(), 2);
            }
        }
        double prices;
        if (item.getPromotion_on() == 1) {//打折
            // The split applies only when special_number is positive and quantity exceeds it. With
            // price 10, promotion_price 8, optionPrices 1, quantity 5 and special_number 2, this
            // gives 11×2 + 9×3 = 49. Otherwise every unit is charged at price plus optionPrices.
            if (item.getQuantity() > item.getSpecial_number() && item.getSpecial_number() > 0) {//超出特价数量
                prices = BigDecimalUtils.add(0.0, BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPrice(), 0.0) + optionPrices, item.getSpecial_number(), 2));
                prices = BigDecimalUtils.add(prices, BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPromotion_price(), 0.0) + optionPrices, item.getQuantity() - item.getSpecial_number(), 2));
            } else {
                prices = BigDecimalUtils.add(0.0, BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPrice(), 0.0) + optionPrices, item.getQuantity(), 2));
            }
        } else {
            prices = BigDecimalUtils.add(0.0, BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPrice(), 0.0) + optionPrices, item.getQuantity(), 2));
        }
        // Shown with two decimal places, for example 49.0 as "49.00".
        price.setText(String.valueOf(StringUtils.doubleToString(prices, 2)));


        if (item.getPromotion_on() == 1) {
            price.setTextColor(mContext.getResources().getColor(R.color.F33D3D));
            mfuhao.setTextColor(mContext.getResources().getColor(R.color.F33D3D));

            // The second price is promotion_price times quantity alone, without option prices,
            // formatted into the browse_details_menu_item_price string.
            if (!TextUtils.isEmpty(item.getPromotion_price())) {
                delPrice.setVisibility(View.VISIBLE);
                delPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price), BigDecimalUtils.mul(Double.valueOf(item.getPromotion_price()), item.getQuantity()))));
                delPrice.setDrawDel(true);
            } else {
                delPrice.setText("");
                delPrice.setVisibility(View.GONE);
            }
        } else {
            // Without a promotion both price texts use the neutral colour, and the second price is
            // cleared and hidden so a recycled row shows nothing left over.
            price.setTextColor(mContext.getResources().getColor(R.color.C333333));
            mfuhao.setTextColor(mContext.getResources().getColor(R.color.C333333));
            delPrice.setText("");
            delPrice.setVisibility(View.GONE);
        }
    }


}
