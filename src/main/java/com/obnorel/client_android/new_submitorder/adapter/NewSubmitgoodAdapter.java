/*
 * Binds order items for submission. For each item it fills in the restaurant name header, image,
 * localized name, a comma-separated summary of its chosen options, quantity, and a price worked
 * out in updateData from the base or promotion price plus checked option amounts. Tapping the
 * option text or its arrow opens a SpecsDialog with the options as JSON. convert shares the fields
 * rest_id, options and stringBuilder with doshowName and getOptions, so convert must set rest_id
 * and create a new stringBuilder before calling them, which it does at its start.
 */
package com.obnorel.client_android.new_submitorder.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.new_submitorder.dialog.SpecsDialog;
import com.obnorel.client_android.new_submitorder.widget.TextViewWithoutPaddings;
import com.obnorel.client_android.request.bean.OrderDetailProductValueData;
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Order items of several restaurants in one list. A restaurant name row appears above an item only
 * when its restaurant differs from the item above it, so each restaurant's items must be adjacent.
 */
public class NewSubmitgoodAdapter extends BaseQuickAdapter<OrderSubmitRestRequest.DataBean, BaseViewHolder> {

    /**
     * During convert this holds the restaurant id of the item above, or -1 for the first item.
     */
    private int rest_id = -1;
    private NewSubmitOrderActivity activity;
    /**
     * Searched only to turn an item's int restaurant id into a display name. Ids are compared as
     * strings.
     */
    List<OrderSubmitRestRequest> request_datas;

    public NewSubmitgoodAdapter(int layoutResId, List<OrderSubmitRestRequest.DataBean> data,NewSubmitOrderActivity activity,List<OrderSubmitRestRequest> request_datas) {
        super(layoutResId, data);
        this.activity = activity;
        this.request_datas = request_datas;
    }

