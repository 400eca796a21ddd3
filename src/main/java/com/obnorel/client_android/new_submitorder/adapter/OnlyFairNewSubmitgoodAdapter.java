/*
 * Binds each product row of the order-submit list and groups consecutive rows by their label sale
 * status. convert loads the previous row's status so doshowName(String) can tell whether this row
 * starts a new run, and only such rows show the header block with restaurant name and tips from
 * request_datas. Every row's delivery time text comes from timeMap under key "1" or "2". convert
 * also builds a comma-joined spec summary through getOptions, computes the row total with
 * promotion pricing in updateData, and opens a SpecsDialog when the spec text or arrow is tapped.
 * setTimeMap merges new times and rebinds all rows.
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
import com.obnorel.client_android.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

public class OnlyFairNewSubmitgoodAdapter extends BaseQuickAdapter<OrderSubmitRestRequest.DataBean, BaseViewHolder> {
    /**
     * activity supplies the fragment manager for the spec dialog, and request_datas supplies the
     * header texts looked up by doshowName(boolean).
     */
    public OnlyFairNewSubmitgoodAdapter(int layoutResId, List<OrderSubmitRestRequest.DataBean> data
    , NewSubmitOrderActivity activity, List<OrderSubmitRestRequest> request_datas) {
        super(layoutResId, data);
        this.activity = activity;
        this.request_datas = request_datas;
    }

    /**
     * Spec summary for the row being bound: convert replaces it before each row, and getOptions
     * appends each included value name plus a comma to whichever builder is current at the time.
     */
    StringBuilder stringBuilder;
    private OnClickDeliveryTimeView onClickDeliveryTimeView;
    public void setOnClickDeliveryTimeView(OnClickDeliveryTimeView onClickDeliveryTimeView) {
        this.onClickDeliveryTimeView = onClickDeliveryTimeView;
    }

    public interface OnClickDeliveryTimeView{
        void onClickDeliveryTime(String time);
    }

    ArrayList<OrderDetailProductValueData> options;



    private NewSubmitOrderActivity activity;
    /**
     * Status to compare against: convert sets it from the previous row before calling
     * doshowName(String), which overwrites it with the current status when the two differ.
     */
    private String now_label_sale_status;
    /**
     * Returns a header flag only when the status differs from the previously bound row, so only
     * the first row of each run of equal statuses gets one: "notneed" for "1", "need" for anything
     * else, null for repeats. convert sets the previous row's status first, and sn must be non-null.
     */
    private String doshowName(String sn){
        if(sn.equals(now_label_sale_status)){
            return null;
        }
        now_label_sale_status = sn;
        if("1".equals(sn)){
            return "notneed";
        }else{
            return "need";
        }
    }
    /**
     * Tips text and restaurant name for one group header; both are empty strings when no request
     * matches.
     */
    class TimeTipsBean{
        public TimeTipsBean(String tips, String name) {
            this.tips = tips;
            this.name = name;
        }
        public String tips;
        public String name;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * Per-restaurant requests, scanned in order by doshowName(boolean), which takes the first one
     * whose status fits the group.
     */
    List<OrderSubmitRestRequest> request_datas;
    /**
     * For a status "1" group (isreplace true) picks the first request whose status is not "2",
     * otherwise the first whose status is "2"; with no match or an empty list both fields are
     * empty strings.
     */
    private TimeTipsBean doshowName(boolean isreplace){
        // 是替换的

        for (int i = 0; i < request_datas.size(); i++) {
            OrderSubmitRestRequest bean = request_datas.get(i);
            if (isreplace) {
                if(!"2".equals(bean.getLabel_sale_status())){
                    return new TimeTipsBean(bean.getTitleByLanguage(),bean.getRestauran_nameByLanguage());
                }
            }else{
                if("2".equals(bean.getLabel_sale_status())){
                    return new TimeTipsBean(bean.getTitleByLanguage(),bean.getRestauran_nameByLanguage());
                }
            }
        }
        return new TimeTipsBean("","");
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSubmitRestRequest.DataBean item) {

        // Layout position also counts header views, so they are subtracted to get the index into
        // getData().
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        // The previous status is loaded only for pos 1..size, so the first row compares against
        // null and always starts a group. Example: statuses 1, 1, 2 give "notneed", null, "need".
        now_label_sale_status = pos > 0 && pos <= getData().size() ? getData().get(pos - 1).getLabel_sale_status() : null;
        String name = doshowName(item.getLabel_sale_status());

        // True only for the first row of a status "1" group, whose time uses key "1"; every other
        // row uses key "2", or the pre-order text when that entry is missing or empty.
        boolean is_replace_foot = "notneed".equals(name);

        if(is_replace_foot){
            helper.setText(R.id.deliver_time_tv,StringUtils.format(mContext.getResources().getString(R.string.submit_order_delivery_time),getYYtime(timeMap.get("1"))));
        }else{
            if(TextUtils.isEmpty(timeMap.get("2"))){
                helper.setText(R.id.deliver_time_tv,mContext.getString(R.string.time_preOrder));
            }else{
                helper.setText(R.id.deliver_time_tv,StringUtils.format(mContext.getResources().getString(R.string.submit_order_delivery_time),getYYtime(timeMap.get("2"))));
            }
        }

        // True only for a group's first row; those rows show the restaurant name, tips, view_top
        // and revertat_rel, and a tap on revertat_rel goes to the adapter's child click listener.
        // Later rows of the same group hide all of them.
        boolean isReplace = !TextUtils.isEmpty(name);


        if(isReplace){
            TimeTipsBean replacebean = doshowName(is_replace_foot);
            helper.setText(R.id.restaurant_name,replacebean.getName());
            helper.setText(R.id.tips_value,replacebean.getTips());
            helper.addOnClickListener(R.id.revertat_rel);
        }
        helper.setGone(R.id.revertat_rel,isReplace);
        helper.setGone(R.id.restaurant_name,isReplace);
        helper.setGone(R.id.view_top,isReplace);

        // Rows with no options leave this builder empty, so no spec text or arrow is shown;
        // otherwise getOptions must run first because it fills the builder as a side effect.
        stringBuilder = new StringBuilder();
        List<OrderSubmitRestRequest.DataBean.OptionsBean> beans = item.getProduct_option();

        final List<OrderSubmitRestRequest.DataBean.OptionsBean> data = beans;
        if (beans!=null && beans.size()!=0){
            //规格对象
            options= getOptions(beans);
        }

        ImageView food_img = helper.getView(R.id.item_head_image);
        TextView foot_old_money = helper.getView(R.id.food_price_now);
        TextViewWithoutPaddings tv_money = helper.getView(R.id.money_fu);
        // Reformats whatever text the price view already holds.
        String purice = tv_money.getText().toString();
        tv_money.setMyText(MoneyUtils.getMoneyStr(purice));
        TextViewWithoutPaddings oldPrice =  helper.getView(R.id.old_food_price);
        //商品图片
        GlideImgManager.glideLoader(item.getImage(),food_img);
        //商品名字
        helper.setText(R.id.food_name, LanguageUtil.getZhEn(item.getName_zh_cn(),item.getName_en(),item.getName_de()));

        //规格显示
        if (stringBuilder.length()>0){
            helper.setVisible(R.id.more_food_specs_iv,true );
            // Drops the trailing comma: values A (quantity 1), B (quantity 0) and C (quantity 2)
            // append "A,C," and show "A,C".
            helper.setText(R.id.food_specs, stringBuilder.substring(0,stringBuilder.length()-1));
        }else{
            helper.setVisible(R.id.more_food_specs_iv,false );
            helper.setText(R.id.food_specs, "");
        }
        //商品数量
        helper.setText(R.id.food_num, "x" + item.getQuantity());
        updateData(item,foot_old_money,oldPrice,tv_money);
        TextView food_specs = helper.getView(R.id.food_specs);
        ImageView more_food_specs_iv = helper.getView(R.id.more_food_specs_iv);
        // The listeners capture this row's option list, so each tap rebuilds the dialog entries
        // from the bound item; a null or empty list opens nothing.
        food_specs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data!=null && data.size()!=0){
                    OnlyFairNewSubmitgoodAdapter.this.showSpec(getOptions(data));
                }
            }
        });

        more_food_specs_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data!=null && data.size()!=0){
                    options= getOptions(data);
                    OnlyFairNewSubmitgoodAdapter.this.showSpec(getOptions(data));
                }

            }
        });

    }
    /**
     * The tag lookup stops a second tap from stacking another dialog while one is showing; the
     * entries travel as a JSON string under "specs_bean_list".
     */
    private void showSpec(ArrayList<OrderDetailProductValueData> options){
        if (activity.getSupportFragmentManager().findFragmentByTag("spec_dialog")==null){
            SpecsDialog dialog = new SpecsDialog();
            Bundle bundle = new Bundle();
            String list= new Gson().toJson(options);
            bundle.putString("specs_bean_list", list);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "spec_dialog");
        }
    }

    /**
     * Flattens every option's values into dialog entries, skipping values with quantity 0 and
     * copying amount, name_zh_cn and quantity; each option's value list must be non-null.
     */
    private ArrayList<OrderDetailProductValueData> getOptions(List<OrderSubmitRestRequest.DataBean.OptionsBean> data){
        OrderSubmitRestRequest.DataBean.OptionsBean bean;
        ArrayList<OrderDetailProductValueData> all = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            bean = data.get(j);
            for (int i = 0; i < bean.getValue().size(); i++) {
                OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean beans = bean.getValue().get(i);
                if (beans.getQuantity() == 0) {
                    continue;
                }
                OrderDetailProductValueData valueListBean = new OrderDetailProductValueData();
                valueListBean.setAmount(beans.getAmount());
                valueListBean.setValueName(beans.getName_zh_cn());
                stringBuilder.append(beans.getName_zh_cn()).append(",");
                valueListBean.setQuantity(beans.getQuantity());
                all.add(valueListBean);
            }
        }
        return all;
    }



    /**
     * allPrice sums amount × quantity over values whose checked is "1", with unparsable amounts
     * counted as 0, and is added to the unit price of every item. With promotion on and a quantity
     * above a positive special_number, the first special_number items use price and the rest use
     * promotion_price. Example: price 10, promotion 6, options 2, special 1, quantity 3 gives 12×1
     * + 8×2 = 28; outside that case it is 12×3 = 36. checked and promotion_on must be non-null.
     */
    public void updateData(OrderSubmitRestRequest.DataBean item,TextView foot_old_money,TextViewWithoutPaddings oldPrice,TextView tv_money){
        double allPrice = 0;



        if (item.getProduct_option() !=null) {
            for (OrderSubmitRestRequest.DataBean.OptionsBean bean : item.getProduct_option()) {
                if (bean.getValue() != null) {
                    for (OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean valueBean : bean.getValue()) {
                        if (valueBean.getChecked().equals("1"))
                            allPrice = BigDecimalUtils.mul(StringUtils.convertToDouble(valueBean.getAmount(), 0), valueBean.getQuantity(), 2) + allPrice;
                    }
                }
            }
        }

        double totalPrice;
        if (item.getPromotion_on().equals("1") && item.getQuantity()>item.getSpecial_number() && item.getSpecial_number()>0) {
            // 打折
            double totalPrice_1 = BigDecimalUtils.add(0,BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPrice(),0) + allPrice,item.getSpecial_number(),2));
            double totalPrice_2 = BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPromotion_price(),0) + allPrice,item.getQuantity() - item.getSpecial_number(),2);
            totalPrice = BigDecimalUtils.add(totalPrice_1,totalPrice_2);
        } else {
            // 不打折
            totalPrice = BigDecimalUtils.add(0,BigDecimalUtils.mul(StringUtils.convertToDouble(item.getPrice(),0) + allPrice,item.getQuantity(),2));
        }
        //红色文字颜色设置
        foot_old_money.setText(String.valueOf(totalPrice));
        // With promotion on, both price views take the highlight color, and oldPrice shows
        // promotion_price × quantity with strike-through drawing when promotion_price is set;
        // otherwise oldPrice is cleared and hidden.
        if (item.getPromotion_on().equals("1")) {
            foot_old_money.setTextColor(mContext.getResources().getColor(R.color.F33D3D));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.F33D3D));
            if (!TextUtils.isEmpty(item.getPromotion_price())) {
                oldPrice.setVisibility(View.VISIBLE);
                oldPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price),
                        BigDecimalUtils.mul(Double.valueOf(item.getPromotion_price()), item.getQuantity()))));
                oldPrice.setDrawDel(true);
            } else {
                oldPrice.setText("");
                oldPrice.setVisibility(View.GONE);
            }
        } else {
            foot_old_money.setTextColor(mContext.getResources().getColor(R.color.C333333));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.C333333));
            oldPrice.setText("");
            oldPrice.setVisibility(View.GONE);
        }

    }
    /**
     * Delivery times keyed "1" and "2", read by convert for the row time text.
     */
    public Map<String,String> timeMap = new HashMap<>();
    /**
     * Merges entries into the existing map, overwriting equal keys and keeping the others, then
     * rebinds every row so the time texts pick up the new values.
     */
    public void setTimeMap(Map<String,String> timeMap){
        for (Map.Entry<String,String> entry: timeMap.entrySet()) {
            this.timeMap.put(entry.getKey(),entry.getValue());
        }
        now_label_sale_status = "";
        notifyDataSetChanged();
    }
    /**
     * Drops the date part when it is today: if the first 10 characters equal the TimeUtil string
     * for now, the text from index 11 on is returned, skipping one separator. Null or shorter
     * input throws inside the try and is returned unchanged.
     */
    public String getYYtime(String yytime){
        try{
            String now = TimeUtil.getStartTimeformat(System.currentTimeMillis());
            if(now.equals(yytime.substring(0,10))){
                yytime = yytime.substring(11,yytime.length());
            }
        }catch (Exception e){
        }
        return yytime;
    }
}
