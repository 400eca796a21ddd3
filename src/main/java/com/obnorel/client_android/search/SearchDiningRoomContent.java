/*
 * Searches one restaurant's products by keyword and shows the paged results in a pull-to-refresh
 * list. initData reads the launch extras and seeds one request bean with the restaurant id and
 * keyword type. initView wires the search box, refresh layout and adapter, and starts a refresh
 * when a non-blank keyword was passed in. Each refresh or load-more sets the page on that shared
 * bean and hands it to the presenter, whose success or error callback ends the refresh animation,
 * switches between list and empty/error layout, and appends results to the accumulated list.
 * Leaving with a starting keyword either asks for login or opens the restaurant detail screen with
 * the adapter's selection map.
 */
package com.obnorel.client_android.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obnorel.client_android.adapter.BrowseDetailsMenuProductAdapter;
import com.obnorel.client_android.adapter.RestaurantShopSearchAdapter;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.ShopSearchActivityInter;
import com.obnorel.client_android.mvp.presenter.RestaurantSearchPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.BrowseDetailsCommentRequestBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.search.bean.ProuctSelectListBean;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.ListUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

/**
 * Serves as the presenter's view and as the listener for the search box's IME action, for clicks
 * on the back and retry buttons, and for product item clicks.
 */
public class SearchDiningRoomContent extends MVPBaseActivity<ShopSearchActivityInter, RestaurantSearchPresenter>
        implements TextView.OnEditorActionListener, ShopSearchActivityInter, View.OnClickListener, BrowseDetailsMenuProductAdapter.onRestaurantProductItemClickListener {
    @BindView(R.id.dining_search_recycle)
    RecyclerView mSearchRecycle;
    @BindView(R.id.edit_search)
    EditText mSearchET;
    @BindView(R.id.dining_search_twink)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.search_back)
    RelativeLayout mBack;
    @BindView(R.id.layout_search_order_empty)
    RelativeLayout mEmptyOrder;
    @BindView(R.id.iv_error_icon)
    ImageView mErrorIV;
    @BindView(R.id.tv_error_desc)
    TextView mErrorMsgTV;
    @BindView(R.id.layout_error_btn)
    RelativeLayout mErrorBtnLayout;
    @BindView(R.id.tv_error_btn_msg)
    TextView mErrorBtnMsgTV;
    @BindView(R.id.view)
    View view;
    private RestaurantShopSearchAdapter mAdapter;
    /**
     * Results from every page loaded since the last refresh or new search; after each page
     * arrives, the whole list goes to the adapter.
     */
    private ArrayList<ProductBean> mArrayList;
    /**
     * Restaurant id from the launch extras, 0 when absent; used in the request bean and the
     * adapter bean, and passed on to the detail screen.
     */
    private int resId;
    /**
     * Starting keyword from the extras; whether it is empty, not the text box content, decides if
     * leaving opens the detail screen.
     */
    private String keyword;
    /**
     * True while the current request is the page-1 request from onRefresh; only then does an empty
     * page switch to the no-results layout.
     */
    private boolean isRefresh = false;
    /**
     * Set by dispatchKeyEvent: false while a delete key is down, true otherwise; onKeyDown checks
     * it before handling back.
     */
    private boolean canBack = false;
    private String mRestaurantName;
    /**
     * getStringExtra returns null when the extra is absent, so the "" default does not survive
     * initData in that case.
     */
    public String mRestaurantAt = "";
    private RestaurantBean mRestaurantDBData;
    private boolean isRestaurant;
    /**
     * One request object reused for every page: restaurant id and keyword type are fixed here,
     * while page and keyword are overwritten before each call.
     */
    private BrowseDetailsCommentRequestBean reqBean;
    private int keyword_type;//搜索文本类型


    /**
     * -1 when the extra is absent; only forwarded to the detail screen.
     */
    int addtype = -1;

    @Override
    public void initData() {
        addtype = getIntent().getIntExtra("add_type", -1);
        resId = getIntent().getIntExtra("restaurant_id", 0);
        keyword = getIntent().getStringExtra("restaurant_keyword");
        keyword_type = getIntent().getIntExtra("keyword_type", 2);
        mRestaurantName = getIntent().getStringExtra("restaurant_name");
        mRestaurantAt = getIntent().getStringExtra("restaurant_at");
        isRestaurant = getIntent().getBooleanExtra("is_restaurant", true);

        // The adapter gets a restaurant bean holding only the id.
        mRestaurantDBData = new RestaurantBean();
        mRestaurantDBData.restaurantId = resId;
        mAdapter = new RestaurantShopSearchAdapter(this, mRestaurantDBData, isRestaurant);
        mArrayList = new ArrayList<ProductBean>();
        mSearchRecycle.setAdapter(mAdapter);
        reqBean = new BrowseDetailsCommentRequestBean();
        reqBean.restaurant_id = resId;
        reqBean.keyword_type = keyword_type;

    }

    @Override
    protected RestaurantSearchPresenter createPresenter() {
        return new RestaurantSearchPresenter();
    }

    @Override
    public void initView() {
        mImmersionBar.titleBar(view);
        mSearchRecycle.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mSearchRecycle.setLayoutManager(linearLayoutManager);
        mSearchRecycle.setFocusableInTouchMode(true);
        mSearchRecycle.requestFocus();
        mSearchET.setOnEditorActionListener(this);
        mBack.setOnClickListener(this);
        mErrorBtnLayout.setOnClickListener(this);
        /*
         * 初始化下拉刷新控件
         * */
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(this, mRefresh);
        mRefresh.setEnableLoadmore(true);
        /*防止下拉回弹*/
        mRefresh.setEnableOverScroll(false);
        mAdapter.setOnRestaurantProductItemClickListener(this);

        // The second check skips the automatic search for a whitespace-only keyword: "  " passes
        // the first test but trims to empty.
        if (!TextUtils.isEmpty(keyword)) {
            if (!TextUtils.isEmpty(keyword.trim())) {
                mSearchET.setText(keyword.trim());
                mRefresh.startRefresh();
            }
        }

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
                super.onRefresh(twinklingRefreshLayout);
                // A refresh restarts at page 1 and clears the accumulated results; the query is
                // read from the text box, so an edited box overrides the starting keyword.
                pageCount = 1;
                reqBean.page = pageCount;
                mArrayList.clear();
                isRefresh = true;
                SearchKeyBoard(mSearchET.getText().toString());
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more advances the shared page counter, e.g. from 1 to 2 after the first
                // page; isRefresh false means an empty page keeps the list already shown.
                pageCount++;
                reqBean.page = pageCount;
                isRefresh = false;
                SearchKeyBoard(mSearchET.getText().toString());
            }
        });

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_search_dining_room_content;
    }

    /**
     * Current page number, shared by the refresh and load-more handlers and copied into
     * reqBean.page.
     */
    private int pageCount = 1;

    /**
     * Consumes only the IME search action, and only when the box has non-blank text; otherwise it
     * returns false so normal editor handling applies. It hides the keyboard, empties the adapter
     * and list, then starts a refresh so the query runs through onRefresh.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!TextUtils.isEmpty(mSearchET.getText().toString().trim())) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                mAdapter.cleanData();
                mArrayList.clear();
                mRefresh.startRefresh();
                return true;
            }
        }
        return false;
    }

    /**
     * Sends nothing for a blank keyword; a non-blank one is stored untrimmed in the request bean
     * before the presenter call.
     */
    private void SearchKeyBoard(String keyword) {
        if (!TextUtils.isEmpty(keyword.trim())) {
            reqBean.keyword = keyword;
            mPresenter.getBrowseDetailsComment(reqBean);
        }
    }

    @Override
    public void onRestaurantProductItemClickListener() {

    }

    /**
     * The parameter shadows the field: mArrayList here is the page just received, this.mArrayList
     * the accumulated results. A null page hides the list, shows the empty layout and disables
     * load-more without touching the adapter.
     */
    @Override
    public void onGetSearchListSuccess(ArrayList<ProductBean> mArrayList) {
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        if (mArrayList == null) {
            mSearchRecycle.setVisibility(View.GONE);
            mEmptyOrder.setVisibility(View.VISIBLE);
            mRefresh.setEnableLoadmore(false);
            return;
        }
        if (isRefresh) {
            // An empty first page shows the no-results icon and text with the retry button hidden.
            if (ListUtils.isEmpty(mArrayList)) {
                mErrorIV.setImageResource(R.drawable.icon_local_empty_search);
                mErrorMsgTV.setText(R.string.search_global_noResults);
                mErrorBtnMsgTV.setText(R.string.orders_STATE_empty_action);
                mErrorBtnLayout.setVisibility(View.GONE);
                mEmptyOrder.setVisibility(View.VISIBLE);
                mSearchRecycle.setVisibility(View.GONE);
                mRefresh.setEnableLoadmore(false);
                mArrayList.clear();
            } else {
                mEmptyOrder.setVisibility(View.GONE);
                mSearchRecycle.setVisibility(View.VISIBLE);
            }

        }
        // Fewer than 10 items is taken as the last page: 7 items disable load-more, 10 keep it
        // enabled.
        if (mArrayList.size() < 10) {
            mRefresh.setEnableLoadmore(false);
        } else {
            mRefresh.setEnableLoadmore(true);
        }

        // The page is appended to the accumulated list, and the adapter then receives the whole
        // list.
        if (!ListUtils.isEmpty(mArrayList)) {
            for (int j = 0; j < mArrayList.size(); j++) {
                ProductBean productBean = mArrayList.get(j);
                this.mArrayList.add(productBean);
            }
        }

        mAdapter.updateData(this.mArrayList);
    }

    /**
     * Shows the server-error layout with a visible refresh button and disables load-more; the
     * accumulated results are left as they are.
     */
    @Override
    public void onGetSearchListError(String errorMsg) {
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        mErrorIV.setImageResource(R.mipmap.icon_local_net_failed);
        mErrorMsgTV.setText(R.string.ERROR_network_serverInternal_NOTE);
        mErrorBtnMsgTV.setText(R.string.BUTTON_refresh);
        mEmptyOrder.setVisibility(View.VISIBLE);
        mSearchRecycle.setVisibility(View.GONE);
        mErrorBtnLayout.setVisibility(View.VISIBLE);
        mRefresh.setEnableLoadmore(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With a starting keyword, back goes to login when no uid is stored, or else to the
            // detail screen; in every case this screen then finishes.
            case R.id.search_back:
                if (!TextUtils.isEmpty(keyword)) {
                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                        gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                            @Override
                            public void loginSucc() {
                            }
                        });
                    } else {
                        Intent intent = new Intent(this, RestaurantNewDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        // The adapter's selection map is wrapped in a serializable bean so the
                        // detail screen gets the products picked here.
                        ProuctSelectListBean mProuctSelectListBean = new ProuctSelectListBean();
                        mProuctSelectListBean.setMap(mAdapter.getMap());
                        mBundle.putSerializable("product_select_bean", mProuctSelectListBean);
                        intent.putExtras(mBundle);
                        intent.putExtra("add_type", addtype);
                        intent.putExtra("restaurant_id", resId);
                        intent.putExtra("restaurant_at", mRestaurantAt);
                        startActivity(intent);
                    }
                }
                finish();
                break;
            case R.id.layout_error_btn:
                // Retry goes through onRefresh, so it starts again from page 1.
                mRefresh.startRefresh();
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without a starting keyword, or for other keys, the event just goes on to the default
        // handling. With one, the detail screen or login opens and the screen finishes before
        // super still handles the key.
        if (canBack && keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(keyword)) {
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                        @Override
                        public void loginSucc() {
                        }
                    });
                } else {
                    Intent intent = new Intent(this, RestaurantNewDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    ProuctSelectListBean mProuctSelectListBean = new ProuctSelectListBean();
                    mProuctSelectListBean.setMap(mAdapter.getMap());
                    mBundle.putSerializable("product_select_bean", mProuctSelectListBean);
                    intent.putExtras(mBundle);
                    intent.putExtra("add_type", addtype);
                    intent.putExtra("restaurant_id", resId);
                    intent.putExtra("restaurant_at", mRestaurantAt);
                    startActivity(intent);
                }
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs before onKeyDown for the same event, so a back key event sets canBack to true before
     * onKeyDown checks it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                canBack = false;
            } else {
                canBack = true;
            }
        } else {
            canBack = true;
        }
        return super.dispatchKeyEvent(event);
    }
}
