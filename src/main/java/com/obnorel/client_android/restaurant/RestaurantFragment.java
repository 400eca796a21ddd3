/*
 * Shows the restaurant browse screen: a stacked list of a banner, browse sections, a category row
 * and a paged shop list, filled through a presenter. A location fix from the AMap client arrives
 * here as an AddressEvent, which stores the coordinates and starts a pull-to-refresh. That refresh
 * resets paging and sends the browse, shop-list and banner requests together. The presenter
 * answers through the BrowseFragmentInter callbacks, which refill the shared lists and notify the
 * matching adapters, or show the error layout. SearchEvents change sort, filter or cuisine on the
 * one shared shop-list request and refetch, and load-more reuses that same request object.
 */
package com.obnorel.client_android.restaurant;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.barlibrary.ImmersionBar;
import com.obnorel.client_android.account.AccountFavoritesActivity;
import com.obnorel.client_android.adapter.BrowseMuitAdapter;
import com.obnorel.client_android.bean.BannerBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.DefaultWordBean;
import com.obnorel.client_android.bean.HamburgBean;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.event.bus.pojo.OrderBannerEvent;
import com.obnorel.client_android.login.test.LoginActivity;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.BrowseFragmentInter;
import com.obnorel.client_android.mvp.presenter.BrowseFragmentPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.ADrequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.ShopListRequstBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.response.bean.EverBoughtBean;
import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.restaurant.adapter.BannerAdapter;
import com.obnorel.client_android.restaurant.adapter.BrowseShopListAdapter;
import com.obnorel.client_android.restaurant.adapter.CategoryDelAdapter;
import com.obnorel.client_android.restaurant.dialog.ADdialog;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.search.bean.SearchEvent;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.InviteCodePop;
import com.obnorel.client_android.ui.InviteCodeSuccessPop;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.LocactionUtil;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Implements the presenter's view callbacks, handles clicks for the search icon and the views
 * wired in initView, and restores background alpha when a popup closes.
 */
public class RestaurantFragment extends MVPBaseFragment<BrowseFragmentInter, BrowseFragmentPresenter> implements BrowseFragmentInter, View.OnClickListener, PopupWindow.OnDismissListener {
    @BindView(R.id.ed_browse_search)
    ImageView mEdSearch;


