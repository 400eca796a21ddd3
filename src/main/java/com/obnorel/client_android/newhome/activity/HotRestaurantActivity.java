/*
 * Shows restaurants for one cuisine, picked from a horizontal strip of cuisines passed in the
 * launching intent, and lets the user re-sort, filter, choose categories, search and switch the
 * list layout. Every query goes through doNetRefreshLoad, which builds a new ShopListRequstBean
 * from the previous one and sends it through a dynamic proxy typed as HotInter. The activity's own
 * getShopList forwards to the presenter, and getShopListSuccess fills or extends the restaurant
 * adapter. The page and isclose fields carry paging state from one result to the next load-more
 * request, and every other kind of query resets them.
 */
package com.obnorel.client_android.newhome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.HotCuisine;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.HotInter;
import com.obnorel.client_android.mvp.presenter.HotPresenter;
import com.obnorel.client_android.newhome.LocationUtils;
import com.obnorel.client_android.newhome.adapter.HotAdapter2;
import com.obnorel.client_android.newhome.adapter.MyAdapter;
import com.obnorel.client_android.newhome.inter.DynamicProxyHander;
import com.obnorel.client_android.request.bean.ShopListRequstBean;
import com.obnorel.client_android.request.retorfit.SearchAllDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.restaurant.CategoryDialogFragment;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.search.view.SearchFilterPopWindow;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

/**
 * Implements HotInter both as the presenter's view and as the interface the request proxy is typed
 * as. Implements ClickSureClickListener so the category dialog can call back into click(key,
 * value).
 */
public class HotRestaurantActivity extends MVPBaseActivity<HotInter, HotPresenter> implements HotInter, CategoryDialogFragment.ClickSureClickListener {

    private ImageView image_back;
    private TextView name;
    private ImageView image_search;
    private RecyclerView recycler_hot;
    private RecyclerView homeRestaurantsRv;
    private HotAdapter2 hotAdapter;
    /**
     * Index into personList of the cuisine selected at launch; it is 0 when the intent has no
     * "hot_restaurant" extra.
     */
    private int intExtra;
    private ArrayList<HotCuisine> personList;
    private MyAdapter myAdapter;
    private BDLocation bdLocation;
    /**
     * Created on the first doNetRefreshLoad call and reused for every later request.
     */
    private HotInter proxyInstance;
    /**
     * Starts null, and each doNetRefreshLoad call builds a new one from the previous value. Sort,
     * filter, cuisine, keyword and location therefore persist across calls unless a later call
     * overwrites them.
     */
    private ShopListRequstBean shopListRequstBean;
    private RadioGroup radio_group;
    RadioButton radioButton0;
    RadioButton radioButton1;
    RadioButton radioButton2;
    RadioButton radioButton3;
    RadioButton radioButton4;
    TextView feileiTextSearch;
    TextView suanxuanTextSearch;
    List<ShopListBean.StoreListBean> testlist;
    /**
     * Page sent by the next load-more request. getShopListSuccess sets it from the result, and it
     * goes back to 1 when the list ends or a new query starts.
     */
    int page = 1;
    /**
     * The last result's getIs_close value, sent with the next load-more request; it is cleared
     * whenever a new query starts or the list ends.
     */
    String isclose = "";

    RelativeLayout iv_list_change_rel;
    private ImageView ivListChange;
    LinearLayout layout;
    private RelativeLayout error_layout;
    int currentPosition = 0;
    /**
     * When true, the category dialog unchecks every child before it is shown; every path in this
     * class that assigns it sets it to false.
     */
    private boolean refresh;
    /**
     * Category tree from the first non-empty response. Later responses are not stored, so the
     * checked flags chosen in the dialog stay in these beans between openings.
     */
    ArrayList<OtherConfigBean> configBeanList = null;
    /**
     * Filter options cached after the first successful fetch, so later taps on the filter text
     * open the popup without a request.
     */
    List<SearchConfigBean.FiltrateBean> filtrateBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//KITKAT只能 band 4.4(API 19) 以上的版本
            // With a translucent status bar the content draws underneath it, which is why the root
            // layout is padded by the status bar height below.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        bdLocation = LocationUtils.getBdLocation();
        image_back = (ImageView) this.findViewById(R.id.image_back);
        name = (TextView) this.findViewById(R.id.name);
        image_search = (ImageView) this.findViewById(R.id.image_search);
        recycler_hot = (RecyclerView) this.findViewById(R.id.recycler_hot);
        homeRestaurantsRv = (RecyclerView) this.findViewById(R.id.home_restaurants_rv);

