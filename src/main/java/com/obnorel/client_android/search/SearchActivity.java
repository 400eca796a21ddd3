/*
 * Runs a search screen in one of two modes chosen by the "fromFair" intent extra: a product search
 * inside one restaurant, with a cart bar, or a shop list search with sort radio buttons and
 * category, filter and sort popups. initData reads the intent into request beans and creates the
 * adapter for the chosen mode, and initView depends on those fields, so initData must run first.
 * Typing asks the presenter for associated words, which feed the SearchAsyncTask popup. Submitting
 * saves history, logs the term and, in shop mode, posts a SearchEvent that this same activity
 * receives to set the request and start a refresh. Refresh and load-more reuse the shared request
 * beans, and the presenter callbacks update paging, adapters and the empty or error layout.
 */
package com.obnorel.client_android.search;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.adapter.RestaurantShopSearchAdapter;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.db.SearchFairHistoryDBData;
import com.obnorel.client_android.db.SearchHistoryDBData;
import com.obnorel.client_android.event.bus.pojo.MultipleSearchEvent;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.SearchAllInter;
import com.obnorel.client_android.mvp.presenter.SearchAllPresenter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.BrowseDetailsCommentRequestBean;
import com.obnorel.client_android.request.bean.SearchAssociateRequstBean;
import com.obnorel.client_android.request.bean.SearchHotLogRequstBean;
import com.obnorel.client_android.request.bean.SearchHotRequestBean;
import com.obnorel.client_android.request.bean.ShopListRequstBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.response.bean.SearchAssociateBean;
import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.response.bean.SearchHotBean;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.search.adapter.SearchListAdapter;
import com.obnorel.client_android.search.bean.FairSearchEvent;
import com.obnorel.client_android.search.bean.GotoSubmitBean;
import com.obnorel.client_android.search.bean.HotSearchLog;
import com.obnorel.client_android.search.bean.KeyBoardEvent;
import com.obnorel.client_android.search.bean.SearchEvent;
import com.obnorel.client_android.search.bean.UpdateSearchCarBean;
import com.obnorel.client_android.search.listener.OnCallBackListener;
import com.obnorel.client_android.search.view.MySearchView;
import com.obnorel.client_android.search.view.SearchAsyncTask;
import com.obnorel.client_android.search.view.SearchCategoryPopWindow;
import com.obnorel.client_android.search.view.SearchFilterPopWindow;
import com.obnorel.client_android.search.view.SearchOtherSortPopWindow;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.KeyBoardUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StatusBarUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class SearchActivity extends MVPBaseActivity<SearchAllInter, SearchAllPresenter> implements SearchAllInter,
        View.OnClickListener, OnCallBackListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Header inflated by initHeaderView in shop mode only; getShopListSuccess adds it above the
     * list when a keyword search returns no stores.
     */
    private View                  header_view;
    private RadioButton           radio_button1;
    private RadioButton           radio_button2;
    private RadioButton           radio_button3;
    private RadioButton           radio_button4;
    private RadioGroup            radio_group;
    /**
     * Builds and shows the hot-word and association popup; showSearchPop replaces it with a new
     * instance when the popup is hidden, because an AsyncTask can only be executed once.
     */
    private SearchAsyncTask       searchAsyncTask;
    private ImageView             backImg;
    private TextView              feilei_text_search;
    private TextView              suanxuan_text_search;
    private String                defaultWord;
    /**
     * Set by onGetConfigSuccess; while it is null, the suanxuan text and radio_button4 clicks do
     * nothing.
     */
    private SearchConfigBean      searchConfigBean;
    /**
     * Set by onGetOtherConfigSuccess; while it is null, the feilei category popup is not opened.
     */
    private List<OtherConfigBean> configBeanList;
    private List<SearchHotBean>   searchHotList;                               //显示到输入框上的搜索词列表
    private TwinklingRefreshLayout    mRefresh;
    /**
     * Shared shop-mode request: the events set keyword, sort, filtrate and cuisines, and each
     * response writes back page and is_close so the next load-more continues from there.
     */
    private ShopListRequstBean        shopListRequstBean;
    private SearchAssociateRequstBean searchAssociateRequstBean;
    /**
     * Current association results handed to the popup through updatePopupWindow;
     * onSearchAssociateSuccess replaces the reference with the presenter's list.
     */
    private List<SearchAssociateBean> searchAssociateBeanList;
    //初始选中的排序按钮
    private int               position;
    /**
     * True while a load-more is pending; it decides whether an empty response only undoes the page
     * step or shows the no-result layout.
     */
    private boolean           isLoadMore;
    private RecyclerView      recyclerView;
    /**
     * Only one of these two adapters is created, depending on fromFair; the other stays null, so
     * every use is guarded by the mode.
     */
    private RestaurantShopSearchAdapter mFairAdapter;
    private SearchListAdapter           adapter;
    private RestaurantBean              mRestaurantDBData;
    /**
     * Products collected across all fair-mode pages; the whole list is handed to mFairAdapter
     * after each page arrives.
     */
    private ArrayList<ProductBean>      mArrayList;
    /**
     * Fair-mode request, created only when fromFair is true; its page is advanced in
     * onGetSearchListSuccess.
     */
    private BrowseDetailsCommentRequestBean reqBean;
    private RelativeLayout       shop_car;
    private TextView             car_num;
    private TextView             price_value;
    private TextView             tv_distribution_fee;
    private TextView             pay_bt;
    private MySearchView         mySearchView;
    /**
     * True only when is_search is false, so the first check change made by initView posts one
     * SearchEvent; later sort changes are handled by onClick instead.
     */
    private boolean              isFirst;
    /**
     * Latest text of the search box; also stored in preferences under "keyword" and stamped on
     * each association result.
     */
    private String               search_key;
    @BindView(R.id.clear_img)
    ImageView        clear_img;
    @BindView(R.id.error_layout)
    RelativeLayout   error_layout;
    @BindView(R.id.title_layout)
    View             title_layout;
    private ImageView      iv_error_icon;
    private TextView       tv_error_desc;
    private TextView       tv_error_btn_msg;
    private RelativeLayout layout_error_btn;
    private RelativeLayout radio_rel;
    /**
     * Intent extra defaulting to true: true opens the popup on create and makes back reopen it,
     * false starts a refresh as soon as initView finishes.
     */
    private boolean        is_search = true;
    private TextView       tuijian_type_ty;
    private RelativeLayout fair_tuijian_rel;
    private RelativeLayout tuijian;
    /**
     * Tag id from the intent; onGetOtherConfigSuccess checks the matching child and searches with
     * it.
     */
    private String         cTag = "";
    private boolean        isRestaurant;

    int addtype = -1;
    private View line;
    //用于多次筛选第三个item的处理
    boolean        check_type = false;
    /**
     * Defaults to 0 when the intent has no "restaurant_id"; 0 is sent to the search log as an
     * empty string.
     */
    private int            restaurantId;
    boolean        fromFair;
    boolean fromEcommerce;

    protected void initImmersionBar() {
        super.initImmersionBar();
    }


    public void initView() {
        line = (View) findViewById(R.id.line);
        mySearchView = findViewById(R.id.search_view);
        feilei_text_search = findViewById(R.id.feilei_text_search);
        suanxuan_text_search = findViewById(R.id.suanxuan_text_search);
        backImg = findViewById(R.id.img);
        radio_rel = findViewById(R.id.radio_rel);
        fair_tuijian_rel = findViewById(R.id.fair_tuijian_rel);
        tuijian_type_ty = findViewById(R.id.tuijian_type);
        shop_car = findViewById(R.id.shop_car);
        car_num = findViewById(R.id.car_num);
        price_value = findViewById(R.id.price_value);
        tv_distribution_fee = findViewById(R.id.tv_distribution_fee);
        pay_bt = findViewById(R.id.pay_bt);
        // The cart bar and pay button appear only in fair mode; the fromEcommerce check runs
        // afterwards and hides the bar again, so it wins over fromFair.
        if (fromFair) {
            mySearchView.setHint(getString(R.string.search_shop_hint));
            shop_car.setVisibility(View.VISIBLE);
            pay_bt.setOnClickListener(this);
        } else {
            shop_car.setVisibility(View.GONE);
        }
        if (fromEcommerce){
            shop_car.setVisibility(View.GONE);
        }
        tuijian = findViewById(R.id.tuijian);

        if (!TextUtils.isEmpty(defaultWord)) {
            mySearchView.setText(defaultWord);
        }
        clear_img.setOnClickListener(this);
        mySearchView.setOnClickListener(this);
        mySearchView.setOnCallBackListener(this);
        feilei_text_search.setOnClickListener(this);
        suanxuan_text_search.setOnClickListener(this);
        backImg.setOnClickListener(this);
        // Created here with the current lists and mode but not executed until showSearchPop runs.
        searchAsyncTask = new SearchAsyncTask(MyApplication.mContext, mySearchView, searchHotList,
                searchAssociateBeanList, fromFair, addtype,String.valueOf(restaurantId));

        iv_error_icon = (ImageView) findViewById(R.id.iv_error_icon);
        tv_error_desc = (TextView) findViewById(R.id.tv_error_desc);
        tv_error_btn_msg = (TextView) findViewById(R.id.tv_error_btn_msg);
        layout_error_btn = findViewById(R.id.layout_error_btn);
        layout_error_btn.setOnClickListener(this);

        mRefresh = findViewById(R.id.swipe_re_fresh_order);
        recyclerView = findViewById(R.id.rv_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Hot-word request; restaurant_id is filled only in fair mode, and country is set just
        // before the request is sent below.
        SearchHotRequestBean searchHotRequestBean = new SearchHotRequestBean();

        // Fair mode hides the sort row and shows products; shop mode builds the header, sort
        // buttons and shop adapter.
        if (fromFair) {
            searchHotRequestBean.restaurant_id = restaurantId+"";
            radio_rel.setVisibility(View.GONE);
            recyclerView.setAdapter(mFairAdapter);
        } else {
            initHeaderView();
            radio_group = findViewById(R.id.radio_group);
            radio_button1 = findViewById(R.id.radio_button1);
            radio_button2 = findViewById(R.id.radio_button2);
            radio_button3 = findViewById(R.id.radio_button3);
            if (MyApplication.is_china) {
                radio_button3.setText(getString(R.string.sort_best));
            } else {
                radio_button3.setText(getString(R.string.sort_new));
            }
            radio_button4 = findViewById(R.id.radio_button4);
            radio_button1.setOnClickListener(this);
            radio_button2.setOnClickListener(this);
            radio_button3.setOnClickListener(this);
            radio_button4.setOnClickListener(this);
            // The listener is registered before the switch below on purpose, so the setChecked
            // call for the intent's position reaches onCheckedChanged; any position other than 0,
            // 1 or 2 leaves every button unchecked.
            radio_group.setOnCheckedChangeListener(this);
            recyclerView.setAdapter(adapter);
            switch (position) {
                case 0:
                    radio_button1.setChecked(true);
                    break;
                case 1:
                    radio_button2.setChecked(true);
                    break;
                case 2:
                    radio_button3.setChecked(true);
                    break;
                default:
                    break;
            }
        }
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(SearchActivity.this, mRefresh);
        mRefresh.setEnableLoadmore(true);
        mRefresh.setEnableOverScroll(false);
        // Pull-to-refresh clears the current list and restarts at page 1; load-more resends the
        // same bean, whose page the last success callback already updated.
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isLoadMore = false;
                if (fromFair) {
                    mArrayList.clear();
                    mFairAdapter.cleanData();
                    reqBean.page = 1;
                    mPresenter.getBrowseDetailsComment(reqBean);
                } else {
                    adapter.cleanData();
                    shopListRequstBean.page = 1;
                    // Cleared so the first page is not requested with the is_close value from the
                    // previous response.
                    shopListRequstBean.is_close = "";
                    mPresenter.getShopList(shopListRequstBean);
                }
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isLoadMore = true;
                if (fromFair) {
                    mPresenter.getBrowseDetailsComment(reqBean);
                } else {
                    mPresenter.getShopList(shopListRequstBean);
                }
            }
        });
        mySearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            // Every edit saves the text and, when it is not empty, asks for associated words with
            // the trimmed text; emptying the box clears the suggestions locally without a request.
            @Override
            public void afterTextChanged(Editable editable) {
                search_key = editable.toString();
                SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", search_key);
                if (editable.length() > 0) {
                    clear_img.setVisibility(View.VISIBLE);
                    searchAssociateRequstBean.keyword = editable.toString().trim();
                    if (fromFair) {
                        searchAssociateRequstBean.restaurant_id = String.valueOf(restaurantId);
                        mPresenter.getSearchAssociateV2(searchAssociateRequstBean);
                    } else {
                        mPresenter.getSearchAssociate(searchAssociateRequstBean);
                    }
                } else {
                    clear_img.setVisibility(View.GONE);
                    searchAssociateBeanList.clear();
                    searchAsyncTask.updatePopupWindow(searchAssociateBeanList, search_key);
                }
            }
        });

        // Submitting from the keyboard calls doSearch with isShow true, so the popup is not
        // dismissed by that call.
        mySearchView.setOnEditorAction(s -> {
            doSearch(s,true);
        });
        // Touching a box that already holds text asks for associations again; returning false
        // leaves the touch unconsumed so the view still handles it.
        mySearchView.setOnTouchListener((v, event) -> {
            if (mySearchView.getText().toString().length() > 0) {
                searchAssociateRequstBean.keyword = mySearchView.getText().toString().trim();
                if (fromFair) {
                    searchAssociateRequstBean.restaurant_id = String.valueOf(restaurantId);
                    mPresenter.getSearchAssociateV2(searchAssociateRequstBean);
                } else {
                    mPresenter.getSearchAssociate(searchAssociateRequstBean);
                }
            }
            return false;
        });
        searchHotRequestBean.country = MyApplication.country;
        // Hot words are requested only for restaurant id 0 or 1516. In this class the two config
        // requests are chained from the hot-word callbacks, so for other ids the category, filter
        // and other-sort clicks stay inert.
        if (restaurantId == 0 || restaurantId == 1516) {
            mPresenter.getSearchHot(searchHotRequestBean);
        }
        // Screens not opened for searching load their list immediately through the refresh
        // listener above.
        if (!is_search) {
            mRefresh.startRefresh();
        }
    }

    /**
     * 历史
     *
     * @param s
     */
    public void doSearch(String s,boolean isShow) {
        // Empty input returns at once: nothing is saved, logged or searched.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (fromFair) {
            SearchFairHistoryDBData dbData = new SearchFairHistoryDBData();
            dbData.historyText = s;
            if (!TextUtils.isEmpty(dbData.historyText)) {
                ContentValues values = new ContentValues();
                values.put("historyText", dbData.historyText);
                // The history row is saved or updated by matching historyText, so repeating a term
                // reuses its row instead of adding a second one.
                dbData.saveOrUpdate("historyText=?", dbData.historyText);
            }
            // Fair mode searches directly: the old results are cleared and page 1 is requested
            // with the new keyword.
            mFairAdapter.cleanData();
            mArrayList.clear();
            isLoadMore = false;
            reqBean.keyword = s;
            reqBean.page = 1;
            mPresenter.getBrowseDetailsComment(reqBean);
        } else {
            SearchHistoryDBData dbData = new SearchHistoryDBData();
            dbData.name = s;
            if (!TextUtils.isEmpty(dbData.name)) {
                ContentValues values = new ContentValues();
                values.put("historyText", dbData.name);
                dbData.saveOrUpdate("historyText=?", dbData.name);
            }

            // Shop mode does not request directly; searchEvent on this activity receives this
            // event, sets the keyword, copies it into the box and starts a refresh. Its sort
            // argument is "", so check_type becomes false.
            EventBus.getDefault().post(new SearchEvent(dbData.name, "", "", "", 3));

        }
        KeyBoardUtil.hideInput(mySearchView);
        // When isShow is false, the suggestion popup is also closed through onCallBackListener.
        if (!isShow)
            onCallBackListener();

        if (restaurantId == 0) {
            doSearch(s, "");
        } else {
            doSearch(s, String.valueOf(restaurantId));
        }
    }

    /**
     * Logs the term to the server's search log; both callbacks are empty, so the response and any
     * failure are ignored and the search does not wait on it.
     */
    private void doSearch(String name, String restaurantId) {
        Map<String, Object> map = new HashMap<>();
        map.put("restaurant_id", restaurantId);
        map.put("name", name);
        RequestBody body = BaseRequest.getRequestBody(map);
        HttpUtil.getInstance().getRetrofit().create(ApiComment.class).search_logs(body)
                .enqueue(new Callback<CommonResponse<ArrayList<SearchHistoryDBData>>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<ArrayList<SearchHistoryDBData>>> call, Response<CommonResponse<ArrayList<SearchHistoryDBData>>> response) {
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<ArrayList<SearchHistoryDBData>>> call, Throwable t) {
                    }
                });
    }

    private void initHeaderView() {
        header_view = LinearLayout.inflate(this, R.layout.header_search_shop_list_none, null);
        header_view.findViewById(R.id.tuijian).setOnClickListener(this);
        header_view.findViewById(R.id.tuijian_image).setOnClickListener(this);
        // Layout params are set by hand because a view inflated with a null parent gets none.
        header_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void initData() {
        isFirst = false;
        shopListRequstBean = new ShopListRequstBean();
        searchAssociateRequstBean = new SearchAssociateRequstBean();
        searchAssociateBeanList = new ArrayList<>();
        searchHotList = new ArrayList<>();
        // is_search must be read before the next check so that isFirst reflects it.
        is_search = getIntent().getBooleanExtra("is_search", true);
        addtype = getIntent().getIntExtra("add_type",-1);
        if (!is_search) {
            isFirst = true;
        }
        isRestaurant = getIntent().getBooleanExtra("is_restaurant", true);
        defaultWord = getIntent().getStringExtra("default_word");
        restaurantId = getIntent().getIntExtra("restaurant_id",0);
        Log.d("lllll", restaurantId + "---------");
        //添加熟悉，区分是e-commerce
        fromFair = getIntent().getBooleanExtra("fromFair", false);
        fromEcommerce = getIntent().getBooleanExtra("fromEcommerce", false);
        // Fair mode prepares reqBean at page 1, the product adapter and the product list; shop
        // mode prepares the shop request with the stored "time" date, page 1 and sort "1".
        if (fromFair) {
            reqBean = new BrowseDetailsCommentRequestBean();
            reqBean.restaurant_id = restaurantId;
            reqBean.page = 1;
            searchAssociateRequstBean.longitude = getIntent().getStringExtra("longitude");
            searchAssociateRequstBean.latitude = getIntent().getStringExtra("latitude");
            mRestaurantDBData = new RestaurantBean();
            mRestaurantDBData.setRestaurantId(restaurantId);
            mFairAdapter = new RestaurantShopSearchAdapter(this, mRestaurantDBData, isRestaurant);
            mArrayList = new ArrayList<>();
        } else {
            cTag = getIntent().getStringExtra("cTag");
            position = getIntent().getIntExtra("position", 0);
            shopListRequstBean.longitude = getIntent().getStringExtra("longitude");
            shopListRequstBean.latitude = getIntent().getStringExtra("latitude");
            searchAssociateRequstBean.longitude = getIntent().getStringExtra("longitude");
            searchAssociateRequstBean.latitude = getIntent().getStringExtra("latitude");
            adapter = new SearchListAdapter(this);
            shopListRequstBean.date = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
            shopListRequstBean.page = 1;
            shopListRequstBean.sort = "1";
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchEvent event) {
        // 3表示第三个点击啦，需要去判断的
        if ("3".equals(event.sort)) {
            check_type = true;
        } else {
            check_type = false;
        }
        shopListRequstBean.keyword = event.keyWord;
        shopListRequstBean.sort = event.sort;
        shopListRequstBean.filtrate = event.filtrate;
        // Setting the text also runs afterTextChanged, so the keyword is saved and associations
        // are requested; startRefresh then runs onRefresh, which requests page 1.
        mySearchView.setText(event.keyWord);
        shopListRequstBean.cuisines = event.cuisines;
        mRefresh.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FairSearchEvent(FairSearchEvent event) {
        reqBean.keyword = event.keyWord;
        mySearchView.setText(event.keyWord);
        mRefresh.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCarInfo(UpdateSearchCarBean carBean) {
        if (!fromFair) {
            return;
        }
        car_num.setText(carBean.getCarnum());
        String total_numl = carBean.getTotal_numl();
        try {
            // A total holding ¥ is shown from that sign onward, for example "sum ¥12.5" becomes
            // "¥12.5"; otherwise the sign is prefixed, so "12.5" becomes "¥ 12.5". Any exception,
            // such as a null total, is swallowed and the old price stays.
            if (total_numl.contains("¥")) {
                String substring = total_numl.substring(total_numl.indexOf("¥"));
                price_value.setText(substring);
            } else {
                price_value.setText("¥ " + total_numl);
            }
        } catch (Exception e) {

        }
        // The delivery fee line is hidden whenever the fee text is empty.
        if (TextUtils.isEmpty(carBean.getDeliveryfee_num())) {
            tv_distribution_fee.setVisibility(View.GONE);
        } else {
            tv_distribution_fee.setVisibility(View.VISIBLE);
            tv_distribution_fee.setText(carBean.getDeliveryfee_num());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void multipleSearchEvent(MultipleSearchEvent event) {
        shopListRequstBean.sort = event.sort;
        shopListRequstBean.cuisines = event.cuisines;
        mRefresh.startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hotSearchLog(HotSearchLog hotSearchLog) {
        SearchHotLogRequstBean hotLogRequstBean = new SearchHotLogRequstBean(hotSearchLog.tag);
        mPresenter.hotSearchLog(hotLogRequstBean);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            // Hands the restaurant id to the GotoSubmitBean subscribers and closes this screen.
            case R.id.pay_bt:
                GotoSubmitBean goto_submit = new GotoSubmitBean();
                goto_submit.setGotosub(restaurantId + "");
                EventBus.getDefault().post(goto_submit);
                finish();
                break;
            case R.id.search_view:
                showSearchPop();
                break;
            case R.id.feilei_text_search:
                if (configBeanList == null) {
                    return;
                }
                SearchCategoryPopWindow categoryPopWindow = new SearchCategoryPopWindow(feilei_text_search, this, configBeanList);
                categoryPopWindow.showPopupWindow(line);

                break;
            case R.id.suanxuan_text_search:
                if (searchConfigBean == null) {
                    return;
                }
                SearchFilterPopWindow popWindow = new SearchFilterPopWindow(suanxuan_text_search, this,
                        (ArrayList) searchConfigBean.getFiltrate(), null);
                popWindow.showPopupWindow(line);
                break;
            // Each sort button posts a SearchEvent with its sort code; the last argument is 1 for
            // an empty box and 3 otherwise.
            case R.id.radio_button1:
                String keyword = mySearchView.getText().toString();
                EventBus.getDefault().post(new SearchEvent(keyword, "1",
                        "", "",
                        TextUtils.isEmpty(keyword) ? 1 : 3));
                break;
            case R.id.radio_button2:
                String keyword2 = mySearchView.getText().toString();
                EventBus.getDefault().post(new SearchEvent(keyword2, "2",
                        "", "",
                        TextUtils.isEmpty(keyword2) ? 1 : 3));
                break;
            case R.id.radio_button3:
                String keyword3 = mySearchView.getText().toString();
                EventBus.getDefault().post(new SearchEvent(keyword3, "3",
                        "", "",
                        TextUtils.isEmpty(keyword3) ? 1 : 3));
                break;
            case R.id.radio_button4:
                if (searchConfigBean == null) {
                    return;
                }
                SearchOtherSortPopWindow otherSortPopWindow
                        = new SearchOtherSortPopWindow(this, (ArrayList) searchConfigBean.getSort());
                otherSortPopWindow.showPopupWindow(line);
                break;
            case R.id.clear_img:
                // Emptying the box runs the empty branch of afterTextChanged, which hides this
                // icon and clears the suggestions.
                mySearchView.setText("");
                search_key = "";
                break;
            case R.id.img:
                finish();
                break;
            case R.id.layout_error_btn:
                mRefresh.startRefresh();
                break;
            // Header entries open MyRecommendActivity with type 1; the no-result entry in
            // getFairNoResult uses type 2.
            case R.id.tuijian:
            case R.id.tuijian_image:
                //去推荐页面
                Intent intent = new Intent(this, MyRecommendActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);

                break;
            default:
                break;
        }

    }

    private void showSearchPop() {
        // The first call executes the task built in initView. Once a popup exists and is hidden, a
        // fresh task is built and executed, because an AsyncTask cannot run twice. While the popup
        // is showing, nothing happens.
        if (searchAsyncTask.getPopupWindow() == null) {
            try {
                searchAsyncTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!searchAsyncTask.getPopupWindow().isShowing() && searchAsyncTask.getPopupWindow() != null) {
            MobclickAgent.onEvent(this, "kTapBrowseDetailSearchBtnEvent");
            searchAsyncTask = new SearchAsyncTask(MyApplication.mContext, mySearchView, searchHotList,
                    searchAssociateBeanList, fromFair, addtype, String.valueOf(restaurantId));
            searchAsyncTask.execute();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Acts only once, for the initial check made in initView; it clears isFirst first so later
        // changes are ignored here.
        if (isFirst) {
            isFirst = false;
            String keyword = "";
            if (mySearchView != null) {
                keyword = mySearchView.getText().toString();
            }
            switch (checkedId) {
                case R.id.radio_button1:
                    EventBus.getDefault().post(new SearchEvent(keyword, "1",
                            "", "",
                            TextUtils.isEmpty(keyword) ? 1 : 3));

                    break;
                case R.id.radio_button2:
                    EventBus.getDefault().post(new SearchEvent(keyword, "2",
                            "", "",
                            TextUtils.isEmpty(keyword) ? 1 : 3));
                    break;
                case R.id.radio_button3:

                    EventBus.getDefault().post(new SearchEvent(keyword, "3",
                            "", "",
                            TextUtils.isEmpty(keyword) ? 1 : 3));
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyBoardEvent(KeyBoardEvent event) {
        KeyBoardUtil.hideInput(mySearchView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableEventBus(); //启用event bus
        setisImmersionBarEnabled(false);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setImmersionStateMode(this);
        // In search mode the suggestion popup opens as soon as the screen is created.
        if (is_search) {
            showSearchPop();
        }
    }

    @Override
    public void onBackPressed() {
        finishOrDismiss();
    }

    /**
     * Outside search mode, back leaves normally. In search mode, back with the popup showing
     * dismisses it, hides the keyboard and leaves; back with the popup hidden reopens it instead
     * of leaving.
     */
    private void finishOrDismiss() {
        if (!is_search) {
            super.onBackPressed();
        } else {
            if (searchAsyncTask == null) {
                showSearchPop();
                return;
            }
            if (!(searchAsyncTask.getPopupWindow() == null)
                    && searchAsyncTask.getPopupWindow().isShowing()) {
                searchAsyncTask.getPopupWindow().dismiss();
                View view = getWindow().peekDecorView();//查看窗口的View是否显示
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//获取软键盘打开状态
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏软键盘
                }
                super.onBackPressed();
            } else {
                showSearchPop();
            }
        }
    }


    /**
     * Dismisses the popup only if it exists and is showing; MySearchView calls it through
     * OnCallBackListener, and doSearch calls it when isShow is false.
     */
    public void onCallBackListener() {
        if (searchAsyncTask != null
                && !(searchAsyncTask.getPopupWindow() == null)
                && searchAsyncTask.getPopupWindow().isShowing()) {
            searchAsyncTask.getPopupWindow().dismiss();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cancels the popup task so its work stops with the screen.
        searchAsyncTask.cancel(true);

    }

    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter();
    }

    @Override
    public void onGetConfigSuccess(SearchConfigBean searchConfigBean) {
        this.searchConfigBean = searchConfigBean;
    }

    @Override
    public void onGetConfigError() {

    }

    /***
     * 获取comms下的tag
     *
     * @param configBeanList
     */
    @Override
    public void onGetOtherConfigSuccess(List<OtherConfigBean> configBeanList) {
        // Flattens every category's children synchronously, because no scheduler is set. Each
        // child whose id equals cTag is marked checked and triggers a MultipleSearchEvent with
        // sort "1", which multipleSearchEvent turns into a refresh.
        this.configBeanList = configBeanList;
        if (!TextUtils.isEmpty(cTag)) {
            Observable.fromIterable(this.configBeanList)
                    .flatMap(new Function<OtherConfigBean, ObservableSource<OtherConfigBean.ChildBean>>() {
                        @Override
                        public ObservableSource<OtherConfigBean.ChildBean> apply(OtherConfigBean otherConfigBean) throws Exception {
                            return Observable.fromIterable(otherConfigBean.getChild());
                        }
                    }).subscribe(new Consumer<OtherConfigBean.ChildBean>() {
                @Override
                public void accept(OtherConfigBean.ChildBean childBean) throws Exception {
                    if (childBean.getId().equals(cTag)) {
                        childBean.setChecked(true);
                        EventBus.getDefault().post(new MultipleSearchEvent("1", childBean.getId()));
                    }
                }
            });
        }
    }

    @Override
    public void onGetOtherConfigError() {

    }

    @Override
    public void getShopListSuccess(ShopListBean shopListBean) {
        error_layout.setVisibility(View.GONE);
        mRefresh.finishLoadmore();
        mRefresh.finishRefreshing();
        // The adapter gets the current check_type and typed text before the new stores are
        // appended.
        adapter.setFromSearchActivity(check_type, search_key);

        // Paging state comes from the response, so the next load-more asks for what the server
        // returned rather than a local counter.
        shopListRequstBean.is_close = shopListBean.getIs_close();
        shopListRequstBean.page = shopListBean.getPage();
        adapter.addData((ArrayList) shopListBean.getStoreList());
        if (!isLoadMore) {
            isLoadMore = false;
            // A keyword search with no stores adds the header, clears the keyword and requests
            // again. For example, "abc" with no match shows the header above the unfiltered list.
            // The second response then has an empty keyword, so neither header-removal branch runs
            // and the header stays.
            if (!TextUtils.isEmpty(shopListRequstBean.keyword)
                    && (shopListBean.getStoreList() == null || shopListBean.getStoreList().size() == 0)) {
                adapter.addHeadView(header_view);
                shopListRequstBean.keyword = "";
                mPresenter.getShopList(shopListRequstBean);
            } else if (TextUtils.isEmpty(mySearchView.getText())) {
                if (adapter.getHeadView()) {
                    adapter.addHeadView(null);
                }

            } else if (!TextUtils.isEmpty(shopListRequstBean.keyword) && (shopListBean.getStoreList() != null || shopListBean.getStoreList().size() > 0)) {
                if (adapter.getHeadView()) {
                    adapter.addHeadView(null);
                }


            }

        }
    }

    @Override
    public void onGetSearchListSuccess(ArrayList<ProductBean> arrayList) {
        // The page is advanced before the result is checked. An empty load-more steps it back, so
        // a request for page 2 that returns nothing leaves page at 2 for the next try.
        reqBean.page++;
        radio_rel.setVisibility(fromFair ? View.GONE : View.VISIBLE);
        error_layout.setVisibility(View.GONE);
        mRefresh.finishLoadmore();
        mRefresh.finishRefreshing();
        // Load-more stays enabled only when a full page of at least 10 products arrived.
        if (arrayList != null && arrayList.size() >= 10) {
            mRefresh.setEnableLoadmore(true);
        } else {
            mRefresh.setEnableLoadmore(false);
        }
        if (ListUtils.isEmpty(arrayList)) {
            if (isLoadMore) {
                reqBean.page--;
            } else {
                getFairNoResult(R.drawable.icon_local_empty_search, R.string.search_global_noResults);
            }
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                ProductBean mChildBean = arrayList.get(i);
                mArrayList.add(mChildBean);
            }
        }
        // The whole accumulated list is passed each time, not only the new page.
        mFairAdapter.updateData(mArrayList);
    }

    @Override
    public void getShopListError() {
        // Shows the generic empty layout first, then replaces its icon and text with the
        // network-failure ones.
        doSetExectption();
        doSetException2();
    }

    public void getFairNoResult(int iconid, int descriptionId) {
        doSetExectption();
        // Only restaurant id 1516 shows the recommend entry, which opens MyRecommendActivity with
        // type 2.
        if (restaurantId == 1516) {
            fair_tuijian_rel.setVisibility(View.VISIBLE);
            if (tuijian_type_ty != null) {
                tuijian_type_ty.setText(R.string.do_tuijian_dish);
            }
            tuijian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SearchActivity.this, MyRecommendActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            });
        } else {
            fair_tuijian_rel.setVisibility(View.GONE);
        }
        iv_error_icon.setImageResource(iconid);
        tv_error_desc.setText(descriptionId);
    }

    public void doSetExectption() {
        radio_rel.setVisibility(View.GONE);
        // Resets the pending load-more, clears whichever adapter the mode uses and stops both
        // refresh animations before showing the error layout.
        isLoadMore = false;
        if (fromFair) {
            mFairAdapter.cleanData();
        } else {
            adapter.cleanData();
        }
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        error_layout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (tv_error_desc.getLayoutParams());
        // Margins in layout params are in pixels, so this is 42 px whatever the screen density.
        layoutParams.topMargin = 42;
        tv_error_desc.setLayoutParams(layoutParams);
        layout_error_btn.setVisibility(View.GONE);
    }

    public void doSetException2() {
        ViewGroup.LayoutParams layoutParams = iv_error_icon.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        iv_error_icon.setLayoutParams(layoutParams);
        iv_error_icon.setImageResource(R.drawable.search_net_failed);
        tv_error_desc.setText(R.string.searche_net_failed_msg);
    }

    /***
     * 获取显示的搜索词汇
     *
     * @param list
     */
    @Override
    public void onSearchHotSuccess(List<SearchHotBean> list) {
        // The list is refilled in place and passed to the popup. Then both search configs are
        // requested, so the category and filter data depend on this callback.
        searchHotList.clear();
        searchHotList.addAll(list);
        searchAsyncTask.updateHotPopupWindow(searchHotList);
        mPresenter.getSearchConfig();
        mPresenter.getOtherSearchConfig();

    }

    @Override
    public void onSearchHotError() {
        // A failure still requests both configs, so the filter popups can work without hot words.
        searchHotList = new ArrayList<>();
        mPresenter.getSearchConfig();
        mPresenter.getOtherSearchConfig();
    }

    /***
     * 获取相似的关键词
     *
     * @param list 联想搜索的关键词列表
     */
    @Override
    public void onSearchAssociateSuccess(List<SearchAssociateBean> list) {
        searchAssociateBeanList = list;
        // Each result is stamped with the current typed text so the popup can relate it to what
        // was typed; an empty or null list skips the loop and is still passed on.
        if (searchAssociateBeanList != null && searchAssociateBeanList.size() > 0) {
            for (int i = 0; i < searchAssociateBeanList.size(); i++) {
                searchAssociateBeanList.get(i).setSearch_key(search_key);
            }
        }
        searchAsyncTask.updatePopupWindow(searchAssociateBeanList, search_key);
    }

    @Override
    public void onSearchAssociateError() {
        // A failed lookup empties the suggestions shown for the current text.
        searchAssociateBeanList.clear();
        searchAsyncTask.updatePopupWindow(searchAssociateBeanList, search_key);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_search;
    }

}
