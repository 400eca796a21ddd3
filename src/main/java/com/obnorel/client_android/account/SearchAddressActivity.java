/*
 * Lets the user pick an address, either from nearby places or from typed-in suggestions, and
 * reports the choice over EventBus before closing. initData reads the city and search text from
 * the starting Intent and starts an AMap POI search around the coordinates stored in
 * SharePreferenceUtil. Results fill poiItemList, which SearchAddressAdapter shows, and put a
 * marker on the first one. Typing requests input tips limited to mCity, and showFuzzyAddress
 * switches the list over to AccountAddressSerchAdapter with those tips. Picking an item or tapping
 * the marker posts an AccountNewUserAddressRequestBean and an AddressEvent for the same place and
 * then finishes; tapping the map opens MapActivity instead.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.graphics.BitmapFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.adapter.AccountAddressSerchAdapter;
import com.obnorel.client_android.adapter.SearchAddressAdapter;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.request.bean.AccountNewUserAddressRequestBean;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.LocactionUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/**
 * Registers itself as the listener for input tips, marker clicks, info windows and POI searches,
 * so those AMap results arrive in the callbacks below.
 */
public class SearchAddressActivity extends BaseActivity implements Inputtips.InputtipsListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter,
        PoiSearch.OnPoiSearchListener {


    @BindView(R.id.close_img)
    ImageView mCloseImg;
    @BindView(R.id.fuzzy_address_edit_view)
    CEditText mFuzzyAddressEditView;
    @BindView(R.id.fuzzy_address_recycler_view)
    RecyclerView mFuzzyAddressRecyclerView;
    @BindView(R.id.my_address)
    LinearLayout mMyAddress;
    @BindView(R.id.view)
    View view;
    private String mCity = "";
    private String mSearch;
    private Marker mPoiMarker;
    private AMap mAMap;
    /**
     * Latest input tips, kept so a tap position from AccountAddressSerchAdapter can be mapped back
     * to its Tip.
     */
    private ArrayList<Tip> tips = new ArrayList<>();
    /**
     * The two city centres below are used only as camera targets at zoom 10 when the stored
     * latitude string is "0.0".
     */
    private LatLng centerSHpoint = new LatLng(31.238068, 121.501654); // 上海市经纬度
    private LatLng centerBJpoint = new LatLng(39.904989, 116.405285); // 北京市经纬度
    /**
     * Built on poiItemList itself, so appending to that list and calling notifyDataSetChanged
     * refreshes the nearby list.
     */
    SearchAddressAdapter adapter;
    /**
     * Replaced with a new instance each time showFuzzyAddress runs.
     */
    AccountAddressSerchAdapter addressSerchAdapter;
    /**
     * Collects POI search results; onPoiSearched only appends to it and nothing clears it.
     */
    List<PoiItem> poiItemList = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

    }

    @Override
    public int getLayoutContentId() {

        return R.layout.activity_search_address;
    }

    /**
     * adapter is created here and set on the RecyclerView in initView, so this must run before
     * initView.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        mCity = intent.getStringExtra("city");
        mSearch = intent.getStringExtra("search");
        adapter = new SearchAddressAdapter(poiItemList);
        try {
            // The stored coordinates are strings; if either cannot be parsed, the nearby search is
            // skipped and the list stays empty. The search receives mCity before the normalising
            // below, so it sees the raw Intent value.
            search(mCity, Double.parseDouble(SharePreferenceUtil.getLat()), Double.parseDouble(SharePreferenceUtil.getLong()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Maps English or Chinese spellings to the Chinese name, for example "Shanghai" contains
        // "Shang" and becomes 上海; tip queries and MapActivity then get that name.
        if (mCity.contains("北京") || mCity.contains("Bei")) {
            mCity = "北京";
        }
        if (mCity.contains("上海") || mCity.contains("Shang")) {
            mCity = "上海";
        }
    }


    @Override
    public void initView() {
        mImmersionBar.statusBarView(view).init();
        mFuzzyAddressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFuzzyAddressRecyclerView.setAdapter(adapter);
        // Handles taps while the nearby list is shown, so position indexes poiItemList, the list
        // this adapter was built on.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AccountNewUserAddressRequestBean requestBean = new AccountNewUserAddressRequestBean();
                requestBean.latitude = "" + poiItemList.get(position).getLatLonPoint().getLatitude();
                requestBean.longitude = "" + poiItemList.get(position).getLatLonPoint().getLongitude();
                requestBean.name = poiItemList.get(position).getTitle();
                // Two events carry the same place: the request bean holds latitude and longitude
                // in separate fields, while AddressEvent takes longitude first, so a place at
                // 31.2, 121.5 gives AddressEvent("121.5", "31.2", title).
                EventBus.getDefault().post(requestBean);
                EventBus.getDefault().post(new AddressEvent("" + poiItemList.get(position).getLatLonPoint().getLongitude(),
                        "" + poiItemList.get(position).getLatLonPoint().getLatitude(), poiItemList.get(position).getTitle()));
                finish();
            }
        });
        // The watcher is attached before any preset text is applied, so setting mSearch below
        // starts a tip query straight away.
        mFuzzyAddressEditView.addTextChangedListener(watcher);
        if (!TextUtils.isEmpty(mSearch)) {
            mFuzzyAddressEditView.setText(mSearch);
        }
        // The map comes from the layout's SupportMapFragment only while mAMap is still null; later
        // calls reuse it.
        if (mAMap == null) {
            // mapFragment provide map instance
            mAMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            mAMap.setOnMarkerClickListener(this);
            mAMap.setInfoWindowAdapter(this);
            mAMap.getUiSettings().setRotateGesturesEnabled(false);
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            mAMap.setMapLanguage(LanguageUtil.getZhEn("zh_cn", "en"));
            // A tap on the map opens MapActivity with the current city and closes this screen.
            mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    Intent intent = new Intent(SearchAddressActivity.this, MapActivity.class);
                    intent.putExtra("city", mCity);
                    startActivity(intent);
                    finish();
                }
            });
        }
        // When the stored latitude string is "0.0", the camera is centred on Beijing or Shanghai
        // by city name; any other city leaves the camera unchanged.
        if (SharePreferenceUtil.getLat().equals("0.0")) {
            if (mCity.contains("北京") || mCity.contains("Bei")) {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerBJpoint, 10));
            }
            if (mCity.contains("上海") || mCity.contains("Shang")) {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerSHpoint, 10));
            }
        }
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only non-blank text starts a query, but the query gets the untrimmed text. Each
            // change starts a new asynchronous request, and clearing the field leaves the last
            // tips on screen.
            if (!TextUtils.isEmpty(mFuzzyAddressEditView.getText().toString().trim())) {
                //2.构造 InputtipsQuery对象，keyword表示 输入提示关键字，第二个参数表示查询城市
                InputtipsQuery inputquery = new InputtipsQuery(mFuzzyAddressEditView.getText().toString(), mCity);
                //3.设置query的城市限制
                inputquery.setCityLimit(true);
                //4.调用 Inputtips query 对象实现查询功能
                Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputquery);
                inputTips.setInputtipsListener(SearchAddressActivity.this);
                // 5.调用Inputtips 异步查询接口。
                inputTips.requestInputtipsAsyn();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Any result code other than 1000, or a null list, is dropped and the list shown stays as
        // it is.
        if (i != 1000 || list == null) {
            return;
        }
        showFuzzyAddress(list);
    }

    /**
     * An empty result leaves the map alone but still empties the list. Otherwise the map is
     * cleared and one marker is added for the first tip; it is moved and zoomed to 17 only if that
     * tip has a point, while its title and snippet are set either way.
     */
    public void showFuzzyAddress(List<Tip> res) {
        if (res.size() > 0) {
            mAMap.clear();
            mPoiMarker = mAMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.icon_openmap_mark))));
            LatLonPoint point = res.get(0).getPoint();
            if (null != point) {
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                mPoiMarker.setPosition(latLng);
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            }
            mPoiMarker.setTitle(res.get(0).getName());
            mPoiMarker.setSnippet(res.get(0).getAddress());
        }
        tips.clear();
        tips.addAll(res);
        // A new adapter is set for every result and replaces SearchAddressAdapter, so later taps
        // reach the tip handler below and no longer index poiItemList.
        addressSerchAdapter = new AccountAddressSerchAdapter(this);
        // The list adapter shows PoiItems, so each tip is shown as one.
        ArrayList<PoiItem> tipItems = new ArrayList<>();
        for (Tip tip : tips) {
            // A tip without a point is still listed; tapping it shows the address_error toast
            // instead of posting events.
            tipItems.add(new PoiItem("", tip.getPoint(), tip.getName(), tip.getAddress()));
        }
        addressSerchAdapter.updateData(tipItems);
        mFuzzyAddressRecyclerView.setAdapter(addressSerchAdapter);
        addressSerchAdapter.mSetOnItemClickListener(new AccountAddressSerchAdapter.setOnClick() {
            @Override
            public void getPosition(int position) {
                if (ListUtils.isEmpty(tips)) {
                    return;
                }
                // Position is checked against tips because that list is cleared and refilled on
                // each new result.
                if (position < tips.size()) {
                    Tip tip = tips.get(position);
                    LatLonPoint point = tip.getPoint();
                    if (null != point) {
                        AccountNewUserAddressRequestBean requestBean = new AccountNewUserAddressRequestBean();
                        requestBean.latitude = "" + point.getLatitude();
                        requestBean.longitude = "" + point.getLongitude();
                        requestBean.name = tip.getName();
                        EventBus.getDefault().post(requestBean);
                        EventBus.getDefault().post(new AddressEvent("" + point.getLongitude(), "" + point.getLatitude(), tip.getName()));
                        finish();
                    } else {
                        ToastUtils.showShort(getString(R.string.address_error));
                    }

                }

            }
        });
    }

    @OnClick({R.id.close_img, R.id.my_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                finish();
                break;
            case R.id.my_address:
                positionCurrentPosition();
                break;
        }
    }

    //定位当前位置
    private void positionCurrentPosition() {
        // Asks for a high-accuracy fix. On success the AOI name is written into the edit field,
        // which runs a tip query for it through the watcher; errors are only logged.
        new LocactionUtil(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        mFuzzyAddressEditView.setText(amapLocation.getAoiName());  //地址
                    } else {
                        //显示错误信息，ErrCode是错误码，errInfo是错误信息
                        Log.i("aaa", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Sends the marker's position and title, which come from the first tip or the first POI,
        // in the same two events a list pick uses, then closes.
        AccountNewUserAddressRequestBean requestBean = new AccountNewUserAddressRequestBean();
        requestBean.latitude = "" + marker.getPosition().latitude;
        requestBean.longitude = "" + marker.getPosition().longitude;
        requestBean.name = marker.getTitle();
        EventBus.getDefault().post(requestBean);
        EventBus.getDefault().post(new AddressEvent("" + marker.getPosition().longitude, "" + marker.getPosition().latitude, marker.getTitle()));
        finish();
        return false;
    }


    /**
     * cityCode receives the city name from initData. The query has an empty keyword and a fixed
     * type, asks for up to 200 items per page, and is bounded to a radius of 1000 around the given
     * point.
     */
    private void search(String cityCode, double latitude, double longitude) {
        /*
         * 第一个参数表示关键字，第二个参数表示POI类型，第三个参数表示城市
         */
        PoiSearch.Query query = new PoiSearch.Query("",
                "120000", cityCode);
        query.setPageSize(200);// 设置每页最多返回多少条poiitem
        // AMapException from building the search is only printed, so a failure leaves the nearby
        // list empty.
        try {
            PoiSearch poiSearch = new PoiSearch(this, query); // 初始化poiSearch对象
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
            poiSearch.setOnPoiSearchListener(this);// 设置poi监听者
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // Only code 1000 with a non-null, non-empty result is used. Items are appended, so a
        // repeated search adds to earlier results, and the marker goes to the first item of
        // poiItemList, not the first item of this batch.
        if (i == 1000) {
            if (result != null && result.getQuery() != null) {
                List<PoiItem> itemList = result.getPois(); // 取得poiitem数据
                if (itemList != null && itemList.size() > 0) {
                    poiItemList.addAll(itemList);
                    adapter.notifyDataSetChanged();
                    if (poiItemList.size() > 0) {
                        mAMap.clear();
                        mPoiMarker = mAMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.drawable.icon_openmap_mark))));
                        LatLonPoint point = poiItemList.get(0).getLatLonPoint();
                        if (null != point) {
                            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                            mPoiMarker.setPosition(latLng);
                            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                        }
                        mPoiMarker.setTitle(poiItemList.get(0).getTitle());
                        mPoiMarker.setSnippet(poiItemList.get(0).getSnippet());
                    }
                }
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