        radio_group = (RadioGroup) this.findViewById(R.id.radio_group);
        radioButton0 = (RadioButton) this.findViewById(R.id.radio_button0);
        radioButton1 = (RadioButton) this.findViewById(R.id.radio_button1);
        radioButton2 = (RadioButton) this.findViewById(R.id.radio_button2);
        radioButton3 = (RadioButton) this.findViewById(R.id.radio_button3);
        radioButton4 = (RadioButton) this.findViewById(R.id.radio_button4);
        feileiTextSearch = (TextView) this.findViewById(R.id.feilei_text_search);
        suanxuanTextSearch = (TextView) this.findViewById(R.id.suanxuan_text_search);

        iv_list_change_rel = (RelativeLayout) this.findViewById(R.id.iv_list_change_rel);
        ivListChange = this.findViewById(R.id.iv_list_change);

        layout = this.findViewById(R.id.layout);
        layout.setPadding(0, getStatusBarHeight(this), 0, 0);

        Intent intent = getIntent();
        // The intent must carry a non-null cuisine list in which this index is valid, because
        // personList.get(intExtra) below would otherwise throw.
        intExtra = intent.getIntExtra("hot_restaurant", 0);
        personList = intent.getParcelableArrayListExtra("hot_restaurant_data");

        name.setText(LanguageUtil.getZhEn(personList.get(intExtra).getName_zh_cn(), personList.get(intExtra).getName_en()));
        //餐厅列表
        homeRestaurantsRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; getShopListSuccess later replaces or appends the store list. A tap
        // on an item hands that store to restaurantSelect.
        myAdapter = new MyAdapter(null, 6);
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            myAdapter.restaurantSelect(this, (ShopListBean.StoreListBean) adapter.getItem(position), false);
        });

        homeRestaurantsRv.setAdapter(myAdapter);
        myAdapter.setEnableLoadMore(true);
        // Load more reuses the current request with only the page and is_close changed. page holds
        // the value taken from the previous successful result.
        myAdapter.setOnLoadMoreListener(() -> {
            doNetRefreshLoad(0, page);
        }, homeRestaurantsRv);

        hotAdapter = new HotAdapter2(personList);
        // Choosing a cuisine shows the loading dialog, marks that cuisine as checked, reloads the
        // list for its cuisine id as a new page-1 query and retitles the screen.
        // getShopListSuccess closes the loading dialog.
        hotAdapter.setOnItemClickInterface(position -> {
            LoadingDialog.showLoading(this);
            hotAdapter.setCheckedPosition(position);
            refresh = false;
            isclose = "";
            doNetRefreshLoad(4, personList.get(position).getCuisine_id());
            name.setText(LanguageUtil.getZhEn(personList.get(position).getName_zh_cn(), personList.get(position).getName_en()));
        });
        recycler_hot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_hot.setAdapter(hotAdapter);
        // The first load uses the cuisine at intExtra. Type 4 sets the sort to "8", and
        // radioButton0, whose listener also sends "8", is shown bold below to match.
        doNetRefreshLoad(4, personList.get(intExtra).getCuisine_id());
        hotAdapter.setCheckedPosition(intExtra);
        moveToPosition(intExtra);
        iv_list_change_rel.setOnClickListener(view -> {
            layouttypeClick();
        });
        // The icon reflects the global layout type at startup: icon_home_change for 1,
        // icon_home_change_all for 2, and the layout default for any other value.
        if (MyApplication.layout_type == 1) {
            ivListChange.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_change));
        } else if (MyApplication.layout_type == 2) {
            ivListChange.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_change_all));
        }

        radioButton0.getPaint().setFakeBoldText(true);
        // Each sort button is bold at 18 when checked and plain at 13 when unchecked. The
        // RadioGroup unchecks the previous button, which resets its style. Checking a button
        // reloads page 1 with that button's sort value.
        radioButton0.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                compoundButton.getPaint().setFakeBoldText(true);
                compoundButton.setTextSize(18);
                isclose = "";
                doNetRefreshLoad(1, "8");
            } else {
                compoundButton.getPaint().setFakeBoldText(false);
                compoundButton.setTextSize(13);
            }
        });
        radioButton1.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                compoundButton.getPaint().setFakeBoldText(true);
                compoundButton.setTextSize(18);
                doNetRefreshLoad(1, "1");
            } else {
                compoundButton.getPaint().setFakeBoldText(false);
                compoundButton.setTextSize(13);
            }
        });
        radioButton2.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                compoundButton.getPaint().setFakeBoldText(true);
                compoundButton.setTextSize(18);
                isclose = "";
                doNetRefreshLoad(1, "2");
            } else {
                compoundButton.getPaint().setFakeBoldText(false);
                compoundButton.setTextSize(13);
            }
        });
        radioButton3.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                compoundButton.getPaint().setFakeBoldText(true);
                compoundButton.setTextSize(18);
                isclose = "";
                doNetRefreshLoad(1, "3");
            } else {
                compoundButton.getPaint().setFakeBoldText(false);
                compoundButton.setTextSize(13);
            }
        });
        //分类
        feileiTextSearch.setOnClickListener(view -> {
            // Opens the category dialog; the category the user confirms comes back through
            // click(key, value).
            doClickCuisines();
        });
        //筛选
        suanxuanTextSearch.setOnClickListener(view -> {
            // Opens the filter popup; a chosen filter reloads the list with type 2.
            clickShaiXuan();
        });
        //搜索
        image_search.setOnClickListener(view -> {
            searchClick();
        });
        //图标点击
        image_back.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Example: if children at positions 2 to 5 are on screen and the target is 4, the child at
     * index 4 - 2 = 2 is used, and the list scrolls by its left offset so that the item lines up
     * with the left edge.
     */
    public void moveToPosition(int MovePosition) {
        int firstItem = recycler_hot.getChildLayoutPosition(recycler_hot.getChildAt(0));
        int lastItem = recycler_hot.getChildLayoutPosition(recycler_hot.getChildAt(recycler_hot.getChildCount() - 1));
        // If the target is already laid out, its child is found by offset from the first one and
        // scrolled by its left edge. Otherwise the RecyclerView scrolls to the position.
        if (MovePosition >= firstItem && MovePosition <= lastItem) {
            //第一个参数为RecyclerView的左侧到要移动的item左侧的距离
            int left = recycler_hot.getChildAt(MovePosition - firstItem).getLeft();
            recycler_hot.smoothScrollBy(left, 0);
        } else {
            recycler_hot.smoothScrollToPosition(MovePosition);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns its size in pixels,
     * or 0 when the resource id is not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Toggles the global layout type between 1 and 2 and swaps the icon. Any other value is left
     * as it is. In every case the adapter is told to rebind and the value is saved to preferences.
     */
    public void layouttypeClick() {
        if (MyApplication.layout_type == 1) {
            ivListChange.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_change_all));
            MyApplication.layout_type = 2;
        } else if (MyApplication.layout_type == 2) {
            ivListChange.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_change));
            MyApplication.layout_type = 1;
        }
        try {
            // The adapter is re-read from the RecyclerView and notified so that existing items
            // rebind under the new layout type; any exception here is ignored.
            myAdapter = (MyAdapter) this.homeRestaurantsRv.getAdapter();
            myAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        SharePreferenceUtil.saveHomeChangeType(MyApplication.layout_type);
    }