    /**
     * Returns null, meaning no header, when rest equals rest_id. convert sets rest_id to the
     * restaurant of the item above before each call.
     */
    private String doshowName(int rest){

        if (rest_id == rest){
            return null;
        }

        // The first entry with a matching id wins. If there is no match, null is returned and no
        // header is shown.
        for (int i = 0; i < request_datas.size(); i++) {
            if (request_datas.get(i).getRestaurant_id().equals(String.valueOf(rest))){
                rest_id = rest;
                return request_datas.get(i).getRestauran_nameByLanguage();
            }
        }

        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSubmitRestRequest.DataBean item) {

        //是否显示点餐餐厅名称
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Subtracting the header count turns the layout position into a data index. For example,
        // with one header view, layout position 1 gives pos 0 and rest_id -1, so the header shows.
        // Layout position 2 gives pos 1 and compares with item 0's restaurant.
        rest_id = (pos > 0 && pos <= getData().size()) ? getData().get(pos - 1).getRestaurant_id() : -1;
        String rest_name = doshowName(item.getRestaurant_id());

        // Both null and "" hide the header.
        boolean is_show = !TextUtils.isEmpty(rest_name);

        if (is_show){
            helper.setText(R.id.restaurant_name, rest_name);
        }

        // setGone's flag is the visibility: true shows the view and false makes it GONE.
        helper.setGone(R.id.restaurant_name, is_show);
        helper.setGone(R.id.view_top, is_show);

        //商品可选项
        stringBuilder=new StringBuilder();

        List<OrderSubmitRestRequest.DataBean.OptionsBean> product_option = item.getProduct_option();
        // getOptions appends each chosen option name plus a comma to stringBuilder as a side
        // effect. Items without options leave it empty.
        if(product_option != null &&  product_option.size() != 0){
            options = getOptions(product_option);
        }

        ImageView iv_item = helper.getView(R.id.item_head_image);

        TextView tv_now_price = helper.getView(R.id.food_price_now);
        TextViewWithoutPaddings fu_tv = helper.getView(R.id.money_fu);
        fu_tv.setMyText(MoneyUtils.getMoneyStr(fu_tv.getText().toString()));
        TextViewWithoutPaddings tv_old_price = helper.getView(R.id.old_food_price);

        GlideImgManager.glideLoader(item.getImage(), iv_item);
        helper.setText(R.id.food_name, LanguageUtil.getZhEn(item.getName_zh_cn(),item.getName_en(),item.getName_de()));
        // The builder is non-empty only if some option value has a non-zero quantity. For example,
        // values A (quantity 1), B (0) and C (2) build "A,C,".
        if (stringBuilder.length() > 0) {

            helper.setVisible(R.id.more_food_specs_iv, true);
            // Drops the trailing comma, so "A,C," is shown as "A,C".
            helper.setText(R.id.food_specs, stringBuilder.substring(0, stringBuilder.length() - 1));
        } else {
            helper.setVisible(R.id.more_food_specs_iv, false);
        }
        helper.setText(R.id.food_num, "x" + item.getQuantity());

        updateData(item, tv_now_price, tv_old_price,fu_tv);

        /**
         * 商品参数框
         */
        TextView specs =  helper.getView(R.id.food_specs);
        ImageView more = (ImageView) helper.getView(R.id.more_food_specs_iv);

        // Both listeners rebuild the option list from the product_option captured at bind.
        // getOptions also appends to the shared stringBuilder, which the next convert replaces.
        specs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(product_option != null && product_option.size() !=0){
                    showSpec( getOptions(product_option));
                }
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(product_option != null && product_option.size() !=0){
                    options = getOptions(product_option);
                    showSpec( getOptions(product_option));
                }
            }
        });
    }

    ArrayList<OrderDetailProductValueData> options;
    StringBuilder stringBuilder;

    /**
     * 展示商品可选
     *
     * @param options_bean
     */
    private void showSpec(ArrayList<OrderDetailProductValueData> options_bean) {
        // Looking up the "spec_dialog" tag stops a second dialog from opening while one is already
        // showing.
        if (activity.getSupportFragmentManager().findFragmentByTag("spec_dialog") == null) {
            SpecsDialog specsDialog = new SpecsDialog();
            Bundle args = new Bundle();
            // The options reach the dialog as a JSON string under "specs_bean_list".
            args.putString("specs_bean_list", new Gson().toJson(options_bean));
            specsDialog.setArguments(args);
            specsDialog.show(activity.getSupportFragmentManager(), "spec_dialog");
        }
    }

    /**
     * Flattens every option value with a non-zero quantity into OrderDetailProductValueData,
     * always using the zh_cn name. stringBuilder must already exist, and each
     * optionsBean.getValue() must be non-null, because this loop does not check it as updateData
     * does.
     */
    private ArrayList<OrderDetailProductValueData>  getOptions(List<OrderSubmitRestRequest.DataBean.OptionsBean> product_option) {
        ArrayList<OrderDetailProductValueData> options_bean = new ArrayList<>();
        for (OrderSubmitRestRequest.DataBean.OptionsBean optionsBean : product_option) {
            for (int i = 0; i < optionsBean.getValue().size(); i++) {
                OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean = optionsBean.getValue().get(i);
                if (valueBean.getQuantity() != 0) {
                    OrderDetailProductValueData optionsBean1 = new OrderDetailProductValueData();
                    optionsBean1.setAmount(valueBean.getAmount());
                    optionsBean1.setValueName(valueBean.getName_zh_cn());
                    stringBuilder.append(valueBean.getName_zh_cn()+ ",");
                    optionsBean1.setQuantity(valueBean.getQuantity());
                    options_bean.add(optionsBean1);
                }
            }
        }
        return options_bean;
    }

    /**
     * Sets the current price text and colour and the struck-out price for one item. Each checked
     * option adds amount × quantity, rounded to 2 places, to the unit price.
     */
    public void updateData(OrderSubmitRestRequest.DataBean bean, TextView price_now, TextViewWithoutPaddings price_orgin,TextView fu_tv) {
        double product_option_add = 0;

        if (bean.getProduct_option() != null) {
            for (OrderSubmitRestRequest.DataBean.OptionsBean product_option : bean.getProduct_option()) {
                if(product_option.getValue() != null){
                    for (OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean: product_option.getValue()) {
                        // Only values whose checked flag is "1" count, and getChecked() must not
                        // be null. For example, amount "1.5" with quantity 2 adds 3.0.
                        if(valueBean.getChecked().equals("1")){
                            product_option_add += BigDecimalUtils.mul(StringUtils.convertToDouble(valueBean.getAmount(),0.0),valueBean.getQuantity(),2);
                        }
                    }
                }
            }
        }
        //有促销
        if (bean.getPromotion_on().equals("1")) {

            // convertToDouble turns unparseable or empty prices into 0.0 instead of failing.
            double food_price_special = StringUtils.convertToDouble(bean.getPromotion_price(),0.0) + product_option_add;

            double food_price_ordinary = StringUtils.convertToDouble(bean.getPrice(),0.0) + product_option_add;

            int food_count = bean.getQuantity();

            int specials_count_num = bean.getSpecial_number();

            double priceAll_new = 0;
            // The full quantity at the ordinary unit price. It is shown whenever the limited split
            // below does not apply.
            double priceAll_zero = BigDecimalUtils.add(priceAll_new,BigDecimalUtils.mul(food_price_ordinary,food_count,2));
            //限量促销
            if (food_count > specials_count_num && specials_count_num > 0) {
                //普通价格
                priceAll_new =  BigDecimalUtils.add(priceAll_new,BigDecimalUtils.mul(food_price_ordinary,specials_count_num,2));
                //促销价格
                priceAll_new = BigDecimalUtils.add(priceAll_new,BigDecimalUtils.mul(food_price_special,(food_count - specials_count_num),2));
                // Charges special_number units at the ordinary price and the rest at the promotion
                // price. For example, ordinary 10, promotion 8, quantity 5 and special_number 2
                // give 10×2 + 8×3 = 44.0.
                price_now.setText(String.valueOf(priceAll_new));
            }  else {
                // Reached when quantity ≤ special_number or special_number ≤ 0. For example,
                // quantity 2 with special_number 2 shows 2 × ordinary.
                price_now.setText(String.valueOf(priceAll_zero));
            }

            price_now.setTextColor(mContext.getResources().getColor(R.color.F33D3D));

            fu_tv.setTextColor(mContext.getResources().getColor(R.color.F33D3D));

            // The struck-out amount is promotion_price × quantity without option add-ons.
            // Double.valueOf throws NumberFormatException on non-numeric text here, unlike
            // convertToDouble.
            if (!TextUtils.isEmpty(bean.getPromotion_price())) {
                price_orgin.setVisibility(View.VISIBLE);
                price_orgin.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price), BigDecimalUtils.mul(Double.valueOf(bean.getPromotion_price()), bean.getQuantity()))));
                
                price_orgin.setDrawDel(true);
            } else {
                price_orgin.setText("");
                price_orgin.setVisibility(View.GONE);
            }
        } else {

            // Without a promotion the text is dark and the second price is cleared and hidden, so
            // a recycled promotion row shows nothing stale.
            price_now.setTextColor(mContext.getResources().getColor(R.color.C333333));

            fu_tv.setTextColor(mContext.getResources().getColor(R.color.C333333));

            price_orgin.setText("");
            price_orgin.setVisibility(View.GONE);
            double food_price = StringUtils.convertToDouble(bean.getPrice(),0.0) + product_option_add;
            // (price + options) × quantity rounded to 2 places. For example, 12.5 plus 3.0 with
            // quantity 2 shows "31.0", since String.valueOf prints the double as is.
            price_now.setText(String.valueOf(BigDecimalUtils.add(0.0, BigDecimalUtils.mul(food_price,bean.getQuantity(),2))));
        }
    }
}
