/*
 * Fragment for a browse screen: one RecyclerView under a VirtualLayoutManager stacks three section
 * adapters (mixed sections, category entries, store list) beneath a pull-to-refresh layout. An
 * AddressEvent stores the coordinates and starts a refresh, and the refresh sends two presenter
 * requests: browse sections and page 1 of the store list. The presenter's callbacks refill the
 * lists shared with the adapters, or switch the single error layout to an empty, server-error or
 * offline state. SearchEvents change the sort, filter or cuisine on the kept store-list request
 * and ask again, and setCity asks for an ad that is shown as a dialog. initView adds adapters that
 * initData creates, so initData has to have run first.
 */
package com.obnorel.client_android.restaurant;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.obnorel.client_android.account.AccountFavoritesActivity;
import com.obnorel.client_android.adapter.BrowseMuitAdapter;
import com.obnorel.client_android.bean.BannerBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.DefaultWordBean;
import com.obnorel.client_android.bean.HamburgBean;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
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
import com.obnorel.client_android.restaurant.adapter.BrowseShopListAdapter;
import com.obnorel.client_android.restaurant.adapter.CategoryDelAdapter;
import com.obnorel.client_android.restaurant.dialog.ADdialog;
import com.obnorel.client_android.restaurant.listener.BrowserTitleOnItemClickListener;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.search.bean.SearchEvent;
import com.obnorel.client_android.search.listener.OnCallBackListener;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Acts as the presenter's view, so it must implement every callback of BrowseFragmentInter,
 * including banner, coupon and other callbacks it leaves empty.
 */
