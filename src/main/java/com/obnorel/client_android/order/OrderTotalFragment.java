/*
 * Runs the orders screen: a tab strip over a pager of OrderFragment pages, plus a search button, a
 * contact button and a banner image. initData first asks the presenter for the banner, using the
 * stored latitude and longitude. It then builds one page per entry of ordertype, links the pager,
 * adapter and tabs, and calls initTabView to replace the default tab views with custom ones. The
 * presenter reports the banner through getOrderBannerSuccess, which stores it in orderBannerBean.
 * The banner click handler set up in initView later reads that field to choose where to navigate.
 */
package com.obnorel.client_android.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.ShareWebActivity;
import com.obnorel.client_android.adapter.MyViewPagerAdapter;
import com.obnorel.client_android.bean.OrderShareCouponBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.OrderListInter;
import com.obnorel.client_android.mvp.presenter.OrderListFragmentPresenter;
import com.obnorel.client_android.request.bean.OrderBannerRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderBannerBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.search.SearchOrderActivity;
import com.obnorel.client_android.ui.NoScrollViewPager;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class OrderTotalFragment extends MVPBaseFragment<OrderListInter, OrderListFragmentPresenter> implements OrderListInter {


    /**
     * Tabs here mirror the pager pages through setupWithViewPager; the strip is hidden when
     * MyApplication.is_china is false.
     */
    @BindView(R.id.layout_order_total_tab)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager_order_total)
    NoScrollViewPager mViewPager;
    @BindView(R.id.search_orders)
    RTextView search_orders;
    @BindView(R.id.contact)
    ImageView contact;
    /**
     * Banner image; visible only while the last banner reply has a non-empty Img_zh_cn image URL.
     */
    @BindView(R.id.red_envelope)
    ImageView red_envelope;
    /**
     * Set in initData and used for string resources, tab inflation and the search click, so those
     * paths depend on initData having run.
     */
    private Context mContext;

    /**
     * mTabList holds titles and mFragList holds pages; entry i of each describes the same pager
     * page.
     */
    private List<String> mTabList;
    private List<Fragment> mFragList;


    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * nameList (tab titles) and ordertype (per-page order_status) need equal lengths: pages come
     * from ordertype, but tab views are built by index from nameList.
     */
    private String[] nameList;
    private String[] ordertype;
    /**
     * Holds the single order_state value 3 that every page receives.
     */
    private int[] stateList;
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    /**
     * Null until a banner reply arrives; while null, clicks on the banner do nothing.
     */
    private OrderBannerBean orderBannerBean;
    private OrderBannerRequestBean requestBean;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ImmersionBar offset layout_title so the title row clears the status bar.
        ImmersionBar.setTitleBar(getActivity(), layout_title);
    }

    @Override
    public void initData() {
        requestBean = new OrderBannerRequestBean();
        requestBean.setLatitude(SharePreferenceUtil.getLat());
        requestBean.setLongitude(SharePreferenceUtil.getLong());
        // The banner request goes out before the pages are built; its result comes back through
        // getOrderBannerSuccess or getOrderBannerError.
        mPresenter.getOrderBanner(requestBean);

        mContext = getActivitySafely();

        mTabList = new ArrayList<>();
        mFragList = new ArrayList<>();
        stateList = new int[]{3};

        // Example: with is_china true there are three tabs with statuses "0", "1" and "2";
        // otherwise there is one tab with status "0" and the tab strip is GONE.
        if (MyApplication.is_china) {
            nameList = new String[]{mContext.getResources().getString(R.string.all_orders),
                    mContext.getResources().getString(R.string.in_progress),
                    mContext.getResources().getString(R.string.completed)};
            ordertype = new String[]{"0", "1", "2"};
        } else {
            nameList = new String[]{mContext.getResources().getString(R.string.order_tab_all)};
            ordertype = new String[]{"0"};
            mTabLayout.setVisibility(View.GONE);
        }

        // Every page receives order_state 3 and an empty order_type, plus its own order_status; in
        // the three-tab case the second page gets "1".
        for (int i = 0; i < ordertype.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("order_state", stateList[0]);
            bundle.putString("order_type", "");
            bundle.putString("order_status", ordertype[i]);
            mFragList.add(OrderFragment.newInstance(bundle));
        }
        for (int i = 0; i < nameList.length; i++) {
            mTabList.add(nameList[i]);
        }

        // The child fragment manager makes the pages children of this fragment.
        myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), mFragList, mTabList);
        mViewPager.setAdapter(myViewPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so it must run before initTabView,
        // whose getTabAt(i) calls need those tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 3 keeps all three pages in memory once they are created, rather than
        // recreating them on swipes.
        mViewPager.setOffscreenPageLimit(3);
        initTabView();
    }

    /**
     * Gives each tab a custom title view from tab_view_order, then installs a listener that
     * restyles titles as the selection changes. Tab i takes its title from nameList[i].
     */
    public void initTabView() {
        for (int i = 0; i < nameList.length; i++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.tab_view_order, null);
            TextView name = inflate.findViewById(R.id.name_tab);
            // The view is inflated with no parent, so it has no layout params until the tab adds
            // it; getLayoutParams must therefore come after setCustomView.
            mTabLayout.getTabAt(i).setCustomView(inflate);
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            name.setText(nameList[i]);
            // The first tab starts selected, so only its title is bolded here; the listener
            // applies colour and size only after the selection changes.
            if (i == 0) {
                name.setTypeface(null, Typeface.BOLD);

            }
        }

        // A selected title becomes dark grey at size 16, and an unselected one mid grey at size
        // 13; both stay bold.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView name = customView.findViewById(R.id.name_tab);
                name.setTypeface(null, Typeface.BOLD);//加粗
                name.setTextColor(Color.parseColor("#FF333333"));
                name.setTextSize(16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView name = customView.findViewById(R.id.name_tab);
                name.setTypeface(null, Typeface.BOLD);
                name.setTextColor(Color.parseColor("#FF666666"));
                name.setTextSize(13);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_total_type;
    }

    @Override
    public void initView(View v) {
        // Navigation depends on banner_type. Type "1" opens restaurant detail using banner_id as
        // the restaurant id. Type "2" opens it with restaurant_id, passing banner_id as
        // product_id. Type "3" opens ShareWebActivity on banner_id as the URL. Type "4" opens the
        // share page URL that LanguageUtil picks from the three Constants. Any other type does
        // nothing.
        red_envelope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != orderBannerBean) {
                    if (orderBannerBean.getBanner_type().equals("1")) {
                        Log.d("ljg", orderBannerBean.getBanner_type());
                        //进餐馆
                        Intent intent = new Intent(getActivity(), RestaurantNewDetailActivity.class);
                        intent.putExtra("restaurant_id", StringUtils.convertToInt(orderBannerBean.getBanner_id(), 0));
                        getActivity().startActivity(intent);
                    } else if (orderBannerBean.getBanner_type().equals("2")) {
                        Log.d("ljg", orderBannerBean.getBanner_type());
                        //进餐馆 和 单品
                        Intent intent = new Intent(getActivity(), RestaurantNewDetailActivity.class);
                        intent.putExtra("restaurant_id", StringUtils.convertToInt(orderBannerBean.getRestaurant_id(), 0));
                        intent.putExtra("product_id", orderBannerBean.getBanner_id());
                        getActivity().startActivity(intent);
                    } else if (orderBannerBean.getBanner_type().equals("3")) {
                        Intent intent = new Intent(getActivity(), ShareWebActivity.class);
                        intent.putExtra("webUrl", orderBannerBean.getBanner_id());
                        getActivity().startActivity(intent);
                    } else if (orderBannerBean.getBanner_type().equals("4")) {

                        Intent intent = new Intent(getContext(), ShareWebActivity.class);
                        intent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * The binding class forwards clicks on both search_orders and contact to this method.
     */
    @OnClick({R.id.search_orders, R.id.contact})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_orders: {
                startActivity(new Intent(mContext, SearchOrderActivity.class));
            }
            break;
            case R.id.contact:
                ImUtils.shooseService(getActivitySafely(), 1, null);
                break;
        }
    }

    @Override
    protected OrderListFragmentPresenter createPresenter() {
        return new OrderListFragmentPresenter();
    }

    /**
     * The OrderListInter callbacks from here on have empty bodies; this screen reacts only to the
     * banner reply.
     */
    @Override
    public void getOrderSuccess() {

    }

    @Override
    public void getOrderError(String msg) {

    }


    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> response) {

    }

    @Override
    public void GetOrderDetailError(String msg) {

    }

    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> response) {

    }

    @Override
    public void GetOrderListError(String msg) {

    }

    @Override
    public void GetOrderReminderSuccess(CommonListResponse response) {

    }

    @Override
    public void GetOrderReminderError(String msg) {

    }

    @Override
    public void GetDeleteOrderSuccess(CommonListResponse<OrderDetailResponse> response) {

    }

    @Override
    public void GetDeleteOrderSuccess1() {

    }

    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> response) {

    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> response) {

    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {

    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> response) {

    }

    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> response) {

    }

    @Override
    public void GetOrderConfirmSuccess(CommonResponse response) {

    }

    @Override
    public void getOrderNoticeSuccess(ArrayList<MarketNoticeBean> list) {

    }

    @Override
    public void updateAddressSuccess(String s, int lon) {

    }

    @Override
    public void updateAddressFailed(String msg) {

    }

    @Override
    public void onPayTypeSuccess(PayTypeBeans response) {

    }

    @Override
    public void onPayTypeError(String msg) {

    }

    @Override
    public void onShareSuccess(OrderShareCouponBean orderShare) {

    }

    @Override
    public void onShareError(String msg) {

    }

    @Override
    public void cancelNoPaySucc(String msg) {

    }

    @Override
    public void cancelNoPayFail(String msg) {

    }

    /**
     * On error the previous banner and its visibility stay as they were.
     */
    @Override
    public void getOrderBannerError(String msg) {

    }

    /**
     * The field is overwritten even with null, so an empty or null reply drops the earlier banner
     * as a click target. INVISIBLE rather than GONE keeps the image's space in the layout.
     */
    @Override
    public void getOrderBannerSuccess(OrderBannerBean response) {
        orderBannerBean = response;
        if (null != response && !TextUtils.isEmpty(response.getImg_zh_cn())) {
            red_envelope.setVisibility(View.VISIBLE);
            GlideImgManager.glideLoader(response.getImg_zh_cn(), red_envelope);
        } else {
            red_envelope.setVisibility(View.INVISIBLE);
        }
    }
}
