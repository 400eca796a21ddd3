/*
 * Shows a bottom-anchored cart dialog for one restaurant: the item list, item count, total,
 * delivery-fee and free-delivery wording, the gap to the minimum order, and an optional horizontal
 * strip of recommendation tabs that open RecommendActivity. The constructor only stores values.
 * onCreate inflates the layout, binds the views, builds both lists and wires the clicks, so
 * updateData must not run before onCreate. Quantity changes, deletes, close and pay are not
 * applied here; they are handed to the SmallShopCarBack callback, and the caller can push a
 * refreshed RestaurantBean back through updateData.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.OnOrderItemClickListener;
import com.obnorel.client_android.adapter.RestaurantShopCarAdapter;
import com.obnorel.client_android.adapter.ShopCarRecommendAdapter;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.response.bean.RecommendResponseBean;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.shopcar.RecommendActivity;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.HorizontalDividerItemDecoration;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.ClickUtil;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

/**
 * Holds the bound views of dialog_browse_details_menu_shop_car plus the cart state and prices
 * passed in at construction. restaurantBean is the only one of these that is replaced later, by
 * updateData.
 */
public class SmallShopCarDialog extends Dialog {
    @BindView(R.id.tv_browse_details_menu_shop_car_close)
    TextView tvClose;
    @BindView(R.id.rv_browse_details_menu_shop_car_content)
    RecyclerView recyclerView;
    @BindView(R.id.ral_surprise_content)
    RelativeLayout rlSurprise;
    @BindView(R.id.ral_surprise_commend)
    RelativeLayout rlCommend;
    @BindView(R.id.rv_surprise)
    RecyclerView supRecyclerView;
    @BindView(R.id.ral_surprise_commit)
    RelativeLayout rlCommit;
    @BindView(R.id.tv_surprise_content)
    TextView tvContent;
    @BindView(R.id.tv_surprise_total)
    TextView tvTotal;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_distribution_fee)
    TextView tvDistributionFee;
    @BindView(R.id.tv_initial_delivery_price)
    TextView tvInitialDeliveryPrice;
    @BindView(R.id.tv_browse_details_shop_pay)
    CTextView tvBrowseDetailsShopPay;
    @BindView(R.id.tv_is_sell)
    TextView tv_is_sell;
    @BindView(R.id.dest_tv)
    TextView dest_tv;
    @BindView(R.id.freight_text)
    TextView freight_text;
    @BindView(R.id.freight_layout)
    LinearLayout freight_layout;
    /**
     * Created in onCreate, so it is null until then; updateData and the pay button both read it.
     */
    private RestaurantShopCarAdapter adapter;
    private Context context;
    private String mMinPrice; // 起送价
    private RestaurantBean restaurantBean;
    private RecommendTabResBean tabResBean;
    /**
     * When false, the recommendation section is hidden and no recommendation adapter or click
     * handler is set up.
     */
    private boolean is_recommended;
    private SmallShopCarBack smallShopCarBack;
    private String discount = "";//配送费
    private String is_deliveryfee;//免配送费门槛
    /**
     * Holds the last text built by setIsDeliveryFee; each call replaces it.
     */
    private SpannableString spannableString;

    /**
     * Values are only stored here, under the CommonBottomDialogStyle theme. smallPrice becomes
     * mMinPrice and is later parsed with Double.valueOf, so it must be a numeric string;
     * is_deliveryfee is parsed the same way whenever it is not empty.
     */
    public SmallShopCarDialog(Context context, String discount, RestaurantBean restaurantBean, RecommendTabResBean tabResBean, String smallPrice, boolean is_recommended,String is_deliveryfee, SmallShopCarBack smallShopCarBack) {
        super(context, R.style.CommonBottomDialogStyle);
        this.restaurantBean = restaurantBean;
        this.tabResBean = tabResBean;
        this.is_recommended = is_recommended;
        this.context = context;
        this.mMinPrice = smallPrice;
        this.smallShopCarBack = smallShopCarBack;
        this.discount = discount;
        this.is_deliveryfee =is_deliveryfee;
    }

    /**
     * Refreshes the count, total, fee wording, minimum-order gap, list and discount hint from a
     * new cart snapshot, and closes the dialog once the cart has no items. It relies on the views
     * and adapter set up in onCreate.
     */
    public void updateData(RestaurantBean restaurantBean) {
        this.restaurantBean = restaurantBean;
        tvCount.setText(restaurantBean.getCurrentRestaurantNum() + "");
        // An empty cart dismisses the dialog but still resets the header to the empty-cart text,
        // centered at 16sp, so the views are consistent if the dialog is shown again.
        if (restaurantBean.getCurrentRestaurantNum() < 1) {
            dismiss();
            recyclerView.setVisibility(View.GONE);
            tvContent.setText(context.getResources().getString(R.string.cart_STATE_empty_action));
            ((RelativeLayout.LayoutParams) tvContent.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
            tvContent.setTextSize(16f);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvContent.setText(context.getResources().getString(R.string.cart_overlay_action_LABEL));
            ((RelativeLayout.LayoutParams) tvContent.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            ((RelativeLayout.LayoutParams) tvContent.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tvContent.setTextSize(14f);
            // An empty threshold leaves the freight and fee texts as they were.
            if (!is_deliveryfee.isEmpty()){
                // The comparison is strict. With is_deliveryfee "30", a total of 35 shows the
                // free-delivery wording, while a total of exactly 30 takes the else branch and
                // shows the remaining amount from BigDecimalUtils.sub(30.0, 30.0).
                if (restaurantBean.getCurrentRestaurantTotalPrice() > Double.valueOf(is_deliveryfee)) {
                    freight_text.setText(StringUtils.format(context.getResources().getString(R.string.free_delivery_fees),is_deliveryfee));
                    tvDistributionFee.setText(context.getResources().getText(R.string.free_delivery_fee));
                }else {
                    setIsDeliveryFee(String.valueOf(BigDecimalUtils.sub(Double.valueOf(is_deliveryfee).doubleValue(), restaurantBean.getCurrentRestaurantTotalPrice())));
                    tvDistributionFee.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_car_distribution_fee), discount)));
                }
            }
            tvTotalPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.payment_total), restaurantBean.getCurrentRestaurantTotalPrice())));
            // Unlike the free-delivery check, this uses >=, so a total equal to the minimum hides
            // the hint. For example, a minimum of "20" and a total of 12.5 show the hint built
            // from BigDecimalUtils.sub("20", "12.5", 2).
            if (restaurantBean.getCurrentRestaurantTotalPrice() >= Double.valueOf(mMinPrice)) {
                tvInitialDeliveryPrice.setVisibility(View.GONE);
            } else {
                tvInitialDeliveryPrice.setVisibility(View.VISIBLE);
                String num = BigDecimalUtils.sub(mMinPrice, restaurantBean.getCurrentRestaurantTotalPrice()+"",2);
                updateDeliveryPrice(num);
            }
        }
        // Null item data leaves the adapter's previous rows in place.
        if (restaurantBean.getCartInfoBean().getData() != null) {
            adapter.updateData(restaurantBean.getCartInfoBean().getData());
        }
        // The discount hint is shown only when the cart carries non-empty text.
        String discount_desc=restaurantBean.getCartInfoBean().getDiscount_desc();
        if (TextUtils.isEmpty (discount_desc)){
            dest_tv.setVisibility(View.GONE);
        }else {
            dest_tv.setText(discount_desc);
            dest_tv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and then bound, so every @BindView field is set
        // only after this point.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_browse_details_menu_shop_car, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is full screen width and content height, anchored to the bottom with a slide
        // animation style.
        lp.width = DeviceUtils.getScreenWidthAndHeight(context, true);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setWindowAnimations(R.style.dialogFromBottomWindowAnim);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setAttributes(lp);
        // This is read without a null check, so the cart's data list must exist when the dialog is
        // created; updateData, by contrast, checks it.
        ArrayList<ProductBean> productBeans = restaurantBean.getCartInfoBean().getData();
        //优惠提示
        String discount_desc=restaurantBean.getCartInfoBean().getDiscount_desc();
        if (TextUtils.isEmpty(discount_desc)){
            dest_tv.setVisibility(View.GONE);
        }else {
            dest_tv.setText(discount_desc);
            dest_tv.setVisibility(View.VISIBLE);
        }
        //商品提示
        int is_sell=0;
        // Any item whose getIs_sell() is 0 turns on the notice. The flag only ever goes from 0 to
        // 1, so repeats change nothing.
        for (int i = 0; i < productBeans.size(); i++) {
           if(productBeans.get(i).getIs_sell()==0){
               is_sell=1;
           }
        }
        if (is_sell!=0){
            tv_is_sell.setVisibility(View.VISIBLE);
        }else {
            tv_is_sell.setVisibility(View.GONE);
        }
        // Three cases for the fee row: a discount of "0" means free delivery and hides the
        // threshold row; an empty threshold also hides it; otherwise the row shows the full
        // threshold amount until the total-based block below replaces it.
        if (discount.equals("0")){
            tvDistributionFee.setText(context.getResources().getText(R.string.free_delivery_fee));
            freight_layout.setVisibility(View.GONE);
        }else if (is_deliveryfee.isEmpty()){
            freight_layout.setVisibility(View.GONE);
        }else {
            freight_layout.setVisibility(View.VISIBLE);
            setIsDeliveryFee(is_deliveryfee);
            tvDistributionFee.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_car_distribution_fee), discount)));
        }
        // Sets the fee text for every non-zero discount, including the empty-threshold case that
        // the chain above leaves untouched.
        if (!discount.equals("0")) {
            tvDistributionFee.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_car_distribution_fee), discount)));
        }
        // These are parallel lists: index i of names and ids describes the same recommendation
        // tab, and both are handed whole to RecommendActivity.
        final ArrayList<String> nameArrayList = new ArrayList<>();
        final ArrayList<Integer> idArrayList = new ArrayList<>();
        if (!is_recommended) {
            rlSurprise.setVisibility(View.GONE);
        } else {
            // A null tabResBean and a null list both become an empty list, so the loop and adapter
            // below never see null.
            ArrayList<RecommendResponseBean> lists;
            if (tabResBean != null) {
                if (tabResBean.list != null) {
                    lists = tabResBean.list;
                } else {
                    lists = new ArrayList<>();
                }
            } else {
                lists = new ArrayList<>();
            }
            // An empty list hides the section, yet the adapter and click handlers below are still
            // set up.
            if(lists.size() == 0){
                rlSurprise.setVisibility(View.GONE);
            }
            rlCommit.setVisibility(View.VISIBLE);
            supRecyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            supRecyclerView.setLayoutManager(mLayoutManager);
            supRecyclerView.setFocusableInTouchMode(true);
            supRecyclerView.requestFocus();
            for (int i = 0; i < lists.size(); i++) {
                nameArrayList.add(lists.get(i).getName_zh_cn());
                idArrayList.add(lists.get(i).getId());
            }
            // A freshly inflated RecyclerView has no adapter yet, so this branch creates one. The
            // else branch reuses an existing adapter and differs only in not creating it.
            ShopCarRecommendAdapter adapter1 = (ShopCarRecommendAdapter) supRecyclerView.getAdapter();
            if (adapter1 == null) {
                adapter1 = new ShopCarRecommendAdapter(context);
                supRecyclerView.setAdapter(adapter1);
                adapter1.updateData(lists);
                // Tapping a tab opens RecommendActivity on that tab's position. The receiving
                // screen must read these exact bundle keys, including "nameLis".
                adapter1.setOnItemClickListener(new OnOrderItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(SmallShopCarDialog.this.context, RecommendActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("nameLis", nameArrayList);
                        bundle.putIntegerArrayList("idList", idArrayList);
                        bundle.putInt("pos", position);
                        bundle.putInt("restaurant_id", tabResBean.restaurant_id);
                        bundle.putString("restaurant_name", tabResBean.restaurant_name_zh_cn);
                        bundle.putString("restaurant_name_de", tabResBean.restaurant_name_de);
                        bundle.putString("restaurant_name_en", tabResBean.restaurant_name_en);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } else {
                adapter1.updateData(lists);
                adapter1.setOnItemClickListener(new OnOrderItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(SmallShopCarDialog.this.context, RecommendActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("nameLis", nameArrayList);
                        bundle.putIntegerArrayList("idList", idArrayList);
                        bundle.putInt("pos", position);
                        bundle.putInt("restaurant_id", tabResBean.restaurant_id);
                        bundle.putString("restaurant_name", tabResBean.restaurant_name_zh_cn);
                        bundle.putString("restaurant_name_de", tabResBean.restaurant_name_de);
                        bundle.putString("restaurant_name_en", tabResBean.restaurant_name_en);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }
            // The header opens the same screen starting from the first tab (pos 0).
            rlCommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SmallShopCarDialog.this.context, RecommendActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("nameLis", nameArrayList);
                    bundle.putIntegerArrayList("idList", idArrayList);
                    bundle.putInt("pos", 0);
                    bundle.putInt("restaurant_id", tabResBean.restaurant_id);
                    bundle.putString("restaurant_name", tabResBean.restaurant_name_zh_cn);
                    bundle.putString("restaurant_name_de", tabResBean.restaurant_name_de);
                    bundle.putString("restaurant_name_en", tabResBean.restaurant_name_en);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
        // Repeats the refresh in updateData, minus the dismiss and the adapter update, so the
        // first display matches the cart. It runs after the fee chain above, so its total-based
        // text wins.
        tvCount.setText(restaurantBean.getCurrentRestaurantNum() + "");
        if (restaurantBean.getCurrentRestaurantNum() < 1) {
            recyclerView.setVisibility(View.GONE);
            tvContent.setText(context.getResources().getString(R.string.cart_STATE_empty_action));
            ((RelativeLayout.LayoutParams) tvContent.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
            tvContent.setTextSize(16f);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvContent.setText(context.getResources().getString(R.string.cart_overlay_action_LABEL));
            ((RelativeLayout.LayoutParams) tvContent.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            ((RelativeLayout.LayoutParams) tvContent.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tvContent.setTextSize(14f);
            if (!is_deliveryfee.isEmpty()){
                // When the total passes the threshold, this replaces the fee text set above with
                // the free-delivery text; otherwise only the remaining-amount line is updated.
                if (restaurantBean.getCurrentRestaurantTotalPrice() > Double.valueOf(is_deliveryfee)) {
                    freight_text.setText(StringUtils.format(context.getResources().getString(R.string.free_delivery_fees),is_deliveryfee));
                    tvDistributionFee.setText(context.getResources().getText(R.string.free_delivery_fee));
                }else {
                    setIsDeliveryFee(String.valueOf(BigDecimalUtils.sub(Double.valueOf(is_deliveryfee).doubleValue(), restaurantBean.getCurrentRestaurantTotalPrice())));
                }
            }
            tvTotalPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.payment_total), restaurantBean.getCurrentRestaurantTotalPrice())));
            if (restaurantBean.getCurrentRestaurantTotalPrice() >= Double.valueOf(mMinPrice)) {
                tvInitialDeliveryPrice.setVisibility(View.GONE);
            } else {
                tvInitialDeliveryPrice.setVisibility(View.VISIBLE);
                String num = BigDecimalUtils.sub(mMinPrice, restaurantBean.getCurrentRestaurantTotalPrice()+"",2);
                updateDeliveryPrice(num);
            }
        }
        // Sets up the main cart list, vertical with thin dividers. The adapter is created only
        // here, and updateData depends on it being non-null.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        int dividerSize = context.getResources().getDimensionPixelSize(R.dimen.small_line_size);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.colorLine).size(dividerSize).build());
        adapter = new RestaurantShopCarAdapter(context);
        recyclerView.setAdapter(adapter);
        if (restaurantBean.getCartInfoBean().getData() != null) {
            adapter.updateData(restaurantBean.getCartInfoBean().getData());
        }
        // Add, subtract and delete only forward to the callback; none of these handlers changes
        // restaurantBean itself.
        adapter.setOnShopCarAddListener(new RestaurantShopCarAdapter.onShopCarAddListener() {
            @Override
            public void onShopCarAddListener(ProductBean bean) {
                smallShopCarBack.onSmallShopAdd(bean);
            }
        });
        adapter.setOnShopCarSubListener(new RestaurantShopCarAdapter.onShopCarSubListener() {
            @Override
            public void onShopCarSubListener(ProductBean bean, int position) {
                smallShopCarBack.onSmallShopSub(bean);
            }
        });
        adapter.setmOnDeleteListener(new RestaurantShopCarAdapter.onDeleteListener() {
            @Override
            public void onDeleteListener(String productId) {
                smallShopCarBack.onSmallShopDelete(productId);
            }
        });

        // Close hands back the current cart with true and does not dismiss the dialog here.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smallShopCarBack.refirshData(restaurantBean, true);
            }
        });
        // Pay: an empty list reports null with false; a total that BigDecimalUtils.compare accepts
        // against mMinPrice reports the cart with false; otherwise a toast shows the missing
        // amount. The dialog is dismissed in every case except a tap that
        // ClickUtil.isFastDoubleClick flags for this id and 3000L.
        tvBrowseDetailsShopPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick(R.id.tv_browse_details_shop_pay, 3000L)) {
                    if (adapter.getData() == null || adapter.getData().size() == 0) {
                        smallShopCarBack.refirshData(null, false);
                    } else {
                        if (BigDecimalUtils.compare(String.valueOf(restaurantBean.getCurrentRestaurantTotalPrice()),mMinPrice)){
                            smallShopCarBack.refirshData(restaurantBean, false);
                        }else {
                            ToastUtils.showShort(MoneyUtils.getMoneyStr(StringUtils.format(SmallShopCarDialog.this.context.getResources().getString(R.string.initial_delivery_price), BigDecimalUtils.sub(mMinPrice,restaurantBean.getCurrentRestaurantTotalPrice() +"",2))));
                        }
                    }
                    dismiss();
                }
            }
        });

    }

    /**
     * updateData calls this when the cart becomes empty.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    //配送费文案
    private void setIsDeliveryFee(String value) {
        // The template must contain %1$s with no other placeholder before it, because the colored
        // range is found from the template, not from the formatted text.
        String text = context.getResources().getString(R.string.is_delivery_fee);
        String money = "¥" + value;
        spannableString = new SpannableString(String.format(text, money));
        // start comes from the unformatted template, which works because the text before %1$s is
        // unchanged by formatting. For a template like "Add %1$s more" and value "5.00", start is
        // 4 and end is 4+5=9, coloring exactly "¥5.00".
        int start = text.indexOf("%1$s");
        int end = start + money.length();
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.FFFC581B)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        freight_text.setText(spannableString);
    }
    /**
     * Writes the minimum-order gap into the initial-delivery string resource and passes the result
     * through MoneyUtils.getMoneyStr.
     */
    private void updateDeliveryPrice(String num){
        tvInitialDeliveryPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.initial_delivery_price), num)));
    }
}
