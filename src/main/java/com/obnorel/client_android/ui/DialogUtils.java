/*
 * Builds the app's modal sheets for ordering and account screens, such as product details, cart,
 * payment, addresses, invoices, coupons, order submission with time pickers, profile wheels,
 * captcha, confirmations and an image viewer. Most show methods inflate a layout, create and show
 * a Dialog in CommonBottomDialogStyle, then set its content and window attributes. Each wires taps
 * that dismiss it and report an int code or a text through the callback interfaces declared at the
 * end. orderSubmitDialog keeps its views and amounts in fields that OrderFormInter callbacks
 * update and imputedPrice recomputes, so it must run before either. showCouponDialog must precede
 * the exchange-code helpers, and showImageCode must precede setImage_code.
 */
package com.obnorel.client_android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.gyf.barlibrary.ImmersionBar;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.account.AccountTheEditorActivity;
import com.obnorel.client_android.account.MyCardListActivity;
import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.adapter.AddressAdapter;
import com.obnorel.client_android.adapter.ChooseCityAdapter;
import com.obnorel.client_android.adapter.DialogDateAdapter;
import com.obnorel.client_android.adapter.DialogTimeAdapter;
import com.obnorel.client_android.adapter.OnOrderItemClickListener;
import com.obnorel.client_android.adapter.OrderPreListAdapter;
import com.obnorel.client_android.adapter.OrderRestaurantListAdapter;
import com.obnorel.client_android.adapter.RecommendDialogAdapter;
import com.obnorel.client_android.adapter.RestaurantProductOptionAdapter;
import com.obnorel.client_android.adapter.RestaurantShopCarAdapter;
import com.obnorel.client_android.adapter.ShopCarRecommendAdapter;
import com.obnorel.client_android.adapter.TablewareCountAdapter;
import com.obnorel.client_android.adapter.UserCouponAdapter;
import com.obnorel.client_android.adapter.UserInvoivceAdapter;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateWeek;
import com.obnorel.client_android.bean.HourMinBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.event.bus.pojo.UpdateRecommendProductEvent;
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;
import com.obnorel.client_android.request.bean.WhichBeanCallBack;
import com.obnorel.client_android.response.bean.GetCityListData;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RecommendDialogBean;
import com.obnorel.client_android.response.bean.RecommendResponseBean;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.restaurant.OrderFormInter;
import com.obnorel.client_android.restaurant.adapter.SeeMoreAdapter;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.shopcar.RecommendActivity;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.BorderUtils;
import com.obnorel.client_android.utils.CapitalLettersInEnglish;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.KeyBoardUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.TimeUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.WheelViewUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import studio.sytator.obnorel.R;

/**
 * Instance state carries quantities, picks and dialog references from a show call to its listeners
 * and to later calls. A caller that reuses one instance therefore also reuses whatever those
 * fields still hold from earlier dialogs.
 */
public class DialogUtils {
    /**
     * Quantity counter for the product detail sheet, raised and lowered by its plus and minus taps
     * and copied into the product's quantity. showRestaurantProductDetailsDialog does not reset
     * it, so it starts from whatever value the instance already holds.
     */
    private int num = 1;
    /**
     * Running amount for the product detail sheet. One unit price is added when the sheet opens
     * and on each plus tap, and one is subtracted on each minus tap that does not hit the floor of
     * 1.
     */
    private double price = 0;
    /**
     * pay_class of the payment type picked in the order sheet. orderSubmitDialog clears it on
     * open, and while it stays empty the submit tap opens the payment picker instead of
     * submitting.
     */
    private String pay_method = "";
    /**
     * Written asynchronously from the ShareSDK client check that submit starts when the method is
     * wechat. It becomes true only when that callback delivers a non-null true.
     */
    private boolean canPay = false;
    boolean goRest = false;
    /**
     * Last month text and day text settled on the birthday wheels. Null means that wheel has not
     * finished a scroll yet, and the confirm tap substitutes "1" for either.
     */
    String moon = null;
    String sun = null;
    /**
     * Last wheel picks for showSexDialog and showStateDialog. While null, the confirm tap falls
     * back to the entry at the default index.
     */
    String sex = null;
    String state = null;
    ArrayList<Tip> tips = new ArrayList<>();
    private Double mADouble = 0.0;
    /**
     * Price labels of the order sheet, assigned in orderSubmitDialog and rewritten by imputedPrice
     * on every recompute.
     */
    private CTextView mMTotalPrice,mMDiscountPrice;
    private TextView mMDiscountsPrice,mMBalancePrice,preferentialTv;
    /**
     * Base amount of the order, parsed from the content argument of the fee callbacks, with 0 for
     * unparsable text. imputedPrice subtracts coupon and balance from it.
     */
    private double mMPrice;
    /**
     * mCouponNumber comes from callback case 4 and is parsed as a number in imputedPrice when the
     * coupon amount is not positive.
     */
    private String mCity,mCouponNumber;
    /**
     * Amounts kept as decimal strings so they can go straight into format templates. imputedPrice
     * parses them, and the balance string goes through Double.valueOf, so it must stay a parseable
     * number.
     */
    private String mCouponAmount = "0.00";//优惠券金额
    private String mTheBalanceAmount = "0.00";;//余额
    private String mTheDispatchAmount = "0.00";//配送卡
    private Inputtips.InputtipsListener mInputtipsListener;
    /**
     * Held in a field so the anonymous layout manager created in showTitleDialog can read the
     * list's child count while it measures.
     */
    private RecyclerView recyclerViewtitleup;
    /**
     * The order submission dialog. While it is non-null and showing, orderSubmitDialog returns at
     * once; dismissOrderSubmitDialog clears it.
     */
    private Dialog dialog;
    /**
     * The balance-use dialog. Its button listeners read this field, so they dismiss whichever
     * balance dialog the instance opened last.
     */
    private Dialog mDialog;
    /**
     * Held in a field for the same reason as recyclerViewtitleup: the height-capping layout
     * manager in showAddressDialog reads its child count.
     */
    private RecyclerView mRecyclerViewaddress;
    private TextView preferential_prompt;
    /**
     * Text from callback case 1. When non-empty, imputedPrice shows it through the
     * available-balance template instead of the deducted amount.
     */
    private String mUserBalance;
    /**
     * Merchant type taken from RestaurantNewDetailActivity. The value "laundry" switches the order
     * sheet to door-time mode.
     */
    private String mechant_type;
    private Context mContext;
    /**
     * Status bar helper bound to the order sheet. It is destroyed on close, cancel, a binding
     * failure and dismissOrderSubmitDialog.
     */
    private ImmersionBar immersionBar;
    private  RecyclerView mFuzzy_address_recycler_view;
    /**
     * Length of the month last computed by calDays, as text.
     */
    private String day;
    private TextView mMSendPrice;
    private String textbirthday_year;
    private double totalPrice;
    /**
     * Day entries built by showBirthdayMoonAndSun with 1 to 31, then replaced by calDays with the
     * count for the settled month.
     */
    private ArrayList<String> dayList;
    private WheelViewUtils birthday_year_wheel;
    /**
     * The coupon dialog. showCouponDialog dismisses the previous one before replacing it, and
     * every listener of that dialog reads this field.
     */
    private   Dialog mDialogCoupon;
    /**
     * Captcha image view, kept so setImage_code can swap in a new bitmap without rebuilding the
     * dialog.
     */
    private ImageView mImage_code;
    /**
     * Exchange-code input and button from the coupon dialog, stored for getExchangeCouponCode and
     * setExchangeBtnColorAndText.
     */
    private CEditText mFuzzy_address_edit_view,account_edit_exchange;
    private Button btn_exchange;
    /**
     * Product list adapter of the latest order sheet.
     */
    private OrderRestaurantListAdapter mAdapterSubmit;

    /**
     * 菜品详情Dialog
     *
     * @param onWhichListener   监听
     */
    public void showRestaurantProductDetailsDialog(Context con,
                                                   ProductBean productData,
                                                   RestaurantBean restaurant,
                                                   OnWhichListener onWhichListener) {
        // Shows one product with its options, a quantity stepper and an add button. The quantity
        // lives in num and in productData, and the caller learns the outcome through CHOOSE_SUBMIT
        // or CHOOSE_CANCEL.
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.dialog_restaurant_food_details, null);
        Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        // Not cancelable, so back and outside taps do not close the sheet by themselves. The key
        // listener at the end dismisses it and reports CHOOSE_CANCEL.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);

        // Leaves 40 px across the width; with horizontal centring that is 20 px per side, e.g. a
        // 1080 px screen gives a 1040 px sheet.
        wl.width = screenWidth - 40;

        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With bottom gravity, a y of 20 lifts the sheet 20 px off the bottom edge.
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Applied after show, so width, offset, gravity and animation go onto the window that is
        // already visible.
        window.setAttributes(wl);
        //初始化控件
        ImageView imgBg = v.findViewById(R.id.iv_restaurant_food_details_bg);
        ImageView imgClose = v.findViewById(R.id.iv_restaurant_food_details_close);
        TextView tvName = v.findViewById(R.id.tv_restaurant_food_details_name);
        TextView tvDesc = v.findViewById(R.id.tv_restaurant_food_details_info);
        TextView tvPrice = v.findViewById(R.id.tv_restaurant_food_details_price);
        ImageView imgSub = v.findViewById(R.id.iv_restaurant_food_details_subtract);
        ImageView imgAdd = v.findViewById(R.id.iv_restaurant_food_details_add);
        TextView tvNum = v.findViewById(R.id.tv_restaurant_food_details_num);
        RecyclerView productOptionRLV = v.findViewById(R.id.rv_restaurant_food_details);
        EditText edt = v.findViewById(R.id.ed_restaurant_food_details_comment);
        TextView tvAdd = v.findViewById(R.id.tv_restaurant_food_details_add);

        //顶部背景图的高度
        int screenHeight = DeviceUtils.getScreenWidthAndHeight(con, false);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgBg.getLayoutParams();
        // The banner takes a fifth of the screen height, e.g. 1920 px gives 384 px. The params
        // object is changed in place and used at the next layout pass.
        lp.height = screenHeight / 5;
        //设置顶部背景大图,和菜品图片。
        if (!TextUtils.isEmpty(productData.getImage())) {
            // Only a non-empty image URL is loaded; otherwise the banner keeps whatever the layout
            // gives it.
            Glide.with(con).load(productData.getImage()).asBitmap().into(imgBg);
        }

        // Only the zh_cn name and description are shown here, whatever the current language.
        tvName.setText(productData.getName_zh_cn());
        tvDesc.setText(productData.getDescription_zh_cn());
        tvNum.setText(String.valueOf(num));

        // Fills the price template with the raw price string, then MoneyUtils formats the whole
        // label.
        String price_ = StringUtils.format(con.getResources().getString(R.string.browse_details_menu_item_price), productData.getPrice());
        String mMoneyStr = MoneyUtils.getMoneyStr(price_);
        tvPrice.setText(mMoneyStr);

        productOptionRLV.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(con);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productOptionRLV.setLayoutManager(mLinearLayoutManager);
        productOptionRLV.setFocusableInTouchMode(false);
        productOptionRLV.requestFocus();