//点击所有分类

    private void doClickCuisines() {

        int[] location = new int[2];
        feileiTextSearch.getLocationOnScreen(location);
        // The category configuration is requested on every tap. A dialog is shown only when
        // error_code is 10000 and the data list is non-empty; on a failure nothing happens.
        HttpUtil.getInstance().getRetrofit().create(SearchAllDaoInter.class).getOtherSearchConfig().enqueue(new Callback<CommonListResponse<OtherConfigBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<OtherConfigBean>> call, Response<CommonListResponse<OtherConfigBean>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().error_code == 10000) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // The first non-empty list is kept. Reusing the same beans lets the
                            // dialog show the checked state from earlier openings.
                            if (configBeanList == null) {
                                configBeanList = response.body().getData();
                            }
                            CategoryDialogFragment categoryDialogFragment = new CategoryDialogFragment();

                            if (refresh) {
                                for (OtherConfigBean configBean : configBeanList) {
                                    for (OtherConfigBean.ChildBean childBean : configBean.getChild()) {
                                        childBean.setChecked(false);
                                    }
                                }
                            }

                            categoryDialogFragment.setConfigBeanList(configBeanList);
                            categoryDialogFragment.show(getSupportFragmentManager(), "1");
                            // The activity becomes the listener, so a confirmed category arrives
                            // in click(key, value).
                            categoryDialogFragment.setSureClickListener(HotRestaurantActivity.this);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<OtherConfigBean>> call, Throwable t) {

            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_hot_restaurant;
    }

    @Override
    public void initView() {

    }

    /**
     * Types: 0 is load more (page from the argument plus isclose); 1 sets the sort; 2 sets the
     * filter; 3 sets the keyword; 4 sets the cuisine, the current location and sort "8"; 5 sets
     * the keyword plus the location. Types 1 to 5 restart at page 1 with isclose cleared. Any
     * other type resends the current request unchanged. Exceptions, including a bad cast of the
     * argument, are printed and no request is sent.
     */
    public void doNetRefreshLoad(int type, Object object) {
        try {
            if (proxyInstance == null) {
                // The proxy implements the interfaces that the runtime class declares directly,
                // and all its calls go to DynamicProxyHander wrapping this activity.
                proxyInstance = (HotInter) Proxy.newProxyInstance(HotRestaurantActivity.this.getClass().getClassLoader(), HotRestaurantActivity.this.getClass().getInterfaces(), new DynamicProxyHander(this));
            }
            switch (type) {
                case 0:
                    // Only load more leaves the refresh flag set to false here; the other types
                    // keep the cuisine, sort and filter from the previous request.
                    this.shopListRequstBean = new ShopListRequstBean.Builder(this.shopListRequstBean).setIs_close(isclose).setPage((int) object).build();
                    refresh = false;
                    break;
                case 1:
                    page = 1;
                    isclose = "";
                    this.shopListRequstBean = new ShopListRequstBean.Builder(this.shopListRequstBean).setSort((String) object).setPage(page).build();
                    break;
                case 2:
                    page = 1;
                    isclose = "";
                    this.shopListRequstBean = new ShopListRequstBean.Builder(this.shopListRequstBean).setFiltrate((String) object).setPage(page).build();
                    break;
                case 3:
                    page = 1;
                    isclose = "";
                    this.shopListRequstBean = new ShopListRequstBean.Builder(this.shopListRequstBean).setKeyword((String) object).setPage(page).build();
                    break;

                case 4:
                    page = 1;
                    isclose = "";
                    // Reads the location captured in onCreate, so a cuisine reload uses the
                    // position from when the screen opened.
                    this.shopListRequstBean = new ShopListRequstBean.Builder(this.shopListRequstBean).setCuisines((String) object).setPage(page).setIs_close(isclose).setLatitude(String.valueOf(bdLocation.getLatitude())).setLongitude(String.valueOf(bdLocation.getLongitude())).setSort("8").build();
                    break;
                case 5:
                    page = 1;
                    isclose = "";
                    this.shopListRequstBean = new ShopListRequstBean.Builder(this.shopListRequstBean).setKeyword((String) object).setPage(page).setIs_close(isclose).setLatitude(String.valueOf(bdLocation.getLatitude())).setLongitude(String.valueOf(bdLocation.getLongitude())).build();
                    break;
            }
            proxyInstance.getShopList(this.shopListRequstBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected HotPresenter createPresenter() {
        return new HotPresenter();
    }


    @Override
    public void onGetHotCuisineDataSuccess(ArrayList<HotCuisine> result) {

    }

    @Override
    public void onGetHotCuisineDataError() {

    }

    @Override
    public void onGetHotCuisineDataFailed(String error) {

    }

    @Override
    public void getShopList(ShopListRequstBean shopListRequstBean) {
        mPresenter.getShopList(shopListRequstBean);
    }

    @Override
    public void getShopListSuccess(ShopListBean result) {
        try {
            // Stores the server time from the result in application-wide fields, both raw and
            // converted to a date string.
            MyApplication.getInstance().current_datatime = result.getTime();
            MyApplication.getInstance().dateTime = TimeUtil.timeStamp2Date(result.getTime(), null);
            myAdapter = (MyAdapter) this.homeRestaurantsRv.getAdapter();


            testlist = result.getStoreList();
            // Page 1 means a new query, so the list is replaced; otherwise the results are
            // appended as a load-more page.
            if (page == 1) {
                myAdapter.setNewData(result.getStoreList());
            } else {
                myAdapter.addData(result.getStoreList());
            }
            // Example: a request sent with page 1 returns getPage() 2 and some stores, so 1 >= 2
            // is false and page becomes 2, ready for the next load more. If that request returns
            // getPage() 2, then 2 >= 2 is true, so the adapter is told the list has ended and
            // paging resets.
            if (result.getStoreList() == null || result.getStoreList().size() == 0 || page >= result.getPage()) {
                page = 1;
                isclose = "";
                myAdapter.loadMoreEnd();
            } else {
                page = result.getPage();
                isclose = result.getIs_close();
                myAdapter.loadMoreComplete();
            }

            LoadingDialog.stopLoading();
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialog.stopLoading();
            if (myAdapter != null) {
                myAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void getShopListFailed(String error) {

    }

    @Override
    public void getShopListError() {

    }

    @Override
    public void click(String value) {

    }

    @Override
    public void click(String key, String value) {

        // The value the category dialog confirms is sent as a page-1 keyword query with the
        // current location (type 5).
        refresh = false;
        isclose = "";
        doNetRefreshLoad(5, value);
    }

    /**
     * Uses the cached filter options when present. Otherwise it fetches them and shows the popup
     * only if the response has error_code 10000 and a non-empty filter list.
     */
    public void clickShaiXuan() {
        if (filtrateBeans != null && !filtrateBeans.isEmpty()) {
            SearchFilterPopWindow searchFilterPopWindow = new SearchFilterPopWindow(suanxuanTextSearch, this, (ArrayList<SearchConfigBean.FiltrateBean>) filtrateBeans, (data) -> {
                doNetRefreshLoad(2, data);
            });
            searchFilterPopWindow.showPopupWindow(suanxuanTextSearch);
        } else {
            // The request runs on the IO scheduler and its result is handled on the main thread,
            // because the popup is built and shown there. Errors are only printed.
            HttpUtil.getInstance().getRetrofit().create(SearchAllDaoInter.class).getSearchConfig()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CommonResponse<SearchConfigBean>>() {
                        @Override
                        public void accept(CommonResponse<SearchConfigBean> response) throws Exception {

                            if (response != null) {
                                if (response.error_code == 10000) {
                                    if (response.getData() != null && response.getData().getFiltrate() != null && response.getData().getFiltrate().size() > 0) {
                                        filtrateBeans = response.getData().getFiltrate();
                                        SearchFilterPopWindow searchFilterPopWindow = new SearchFilterPopWindow(suanxuanTextSearch, HotRestaurantActivity.this, (ArrayList<SearchConfigBean.FiltrateBean>) filtrateBeans, (data) -> {
                                            doNetRefreshLoad(2, data);
                                        });
                                        searchFilterPopWindow.showPopupWindow(suanxuanTextSearch);
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

//搜索

    public void searchClick() {
        // Opens the search screen and reads the location again at tap time, so the position passed
        // can differ from the one the current list uses.
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("add_type", 3);
        intent.putExtra("is_search", true);
        intent.putExtra("longitude", String.valueOf(LocationUtils.getBdLocation().getLongitude()));
        intent.putExtra("latitude", String.valueOf(LocationUtils.getBdLocation().getLatitude()));
        this.startActivity(intent);
    }
}
