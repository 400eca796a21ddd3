/*
 * Shows one product group of a store as a scrolling list and keeps row quantities and a cart badge
 * in step with the cart through a presenter. On each resume the presenter fetches the group list,
 * which getListSuccess narrows to the group picked by the "id" extra. It also fetches the cart,
 * whose quantities onCartInfoSuccess sums into the badge. Plus and minus taps on plain rows change
 * a product's quantity and pass it to updateProductNum, which sends one cart update request.
 * Products with options open a popup where showPopu, calculate1 and isaddCart1 let the user choose
 * options and a count, show the price and check the choice before the same request. The is_update
 * flag is shared between the row buttons and the cart callbacks, so a second plus or minus tap is
 * ignored until the cart reply arrives.
 */
package com.obnorel.client_android.e_commerce;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.bean.FairSpecialProductBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.MarketBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.event.bus.pojo.UpdateECommerceEvent;
import com.obnorel.client_android.fair.FairNewProductInter;
import com.obnorel.client_android.fair.FairNewProductPresenter;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.newshopcar.ShopCartNewActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.restaurant.SideDishesNewAdapter;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.restaurant.dialog.ValueDataCallBack;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.CustomExpandableListView;
import com.obnorel.client_android.ui.MyScrollView2;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.Utils;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class ECommerceActivity extends MVPBaseActivity<FairNewProductInter, FairNewProductPresenter> implements FairNewProductInter {

    /**
     * Anchor view for the option popup; showPopu passes it to showAtLocation so the popup opens at
     * the bottom of this window.
     */
    private LinearLayout constraintLayout;
    /**
     * Option-group adapter of the popup that is currently open, created anew by each showPopu
     * call. isaddCart1 and calculate1 read its selectData, so they can only run after showPopu has
     * built it.
     */
    private SideDishesNewAdapter adapter;
    /**
     * Total-price label inside the popup; only calculate1 writes it.
     */
    private TextView product_price_;
    /**
     * Item count chosen in the popup. showPopu resets it to 1, the popup's plus and minus buttons
     * change it, calculate1 multiplies the price by it, and isaddCart1 copies it onto the product.
     */
    private int quantity1;
    private PopupWindow popupWindow;
    /**
     * True while no row plus or minus change is waiting for a cart reply. The row buttons set it
     * to false before sending, and both cart callbacks set it back to true. onCartInfoSuccess
     * posts UpdateECommerceEvent only when it finds the flag false.
     */
    private boolean is_update = true;

    private ImageView back;
    private TextView name;
    private TextView et_search;
    private RecyclerView recycler;
    /**
     * First entry of the last cart reply, whose data list feeds cartInfoList.
     */
    private CartInfoBean cartInfoBean;
    /**
     * Sent as the addtype of every update request built by updateProductNum; nothing here changes
     * it from -1.
     */
    int addtype = -1;
    private ECommerceListAdapter eCommerceListAdapter;
    private RelativeLayout ll_shopcart;
    private RTextView tvNum;
    /**
     * Cart items from the latest reply, summed into num for the badge.
     */
    private ArrayList<ProductBean> cartInfoList = new ArrayList<>();
    private  String mRestaurantName;
    /**
     * Index into the group list from the "id" extra; -1, the default, leaves the product list
     * empty.
     */
    private int id;
    /**
     * Total item count across the cart, shown in tvNum.
     */
    private int num;
    /**
     * Products of the chosen group. Row positions index into it, and updateProductNum updates
     * quantities in it by product id.
     */
    private List<ProductBean> list = new ArrayList<>();
    private int mRestaurantId;
    /**
     * Fixed store names in three languages, copied into the cart data of every update request.
     */
    private String RestaurantName="Shopway电商";
    private String RestaurantName_en="Shopway ECommerce";
    private String RestaurantName_de="Shopway ECommerce";

    @Override
    protected FairNewProductPresenter createPresenter() {
        return new FairNewProductPresenter();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reply arrives in getListSuccess or getListError.
        mPresenter.getList();
        getShopCarData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Market, notice, distance, product, special-product and fair callbacks belong to the shared
     * presenter interface; this screen leaves them empty and acts only on list and cart replies.
     */
    @Override
    public void getMarketSuccess(MarketBean result) {

    }

    @Override
    public void getMarketError(String error) {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        RLinearLayout layout = (RLinearLayout) findViewById(R.id.layout);
        layout.setPadding(0, getStatusBarHeight(this), 0, 0);
    }

    /**
     * Reads the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, and the method then returns 0 and no padding is added.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public void onMarketNoticeSuccess(MarketNoticeBean result) {

    }

    @Override
    public void onMarketNoticeError(String error) {

    }

    @Override
    public void onGetDistanceRevealSuccess(DistanceRevealBean result) {

    }

    @Override
    public void onGetDistanceRevealError(String error) {

    }

    @Override
    public void onGetProductSuccess(List<ProductBean> result) {

    }

    @Override
    public void onGetProductError(String error) {

    }

    @Override
    public void onSpecialProductSuccess(FairSpecialProductBean result) {

    }

    @Override
    public void onSpecialProductError(String error) {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_ecommerce;
    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        mRestaurantName = intent.getStringExtra("restaurant_name");
        mRestaurantId = intent.getIntExtra("restaurant_id", 0);
        id = intent.getIntExtra("id",-1);
        constraintLayout = (LinearLayout) findViewById(R.id.linear_layout);
        back=(ImageView)findViewById(R.id.back);
        name=(TextView)findViewById(R.id.name);
        et_search=(TextView)findViewById(R.id.et_search);
        ll_shopcart=(RelativeLayout)findViewById(R.id.ll_shopcart);
        tvNum=(RTextView)findViewById(R.id.tv_num);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchDiningRoomContent();
            }
        });
        name.setText(mRestaurantName);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; getListSuccess fills it once the list reply arrives.
        eCommerceListAdapter=new ECommerceListAdapter(R.layout.e_commerce_list_item,null);
        recycler.setAdapter(eCommerceListAdapter);
        // Tapping a row opens SideDishesNewDialog in mode 1 for that product. The callback writes
        // back the quantity, and any selected options, then sends the update and redraws.
        eCommerceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only acts when Utils.isFastClick() returns true.
                if (Utils.isFastClick()){
                    // Both names refer to the same list element, so whatever the dialog and the
                    // callback change lands on the row's own product.
                    ProductBean productBean = list.get(position);
                    ProductBean dishesBean = list.get(position);
                    String restaurantId =mRestaurantId+ "";
                    SideDishesNewCallBack callBack = new SideDishesNewCallBack() {
                        @Override
                        public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> list1, int quauntity) {

                        }

                        @Override
                        public void haveSideDishes(List<ProductOptionBean> selectData, int quauntity) {
                            productBean.setQuantity(quauntity);
                            productBean.setProduct_option(selectData);
                            updateProductNum(productBean);
                            eCommerceListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void noSideDishes(int quauntity) {
                            productBean.setQuantity(quauntity);
                            updateProductNum(productBean);
                            eCommerceListAdapter.notifyDataSetChanged();
                        }
                    };
                    new SideDishesNewDialog(1,ECommerceActivity.this, dishesBean, restaurantId,callBack).show();
                }
            }
        });

        // Opens the new or old cart screen depending on MyApplication.openNewCart, passing this
        // store's id and is_update_fair true; onResume refetches when the user returns.
        ll_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Class aClass=MyApplication.openNewCart?ShopCartNewActivity.class:ShopCartActivity.class;
                intent.setClass(ECommerceActivity.this, aClass);
                intent.putExtra("restaurant_id", Integer.valueOf(mRestaurantId));
                intent.putExtra("is_update_fair", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens search only when a restaurant id came in with the intent, since 0 is the default when
     * the extra is missing.
     */
    private void SearchDiningRoomContent() {
        //搜索
        if (mRestaurantId!=0) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("is_search", true);
            intent.putExtra("restaurant_id", mRestaurantId);
            intent.putExtra("is_restaurant", false);
            intent.putExtra("fromFair", true);
            // add_type 3 and fromFair tell the search screen how this caller adds items.
            intent.putExtra("add_type", 3);
            startActivity(intent);
        }
    }
    @Override
    public void onCartInfoSuccess(List<CartInfoBean> result) {
        if (!is_update) {
            UpdateECommerceEvent updateECommerceEvent = new UpdateECommerceEvent();
            EventBus.getDefault().post(updateECommerceEvent);
        }

        is_update = true;

        // Clearing first means an empty or null reply leaves an empty list, so the badge drops to
        // 0.
        cartInfoList.clear();
        if (!ListUtils.isEmpty(result) && result.size() > 0) {
            // Only the first cart entry is read; any further entries are ignored.
            cartInfoBean = result.get(0);
            cartInfoList = cartInfoBean.getData();
        }

        num = 0;
        // Example: items with quantities 2 and 3 give num 5 and the badge reads "5".
        for (ProductBean productBean : cartInfoList) {
            num += productBean.getQuantity();
        }

        if (num == 0) {
            // INVISIBLE rather than GONE keeps the badge's space in the layout; its text is still
            // set to "0".
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }

        tvNum.setText(num + "");

    }

    @Override
    public void onCartInfoError(String error) {
        ToastUtils.showLong(error);
        is_update = true;
    }

    @Override
    public void fairSuccess(FairBean result) {

    }

    @Override
    public void fairError(String error) {

    }

    @Override
    public void getListSuccess(List<ECommerceBean.ListBean> result) {
        list.clear();
        if(id!=-1){
            list.addAll(result.get(Integer.valueOf(id)).getProduct());
            if (!list.isEmpty())
                list.get(list.size()-1).setIs_last("1");
        }
        // Any exception from setNewData is caught and dropped.
        try {
            eCommerceListAdapter.setNewData(list);
        } catch (Exception e) {

        }

    }

    @Override
    public void getListError(String error) {

    }
    /**
     * Copies the new quantity onto every list entry with the same id and redraws. It then sends an
     * update request with is_get "2" carrying the whole product, the store id and the fixed names.
     * The reply goes to onCartInfoSuccess, which refreshes the badge. When product is the list
     * element itself, the copy changes nothing.
     */
    public void updateProductNum(ProductBean product) {
        for (ProductBean tmp : list) {
            if (product.getId() == tmp.getId()) {
                tmp.setQuantity(product.getQuantity());
                eCommerceListAdapter.notifyDataSetChanged();
            }
        }
        CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();

        cartInfoRequestBean.setAddtype(addtype);

        // is_get "2" marks an update; getShopCarData sends "1" to the same call for a plain fetch.
        cartInfoRequestBean.setIs_bigcar("2");
        cartInfoRequestBean.setIs_get("2");
        cartInfoRequestBean.setRestaurant_id(mRestaurantId + "");
        CartInfoRequestBean.Cart_dataEntity cart_data = new CartInfoRequestBean.Cart_dataEntity();
        cart_data.setData(product);
        cart_data.setRestaurant_id(mRestaurantId + "");
        cart_data.setRestaurant_name(RestaurantName);
        cart_data.setRestaurant_name_en(RestaurantName_en);
        cart_data.setRestaurant_name_de(RestaurantName_de);
        cartInfoRequestBean.setCart_data(cart_data);
        mPresenter.cartInfo(cartInfoRequestBean);
    }
    /**
     * Fetches the cart with is_get "1" and no cart data. It returns early when no user id is
     * stored, so a logged-out user's badge keeps whatever it last showed.
     */
    public void getShopCarData() {
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            return;
        }
        CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
        cartInfoRequestBean.setIs_bigcar("2");
        cartInfoRequestBean.setIs_get("1");
        cartInfoRequestBean.setRestaurant_id(mRestaurantId + "");
        mPresenter.cartInfo(cartInfoRequestBean);
    }
    /**
     * Builds and shows the option popup for one product. It resets every option group's chosen
     * flag and makes values single-choice where min and max select are both 1, unchecking all
     * others. It then builds the id-to-values map the adapter needs, expands all groups, shows the
     * first price and dims the screen while the popup is open. The caller only offers this for
     * products whose option list is non-empty.
     */
    private void showPopu(Context context, ProductBean productData) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_popu_specifications, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView price = (TextView) view.findViewById(R.id.price);
        name.setText(productData.getName_zh_cn());
        // The currency sign is joined to the raw price string before MoneyUtils formats it.
        price.setText(MoneyUtils.getMoneyStr("¥" +productData.getPrice()));
        CustomExpandableListView side_dishes_rv = (CustomExpandableListView) view.findViewById(R.id.side_dishes_rv);
        MyScrollView2 scrollView = (MyScrollView2) view.findViewById(R.id.pop_common_sl_container);
        ImageView reduction_img = (ImageView) view.findViewById(R.id.reduction_img);
        ImageView add_img = (ImageView) view.findViewById(R.id.add_img);
        product_price_ = (TextView) view.findViewById(R.id.product_price);
        CTextView number_tv = (CTextView) view.findViewById(R.id.number_tv);
        CTextView add_cart = (CTextView) view.findViewById(R.id.add_cart);
        add_cart.setTextColor(Color.parseColor("#FF333333"));
        add_cart.setBackgroundColor(Color.parseColor("#FFFFD909"));
        add_cart.setTextColor(Color.parseColor("#FF333333"));
        reduction_img.setBackground(context.getResources().getDrawable(R.drawable.icon_subtract_));
        add_img.setBackground(context.getResources().getDrawable(R.drawable.icon_add_));


        //获取屏幕高度
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        // Caps the option list at two thirds of the screen; on a 1920 px tall display that is 1280
        // px.
        scrollView.setMaxHeight(screenHeight * 2 / 3);
        // Adding needs, in order, a logged-in user (otherwise the login screen opens), a network
        // connection and a count of at least 1. isaddCart1 then checks the option choice.
        add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    context.startActivity(new Intent(context, NewLoginUIActivity.class));
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable(context, true)) {
                    return;
                }
                // A count of 0 is reachable because the minus button goes down to 0.
                if (quantity1 < 1) {
                    ToastUtils.showShort(StringUtils.getResString(ECommerceActivity.this, R.string.TOAST_error_item_specs_lessThanMinimum));
                    return;
                }
                isaddCart1(productData);
            }
        });
        // Reads the shown count (0 if unparsable) and lowers it by one, stopping at 0: 3 becomes
        // 2, 0 stays 0. The price is then recomputed.
        reduction_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetWorkUtils.isNetworkAvailable(context, true)) {
                    return;
                }
                quantity1 = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                if (quantity1 < 1) {
                    quantity1 = 0;
                } else {
                    quantity1 = quantity1 - 1;
                }
                number_tv.setText(String.valueOf(quantity1));
                calculate1(productData);
            }
        });
        // Reads the shown count, adds one, shows it and recomputes the price.
        add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetWorkUtils.isNetworkAvailable(context, true)) {
                    return;
                }
                quantity1 = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                quantity1 = quantity1 + 1;

                number_tv.setText(String.valueOf(quantity1));
                calculate1(productData);
            }
        });
        //初始
        quantity1 = 1;

        // Maps each option group's id to its values for the adapter; two groups with the same id
        // keep only the later one's values.
        Map<Integer, List<ProductOptionValueBean>> mHashMap = new HashMap<>();
        for (ProductOptionBean productOptionBean : productData.getProduct_option()) {
            productOptionBean.setChoosed(false);
            if (productOptionBean.getValue() != null) {
                for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                    // Single-choice values keep their checked state; every value of a multi-choice
                    // group is reset to unchecked.
                    if (productOptionBean.getMin_select() == 1 && productOptionBean.getMax_select() == 1) {
                        productOptionValueBean.setIssingle(true);
                    } else {
                        productOptionValueBean.setIssingle(false);
                        productOptionValueBean.setChecked("0"); //1为已选
                    }
                }
            }

            //规格
            mHashMap.put(productOptionBean.getId(), productOptionBean.getValue());
        }
        // The adapter calls valueData whenever a selection changes, so the total is recomputed on
        // each pick.
        adapter = new SideDishesNewAdapter(productData.getProduct_option(), mHashMap, this, new ValueDataCallBack() {
            @Override
            public void valueData() {
                calculate1(productData);
            }
        });
        side_dishes_rv.setAdapter(adapter);
        calculate1(productData);


        side_dishes_rv.setGroupIndicator(null);
        side_dishes_rv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the group click, so groups cannot be collapsed and stay
                // expanded as set below.
                return true; // 这样点击事件就没有伸缩动画了
            }
        });
        //去焦点时不会自动显示第一行
        side_dishes_rv.setFocusableInTouchMode(false);
        // 解决一个像素的白线
        side_dishes_rv.setDivider(null);
        // 展开所有选项
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            side_dishes_rv.expandGroup(i);
        }

        number_tv.setText(quantity1 + "");
        // Focusable lets the popup take key input such as back; touches outside do not close it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        //设置背景色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 70% while the popup is open; the dismiss listener
        // restores full opacity and clears the dim flag.
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        //恢复背景色
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });
        popupWindow.showAtLocation(constraintLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Checks each option group from the adapter against its min and max select and shows a toast,
     * then stops, on the first group that fails. A chosen group with min below 1 only needs
     * checked count ≤ max when max > 0. With min 1 and max 1, or max below 1, exactly one value is
     * needed. With min 1 and max above 1, between 1 and max are needed. For min above 1 the count
     * must lie in min..max; for example, min 2 and max 3 with 4 checked shows the range toast. An
     * unchosen group fails when its min is above 0, and no groups at all fails with a minimum-of-1
     * toast.
     */
    private void isaddCart1(ProductBean product) {
        List<ProductOptionBean> group = adapter.selectData();

        if (group != null && group.size() != 0) {
            //判断是否可以加入购物车
            for (ProductOptionBean productOptionBean : group) {
                if (productOptionBean.isChoosed()) {
                    if (productOptionBean.getMin_select() < 1) {
                        if (productOptionBean.getMax_select() > 0) {
                            int sum = 0;
                            if (productOptionBean.getValue() != null) {
                                for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                                    // A value counts as selected when its checked string is "1".
                                    if (productOptionValueBean.getChecked().equals("1")) {
                                        sum++;
                                    }
                                }
                                if (sum > productOptionBean.getMax_select()) {
                                    ToastUtils.showShort(StringUtils.format(StringUtils.getResString(ECommerceActivity.this, R.string.item_specs_SUBHEADER_TEMPLATE_max), productOptionBean.getMax_select()));
                                    return;
                                }
                            }

                        }
                    } else if (productOptionBean.getMin_select() == 1) {
                        if (productOptionBean.getMax_select() == 1) {
                            int sum = 0;
                            for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                                if (productOptionValueBean.getChecked().equals("1")) {
                                    sum++;
                                }
                            }
                            if (sum != 1) {
                                ToastUtils.showShort(StringUtils.getResString(ECommerceActivity.this, R.string.TOAST_error_item_specs_maximumExceeded));
                                return;
                            }
                        } else if (productOptionBean.getMax_select() > 1) {
                            int sum = 0;
                            for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                                if (productOptionValueBean.getChecked().equals("1")) {
                                    sum++;
                                }
                            }
                            if (sum < 1 || sum > productOptionBean.getMax_select()) {
                                ToastUtils.showShort(StringUtils.format(StringUtils.getResString(ECommerceActivity.this, R.string.item_specs_SUBHEADER_TEMPLATE_range), productOptionBean.getMin_select(), productOptionBean.getMax_select()));
                                return;
                            }
                        } else {
                            int sum = 0;
                            for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                                if (productOptionValueBean.getChecked().equals("1")) {
                                    sum++;
                                }
                            }
                            if (sum != 1) {
                                ToastUtils.showShort(StringUtils.getResString(ECommerceActivity.this, R.string.TOAST_error_item_specs_maximumExceeded));
                                return;
                            }
                        }
                    } else {
                        int sum = 0;
                        for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                            if (productOptionValueBean.getChecked().equals("1")) {
                                sum++;
                            }
                        }
                        if (sum < productOptionBean.getMin_select() || sum > productOptionBean.getMax_select()) {
                            ToastUtils.showShort(StringUtils.format(StringUtils.getResString(ECommerceActivity.this, R.string.item_specs_SUBHEADER_TEMPLATE_range), productOptionBean.getMin_select(), productOptionBean.getMax_select()));
                            return;
                        }
                    }

                } else {
                    if (productOptionBean.getMin_select() > 0) {
                        ToastUtils.showShort(StringUtils.format(StringUtils.getResString(ECommerceActivity.this, R.string.item_specs_SUBHEADER_TEMPLATE_minimum), productOptionBean.getMin_select()));
                        return;
                    }
                }
            }

            // On success the product's options are replaced by the adapter's selection before the
            // count is copied and sent.
            product.setProduct_option(group);


        } else {
            ToastUtils.showShort(StringUtils.format(StringUtils.getResString(ECommerceActivity.this, R.string.item_specs_SUBHEADER_TEMPLATE_minimum), 1));
            return;
        }
        //加入购物车
        product.setQuantity(quantity1);



        // Unlike the row buttons, this path leaves is_update alone, so its reply does not post
        // UpdateECommerceEvent.
        updateProductNum(product);
        // Dismissing runs the listener set in showPopu, which removes the dimming.
        popupWindow.dismiss();

    }

    //计算商品价格
    private void calculate1(ProductBean product) {
        String page_product_price = product.getPrice();
        if (product.getProduct_option() != null && product.getProduct_option().size() > 0) {
            List<ProductOptionBean> group = adapter.selectData();
            for (ProductOptionBean productOptionBean : group) {
                if (productOptionBean.getValue() != null) {
                    for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                        page_product_price = BigDecimalUtils.add(BigDecimalUtils.mul(productOptionValueBean.getAmount(), String.valueOf(productOptionValueBean.getQuantity()), 2), page_product_price, 2);
                    }
                }
            }
        }
        // When quantity1 is 0 the shown total is 0.
        page_product_price = BigDecimalUtils.mul(String.valueOf(quantity1), page_product_price, 2);
        product_price_.setText(MoneyUtils.getMoneyStr( " ¥ " +page_product_price));
    }

    /**
     * Receives on the main thread the event onCartInfoSuccess posts after a row change; its body
     * is empty, and it also satisfies EventBus's need for a subscriber method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShopCarEvent(UpdateECommerceEvent UpdateECommerceEvent) {

    }
    /**
     * Inner class so its row listeners can reach the activity's list, is_update, updateProductNum,
     * showPopu and gotoLogin.
     */
    class ECommerceListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

        public ECommerceListAdapter(int layoutResId, @Nullable List<ProductBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductBean item) {
            // Only the last product, marked by getListSuccess, hides its divider line.
            if(item.getIs_last().equals("1"))
                helper.getView(R.id.view_line).setVisibility(View.GONE);
            else
                helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, item.getName_zh_cn());
            helper.setText(R.id.tv_count, item.getDescription_zh_cn());
            TextView tv_old = (TextView) helper.getView(R.id.tv_old_price);
            // With promotion on, promotion_price goes into the struck-through old-price label, and
            // the special text in the app's language shows when special_number is above 0.
            // Otherwise both labels are cleared or hidden.
            if (item.getPromotion_on().equals("1")) {
                if (!TextUtils.isEmpty(item.getPromotion_price())) {
                    tv_old.setPaintFlags(tv_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    helper.setText(R.id.tv_old_price, MoneyUtils.getMoneyStr("¥" +item.getPromotion_price()));
                } else {
                    helper.setText(R.id.tv_old_price, "");
                }
                if (item.getSpecial_number() > 0) {
                    helper.getView(R.id.tv_only_count).setVisibility(View.VISIBLE);
                    String apecial_value = LanguageUtil.getZhEn(item.getSpecial_value_zh(),item.getSpecial_value_en(),item.getSpecial_value_de());
                    ((TextView) helper.getView(R.id.tv_only_count)).setText(apecial_value);
                } else {
                    helper.getView(R.id.tv_only_count).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.tv_only_count).setVisibility(View.GONE);
                //原价
                helper.setText(R.id.tv_old_price, "");
            }
            String discount1 = item.getDiscount1();
            if (!TextUtils.isEmpty(discount1)){
                helper.getView(R.id.discount_title).setVisibility(View.VISIBLE);
                ((TextView)helper.getView(R.id.discount_title)).setText(discount1);
            }else {
                // INVISIBLE keeps the discount label's space so rows line up.
                helper.getView(R.id.discount_title).setVisibility(View.INVISIBLE);
            }
            helper.setText(R.id.tv_price, MoneyUtils.getMoneyStr("¥" +item.getPrice()));

            ImageView lv_min = (ImageView) helper.getView(R.id.minus_number);
            // A positive quantity shows the count and the minus button; 0 or less clears the count
            // and hides the button.
            if (item.getQuantity() > 0) {
                if (lv_min.getVisibility() != View.VISIBLE) {
                    lv_min.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.iv_browse_details_menu_num, "" +item.getQuantity());
            } else {
                helper.setText(R.id.iv_browse_details_menu_num, "");
                if (lv_min.getVisibility() != View.GONE) {
                    lv_min.setVisibility(View.GONE);
                }
            }
            // Zero stock swaps the add controls for a sold-out mark, with one image when
            // LanguageUtil.languageType() is 0 and the other image otherwise.
            if (item.getStock() == 0) {
                helper.getView(R.id.tv_sold_out_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sold_out).setVisibility(View.VISIBLE);
                helper.getView(R.id.layout_add).setVisibility(View.GONE);
                if ( LanguageUtil.languageType() == 0) {
                    helper.setImageResource(R.id.tv_sold_out_img, R.drawable.sold_out);
                } else {
                    helper.setImageResource(R.id.tv_sold_out_img, R.drawable.sold_out_en);
                }
            } else {
                helper.getView(R.id.layout_add).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sold_out).setVisibility(View.GONE);
                helper.getView(R.id.tv_sold_out_img).setVisibility(View.GONE);
            }
            GlideImgManager.glideRoundAngle(item.getImage(), (ImageView) helper.getView(R.id.iv_logo), 5);
            helper.addOnClickListener(R.id.card_view_browse_details_menu);
            View addView = helper.getView(R.id.add_number);
            // Row plus button. A logged-out user goes to gotoLogin with a callback that does
            // nothing on success, so the tap is not repeated after login. Otherwise it needs a
            // network connection and an unlocked is_update, which it then locks until the cart
            // reply.
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                        gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                            @Override
                            public void loginSucc() {

                            }
                        });
                    } else {
                        if (!NetWorkUtils.isNetworkAvailable(ECommerceActivity.this, true)) {
                            return;
                        }
                        if (!is_update) {
                            return;
                        }
                        is_update = false;

                        TextView tv_num = (TextView) helper.getView(R.id.iv_browse_details_menu_num);
                        ImageView lv_min = (ImageView) helper.getView(R.id.minus_number);
                        if (item.getProduct_option() != null && item.getProduct_option().size() > 0) {
                        } else {
                            // The next count comes from the shown text, so an empty label counts
                            // as 0 and the first tap gives 1.
                            int number = StringUtils.convertToInt(tv_num.getText().toString(), 0);
                            number = number + 1;
                            item.setQuantity(number);
                            if (lv_min.getVisibility() != View.VISIBLE) {
                                lv_min.setVisibility(View.VISIBLE);
                            }
                            tv_num.setText(String.valueOf(item.getQuantity()));
                            updateProductNum(item);
                        }
                    }
                }
            });
            // Products with options hide the plus and minus controls and show the size button with
            // its own count. This overrides the layout_add visibility set by the stock check
            // above.
            if (item.getProduct_option() != null && item.getProduct_option().size() != 0) {
                helper.getView(R.id.layout_add).setVisibility(View.GONE);
                helper.getView(R.id.tv_size).setVisibility(View.VISIBLE);
                if(item.getQuantity()<=0){
                    helper.getView(R.id.size_number).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.size_number).setVisibility(View.VISIBLE);
                    ((TextView)helper.getView(R.id.size_number)).setText(String.valueOf( item.getQuantity()));
                }

            } else {
                helper.getView(R.id.tv_size).setVisibility(View.GONE);
                helper.getView(R.id.size_number).setVisibility(View.GONE);
                if (item.getQuantity() <= 0) {
                    ((TextView) helper.getView(R.id.iv_browse_details_menu_num)).setText(null);
                    helper.getView(R.id.minus_number).setVisibility(View.GONE);
                } else {
                    ((TextView) helper.getView(R.id.iv_browse_details_menu_num)).setText(String.valueOf( item.getQuantity()));
                    helper.getView(R.id.minus_number).setVisibility(View.VISIBLE);
                }
            }
            // The size button opens the option popup for logged-in users, or goes to login.
            helper.getView(R.id.tv_size).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                        gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                            @Override
                            public void loginSucc() {

                            }
                        });
                    } else {
                        showPopu(ECommerceActivity.this, item);
                    }
                }
            });
            // Row minus button, guarded like the plus button. A shown count of 1 or less clears
            // the label, hides the button and sets quantity 0; otherwise the count drops by one.
            // Either way the new quantity, including 0, is sent through updateProductNum.
            helper.getView(R.id.minus_number).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                        gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                            @Override
                            public void loginSucc() {

                            }
                        });
                    } else {
                        if (!NetWorkUtils.isNetworkAvailable(ECommerceActivity.this, true)) {
                            return;
                        }
                        if (!is_update) {
                            return;
                        }
                        is_update = false;
                        ImageView lv_min = (ImageView) helper.getView(R.id.minus_number);
                        TextView tv_num = (TextView) helper.getView(R.id.iv_browse_details_menu_num);
                        int number = StringUtils.convertToInt(tv_num.getText().toString(), 0);
                        if (number <= 1) {
                            tv_num.setText("");
                            if (lv_min.getVisibility() != View.GONE) {
                                lv_min.setVisibility(View.GONE);
                            }
                            item.setQuantity(0);
                        } else {
                            number = number - 1;
                            item.setQuantity(number);
                            tv_num.setText(String.valueOf( item.getQuantity()));
                        }
                        updateProductNum(item);
                    }
                }
            });
        }
    }
}