public class BrowseFragment extends MVPBaseFragment<BrowseFragmentInter, BrowseFragmentPresenter>
        implements BrowseFragmentInter, View.OnClickListener {

    @BindView(R.id.rv_browse)
    RecyclerView mRecyclerView;


    @BindView(R.id.swipe_re_fresh_browser)
    TwinklingRefreshLayout mRefresh;

    BrowseMuitAdapter browseMuitAdapter;//多样布局
    BrowseShopListAdapter browseShopListAdapter;//店铺列表
    /**
     * Same list instance that browseMuitAdapter renders; it is always cleared and refilled in
     * place, then notified, and never reassigned, so the adapter keeps seeing the current data.
     */
    ArrayList<BrowseFragmentData> browseFragmentData = new ArrayList<>();

    RelativeLayout bt_gocar;

    /**
     * One error layout serves three states: no sections for the address, a failed browse request
     * and a lost connection; each path sets its own icon, text and button visibility.
     */
    RelativeLayout error_layout;//网络异常布局
    ImageView iv_error_icon;//网络异常icon
    TextView tv_error_desc;//网络异常小标题
    TextView tv_error_btn_msg;//重新加载按钮内容
    RelativeLayout layout_error_btn;//重新加载按钮布局



    BrowseFragmentRequestBean requestBean;
    private ShopListRequstBean shopListRequstBean;

    /**
     * Shared with browseShopListAdapter in the same way as browseFragmentData; each store-list
     * success replaces its contents.
     */
    List<ShopListBean.StoreListBean> storeList = new ArrayList<>();

    /**
     * Stay empty until the first AddressEvent; while longitude is empty, neither the address event
     * nor the retry button starts a refresh.
     */
    String longitude = "";
    String latitude = "";

    String city = "";
    /**
     * Set by onResume and onPause; searchEvent applies new sort, filter or cuisine values only
     * while it is true.
     */
    boolean isResume = true;
    /**
     * Default sort; copied into the store-list request on every refresh and replaced when a
     * SearchEvent with where 1 arrives while resumed.
     */
    String sort = "1";

    /**
     * Called at the start of every AddressEvent, before the new coordinates are stored.
     */
    OnCallBackListener listener;

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    @Override
    protected BrowseFragmentPresenter createPresenter() {
        return new BrowseFragmentPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_browse_new;
    }

    @Override
    public void initData() {
        requestBean = new BrowseFragmentRequestBean();
        shopListRequstBean = new ShopListRequstBean();
        browseMuitAdapter = new BrowseMuitAdapter(browseFragmentData, getContext());
        browseShopListAdapter = new BrowseShopListAdapter(storeList, getContext());
        // Section title taps route by the title text: three fixed labels open SearchActivity on
        // tabs 0, 1 or 2, "收藏" opens favorites, and any other title opens tab 0 filtered by that
        // section's cuisines.
        browseMuitAdapter.setTitleOnItemClickListener(new BrowserTitleOnItemClickListener() {
            @Override
            public void onItemTitleClickListener(BrowseFragmentData browseData) {

                //title跳转搜索页面
                int position = 0;
                Intent intent;
                // Example: a title of "新秀" sets position 2 and passes the current coordinates; a
                // cuisine title falls to default, where position is still 0 and cTag carries
                // getCuisines().
                switch (browseData.getTitle_zh_cn()) {
                    case "推荐":
                        position = 1;
                        MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseSectionEvent");
                        intent = new Intent(getActivitySafely(), SearchActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        startActivity(intent);
                        break;
                    case "速达":
                        position = 0;
                        MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseSectionEvent");
                        intent = new Intent(getActivitySafely(), SearchActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        startActivity(intent);
                        break;
                    case "新秀":
                        position = 2;
                        MobclickAgent.onEvent(getActivitySafely(), "kTapBrowseSectionEvent");
                        intent = new Intent(getActivitySafely(), SearchActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        startActivity(intent);
                        break;
                    // Only this branch sends no coordinates and logs no analytics event.
                    case "收藏":
                        intent = new Intent(getActivitySafely(), AccountFavoritesActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        intent = new Intent(getActivitySafely(), SearchActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("cTag", browseData.getCuisines());
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("latitude", latitude);
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    @Override
    public void initView(View view) {
        bt_gocar = view.findViewById(R.id.bt_gocar);
        error_layout = view.findViewById(R.id.error_layout);
        iv_error_icon = view.findViewById(R.id.iv_error_icon);
        tv_error_desc = view.findViewById(R.id.tv_error_desc);
        tv_error_btn_msg = view.findViewById(R.id.tv_error_btn_msg);
        layout_error_btn = view.findViewById(R.id.layout_error_btn);
        layout_error_btn.setOnClickListener(this);
        bt_gocar.setOnClickListener(this);
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getActivitySafely(), mRefresh);

        // Load-more is off, so only pull-to-refresh drives requests, and the store list is always
        // fetched as page 1.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Every pull or startRefresh() call comes here, so a refresh always reloads both
                // the sections and the store list.
                getBrowseData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);

        mRecyclerView.setAdapter(delegateAdapter);

        // Tapping a category hands its config list to a new CategoryDialogFragment shown in the
        // child fragment manager.
        CategoryDelAdapter categoryDelAdapter = new CategoryDelAdapter(getContext());
        categoryDelAdapter.setCategoryListener(new CategoryDelAdapter.CategoryListener() {
            @Override
            public void onClickCategory(List<OtherConfigBean> configBeanList) {
                CategoryDialogFragment dialogFragment = new CategoryDialogFragment();
                dialogFragment.setConfigBeanList(configBeanList);
                dialogFragment.show(getChildFragmentManager(), "1");
            }
        });

        // The order of addAdapter calls fixes the vertical order on screen: mixed sections first,
        // then categories, then the store list.
        delegateAdapter.addAdapter(browseMuitAdapter);
        delegateAdapter.addAdapter(categoryDelAdapter);
        delegateAdapter.addAdapter(browseShopListAdapter);

        //检测版本更新
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            // The Bugly upgrade check runs only when the stored uid is empty.
            Beta.checkUpgrade();
        }

    }


    /**
     * 获取浏览页面数据
     */
    @Override
    public void onGetBrowseDataSuccess(CommonListResponse<BrowseFragmentData> response) {
        //结束刷新
        mRefresh.finishRefreshing();
        // An empty list means no service for this address: the empty-search state shows with no
        // retry button, and the old sections are still cleared below, since the list is replaced
        // in both branches.
        if (response.getData().size() == 0) {
            error_layout.setVisibility(View.VISIBLE);
            iv_error_icon.setImageResource(R.mipmap.icon_local_empty_search);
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
    public void onGetAdSuccess(ADbean data) {
        // A new dialog is built and shown on each ad response, carrying the ADbean as a Parcelable
        // argument.
        ADdialog aDdialog = new ADdialog(getContext());
        Bundle bundle = new Bundle();
        bundle.putParcelable("adbean", data);
        aDdialog.setArguments(bundle);
        aDdialog.show(getChildFragmentManager(), "q");

    }

    @Override
    public void getShopListSuccess(ShopListBean shopListBean) {
        // Replaces, not appends, matching the page 1 request that getBrowseData always sends.
        storeList.clear();
        storeList.addAll(shopListBean.getStoreList());
        browseShopListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getShopListError() {
    }

    @Override
    public void onGetBrowseDataError(String message) {
        // Clears the sections so the error layout does not sit over stale content, then offers a
        // refresh button that goes through onClick.
        browseFragmentData.clear();
        browseMuitAdapter.notifyDataSetChanged();
        mRefresh.finishRefreshing();
        error_layout.setVisibility(View.VISIBLE);
        iv_error_icon.setImageResource(R.mipmap.icon_local_net_failed);
        tv_error_desc.setText(R.string.ERROR_network_serverInternal_NOTE);
        layout_error_btn.setVisibility(View.VISIBLE);
        tv_error_btn_msg.setText(R.string.BUTTON_refresh);
    }

    /**
     * 获取页面数据
     */
    private void getBrowseData() {
        // Both requests go out only when noNetwork() returns true, which it does when the network
        // is available; offline, the lost-connection state is shown instead.
        if (noNetwork()) {
            requestBean.longitude = longitude;
            requestBean.latitude = latitude;

            mPresenter.getBrowseFragmentData(requestBean);

            shopListRequstBean.page = 1;
            // The date comes from the "time" entry of the base shared-preferences file, or "" if
            // none is saved.
            shopListRequstBean.date = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            shopListRequstBean.longitude = longitude;
            shopListRequstBean.latitude = latitude;
            shopListRequstBean.sort = sort;
            mPresenter.getShopList(shopListRequstBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchEvent searchEvent) {
        // Paused instances keep their filters, but the request below is still sent with whatever
        // values the request bean already holds.
        if (isResume) {

            // Example: where 2 copies filtrate only; where 3 and any unlisted value change nothing
            // but still trigger the request.
            switch (searchEvent.where) {
                case 1:
                    // Stored in sort as well so the next full refresh in getBrowseData keeps the
                    // chosen order instead of the default.
                    sort = searchEvent.sort;
                    shopListRequstBean.sort = sort;
                    break;
                case 2:
                    shopListRequstBean.filtrate = searchEvent.filtrate;
                    break;
                case 4:
                    shopListRequstBean.cuisines = searchEvent.cuisines;
                    break;
                case 3:
                    break;

            }
        }
        mPresenter.getShopList(shopListRequstBean);
    }

    //用来判断是否当前Activity刷新page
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

    /**
     * Each call asks for an ad again, so every city change can show another dialog.
     */
    public void setCity(String city) {
        this.city = city;
        showAD(city);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_gocar:
                // Without a uid the cart button goes to login; otherwise it opens the cart from
                // the host activity.
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), ShopCartActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.layout_error_btn:
                // Retry needs a known position; startRefresh leads through onRefresh to
                // getBrowseData.
                if (!TextUtils.isEmpty(longitude))
                    //首次加载网络异常需自动刷新
                    mRefresh.startRefresh();
                break;
            default:

                break;
        }
    }

    private boolean noNetwork() {
        // The first check, passing true, decides whether to show the offline state, clear sections
        // and end the refresh; the return value comes from a second check that passes false, so
        // the two checks can differ if the connection changes in between.
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            //当前只需要单独初始化网络异常布局  因为需要占用RecyclevView区域、断网情况下不应该有区域有滑动状态
            browseFragmentData.clear();
            browseMuitAdapter.notifyDataSetChanged();
            error_layout.setVisibility(View.VISIBLE);
            iv_error_icon.setImageResource(R.mipmap.icon_local_net_error);
            tv_error_desc.setText(R.string.ERROR_network_connectionLost_NOTE);
            tv_error_btn_msg.setText(R.string.BUTTON_refresh);
            layout_error_btn.setVisibility(View.VISIBLE);

            //结束刷新
            mRefresh.finishRefreshing();
        }
        // Returns availability, so true means a request may be sent.
        return NetWorkUtils.isNetworkAvailable(getActivitySafely(), false);
    }

    public void showAD(String city) {
        //检测是否有广告
        ADrequestBean aDrequestBean = new ADrequestBean();
        // The ad request carries only the city name.
        aDrequestBean.city_name = city;
        mPresenter.getAd(aDrequestBean);
    }

    /**
     * 监听收货地址变化切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        if (listener != null) {
            listener.onCallBackListener();
        }
        longitude = event.longitude;
        latitude = event.latitude;
        // A non-empty longitude starts a refresh; an event with an empty longitude still
        // overwrites the stored coordinates but loads nothing.
        if (!TextUtils.isEmpty(longitude))
            //首次加载 自动刷新
            mRefresh.startRefresh();
    }

    @Override
    public void getBannerSuccess(List<BannerBean.LargeBannerBean> large_banner, List<BannerBean.SmallBannerBean> small_banner, BannerBean.NoticeBean notice, List<BannerBean.NoticeBeans> notices) {

    }

    @Override
    public void getBannerError() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Enables event delivery so the @Subscribe methods addressEvent and searchEvent can
        // receive posts, then runs the base onCreate.
        enableEventBus();
        super.onCreate(savedInstanceState);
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
