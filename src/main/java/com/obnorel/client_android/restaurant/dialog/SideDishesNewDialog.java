/*
 * Shows a full-screen product detail dialog with an image banner, an optional long detail image,
 * prices and a quantity stepper, and passes the chosen quantity, plus any chosen options, back
 * through a SideDishesNewCallBack. onCreate fills the views from the ProductBean and decides
 * whether the add buttons are enabled. Pressing add either reports the quantity at once through
 * noSideDishes or, when the product has options, opens a bottom PopupWindow of option groups. That
 * popup shares the quantity field with the dialog and recomputes its own total through calculate1
 * whenever the adapter reports a change. isaddCart1 checks each group's min/max selection rules
 * before calling haveSideDishes and closing both windows; a login check on the user id and a
 * network check guard each add action.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.SideDishesNewAdapter;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.CommonUtilTextView;
import com.obnorel.client_android.ui.CustomExpandableListView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.MyScrollView2;
import com.obnorel.client_android.utils.BannerGlideString;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.ScreenUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.ruffian.library.widget.RTextView;
import com.tencent.mm.opensdk.utils.Log;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

/*
 * 商品详情
 */

public class SideDishesNewDialog extends Dialog implements ValueDataCallBack {

    /**
     * ButterKnife fills these views in onCreate once the layout is inflated, so they are null
     * until then; popup views with the same ids are not among them.
     */
    @BindView(R.id.detail_image)
    ImageView detail_image;
    @BindView(R.id.lin_describe)
    LinearLayout lin_describe;
    @BindView(R.id.text_left3)
    TextView text_left3;
    @BindView(R.id.product_price)
    TextView product_price;
    @BindView(R.id.discount_title)
    TextView discount_title;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.add_cart)
    TextView add_cart;
    @BindView(R.id.back_linear)
    RelativeLayout back_linear;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.lin_detail)
    LinearLayout lin_detail;
    @BindView(R.id.promotion_price)
    TextView promotion_price;
    @BindView(R.id.purchase_limit_tv)
    CommonUtilTextView purchase_limit_tv;
    @BindView(R.id.dishes_name)
    TextView dishes_name;
    @BindView(R.id.text_left2)
    TextView text_left2;
    @BindView(R.id.text_left1)
    TextView text_left1;
    @BindView(R.id.back_masks)
    LinearLayout back_masks;
    @BindView(R.id.reduction_img)
    ImageView reduction_img;
    @BindView(R.id.add_img)
    ImageView add_img;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.add_to_cart)
    RTextView add_to_cart;
    @BindView(R.id.scroll_dishes)
    ScrollView scroll_dishes;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;
    @BindView(R.id.show)
    RelativeLayout show;
    /**
     * Kept separately from getContext() and used for resources, starting the login activity, Glide
     * and network checks.
     */
    private Context context;
    private ProductBean productData;
    private SideDishesNewCallBack sideDishesCallBack;
    private SideDishesNewAdapter adapter;
    /**
     * Quantity of whichever stepper was used last: the dialog stepper, the popup stepper and
     * showPopu all write it, and both price calculations read it.
     */
    private int quantity;
    /**
     * Total label inside the popup, assigned in showPopu and read only by calculate1, so
     * calculate1 can run only after a popup has been built.
     */
    private TextView product_price_;
    private String mRestaurantId;
    /**
     * When 1, it disables the add buttons for any restaurant other than the fair id, on top of the
     * product's own sale flags.
     */
    private int is_sale = 0;
    private int popu = 0;
    /**
     * Latest popup, kept so isaddCart1 can dismiss it together with the dialog.
     */
    private PopupWindow mPopuWindow;

    /**
     * 获取参数传入 上下文，购物车的ProductBean，餐厅id，回调(有配菜/无配菜)
     */
    public SideDishesNewDialog(Context context, ProductBean productData, String mRestaurantId, final SideDishesNewCallBack sideDishesCallBack) {
        // Each constructor uses the bottom dialog style; onStart then stretches the window to fill
        // the screen.
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.productData = productData;
        this.sideDishesCallBack = sideDishesCallBack;
        this.mRestaurantId = mRestaurantId;
    }

    /**
     * Same as the first constructor but also takes the is_sale flag that onCreate checks.
     */
    public SideDishesNewDialog(Context context, ProductBean productData, int is_sale, String mRestaurantId, final SideDishesNewCallBack sideDishesCallBack) {
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.productData = productData;
        this.is_sale = is_sale;
        this.sideDishesCallBack = sideDishesCallBack;
        this.mRestaurantId = mRestaurantId;
    }

    /**
     * Only the value 0 turns on the yellow button and icon styling in onCreate and showPopu; it
     * stays 0 unless the type-first constructor sets it.
     */
    private int type = 0;


    public SideDishesNewDialog(Context context, InfoListBean.ListBean.ProductBean productData, String mRestaurantId, final SideDishesNewCallBack sideDishesCallBack) {
        super(context, R.style.CommonBottomDialogStyle);
    }

    /**
     * Same as the first constructor, with type chosen by the caller, so a non-zero value skips the
     * styling.
     */
    public SideDishesNewDialog(int type, Context context, ProductBean productData, String mRestaurantId, final SideDishesNewCallBack sideDishesCallBack) {
        super(context, R.style.CommonBottomDialogStyle);
        this.type = type;
        this.context = context;
        this.productData = productData;
        this.sideDishesCallBack = sideDishesCallBack;
        this.mRestaurantId = mRestaurantId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is inflated with no parent and bound right after setContentView, so
        // every @BindView field is ready before the steps below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_side_dishes, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Styling for type 0 only; other types keep whatever the layout defines.
        if (type == 0) {
            add_to_cart.getHelper().setBackgroundColorNormal(Color.parseColor("#FFFFD909"));
            add_to_cart.setTextColor(Color.parseColor("#FF333333"));
            add_cart.setBackground(context.getResources().getDrawable(R.drawable.add_cart_btn_background_selector));
            add_cart.setTextColor(Color.parseColor("#FF333333"));
            reduction_img.setBackground(context.getResources().getDrawable(R.drawable.icon_subtract_));
            add_img.setBackground(context.getResources().getDrawable(R.drawable.icon_add_));
            Drawable drawable = context.getResources().getDrawable(R.drawable.text_left_yellow);
            text_left1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            text_left2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            text_left3.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // A banner tap opens the large image viewer at the tapped index; slides change every 3000
        // ms.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                bannerSelect(position);
            }
        });
        banner.setDelayTime(3000);
        banner.setImageLoader(new BannerGlideString());
        banner.setImages(productData.getImages());
        banner.setIndicatorGravity(6);
        banner.start();
        // The long detail image appears only when the product has an image_details URL and
        // MyApplication.is_china is true; otherwise its whole section is hidden.
        if (!TextUtils.isEmpty(productData.getImage_details()) && MyApplication.is_china) {
            lin_detail.setVisibility(View.VISIBLE);
            showLongBigImageview(detail_image, productData.getImage_details());
        } else {
            lin_detail.setVisibility(View.GONE);
        }

        // 判断基地是否商品做完
        if (mRestaurantId.equals(MyApplication.fair_id + "")) {
            // For the restaurant whose id equals MyApplication.fair_id, only stock decides: 0
            // disables both add buttons and any other value enables them. fair_id is turned into
            // text first because the id is compared as a string.
            if (productData.getStock() == 0) {
                add_cart.setEnabled(false);
                add_to_cart.setEnabled(false);
            } else {
                add_cart.setEnabled(true);
                add_to_cart.setEnabled(true);
            }
        } else {
            // Elsewhere any one of three flags disables both buttons: is_sell 0, the constructor's
            // is_sale 1, or the product's is_sale 1. For example is_sell 1, is_sale 0 and product
            // is_sale 1 gives disabled buttons.
            if (productData.getIs_sell() == 0 || is_sale == 1 || productData.getIs_sale() == 1) {
                add_cart.setEnabled(false);
                add_to_cart.setEnabled(false);
            } else {
                add_cart.setEnabled(true);
                add_to_cart.setEnabled(true);
            }
        }


        // With options, both buttons are relabelled and the quantity area is hidden. The quantity
        // field is not set here, because showPopu resets it to 1 when the popup opens.
        if (productData.getProduct_option() != null && productData.getProduct_option().size() > 0) {
            add_to_cart.setText(R.string.specifications);
            add_cart.setText(R.string.specifications);
            show.setVisibility(View.GONE);
        } else {
            add_to_cart.setText(R.string.item_action_addToCart);
            show.setVisibility(View.VISIBLE);
            // A stored quantity of 0 counts as unset and becomes 1 on both the bean and the field,
            // so number_tv and calculate show the same value.
            if (productData.getQuantity() == 0) {
                productData.setQuantity(1);
                quantity = 1;
            } else {
                quantity = productData.getQuantity();
            }
        }

        if (!TextUtils.isEmpty(productData.getDescription_zh_cn())) {
            lin_describe.setVisibility(View.VISIBLE);
            describe.setText(productData.getDescription_zh_cn());
        } else {
            lin_describe.setVisibility(View.GONE);
        }

        dishes_name.setText(productData.getName_zh_cn());
        price.setText(MoneyUtils.getMoneyStr("¥" + productData.getPrice()));
        // The strike-through flag is OR-ed into the existing paint flags so other flags are kept;
        // an empty value clears the text.
        if (!TextUtils.isEmpty(productData.getPromotion_price())) {
            promotion_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price), String.valueOf(productData.getPromotion_price()))));
            promotion_price.getPaint().setFlags(promotion_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            promotion_price.setText(null);
        }

        discount_title.setText(productData.getDiscount());
        purchase_limit_tv.purchaseLimit(LanguageUtil.getZhEn(productData.getSpecial_value_zh(), productData.getSpecial_value_en(), productData.getSpecial_value_de()), productData.getPromotion_on());

        // The label shows the bean's quantity, which was defaulted above when the product has no
        // options; calculate then shows quantity times unit price.
        number_tv.setText("" + productData.getQuantity());
        calculate();
        add_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice rests on the button's visible label matching one of these two
                // literals. If it matches neither, isaddCart still opens the popup when options
                // exist.
                if (add_to_cart.getText().toString().equals("选规格") || add_to_cart.getText().toString().equals("Specifications")) {
                    showPopu(context, productData, sideDishesCallBack);
                } else {
                    Log.e("SideDishes", "添加到购物车");
                    // An empty uid from BaseInterceptor means no user is logged in, so the login
                    // screen opens instead of adding.
                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                        context.startActivity(new Intent(context, NewLoginUIActivity.class));
                    } else {
                        if (NetWorkUtils.isNetworkAvailable(context, true)) {
                            isaddCart();
                        }
                    }

                }
            }
        });

    }

    /**
     * Builds and shows a new PopupWindow and adapter on every call; earlier ones are not reused.
     * The parameters shadow the fields of the same names, while the inflater uses the field
     * context. Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT.
     */
    private void showPopu(Context context, ProductBean productData, SideDishesNewCallBack sideDishesCallBack) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(this.context);
        View view = mLayoutInflater.inflate(R.layout.view_popu_specifications, null);
        PopupWindow popuWindow = new PopupWindow(view, -1, -2);
        mPopuWindow = popuWindow;
        TextView tvname = view.findViewById(R.id.name);
        TextView tvprice = view.findViewById(R.id.price);
        tvname.setText(productData.getName_zh_cn());
        tvprice.setText(MoneyUtils.getMoneyStr("¥" + productData.getPrice()));
        // These views come from the separately inflated popup layout, so they are looked up by
        // hand and get their own listeners; the @OnClick handler never receives their clicks.
        CustomExpandableListView sideDishesGrid = view.findViewById(R.id.side_dishes_rv);
        MyScrollView2 pop_common_sl_container = view.findViewById(R.id.pop_common_sl_container);
        ImageView reductionImg = view.findViewById(R.id.reduction_img);
        ImageView addImg = view.findViewById(R.id.add_img);
        product_price_ = view.findViewById(R.id.product_price);
        CTextView numberTv = view.findViewById(R.id.number_tv);
        CTextView addCartTv = view.findViewById(R.id.add_cart);
        if (type == 0) {
            add_to_cart.setTextColor(Color.parseColor("#FF333333"));
            addCartTv.setBackground(context.getResources().getDrawable(R.drawable.add_cart_btn_background_selector));
            addCartTv.setTextColor(Color.parseColor("#FF333333"));
            reductionImg.setBackground(context.getResources().getDrawable(R.drawable.icon_subtract_));
            addImg.setBackground(context.getResources().getDrawable(R.drawable.icon_add_));
        }
        // The popup's add button rejects a quantity below 1 with a toast before validating
        // options. The dialog's no-option path has no such check.
        addCartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    context.startActivity(new Intent(context, NewLoginUIActivity.class));
                } else {
                    if (NetWorkUtils.isNetworkAvailable(context, true)) {
                        if (quantity < 1) {
                            ToastUtils.showShort(StringUtils.getResString(getContext(), R.string.TOAST_error_item_specs_lessThanMinimum));
                            return;
                        } else {
                            isaddCart1();
                        }
                    }

                }
            }
        });
        reductionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtils.isNetworkAvailable(context, true)) {
                    // The count is read back from the label, defaulting to 0 if it cannot be
                    // parsed, and never goes below 0. The popup total is then recomputed.
                    quantity = StringUtils.convertToInt(numberTv.getText().toString(), 0);
                    if (quantity < 1) {
                        quantity = 0;
                    } else {
                        quantity = quantity - 1;
                    }
                    numberTv.setText(String.valueOf(quantity));
                    calculate1();
                }
            }
        });
        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtils.isNetworkAvailable(context, true)) {
                    // There is no upper bound; each tap adds one to the parsed label and
                    // recomputes the popup total.
                    quantity = StringUtils.convertToInt(numberTv.getText().toString(), 0);
                    quantity = quantity + 1;
                    numberTv.setText(String.valueOf(quantity));
                    calculate1();
                }
            }
        });

        // 根据屏幕大小改变高度
        DisplayMetrics dm = new DisplayMetrics();
        // The scroll area is capped at two thirds of the screen height; a 1920-pixel-tall display
        // gives a 1280-pixel maximum.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        pop_common_sl_container.setMaxHeight(dm.heightPixels * 2 / 3);


        // Each opening starts from a quantity of 1, discarding any count chosen earlier in the
        // dialog's stepper.
        productData.setQuantity(1);
        quantity = 1;

        // Each group is reset to not chosen. Values in a group with min 1 and max 1 are marked
        // single and keep their checked state; all other values are cleared to "0". The map is
        // keyed by group id, so a repeated id keeps only the later group's values.
        Map<Integer, List<ProductOptionValueBean>> listMap = new HashMap<>();
        for (ProductOptionBean bean : productData.getProduct_option()) {
            bean.setChoosed(false);
            if (bean.getValue() != null) {
                for (ProductOptionValueBean bean1 : bean.getValue()) {
                    if (bean.getMin_select() == 1 && bean.getMax_select() == 1) {
                        bean1.setIssingle(true);
                    } else {
                        bean1.setIssingle(false);
                        bean1.setChecked("0");
                    }
                }
            }
            listMap.put(bean.getId(), bean.getValue());
        }


        // Each selection change reported by the adapter recomputes the popup total.
        adapter = new SideDishesNewAdapter(productData.getProduct_option(), listMap, getContext(), new ValueDataCallBack() {
            @Override
            public void valueData() {
                calculate1();
            }
        });
        sideDishesGrid.setAdapter(adapter);
        // The first total is computed only after the adapter exists, because calculate1 reads
        // adapter.selectData().
        calculate1();
        sideDishesGrid.setGroupIndicator(null);
        // Returning true consumes group clicks, so the groups expanded below cannot be collapsed.
        sideDishesGrid.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        sideDishesGrid.setFocusableInTouchMode(false);
        sideDishesGrid.setDivider(null);

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            sideDishesGrid.expandGroup(i);//group全部展开
        }
        numberTv.setText("" + productData.getQuantity());
        // 使其聚集
        popuWindow.setOutsideTouchable(false);
        // Focusable lets the popup take touch and key input while open. Outside touches are
        // switched off, so they do not dismiss it.
        popuWindow.setFocusable(true);
        popuWindow.setTouchable(true);
        // The dimming mask appears with the popup and is hidden by the dismiss listener, however
        // the popup closes.
        back_masks.setVisibility(View.VISIBLE);
        popuWindow.setOnDismissListener(() -> back_masks.setVisibility(View.GONE));
        // The popup is anchored through a view in the dialog's own layout and placed at the bottom
        // of the window.
        popuWindow.showAtLocation((View) findViewById(R.id.relativeLayout_main), Gravity.BOTTOM, 0, 0);
    }


    /**
     * 校验规格选择,通过后回调加入购物车
     */
    private void isaddCart1() {
        // An empty or null selection list shows the minimum-of-one message, and nothing is
        // reported.
        List<ProductOptionBean> options = adapter.selectData();
        if (options == null || options.size() == 0) {
            ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(), R.string.item_specs_SUBHEADER_TEMPLATE_minimum), 1));
        } else {
            // Each group is checked in order and the first failing group stops everything with its
            // message; sum counts values whose checked flag is "1".
            for (ProductOptionBean optionsDate : options) {
                int sum = 0;
                if (optionsDate.isChoosed()) {
                    // Groups with min below 1 are optional and only get an upper bound, and only
                    // when max is above 0; with max 2 and three checked, the max message shows.
                    if (optionsDate.getMin_select() < 1) {
                        if (optionsDate.getMax_select() > 0 && optionsDate.getValue() != null) {
                            for (ProductOptionValueBean valueBean : optionsDate.getValue()) {
                                if (valueBean.getChecked().equals("1")) {
                                    sum = sum + 1;
                                }
                            }
                            if (sum > optionsDate.getMax_select()) {
                                ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(), R.string.item_specs_SUBHEADER_TEMPLATE_max), optionsDate.getMax_select()));
                                return;
                            }
                        }
                    } else {
                        if (optionsDate.getMin_select() == 1) {
                            // Min 1 and max 1 means exactly one checked value; zero or two both
                            // fail.
                            if (optionsDate.getMax_select() == 1) {
                                for (ProductOptionValueBean valueBean : optionsDate.getValue()) {
                                    if (valueBean.getChecked().equals("1")) {
                                        sum = sum + 1;
                                    }
                                }
                                if (sum != 1) {
                                    ToastUtils.showShort(StringUtils.getResString(getContext(), R.string.TOAST_error_item_specs_maximumExceeded));
                                    return;
                                }
                            } else {
                                // Min 1 with max above 1 allows 1 up to max; with max 3 and none
                                // checked, the range message shows.
                                if (optionsDate.getMax_select() > 1) {
                                    for (ProductOptionValueBean valueBean : optionsDate.getValue()) {
                                        if (valueBean.getChecked().equals("1")) {
                                            sum = sum + 1;
                                        }
                                    }
                                    if (sum < 1 || sum > optionsDate.getMax_select()) {
                                        ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(), R.string.item_specs_SUBHEADER_TEMPLATE_range), optionsDate.getMin_select(), optionsDate.getMax_select()));
                                        return;
                                    }
                                } else {
                                    // Min 1 with max below 1 is treated as needing exactly one
                                    // checked value.
                                    for (ProductOptionValueBean valueBean : optionsDate.getValue()) {
                                        if (valueBean.getChecked().equals("1")) {
                                            sum = sum + 1;
                                        }
                                    }
                                    if (sum != 1) {
                                        ToastUtils.showShort(StringUtils.getResString(getContext(), R.string.TOAST_error_item_specs_maximumExceeded));
                                        return;
                                    }
                                }
                            }
                        } else {
                            // Min above 1 uses the full range; with min 2, max 4 and one checked
                            // value, the check fails.
                            for (ProductOptionValueBean valueBean : optionsDate.getValue()) {
                                if (valueBean.getChecked().equals("1")) {
                                    sum = sum + 1;
                                }
                            }
                            if (sum < optionsDate.getMin_select() || sum > optionsDate.getMax_select()) {
                                ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(), R.string.item_specs_SUBHEADER_TEMPLATE_range), optionsDate.getMin_select(), optionsDate.getMax_select()));
                                return;
                            }
                        }
                    }
                } else if (optionsDate.getMin_select() > 0) {
                    ToastUtils.showShort(StringUtils.format(StringUtils.getResString(getContext(), R.string.item_specs_SUBHEADER_TEMPLATE_minimum), optionsDate.getMin_select()));
                    return;
                }
            }
            // This is reached only after every group passes. The quantity is written back, the
            // options go to haveSideDishes, and then the popup and the dialog close.
            productData.setQuantity(quantity);
            sideDishesCallBack.haveSideDishes(options, productData.getQuantity());
            if (mPopuWindow != null) {
                mPopuWindow.dismiss();
            }
            dismiss();
        }
    }

    /**
     * The popup total is quantity times the unit price plus, for every value in the selected
     * groups, amount times its quantity. For example, price 10 with values (2 × 1) and (1.5 × 2)
     * gives 15, and quantity 2 gives 30; the 2 passed to BigDecimalUtils is the scale.
     */
    private void calculate1() {
        String options_total_money = productData.getPrice(); // 商品单价
        String total_money = "";
        if (productData.getProduct_option() != null && productData.getProduct_option().size() > 0) {
            List<ProductOptionBean> options = adapter.selectData();
            for (ProductOptionBean optionsDate : options) {
                if (optionsDate.getValue() != null) {
                    for (ProductOptionValueBean valueBean : optionsDate.getValue()) {
                        options_total_money = BigDecimalUtils.add(BigDecimalUtils.mul(valueBean.getAmount(), String.valueOf(valueBean.getQuantity()), 2), options_total_money, 2);
                    }
                }
            }
        }
        total_money = BigDecimalUtils.mul(String.valueOf(quantity), options_total_money, 2); // 商品数量 * (单价 + 所有配菜总价)
        product_price_.setText(MoneyUtils.getMoneyStr(" ¥ " + total_money));
    }

    /**
     * 加载长图
     */
    private void showLongBigImageview(final ImageView imageView, String uris) {
        // The image is loaded as a bitmap at its original size, with memory and disk caching both
        // skipped, so each call downloads it again.
        Glide.with(context).load(uris).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The height is scaled so the image fills the screen width at its own aspect
                // ratio. A 750 × 3000 bitmap on a 1080-pixel-wide screen gets 3000 × 1080 / 750 =
                // 4320.
                int bitmapWidth = resource.getWidth();
                int bitmapHeight = resource.getHeight();
                // 显示图片的高度
                int imageHeight = bitmapHeight * ScreenUtils.getScreenWidth(context) / bitmapWidth;
                // The existing layout params object is changed in place rather than replaced
                // through setLayoutParams.
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = imageHeight;
                params.width = ScreenUtils.getScreenWidth(context);
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * 图片的点击事件
     *
     * @param position 下标
     */
    private void bannerSelect(int position) {
        new DialogUtils().showBigImage(productData.getImages(), context, position);
    }

    //设置当前的全屏
    @Override
    protected void onStart() {
        super.onStart();
        // The window is set to MATCH_PARENT in both directions each time the dialog starts,
        // overriding the size from the bottom dialog style.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.add_cart, R.id.add_img,
            R.id.reduction_img, R.id.back_linear, R.id.iv_back, R.id.iv_share})
    void onClickBt(View view) {
        // Handles only views bound from the dialog layout; the popup's controls with the same ids
        // have their own listeners in showPopu.
        switch (view.getId()) {
            // 分享
            case R.id.iv_share:
                shareRestaurant();
                break;
            // 点击返回
            case R.id.back_linear:
            case R.id.iv_back:
                dismiss();
                break;
            // 加号点击
            case R.id.add_img:
                if (NetWorkUtils.isNetworkAvailable(context, true)) {
                    // The dialog's stepper parses its label with a fallback of 0, adds one and
                    // refreshes the dialog total; the minus branch below floors at 0.
                    quantity = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                    quantity = quantity + 1;
                    number_tv.setText(String.valueOf(quantity));
                    calculate();
                }
                break;
            // 减号点击
            case R.id.reduction_img:
                if (NetWorkUtils.isNetworkAvailable(context, true)) {
                    quantity = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                    if (quantity < 1) {
                        quantity = 0;
                    } else {
                        quantity = quantity - 1;
                    }
                    number_tv.setText(String.valueOf(quantity));
                    calculate();
                }
                break;
            // 加入购物车点击
            case R.id.add_cart:
                // This path shares the login and network checks with the add_to_cart button, but
                // goes straight to isaddCart without checking its label.
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    context.startActivity(new Intent(context, NewLoginUIActivity.class));
                } else {
                    if (NetWorkUtils.isNetworkAvailable(context, true)) {
                        isaddCart();
                    }
                }
                break;
        }
    }

    /**
     * 分享商品到微信小程序
     */
    private void shareRestaurant() {
        // Whether the WeChat client is usable is reported later through the callback, so the share
        // is built only inside it.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {
                if (aBoolean) {
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");  //小程序原始id
                    // The mini program path carries the restaurant id and the product id as query
                    // values.
                    shareParams.setWxPath("/pages/browse/shop?shopID=" + mRestaurantId + "&itemID=" + productData.getId());  //小程序页面路径
                    shareParams.setTitle(productData.getName_zh_cn());
                    shareParams.setText("shop.example");
                    if (!productData.getImage().isEmpty()) {
                        // Only the last three characters of the image URL are checked. A URL
                        // ending in ".jpeg" yields "peg" and falls back to the fixed image, as
                        // does an empty URL.
                        String img = productData.getImage().substring(productData.getImage().length() - 3, productData.getImage().length());
                        if (img.equals("png") || img.equals("jpg") || img.equals("gif")) {
                            shareParams.setImageUrl(productData.getImage());
                        } else {
                            shareParams.setImageUrl("https://image.shop.example//img/upload/1809/17/15371713761515.png");
                        }
                    } else {
                        shareParams.setImageUrl("https://image.shop.example//img/upload/1809/17/15371713761515.png");
                    }
                    shareParams.setUrl("shop.example");
                    shareParams.setShareType(11); // 小程序分享
                    platform.share(shareParams);
                } else {
                    // 没有安装微信
                    ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void valueData() {

    }

    /**
     * 有规格,弹出规格选择窗口
     * 无规格,直接回调数量
     */
    private void isaddCart() {
        // With options, the popup takes over validation. Without them, the current quantity, which
        // the dialog stepper can bring down to 0, goes straight to noSideDishes and the dialog
        // closes.
        if (productData.getProduct_option() != null && productData.getProduct_option().size() > 0) {
            showPopu(context, productData, sideDishesCallBack);

        } else {
            productData.setQuantity(quantity);
            sideDishesCallBack.noSideDishes(productData.getQuantity());
            dismiss();
        }
    }

    //关闭
    @Override
    public void dismiss() {
        super.dismiss();
    }

    //计算总价
    private void calculate() {

        // The dialog total ignores options and is quantity times unit price with scale 2; quantity
        // 3 at price 12.5 gives 37.5 before money formatting.
        String options_total_money = productData.getPrice(); // 商品单价
        String total_money = "";

        total_money = BigDecimalUtils.mul(String.valueOf(quantity), options_total_money, 2); // 商品数量 * 单价
        product_price.setText(MoneyUtils.getMoneyStr(" ¥ " + total_money));
    }
}
