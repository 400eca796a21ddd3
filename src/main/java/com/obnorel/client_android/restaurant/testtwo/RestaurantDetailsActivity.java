/*
 * Shows one restaurant's detail page: a header with the restaurant's info, a horizontal category
 * strip, a product list hosted in RestaurantProductFragment, a cart summary bar, favorite toggling
 * and a Wechat share. initData reads the intent extras and the stored coordinates, then asks the
 * presenter for the restaurant details and the delivery fee; the presenter's callbacks fill the
 * views and cache the fields that the click handlers read later. initView builds the category
 * strip and adds the fragment. The fragment reports scroll-driven category changes through check
 * and cart totals through refirshPrice, and category data arrives through the RestaurantBeanEvent
 * subscriber.
 */
package com.obnorel.client_android.restaurant.testtwo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.event.bus.pojo.CollectionRestaurantEBData;
import com.obnorel.client_android.event.bus.pojo.RestaurantBeanEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateFavorites;
import com.obnorel.client_android.ganged.CheckListener;
import com.obnorel.client_android.ganged.ItemHeaderDecoration;
import com.obnorel.client_android.ganged.RvListener;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.BrowseDetailsInter;
import com.obnorel.client_android.mvp.presenter.BrowseDetailsPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.comments.CommentsDetailsActivity;
import com.obnorel.client_android.request.bean.BrowseDetailsMenuRequestBean;
import com.obnorel.client_android.request.bean.BrowseDetailsRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.CollectionRestaurantRequestBean;
import com.obnorel.client_android.request.bean.DistanceRevealRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.InviteCodeBean;
import com.obnorel.client_android.response.bean.RestaurantDetailsInfoData;
import com.obnorel.client_android.response.bean.SaveCodeBean;
import com.obnorel.client_android.restaurant.RestaurantShopQualificationActivity;
import com.obnorel.client_android.restaurant.dialog.CloseShopDialog;
import com.obnorel.client_android.restaurant.test.DishesAdapter;
import com.obnorel.client_android.restaurant.test.RestaurantProductFragment;
import com.obnorel.client_android.restaurant.testtwo.Adapter.SmallCarCallback;
import com.obnorel.client_android.restaurant.testtwo.Adapter.SortAdapter;
import com.obnorel.client_android.restaurant.testtwo.View.NestedListview;
import com.obnorel.client_android.search.SearchDiningRoomContent;
import com.obnorel.client_android.search.listener.OnCallBackListener;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.ClickUtil;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class RestaurantDetailsActivity extends MVPBaseActivity<BrowseDetailsInter, BrowseDetailsPresenter> implements BrowseDetailsInter, CheckListener, SmallCarCallback, PopupWindow.OnDismissListener {

    /**
     * Last app-bar state seen by the offset listener; it starts null, so the first offset callback
     * always records a state.
     */
    private CollapsingToolbarLayoutState state;
    /**
     * Created in createFragment; several handlers test it for null before calling into it.
     */
    private RestaurantProductFragment restaurantFragment;
    private LinearLayoutManager mLinearLayoutManager;
    private SortAdapter mSortAdapter;
    private SortBean mSortBean;
    private SortDetailFragment mSortDetailFragment;
    /**
     * Latest details response; it stays null until onGetBrowseDetailsSuccess, and the aptitude,
     * environment and share handlers return early while it is null.
     */
    private RestaurantDetailsInfoData mBrowseDetailsData1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.small_log)
    ImageView small_log;
    @BindView(R.id.store_title)
    TextView store_title;
    @BindView(R.id.shrinkage_name)
    TextView shrinkage_name;
    @BindView(R.id.title_type)
    TextView title_type;
    @BindView(R.id.scope)
    CheckBox scope;
    @BindView(R.id.time)
    CheckBox time;
    @BindView(R.id.label_list)
    RecyclerView rvSort;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.rl_drink)
    RelativeLayout rl_drink;
    @BindView(R.id.more_information)
    RelativeLayout more_information;
    @BindView(R.id.introduction_content)
    TextView introduction_content;
    @BindView(R.id.invoice_tv)
    TextView invoice_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.location_tv)
    TextView location_tv;
    @BindView(R.id.label_layout)
    RelativeLayout label_layout;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.imageview)
    ImageView imageview;
    /**
     * Backs the drinks panel; updateProductData fills it from the fragment's current
     * RestaurantBean.
     */
    DishesAdapter adapter;
    @BindView(R.id.rv_drinks)
    NestedListview rv_drinks;
    @BindView(R.id.tv_drinks)
    TextView tv_drinks;
    @BindView(R.id.tv_distribution_fee)
    TextView tv_distribution_fee;
    @BindView(R.id.iv_browse_details_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_browse_details_shop_num)
    TextView mTvShopCarNum;
    @BindView(R.id.tv_browse_details_shop_total)
    TextView mTvShopCarTotalPrice;
    @BindView(R.id.tv_browse_details_shop_pay)
    TextView mTvShopCarPay;
    @BindView(R.id.ll_once_order)
    LinearLayout ll_once_order;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_initial_delivery_price)
    TextView tvInitialDeliveryPrice;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.order_date)
    TextView orderDate;
    /**
     * Cart total last reported by refirshPrice; the cart and pay taps do nothing unless it is
     * above zero.
     */
    private double mTotalPrice;
    private String productID;
    public String discount;
    private String mOrderID;
    /**
     * Number of the user's last order here, taken from the details response and passed to the
     * fragment when the reorder button is tapped.
     */
    private String mPageOrderID;
    private String mRestaurantName;
    private String mRestaurantName_en;
    private String mRestaurantName_de;
    private String mRestaurantTime;
    RestaurantBean restaurantBean;
    private boolean beverageShow = true;
    private boolean isClickDetailsInfo = true;
    private String mRating;
    private String mReviews_count;
    /**
     * Starts as "0" so the minimum-price checks can run before the details arrive;
     * onGetBrowseDetailsSuccess replaces it with the server value.
     */
    private String mMin_price = "0";
    private String mPrepare_meal_time;
    private String mDelivery_time;
    private String mOpening_hours_zh_cn;
    private String mOpening_hours_zh_cn1;
    private String mDescription_zh_cn;
    private String mDistance;
    /**
     * Inverted flag: true means the restaurant is currently not a favorite, so the next successful
     * collection call should show the filled icon.
     */
    private boolean hasCollectionRestaurant = true;
    /**
     * initData overwrites this with the intent extra, or with -1 when the extra is missing.
     */
    private int mRestaurantId = 0;
    /**
     * Comes from the intent; the closed-shop dialog's second button sets it to "1" only when it is
     * empty and passes it to the fragment.
     */
    private String mRestaurantAt = "";
    private int mAptitudes;
    private int mEnvironmentNum;
    private String mEstimated_arrival_time;
    private CloseShopDialog closeShopDialog;
    /**
     * Category index from the last strip tap, used as the header tag in setChecked's tap path.
     */
    private int targetPosition;
    private boolean is_move = true;
    /**
     * Set by a strip tap so that the next scroll-driven check call skips re-highlighting the tab
     * once.
     */
    private boolean isMoved;
    public static  boolean is_update = true;
    private List<CartInfoBean> cartInfoBeanList;
    private int is_code;
    /**
     * Category list shared with mSortAdapter; onRestaurantBeanEvent replaces it with the event's
     * list.
     */
    private List<RestaurantMenuData> mDatas = new ArrayList<>();
    /**
     * One click handler for all the bound ids; an id with no matching case leaves the switch
     * without doing anything.
     */
    @OnClick({R.id.tv_order, R.id.tv_back, R.id.tv_drinks, R.id.rl_browse_details_shop_car, R.id.tv_browse_details_shop_pay,
            R.id.info_layout, R.id.ral_browse_details_comment, R.id.ral_browse_details_aptitude, R.id.ral_browse_details_environment,
            R.id.iv_browse_details_back, R.id.back_img, R.id.search_img, R.id.iv_browse_details_collect, 2131297727,
            R.id.share_img, R.id.label_share_img, R.id.iv_browse_details_search})
    void onclick(View view) {
        switch (view.getId()) {
            // Opens the fragment's cart view in mode 0, but only when the cart holds something,
            // meaning the total is above zero.
            case R.id.rl_browse_details_shop_car:
                if (restaurantFragment != null) {
                    if (mTotalPrice > 0) {
                        restaurantFragment.smallCarOnClick(0, mMin_price);
                    }
                }

                break;
            // There is no break here, so the back image falls through to the finish call below,
            // just like the header back arrow.
            case R.id.back_img:
                //返回按钮
            case R.id.iv_browse_details_back:
                finish();
                break;
            // The scope checkbox doubles as the open/closed flag for the info panel. The closed
            // text is filled with rating, review count, prep time, delivery time and minimum
            // price. The open text uses rating, review count, distance and minimum price instead.
            // Outside China both texts also go through MoneyUtils.getMoneyStr.
            case R.id.info_layout:
                if (scope.isChecked()) {
                    scope.setChecked(false);
                    // The last-order strip comes back only if orderDate has text, which happens
                    // only after onGetBrowseDetailsSuccess found a last order.
                    if (!TextUtils.isEmpty(orderDate.getText().toString())){
                        ll_once_order.setVisibility(View.VISIBLE);
                    }
                    more_information.setVisibility(View.INVISIBLE);
                    if (MyApplication.is_china) {
                        scope.setText(StringUtils.format(getResources().getString(R.string.browse_details_close), mRating, mReviews_count, mPrepare_meal_time, mDelivery_time, mMin_price));
                    } else {
                        scope.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_close), mRating, mReviews_count, mPrepare_meal_time, mDelivery_time, mMin_price)));
                    }
                } else {
                    scope.setChecked(true);
                    // The last-order strip is hidden while the info panel is open, so the two
                    // never show together.
                    if (ll_once_order.getVisibility() == View.VISIBLE){
                        ll_once_order.setVisibility(View.GONE);
                    }
                    more_information.setVisibility(View.VISIBLE);
                    if (MyApplication.is_china) {
                        scope.setText(StringUtils.format(getResources().getString(R.string.browse_details_open), mRating, mReviews_count, mDistance, mMin_price));
                    } else {
                        scope.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_open), mRating, mReviews_count, mDistance, mMin_price)));
                    }
                }
                break;
            case R.id.tv_back:
                rl_drink.setVisibility(View.GONE);
                tv_back.setVisibility(View.GONE);
                break;

            // Toggles the drinks panel; the adapter is refreshed from the fragment's data before
            // the panel is shown, so it reflects current cart counts.
            case R.id.tv_drinks:
                if (rl_drink.getVisibility() == View.GONE) {

                    updateProductData();
                    rl_drink.setVisibility(View.VISIBLE);
                    tv_back.setVisibility(View.VISIBLE);

                } else {
                    rl_drink.setVisibility(View.GONE);
                    tv_back.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_browse_details_shop_pay:
                // Any second tap on the pay button within 3000 ms of the last one is ignored.
                if (ClickUtil.isFastDoubleClick(R.id.tv_browse_details_shop_pay,3000L)) {
                    return;
                }
                if (mTotalPrice > 0) {
                    LoadingDialog.showLoading(this);
                    if (restaurantFragment != null) {

                        // Checkout proceeds only when the total reaches the minimum. For example,
                        // with a minimum of "15" and a total of 12.5 a toast shows the minimum and
                        // the loading dialog is closed. With a total of 20 the fragment is asked
                        // to check out in mode 1 and the loading dialog stays up;
                        // onRestStatusError is one place that later closes it.
                        if (StringUtils.convertToDouble(mMin_price, 0) <= mTotalPrice) {
                            restaurantFragment.smallCarOnClick(1, mMin_price);
                        } else {
                            ToastUtils.showShort(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.min_price), mMin_price)));
                            LoadingDialog.stopLoading();
                        }

                    }
                }

                break;

            //收藏餐厅
            case R.id.iv_browse_details_collect:
                // The icon is disabled until onCollectionRestaurantSuccess or
                // onCollectionRestaurantError re-enables it, so only one request is pending at a
                // time.
                collectRestaurant();
                mIvCollect.setEnabled(false);
                break;

            //产品搜索
            case R.id.iv_browse_details_search:
                SearchDiningRoomContent();
                break;

            // Opens the image viewer with the qualification images packed in a bundle under
            // "imglsit". It sets info_visiable to 1 and adds the shop info string; the environment
            // case below sends 0 and no shop info.
            case R.id.ral_browse_details_aptitude: {
                if (mBrowseDetailsData1 == null) {
                    break;
                }
                ArrayList<String> aptitudes = mBrowseDetailsData1.getAptitudes();
                Intent intent = new Intent(this, RestaurantShopQualificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", aptitudes);
                intent.putExtra("imglsit", bundle);
                intent.putExtra("type", StringUtils.getResString(this, R.string.shop_info_HEADER_qualification));
                intent.putExtra("shop_name", mBrowseDetailsData1.getName_zh_cn());
                intent.putExtra("info_visiable", 1);
                intent.putExtra("shop_info", mBrowseDetailsData1.getSup());
                startActivity(intent);
                break;
            }

            // Opens the comments list; only the restaurant id is passed, and no details data is
            // needed.
            case R.id.ral_browse_details_comment: {
                Intent intent = new Intent(this, CommentsDetailsActivity.class);
                intent.putExtra("mRestaurantId", mRestaurantId);
                startActivity(intent);
                break;
            }

            case R.id.ral_browse_details_environment: {
                if (mBrowseDetailsData1 == null) {
                    break;
                }
                ArrayList<String> environment = mBrowseDetailsData1.getEnvironment();
                Intent intent = new Intent(this, RestaurantShopQualificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", environment);
                intent.putExtra("imglsit", bundle);
                intent.putExtra("type", StringUtils.getResString(this, R.string.shop_info_HEADER_environment));
                intent.putExtra("shop_name", mBrowseDetailsData1.getName_zh_cn());
                intent.putExtra("info_visiable", 0);
                startActivity(intent);
                break;
            }

            case R.id.share_img:

                shareRestaurant();
                break;
            case R.id.search_img:
                SearchDiningRoomContent();
                break;

            case R.id.label_share_img:
                shareRestaurant();
                break;
            // Asks the fragment to rebuild the cart from the last order, using the order number
            // cached from the details response.
            case R.id.tv_order:
                if (restaurantFragment != null) {
                    restaurantFragment.updateOnceOrderRestaurant(mPageOrderID);
                }
                break;
        }
    }


    /**
     * Pulls the fragment's current restaurant data and hands it to the drinks adapter along with
     * the list view, then forces a redraw.
     */
    public void updateProductData() {

        restaurantBean = restaurantFragment.getmRestaurantDBData();
        adapter.setRestauranData(restaurantBean, rv_drinks);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shares the restaurant as a mini-program card through the Wechat platform of ShareSDK. It
     * first checks asynchronously whether the client is installed; if it is not, it shows a toast
     * and nothing is shared. The share path embeds the restaurant id, and the title is the
     * restaurant's Chinese name.
     */
    private void shareRestaurant() {
        if (mBrowseDetailsData1 == null) {
            return;
        }
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {
                if (aBoolean) {

                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setWxUserName("WX_MINI_PROGRAM_ID");
                    shareParams.setWxPath("/pages/browse/shop?shopID="+mRestaurantId);
                    shareParams.setTitle(mBrowseDetailsData1.getName_zh_cn());
                    shareParams.setText("store.example");
                    // If the details carry an empty image URL, a fixed fallback image is used
                    // instead.
                    if (!mBrowseDetailsData1.getImage_url().isEmpty()){
                        shareParams.setImageUrl(mBrowseDetailsData1.getImage_url());
                    }else {
                        shareParams.setImageUrl("https://image.store.example//img/upload/1809/17/15371713761515.png");
                    }

                    shareParams.setUrl("store.example");
                    shareParams.setShareType(11);
                    wechat.share(shareParams);
                } else {
                    ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
                }
            }
        });



    }




    /**
     * 搜索餐厅内容
     */
    private void SearchDiningRoomContent() {
        // Opens the in-restaurant product search; is_restaurant set to true scopes the search to
        // this restaurant id.
        Intent intent = new Intent(this, SearchDiningRoomContent.class);
        intent.putExtra("restaurant_id", mRestaurantId);
        intent.putExtra("is_restaurant", true);
        startActivity(intent);
    }

    //收藏餐厅
    private void collectRestaurant() {
        // The request carries only the restaurant id; onCollectionRestaurantSuccess flips the
        // local state, so the same call serves both favoriting and un-favoriting as far as this
        // class is concerned.
        CollectionRestaurantRequestBean collectionRestaurantRequestBean = new CollectionRestaurantRequestBean();
        collectionRestaurantRequestBean.restaurant_id = mRestaurantId;
        mPresenter.collectionRestaurant(collectionRestaurantRequestBean);
    }

    /**
     * 得到菜单和产品数据
     */
    private void getRestaurantProductData() {
        // Asks the presenter for the menu. The menu callbacks in this class are empty, and
        // category data reaches this page through RestaurantBeanEvent.
        BrowseDetailsMenuRequestBean browseDetailsMenuRequestBean = new BrowseDetailsMenuRequestBean();
        browseDetailsMenuRequestBean.restaurant_id = mRestaurantId;
        mPresenter.getBrowseDetailsMenu(browseDetailsMenuRequestBean);
    }

    /**
     * Builds the product fragment with the restaurant id, names, order id and product id as
     * arguments, and registers this activity as its CheckListener and SmallCarCallback before
     * adding it to lin_fragment. The names are usually still null here, because details arrive
     * later through a callback; onGetBrowseDetailsSuccess pushes them to the fragment through
     * setters.
     */
    public void createFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        restaurantFragment = new RestaurantProductFragment();
        //传入餐厅ID,餐厅名称
        Bundle bundle = new Bundle();
        bundle.putInt("mRestaurantId", mRestaurantId);
        bundle.putString("mRestaurantName", mRestaurantName);
        bundle.putString("mRestaurantName_en", mRestaurantName_en);
        bundle.putString("mOrderID", mOrderID);
        bundle.putString("product_id", productID);
        restaurantFragment.setCheckListener(this);
        restaurantFragment.setSmallCarCallback(this);
        restaurantFragment.setArguments(bundle);
        transaction.add(R.id.lin_fragment, restaurantFragment);
        transaction.commit();

    }

    /**
     * Called by the fragment when its scroll position enters another category; isCheck is false on
     * that path.
     */
    @Override
    public void check(int p, boolean isCheck) {
        setChecked(p, isCheck);
    }

    /**
     * Two callers reach this method. A strip tap (one is true) highlights the tab, tells the
     * fragment to jump to category p, and tags the header with targetPosition. A fragment scroll
     * (one is false) tags the header with p and re-highlights the tab unless a tap just did it.
     * For example, tapping tab 3 sets isMoved; the fragment's following check(3, false) clears
     * isMoved and leaves the highlight alone. Negative positions are ignored.
     */
    private void setChecked(int p, boolean one) {

        if (p < 0) return;
        Log.d("p-------->", String.valueOf(p));
        if (one) {
            mSortAdapter.setCheckedPosition(p);
            restaurantFragment.setData(p);

            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            if (isMoved) {
                isMoved = false;
            } else {
                mSortAdapter.setCheckedPosition(p);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(p));
        }
        // After either path the tab strip is scrolled to the tab, and an open drinks panel is
        // closed and the fragment's products are refreshed.
        moveToCenter(p);
        if (rl_drink.getVisibility() == View.VISIBLE) {
            rl_drink.setVisibility(View.GONE);
            tv_back.setVisibility(View.GONE);
            restaurantFragment.updateProductData();
        }
    }

    /**
     * With the horizontal LinearLayoutManager this scrolls the strip only far enough to bring the
     * tab into view.
     */
    private void moveToCenter(int position) {
        rvSort.smoothScrollToPosition(position);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets the immersion bar offset the toolbar below the status bar.
        mImmersionBar.titleBar(toolbar);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Event bus support is turned on before the base onCreate; this class needs it for
        // onRestaurantBeanEvent.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refirshPrice(double price, int num) {
        mTotalPrice = price;
        mTvShopCarNum.setText(StringUtils.format(getResources().getString(R.string.browse_details_shop_num), String.valueOf(num)));
        mTvShopCarTotalPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_shop_total), String.valueOf(price))));
        if (mTotalPrice >= Double.valueOf(mMin_price)) {
            tvInitialDeliveryPrice.setVisibility(View.GONE);
        } else {
            tvInitialDeliveryPrice.setVisibility(View.VISIBLE);
            updateDeliveryPrice(BigDecimalUtils.sub(mMin_price, mTotalPrice + "", 2));

        }
    }

    /**
     * Receives the fragment's restaurant data on the main thread and refreshes the category strip.
     * The cast requires getList to return an ArrayList at runtime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestaurantBeanEvent(RestaurantBeanEvent restaurantBeanEvent) {
        restaurantBean = restaurantBeanEvent.getRestaurantBean();
        mDatas = restaurantBean.getList();
        mSortAdapter.setData((ArrayList<RestaurantMenuData>) mDatas);

    }

    @Override
    protected BrowseDetailsPresenter createPresenter() {
        return new BrowseDetailsPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.constraint_layout;
    }

    @Override
    public void initData() {
        // When restaurant_id is missing from the intent, -1 is used, and both requests below are
        // sent with it.
        mRestaurantId = getIntent().getIntExtra("restaurant_id", -1);
        mRestaurantAt = getIntent().getStringExtra("restaurant_at");
        productID = getIntent().getStringExtra("product_id");
        mOrderID = getIntent().getStringExtra("order_id");
        BrowseDetailsRequestBean browseDetailsRequestBean = new BrowseDetailsRequestBean();
        browseDetailsRequestBean.restaurant_id = mRestaurantId;
        // Stored coordinates default to empty strings; the same pair feeds both the details
        // request and the delivery-fee request.
        browseDetailsRequestBean.latitude = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "latitude", "");
        browseDetailsRequestBean.longitude = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "longitude", "");
        // These two requests are independent; their results arrive through
        // onGetBrowseDetailsSuccess and onGetDistanceRevealSuccess (or the matching error
        // callbacks) in whatever order they complete.
        mPresenter.getBrowseDetails(browseDetailsRequestBean);
        DistanceRevealRequest distanceRevealRequest = new DistanceRevealRequest();
        distanceRevealRequest.setLatitude(browseDetailsRequestBean.latitude);
        distanceRevealRequest.setLongitude(browseDetailsRequestBean.longitude);
        distanceRevealRequest.setRestaurant_id(mRestaurantId + "");
        mPresenter.getDistanceReveal(distanceRevealRequest);
    }

    @Override
    public void initView() {
        // The drinks button is hidden when this restaurant is the one MyApplication treats as the
        // drink restaurant.
        if (mRestaurantId == MyApplication.drink_id) {
            tv_drinks.setVisibility(View.GONE);
        } else {
            tv_drinks.setVisibility(View.VISIBLE);
        }

        // The drinks adapter starts empty and is filled only when the drinks panel is opened.
        adapter = new DishesAdapter(this, new ArrayList<>(), new HashMap<>(), 1);
        rv_drinks.setAdapter(adapter);
        rv_drinks.setGroupIndicator(null);
        rv_drinks.setNestedScrollingEnabled(true);
        introduction_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        // A tab tap is honoured only once the fragment exists. It records the target position and
        // raises isMoved before calling setChecked, so that the fragment's echoing scroll callback
        // is absorbed.
        mSortAdapter = new SortAdapter(this, mDatas, new RvListener() {
            @Override
            public void onItemClick(int p, int position) {
                if (restaurantFragment != null) {
                    isMoved = true;
                    targetPosition = position;
                    setChecked(position, true);
                }
            }
        });

        rvSort.setAdapter(mSortAdapter);
        createFragment();
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSort.setLayoutManager(mLinearLayoutManager);

        // Tracks the collapsing header. At offset 0 the state is EXPANDED. At the full scroll
        // range it is COLLAPSED: the toolbar shows and the info panel is closed. In between it is
        // INTERNEDIATE, and coming from COLLAPSED the toolbar is hidden again. The state
        // comparisons make each transition act once rather than on every offset callback.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (is_move) {
                    if (verticalOffset == 0) {
                        if (state != CollapsingToolbarLayoutState.EXPANDED) {
                            state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        }
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                            toolbar.setVisibility(View.VISIBLE);
                            state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                            scope.setSelected(true);
                            scope.setChecked(false);
                            more_information.setVisibility(View.GONE);
                        }
                    } else {
                        if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                            if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                                toolbar.setVisibility(View.INVISIBLE);
                                scope.setSelected(true);
                                more_information.setVisibility(View.GONE);
                            }
                            state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                        }
                    }
                }

            }
        });

        // When the caller asked to jump straight to search, the search screen opens with the
        // keyword saved in preferences, above this page.
        if (getIntent().getBooleanExtra("is_jump_search", false)) {
            Intent intent = new Intent(this, SearchDiningRoomContent.class);
            intent.putExtra("restaurant_id", mRestaurantId);
            intent.putExtra("restaurant_name", mRestaurantName);
            intent.putExtra("restaurant_keyword", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", ""));
            startActivity(intent);
        }
    }

    /**
     * Header states tracked by the app-bar offset listener.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    @Override
    public void onGetBrowseDetailsSuccess(CommonResponse<RestaurantDetailsInfoData> response) {
        // The last-order strip appears only when the response has a last order with a product
        // list. A last_time of "0" selects the "today" template with the order total; any other
        // value is shown as a date beside the total.
        if (response.getData().getLast_order() != null && response.getData().getLast_order().getLast_order_product() != null) {
            ll_once_order.setVisibility(View.VISIBLE);
            if (response.getData().getLast_order().getLast_time().equals("0")){
                orderDate.setText(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.once_order_today),response.getData().getLast_order().getLast_order_total())));
            }else {
                String date = response.getData().getLast_order().getLast_time();
                orderDate.setText(MoneyUtils.getMoneyStr(StringUtils.format(getString(R.string.once_order_date),date,response.getData().getLast_order().getLast_order_total())));
            }
            // Product names are joined in the current language with " · " after each one, and the
            // final 3 characters are cut off; for example "Rice · Soup · " becomes "Rice · Soup".
            StringBuilder product_name = new StringBuilder();
            for (RestaurantDetailsInfoData.Last_orderEntity.Last_order_productEntity last_order_productEntity:response.getData().getLast_order().getLast_order_product()){
                product_name.append(LanguageUtil.getZhEn(last_order_productEntity.getName_zh_cn(),last_order_productEntity.getName_en(),last_order_productEntity.getName_de()));
                product_name.append(" · ");
            }
            String result = product_name.toString().substring(0, product_name.length()-3);
            tvOrderDetail.setText(result);
            mPageOrderID = response.getData().getLast_order().getLast_order_number();
        } else {
            ll_once_order.setVisibility(View.GONE);
        }

        RestaurantDetailsInfoData browseDetailsData = response.getData();

        mBrowseDetailsData1 = browseDetailsData;
        mRestaurantName = browseDetailsData.name_zh_cn;
        mRestaurantName_en = browseDetailsData.getName_en();
        mRestaurantName_de = browseDetailsData.getName_de();

        // The fragment was created with null names, so they are pushed now for cart requests that
        // need them.
        if (restaurantFragment != null) {
            restaurantFragment.setmRestaurantName(mRestaurantName);
            restaurantFragment.setmRestaurantName_en(mRestaurantName_en);
            restaurantFragment.setmRestaurantName_de(mRestaurantName_de);
        }

        // The banner falls back to the error drawable if loading fails; the logo has no fallback.
        GlideImgManager.glideLoader(browseDetailsData.getImage_url(), imageview, R.drawable.loging_erro);
        GlideImgManager.glideLoader(browseDetailsData.getLogo_url(), small_log);

        introduction_content.setText(browseDetailsData.getDescription_zh_cn());
        store_title.setText(browseDetailsData.getName_zh_cn());
        shrinkage_name.setText(browseDetailsData.getName_zh_cn());
        title_type.setText(browseDetailsData.getCuisines_zh_cn());

        //评分
        mRating = browseDetailsData.getRating();
        //评论数量
        mReviews_count = String.valueOf(browseDetailsData.getReviews_count());
        // The server minimum replaces the "0" default; refirshPrice and the pay handler compare
        // against it from now on.
        mMin_price = browseDetailsData.getMin_price();

        //营业时间
        mOpening_hours_zh_cn = browseDetailsData.getOpening_hours_zh_cn();
        mDescription_zh_cn = browseDetailsData.getDescription_zh_cn();
        //距离
        mDistance = browseDetailsData.getDistance();
        //备餐时间
        mPrepare_meal_time = browseDetailsData.getPrepare_meal_time();
        //配送时间
        mDelivery_time = browseDetailsData.getDelivery_time();
        //预计送达时间
        mEstimated_arrival_time = mBrowseDetailsData1.getEstimated_arrival_time();

        // The collapsed-panel summary is filled here the same way the info toggle fills it, with
        // the money formatting used outside China.
        if (MyApplication.is_china) {
            scope.setText(StringUtils.format(getResources().getString(R.string.browse_details_close), mRating, mReviews_count, mPrepare_meal_time, mDelivery_time, mMin_price));
        } else {
            scope.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_close), mRating, mReviews_count, mPrepare_meal_time, mDelivery_time, mMin_price)));
        }
        // The time template is extended by appending the minutes template, already filled with the
        // estimated arrival time, and the result is then filled with opening hours, prep time and
        // delivery time.
        time.setText(StringUtils.format(getResources().getString(R.string.browse_details_time)+StringUtils.format(getResources().getString(R.string.shop_time_min), mEstimated_arrival_time), mOpening_hours_zh_cn, mPrepare_meal_time, mDelivery_time));
        // Only "0" and "1" change the invoice label; any other value leaves the layout's text in
        // place.
        if (browseDetailsData.getSupport_invoice().equals("0")) {
            invoice_tv.setText(R.string.unInvoice);
        } else if (browseDetailsData.getSupport_invoice().equals("1")) {
            invoice_tv.setText(R.string.filter_fapiao);
        }

        phone_tv.setText(browseDetailsData.getPhone());
        location_tv.setText(browseDetailsData.getOfficial_address_zh_cn());

        // The flag is the inverse of is_collection, matching how onCollectionRestaurantSuccess
        // reads it.
        if (browseDetailsData.isIs_collection()) {
            mIvCollect.setImageResource(R.mipmap.icon_has_collect);
            hasCollectionRestaurant = false;
        } else {
            mIvCollect.setImageResource(R.mipmap.icon_no_collect);
            hasCollectionRestaurant = true;
        }
        // Until refirshPrice reports a total, the hint shows the full minimum price.
        updateDeliveryPrice(mMin_price);

        // When the restaurant is closed (opened is 0), a dialog shows the server's prompt text.
        // Its first action closes the page. Its second action marks restaurant_at as "1" for the
        // fragment, if no value came with the intent. The isFinishing check keeps the dialog from
        // being shown on an activity that is already closing.
        if (response.getData().getOpened() == 0) {
            closeShopDialog = new CloseShopDialog();
            Bundle bundle = new Bundle();
            bundle.putString("content", browseDetailsData.getPrompt().getName_zh_cn());
            closeShopDialog.setArguments(bundle);
            closeShopDialog.setListener(new OnCallBackListener() {
                @Override
                public void onCallBackListener() {
                    closeShopDialog.dismiss();
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(mRestaurantAt)) {
                        mRestaurantAt = "1";
                        restaurantFragment.setRestaurantAt(mRestaurantAt);
                    }
                }
            });
            if (!isFinishing()) {
                closeShopDialog.show(getSupportFragmentManager(), null);
            }

        }
    }

    /**
     * Fills the "still needed" label; the argument shadows the field, so callers can pass either
     * the full minimum or a remaining amount.
     */
    private void updateDeliveryPrice(String mMin_price) {
        tvInitialDeliveryPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.initial_delivery_price), mMin_price)));
    }

    /**
     * Detail and menu failures are not shown to the user; the page keeps its layout defaults.
     */
    @Override
    public void onGetBrowseDetailsError(String message) {
    }

    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantBean restaurantBean, ArrayList<ProductBean> productBeans) {
    }

    @Override
    public void onGetBrowseDetailsMenuError(String message) {
    }

    @Override
    public void onCollectionRestaurantSuccess(String data) {
        ToastUtils.showShort(data);
        mIvCollect.setEnabled(true);
        //更改之前的收藏状态
        if (hasCollectionRestaurant) {
            mIvCollect.setImageResource(R.mipmap.icon_has_collect);
            hasCollectionRestaurant = false;
        } else {
            mIvCollect.setImageResource(R.mipmap.icon_no_collect);
            hasCollectionRestaurant = true;
        }
        EventBus.getDefault().post(new CollectionRestaurantEBData());
        EventBus.getDefault().post(new UpdateFavorites());
    }

    @Override
    public void onCollectionRestaurantError(String message) {
        ToastUtils.showShort(message);
        mIvCollect.setEnabled(true);
    }

    @Override
    public void onRestStatusError(String message) {
        LoadingDialog.stopLoading();
        closeShopDialog = new CloseShopDialog();
        closeShopDialog.setListener(new OnCallBackListener() {
            @Override
            public void onCallBackListener() {

                closeShopDialog.dismiss();
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(mRestaurantAt)) {
                    mRestaurantAt = "1";
                    restaurantFragment.setRestaurantAt(mRestaurantAt);
                }

            }
        });
        if (!isFinishing()) {
            closeShopDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onGetDistanceRevealSuccess(DistanceRevealBean response) {
        discount = response.getDiscount();
        tv_distribution_fee.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.shop_car_distribution_fee), response.getDiscount())));
    }

    @Override
    public void onGetDistanceRevealError(String message) {
        tv_distribution_fee.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.shop_car_distribution_fee), "0")));
    }
    @Override
    public void onGetInviteCodeSuccess(InviteCodeBean inviteCodeBean) {

    }
    @Override
    public void onGetInviteCodeError(String message) {

    }

    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse response) {

    }

    @Override
    public void onSaveCodeSuccess(SaveCodeBean saveCodeBean) {

    }

    @Override
    public void onSaveCodeError(String message) {

    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfoBeans) {
        this.cartInfoBeanList = cartInfoBeans;

    }

    @Override
    public void onCartInfoError(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * Sends one product's cart change for this restaurant with the restaurant names attached. It
     * differs from getShopCarData only in using is_get "2" and carrying cart data; the reply
     * arrives in onCartInfoSuccess or onCartInfoError.
     */
    public void updateProductNum(ProductBean productBean) {
        CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
        cartInfoRequestBean.setIs_bigcar("2");
        cartInfoRequestBean.setIs_get("2");
        cartInfoRequestBean.setRestaurant_id(String.valueOf(mRestaurantId));
        CartInfoRequestBean.Cart_dataEntity cart_dataEntity = new CartInfoRequestBean.Cart_dataEntity();
        cart_dataEntity.setData(productBean);
        cart_dataEntity.setRestaurant_id(String.valueOf(mRestaurantId));
        cart_dataEntity.setRestaurant_name(mRestaurantName);
        cart_dataEntity.setRestaurant_name_en(mRestaurantName_en);
        cart_dataEntity.setRestaurant_name_de(mRestaurantName_de);
        cartInfoRequestBean.setCart_data(cart_dataEntity);
        mPresenter.cartInfo(cartInfoRequestBean);

    }

    public void getShopCarData() {
        // Cart data is fetched only when the interceptor holds a user id; with an empty id the
        // method returns without a request.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {

            return;
        }
        CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
        cartInfoRequestBean.setIs_bigcar("2");
        cartInfoRequestBean.setIs_get("1");
        cartInfoRequestBean.setRestaurant_id(String.valueOf(mRestaurantId));
        mPresenter.cartInfo(cartInfoRequestBean);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 邀请码
     */
    private void showInviteCodePop() {
    }
}
