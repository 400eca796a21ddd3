/*
 * Shows a full-screen product dialog where the user sets a quantity and, if the product has option
 * groups, picks option values, then reports the result to a SideDishesCallBack. onCreate resets
 * each group's chosen and checked state and hands the groups to a SideDishesAdapter. The adapter
 * calls back through valueData, and each quantity button also reruns calculate, so the subtotal
 * label tracks every change. The add-to-cart button runs isaddCart. It checks each group's
 * checked-value count against its min_select and max_select before it calls haveSideDishes or
 * noSideDishes and dismisses.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.restaurant.SideDishesAdapter;
import com.obnorel.client_android.ui.CustomExpandableListView;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.CloneUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

/**
 * Implements ValueDataCallBack so the adapter can ask for a subtotal refresh through valueData.
 */
public class SideDishesDialog extends Dialog implements ValueDataCallBack {

    private Context context;
    @BindView(R.id.side_dishes_rv)
    CustomExpandableListView listView;
    private SideDishesAdapter adapter;

    private RestaurantProductData productData;
    @BindView(R.id.dishes_name)
    TextView dishes_name;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.reduction_img)
    ImageView reduction_img;
    @BindView(R.id.add_img)
    ImageView add_img;
    @BindView(R.id.add_cart)
    TextView add_cart;
    @BindView(R.id.scroll_dishes)
    ScrollView scroll_dishes;
    @BindView(R.id.product_price)
    TextView product_price;
    @BindView(R.id.promotion_price)
    TextView promotion_price;
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;

    /**
     * Current count shown in number_tv and read by calculate and isaddCart. It starts at 1 for
     * products with options, otherwise at the product's stored quantity, and the minus button
     * never takes it below 0.
     */
    private int quantity;
    private SideDishesCallBack sideDishesCallBack;

    private int mRestaurantId;

    public SideDishesDialog(Context context, RestaurantProductData productData,int restaurantId, SideDishesCallBack sideDishesCallBack) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        // Every later read and write of product state in this dialog, including the quantity set
        // before the callback, goes through this CloneUtils result.
        this.productData = CloneUtils.clone(productData);
        this.sideDishesCallBack = sideDishesCallBack;
        mRestaurantId = restaurantId;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_side_dishes, null);
        setContentView(view);
        ButterKnife.bind(this, view);


        // A product with at least one option group shows the list; null or empty options hide it
        // and keep the stored quantity.
        if (productData.getProduct_option()!=null && productData.getProduct_option().size()>0){
            listView.setVisibility(View.VISIBLE);
            // Option products always start at 1, whatever quantity the product carried in.
            productData.setQuantity(1);
            quantity=1;
            Map<Integer, List<RestaurantValueData>> mapValue = new HashMap<>();
            for (RestaurantOptionData productOption : productData.getProduct_option()) {
                // Every group starts unchosen; isaddCart rejects an unchosen group whose
                // min_select is above 0.
                productOption.setChoosed(false);
                for (RestaurantValueData valueData : productOption.getValue()) {
                    // A group with min and max both 1 is single-choice and its values keep their
                    // checked state; values in every other group are reset to "0", meaning
                    // unchecked.
                    if (productOption.getMin_select()==1 && productOption.getMax_select()==1){
                        valueData.setIssingle(true);
                    }else {
                        valueData.setIssingle(false);
                        valueData.setChecked("0");
                    }
                }
                // Keyed by option id, so if two groups share an id the later group's values
                // replace the earlier ones in this map.
                mapValue.put(productOption.getId(), productOption.getValue());
            }
            adapter = new SideDishesAdapter(productData.getProduct_option(),mapValue, getContext(), this);
            listView.setAdapter(adapter);
            listView.setGroupIndicator(null);
            // Returning true consumes group clicks, so the groups expanded below cannot be
            // collapsed by tapping.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
       @Override
       public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
           return true;
       }
   });
            listView.setFocusableInTouchMode(false);
            listView.setDivider(null);
            for (int i = 0; i < adapter.getGroupCount(); i++){
                listView.expandGroup(i);
            }
        }else {
            listView.setVisibility(View.GONE);
            quantity=productData.getQuantity();
        }

        top_menu_left.setImageResource(R.drawable.icon_back);
        left_menu_tv.setText(R.string.details);
        align_right_img.setImageResource(R.drawable.share_black);

        describe.setText(productData.getDescription_zh_cn());
        dishes_name.setText(productData.getName_zh_cn());
        price.setText(productData.getPrice()+"");
        // Calls isEmpty directly, so getPromotion_price must not return null here. A non-empty
        // value is shown formatted and struck through.
        if (!productData.getPromotion_price().isEmpty()){
            promotion_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price), String.valueOf(productData.getPromotion_price()))));
            // OR-ing the flag keeps the paint's existing flags rather than replacing them.
            promotion_price.getPaint().setFlags(promotion_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线
        }else {
            promotion_price.setText(null);
        }
        number_tv.setText(productData.getQuantity()+"");
        // Sets the subtotal label before any user input, using the starting quantity.
        calculate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        // Runs on every start, so the dialog always covers the whole screen in both directions.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * One handler for five views; SideDishesDialog_ViewBinding routes their clicks here.
     */
    @OnClick({R.id.reduction_img,R.id.add_img,R.id.add_cart,R.id.top_menu_left,R.id.align_right_layout})
    void onClickBt(View v){
        switch (v.getId()) {
            case R.id.reduction_img:

                // The count is read back from the text, and unparseable text counts as 0. The step
                // floors at 0: "1" becomes 0, and "0" stays 0.
                int picki = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                if (picki<1){
                    picki=0;
                }else {
                    picki--;
                }
                quantity=picki;
                number_tv.setText(String.valueOf(picki));
                calculate();
                break;
            case R.id.add_img:
                // No upper bound: "3" becomes 4.
                int fat = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                fat++;
                quantity=fat;
                number_tv.setText(String.valueOf(fat));
                calculate();
                break;
            case R.id.add_cart:
                // A count of 0 blocks adding and only shows a toast.
                if (quantity>=1){
                    isaddCart();
                }else {
                    ToastUtils.showShort(StringUtils.getResString(this.getContext(),R.string.TOAST_error_item_specs_lessThanMinimum));
                }
                break;
            case R.id.top_menu_left:
                dismiss();
                break;
            case R.id.align_right_layout:
                shareRestaurant();
                break;
        }
    }

    /**
     * Asks ShareSDK whether the WeChat client is usable. The answer arrives in a callback, and
     * only then is a mini-program share built with a path carrying the restaurant id and product
     * id; otherwise a toast is shown.
     */
    private void shareRestaurant() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.isClientValid(new ShareSDKCallback<Boolean>() {
            public void onCallback(Boolean aBoolean) {
                if (aBoolean) {
                    final Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setWxUserName("YOUR_WX_MINIPROGRAM_ID");
                    shareParams.setWxPath("/pages/browse/shop?shopID="+ mRestaurantId + "&itemID=" + productData.getProductId());
                    shareParams.setTitle(productData.getName_zh_cn());
                    shareParams.setText("shop.example");
                    if (!productData.getImage().isEmpty()) {
                        // Takes the last three characters as the extension. For example,
                        // "a/b.jpeg" gives "peg", which fails the check and uses the fixed image.
                        String fileFormat = productData.getImage().substring(productData.getImage().length() - 3, productData.getImage().length());
                        if (fileFormat.equals("png") || fileFormat.equals("jpg") || fileFormat.equals("gif")) {
                            shareParams.setImageUrl(productData.getImage());
                        } else {
                            shareParams.setImageUrl("https://image.shop.example/" + "/img/upload/1809/17/15371713761515.png");
                        }
                    } else {
                        shareParams.setImageUrl("https://image.shop.example/" + "/img/upload/1809/17/15371713761515.png");
                    }
                    shareParams.setUrl("shop.example");
                    // mini program share type
                    shareParams.setShareType(11);
                    platform.share(shareParams);
                } else {
                    ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Validates the selection and reports it. Any failed rule shows a toast and returns, leaving
     * the dialog open and the quantity unsaved.
     */
    private void isaddCart(){

        if (productData.getProduct_option()!=null && productData.getProduct_option().size()>0){

                // A null or empty selection from the adapter is rejected with the minimum-of-1
                // message.
                ArrayList<RestaurantOptionData> list = adapter.selectData();
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(),R.string.item_specs_SUBHEADER_TEMPLATE_minimum), 1));
                    return;
                }
                // Chosen groups are checked by counting values whose checked is "1". Unchosen
                // groups fail only when min_select is above 0.
                for (RestaurantOptionData restaurantOptionData : list) {
                    if (restaurantOptionData.isChoosed()) {
                        // An optional group has only an upper bound, enforced when max_select is
                        // above 0. For example, max 2 with 3 checked shows the max toast.
                        if (restaurantOptionData.getMin_select()<1){
                            if (restaurantOptionData.getMax_select()>0&&restaurantOptionData.getValue()!=null){
                                int count=0;
                                for(RestaurantValueData valueData:restaurantOptionData.getValue()){
                                    if (valueData.getChecked().equals("1")){
                                        count++;
                                    }
                                }
                                if (count > restaurantOptionData.getMax_select()) {
                                    ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(),R.string.item_specs_SUBHEADER_TEMPLATE_max), restaurantOptionData.getMax_select()));
                                    return;
                                }
                            }
                        }else if (restaurantOptionData.getMin_select()==1){
                            // Exactly one value is required: 0 or 2 checked both show the
                            // maximumExceeded toast.
                            if (restaurantOptionData.getMax_select()==1){
                                int count=0;
                                for(RestaurantValueData valueData:restaurantOptionData.getValue()){
                                    if (valueData.getChecked().equals("1")){
                                        count++;
                                    }
                                }
                                if (count!=1) {
                                    ToastUtils.showShort(StringUtils.getResString(getContext(),R.string.TOAST_error_item_specs_maximumExceeded));
                                    return;
                                }
                            }else if (restaurantOptionData.getMax_select()>1){
                                int count=0;
                                for(RestaurantValueData valueData:restaurantOptionData.getValue()){
                                    if (valueData.getChecked().equals("1")){
                                        count++;
                                    }
                                }
                                if (count<1 || count>restaurantOptionData.getMax_select()){
                                    ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(),R.string.item_specs_SUBHEADER_TEMPLATE_range), restaurantOptionData.getMin_select(), restaurantOptionData.getMax_select()));
                                    return;
                                }
                            }else {
                                // With min 1 and max below 1, the group is treated as needing
                                // exactly one value.
                                int count=0;
                                for(RestaurantValueData valueData:restaurantOptionData.getValue()){
                                    if (valueData.getChecked().equals("1")){
                                        count++;
                                    }
                                }
                                if (count!=1) {
                                    ToastUtils.showShort(StringUtils.getResString(getContext(),R.string.TOAST_error_item_specs_maximumExceeded));
                                    return;
                                }
                            }
                        }else {
                            // min_select above 1 needs the count within [min, max]. For example,
                            // min 2, max 3 with 1 checked fails.
                            int count=0;
                            for(RestaurantValueData valueData:restaurantOptionData.getValue()){
                                if (valueData.getChecked().equals("1")){
                                    count++;
                                }
                            }
                            if (count<restaurantOptionData.getMin_select()||count>restaurantOptionData.getMax_select()){
                                ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(),R.string.item_specs_SUBHEADER_TEMPLATE_range), restaurantOptionData.getMin_select(), restaurantOptionData.getMax_select()));
                                return;
                            }
                        }
                    }else {
                        if (restaurantOptionData.getMin_select()>0){
                            ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(),R.string.item_specs_SUBHEADER_TEMPLATE_minimum),restaurantOptionData.getMin_select()));
                            return;
                        }
                    }
                }
                // The quantity is stored only after every group passes, then reported with the
                // adapter's list.
                productData.setQuantity(quantity);
                sideDishesCallBack.haveSideDishes(list, productData.getQuantity());

        } else {
            productData.setQuantity(quantity);
            sideDishesCallBack.noSideDishes(productData.getQuantity());
        }
        // Reached only when validation passes; early returns above skip the dismiss.
        this.dismiss();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void valueData() {
        calculate();
    }

    /**
     * Builds the subtotal as strings through BigDecimalUtils at scale 2. It starts from the base
     * price, adds amount × quantity for every value of every group returned by selectData, then
     * multiplies by the dialog quantity. For example, price "10" plus one value of amount "2" with
     * quantity 1 gives 12, and a quantity of 2 gives 24.00.
     */
    private void calculate() {

        String subtotal=productData.getPrice();
        if (productData.getProduct_option()!=null && productData.getProduct_option().size()>0){
            ArrayList<RestaurantOptionData> productOption = adapter.selectData();
            for (RestaurantOptionData restaurantOptionData:productOption){
                if (restaurantOptionData.getValue()!=null){
                    for (RestaurantValueData valueData:restaurantOptionData.getValue()){
                        String mul = BigDecimalUtils.mul(valueData.getAmount(),String.valueOf(valueData.getQuantity()), 2);
                        subtotal=BigDecimalUtils.add(mul,subtotal,2);
                    }
                }
            }
        }
        String multiply = BigDecimalUtils.mul(String.valueOf(quantity),subtotal,2);
        // The label is the subtotal resource text, then the yuan sign, then the product.
        product_price.setText(MoneyUtils.getMoneyStr(StringUtils.getResString(R.string.payment_subtotal)+" ¥ "+multiply));

    }
}
