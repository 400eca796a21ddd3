/*
 * Shows one restaurant's recommended products as a tabbed pager, with one DrinksFragment per
 * category passed in the launch extras, above a cart bar that shows item count and total. The
 * pages talk to this activity through EventBus. A RecommendEventDialogData asks the presenter for
 * product details and opens a detail dialog. An UpdateRecommendProductEvent sends the changed
 * product to the presenter as a cart update and rebroadcasts an UpdateCartProductEvent for this
 * restaurant. Every cart response, whether from a fetch or an update, replaces the local cart
 * lists and recomputes the bar in initShopCar.
 */
package com.obnorel.client_android.shopcar;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.adapter.MyViewPagerAdapter;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.event.bus.pojo.RecommendEventDialogData;
import com.obnorel.client_android.event.bus.pojo.UpdateCartProductEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateRecommendProductEvent;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.RecommendActivityInter;
import com.obnorel.client_android.mvp.presenter.RecommendActivityPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.RecommendRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RecommendDialogBean;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class RecommendActivity extends MVPBaseActivity<RecommendActivityInter, RecommendActivityPresenter> implements View.OnClickListener, RecommendActivityInter {
    @BindView(R.id.view_title)
    View mViewLine;
    @BindView(R.id.tv_title_name)
    CTextView mTitleTV;
    @BindView(R.id.layout_recommend_tab)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_recommend)
    ViewPager mViewPager;
    @BindView(R.id.vs_title_close)
    ViewStub mViewStub;
    @BindView(R.id.layout_recommend_first)
    RelativeLayout mLinShopCar;
    @BindView(R.id.tv_browse_details_shop_num)
    TextView mTvShopCarNum;
    @BindView(R.id.tv_browse_details_shop_total)
    TextView mTvShopCarTotalPrice;
    @BindView(R.id.rl_browse_details_shop_car)
    RelativeLayout mRalShopCar;
    @BindView(R.id.tv_browse_details_shop_pay)
    TextView mTvShopCarPay;
    @BindView(R.id.iv_browse_details_shop_car)
    ImageView mIvShopCar;
    @BindView(R.id.layout_recommend_title)
    View title_layout;

    /**
     * Tab titles from the extras; parallel to idList, so index i gives both the title and the
     * category id of page i.
     */
    private List<String> nameList;
    /**
     * Must hold at least as many entries as nameList, or building the fragments throws
     * IndexOutOfBoundsException.
     */
    private List<Integer> idList;
    private List<String> mTabList;
    private List<Fragment> mFragList;
    /**
     * Page index to open first.
     */
    private int pos;
    /**
     * Restaurant the cart requests, dialog data and outgoing update events are scoped to.
     */
    public int mRestaurantId;
    private String mRestaurantName;
    private String mRestaurantName_en, mRestaurantName_de;

    private String productImg;
    private String productName;
    private MyViewPagerAdapter myViewPagerAdapter;

    /**
     * Latest detail response, enriched with the product fields saved from the triggering event.
     */
    private RecommendDialogBean recommendDialogBean;

    /**
     * Kept as a string from the event and parsed with Integer.valueOf when the request is built,
     * so a non-numeric id throws NumberFormatException.
     */
    private String productID;

    /**
     * One request object, created in initData and reused for every detail lookup.
     */
    private RecommendRequestBean bean;
    /**
     * Created in initView, so initShopCar's non-empty branch must not run before it.
     */
    private RestaurantBean restaurantBean;

    /**
     * totalNum and totalPrice are reset and rebuilt from cartProductList on each initShopCar call.
     */
    private int totalNum;
    private double totalPrice;

    /**
     * Products of the first cart entry only, refilled on each cart response.
     */
    private ArrayList<ProductBean> cartProductList = new ArrayList<>();

    private List<CartInfoBean> cartInfoBeanList = new ArrayList<>();

    /**
     * Prevents a second detail dialog while one is open; set when a dialog opens and cleared when
     * the dialog reports which == 0.
     */
    private boolean isSelect = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected RecommendActivityPresenter createPresenter() {
        return new RecommendActivityPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initData() {
        // getExtras returns null when no extras were passed, and a missing name list also throws
        // below; the keys must match the launcher's spelling exactly.
        Bundle bundle = getIntent().getExtras();
        nameList = bundle.getStringArrayList("nameLis");
        idList = bundle.getIntegerArrayList("idList");

        pos = bundle.getInt("pos");
        mRestaurantId = bundle.getInt("restaurant_id");
        mRestaurantName = bundle.getString("restaurant_name");
        mRestaurantName_en = bundle.getString("restaurant_name_en");
        mRestaurantName_de = bundle.getString("restaurant_name_de");


        mTabList = new ArrayList<>();

        for (int i = 0; i < nameList.size(); i++) {
            mTabList.add(nameList.get(i));

        }
        mFragList = new ArrayList<>();

        // One fragment per tab, each receiving its category id under the key "idList".
        for (int i = 0; i < mTabList.size(); i++) {
            Bundle bundle_ = new Bundle();
            bundle_.putInt("idList", idList.get(i));
            mFragList.add(DrinksFragment.newInstance(bundle_));
        }

        // Registered here and unregistered in onDestroy; both @Subscribe methods depend on it.
        EventBus.getDefault().register(this);  //注册订阅者

        bean = new RecommendRequestBean();

        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragList, mTabList);
        mViewPager.setAdapter(myViewPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(pos);
        // Keeps every page alive so swiping never recreates a fragment; with a single tab this is
        // 0, which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(mTabList.size() - 1);

        mTitleTV.setText(R.string.sort_best);
        mViewLine.setVisibility(View.GONE);
        // The stub must be inflated before image_view_close is looked up, otherwise findViewById
        // returns null.
        mViewStub.inflate();

        ImageView closeIV = (ImageView) findViewById(R.id.image_view_close);
        closeIV.setOnClickListener(this);
        mRalShopCar.setOnClickListener(this);
        mTvShopCarPay.setOnClickListener(this);
        mLinShopCar.setOnClickListener(this);
    }

    @Override
    public void initView() {

        mImmersionBar.titleBar(title_layout);
        // Shows a zero total until the cart response arrives.
        mTvShopCarTotalPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_shop_total), "0.00")));
        restaurantBean = new RestaurantBean();
        restaurantBean.restaurantId = mRestaurantId;

        // Runs with an empty cart list first, so the bar shows zeros; getShopCarData then fetches
        // the real cart, and the response calls initShopCar again.
        initShopCar();

        getShopCarData();
    }

    /**
     * Drops products with quantity below 1, then sums quantity and price times quantity. Example:
     * "2.50" x2 and "1.00" x0 leaves one product, so the total is 5.0 and the count is 2. An
     * unparsable price counts as 0.
     */
    private void initShopCar() {
        totalPrice = 0.00;
        totalNum = 0;
        if (ListUtils.isEmpty(cartProductList)) {
            // The empty branch shows the raw count without the count format string.
            mTvShopCarNum.setText("" + totalNum);
            mTvShopCarTotalPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_shop_total), "0.00")));
        } else {
            Iterator<ProductBean> iterator = cartProductList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getQuantity() < 1) {
                    iterator.remove();
                }
            }
            for (int i = 0; i < cartProductList.size(); i++) {
                ProductBean productBean = cartProductList.get(i);
                totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(productBean.getPrice(), 0), productBean.getQuantity(), 2));
                totalNum += productBean.getQuantity();
            }
            restaurantBean.setCurrentRestaurantNum(totalNum);
            restaurantBean.setCurrentRestaurantTotalPrice(totalPrice);
            // cartProductList is only non-empty after a response with at least one cart entry, so
            // get(0) exists here.
            restaurantBean.setCartInfoBean(cartInfoBeanList.get(0));

            mTvShopCarNum.setText(StringUtils.format(getResources().getString(R.string.browse_details_shop_num),
                    String.valueOf(restaurantBean.currentRestaurantNum)));
            mTvShopCarTotalPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_shop_total),
                    String.valueOf(totalPrice))));
        }
    }

    @Override
    public void onClick(View view) {
        // Close and pay both just finish; no cart action happens here.
        switch (view.getId()) {
            case R.id.image_view_close:
                finish();
                break;
            case R.id.tv_browse_details_shop_pay:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The name and image are stored because the detail response does not carry them;
     * onGetDialogDataSuccess copies them into the dialog bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecommendEventDialogData event) {
        productID = event.getId();
        productName = event.getProName();
        productImg = event.getImgUrl();
        bean.brand_id = Integer.valueOf(productID);
        bean.country = MyApplication.country;
        mPresenter.getBrowseDetailsComment(bean);
    }

    /**
     * The cart update is requested and the UpdateCartProductEvent is posted at once, before the
     * server answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMenuNum2Price(UpdateRecommendProductEvent event){
        updateProductNum(event.getProductBean());

        UpdateCartProductEvent updateCartProductEvent  = new UpdateCartProductEvent();
        updateCartProductEvent.setRestaurant_id(mRestaurantId);
        EventBus.getDefault().post(updateCartProductEvent );
    }

    @Override
    public void onGetDialogDataSuccess(CommonResponse<RecommendDialogBean> d) {
        recommendDialogBean = d.getData();
        if (recommendDialogBean == null) return;
        recommendDialogBean.setProductId(productID);
        recommendDialogBean.setProductImg(productImg);
        recommendDialogBean.setProductName(productName);
        recommendDialogBean.setRestaurant_id(mRestaurantId);
        restaurantBean.setRestaurantName(recommendDialogBean.getRestaurant_name());
        restaurantBean.setRestaurantName_en(recommendDialogBean.getRestaurant_name_en());
        if (!ListUtils.isEmpty(recommendDialogBean.list)) {
            if (!isSelect) {
                isSelect = true;
                DialogUtils dialogUtils = new DialogUtils();
                dialogUtils.showRecommendDetailsProductDialog(this, recommendDialogBean,mRestaurantId, new DialogUtils.OnWhichListener() {
                    @Override
                    public void onConfirmClick(int which) {
                        if (which == 0){
                            isSelect = false;
                        }
                    }
                });
            }
        } else {
            ToastUtils.showShort(getResources().getString(R.string.TOAST_product_detail_empty));
        }
    }

    @Override
    public void onGetDialogDataError(String d) {

    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> list) {
        // Both lists are cleared first, so a null or empty response leaves an empty cart and a
        // zeroed bar.
        cartInfoBeanList.clear();
        cartProductList.clear();
        if (list != null) {
            cartInfoBeanList.addAll(list);
            if (list.size() > 0) {
                cartProductList.addAll(list.get(0).getData());
            }
        }
        initShopCar();
    }

    @Override
    public void onCartInfoError(String d) {
        ToastUtils.showLong(d);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getShopCarData() {
        // Without a logged-in uid no request is sent and the bar keeps its zeros; a null uid would
        // throw here.
        String uid = BaseInterceptor.getBaseInterceptor().getUid();
        if(uid.isEmpty()){
            return;
        }
        CartInfoRequestBean requestBean = new CartInfoRequestBean();
        // Differs from the update in updateProductNum only by is_get "1" and by having no
        // cart_data.
        requestBean.setIs_bigcar("2");
        requestBean.setIs_get("1");
        requestBean.setRestaurant_id(String.valueOf(mRestaurantId));
        mPresenter.cartInfo(requestBean);
    }

    private void showRestaurantShopCarDialog() {
    }

    /**
     * Wraps one product with this restaurant's id and names as cart_data; the response returns
     * through onCartInfoSuccess, which recomputes the bar.
     */
    public void updateProductNum(ProductBean pb){
        CartInfoRequestBean requestBean = new CartInfoRequestBean();
        requestBean.setIs_bigcar("2");
        requestBean.setIs_get("2");
        requestBean.setRestaurant_id(String.valueOf(mRestaurantId));
        CartInfoRequestBean.Cart_dataEntity cart_data = new CartInfoRequestBean.Cart_dataEntity();
        cart_data.setData(pb);

        cart_data.setRestaurant_id(String.valueOf(mRestaurantId));
        cart_data.setRestaurant_name(mRestaurantName);
        cart_data.setRestaurant_name_en(mRestaurantName_en);
        cart_data.setRestaurant_name_de(mRestaurantName_de);
        requestBean.setCart_data(cart_data);
        mPresenter.cartInfo(requestBean);
    }
}