    @BindView(R.id.rv_browse)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_re_fresh_browser)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.view)
    View view;
    BrowseMuitAdapter browseMuitAdapter;
    BrowseShopListAdapter browseShopListAdapter;
    BannerAdapter bannerAdapter;
    RelativeLayout error_layout, layout_error_btn, bt_gocar;
    AVLoadingIndicatorView loadview;
    BrowseFragmentRequestBean requestBean;
    TextView tv_error_desc, tv_error_btn_msg;
    ImageView iv_error_icon;
    /**
     * Empty until an AddressEvent arrives; while longitude is empty, neither addressEvent nor the
     * error-layout button starts a refresh.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Province from the last successful location fix, passed to the ad request and to
     * AddressActivity.
     */
    private String city = "";
    /**
     * These lists are owned by this fragment and handed to the adapters in initData; the callbacks
     * clear and refill them in place and then notify, so the adapters keep the same list objects.
     */
    ArrayList<BrowseFragmentData> browseFragmentData = new ArrayList<>();
    List<ShopListBean.StoreListBean> storeList = new ArrayList<>();
    List<BannerBean.LargeBannerBean> large_banner = new ArrayList<>();
    List<BannerBean.SmallBannerBean> small_banner = new ArrayList<>();
    BannerBean.NoticeBean notice = new BannerBean.NoticeBean();
    private TextView tv_address;
    private InviteCodePop inviteCodePop;
    private InviteCodeSuccessPop inviteCodeSuccessPop;
    /**
     * One request object serves the first page, load-more and search changes, so sort, filter,
     * cuisine and page carry over between calls.
     */
    private ShopListRequstBean shopListRequstBean;
    /**
     * True between onResume and onPause; searchEvent resets paging to the first page only while it
     * is true.
     */
    boolean isResume = true;
    /**
     * Last chosen sort, starting at "1"; getBrowseData copies it into the request so a refresh
     * keeps the user's sort.
     */
    String sort = "1";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), view);
    }

    @Override
    public void initData() {
        requestBean = new BrowseFragmentRequestBean();
        shopListRequstBean = new ShopListRequstBean();
        browseMuitAdapter = new BrowseMuitAdapter(browseFragmentData, getContext());
        browseShopListAdapter = new BrowseShopListAdapter(storeList, getContext());
        bannerAdapter = new BannerAdapter(getContext(), large_banner, small_banner, notice);
        // Section titles map to SearchActivity tab positions: the three fixed titles give 0, 2 and
        // 1, so the second case opens search on tab 2 and logs an analytics event. The favorites
        // title opens AccountFavoritesActivity instead, and any other title opens tab 0 filtered
        // by that section's cuisines, without the analytics event.
        browseMuitAdapter.setTitleOnItemClickListener(browseData -> {
            int cPosition;
            switch (browseData.getTitle_zh_cn()) {
                case "速达":
                    cPosition = 0;
                    break;
                case "新秀":
                    cPosition = 2;
                    break;
                case "推荐":
                    cPosition = 1;
                    break;
                case "收藏":
                    Intent intent = new Intent(getActivitySafely(), AccountFavoritesActivity.class);
                    startActivity(intent);

                    return;
                default:
                    cPosition = 0;
                    Intent mintent = new Intent(getActivitySafely(), SearchActivity.class);
                    mintent.putExtra("position", cPosition);
                    mintent.putExtra("cTag", browseData.getCuisines());
                    mintent.putExtra("longitude", longitude);
                    mintent.putExtra("latitude", latitude);
                    startActivity(mintent);

                    return;

            }
            MobclickAgent.onEvent(getActivitySafely(),"kTapBrowseSectionEvent");
            Intent mintent = new Intent(getActivitySafely(), SearchActivity.class);
            mintent.putExtra("position", cPosition);
            mintent.putExtra("longitude", longitude);
            mintent.putExtra("latitude", latitude);
            startActivity(mintent);
        });

    }

    @Override
    public void initView(View view) {
        loadview = view.findViewById(R.id.loadview);
        tv_address = view.findViewById(R.id.tv_address);
        tv_address.setOnClickListener(this);
        // Requests a high-accuracy fix; on success the listener does not set longitude and
        // latitude itself but posts an AddressEvent, which addressEvent applies.
        new LocactionUtil(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 is success: the fix is broadcast as an AddressEvent and an
                    // OrderBannerEvent, saved, and used to request an ad for the province.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        EventBus.getDefault().post(new AddressEvent(aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "", aMapLocation.getAoiName()));
                        EventBus.getDefault().post(new OrderBannerEvent(aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + ""));

                        city = aMapLocation.getProvince();
                        SharePreferenceUtil.saveLatAndLong(aMapLocation.getLatitude()+"",aMapLocation.getLongitude()+"");
                        showAD(city,String.valueOf(aMapLocation.getLatitude()),String.valueOf(aMapLocation.getLongitude()));

                    } else {
                        Log.i("aaa", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // On failure the user is sent to AddressActivity with the current
                        // coordinates and city, which are still empty strings if no fix has
                        // arrived yet.
                        AddressActivity.startAdressActivity(getActivity(), longitude, latitude, city);
                        // Coordinates are saved only if at least one is nonzero, so a failed fix
                        // reporting 0,0 does not overwrite the stored pair.
                        if (aMapLocation.getLatitude() != 0 || aMapLocation.getLongitude() != 0)
                        SharePreferenceUtil.saveLatAndLong(aMapLocation.getLatitude()+"",aMapLocation.getLongitude()+"");
                    }
                }
            }
        });

        bt_gocar = view.findViewById(R.id.bt_gocar);
        error_layout = view.findViewById(R.id.error_layout);
        iv_error_icon = view.findViewById(R.id.iv_error_icon);
        tv_error_desc = view.findViewById(R.id.tv_error_desc);
        tv_error_btn_msg = view.findViewById(R.id.tv_error_btn_msg);
        layout_error_btn = view.findViewById(R.id.layout_error_btn);
        layout_error_btn.setOnClickListener(this);
        bt_gocar.setOnClickListener(this);
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getActivitySafely(), mRefresh);
        // Pull-down and load-more both work on shopListRequstBean; over-scroll is turned off.
        mRefresh.setEnableLoadmore(true);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts paging at page 1 and clears is_close before getBrowseData
                // copies location and sort into the request.
                shopListRequstBean.page = 1;
                shopListRequstBean.is_close = "";

                getBrowseData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Sends the request as the last getShopListSuccess left it, with the page value
                // the server reported.
                mPresenter.getShopList(shopListRequstBean);
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Sub-adapters render in the order they are added: banner, browse sections, category row,
        // then shops.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);

        CategoryDelAdapter categoryDelAdapter = new CategoryDelAdapter(getContext());

        categoryDelAdapter.setCategoryListener(new CategoryDelAdapter.CategoryListener() {
            @Override
            public void onClickCategory(List<OtherConfigBean> configBeanList) {
                // The category row passes back its config list, which is shown in a
                // CategoryDialogFragment.
                CategoryDialogFragment dialogFragment = new CategoryDialogFragment();
                dialogFragment.setConfigBeanList(configBeanList);
                dialogFragment.show(getChildFragmentManager(), "1");

            }
        });
        delegateAdapter.addAdapter(bannerAdapter);
        delegateAdapter.addAdapter(browseMuitAdapter);

        delegateAdapter.addAdapter(categoryDelAdapter);
        delegateAdapter.addAdapter(browseShopListAdapter);

        // The upgrade check runs only when no user id is stored.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            Beta.checkUpgrade();
        }

    }


    @Override
    @OnClick(R.id.ed_browse_search)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_gocar:
                // Without a user id the cart button opens login instead of the cart.
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), ShopCartActivity.class);
                    getActivity().startActivity(intent);

                }

                break;
            case R.id.ed_browse_search:
                MobclickAgent.onEvent(getActivitySafely(),"kTapBrowseSearchEvent");
                Intent intent = new Intent(getActivitySafely(), SearchActivity.class);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                startActivity(intent);

                break;
            case R.id.tv_address:
                AddressActivity.startAdressActivity(getActivity(), longitude, latitude, city);
                break;
            case R.id.layout_error_btn:
                // Retry does nothing until a location has arrived; otherwise it starts a refresh,
                // which runs onRefresh.
                if (!TextUtils.isEmpty(longitude)) {
                    mRefresh.startRefresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it updates views. The coordinates are set before the refresh
     * starts so that getBrowseData sends the new location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        longitude = event.longitude;
        latitude = event.latitude;
        loadview.hide();

        tv_address.setText(event.alias);
        SharePreferenceUtil.saveNowLatAndLong(event.latitude, event.longitude);

        if (!TextUtils.isEmpty(longitude)) {
            mRefresh.startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchEvent searchEvent) {
        // While paused the page is left as it is; while resumed the search restarts at page 1, so
        // getShopListSuccess replaces the list instead of appending.
        if (isResume){
            shopListRequstBean.page = 1;
        }

        shopListRequstBean.is_close = "";
        // A where value of 1 also updates the sort field so later refreshes keep it, 2 sets
        // filtrate and 4 sets cuisines; any other value changes no criterion but still refetches.
        switch (searchEvent.where) {
            case 1://排序


                sort = searchEvent.sort;
                shopListRequstBean.sort = sort;
                break;
            case 2://筛选
                shopListRequstBean.filtrate = searchEvent.filtrate;

                break;
            case 4://分类
                shopListRequstBean.cuisines = searchEvent.cuisines;
                break;
        }
        mPresenter.getShopList(shopListRequstBean);


    }


    /**
     * The parameters shadow the fields of the same names, so the fields stay as they are; the
     * answer arrives in onGetAdSuccess.
     */
    public void showAD(String city,String latitude,String longitude ) {
        ADrequestBean aDrequestBean = new ADrequestBean();
        aDrequestBean.city_name = city;
        aDrequestBean.latitude= latitude;
        aDrequestBean.longitude = longitude;
        mPresenter.getAd(aDrequestBean);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate; the @Subscribe handlers here receive AddressEvent and
        // SearchEvent posts only if the fragment is registered with EventBus.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BrowseFragmentPresenter createPresenter() {
        return new BrowseFragmentPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_browse;
    }

    @Override
    public void onGetBrowseDataSuccess(CommonListResponse<BrowseFragmentData> response) {
        // Ends the pull-to-refresh animation. An empty section list shows the out-of-service state
        // with no retry button, while any data hides the error layout; either way the list is
        // replaced.
        mRefresh.finishRefreshing();

        if (response.getData().size() == 0) {
            error_layout.setVisibility(View.VISIBLE);
            iv_error_icon.setImageResource(R.mipmap.icon_browse_empty);
            tv_error_desc.setText(R.string.browse_STATE_empty_NOTE_outOfServiceArea);
            layout_error_btn.setVisibility(View.GONE);
        } else {
            error_layout.setVisibility(View.GONE);
        }
        browseFragmentData.clear();
        browseFragmentData.addAll(response.getData());
        browseMuitAdapter.notifyDataSetChanged();

    }

    @Override
    public void onGetBrowseDataError(String message) {
        // Clears the sections, stops refreshing and shows the server-error state with a refresh
        // button.
        browseFragmentData.clear();
        browseMuitAdapter.notifyDataSetChanged();
        mRefresh.finishRefreshing();
        error_layout.setVisibility(View.VISIBLE);
        iv_error_icon.setImageResource(R.mipmap.icon_local_net_failed);
        tv_error_desc.setText((R.string.ERROR_network_serverInternal_NOTE));
        layout_error_btn.setVisibility(View.VISIBLE);
        tv_error_btn_msg.setText(R.string.BUTTON_refresh);

    }

    @Override
    public void onGetAdSuccess(ADbean data) {
        // Each ad response opens a new ADdialog carrying the bean as a Parcelable under "adbean".
        ADdialog aDdialog = new ADdialog(getContext());
        Bundle bundle = new Bundle();
        bundle.putParcelable("adbean", data);
        aDdialog.setArguments(bundle);
        aDdialog.show(getChildFragmentManager(),"q");

    }

    @Override
    public void getShopListSuccess(ShopListBean shopListBean) {
        // Page 1 marks a fresh query, so the list is replaced; other pages append and end the
        // load-more animation. The page and is_close the server returns are written back into the
        // request. For example, after a refresh page is 1, so the list is cleared and refilled; if
        // the response reports page 2, the next load-more sends page 2 and appends its stores.
        if (shopListRequstBean.page == 1) {
            storeList.clear();
        } else {

            mRefresh.finishLoadmore();

        }
        shopListRequstBean.page = shopListBean.getPage();
        shopListRequstBean.is_close = shopListBean.getIs_close();
        storeList.addAll(shopListBean.getStoreList());
        browseShopListAdapter.notifyDataSetChanged();

    }

    @Override
    public void getShopListError() {
        // Only stops the load-more animation when the refresh layout is bound; the shop list is
        // left as it was.
        if (mRefresh!=null){
            mRefresh.finishLoadmore();
        }
    }

    @Override
    public void getBannerSuccess(List<BannerBean.LargeBannerBean> large_banner, List<BannerBean.SmallBannerBean> small_banner, BannerBean.NoticeBean notice, List<BannerBean.NoticeBeans> notices) {

        // The notices list is not used; the adapter gets the two banner lists and the single
        // notice.
        bannerAdapter.setData(large_banner, small_banner, notice);

    }

    @Override
    public void getBannerError() {


    }

    private void getBrowseData() {
        // Requests go out only when noNetwork returns true, which means the network is available.
        // Browse data and banner share requestBean, and the shop list restarts at page 1 with the
        // stored "time" value as its date.
        if (noNetwork()) {
            requestBean.longitude = longitude;
            requestBean.latitude = latitude;
            mPresenter.getBrowseFragmentData(requestBean);

            shopListRequstBean.page = 1;
            shopListRequstBean.date = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            shopListRequstBean.longitude = longitude;
            shopListRequstBean.latitude = latitude;
            shopListRequstBean.sort = sort;
            mPresenter.getShopList(shopListRequstBean);
            mPresenter.banner(requestBean);

        }

    }

    /**
     * When the first check fails, shows the connection-lost state and stops refreshing. It then
     * returns the result of a second check, so true means the network is available.
     */
    private boolean noNetwork() {
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            browseFragmentData.clear();
            browseMuitAdapter.notifyDataSetChanged();
            error_layout.setVisibility(View.VISIBLE);
            iv_error_icon.setImageResource(R.mipmap.icon_local_net_error);
            tv_error_desc.setText((R.string.ERROR_network_connectionLost_NOTE));
            tv_error_btn_msg.setText(R.string.BUTTON_refresh);
            layout_error_btn.setVisibility(View.VISIBLE);
            mRefresh.finishRefreshing();
        }
        return NetWorkUtils.isNetworkAvailable(getActivitySafely(), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onDismiss() {
        // Restores full opacity when a popup this fragment listens to is dismissed.
        setBackgroundAlpha(1f);

    }

    // Callbacks of requests this screen does not make.
    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> list) {
    }

    @Override
    public void getCouponListError() {
    }

    @Override
    public void getEverShopListSuccess(EverBoughtBean list) {
    }

    @Override
    public void getEverShopListError() {
    }

    @Override
    public void getHamburgSuccess(HamburgBean hamburgBean) {
    }

    @Override
    public void getHamburgError() {
    }

    @Override
    public void onDefaultWordSuccess(DefaultWordBean response) {
    }

    @Override
    public void onDefaultWordError(String msg) {
    }

    @Override
    public void onDateTimeSuccess(DateTimeBean response) {
    }

    @Override
    public void onDateTimeError(String msg) {
    }
}