        List<ProductOptionBean> product_option = productData.getProduct_option();
        // A freshly inflated list has no adapter, so the first branch runs here. Both branches
        // cast the option list to ArrayList, which the product's list must be or the cast throws.
        RestaurantProductOptionAdapter tempAdapter = (RestaurantProductOptionAdapter) productOptionRLV.getAdapter();
        if (tempAdapter == null) {
            tempAdapter = new RestaurantProductOptionAdapter(con);
            productOptionRLV.setAdapter(tempAdapter);
            tempAdapter.updateData((ArrayList<ProductOptionBean>) product_option);
        } else {
            tempAdapter.updateData((ArrayList<ProductOptionBean>) product_option);
        }
        // Opening counts as one unit: productData receives num, and price gains one unit price, or
        // 0 when the price text does not parse.
        productData.setQuantity(num);
        price += StringUtils.convertToDouble(productData.getPrice(), 0);
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each plus tap adds one unit price. For example, a price of 12.50 tapped twice
                // from a quantity of 1 gives a quantity of 3 and 25.00 more in price.
                num = ++num;
                tvNum.setText(String.valueOf(num));
                price += StringUtils.convertToDouble(productData.getPrice(), 0);
                productData.setQuantity(num);

            }
        });
        imgSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus tap floors the quantity at 1. Going from 1 to 0 resets it to 1 and
                // changes neither price nor productData; any higher value subtracts one unit price
                // and updates the quantity.
                num = --num;
                if (num < 1) {
                    num = 1;
                    tvNum.setText(String.valueOf(num));
                } else {
                    tvNum.setText(String.valueOf(num));
                    price -= StringUtils.convertToDouble(productData.getPrice(), 0);
                    productData.setQuantity(num);
                }
            }
        });

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //点击关闭
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing removes every stored RestaurantProductData row whose productId matches
                // this product before it reports CHOOSE_CANCEL.
                DataSupport.deleteAll(RestaurantProductData.class, "productId = ?", String.valueOf(productData.getId()));
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
            }
        });
        //添加到购物车
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding only dismisses and reports CHOOSE_SUBMIT; the chosen quantity is already
                // in productData for the caller to read.
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Reacts on key release with no repeat, so one back press fires once. Returning
                // false leaves the event to default handling, which does not close a
                // non-cancelable dialog.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);

                    }
                }
                return false;
            }
        });

    }

    /**
     * 购物车Dialog
     *
     * @param onWhichListener 监听
     */
    public void showBrowseDetailsMenuShopCarDialog(Context con, boolean isSurprise,
                                                   RestaurantBean restaurant,
                                                   RecommendTabResBean tabResBean,
                                                   OnWhichListener onWhichListener) {
        // Shows the cart sheet for one restaurant: a total, the cart item list with add and
        // subtract events and, when isSurprise is true, a horizontal strip of recommendations plus
        // a commit bar. Close reports CHOOSE_CANCEL and commit reports CHOOSE_SUBMIT.
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.dialog_browse_details_menu_shop_car, null);
        Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        // Cancelable, so back and outside taps close it without any callback.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);
        //获得Dialog的所有控件
        RelativeLayout closeRAL = v.findViewById(R.id.title_layout);
        RecyclerView productRecycler = v.findViewById(R.id.rv_browse_details_menu_shop_car_content);
        RelativeLayout shopCarSurpriseRAL = v.findViewById(R.id.ral_surprise_content);
        RelativeLayout recommendRecycler = v.findViewById(R.id.ral_surprise_commend);
        RecyclerView surpriseRecycler = v.findViewById(R.id.rv_surprise);
        RelativeLayout commitRAL = v.findViewById(R.id.ral_surprise_commit);
        //总价
        TextView tvTotalPrice = v.findViewById(R.id.tv_total_price);
        //惊喜推荐文案
        TextView tvShopCarSurprise = v.findViewById(R.id.tv_surprise_content);
        //惊喜推荐的总价
        TextView tvSurpriseContentTotal = v.findViewById(R.id.tv_surprise_total);
        // The raw total is concatenated as is. The formatted total further down is filled only
        // when the cart has items.
        tvTotalPrice.setText("" + restaurant.getCurrentRestaurantTotalPrice());
        ArrayList<RecommendResponseBean> recommendBeans;
        ArrayList<String> nameLis = new ArrayList<>();
        ArrayList<Integer> idLis = new ArrayList<>();
        // With isSurprise true, tabResBean must be non-null. A null list is treated as empty and
        // hides the surprise block, while the commit bar still shows.
        if (isSurprise) {
            if (tabResBean.list != null ) {
                recommendBeans = tabResBean.list;
            } else {
                recommendBeans = new ArrayList<>();
            }
            if (recommendBeans.size() == 0) {
                shopCarSurpriseRAL.setVisibility(View.GONE);
            }
            commitRAL.setVisibility(View.VISIBLE);
            surpriseRecycler.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(con);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            surpriseRecycler.setLayoutManager(mLayoutManager);
            surpriseRecycler.setFocusableInTouchMode(true);
            surpriseRecycler.requestFocus();
            // Builds parallel name and id lists, so index i in both refers to the same
            // recommendation. RecommendActivity receives them with the tapped index as pos.
            for (int i = 0; i < recommendBeans.size(); i++) {
                nameLis.add(recommendBeans.get(i).getName_zh_cn());
                idLis.add(recommendBeans.get(i).getId());
            }
            // Both branches install the same item listener. The list was just inflated, so the
            // first branch is the one that runs.
            ShopCarRecommendAdapter ShopCarRecommendAdapter = (ShopCarRecommendAdapter) surpriseRecycler.getAdapter();
            if (ShopCarRecommendAdapter == null) {
                ShopCarRecommendAdapter = new ShopCarRecommendAdapter(con);
                surpriseRecycler.setAdapter(ShopCarRecommendAdapter);
                ShopCarRecommendAdapter.updateData(recommendBeans);
                ShopCarRecommendAdapter.setOnItemClickListener(new OnOrderItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        Intent intent = new Intent(con, RecommendActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("nameLis", nameLis);
                        bundle.putIntegerArrayList("idList", idLis);
                        bundle.putInt("pos", pos);
                        bundle.putInt("restaurant_id", tabResBean.restaurant_id);
                        bundle.putString("restaurant_name", tabResBean.restaurant_name_zh_cn);
                        bundle.putString("restaurant_name_en", tabResBean.restaurant_name_en);
                        bundle.putString("restaurant_name_de", tabResBean.restaurant_name_de);
                        intent.putExtras(bundle);
                        con.startActivity(intent);
                    }
                });
            } else {
                ShopCarRecommendAdapter.updateData(recommendBeans);
                ShopCarRecommendAdapter.setOnItemClickListener(new OnOrderItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        Intent intent = new Intent(con, RecommendActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("nameLis", nameLis);
                        bundle.putIntegerArrayList("idList", idLis);
                        bundle.putInt("pos", pos);
                        bundle.putInt("restaurant_id", tabResBean.restaurant_id);
                        bundle.putString("restaurant_name", tabResBean.restaurant_name_zh_cn);
                        bundle.putString("restaurant_name_en", tabResBean.restaurant_name_en);
                        bundle.putString("restaurant_name_de", tabResBean.restaurant_name_de);
                        intent.putExtras(bundle);
                        con.startActivity(intent);
                    }
                });
            }
            // Tapping the strip's header opens RecommendActivity at the first entry.
            recommendRecycler.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(con, RecommendActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("nameLis", nameLis);
                    bundle.putIntegerArrayList("idList", idLis);
                    bundle.putInt("pos", 0);
                    bundle.putInt("restaurant_id", tabResBean.restaurant_id);
                    bundle.putString("restaurant_name", tabResBean.restaurant_name_zh_cn);
                    bundle.putString("restaurant_name_en", tabResBean.restaurant_name_en);
                    bundle.putString("restaurant_name_de", tabResBean.restaurant_name_de);
                    intent.putExtras(bundle);
                    con.startActivity(intent);
                }
            });
        } else {
            // Without surprise, both the recommendation block and the commit bar are hidden,
            // leaving close as the only way to report.
            shopCarSurpriseRAL.setVisibility(View.GONE);
            commitRAL.setVisibility(View.GONE);
        }

        // An empty cart (count below 1) hides the list and centres the empty-cart text at 16sp.
        // Otherwise the list shows, the label aligns left at 14sp and the formatted total appears.
        if (restaurant.getCurrentRestaurantNum() < 1) {
            productRecycler.setVisibility(View.GONE);
            tvShopCarSurprise.setText(con.getResources().getString(R.string.cart_STATE_empty_action));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvShopCarSurprise.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvShopCarSurprise.setTextSize(16F);
        } else {
            productRecycler.setVisibility(View.VISIBLE);
            tvShopCarSurprise.setText(con.getResources().getString(R.string.cart_overlay_action_LABEL));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvShopCarSurprise.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_LEFT);
            tvShopCarSurprise.setTextSize(14F);
            String total_price = StringUtils.format(con.getResources().getString(R.string.payment_total), restaurant.getCurrentRestaurantTotalPrice());
            tvSurpriseContentTotal.setText(MoneyUtils.getMoneyStr(total_price));
        }
        //设置底部的菜单列表
        productRecycler.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(con);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productRecycler.setLayoutManager(mLinearLayoutManager);
        productRecycler.setFocusableInTouchMode(false);
        productRecycler.requestFocus();

        // Divider thickness comes from a dimension resource, in pixels.
        int dividerSize = con.getResources().getDimensionPixelSize(R.dimen.standard_line_size);
        productRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(con)
                .colorResId(R.color.colorLine)
                .size(dividerSize)
                .build());

        RestaurantShopCarAdapter shopCarAdapter = new RestaurantShopCarAdapter(con);
        productRecycler.setAdapter(shopCarAdapter);
        // The adapter is fed only when the cart data is non-null, so a null list leaves it empty.
        if (restaurant.getCartInfoBean().getData() != null) {
            shopCarAdapter.updateData(restaurant.getCartInfoBean().getData());
        }

        // Add and subtract on a cart row both post an UpdateRecommendProductEvent carrying the
        // changed product on the default EventBus, so subscribers can refresh their copies. The
        // subtract listener does not pass product_id on.
        shopCarAdapter.setOnShopCarAddListener(new RestaurantShopCarAdapter.onShopCarAddListener() {
            @Override
            public void onShopCarAddListener(ProductBean bean) {
                UpdateRecommendProductEvent updateRecommendProductEvent = new UpdateRecommendProductEvent();
                updateRecommendProductEvent.setProductBean(bean);
                EventBus.getDefault().post(updateRecommendProductEvent);
            }
        });

        shopCarAdapter.setOnShopCarSubListener(new RestaurantShopCarAdapter.onShopCarSubListener() {
            @Override
            public void onShopCarSubListener(ProductBean bean, int product_id) {
                UpdateRecommendProductEvent updateRecommendProductEvent = new UpdateRecommendProductEvent();
                updateRecommendProductEvent.setProductBean(bean);
                EventBus.getDefault().post(updateRecommendProductEvent);
            }
        });
        //关闭事件
        closeRAL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
            }
        });

        commitRAL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
            }
        });

    }


    /**
     * 推荐菜品Dialog
     *
     * @param onWhichListener 监听
     */
    public void showRecommendDetailsProductDialog(Context con,
                                                  RecommendDialogBean bean,
                                                  int pos,
                                                  OnWhichListener onWhichListener) {
        // Shows one recommended product's name, image and item list. The sheet keeps the default
        // cancelable setting, and its dismiss listener reports CHOOSE_CANCEL however it closes.
        View v = View.inflate(con, R.layout.dialog_recommend_select, null);
        Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width with no gravity set, so the style decides the position.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.alpha = 1.0f;
        window.setAttributes(wl);
        ImageView image_view_close = v.findViewById(R.id.image_view_close);
        ImageView dialog_rec_pro_iv = v.findViewById(R.id.dialog_rec_pro_iv);
        CTextView dialog_rec_pro_name = v.findViewById(R.id.dialog_rec_pro_name);
        dialog_rec_pro_name.setText(bean.productName);

        // An empty image URL loads the placeholder drawable through Glide; otherwise
        // GlideImgManager loads the URL.
        if (TextUtils.isEmpty(bean.productImg)) {
            Glide.with(con).load(R.mipmap.icon_placeholder_item).into(dialog_rec_pro_iv);
        } else {
            GlideImgManager.glideLoader(bean.productImg, dialog_rec_pro_iv);
        }


        RecyclerView recycler = v.findViewById(R.id.dialog_rec_pro_recycler);
        recycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(con);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setFocusableInTouchMode(false);
        recycler.requestFocus();
        int dividerSize = con.getResources().getDimensionPixelSize(R.dimen.standard_line_size);
        recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(con)
                .colorResId(R.color.color16Black)
                .size(dividerSize)
                .build());

        ArrayList<ProductBean> transdata = new ArrayList<ProductBean>();
        ArrayList<RecommendResponseBean> temp_ = new ArrayList<RecommendResponseBean>();
        ArrayList<ProductBean> data = bean.list;
        // Clears each product's image text before listing it. transdata holds the same objects as
        // bean.list, so the caller's beans lose their image text too.
        for (int i = 0; i < bean.list.size(); i++) {
            data.get(i).setImage("");
            transdata.add(data.get(i));
        }
        RecommendDialogAdapter adapter = new RecommendDialogAdapter(con);
        recycler.setAdapter(adapter);
        adapter.updateData(transdata);

        image_view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Because this fires on every dismissal, the close button only needs to dismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
            }
        });

    }


    /**
     * 选择支付方式Dialog
     *
     * @param onWhichListener 监听
     */
    public void showChoosePayDialog(Context con,
                                    List<PayTypeBeans.PayDataBean> pay_type,
                                    String type,
                                    OnPayTypeListener onWhichListener) {
        // Lists payment types and returns the tapped one through onPayTypeClick before dismissing.
        // type "0" uses a BaseQuickAdapter list, and any other value uses a SeeMoreAdapter in a
        // one-column grid; type must be non-null, since equals is called on it.
        View v = View.inflate(con, R.layout.dialog_choose_pay_way, null);
        Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        // Not cancelable. The close view and the key listener both dismiss it without reporting
        // anything.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();

        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);

        RecyclerView mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        View close_this_dialog_view = v.findViewById(R.id.close_this_dialog_view);


        close_this_dialog_view.setOnClickListener((view) -> {
                    dialog.dismiss();
                }
        );
        boolean is_china = MyApplication.is_china;
        if (type.equals("0")) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(con));
            BaseQuickAdapter<PayTypeBeans.PayDataBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<PayTypeBeans.PayDataBean, BaseViewHolder>(R.layout.item_pay_type, pay_type) {
                @Override
                protected void convert(BaseViewHolder helper, PayTypeBeans.PayDataBean item) {
                    // Picks the Chinese or English payment name according to the current language.
                    helper.setText(R.id.tv_pay_name,LanguageUtil.getZhEn(item.getPay_name_zh_cn(), item.getPay_name_en()));

                }
            };

            baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                    // Reports the tapped entry before dismissing, so the caller receives it while
                    // the dialog is still attached.
                    onWhichListener.onPayTypeClick(pay_type.get(position));
                    dialog.dismiss();
                }
            });
            mRecyclerView.setAdapter(baseQuickAdapter);
        } else {
            List<PayTypeBeans.PayDataBean> list_pay = pay_type;

            int size = list_pay.size();
            // The adapter receives the list and its size, and the click handler reads the same
            // list by index.
            SeeMoreAdapter adapter = new SeeMoreAdapter(list_pay, size);
            //设置布局管理器
            GridLayoutManager layoutManager = new GridLayoutManager(dialog.getContext(), 1);
            // A grid with one span lays the entries out like a vertical list.
            mRecyclerView.setLayoutManager(layoutManager);
            //设置Adapter
            mRecyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((view1, i) -> {
                onWhichListener.onPayTypeClick(list_pay.get(i));
                dialog.dismiss();

            });

        }

        // Back only dismisses; unlike the other sheets, no cancel code is reported.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                    }
                }
                return false;
            }
        });

    }

    /**
     * Single-use latch for the invoice title choices. It is set true when showTitleDialog or
     * showAddressDialog opens and cleared by the first company or personal tap, so a second quick
     * tap before dismissal reports nothing.
     */
    private boolean mFlag;


    /**
     * 选择地址Dialog
     *
     * @param show_where 1：点击地址进入编辑，2：点击地址返回所选位置
     */
    public void showAddressDialog(Context con,
                                  ArrayList<UserAddressData> mUserAddress,
                                  int show_where,
                                  OnWhichListener onWhichListener,
                                  OnTextListener onTextListener) {
        // Lists saved addresses with add, close and back actions. show_where 1 routes a tap to
        // editing and 2 returns the index as text; close, back and the outer view report
        // CHOOSE_CANCEL, and adding reports CHOOSE_SUBMIT.
        mFlag = true;
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.dialog_address_layout, null);
        Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);
        mRecyclerViewaddress = v.findViewById(R.id.address_recycler_view);
        RelativeLayout ral_new_address = v.findViewById(R.id.ral_new_address);
        ImageView iv_close_windows = v.findViewById(R.id.iv_close_windows);

        mRecyclerViewaddress.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(con);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewaddress.setLayoutManager(mLayoutManager);
        mRecyclerViewaddress.setFocusableInTouchMode(false);
        mRecyclerViewaddress.requestFocus();

        // An empty or null list hides the list view; the adapter and click listener are then
        // skipped too.
        if (com.obnorel.client_android.utils.ListUtils.isEmpty(mUserAddress)) {
            mRecyclerViewaddress.setVisibility(View.GONE);

        } else {
            mRecyclerViewaddress.setVisibility(View.VISIBLE);
        }

        //最多显示3条的高度
        mRecyclerViewaddress.setLayoutManager(new LinearLayoutManager(con) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // Caps the list at three rows by measuring the first child and setting the height
                // to its height times the smaller of child count and 3. For example, a 150 px row
                // gives 450 px with 5 children and 300 px with 2; with no children it measures
                // normally.
                if (mRecyclerViewaddress.getChildCount() > 0) {
                    View viewHol = recycler.getViewForPosition(0);
                    measureChild(viewHol, widthSpec, heightSpec);

                    if (mRecyclerViewaddress.getChildCount() < 3) {
                        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), viewHol.getMeasuredHeight() * mRecyclerViewaddress.getChildCount());
                    } else {
                        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), viewHol.getMeasuredHeight() * 3);

                    }
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }

        });
        // Created only for a non-empty list, so mAddressAdapter stays null otherwise, which is why
        // the click listener below repeats the same check.
        AddressAdapter mAddressAdapter = (AddressAdapter) mRecyclerViewaddress.getAdapter();
        if (!ListUtils.isEmpty(mUserAddress)) {
            if (mAddressAdapter == null) {
                mAddressAdapter = new AddressAdapter(con, dialog);
                mAddressAdapter.updateData(mUserAddress);
                mRecyclerViewaddress.setAdapter(mAddressAdapter);
            } else {
                mAddressAdapter.updateData(mUserAddress);
            }
        }


        //点击新增地址
        ral_new_address.setOnClickListener((view) -> {
            // Dismisses first, then reports CHOOSE_SUBMIT so the caller can open the add-address
            // screen.
            dialog.dismiss();
            onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
        });
        //关闭页面
        iv_close_windows.setOnClickListener((View view1) -> {
            dialog.dismiss();
            onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
        });
        if (!ListUtils.isEmpty(mUserAddress))
            mAddressAdapter.setOnClickListener(position -> {
                if (show_where == 1) {
                    dialog.dismiss();
                    UserAddressData mUserAddressData = mUserAddress.get(position);

                    // An address whose is_valid is "0" goes through showConfirmDialog first. A
                    // valid one reports 3, posts the address as a sticky event so the edit screen
                    // can pick it up after it starts, then starts AccountNewAddressActivity.
                    if ("0".equals(mUserAddressData.getIs_valid())) {
                        showConfirmDialog(con, mUserAddressData, onWhichListener);
                    } else {
                        onWhichListener.onConfirmClick(3);
                        EventBus.getDefault().postSticky(mUserAddress.get(position));
                        con.startActivity(new Intent(con, AccountNewAddressActivity.class));
                    }
                } else if (show_where == 2) {
                    dialog.dismiss();
                    // The position is returned as text, e.g. the third row gives "2".
                    onTextListener.onTextClick("" + position);
                }
            });
        View view = v.findViewById(R.id.close_this_dialog_view);
        view.setOnClickListener((view1) -> {
                    dialog.dismiss();
                    onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
                }
        );
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Asks the user to fix an address that is not valid. Its one button reports 3, posts the
     * address as a sticky event, starts AccountNewAddressActivity and dismisses. The dialog is not
     * cancelable and has no key listener, so that button is the only way out.
     */
    public void showConfirmDialog(Context con,
                                  UserAddressData addressData,
                                  OnWhichListener onWhichListener) {
        View v = View.inflate(con, R.layout.confrim_dialog, null);
        Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);

        TextView title = v.findViewById(R.id.title);
        TextView cancel_bt = v.findViewById(R.id.sure_bt);
        title.setText(con.getString(R.string.add_valid_dialog_mess));
        cancel_bt.setOnClickListener(view -> {
            onWhichListener.onConfirmClick(3);
            EventBus.getDefault().postSticky(addressData);
            con.startActivity(new Intent(con, AccountNewAddressActivity.class));
            dialog.dismiss();
        });

    }

    /**
     * 选择发票抬头Dialog
     */

    public void showTitleDialog(Context con,
                                ArrayList<UserInvoiceData> mInvoice,
                                int what,
                                OnWhichListener onWhichListener) {
        // Lists invoice titles and offers personal or company types. Personal reports
        // CHOOSE_SUBMIT, company reports CHOOSE_SPECIAL, and close and back report CHOOSE_CANCEL.
        // mFlag is reset so that one type tap can fire.
        mFlag = true;
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.account_look_up, null);
        Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);
        recyclerViewtitleup = v.findViewById(R.id.look_up_recycler_view);
        RelativeLayout ral_personal_looked_up = v.findViewById(R.id.ral_personal_looked_up);


        RelativeLayout ral_company_name = v.findViewById(R.id.ral_company_name);
        TextView invoice_agree_bt = v.findViewById(R.id.invoice_agree_bt);

        recyclerViewtitleup.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(con);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewtitleup.setLayoutManager(mLayoutManager);
        recyclerViewtitleup.setFocusableInTouchMode(false);
        recyclerViewtitleup.requestFocus();

        ImageView not_invoice_image = v.findViewById(R.id.not_invoice_image);
        // With no titles, the list hides and the empty-state image shows.
        if (ListUtils.isEmpty(mInvoice)) {
            recyclerViewtitleup.setVisibility(View.GONE);
            not_invoice_image.setVisibility(View.VISIBLE);

        } else {
            recyclerViewtitleup.setVisibility(View.VISIBLE);
            not_invoice_image.setVisibility(View.GONE);
        }

        //最多显示3条的高度
        recyclerViewtitleup.setLayoutManager(new LinearLayoutManager(con) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // Same three-row cap as in showAddressDialog: the height is the first child's
                // height times the smaller of child count and 3.
                if (recyclerViewtitleup.getChildCount() > 0) {
                    View viewHol = recycler.getViewForPosition(0);
                    measureChild(viewHol, widthSpec, heightSpec);

                    if (recyclerViewtitleup.getChildCount() < 3) {
                        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), viewHol.getMeasuredHeight() * recyclerViewtitleup.getChildCount());
                    } else {
                        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), viewHol.getMeasuredHeight() * 3);
                    }
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });


        UserInvoivceAdapter mr = (UserInvoivceAdapter) recyclerViewtitleup.getAdapter();
        if (mr == null) {
            // The adapter receives the dialog and what. updateData receives mInvoice even when it
            // is null or empty.
            UserInvoivceAdapter adapter = new UserInvoivceAdapter(con, dialog, what);
            adapter.updateData(mInvoice);
            recyclerViewtitleup.setAdapter(adapter);
        } else {
            mr.updateData(mInvoice);
        }
        ral_company_name.setOnClickListener((view) -> {
            // mFlag lets only the first of these two taps through, so a quick double tap cannot
            // report twice.
            if (mFlag) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SPECIAL);
                mFlag = false;
            }

        });

        ral_personal_looked_up.setOnClickListener((view) -> {
            if (mFlag) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
                mFlag = false;
            }

        });
        invoice_agree_bt.setOnClickListener(view -> {
            // Opens the invoice terms in OurWebActivity, picking the page that matches the current
            // language.
            Intent intent = new Intent(dialog.getContext(), OurWebActivity.class);
            intent.putExtra("webUrl",
                    LanguageUtil.getZhEn("https://api.app.example/static/invoiceCn.html",
                            "https://api.app.example/static/invoiceEn.html",
                            "https://api.app.example/static/invoiceEn.html"));
            dialog.getContext().startActivity(intent);
        });


        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);

                    }
                }
                return false;
            }
        });
        v.findViewById(R.id.close_this_dialog_view).setOnClickListener((view) -> {
                    dialog.dismiss();
                    onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
                }
        );

    }


    /**
     * 优惠券选择Dialog初始化 包括兑换优惠券的Dialog
     *
     * @param show_where    为0时点击优惠券可选择
     * @param onWhichListener 监听
     */
    public void showCouponDialog(Context con,
                                 ArrayList<CouponListBean> coupon,
                                 OnWhichListener onWhichListener,
                                 OnTextListener onTextListener,
                                 int show_where) {
        // Shows the user's coupons with an exchange-code box. Only show_where 0 makes a coupon tap
        // select it. The exchange button reports CHOOSE_SUBMIT and leaves the dialog open, so the
        // caller reads the code through getExchangeCouponCode.
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.account_coupon_layout, null);
        // Only one coupon dialog lives at a time: the old one is dismissed before the field points
        // at the new one.
        if (mDialogCoupon != null) mDialogCoupon.dismiss();
        mDialogCoupon = new Dialog(con, R.style.CommonBottomDialogStyle);
        mDialogCoupon.show();//显示对话框
        mDialogCoupon.setContentView(v);
        mDialogCoupon.setCancelable(false);
        Window window = mDialogCoupon.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);

        //优惠券兑换码
        account_edit_exchange = v.findViewById(R.id.account_edit_exchange);
        // The transformation changes only what is displayed while the stored text keeps the typed
        // case, which is why getExchangeCouponCode upper-cases it.
        account_edit_exchange.setTransformationMethod(new CapitalLettersInEnglish());//输入内容显示为大写英文
        btn_exchange = v.findViewById(R.id.btn_exchange);
        ImageView iv_close_windows = v.findViewById(R.id.dialog_close_windows);
        //用户的优惠券列表
        RecyclerView couponRV = v.findViewById(R.id.coupon_recycler_view);

        couponRV.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(con);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        couponRV.setLayoutManager(mLayoutManager);
        couponRV.setFocusableInTouchMode(false);
        couponRV.requestFocus();

        UserCouponAdapter mUserCouponAdapter = (UserCouponAdapter) couponRV.getAdapter();
        if (mUserCouponAdapter == null) {
            mUserCouponAdapter = new UserCouponAdapter(con, mDialogCoupon);
            mUserCouponAdapter.updateData(coupon);
            couponRV.setAdapter(mUserCouponAdapter);
        } else {
            mUserCouponAdapter.updateData(coupon);
        }
        // A selecting tap dismisses and returns the coupon's position as text. Any other
        // show_where value ignores coupon taps.
        mUserCouponAdapter.CouponClick(position -> {
            //点击可使用的优惠券
            if (show_where == 0) {
                mDialogCoupon.dismiss();
                onTextListener.onTextClick("" + position);
            }
        });

        //兑换码输入框获得焦点时显示兑换按钮
        account_edit_exchange.setOnFocusChangeListener((view, focus) -> {
            // The exchange button shows only while the code box has focus and hides when focus
            // leaves.
            if (focus) {
                btn_exchange.setVisibility(View.VISIBLE);

            } else {
                btn_exchange.setVisibility(View.GONE);
            }
        });

        // Reports without dismissing, so the caller can redeem the code and then restyle the
        // button through setExchangeBtnColorAndText.
        btn_exchange.setOnClickListener((view) -> {
            //设置兑换按钮点击事件
            onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);

        });

        // Hides the keyboard before dismissing, while the edit box still belongs to a showing
        // window.
        iv_close_windows.setOnClickListener(view -> {
            //关闭按钮，关闭页面
            KeyBoardUtil.hideInput(account_edit_exchange);
            mDialogCoupon.dismiss();
            onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
        });
        mDialogCoupon.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        mDialogCoupon.dismiss();
                        onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);

                    }
                }
                return false;
            }
        });
        v.findViewById(R.id.close_this_dialog_view).setOnClickListener((view) -> {
                    mDialogCoupon.dismiss();
                    onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
                }
        );

    }

    /**
     * Closes the order sheet from outside. It acts only while the sheet is showing, destroys the
     * status bar helper and clears the field so the next orderSubmitDialog call is not blocked.
     */
    public void dismissOrderSubmitDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            if (immersionBar != null)
                immersionBar.destroy();
            dialog = null;
        }

    }

    /**
     * Switches the order sheet to laundry mode when the merchant type is "laundry". Fee, discount,
     * tableware, preference and balance rows hide, the six washing texts show, and the time
     * heading gets the door-time title; any other value leaves the layout as inflated. The mMPrice
     * parameter shadows the field and receives the time heading view.
     */
    private void landryShowView(String ryShowView, RelativeLayout dispatching, RelativeLayout discounts, RelativeLayout mTableware, LinearLayout pre, RelativeLayout mRelBalance, RelativeLayout mPackFee, RelativeLayout mSendFee, TextView washing_explain, TextView washing_item1, TextView washing_refund, TextView washing_item2, TextView washing_rules, TextView washing_item3, CTextView mMPrice, TextView mTime, View showview1, View showview2) {
        if ("laundry".equals(ryShowView)) {
            dispatching.setVisibility(View.GONE);
            discounts.setVisibility(View.GONE);
            mTableware.setVisibility(View.GONE);
            pre.setVisibility(View.GONE);
            mRelBalance.setVisibility(View.GONE);
            mPackFee.setVisibility(View.GONE);
            mSendFee.setVisibility(View.GONE);
            washing_explain.setVisibility(View.VISIBLE);
            washing_item1.setVisibility(View.VISIBLE);
            washing_refund.setVisibility(View.VISIBLE);
            washing_item2.setVisibility(View.VISIBLE);
            washing_rules.setVisibility(View.VISIBLE);
            washing_item3.setVisibility(View.VISIBLE);
            mMPrice.setText(MyApplication.getInstance().getString(R.string.submit_doortime_title));
            showview1.setVisibility(View.GONE);
            showview2.setVisibility(View.GONE);

        }
    }

    /**
     * 订单提交Dialog
     **/
    public void orderSubmitDialog(Context con,
                                  List<PayTypeBeans.PayDataBean> mPayData,
                                  ArrayList<OrderSubmitRestRequest> orderSubmitBeans,
                                  OrderPreferenceData data_preferce,
                                  OrderFormInter inter,
                                  String openTime,
                                  String type,
                                  OnWhichBeanListener onWhichListener) {

        // Opening again while the sheet is showing does nothing. A sheet that was closed but not
        // cleared does not block, since isShowing is then false.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Reset on each call so an earlier merchant type does not carry over. Only a
        // RestaurantNewDetailActivity context supplies one; any other context gives the
        // non-laundry layout.
        mechant_type = "";
        if (con instanceof RestaurantNewDetailActivity) {
            RestaurantNewDetailActivity mr = (RestaurantNewDetailActivity) con;
            mechant_type = mr.merchant_type;
        }


        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.diaolog_order_submit, null);
        dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        // con must be an Activity here, or the cast throws before the try block below can catch
        // it.
        immersionBar = ImmersionBar.with((Activity) con, dialog);
        immersionBar.init();

        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(true);
        // The cancel listener captures the current helper, so a later call that replaces the field
        // does not make this listener destroy the new one.
        final ImmersionBar dialogBar = immersionBar;
        dialog.setOnCancelListener(d -> dialogBar.destroy());
        // Tells the caller the sheet has opened, with code -1 and no bean, before any view is
        // bound.
        onWhichListener.onConfirmClick(-1, null);

        // Any exception while binding lands in the catch at the end, which dismisses the sheet and
        // destroys its status bar helper.
        try {
            Window window = dialog.getWindow();//得到对话框
            WindowManager.LayoutParams wl = window.getAttributes();

            int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
            wl.width = screenWidth;
            wl.height = WindowManager.LayoutParams.MATCH_PARENT;

            wl.y = 20;//设置dialog纵向偏移
            window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
            //设置显示位置在底部
            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            window.setAttributes(wl);

            ImageView iv_order_submit_close = v.findViewById(R.id.iv_order_submit_close);

            // These price and fee views go into fields because imputedPrice and the content
            // callbacks update them later.
            mMBalancePrice = v.findViewById(R.id.tv_tv_order_submit_balance_price);
            TextView tv_order_submit_address = v.findViewById(R.id.tv_order_submit_address);
            TextView tv_order_submit_user = v.findViewById(R.id.tv_order_submit_user);//联系人
            TextView mTime = v.findViewById(R.id.tv_order_submit_type);
            TextView mTime2 = v.findViewById(R.id.tv_order_submit_time);
            CTextView mName = v.findViewById(R.id.name_of_the_invoice);
            mMSendPrice = v.findViewById(R.id.tv_order_submit_send_price);
            preferentialTv = v.findViewById(R.id.preferential);
            TextView tv_tv_order_submit_discounts_dispatching = v.findViewById(R.id.tv_tv_order_submit_discounts_dispatching);
            TextView tv_order_submit_tableware_price = v.findViewById(R.id.tv_order_submit_tableware_price);
            TextView tv_order_submit_paking_price = v.findViewById(R.id.tv_order_submit_paking_price);
            TextView tv_order_submit_pay_content = v.findViewById(R.id.tv_order_submit_pay_content);
            TextView pre_msg = (TextView) v.findViewById(R.id.tv_order_pre_msg);
            mMDiscountsPrice = v.findViewById(R.id.tv_tv_order_submit_discounts_price);
            mMTotalPrice = v.findViewById(R.id.tv_order_submit_commit_total);
            mMDiscountPrice = v.findViewById(R.id.tv_order_submit_commit_discounts);
            preferential_prompt = v.findViewById(R.id.preferential_prompt);
            LinearLayout note_layout = v.findViewById(R.id.note_layout);
            CTextView ed_order_submit_comment_restaurant = v.findViewById(R.id.ed_order_submit_comment_restaurant);
            RelativeLayout ral_order_submit_dispatching = v.findViewById(R.id.ral_order_submit_dispatching);
            RelativeLayout ral_order_submit_invoice = v.findViewById(R.id.ral_order_submit_invoice);
            RelativeLayout ral_order_submit_pay = v.findViewById(R.id.ral_order_submit_pay);
            RelativeLayout ral_order_submit_discounts = v.findViewById(R.id.ral_order_submit_discounts);
            RelativeLayout ral_order_submit_time = v.findViewById(R.id.ral_order_submit_time);
            RelativeLayout layout_order_submit_tableware = v.findViewById(R.id.layout_order_submit_tableware);
            RelativeLayout ral_order_submit_commit = v.findViewById(R.id.ral_order_submit_commit);
            RecyclerView rv_order_submit_restaurant_product = v.findViewById(R.id.rv_order_submit_restaurant_product);
            RecyclerView recycler_order_pre = (RecyclerView) v.findViewById(R.id.recycler_order_pre);
            RelativeLayout mRelBalance = (RelativeLayout) v.findViewById(R.id.rel_balance);
            RelativeLayout mPackFee = (RelativeLayout) v.findViewById(R.id.packaging_relat);
            RelativeLayout mSendFee = (RelativeLayout) v.findViewById(R.id.deliverfee_rela);
            TextView washing_explain = v.findViewById(R.id.washing_explain);
            TextView washing_item1 = v.findViewById(R.id.washing_item1);
            TextView washing_refund = v.findViewById(R.id.washing_refundrule);
            TextView washing_item2 = v.findViewById(R.id.washing_item2);
            TextView washing_rules = v.findViewById(R.id.washing_rules);
            TextView washing_item3 = v.findViewById(R.id.washing_item3);
            LinearLayout pre_linear = v.findViewById(R.id.pre_linear);
            View showview1 = v.findViewById(R.id.showview1);
            View showview2 = v.findViewById(R.id.showview2);
            CTextView tv_order_submit_time_msg = v.findViewById(R.id.tv_order_submit_time_msg);
            String ryShowView = mechant_type;
            landryShowView(ryShowView, ral_order_submit_dispatching, ral_order_submit_discounts,
                    layout_order_submit_tableware, pre_linear, mRelBalance, mPackFee,
                    mSendFee, washing_explain, washing_item1, washing_refund, washing_item2,
                    washing_rules, washing_item3, tv_order_submit_time_msg, mTime2, showview1, showview2);
            // Submit stays disabled until the six-argument fee callback has delivered prices and
            // enables it.
            ral_order_submit_commit.setEnabled(false);
            // Balance text is black in China mode and grey otherwise, where tapping the balance
            // row only shows a toast.
            if (MyApplication.is_china) {
                mMBalancePrice.setTextColor(con.getResources().getColor(R.color.colorBlack));
            } else {
                mMBalancePrice.setTextColor(con.getResources().getColor(R.color.text_gray));

            }

            rv_order_submit_restaurant_product.setHasFixedSize(true);
            // The product list does not scroll on its own, so the outer sheet handles scrolling.
            LinearLayoutManager mLayoutMan = new LinearLayoutManager(con) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mLayoutMan.setOrientation(LinearLayoutManager.VERTICAL);
            rv_order_submit_restaurant_product.setLayoutManager(mLayoutMan);
            rv_order_submit_restaurant_product.setFocusableInTouchMode(false);
            rv_order_submit_restaurant_product.requestFocus();

            recycler_order_pre.setHasFixedSize(true);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(con);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler_order_pre.setLayoutManager(mLinearLayoutManager);
            recycler_order_pre.setFocusableInTouchMode(false);
            recycler_order_pre.requestFocus();
            String mContact = con.getString(R.string.order_summary_TITLE_time);
            tv_order_submit_user.setText(mContact);
            // One-element arrays let the lambdas change these values. mOpenTime holds the chosen
            // time: it starts at openTime, "" means as soon as possible, and "1" makes submit show
            // a toast and reopen the picker. isCloseRestaurant stays empty until callback case 7
            // sets it.
            final String[] mOpenTime = {openTime};
            final String[] isCloseRestaurant = {""};
            // Both the note text and its row report code 7 with the current note. The caller sends
            // the edited note back through callback case 10.
            ed_order_submit_comment_restaurant.setOnClickListener(view -> {
                WhichBeanCallBack mWhichBeanCallBack = new WhichBeanCallBack();
                if (ed_order_submit_comment_restaurant.getText() != null) {
                    mWhichBeanCallBack.setNoteContent(ed_order_submit_comment_restaurant.getText().toString());
                }
                onWhichListener.onConfirmClick(7, mWhichBeanCallBack);
            });
            note_layout.setOnClickListener(view -> {
                WhichBeanCallBack mWhichBeanCallBack = new WhichBeanCallBack();
                if (ed_order_submit_comment_restaurant.getText() != null) {
                    mWhichBeanCallBack.setNoteContent(ed_order_submit_comment_restaurant.getText().toString());
                }
                onWhichListener.onConfirmClick(7, mWhichBeanCallBack);
            });

            // Shared with the time picker opened below. The picker registers its callback on it,
            // and cases 6 and 8 further down forward time data into that callback.
            OrderFormInter mOrderFormInter = new OrderFormInter();
            ral_order_submit_time.setOnClickListener(view -> {
                // Laundry orders use the day-and-slot picker. A day tap (CHOOSE_CANCEL) is
                // forwarded as code 6 so the caller can load slots, and a submit stores and shows
                // the time. The return below skips the delivery picker.
                if ("laundry".equals(mechant_type)) {
                    showChooseReservedTimeNew(con, (what, callBack) -> {
                        switch (what){
                            case OnWhichBeanListener.CHOOSE_CANCEL:
                                WhichBeanCallBack dateCallBack = new WhichBeanCallBack();
                                dateCallBack.setReserved_time(callBack.getReserved_time());
                                onWhichListener.onConfirmClick(6, dateCallBack);
                                break;
                            case OnWhichBeanListener.CHOOSE_SUBMIT:
                                mTime2.setVisibility(View.VISIBLE);
                                mOpenTime[0] = callBack.getReserved_time();
                                // When DateUtils.isSameData matches the time against the app's
                                // dateTime, only the text from index 11 is shown; for a yyyy-MM-dd
                                // HH:mm value that is HH:mm.
                                if (DateUtils.isSameData(MyApplication.getInstance().dateTime, mOpenTime[0])) {
                                    mTime2.setText(StringUtils.format("laundry".equals(mechant_type)? con.getResources().getString(R.string.submit_order_door_time) : con.getResources().getString(R.string.submit_order_delivery_time), mOpenTime[0].substring(11)));
                                } else {
                                    mTime2.setText(StringUtils.format("laundry".equals(mechant_type)? con.getResources().getString(R.string.submit_order_door_time) : con.getResources().getString(R.string.submit_order_delivery_time), mOpenTime[0]));
                                }
                                mTime.setText("");
                                break;
                            case OnWhichBeanListener.CHOOSE_SPECIAL:
                                mOpenTime[0] = "";

                                break;
                        }
                    }, mOrderFormInter);
                    return;
                }
                // available becomes the picker's hideAsap flag. It is true when openTime is set or
                // when neither openTime nor a chosen time exists, and false when openTime is empty
                // but a time was chosen. For example, openTime "" after picking a time gives
                // false, so the as-soon-as-possible row shows again.
                boolean available;
                if (!TextUtils.isEmpty(openTime) || (TextUtils.isEmpty(openTime) && TextUtils.isEmpty(mOpenTime[0]))) {
                    available = true;
                } else if (TextUtils.isEmpty(openTime) || !TextUtils.isEmpty(mOpenTime[0])) {
                    available = false;
                } else {
                    available = false;
                }


                // Handles results like the laundry picker. CHOOSE_SPECIAL means as soon as
                // possible: the stored time clears and both labels show the ASAP text.
                showChooseReservedTime(available, con, (what, callBack) -> {
                    switch (what) {
                        case OnWhichBeanListener.CHOOSE_CANCEL:
                            WhichBeanCallBack dateCallBack = new WhichBeanCallBack();
                            dateCallBack.setReserved_time(callBack.getReserved_time());
                            onWhichListener.onConfirmClick(6, dateCallBack);
                            break;
                        case OnWhichBeanListener.CHOOSE_SUBMIT:
                            mTime2.setVisibility(View.VISIBLE);
                            mOpenTime[0] = callBack.getReserved_time();
                            if (DateUtils.isSameData(MyApplication.getInstance().dateTime, mOpenTime[0])) {
                                mTime2.setText(StringUtils.format("laundry".equals(mechant_type)? con.getResources().getString(R.string.submit_order_door_time) : con.getResources().getString(R.string.submit_order_delivery_time), mOpenTime[0].substring(11)));
                            } else {
                                mTime2.setText(StringUtils.format("laundry".equals(mechant_type)? con.getResources().getString(R.string.submit_order_door_time) :con.getResources().getString(R.string.submit_order_delivery_time), mOpenTime[0]));
                            }
                            mTime.setText("");
                            break;
                        case OnWhichBeanListener.CHOOSE_SPECIAL:
                            mOpenTime[0] = "";
                            mTime2.setText(con.getResources().getString(R.string.time_asap));
                            mTime.setText(con.getResources().getString(R.string.time_asap));
                            break;
                    }

                }, mOrderFormInter);

            });
            String mAddress = con.getString(R.string.address_new);
            tv_order_submit_address.setText(mAddress);
            // Preference type of the checked entry; if several entries arrive checked, the last
            // one wins. A tap unchecks all entries, checks the tapped one and refreshes the list.
            int[] pre_type = {0};
            if (data_preferce != null) {
                pre_msg.setText(data_preferce.getTitle_zh_cn());
                OrderPreListAdapter orderPreListAdapter = new OrderPreListAdapter(con);
                orderPreListAdapter.updateData(data_preferce.getList());
                recycler_order_pre.setAdapter(orderPreListAdapter);
                for (int i = 0; i < data_preferce.getList().size(); i++) {
                    if (data_preferce.getList().get(i).getChecked() == 1) {
                        pre_type[0] = data_preferce.getList().get(i).getPreference_type();
                    }
                }
                orderPreListAdapter.setOnPreItemClickListener((view, i) -> {
                    for (int ii = 0; ii < data_preferce.getList().size(); ii++) {
                        data_preferce.getList().get(ii).setChecked(0);
                    }
                    data_preferce.getList().get(i).setChecked(1);
                    pre_type[0] = data_preferce.getList().get(i).getPreference_type();
                    orderPreListAdapter.updateData(data_preferce.getList());
                    orderPreListAdapter.notifyDataSetChanged();
                });

            } else {
                recycler_order_pre.setVisibility(View.GONE);
                pre_msg.setVisibility(View.GONE);
            }


            mAdapterSubmit = (OrderRestaurantListAdapter) rv_order_submit_restaurant_product.getAdapter();
            if (mAdapterSubmit == null) {
                mAdapterSubmit = new OrderRestaurantListAdapter(con);
                mAdapterSubmit.updateData(orderSubmitBeans);
                rv_order_submit_restaurant_product.setAdapter(mAdapterSubmit);

            } else {
                mAdapterSubmit.updateData(orderSubmitBeans);
            }
            // Payment starts unset on each opening, so a method chosen for an earlier order does
            // not carry over.
            pay_method = "";
            tv_order_submit_pay_content.setText(con.getResources().getString(R.string.my_info_password_LABEL_unset));
            // Becomes false when a fee callback delivers text that is not a number, such as an
            // out-of-range notice. Submit then shows that text as a toast instead of reporting.
            boolean[] isDistance = {true};

            /**
             * 提交订单
             */
            ral_order_submit_commit.setOnClickListener((view) -> {

                // Checks run in this order, and each one ends the tap. Wechat outside China shows
                // an alert, and a laundry order without a time opens the time picker. No payment
                // opens the payment picker, and a time of "1" shows a toast and reopens the time
                // picker.
                if (!MyApplication.is_china && "wechat".equals(pay_method)) {
                    AppOnlyOkDialog appOnlyOkDialog = new AppOnlyOkDialog(con, "", con.getResources().getString(R.string.pay_de_choose_test));
                    appOnlyOkDialog.show();
                    return;

                }
                if("laundry".equals(mechant_type) && TextUtils.isEmpty(mOpenTime[0]) ){
                    ral_order_submit_time.performClick();
                    return;
                }
                if (TextUtils.isEmpty(pay_method)) {
                    ral_order_submit_pay.performClick();
                    return;
                }

                // Saves the method only while none is stored, so the first method used stays
                // stored.
                String payMethod = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "payMethod", "");
                if (TextUtils.isEmpty(payMethod)) {
                    SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "payMethod", pay_method);
                }
                if ("1".equals(mOpenTime[0])) {
                    ToastUtils.showLong(con.getResources().getString(R.string.delivery_time_point_out));
                    ral_order_submit_time.performClick();
                    return;
                }

                // The client check runs asynchronously. Its result lands in canPay, and the rest
                // of this tap does not wait for it.
                if (pay_method.equals("wechat")) {
                    ShareSDK.getPlatform(Wechat.NAME).isClientValid(new ShareSDKCallback<Boolean>() {
                        @Override
                        public void onCallback(Boolean valid) {
                            canPay = valid != null && valid;
                        }
                    });
                }

                if (isDistance[0]) {
                    WhichBeanCallBack mWhichBeanCallBack = new WhichBeanCallBack();
                    // The first submit, with isCloseRestaurant empty, sends code 4 carrying only
                    // the reserved time. Callback case 7 then sets the flag and clicks submit
                    // again. That second pass sends the full bean with payment, remarks, time,
                    // preference and tableware.
                    if (!TextUtils.isEmpty(isCloseRestaurant[0])) {
                        mWhichBeanCallBack.setPay_method(pay_method);
                        mWhichBeanCallBack.setRemarks(ed_order_submit_comment_restaurant.getText().toString().trim());
                        mWhichBeanCallBack.setReserved_time(mOpenTime[0]);
                        mWhichBeanCallBack.setPreference_type(pre_type[0]);
                        // A tableware text of "0" sends empty counts. Any other count sends the
                        // formatted utensils text plus the raw number, e.g. "3".
                        if (!"0".equals(tv_order_submit_tableware_price.getText().toString().trim())) {
                            mWhichBeanCallBack.setTableware_count(StringUtils.format(con.getResources().getString(R.string.orderConfirmation_utensils), tv_order_submit_tableware_price.getText().toString().trim()));
                            mWhichBeanCallBack.setCovers_count(tv_order_submit_tableware_price.getText().toString().trim());
                        } else {
                            mWhichBeanCallBack.setTableware_count("");
                            mWhichBeanCallBack.setCovers_count("");
                        }
                        onWhichListener.onConfirmClick(4, mWhichBeanCallBack);
                    } else {
                        mWhichBeanCallBack.setReserved_time(mOpenTime[0]);
                        onWhichListener.onConfirmClick(4, mWhichBeanCallBack);
                    }

                } else {
                    // Shows the fee label's current text, which at this point is the non-numeric
                    // notice that cleared isDistance.
                    ToastUtils.showShort(preferentialTv.getText().toString().trim());
                }
            });

            //优惠卷
            mMDiscountPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.restaurant_shop_car_discount_price), "0.00")));
            //配送卡
            ral_order_submit_dispatching.setOnClickListener((view) -> {
                // Opens the card list in the mode selected by type "1"; nothing is reported to the
                // caller.
                Intent intent = new Intent(con, MyCardListActivity.class);
                intent.putExtra("type", "1");
                con.startActivity(intent);

            });
            //餐具数
            layout_order_submit_tableware.setOnClickListener((view) -> {
                // CHOOSE_CANCEL (0) means no tableware. Any other value is the count itself, 1 to
                // 9, and is shown as is.
                showTablewareCount(con, what -> {
                    switch (what) {
                        case OnWhichListener.CHOOSE_CANCEL:
                            tv_order_submit_tableware_price.setText("0");
                            break;
                        default:
                            tv_order_submit_tableware_price.setText(what + "");
                            break;
                    }
                });

            });
            //点击关闭
            iv_order_submit_close.setOnClickListener((view) -> {
                // Closing reports CHOOSE_CANCEL and dismisses. A dismiss does not fire the cancel
                // listener, so the helper is destroyed here explicitly; the field stays set, but
                // the showing check lets a later call reopen.
                onWhichListener.onConfirmClick(OnWhichBeanListener.CHOOSE_CANCEL, null);
                dialog.dismiss();
                if (immersionBar != null)
                    immersionBar.destroy();

            });
            RelativeLayout ral_order_submit_address = (RelativeLayout) v.findViewById(R.id.ral_order_submit_address);
            // The same contact view as tv_order_submit_user above. It and the address row both
            // report CHOOSE_SUBMIT so the caller can pick address and contact.
            TextView tv_order_submit_user1 = (TextView) v.findViewById(R.id.tv_order_submit_user);//联系人
            ral_order_submit_address.setOnClickListener(view -> {
                onWhichListener.onConfirmClick(OnWhichBeanListener.CHOOSE_SUBMIT, null);
            });
            tv_order_submit_user1.setOnClickListener(view -> {
                onWhichListener.onConfirmClick(OnWhichBeanListener.CHOOSE_SUBMIT, null);
            });
            ral_order_submit_discounts.setOnClickListener(view -> {
                // The coupon row reports 3 only once a coupon amount above 0 or a coupon number
                // has arrived; until then taps do nothing.
                if (StringUtils.convertToDouble(mCouponAmount, 0) > 0 || !TextUtils.isEmpty(mCouponNumber)) {
                    onWhichListener.onConfirmClick(3, null);
                }
            });

            // Registers the callback through which the caller pushes prices, address, contact,
            // coupons, balance, time data and notes into the sheet.
            inter.getContent(new OrderFormInter.setContent() {
                @Override
                public void setContentMessage(int a, String sss, String content, String knowMsg, String append, String msgOne) {
                    // Carries the fees. A non-numeric append shows the raw text and blocks submit,
                    // while a number is shown as the fee. A numeric sss is shown struck through as
                    // the pre-discount fee, with the prompt for msgOne "2". content becomes
                    // mMPrice and knowMsg the packing fee; prices are then recomputed and submit
                    // is enabled.
                    if (-1.0 == StringUtils.convertToDouble(append, -1.0)) {
                        isDistance[0] = false;
                        preferentialTv.setText(append);
                    } else {
                        isDistance[0] = true;
                        preferentialTv.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_on), append)));
                    }
                    if (-1.0 != StringUtils.convertToDouble(sss, -1.0)) {
                        mMSendPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_on), sss)));
                        // ORs in the strike-through flag so the paint's other flags stay set.
                        mMSendPrice.getPaint().setFlags(mMSendPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        if (msgOne != null && msgOne.equals("2")) {
                            preferential_prompt.setVisibility(View.VISIBLE);
                        } else {
                            preferential_prompt.setVisibility(View.GONE);
                        }
                    }
                    // Equal values mean no discount, e.g. both "5.00", so the struck price is
                    // hidden. append must be non-null for equals.
                    if (append.equals(sss)) {
                        mMSendPrice.setVisibility(View.INVISIBLE);
                    }
                    // An unparsable content gives a base price of 0.
                    mMPrice = StringUtils.convertToDouble(content, 0);
                    tv_order_submit_paking_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_on), knowMsg)));
                    imputedPrice(con);
                    ral_order_submit_commit.setEnabled(true);
                }

                @Override
                public void setContentMessage(int a, String sss, String content, String knowMsg) {


                    // Switches on a; each case updates one part of the sheet and recomputes prices
                    // where an amount changed.
                    switch (a) {
                        case 1:
                            //余额
                            String balance = TextUtils.isEmpty(sss) ? "0.00" : sss;
                            // An empty balance has already become "0.00" so that Double.valueOf in
                            // imputedPrice can parse it.
                            mTheBalanceAmount = balance;
                            mUserBalance = content;
                            imputedPrice(con);
                            break;
                        case 2:
                            //地址
                            if (TextUtils.isEmpty(sss)) {
                                tv_order_submit_address.setText(con.getString(R.string.address_new));
                            } else
                                tv_order_submit_address.setText(sss);
                            // A new address restores the reserved time to openTime, dropping any
                            // time chosen earlier.
                            mOpenTime[0] = openTime;
                            break;
                        // Shows the contact label, four spaces, sss and then content in
                        // parentheses.
                        case 3:
                            ///联系人
                            tv_order_submit_user1.setText(con.getString(R.string.order_summary_TITLE_contact) + "    " + sss + "(" + content + ")");
                            break;
                        case 4:
                            //优惠卷
                            String disCount = TextUtils.isEmpty(sss) ? "0.00" : sss;
                            // An empty coupon amount becomes "0.00", and content is kept as the
                            // coupon number.
                            mCouponAmount = disCount;
                            mCouponNumber = content;
                            imputedPrice(con);
                            break;
                        // Same rule as in the six-argument form: non-numeric text blocks submit.
                        // The fixed Chinese out-of-range literal is replaced by the localized
                        // out_of_range string before it is shown.
                        case 5:
                            //配送费
                            if (-1.0 == StringUtils.convertToDouble(sss, -1.0)) {
                                isDistance[0] = false;
                                if ("超出距离".equals(sss)) {
                                    sss = con.getResources().getString(R.string.out_of_range);
                                }
                                preferentialTv.setText(sss);
                            } else {
                                isDistance[0] = true;
                                preferentialTv.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_on), sss)));
                            }
                            mMPrice = StringUtils.convertToDouble(content, 0);
                            tv_order_submit_paking_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_on), knowMsg)));
                            imputedPrice(con);
                            break;
                        case 6:
                            // Forwards the time bounds to the open picker's callback as its case
                            // 0; case 8 below forwards the allowed ranges as its case 1.
                            mOrderFormInter.mSetContent.setContentMessage(0, sss, content, knowMsg);
                            break;
                        // Marks that the caller allows the order to go ahead and clicks submit,
                        // which then sends the full bean.
                        case 7:
                            //标记餐厅营业并触发提交订单
                            isCloseRestaurant[0] = "true";
                            if (ral_order_submit_commit != null) {
                                ral_order_submit_commit.performClick();
                            }
                            break;
                        case 8:
                            mOrderFormInter.mSetContent.setContentMessage(1, sss, content, null);
                            break;
                        case 9:
                            // content "0" shows the maximum label. Otherwise a non-numeric sss is
                            // shown as text, and a numeric one stores content as the card
                            // discount, recomputes prices and shows both values.
                            if ("0".equals(content)) {

                                tv_tv_order_submit_discounts_dispatching.setText(con.getString(R.string.orderConfirmation_dsc_LABEL_maximum));
                            } else {
                                //配送费
                                if (-1.0 == StringUtils.convertToDouble(sss, -1.0)) {
                                    if (sss.equals("超出距离")) {
                                        sss = con.getResources().getString(R.string.out_of_range);
                                    }
                                    tv_tv_order_submit_discounts_dispatching.setText(sss);
                                } else {
                                    mTheDispatchAmount = content;
                                    imputedPrice(con);
                                    tv_tv_order_submit_discounts_dispatching.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_str), content)));
                                    preferentialTv.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_on), sss)));
                                }
                            }
                            break;
                        case 10:
                            //备注
                            ed_order_submit_comment_restaurant.setText(sss);
                            break;
                        // sss "1" means ordering as soon as possible, and in China mode the
                        // delivery time in content is shown too. Any other value shows the
                        // closed-shop text and clears the type label.
                        case 11:
                            //判断是否为预约
                            if (sss.equals("1")) {
                                if (MyApplication.is_china) {
                                    mTime2.setVisibility(View.VISIBLE);
                                    mTime2.setText(StringUtils.format("laundry".equals(mechant_type)? con.getResources().getString(R.string.submit_order_door_time) : con.getResources().getString(R.string.submit_order_delivery_time), content));
                                } else {
                                    mTime2.setVisibility(View.GONE);
                                }

                                mTime.setText(con.getResources().getString(R.string.time_asap));
                            } else {
                                mTime2.setVisibility(View.VISIBLE);
                                mTime2.setText(con.getResources().getString(R.string.shop_closed_info));
                                mTime.setText("");
                            }
                            break;

                    }
                }
            });

            // Shows the invoice title once the caller sends one; null is ignored.
            inter.getContentInvoice(invoiceData -> {
                //发票
                if (invoiceData != null)
                    mName.setText(invoiceData.invoice_title);
            });

            // Reports CHOOSE_SPECIAL so the caller can open invoice title selection; the title
            // comes back through getContentInvoice.
            ral_order_submit_invoice.setOnClickListener(view -> {
                onWhichListener.onConfirmClick(OnWhichBeanListener.CHOOSE_SPECIAL, null);
            });
            ral_order_submit_pay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reports 8 first, then opens the picker. A pick sets pay_method to the type's
                    // pay_class and shows its localized name.
                    onWhichListener.onConfirmClick(8, null);
                    showChoosePayDialog(con, mPayData, type, payTypeBeans -> {
                        pay_method = payTypeBeans.getPay_class();
                        tv_order_submit_pay_content.setText(LanguageUtil.getZhEn(payTypeBeans.getPay_name_zh_cn(), payTypeBeans.getPay_name_en()));
                    });

                }
            });
            v.findViewById(R.id.rel_balance).setOnClickListener((view) -> {

                // The balance can be used only in China mode; elsewhere the tap just shows a
                // toast.
                if (MyApplication.is_china) {
                    onWhichListener.onConfirmClick(5, null);
                } else {
                    ToastUtils.showShort(con.getResources().getString(R.string.picker_balance_not_use));
                }
            });


        } catch (Exception e) {
            // With a null context nothing is cleaned up; otherwise the half-built sheet is
            // dismissed and its status bar helper destroyed.
            if (con == null) return;
            if (dialog != null) {
                dialog.dismiss();
                if (immersionBar != null)
                    immersionBar.destroy();
            }
            e.printStackTrace();
        }

    }

    /**
     * Recomputes the order sheet's balance, discount and total labels from mMPrice, mCouponAmount,
     * mTheBalanceAmount and mTheDispatchAmount. orderSubmitDialog must have run so the label
     * fields exist. The total is price − coupon − balance through BigDecimalUtils.sub, and the
     * discount label shows |coupon| + |card discount| to two places.
     */
    private void imputedPrice(Context con) {
        mMBalancePrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_str), Double.valueOf(mTheBalanceAmount))));
        mMDiscountPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.orderConfirmation_action_SUBLABEL), String.format("%.2f", Math.abs(StringUtils.convertToDouble(mCouponAmount, 0)) + Math.abs(StringUtils.convertToDouble(mTheDispatchAmount, 0))))));
        mMTotalPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.payment_total), BigDecimalUtils.sub(BigDecimalUtils.sub(mMPrice, StringUtils.convertToDouble(mCouponAmount, 0)), Double.valueOf(mTheBalanceAmount)))));
        // When balance plus coupon reaches the price, the balance is cut to price − coupon and
        // every label is redone. For example, price 30, coupon 10 and balance 25 give balance 20
        // and total 0. A coupon above the price makes the cut negative: price 30 and coupon 40
        // give balance −10 and total 30 − 40 + 10 = 0.
        if ((StringUtils.convertToDouble(mTheBalanceAmount, 0) + StringUtils.convertToDouble(mCouponAmount, 0)) >= mMPrice) {
            mTheBalanceAmount = BigDecimalUtils.sub(mMPrice, Double.valueOf(mCouponAmount)) + "";
            mMBalancePrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_str), Double.valueOf(mTheBalanceAmount))));
            mMDiscountPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.orderConfirmation_action_SUBLABEL), String.format("%.2f", Math.abs(StringUtils.convertToDouble(mCouponAmount, 0)) + Math.abs(StringUtils.convertToDouble(mTheDispatchAmount, 0))))));
            mMTotalPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.payment_total), BigDecimalUtils.sub(BigDecimalUtils.sub(mMPrice, StringUtils.convertToDouble(mCouponAmount, 0)), Double.valueOf(mTheBalanceAmount)))));

        }

        // A negative balance from that cut is shown as zero, while the stored value stays
        // negative.
        if (Double.valueOf(mTheBalanceAmount) < 0) {
            mMBalancePrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_str), Double.valueOf(StringUtils.convertToDouble("0.0", 0)))));
        }
        // A known user balance replaces the deduction text with the available-balance template in
        // a lighter colour.
        if (!TextUtils.isEmpty(mUserBalance)) {
            mMBalancePrice.setText(StringUtils.format(con.getString(R.string.orderConfirmation_accountBalance_TEMPLATE_available), mUserBalance));
            mMBalancePrice.setTextColor(con.getResources().getColor(R.color.color36Black));
        } else {
            mMBalancePrice.setTextColor(con.getResources().getColor(R.color.colorBlack));
        }
        // No amount and no number shows the no-coupon text; an amount without a number shows the
        // amount.
        if (StringUtils.convertToDouble(mCouponAmount, 0) <= 0 && TextUtils.isEmpty(mCouponNumber)) {
            mMDiscountsPrice.setText(con.getResources().getString(R.string.no_coupon));
        } else if (TextUtils.isEmpty(mCouponNumber)) {
            mMDiscountsPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_submit_subtract_price_str), StringUtils.convertToDouble(mCouponAmount, 0))));
        }

        // A coupon number with no positive amount goes through the coupon template in red, e.g.
        // "8" is shown as 8.0 in that template.
        if (!TextUtils.isEmpty(mCouponNumber) && StringUtils.convertToDouble(mCouponAmount, 0) <= 0) {
            mMDiscountsPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(con.getString(R.string.order_coupon_price), StringUtils.convertToDouble(mCouponNumber, 0))));
            mMDiscountsPrice.setTextColor(con.getResources().getColor(R.color.tag_text_red));
        }
    }

    /**
     * 选择配送时间Dialog
     **/
    public void showChooseReservedTime(boolean hideAsap,
                                       Context con,
                                       OnWhichBeanListener onWhichListener,
                                       OrderFormInter inter) {
        // Two-step delivery-time picker. The user picks a date, confirms it and receives bounds
        // from the caller, then picks a time. Date confirm reports CHOOSE_CANCEL with the date and
        // keeps the dialog open; time confirm reports CHOOSE_SUBMIT with "date time"; the ASAP row
        // reports CHOOSE_SPECIAL. Bounds arrive through inter's callback: case 0 sets the time
        // range and case 1 the allowed ranges.
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.dialog_reserved_date_time, null);
        final Dialog dia = new Dialog(con, R.style.CommonBottomDialogStyle);
        dia.show();//显示对话框
        dia.setContentView(v);
        dia.setCancelable(true);
        // isCnServer switches both pickers' mode and the way a confirmed time is validated.
        boolean isCnServer = MyApplication.is_china;
        try {
            Window window = dia.getWindow();//得到对话框
            WindowManager.LayoutParams wl = window.getAttributes();
            int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
            wl.width = screenWidth;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wl.y = 20;//设置dialog纵向偏移
            window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
            //设置显示位置在底部
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(wl);

            TextView tv_title_name = (TextView) v.findViewById(R.id.tv_title_name);
            View view = v.findViewById(R.id.layout_order_reserved_space);
            ImageView iv_order_reserved_date_edit = (ImageView) v.findViewById(R.id.iv_order_reserved_date_edit);
            ViewStub vs_title_close = (ViewStub) v.findViewById(R.id.vs_title_close);
            TextView tv_order_reserved_date = (TextView) v.findViewById(R.id.tv_order_reserved_date);
            TextView tv_order_reserved_asap = (TextView) v.findViewById(R.id.tv_order_reserved_asap);
            TextView tv_order_reserved_date_confirm = (TextView) v.findViewById(R.id.tv_order_reserved_date_confirm);
            TextView tv_order_reserved_cancel = (TextView) v.findViewById(R.id.tv_order_reserved_cancel);
            TextView tv_order_reserved_time_confirm = (TextView) v.findViewById(R.id.tv_order_reserved_time_confirm);
            TextView tv_order_reserved_time_list = (TextView) v.findViewById(R.id.tv_order_reserved_time_list);
            RelativeLayout layout_order_reserved_check = (RelativeLayout) v.findViewById(R.id.layout_order_reserved_check);
            LinearLayout layout_order_reserved_date_picker = (LinearLayout) v.findViewById(R.id.layout_order_reserved_date_picker);
            LinearLayout layout_order_reserved_time_picker = (LinearLayout) v.findViewById(R.id.layout_order_reserved_time_picker);
            SingleDateAndTimePicker reserved_date_picker = v.findViewById(R.id.reserved_date_picker);
            SingleDateAndTimePicker reserved_time_picker = v.findViewById(R.id.reserved_time_picker);
            reserved_time_picker.setTest(isCnServer);
            reserved_date_picker.setTest(isCnServer);

            tv_title_name.setText(R.string.PICKER_deliveryTime_TITLE);
            // Ten slots of allowed start and end times. Callback case 1 fills them, and they are
            // checked pair by pair when a time is confirmed outside China mode.
            final String[] startTime = {"", "", "", "", "", "", "", "", "", ""};
            final String[] endTime = {"", "", "", "", "", "", "", "", "", ""};
            WhichBeanCallBack mCallBack = new WhichBeanCallBack();
            // The close button is inflated from a stub, so it exists only once this line runs.
            vs_title_close.inflate();
            ImageView imageView = v.findViewById(R.id.image_view_close);
            imageView.setImageResource(R.mipmap.icon_close);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dia.dismiss();
                }
            });

            // hideAsap removes the ASAP row and its separator.
            if (hideAsap) {
                view.setVisibility(View.GONE);
                tv_order_reserved_asap.setVisibility(View.GONE);
            }
            layout_order_reserved_check.setOnClickListener(view1 -> {
                // Returns to the date picker only after a date has been confirmed, which is when
                // the label holds more than the bare date word.
                if (!con.getResources().getString(R.string.GENERAL_date).equals(tv_order_reserved_date.getText().toString().trim())) {
                    layout_order_reserved_date_picker.setVisibility(View.VISIBLE);
                    iv_order_reserved_date_edit.setVisibility(View.GONE);
                    layout_order_reserved_time_picker.setVisibility(View.GONE);

                }

            });
            tv_order_reserved_asap.setOnClickListener(view1 -> {
                onWhichListener.onConfirmClick(OnWhichBeanListener.CHOOSE_SPECIAL, null);
                dia.dismiss();

            });
            // The dialog stays open. The caller answers with bounds for this date through case 6
            // of the order sheet, and they land in case 0 below.
            tv_order_reserved_date_confirm.setOnClickListener(view1 -> {
                String reserved_date = DateUtils.formatDate(reserved_date_picker.getDate());
                mCallBack.setReserved_time(reserved_date);
                onWhichListener.onConfirmClick(OnWhichBeanListener.CHOOSE_CANCEL, mCallBack);

            });
            tv_order_reserved_cancel.setOnClickListener((view1) -> {
                dia.dismiss();
            });
            tv_order_reserved_time_confirm.setOnClickListener((view1) -> {
                String reserved_date;
                // Outside China mode, the date and time are joined and must fall inside one of the
                // ten ranges, or a toast shows and the dialog stays open. In China mode the
                // picker's own text is used, and empty text dismisses the dialog with the same
                // toast.
                if (!isCnServer) {
                    String date = DateUtils.formatDate(reserved_date_picker.getDate());
                    String time = DateUtils.formatTime(reserved_time_picker.getDate());
                    reserved_date = date + " " + time;
                    boolean is_time_true = false;
                    for (int i = 0; i < startTime.length; i++) {
                        // Stops at the first range that contains the time, so overlapping ranges
                        // do no harm.
                        is_time_true = DateUtils.isInTime(startTime[i], endTime[i], reserved_date);
                        if (is_time_true) break;
                    }

                    boolean finalIs_time_true = is_time_true;
                    if (!finalIs_time_true) {
                        ToastUtils.showShort(con.getResources().getString(R.string.TOAST_error_PICKER_deliveryTime_outOfRange));
                        return;
                    }
                } else {

                   String time = reserved_time_picker.getDateText();
                    if (TextUtils.isEmpty(time)) {
                        dia.dismiss();
                        ToastUtils.showShort(con.getResources().getString(R.string.TOAST_error_PICKER_deliveryTime_outOfRange));
                        return;
                    }
                    String date = DateUtils.formatDate(reserved_date_picker.getDate());
                    reserved_date = date + " " + time;

                }
                mCallBack.setReserved_time(reserved_date);

                onWhichListener.onConfirmClick(OnWhichBeanListener.CHOOSE_SUBMIT, mCallBack);
                dia.dismiss();
            });
            final String[] minHHmm = {"", ""};
            final String[] maxHHmm = {"", ""};
            inter.getContent(new OrderFormInter.setContent() {
                @Override
                public void setContentMessage(int a, String sss, String content, String knowMsg) {
                    {
                        switch (a) {

                            case 0:
                                // Missing bounds show a toast and leave the pickers as they were.
                                if (TextUtils.isEmpty(sss) || TextUtils.isEmpty(content)) {
                                    ToastUtils.showShort("无法预约");
                                    return;
                                }
                                tv_order_reserved_time_list.setText("" + knowMsg);

                                if (isCnServer) {
                                    reserved_time_picker.setYYTimes(knowMsg);
                                    // For bounds shaped like yyyy-MM-dd HH:mm:ss, length−8 to
                                    // length−6 picks the hour and length−5 to length−3 picks the
                                    // minutes, e.g. a value ending 09:30:00 gives "09" and "30".
                                    String mintimes = sss.substring(sss.length() - 5, sss.length() - 3);
                                    reserved_time_picker.setDisplayMinutes(false);
                                    reserved_time_picker.setminHour_time(StringUtils.convertToInt(mintimes, 0));
                                } else {
                                    reserved_time_picker.setDisplayMinutes(true);

                                }
                                // minHHmm holds minutes then hour: fixed "00" and the hour from
                                // sss. maxHHmm holds "45" and the hour from content.
                                String mAMin = sss.substring(sss.length() - 8, sss.length() - 6);
                                minHHmm[1] = mAMin;
                                minHHmm[0] = "00";//设置分钟

                                String mBHour = content.substring(content.length() - 8, content.length() - 6);
                                maxHHmm[0] = "45";

                                maxHHmm[1] = mBHour;
                                // SimpleDateFormat.parse reads only the leading yyyy-MM-dd HH:mm
                                // and ignores trailing seconds. A non-digit hour makes
                                // Integer.valueOf throw, and the catch leaves the picker partly
                                // configured.
                                try {
                                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    reserved_time_picker.setMustBeOnFuture(false);
                                    // Equal bounds are a single moment, so only two rows are
                                    // shown.
                                    if (sss.equals(content)) {
                                        reserved_time_picker.setVisibleItemCount(2);
                                        reserved_time_picker.setMaxMinutes(StringUtils.convertToInt(maxHHmm[0], 45));   // max minutes
                                    } else {

                                        reserved_time_picker.setMaxMinutes(45);   // max minutes

                                    }
                                    reserved_time_picker.setMinMinutes(StringUtils.convertToInt(minHHmm[0], 0));   // min minutes
                                    reserved_time_picker.setMinHour(StringUtils.convertToInt(minHHmm[1], 0));      //min hour
                                    reserved_time_picker.setMaxHour(Integer.valueOf(maxHHmm[1]));      //max hour
                                    reserved_time_picker.setMinDate(df.parse(sss));         // min time
                                    reserved_time_picker.setMaxDate(df.parse(content));//max time
                                    reserved_time_picker.setIsAmPm(false);
                                    reserved_time_picker.setDisplayDays(false);
                                    // 15-minute steps with 45 as the last minute of an hour,
                                    // giving :00, :15, :30 and :45.
                                    reserved_time_picker.setStepMinutes(15);
                                    reserved_time_picker.setDefaultDate(df.parse(sss)); // set the default date/time that will be selected when the dialog is displayed

                                    // Swaps the date picker for the time picker and shows the
                                    // confirmed date in the label.
                                    layout_order_reserved_date_picker.setVisibility(View.GONE);
                                    iv_order_reserved_date_edit.setVisibility(View.VISIBLE);
                                    layout_order_reserved_time_picker.setVisibility(View.VISIBLE);
                                    tv_order_reserved_date.setText(con.getResources().getString(R.string.GENERAL_date) + "   " + DateUtils.formatDate(reserved_date_picker.getDate()));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1:
                                try {
                                    // Splits on the literal bar, one piece per slot, e.g.
                                    // "09:00|14:00" fills slots 0 and 1. More than ten pieces
                                    // overflow the arrays. The catch then puts the whole unsplit
                                    // strings in slot 0 and keeps the slots filled so far.
                                    String[] strArrayStart = sss.split("\\|");
                                    String[] strArrayEnd = content.split("\\|");
                                    for (int ii = 0; ii < strArrayStart.length; ii++) {
                                        startTime[ii] = strArrayStart[ii];
                                    }
                                    for (int jj = 0; jj < strArrayEnd.length; jj++) {
                                        endTime[jj] = strArrayEnd[jj];

                                    }
                                } catch (Exception e) {
                                    startTime[0] = sss;
                                    endTime[0] = content;
                                }

                                break;

                        }
                    }
                }

                @Override
                public void setContentMessage(int a, String sss, String content, String knowMsg, String append, String msgOne) {
                }
            });
            // The date picker shows days only, in five rows and MM-dd format, starting at the
            // app's current_datatime.
            reserved_date_picker.setVisibleItemCount(5);
            reserved_date_picker.setMustBeOnFuture(false);
            Date sunTime0 = new Date(MyApplication.getInstance().current_datatime);
            reserved_date_picker.setDefaultDate(sunTime0);
//显示日期
            reserved_date_picker.setDisplayDays(true);
//不显示分钟
            reserved_date_picker.setDisplayMinutes(false);
//不显示时和上下午标记
            reserved_date_picker.setIsAmPm(false);
            reserved_date_picker.setDisplayHours(false);
            //显示的日期格式为MM-dd
            reserved_date_picker.setDayFormatter(new SimpleDateFormat("MM-dd", Locale.getDefault()));
            // Outside China mode, this moves the minute limits when the hour changes. With hours
            // 09 to 21, picking 09 gives minutes from "00" up to 45 and max hour 23, and picking
            // 21 gives 0 up to maxHHmm's 45. Any other hour sets both limits to -1.
            reserved_time_picker.addOnDateChangedListener((var1, var2) -> {
                if (isCnServer) {
                    return;
                }
                if (var2 != null) {
                    String s = DateUtils.formatTime(var2);
                    String mHour = s.substring(0, 2);

                    if (minHHmm[1].equals(mHour)) {
                        reserved_time_picker.setMinMinutes(StringUtils.convertToInt(minHHmm[0], 0));
                        if (minHHmm[0].equals(maxHHmm[0]) && minHHmm[1].equals(maxHHmm[1])) {
                            reserved_time_picker.setMaxMinutes(StringUtils.convertToInt(maxHHmm[0], 45));   // max minutes
                        } else {
                            reserved_time_picker.setMaxMinutes(45);   // max minutes
                            reserved_time_picker.setMaxHour(23);

                        }

                    } else if (maxHHmm[1].equals(mHour)) {
                        reserved_time_picker.setMinMinutes(0);
                        reserved_time_picker.setMaxMinutes(StringUtils.convertToInt(maxHHmm[0], 0));   // max minutes
                    } else {
                        reserved_time_picker.setMinMinutes(-1);
                        reserved_time_picker.setMaxMinutes(-1);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 选择上门时间Dialog
     **/
    public void showChooseReservedTimeNew(Context con,
                                          OnWhichBeanListener onWhichListener,
                                          OrderFormInter inter) {
        // Door-time picker for laundry orders, with a horizontal row of days and slots in a
        // three-column grid. A day tap reports CHOOSE_CANCEL with that day so the caller can load
        // slots, which arrive through inter's callback as case 0. Submit needs both a day and a
        // slot and reports CHOOSE_SUBMIT with "day slot".
        View v = View.inflate(con, R.layout.dialog_reserved_date_time_new, null);
        final Dialog dia = new Dialog(con, R.style.CommonBottomDialogStyle);
        dia.show();//显示对话框
        dia.setContentView(v);
        dia.setCancelable(true);
        Window window = dia.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);

        // The day list comes from TimeUtil.get7week using the app's current_datatime, not the
        // device clock.
        List<DateWeek> list = TimeUtil.get7week(MyApplication.getInstance().current_datatime);

        RecyclerView choose_date_rv = v.findViewById(R.id.choose_date_rv);
        RecyclerView choose_time_rv = v.findViewById(R.id.choose_time_rv);
        Button submit_bt = v.findViewById(R.id.submit_bt);
        choose_time_rv.setLayoutManager(new GridLayoutManager(con, 3));
        LinearLayoutManager layoutManager = new LinearLayoutManager(con);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        choose_date_rv.setLayoutManager(layoutManager);
        DialogDateAdapter adapter = new DialogDateAdapter(R.layout.dialog_reserved_date_item, list);

        // Marks the tapped day and reports its whole date. The slot list stays as it was until the
        // caller answers.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setCheckPos(position);
            DateWeek item = ((DialogDateAdapter) adapter1).getItem(position);
            WhichBeanCallBack back = new WhichBeanCallBack();
            back.setReserved_time(item.getWholeDate());
            onWhichListener.onConfirmClick(OnWhichBeanListener.CHOOSE_CANCEL, back);
        });
        adapter.setOnItemClick(null,0);
        choose_date_rv.setAdapter(adapter);

        // Starts with no slots; they fill only after the caller answers a day tap.
        DialogTimeAdapter timeAdapter = new DialogTimeAdapter(R.layout.dialog_reserved_time_item, null);
        // A slot tap only marks it; nothing is reported until submit.
        timeAdapter.setOnItemClickListener((adapter1, view, position) -> {
            timeAdapter.setCheckPos(position);
        });
        choose_time_rv.setAdapter(timeAdapter);

        submit_bt.setOnClickListener(view -> {

            if (adapter != null) {
                String checkDate = adapter.getCheckDate();

                if (!TextUtils.isEmpty(checkDate)) {
                    if (timeAdapter != null) {
                        String check_time = timeAdapter.getCheck_time();
                        if (!TextUtils.isEmpty(check_time)) {
                            WhichBeanCallBack beanCallBack = new WhichBeanCallBack();
                            // The left operand is a String, so the char is appended as a space
                            // rather than added as a number.
                            beanCallBack.setReserved_time(adapter.getCheckDate()+ ' ' +timeAdapter.getCheck_time());
                            onWhichListener.onConfirmClick(OnWhichBeanListener.CHOOSE_SUBMIT, beanCallBack);
                            dia.dismiss();
                        } else {
                            ToastUtils.showShort(con.getString(R.string.dialog_doortime_title));
                        }
                    }
                } else {
                    ToastUtils.showShort(con.getString(R.string.dialog_doortime_title));
                }

            }

        });

        final String[] startTime = {"", "", "", "", "", "", "", "", "", ""};
        final String[] endTime = {"", "", "", "", "", "", "", "", "", ""};
        inter.getContent(new OrderFormInter.setContent() {
            @Override
            public void setContentMessage(int a, String sss, String content, String knowMsg) {
                switch (a) {
                    case 0:
                        // Empty bounds clear the slots and show the empty view instead.
                        if (TextUtils.isEmpty(sss) || TextUtils.isEmpty(content)) {
                            timeAdapter.setNewData(null);
                            View emptyView = View.inflate(con, R.layout.dialog_datetime_empty, null);
                            timeAdapter.setEmptyView(emptyView);
                            return;
                        }

                        // Takes each bound's hour the same way as the delivery picker, e.g. values
                        // ending 09:00:00 and 18:00:00 give 9 and 18, and builds the slots between
                        // them with the first one checked.
                        String mStart = sss.substring(sss.length() - 8, sss.length() - 6);
                        String mEnd = content.substring(content.length() - 8, content.length() - 6);
                        List<HourMinBean> timeList = TimeUtil.getTimeList(StringUtils.convertToInt(mStart, 0), StringUtils.convertToInt(mEnd, 0));
                        timeAdapter.setCheckPos(0);
                        timeAdapter.setNewData(timeList);
                        break;
                }

            }

            @Override
            public void setContentMessage(int a, String sss, String content, String knowMsg, String append, String msgOne) {

            }
        });

    }


    /**
     * 订单提交页面选择餐具数Dialog
     */
    public void showTablewareCount(Context con,
                                   OnWhichListener onWhichListener) {
        // Shows counts 1 to 9 in three columns. None reports CHOOSE_CANCEL (0), and a tap at
        // position p reports p + 1. Counts 1 and 2 equal CHOOSE_SUBMIT and CHOOSE_SPECIAL, so
        // callers must read any non-zero value as a count.
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.dialog_choose_tableware_count, null);
        Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
        RelativeLayout layout_choose_none = v.findViewById(R.id.layout_choose_none);
        RecyclerView layout_recycler_count = v.findViewById(R.id.layout_recycler_count);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(con, 3);
        layout_recycler_count.setHasFixedSize(true);
        layout_recycler_count.setLayoutManager(gridLayoutManager);
        layout_recycler_count.setFocusableInTouchMode(true);
        layout_recycler_count.requestFocus();

        ArrayList<Integer> mIntegers = new ArrayList<>();
        // Builds 1 to 9 inclusive; the loop stops before 10.
        for (int i = 1; i < 10; i++) {
            mIntegers.add(i);
        }
        TablewareCountAdapter tablewareListAdapter = (TablewareCountAdapter) layout_recycler_count.getAdapter();
        if (tablewareListAdapter == null) {
            tablewareListAdapter = new TablewareCountAdapter(con, mIntegers);
            tablewareListAdapter.updateData(mIntegers);
            layout_recycler_count.setAdapter(tablewareListAdapter);
        } else {
            tablewareListAdapter.updateData(mIntegers);
        }

        layout_choose_none.setOnClickListener((View view) -> {
            onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
            dialog.dismiss();

        });

        tablewareListAdapter.setOnItemClickListener((View view, int position) -> {
            // Position 0 maps to a count of 1, so the reported value never collides with the none
            // code 0.
            onWhichListener.onConfirmClick(position + 1);
            dialog.dismiss();

        });

    }


    /**
     * Year wheel starting at index 60. Confirm reports CHOOSE_SUBMIT and then the year last
     * settled on, or "1980" if no scroll has settled on this instance yet. Close reports
     * CHOOSE_CANCEL.
     */
    public void showBirthdayYear(AccountTheEditorActivity con,
                                 ArrayList<String> mYearList,
                                 OnWhichListener onWhichListener,
                                 OnTextListener onTextListener
    ) {
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.account_birthday_year, null);
        final Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();

        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);
        birthday_year_wheel = v.findViewById(R.id.birthday_year_wheel);
        v.findViewById(R.id.tv_determine_year);
        CTextView tv_determine_year = v.findViewById(R.id.tv_determine_year);
        ImageView img_close_year = v.findViewById(R.id.img_close_year);
        tv_determine_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
                if (textbirthday_year != null) {
                    onTextListener.onTextClick(textbirthday_year);
                } else {
                    onTextListener.onTextClick("1980");
                }
            }
        });
        img_close_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);

            }
        });

        birthday_year_wheel.setData(mYearList);
        birthday_year_wheel.setDefault(60);
        birthday_year_wheel.setOnSelectListener(new WheelViewUtils.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                // Only a finished scroll updates the field, and the value stays on the instance
                // for later openings.
                textbirthday_year = text;

            }
        });

    }


    /**
     * Month and day wheels. Settling a month recomputes its days through calDays with year and
     * resets the day wheel to its first row. Confirm reports CHOOSE_SUBMIT and then "month-day",
     * each part defaulting to "1" if never settled, e.g. month 2 alone gives "2-1".
     */
    public void showBirthdayMoonAndSun(String year,
                                       AccountTheEditorActivity con,
                                       ArrayList<String> moonlist,
                                           OnWhichListener onWhichListener,
                                       OnTextListener onTextListener) {
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.account_birthday_moon_and_sun, null);
        final Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(true);

    Window window = dialog.getWindow();//得到对话框
    WindowManager.LayoutParams wl = window.getAttributes();

    int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
    wl.width = screenWidth;
    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);
    WheelViewUtils birthday_moon_wheel = v.findViewById(R.id.birthday_moon_wheel);
    WheelViewUtils birthday_sun_wheel = v.findViewById(R.id.birthday_sun_wheel);

        birthday_moon_wheel.setData(moonlist);

    ImageView img_close_moon_sun = v.findViewById(R.id.img_close_moon_sun);
    CTextView tv_determine_moon_sun = v.findViewById(R.id.tv_determine_moon_sun);

        dayList = new ArrayList<>();

        // Starts with 31 days until a month is settled.
        for (int i = 1; i <= 31; i++) {
            dayList.add("" + i);
        }
        birthday_sun_wheel.setData(dayList);
    birthday_sun_wheel.setOnSelectListener(new WheelViewUtils.OnSelectListener() {

        @Override
        public void selecting(int id, String text) {
        }

        @Override
        public void endSelect(int id, String text) {

            sun = text;
        }
    });

        tv_determine_moon_sun.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);

            if (sun == null) {
                sun = "1";
            }
            if (moon == null) {
                moon = "1";
            }
            onTextListener.onTextClick(moon + "-" + sun);

        }
    });
    img_close_moon_sun.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
        }
    });

        birthday_moon_wheel.setOnSelectListener(new WheelViewUtils.OnSelectListener() {

        @Override
        public void selecting(int id, String text) {
        }

        @Override
        public void endSelect(int id, String text) {
            // Stored before the day list is rebuilt, so confirm sees the new month even if the day
            // wheel is never touched.
            moon = text;
            ArrayList<String> longday;
            // year and the month text must both parse as integers, or calDays throws.
            longday = calDays(year, text);
            birthday_sun_wheel.setData(longday);
            birthday_sun_wheel.setDefault(0);
        }
    });

    }

    /**
     * Returns day entries from "1" to the month's length as a new list, also stored in dayList. A
     * year is leap when it is divisible by 4 but not by 100, or divisible by 400, e.g. 400 is leap
     * and 100 is not.
     */
    public ArrayList<String> calDays(String years, String month) { //计算每月多少天
        boolean leap = false;
        leap = (Integer.parseInt(years) % 4 == 0 && Integer.parseInt(years) % 100 != 0) || (Integer.parseInt(years) % 100 == 0 && Integer.parseInt(years) % 400 == 0);
        for (int i = 1; i <= 12; i++) {
            // A month outside 1–12 matches no case and keeps the previous day value. On the
            // instance's first call that value is null, and parseInt below throws.
            switch (Integer.parseInt(month)) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    day = "31";
                    break;
                case 2:
                    if (leap) {
                        day = "29";
                    } else {
                        day = "28";
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    day = "30";
                    break;

            }


        }
        dayList = new ArrayList<String>();
        // For example, month 2 in a non-leap year gives "1" to "28", and month 4 gives "1" to
        // "30".
        for (int j = 1; j <= Integer.parseInt(day); j++) {

            dayList.add("" + j);
        }
        return dayList;
    }


    /**
     * 选择性别Dialog
     *
     * @param con     上下文
     * @param mSexBox 性别的集合
     * @param width   默认选中的位置
     */
    public void showSexDialog(AccountTheEditorActivity con,
                              ArrayList<String> mSexBox,
                              int width,
                              OnWhichListener onWhichListener,
                              OnTextListener onTextListener) {
        // Wheel of mSexBox starting at index width. Confirm reports CHOOSE_SUBMIT and then the
        // settled text, or mSexBox.get(width) if none; close reports CHOOSE_CANCEL. sex stays on
        // the instance, so a later opening without scrolling returns the earlier pick.
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.account_sex, null);
        final Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);


        WheelViewUtils birthday_sex_wheel = v.findViewById(R.id.birthday_sex_wheel);

        ImageView img_close_sex = v.findViewById(R.id.img_close_sex);
        CTextView tv_determine_sex = v.findViewById(R.id.tv_determine_sex);

        birthday_sex_wheel.setData(mSexBox);
        birthday_sex_wheel.setDefault(width);
        birthday_sex_wheel.setOnSelectListener(new WheelViewUtils.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                sex = text;
            }
        });
        img_close_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);

            }
        });

        tv_determine_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
                if (sex == null) {
                    sex = mSexBox.get(width);
                }
                onTextListener.onTextClick(sex);
            }
        });
    }



    /**
     * Same wheel pattern for state, but onWhichListener is never called here: confirm sends only
     * the text, and close only dismisses.
     */
    public void showStateDialog(AccountTheEditorActivity con,
                                ArrayList<String> mSexBox,
                                int width,
                                OnWhichListener onWhichListener,
                                OnTextListener onTextListener) {
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.account_state_dialog, null);
        final Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);
        WheelViewUtils account_state_wheel = v.findViewById(R.id.account_state_wheel);

        CTextView tv_determine_state = v.findViewById(R.id.tv_determine_state);
        account_state_wheel.setData(mSexBox);
        account_state_wheel.setDefault(width);
        tv_determine_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Falls back to the default entry only when no scroll has settled on this
                // instance, so an earlier pick from another opening is reused.
                if (state == null) {
                    state = mSexBox.get(width);
                }
                onTextListener.onTextClick(state);

            }
        });
        account_state_wheel.setOnSelectListener(new WheelViewUtils.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {

            state = text;
            }
        });
        ImageView img_close_state = v.findViewById(R.id.img_close_state);
        img_close_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Three choices, each dismissing first: taking pictures reports CHOOSE_SUBMIT, the photo album
     * CHOOSE_SPECIAL and cancel CHOOSE_CANCEL. The dialog is cancelable, so back closes it without
     * a report.
     */
    public void showUserHeadPortrait(Context con,
                                     OnWhichListener onWhichListener) {
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.account_upload_the_picture, null);
        final Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);
        CTextView head_portrait_taking_pictures = v.findViewById(R.id.head_portrait_taking_pictures);
        CTextView head_portrait_photo_album = v.findViewById(R.id.head_portrait_photo_album);
        CTextView head_portrait_cancel = v.findViewById(R.id.head_portrait_cancel);

        head_portrait_taking_pictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
            }
        });
        head_portrait_photo_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SPECIAL);
            }
        });
        head_portrait_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);

            }


        });

    }
    /**
     * Result codes shared by the int-based dialogs. Some methods also pass other values through
     * onConfirmClick, such as 3 for address editing or a tableware count.
     */
    public interface OnWhichListener {
        int CHOOSE_CANCEL = 0;
        int CHOOSE_SUBMIT = 1;
        int CHOOSE_SPECIAL = 2;

        void onConfirmClick(int which);

    }
    /**
     * Same three codes with a bean. orderSubmitDialog also uses -1 on open and 3 to 8 for its rows
     * and for submit.
     */
    public interface OnWhichBeanListener {
        int CHOOSE_CANCEL = 0;
        int CHOOSE_SUBMIT = 1;
        int CHOOSE_SPECIAL = 2;

        void onConfirmClick(int which, WhichBeanCallBack callBack);

    }


    /**
     * Receives text results: positions as decimal text, wheel picks, a city name, or "0" and "1"
     * from the captcha dialog.
     */
    public interface OnTextListener {

        void onTextClick(String text);

    }

    /**
     * Receives the payment type tapped in showChoosePayDialog.
     */
    public interface OnPayTypeListener {
        void onPayTypeClick(PayTypeBeans.PayDataBean payDataBean);

    }

    /**
     * Marks the exchange button with the expired-result text, a red round background and white
     * text. btn_exchange exists only after showCouponDialog, and any exception, including a
     * missing button, is caught and printed.
     */
    public void setExchangeBtnColorAndText() {
        try {
            btn_exchange.setText(btn_exchange.getContext().getString(R.string.coupon_redeem_result_expired));
            Resources resources = btn_exchange.getContext().getResources();
            Drawable btnDra = resources.getDrawable(R.drawable.shape_red_circle_background);
            btn_exchange.setBackground(btnDra);
            int color = resources.getColor(R.color.colorWhite);
            btn_exchange.setTextColor(color);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the typed code upper-cased, e.g. "ab12" becomes "AB12", because the box only
     * displays capitals. With no coupon dialog or an empty box it returns "".
     */
    public String getExchangeCouponCode() {

        if (account_edit_exchange != null && !TextUtils.isEmpty(account_edit_exchange.getText().toString())) {
            return account_edit_exchange.getText().toString().toUpperCase();
        }
        return "";
    }

    /**
     * Turns true the first time the captcha box reaches four characters. From then on the box
     * shows the error border whenever the length is not four.
     */
    private boolean mImageCodeFlag;

    /**
     * Captcha dialog in the middle of the screen, not cancelable. A tap on the image reports "0",
     * and close and back report "1" after hiding the keyboard. Confirm reports the typed text and
     * dismisses.
     */
    public void showImageCode(FragmentActivity con,
                              Bitmap bitmap,
                              OnTextListener onTextListener) {
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.image_code_layout, null);
        final Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在中间
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wl);

        mImage_code = v.findViewById(R.id.image_code);
        EditText edit_img_code = v.findViewById(R.id.edit_img_code);
        Button btn_confirm = v.findViewById(R.id.btn_confirm);
        TextView tv_title_name = v.findViewById(R.id.tv_title_name);
        tv_title_name.setText(con.getText(R.string.PLACEHOLDER_captcha));

        mImage_code.setImageBitmap(bitmap);
        ViewStub vs_title_close = v.findViewById(R.id.vs_title_close);
        v.findViewById(R.id.view_title).setVisibility(View.GONE);
        mImage_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the dialog open, so the caller can push a new bitmap through
                // setImage_code.
                onTextListener.onTextClick("0");
            }
        });
        vs_title_close.inflate();
        ImageView image_view_close = v.findViewById(R.id.image_view_close);
        image_view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hideInpt(con, dialog);
                onTextListener.onTextClick("1");
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored and the dialog stays open.
                if (TextUtils.isEmpty(edit_img_code.getText().toString())) return;
                if (!"".equals(edit_img_code.getText().toString()))
                    onTextListener.onTextClick(edit_img_code.getText().toString());
                dialog.dismiss();
                hideInpt(con, dialog);

            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        hideInpt(con, (Dialog) dialog);
                        onTextListener.onTextClick("1");
                    }
                }
                return false;
            }
        });

        mImageCodeFlag = false;

        edit_img_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first time four characters are reached, the latch turns on, so the border
                // check below starts only after one full entry.
                if (!mImageCodeFlag && edit_img_code.getText().toString().trim().length() == 4) {
                    mImageCodeFlag = true;
                }

                if (mImageCodeFlag) {
                    BorderUtils.mSetOnFocusChangeListenerNotNull(edit_img_code, (edit_img_code.getText().toString().trim().length() != 4));

                }

                // Clickable exactly when the trimmed text has four characters, e.g. "ab1" is not
                // and "ab12" is.
                BorderUtils.setButtomYellowClickable(btn_confirm, (edit_img_code.getText().toString().trim().length() == 4));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Hides the keyboard using the window token of the view focused in dialog. A view in it must
     * hold focus, or getCurrentFocus returns null and the call throws.
     */
    public void hideInpt(Context con, Dialog dialog) {
        InputMethodManager manager = ((InputMethodManager) con.getSystemService(Activity.INPUT_METHOD_SERVICE));

        manager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Replaces the captcha bitmap. showImageCode must have run first so the view exists.
     */
    public void setImage_code(Bitmap bitmap) {
        mImage_code.setImageBitmap(bitmap);
    }


    /**
     * City picker that is not cancelable, so only the close button or a city tap ends it. A tap
     * dismisses and returns the Chinese name of the city at that position.
     */
    public void showCityChoose(Context con,
                               ArrayList<GetCityListData> data,
                               OnTextListener mGetTextListener) {
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.item_city_choose, null);
        final Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);

        // The close button comes from inflating the stub, and its root is searched for the image
        // view.
        View inflate2 = ((ViewStub) v.findViewById(R.id.vs_title_close)).inflate();

        ImageView imageView = inflate2.findViewById(R.id.image_view_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.view_title).setVisibility(View.GONE);

        CTextView tv_title_name = v.findViewById(R.id.tv_title_name);
        tv_title_name.setText("" + con.getString(R.string.TOAST_address_edit_error_cityFirst) );

        RecyclerView city_recyc = v.findViewById(R.id.city_recyc);

        city_recyc.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(con);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        city_recyc.setLayoutManager(mLinearLayoutManager);
        city_recyc.setFocusableInTouchMode(false);
        city_recyc.requestFocus();
        ChooseCityAdapter adapter = (ChooseCityAdapter) city_recyc.getAdapter();
        if (adapter == null) {
            adapter = new ChooseCityAdapter(con, data);
            adapter.updateData(data);
            city_recyc.setAdapter(adapter);
        } else {
            adapter.updateData(data);
        }
        adapter.setOnItemClickListener(new OnOrderItemClickListener() {
            @Override
            public void onItemClick(View pos, int position) {
                dialog.dismiss();
                // Looks the name up in data by position, so the list must still match what the
                // adapter shows.
                mGetTextListener.onTextClick(data.get(position).getName_zh_cn());

            }
        });

    }

    /**
     * 选择是否使用余额
     *
     * @param con       上下文
     * @param numBalanc 余额数量
     */
    public void showWhetherToUseTheBalance(Context con,
                                           OnWhichListener onWhichListener,
                                           String numBalanc) {
        // Asks whether to use the balance. Using it reports CHOOSE_SUBMIT and declining reports
        // CHOOSE_CANCEL. The dialog is cancelable, so back or an outside tap closes it with no
        // report.
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.choose_balance, null);
        mDialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        mDialog.show();//显示对话框
        mDialog.setContentView(v);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);

        CTextView choose_used_balance = v.findViewById(R.id.choose_used_balance);
        CTextView choose_unused_balance = v.findViewById(R.id.choose_unused_balance);
        // An empty balance is shown as 0.00.
        if (TextUtils.isEmpty(numBalanc))
            numBalanc = "0.00";
        TextView tv = v.findViewById(R.id.blance_surplus);
        String text = tv.getContext().getString(R.string.blance_surplus) + numBalanc;
        String mString = MoneyUtils.getMoneyStr(text);
        tv.setText(mString);
        choose_used_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
            }
        });

        choose_unused_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);

            }
        });

    }

    /**
     * Choice dialog in which both left buttons report CHOOSE_SUBMIT, the right one reports
     * CHOOSE_SPECIAL, and close and back report CHOOSE_CANCEL. what 0 swaps the two-button row for
     * the single left button.
     */
    public void showChooseService(Context con,
                                  int what,
                                  OnWhichListener onWhichListener) {
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.choose_is_dialog, null);
        final Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);


        CTextView recommend_required = v.findViewById(R.id.tv_left);
        View close_this_dialog_view = v.findViewById(R.id.close_this_dialog_view);

        recommend_required.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
                dialog.dismiss();
            }
        });
        CTextView recommend_cancel = v.findViewById(R.id.tv_right);
        LinearLayout line_two = v.findViewById(R.id.line_two);
        CTextView tv_left_one = v.findViewById(R.id.tv_left_one);
        LinearLayout view = v.findViewById(R.id.line_two);
        if (what == 0) {
            line_two.setVisibility(View.GONE);
            tv_left_one.setVisibility(View.VISIBLE);
        }
        tv_left_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
                dialog.dismiss();
            }
        });

        recommend_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SPECIAL);
                dialog.dismiss();
            }
        });

        close_this_dialog_view.setOnClickListener((view1) -> {
            dialog.dismiss();
            onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);

                    }
                }
                return false;
            }
        });

    }

    /**
     * payFlag lets only one of the two answers through. mActivity is the activity the last pay
     * prompt was shown for.
     */
    boolean payFlag;
    Activity mActivity;

    /**
     * Asks whether to cancel payment, at most once per activity instance: a second call with the
     * same activity returns without showing, even after the first prompt closed. con must be an
     * Activity for the cast. Yes reports CHOOSE_SUBMIT, and no and back report CHOOSE_CANCEL.
     */
    public void isCancelPay(Context con,
                            OnWhichListener onWhichListener) {
        if (mActivity != (Activity) con) {
            mActivity = (Activity) con;
        } else {
            return;
        }
        // A destroyed activity gets no dialog, and mActivity still records it, so later calls with
        // it also return early.
        if (mActivity != null && mActivity.isDestroyed()) {
            return;
        }

        payFlag = true;
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.dialog_is_cancel_pay_layout, null);
        final Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);

        CTextView is_cancel_pay_yes = v.findViewById(R.id.is_cancel_pay_yes);
        CTextView is_cancel_pay_no = v.findViewById(R.id.is_cancel_pay_no);
        is_cancel_pay_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag drops on the first answer, so a second tap before the dismissal
                // finishes reports nothing.
                if (payFlag) {
                    payFlag = false;
                    dialog.dismiss();
                    onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
                }


            }
        });
        is_cancel_pay_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (payFlag) {
                payFlag = false;
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);
            }


            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        dialog.dismiss();
                        payFlag = false;
                        onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);

                    }
                }
                return false;
            }
        });

    }


    /**
     * Confirmation with title and button texts supplied by the caller; a destroyed Activity gets
     * nothing. Left only dismisses, and right reports CHOOSE_SUBMIT and then dismisses. The dialog
     * is not cancelable and has no key listener, so back does not close it.
     */
    public void LogOut(Context context,
                       String exit_account,
                       String cancel,
                       String ok,
                       OnWhichListener onWhichListener) {
        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            if (mActivity == null || mActivity.isDestroyed()) {
                return;
            }
        }

        View v = View.inflate(context, R.layout.choose_is_dialog, null);
        final Dialog LogOutDialog = new Dialog(context, R.style.CommonBottomDialogStyle);
        LogOutDialog.show();//显示对话框
        LogOutDialog.setContentView(v);
        LogOutDialog.setCancelable(false);
    Window window = LogOutDialog.getWindow();//得到对话框
    WindowManager.LayoutParams wl = window.getAttributes();
    int screenWidth = DeviceUtils.getScreenWidthAndHeight(context, true);
    wl.width = screenWidth;
    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
    wl.y = 20;//设置dialog纵向偏移
    window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
    //设置显示位置在底部
    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    window.setAttributes(wl);


        CTextView choose_title = v.findViewById(R.id.choose_title);
        choose_title.setText(exit_account);

        CTextView recommend_cancel = v.findViewById(R.id.tv_left);
        recommend_cancel.setText(cancel);
        recommend_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogOutDialog.dismiss();
            }
        });
        CTextView recommend_required = v.findViewById(R.id.tv_right);
        recommend_required.setText(ok);
        recommend_required.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);
                // The report goes out first; an exception while dismissing is ignored.
                try {
                    LogOutDialog.dismiss();

                } catch (Exception e) {
                }
            }
        });
        recommend_required.setTextColor(recommend_required.getContext().getResources().getColor(R.color.colorWhite));
        recommend_required.setBackground(recommend_required.getContext().getResources().getDrawable(R.drawable.shape_red_btn_background));
        // Hides the content text so only the title and the two buttons remain.
        v.findViewById(R.id.choose_content).setVisibility(View.GONE);
    }

    /***
     * 展示大图显示
     * */
    public void showBigImage(Bitmap Img, Context con) {
        // Full-screen viewer for one bitmap in a single-page pager; tapping the image or the close
        // button dismisses it.
        View inflate = View.inflate(con, R.layout.big_image_layout, null);
        Dialog dialog_big_image = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog_big_image.show();//显示对话框
        dialog_big_image.setContentView(inflate);
        dialog_big_image.setCancelable(true);
        Window window = dialog_big_image.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        // -1 is MATCH_PARENT for both width and height.
        wl.width = -1;
        wl.height = -1;
        //设置显示位置在中间
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wl);
        ViewPager vp_dialog_big_image = inflate.findViewById(R.id.image_vp);
        View close_bt = inflate.findViewById(R.id.close_bt);
        close_bt.setOnClickListener(view -> {
            dialog_big_image.dismiss();
        });
        vp_dialog_big_image.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            //判断当前加载的是否与之前的为同一个
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself, so an identity check is the right
                // test.
                return arg0 == arg1;
            }

            //用来具体设置每一页显示什么
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                PhotoView iv = new PhotoView(con);
                iv.getLayoutParams();
                iv.enable();
                iv.setImageBitmap(Img);
                container.addView(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_big_image.dismiss();
                    }
                });
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Viewer for a list of image URLs, opened at position, with one indicator dot per image. An
     * empty list or a position past the end returns without showing anything.
     */
    public void showBigImage(ArrayList<String> imglist, Context con, int position) {
        List<ImageView> list_Image;
        if (ListUtils.isEmpty(imglist) || position >= imglist.size()) return;
        list_Image = new ArrayList<>();
        View inflate = View.inflate(con, R.layout.big_image_layout, null);
        Dialog dialog_big_image = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog_big_image.show();//显示对话框
        dialog_big_image.setContentView(inflate);
        dialog_big_image.setCancelable(true);
        Window window = dialog_big_image.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置显示位置在中间
        window.setGravity(Gravity.CENTER);
        window.setAttributes(wl);
        ViewPager vp_dialog_big_image = inflate.findViewById(R.id.image_vp);
        View close_bt = inflate.findViewById(R.id.close_bt);
        close_bt.setOnClickListener(view -> {
            dialog_big_image.dismiss();
        });
        LinearLayout linear_tab = inflate.findViewById(R.id.linear_tab);
        for (int i = 0; i < imglist.size(); i++) {
            ImageView imageView = new ImageView(con);
            // The dot is added first so its parent gives it layout params; each side is then set
            // to PxDpUtil.dp2px(30).
            linear_tab.addView(imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = PxDpUtil.dp2px(30);
            layoutParams.height = PxDpUtil.dp2px(30);
            list_Image.add(imageView);
        }
        vp_dialog_big_image.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imglist.size();
            }

            //判断当前加载的是否与之前的为同一个
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            //用来具体设置每一页显示什么
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                PhotoView iv = new PhotoView(con);
                iv.enable();

                // Loads each URL when its page is created, with a loading drawable and the
                // placeholder on error.
                Glide.with(con).load(imglist.get(position)).placeholder(R.drawable.img_loading).error(R.drawable.icon_placeholder_item).into(iv);
                container.addView(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_big_image.dismiss();
                    }
                });
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        //定位到当前图片
        vp_dialog_big_image.setCurrentItem(position);
        // Colours the dots once for the starting page; the page listener recolours them on each
        // selection.
        drawtab(list_Image, position);
        vp_dialog_big_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //      这个方法会在屏幕滚动过程中不断被调用。
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            //页面被选中后更新指示点
            @Override
            public void onPageSelected(int position) {
                drawtab(list_Image, position);
            }

            //state：0 静止，1 正在拖动，2 正在滑向最终位置
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Colours dot resId yellow and every other dot white; resId is the selected page index, not a
     * resource.
     */
    void drawtab(List<ImageView> list_Image, int resId) {
        for (int i = 0; i < list_Image.size(); i++) {
            if (i == resId) {
                list_Image.get(i).setImageResource(R.drawable.circle_yellow2);
            } else {
                list_Image.get(i).setImageResource(R.drawable.circle_white2);
            }

        }
    }

    /**
     * Unbind confirmation using the cancel-pay layout: yes reports CHOOSE_SUBMIT and no reports
     * CHOOSE_CANCEL, while isBind picks between the two message strings. The dialog is not
     * cancelable and has no key listener, so back does not close it.
     */
    public void isRemoveBinding(Context con,
                                boolean isBind,
                                OnWhichListener onWhichListener) {
        LayoutInflater mInflater = LayoutInflater.from(con);
        View v = View.inflate(con, R.layout.dialog_is_cancel_pay_layout, null);
        final Dialog dialog = new Dialog(con, R.style.CommonBottomDialogStyle);
        dialog.show();//显示对话框
        dialog.setContentView(v);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();//得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(con, true);
        wl.width = screenWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.y = 20;//设置dialog纵向偏移
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);//设置动画
        //设置显示位置在底部
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        window.setAttributes(wl);

        CTextView is_cancel_pay_yes = v.findViewById(R.id.is_cancel_pay_yes);
        is_cancel_pay_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_SUBMIT);

            }
        });
        CTextView is_cancel_pay_no = v.findViewById(R.id.is_cancel_pay_no);
        is_cancel_pay_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onWhichListener.onConfirmClick(OnWhichListener.CHOOSE_CANCEL);

            }
        });

        CTextView content = v.findViewById(R.id.content);
        if (isBind) {
            content.setText(con.getString(R.string.remove_binding_no_one));
        } else {
            content.setText(con.getString(R.string.remove_binding_yes_one));
        }
    }
}
