/*
 * Lets the user pick an address on a map for a city taken from a passed city list, then reports
 * the pick through EventBus and closes. A city whose is_china value is 1 uses the AMap view: a pin
 * stays at the screen centre, each finished camera move triggers an AMap reverse geocode, and
 * typed text brings up input tips and POI searches. Any other value uses the Google MapView:
 * Places autocomplete picks a place, the platform Geocoder names the centre when the camera goes
 * idle, and a web geocode request supplies the locality before reporting. latitude, longitude and
 * centerDSpoint hold the current choice, each pick is also written through SharePreferenceUtil,
 * and initMap redraws from these fields, so is_china and centerDSpoint must be set before it runs.
 */
package com.obnorel.client_android.address;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.adapter.AccountAddressSerchAdapter;
import com.obnorel.client_android.adapter.NewInputtipsSearchAdapter;
import com.obnorel.client_android.adapter.SearchAddressAdapter;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.geocode.AddressComponent;
import com.obnorel.client_android.bean.geocode.GeocodeBean;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.request.bean.AccountNewUserAddressRequestBean;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.utils.GoogleMapUrlUtil;
import com.obnorel.client_android.utils.HttpUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.LocactionUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/**
 * 地址搜索定位页面
 */
public class NewSearchAddressActivity extends MVPBaseActivity implements OnMapReadyCallback, AMap.OnMarkerClickListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {

    private static final String TAG = "GOOGLE_MAP";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Google map view bound by ButterKnife; initMap shows it only when is_china is not 1, and
     * every lifecycle callback below is forwarded to it.
     */
    @BindView(R.id.mapview)
    MapView mMap;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.fuzzy_address_edit_view)
    CEditText fuzzyAddressEditView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * AMap view, looked up with findViewById in onCreate rather than bound, and used only in the
     * is_china == 1 branch of initMap.
     */
    com.amap.api.maps.MapView mapView;
    private AMap mAMap;
    private GeocodeSearch geocoderSearch;
    /**
     * AMap pin kept at the screen centre; onPoiSearched sets it to null after clearing the map so
     * that addMarkerInScreenCenter creates a new one.
     */
    private Marker locationMarker; // 选择的点
    /**
     * Coordinates of the current choice; the use_address flow, onGoogleMarkerClick and the
     * AddressEvent posts all read them.
     */
    double latitude, longitude;
    private ArrayList<PoiItem> poiItemsKey = new ArrayList<>();
    private ArrayList<Tip> tips = new ArrayList<>();
    AccountAddressSerchAdapter addressSerchAdapter;//关键字列表

    /**
     * Target of the next initMap camera move; set before each call to initMap so the AMap branch
     * moves to the newly chosen point.
     */
    LatLng centerDSpoint;

    private SearchAddressAdapter adapter;
    /**
     * Backing list of SearchAddressAdapter; onPoiSearched clears and refills this same list
     * object, so notifyDataSetChanged is enough to refresh the adapter.
     */
    List<PoiItem> poiItemList = new ArrayList<>();
    String city;
    private HomeChoiceCityDialog cityDialog;

    /**
     * Query last sent by doSearchQuery; onPoiSearched drops any result whose query does not equal
     * this one, so a late response to an older search is not applied.
     */
    private PoiSearch.Query query; // Poi查询条件类
    private PoiSearch.Query query_key;
    private PoiSearch poiSearch, poiSearchKey;
    private Marker mPoiMarker;
    private List<PoiItem> poiItems;
    /**
     * POI picked from the keyword list in searchKeyWords; while it is set, onMarkerClick builds
     * the posted name from its parts rather than from the marker title.
     */
    private PoiItem tip;
    /**
     * AMap camera target after the last finished camera change; it stays null until the first
     * change, and geoAddress and doSearchQuery do nothing while it is null.
     */
    private LatLonPoint searchLatlonPoint;

    private ArrayList<ChoiceCityBean> cityBeanList; // 城市列表
    ChoiceCityBean.City_childEntity city_childEntity; // 城市
    /**
     * Set from the intent: true posts an AddressEvent and updates the global home location, false
     * posts a new account address request.
     */
    private boolean is_change_home = false; // 是否修改首页定位
    /**
     * Copied from the city entity. 1 selects the AMap branch everywhere; 0 and 2 use Google and
     * differ only in the country code passed to autocomplete and the country string stored
     * globally.
     */
    private int is_china;

    private GoogleMap googleMap;
    private PlacesClient placesClient;

    int AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Place fields requested from autocomplete; onCreate fills the list before any autocomplete
     * intent can be built.
     */
    List<Place.Field> fields = new ArrayList<>();
    private String placeId;
    private String address = "";
    private String country;
    /**
     * Set to false when the address text comes from a list pick, so the reverse geocode that
     * follows the camera move keeps that name; onRegeocodeSearched sets it back to true after each
     * result.
     */
    private boolean updateAddress = true;

    /**
     * First Google marker, added in onMapReady; the camera listeners only test it for null before
     * clearing the map.
     */
    private com.google.android.gms.maps.model.Marker marker;
    NewInputtipsSearchAdapter newInputtipsSearchAdapter;
    /**
     * Locality taken from the web geocode response and sent as city_name; it stays null when no
     * component has the locality type.
     */
    private String googleCity;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_home_search_address;
    }

    /**
     * Reads the city list, the chosen city and the mode flag from the intent. The city_bean extra
     * is required, since its name is read at once, and its latitude and longitude strings go
     * through Double.valueOf, which throws NumberFormatException on text that is not a number.
     */
    @Override
    public void initData() {
        cityBeanList = getIntent().getParcelableArrayListExtra("city_list");
        city_childEntity = getIntent().getParcelableExtra("city_bean");
        is_change_home = getIntent().getBooleanExtra("is_change_home", false);

        tvCity.setText(city_childEntity.getName_zh_cn());
        city = city_childEntity.getName_zh_cn();
        is_china = city_childEntity.getIs_china();

        // The map starts from the city's stored coordinates. If the selected city is the one the
        // device was located in, it moves to the device position once that is located.
        if (MyApplication.locationCity.contains(city)) {
            latitude = Double.valueOf(city_childEntity.getLatitude());
            longitude = Double.valueOf(city_childEntity.getLongitude());
            centerDSpoint = new LatLng(latitude, longitude);
            locationSearchPoi();
        } else {
            latitude = Double.valueOf(city_childEntity.getLatitude());
            longitude = Double.valueOf(city_childEntity.getLongitude());
            centerDSpoint = new LatLng(latitude, longitude);
        }
    }

    /**
     * 定位服务
     */
    private void locationSearchPoi() {
        // Asks for coarse and fine location. A null observable from the base activity leads to
        // definePermission. When permission is granted and location services are on, a
        // high-accuracy AMap fix recentres the map on the device position, while a fix with a
        // non-zero error code falls back to the city's coordinates. initMap runs in both cases,
        // and a null location is ignored.
        Observable<Boolean> observable = getPermissionsRequest("PER_LOCATION", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        if (observable != null) {
            observable.subscribe(aBoolean -> {
                if (aBoolean && LocactionUtil.isLocationEnabled(this)) {
                    new LocactionUtil(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy, aMapLocation -> {
                        if (aMapLocation != null) {
                            if (aMapLocation.getErrorCode() == 0) {
                                String addr = aMapLocation.getLatitude() + "";
                                if (!TextUtils.isEmpty(addr)) {
                                    latitude = aMapLocation.getLatitude();
                                    longitude = aMapLocation.getLongitude();
                                    centerDSpoint = new LatLng(latitude, longitude);
                                    initMap();
                                }
                            } else {
                                latitude = Double.valueOf(city_childEntity.getLatitude());
                                longitude = Double.valueOf(city_childEntity.getLongitude());
                                centerDSpoint = new LatLng(latitude, longitude);
                                initMap();
                            }
                        }
                    });
                }
            });
        } else {
            definePermission("PER_LOCATION", false);
        }
    }

    /**
     * Requests AMap input tips for the typed text, limited to the current city's getName_cn value.
     * A success code with a non-empty list shows the list view: the tips adapter is created once
     * and then given new data, and it replaces whichever adapter the recycler held. An empty list
     * leaves the view as it was.
     */
    private void doTest(String newText) {
        InputtipsQuery inputquery = new InputtipsQuery(newText, city_childEntity.getName_cn());
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS) { // 解析result获取提示列表
                    if (list.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        if (newInputtipsSearchAdapter == null) {
                            newInputtipsSearchAdapter = new NewInputtipsSearchAdapter(R.layout.item_address_serch, list);
                            recyclerView.setAdapter(newInputtipsSearchAdapter);
                        } else {
                            newInputtipsSearchAdapter.setNewData(list);
                        }
                        //子项的点击事件
                        newInputtipsSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The click listener is set again on every response so that it
                                // reads from the list of the latest response, which is the list
                                // the adapter now shows.
                                Tip tip = list.get(position);
                                LatLonPoint point = tip.getPoint();
                                doitmeClick(point, tip);
                            }
                        });
                    }
                }
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * Applies a tapped input tip. Its position and name are saved to preferences, the map is
     * centred on it, and the name goes into the address view. updateAddress is set to false so the
     * reverse geocode started by the camera move does not replace the name. Clearing the edit text
     * fires the watcher's empty branch, which hides the list and re-places the pin. A tip without
     * coordinates only shows the address error toast.
     */
    private void doitmeClick(LatLonPoint point, Tip tip) {
        if (point != null) {
            SharePreferenceUtil.saveLatAndLong(point.getLatitude() + "", point.getLongitude() + "");
            SharePreferenceUtil.saveNowLatAndLong(point.getLatitude() + "", point.getLongitude() + "");
            SharePreferenceUtil.saveAddressName(tip.getName());
            SharePreferenceUtil.saveProvince(city);
            latitude = point.getLatitude();
            longitude = point.getLongitude();
            centerDSpoint = new LatLng(latitude, longitude);
            tvAddress.setText(tip.getName());
            updateAddress = false;
            initMap();
            recyclerView.setVisibility(View.GONE);
            fuzzyAddressEditView.setText("");
        } else {
            // 没有坐标时提示地址错误
            ToastUtils.showShort(getString(R.string.address_error));
        }
    }

    @Override
    public void initView() {
        // The edit text starts unfocusable, so a tap reaches the click listener below instead of
        // opening the keyboard; only the is_china == 1 branch makes it editable.
        fuzzyAddressEditView.addTextChangedListener(watcher);
        adapter = new SearchAddressAdapter(poiItemList);
        fuzzyAddressEditView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // 关键字搜索点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tap on a POI row from doSearchQuery: saves its coordinates, title and city to
                // preferences, recentres the map on it and hides the list. Unlike the tip and
                // keyword paths, updateAddress stays true here, so the reverse geocode that
                // follows may replace the address text.
                latitude = poiItemList.get(position).getLatLonPoint().getLatitude();
                longitude = poiItemList.get(position).getLatLonPoint().getLongitude();
                SharePreferenceUtil.saveLatAndLong(latitude + "", longitude + "");
                SharePreferenceUtil.saveNowLatAndLong(latitude + "", longitude + "");
                SharePreferenceUtil.saveAddressName(poiItemList.get(position).getTitle());
                SharePreferenceUtil.saveProvince(city);
                centerDSpoint = new LatLng(Double.valueOf(poiItemList.get(position).getLatLonPoint().getLatitude()),
                        Double.valueOf(poiItemList.get(position).getLatLonPoint().getLongitude()));
                initMap();
                recyclerView.setVisibility(View.GONE);
            }
        });
        fuzzyAddressEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For values 0 and 2 the Places autocomplete opens full screen, limited to the
                // country code shown, and returns through onActivityResult. While the Google map
                // is not ready yet (googleMap null), the tap does nothing.
                if (is_china == 0 && googleMap != null) { // 德国谷歌
                    // Start the autocomplete intent.
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).setCountry("DE")
                            .build(NewSearchAddressActivity.this);
                    startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
                } else if (is_china == 2 && googleMap != null) { // 芬兰谷歌
                    // Start the autocomplete intent.
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).setCountry("FI")
                            .build(NewSearchAddressActivity.this);
                    startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
                } else if (is_china == 1) { // 国内高德，直接输入
                    fuzzyAddressEditView.setFocusable(true);
                    fuzzyAddressEditView.setFocusableInTouchMode(true);
                    fuzzyAddressEditView.requestFocus();
                    showInput(fuzzyAddressEditView);
                }
            }
        });
    }

    //在地图中心添加一个图标，图标在地图移动的时候会动
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // The parameter is ignored. The pin is placed at the screen pixel of the camera target and
        // fixed there with setPositionByPixels, so it stays at the centre of the view while the
        // map pans beneath it. It is created lazily, and the null check re-adds it after
        // mAMap.clear.
        LatLng latLng = mAMap.getCameraPosition().target;
        //地图中心点的屏幕坐标
        Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);

        //地图中心类似于高德map的图标
        if (locationMarker == null) {
            locationMarker = mAMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_openmap_mark))));
        }
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1);
    }

    //加重力感动画
    public void startJumpAnimation() {

        // Moves the pin toward a point 125 dp above its current screen position and back, over 600
        // ms; it does nothing while no pin exists.
        if (locationMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = locationMarker.getPosition();
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this, 125);
            LatLng target = mAMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The fraction rises to 0.5 at mid-time and falls back to 0, so the pin
                        // reaches only half the 125 dp. At input 0.25 the fraction is 0.5 -
                        // 2*0.0625 = 0.375, and at 0.75 it is 0.5 - sqrt(0.25*0.75) ≈ 0.067, so it
                        // rises quickly and then falls.
                        return (float) (.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            locationMarker.setAnimation(animation);
            //开始动画
            locationMarker.startAnimation();
        }

    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 125 dp at density 3.0 gives 125*3 +
     * 0.5 = 375.5, which truncates to 375.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void geoAddress() {
        //设置查询参数,第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        if (searchLatlonPoint != null) {
            // Reverse geocodes the last camera target within 200 m in AMap coordinates; the answer
            // arrives in onRegeocodeSearched. The geocoderSearch object it uses is created in
            // initMap.
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, GeocodeSearch.AMAP);
            //异步查询
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * use_address does nothing while the address text is empty. For values 0 and 2 it can update
     * the global home location and then starts the web geocode; the screen closes later in
     * GeocodeTask, or stays open if the URL check or the request fails. For value 1 it also saves
     * the province and reports through onMarkerClick with the centre pin, which does nothing if
     * the pin is still null.
     */
    @OnClick({R.id.iv_back, R.id.tv_city, R.id.use_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.tv_city: // 选择城市
                showCityDialog();
                break;
            case R.id.use_address:
                if (!TextUtils.isEmpty(tvAddress.getText().toString())) { // 确认使用地址
                    if (city_childEntity.getIs_china() == 0) {
                        if (is_change_home) {
                            MyApplication.is_china = false;
                            MyApplication.country = "德国";
                            MyApplication.city = city;
                            MyApplication.mUserAddressId = 0;
                        }
                        getCityByLatlngWeb(latitude, longitude);
                    } else if (city_childEntity.getIs_china() == 1) {
                        if (is_change_home) {
                            MyApplication.is_china = true;
                            MyApplication.country = "中国";
                            MyApplication.city = city;
                            MyApplication.mUserAddressId = 0;
                            SharePreferenceUtil.saveProvince(city); // 修改定位
                        }
                        onMarkerClick(locationMarker);
                        finish();
                    } else if (city_childEntity.getIs_china() == 2) {
                        if (is_change_home) {
                            MyApplication.is_china = false;
                            MyApplication.country = "芬兰";
                            MyApplication.city = city;
                            MyApplication.mUserAddressId = 0;
                        }
                        getCityByLatlngWeb(latitude, longitude);
                    }
                }
                break;
        }
    }

    /**
     * 城市选择
     */
    private void showCityDialog() {
        // The dialog is built once with the passed city list. A city picked in it replaces every
        // city field and calls initMap, which can switch between the AMap and Google views. The
        // listener's parameter has the same name as the field, so the field is reached through the
        // qualified this.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }
        if (cityDialog == null) {
            cityDialog = new HomeChoiceCityDialog(NewSearchAddressActivity.this, cityBeanList);
            cityDialog.setOnItemClick(new HomeChoiceCityDialog.OnItemClick() {
                @Override
                public void onCityItemClick(ChoiceCityBean.City_childEntity city_childEntity) {
                    NewSearchAddressActivity.this.city_childEntity = city_childEntity;
                    city = NewSearchAddressActivity.this.city_childEntity.getName_zh_cn();
                    tvCity.setText(NewSearchAddressActivity.this.city_childEntity.getName_zh_cn());
                    is_china = NewSearchAddressActivity.this.city_childEntity.getIs_china();
                    latitude = Double.valueOf(NewSearchAddressActivity.this.city_childEntity.getLatitude());
                    longitude = Double.valueOf(NewSearchAddressActivity.this.city_childEntity.getLongitude());
                    centerDSpoint = new LatLng(latitude, longitude);
                    initMap();
                }
            });
        }
        cityDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (com.amap.api.maps.MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // Any exception from the Google map view's create and resume calls is caught and ignored,
        // so the screen still opens when that map cannot start.
        try {
            mMap.onCreate(savedInstanceState);
            mMap.onResume();
        } catch (Exception e) {

        }
        // Initialize Places.
        Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));
        // Create a new Places client instance.
        placesClient = Places.createClient(this);
        // Specify the types of place data to return.
        fields.add(Place.Field.ADDRESS);
        // Each Place returned by autocomplete carries only the fields listed here;
        // onActivityResult reads LAT_LNG, NAME and ID from it.
        fields.add(Place.Field.LAT_LNG);
        fields.add(Place.Field.ID);
        fields.add(Place.Field.NAME);
        fields.add(Place.Field.ADDRESS_COMPONENTS);
        fields.add(Place.Field.OPENING_HOURS);
        fields.add(Place.Field.USER_RATINGS_TOTAL);
        fields.add(Place.Field.PHONE_NUMBER);

        initMap();
    }

    /**
     * Switches between the two maps by is_china. In the AMap branch the listeners are set only on
     * the first call, because of the mAMap null guard, but a new GeocodeSearch is made on every
     * call. The move to centerDSpoint at zoom 15 then ends in onCameraChangeFinish, which records
     * the target, places the pin, reverse geocodes and plays the jump.
     */
    final void initMap() {
        if (is_china == 1) { //国内
            mMap.setVisibility(View.GONE);
            if (mAMap == null) {
                mAMap = mapView.getMap();
                mAMap.setOnMarkerClickListener(this);// 对marker标注点点击响应事件
                mAMap.getUiSettings().setZoomControlsEnabled(false);
                mAMap.setMapLanguage(LanguageUtil.getZhEn(
                        "zh_cn",
                        "en", "en"));
                mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {

                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        addMarkerInScreenCenter(null);
                        geoAddress();
                        startJumpAnimation();
                    }
                });
            }
            try {
                geocoderSearch = new GeocodeSearch(this);
                geocoderSearch.setOnGeocodeSearchListener(NewSearchAddressActivity.this);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            // This camera move starts the chain that reverse geocodes the new centre and, if
            // search text is present, runs a POI search around it.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerDSpoint, 15)); // 设置地图缩放
        } else { //国外
            fuzzyAddressEditView.setFocusable(false);
            mMap.setVisibility(View.VISIBLE);
            try {
                MapsInitializer.initialize(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When Play services are not available, the platform error dialog is shown and the map
            // is never requested; otherwise getMapAsync calls onMapReady, again on every initMap
            // call.
            int isAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            if (isAvailable != ConnectionResult.SUCCESS) { // 如果谷歌服务不可使用
                GooglePlayServicesUtil.getErrorDialog(isAvailable, this, 0).show();
            } else {
                mMap.getMapAsync(this);
            }
            // Returning false leaves drag events unconsumed by this view.
            mMap.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    return false;
                }
            });
        }

    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Runs after each getMapAsync, so listeners and the start marker are added again each
        // time. The camera starts at the latitude and longitude fields, not at centerDSpoint, so
        // the code that calls initMap sets those fields first.
        this.googleMap = googleMap;
        // 设置地图显示的位置和视角
        com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
        // 控制镜头移动
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                int left = mMap.getLeft();
                int top = mMap.getTop();
                int right = mMap.getRight();
                int bottom = mMap.getBottom();
                // This is the centre of the map view in its own coordinates. For example, a 1080 px
                // wide view gives locationX 540.
                int locationX = (right - left) / 2;
                int locationY = (bottom - top) / 2;
                com.google.android.gms.maps.model.LatLng centerAddressLocation = googleMap.getProjection().fromScreenLocation(new Point(locationX, locationY));
                // Once the first marker is set this test stays true, so every move clears all
                // markers and adds one at the centre, leaving a single pin in view.
                if (marker != null) {
                    marker.remove();
                    googleMap.clear();
                }
                googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(centerAddressLocation).title("")
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark)));
            }
        });

        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Same centre computation as in onCameraMove, done again when the camera stops, so
                // the stored point is the final position.
                int left = mMap.getLeft();
                int top = mMap.getTop();
                int right = mMap.getRight();
                int bottom = mMap.getBottom();
                int locationX = (right - left) / 2;
                int locationY = (bottom - top) / 2;
                com.google.android.gms.maps.model.LatLng centerAddressLocation = googleMap.getProjection().fromScreenLocation(new Point(locationX, locationY));
                if (marker != null) {
                    marker.remove();
                    googleMap.clear();
                }
                googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(centerAddressLocation).title("")
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark)));
                // An empty string comes back when the geocoder fails or finds nothing, and that
                // empty name is still shown and saved. The geocoder blocks on the network, so it
                // runs on a worker thread and the result is shown and saved on the main thread.
                new Thread(() -> {
                    String address = getAddress(centerAddressLocation.latitude, centerAddressLocation.longitude);
                    runOnUiThread(() -> {
                        tvAddress.setText(address);
                        tvAddress.setVisibility(View.VISIBLE);
                        // latitude and longitude change here, after the address lookup returns,
                        // not at the moment the camera stops.
                        latitude = centerAddressLocation.latitude;
                        longitude = centerAddressLocation.longitude;
                        SharePreferenceUtil.saveLatAndLong(latitude + "", longitude + "");
                        SharePreferenceUtil.saveNowLatAndLong(latitude + "", longitude + "");
                        SharePreferenceUtil.saveAddressName(address);
                        SharePreferenceUtil.saveProvince(city);
                    });
                }).start();
            }
        });
        // Start marker at the initial coordinates; the moveCamera that follows at zoom 15 ends in
        // onCameraIdle, which names and saves this first centre.
        marker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng).title("")
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark)));
        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    /**
     * 经纬度转换地址，取第一条结果的第一行，失败时返回空串
     */
    public String getAddress(double latitude, double longitude) {
        // Uses the device locale and blocks on the lookup, so callers run it off the main thread.
        Geocoder geoCoder = new Geocoder(
                this, Locale.getDefault());
        try {
            // An empty result list raises IndexOutOfBoundsException at get(0), which the catch
            // turns into the empty string just like an I/O failure.
            return geoCoder.getFromLocation(latitude, longitude, 1).get(0).getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only reverse lookups are sent from this screen, so forward geocode results are not handled.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 点击制定的地址marker
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Called both when an AMap marker is tapped and directly from use_address. Without
        // is_change_home it posts a new address request with the marker position, named either
        // from the picked POI's city, snippet, area and title joined without separators, or from
        // the marker title set by reverse geocoding. With it, it posts an AddressEvent (longitude
        // before latitude) with the shown address and city. It then closes the screen; a null
        // marker does nothing. Returning false leaves the default marker handling to the map.
        if (marker != null) {
            if (!is_change_home) { // 帐户新增
                AccountNewUserAddressRequestBean accountNewUserAddressRequestBean = new AccountNewUserAddressRequestBean();
                accountNewUserAddressRequestBean.latitude = marker.getPosition().latitude + "";
                accountNewUserAddressRequestBean.longitude = marker.getPosition().longitude + "";
                if (tip != null) {
                    accountNewUserAddressRequestBean.name = tip.getCityName()
                            + tip.getSnippet() + tip.getAdName() + tip.getTitle();
                } else {
                    accountNewUserAddressRequestBean.name = marker.getTitle();
                }
                EventBus.getDefault().post(accountNewUserAddressRequestBean);
            } else { // 首页定位
                EventBus.getDefault().post(new AddressEvent(marker.getPosition().longitude + "", marker.getPosition().latitude + "", tvAddress.getText().toString(), city));
            }
            finish();

        }
        return false;
    }

    /**
     * 点击谷歌地图地址
     */
    private void onGoogleMarkerClick() {
        // Google counterpart of onMarkerClick, fed from the fields rather than a marker: current
        // coordinates, the shown address text and the locality from GeocodeTask. It does nothing
        // until the map is ready.
        if (googleMap != null) {
            if (!is_change_home) { // 帐户新增
                AccountNewUserAddressRequestBean accountNewUserAddressRequestBean = new AccountNewUserAddressRequestBean();
                accountNewUserAddressRequestBean.latitude = latitude + "";
                accountNewUserAddressRequestBean.longitude = longitude + "";
                accountNewUserAddressRequestBean.name = tvAddress.getText().toString();
                accountNewUserAddressRequestBean.city_name = googleCity;
                EventBus.getDefault().post(accountNewUserAddressRequestBean);
            } else { // 首页定位
                EventBus.getDefault().post(new AddressEvent(longitude + "", latitude + "", tvAddress.getText().toString(), city));
            }
            finish();
        }
    }

    /**
     * 通过谷歌地理编码接口获取城市
     */
    private void getCityByLatlngWeb(double lat, double lng) {
        // Builds the web geocode URL for the point. Only an http or https URL passes isNetworkUrl;
        // otherwise no request is made and the screen stays open.
        String url = GoogleMapUrlUtil.getGoogleMapUrl(lat, lng, "YOUR_GOOGLE_MAPS_API_KEY");
        if (URLUtil.isNetworkUrl(url)) {
            new GeocodeTask().execute(url);
        }
    }

    /**
     * Fetches and parses the response on a worker thread; onPostExecute then runs on the main
     * thread, where the views and EventBus posting are used.
     */
    class GeocodeTask extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            String response = HttpUtils.doGet(strings[0]);
            return GoogleMapUrlUtil.returnResult(response);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            if (result != null) {
                // fastjson returns null for absent keys, so a response with no results array or no
                // error_message gives nulls here, which the checks below handle.
                JSONArray array = result.getJSONArray("results");
                String errorMessage = result.getString("error_message");
                if (errorMessage != null && !errorMessage.isEmpty()) {
                }
                // Only the first result is used. Its locality is taken, then onGoogleMarkerClick
                // posts and closes. With no results, the API's error message is shown, which may
                // be null text.
                if (array != null && array.size() > 0) {
                    Object json = array.get(0);
                    if (json != null) {
                        GeocodeBean result_msg = JSON.parseObject(json.toString(), GeocodeBean.class);
                        googleCity = getLocality(result_msg);
                        onGoogleMarkerClick();
                        finish();
                    }
                } else {
                    Toast.makeText(NewSearchAddressActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private String getLocality(GeocodeBean msg) {
        if (msg != null) {
            List<AddressComponent> back = msg.getAddress_components();
            if (back != null) {
                boolean isFind = false;
                // Returns the long name of the first component whose types include "locality". For
                // components [{types:[route]}, {types:[locality, political]}], the inner loop
                // marks the second and its long_name is returned. It returns null when no
                // component matches or the bean or list is missing.
                for (AddressComponent component : back) {
                    List<String> types = component.getTypes();
                    for (String type : types) {
                        if ("locality".equals(type)) {
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind) {
                        return component.getLong_name();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 逆地理编码时的回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On success with a formatted address, the text is shown unless a list pick set
        // updateAddress to false, and the pin title gets the address that onMarkerClick may post.
        // Non-empty search text then reruns the POI search around the new centre. Other result
        // codes only show a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // 地址编码
                if (updateAddress) {
                    tvAddress.setText(result.getRegeocodeAddress().getFormatAddress());
                }
                tvAddress.setVisibility(View.VISIBLE);
                locationMarker.setTitle(result.getRegeocodeAddress().getFormatAddress());
                if(!TextUtils.isEmpty(fuzzyAddressEditView.getText().toString())){
                    doSearchQuery();
                }
            }

        } else {
            Toast.makeText(this, "error code is " + rCode, Toast.LENGTH_SHORT).show();
        }
        // Reset on every result, success or not, so a list pick keeps its name through exactly one
        // reverse geocode.
        updateAddress = true;
    }

    /**
     * 文本改变的监听
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Non-blank text, trimmed, fetches input tips. Blank text hides the result list and
            // re-places the centre pin; setText("") after a pick takes this branch too.
            if (!TextUtils.isEmpty(editable.toString().trim())) {
                doTest(editable.toString().trim());
            } else {
                recyclerView.setVisibility(View.GONE);
                addMarkerInScreenCenter(null);
            }
        }
    };

    protected void doSearchQuery() {
        // Keyword POI search in the current city, limited by the bound below to 1000 m around the
        // last camera target; results arrive in onPoiSearched and are matched against this query
        // field.
        query = new PoiSearch.Query(fuzzyAddressEditView.getText().toString(), "", city);
        if (searchLatlonPoint != null) {
            try {
                poiSearch = new PoiSearch(this, query);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            poiSearch.setOnPoiSearchListener(this);
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(searchLatlonPoint, 1000, true);
            poiSearch.setBound(bound);
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * Touch events go on to the default dispatch unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * poi返回结果回调
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Applies a keyword POI result from doSearchQuery. Results for an older query are dropped.
        // A non-success code does nothing, while a successful but empty or null-query result hides
        // the list with a no-results toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) { // 搜索poi的结果
                if (result.getQuery().equals(query)) { // 是否是同一条
                    poiItems = result.getPois();// 取得第一页的poiitem数据
                    if (poiItems != null && poiItems.size() > 0) {

                        // While search text is present, the list shows the results, the map is
                        // cleared and the centre pin is rebuilt, and a second marker is placed on
                        // the first POI with the camera moved there at zoom 17. If the text was
                        // cleared while the search ran, only the list is hidden.
                        if(!TextUtils.isEmpty(fuzzyAddressEditView.getText().toString())) {
                            recyclerView.setVisibility(View.VISIBLE);
                            poiItemList.clear();
                            poiItemList.addAll(poiItems);
                            adapter.notifyDataSetChanged();

                            if (poiItemList.size() > 0) {
                                mAMap.clear();// 清理之前的图标
                                // mAMap.clear removed the pin from the map, so the reference is
                                // dropped so that addMarkerInScreenCenter adds a new one.
                                locationMarker = null;
                                addMarkerInScreenCenter(null);
                                mPoiMarker = mAMap.addMarker(new MarkerOptions()
                                        .icon(BitmapDescriptorFactory
                                                .fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_openmap_mark))));
                                PoiItem poiItem = poiItemList.get(0);
                                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                                if (latLonPoint != null) {
                                    LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                                    mPoiMarker.setPosition(latLng);
                                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                                }
                            }
                            mPoiMarker.setTitle(poiItemList.get(0).getTitle());
                            mPoiMarker.setSnippet(poiItemList.get(0).getSnippet());
                        }else{
                            if(recyclerView.getVisibility() == View.VISIBLE){
                                recyclerView.setVisibility(View.GONE);
                            }

                        }
                        // The first POI becomes the current address and is saved to preferences
                        // whether or not the list was shown.
                        locationMarker.setTitle(poiItems.get(0).getTitle());
                        tvAddress.setText(poiItems.get(0).getTitle());
                         tvAddress.setVisibility(View.VISIBLE);
                        SharePreferenceUtil.saveLatAndLong(poiItems.get(0).getLatLonPoint().getLatitude() + "", poiItems.get(0).getLatLonPoint().getLongitude() + "");
                        SharePreferenceUtil.saveNowLatAndLong(poiItems.get(0).getLatLonPoint().getLatitude() + "", poiItems.get(0).getLatLonPoint().getLongitude() + "");
                        SharePreferenceUtil.saveAddressName(poiItems.get(0).getTitle());
                        SharePreferenceUtil.saveProvince(city);

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Single-POI lookups are not requested here, so this interface callback is left empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Input tips are handled by the listener set up in doTest, so this callback of the activity
     * itself stays empty.
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
    }

    /**
     * 关键字搜索
     */
    public void searchKeyWords() {
        // Keyword POI search in the city, first page of 30. Each matching response builds a new
        // AccountAddressSerchAdapter and sets it on the list. Tapping a row stores that POI in
        // tip, which onMarkerClick later uses for the name, and applies it like doitmeClick does.
        // Rows without coordinates only show the address error toast.
        query_key = new PoiSearch.Query(fuzzyAddressEditView.getText().toString(), "", city);
        query_key.setPageSize(30);
        query_key.setPageNum(1);
        try {
            poiSearchKey = new PoiSearch(this, query_key);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        poiSearchKey.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                if (code == 1000) {
                    if (result != null && result.getQuery() != null) {  // 搜索poi的结果
                        if (result.getQuery().equals(query_key)) {  // 是否是同一条
                            if (result.getPois().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            poiItemsKey.clear();
                            poiItemsKey.addAll(result.getPois());
                            addressSerchAdapter = new AccountAddressSerchAdapter(NewSearchAddressActivity.this);
                            addressSerchAdapter.updateData(poiItemsKey);
                            recyclerView.setAdapter(addressSerchAdapter);

                            // 回调中得到被点击item的position
                            addressSerchAdapter.mSetOnItemClickListener(new AccountAddressSerchAdapter.setOnClick() {
                                @Override
                                public void getPosition(int position) {
                                    // The bounds check covers a tap that arrives after the list
                                    // was replaced by a newer response.
                                    if (!ListUtils.isEmpty(poiItemsKey) && position < poiItemsKey.size()) {
                                        tip = poiItemsKey.get(position);
                                        LatLonPoint point = tip.getLatLonPoint();
                                        if (point != null) {
                                            SharePreferenceUtil.saveLatAndLong(point.getLatitude() + "", point.getLongitude() + "");
                                            SharePreferenceUtil.saveNowLatAndLong(point.getLatitude() + "", point.getLongitude() + "");
                                            SharePreferenceUtil.saveAddressName(tip.getTitle());
                                            SharePreferenceUtil.saveProvince(city);
                                            latitude = point.getLatitude();
                                            longitude = point.getLongitude();
                                            centerDSpoint = new LatLng(latitude, longitude);
                                            tvAddress.setText(tip.getTitle());
                                            updateAddress = false;
                                            initMap();
                                            recyclerView.setVisibility(View.GONE);
                                            fuzzyAddressEditView.setText("");
                                        } else {
                                            // 没有坐标时提示地址错误
                                            ToastUtils.showShort(getString(R.string.address_error));
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rcode) {
            }

        });
        poiSearchKey.searchPOIAsyn();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Autocomplete succeeded: the place's coordinates and name become the current
                // choice. initMap reaches onMapReady in the Google branch, and onMapReady reads
                // latitude and longitude, which are already set at this point.
                Place place = Autocomplete.getPlaceFromIntent(data);
                latitude = place.getLatLng().latitude;
                longitude = place.getLatLng().longitude;
                tvAddress.setText(place.getName());
                placeId = place.getId();

                initMap();
                centerDSpoint = new LatLng(latitude, longitude);
                // When changing the home location, the pick is saved, the global country and city
                // are updated by is_china, MainActivity is started with is_location false and an
                // AddressEvent is posted. This screen is not finished here.
                if (is_change_home) {

                    SharePreferenceUtil.saveLatAndLong(place.getLatLng().latitude + "", place.getLatLng().longitude + "");
                    SharePreferenceUtil.saveNowLatAndLong(place.getLatLng().latitude + "", place.getLatLng().longitude + "");
                    SharePreferenceUtil.saveAddressName(place.getName());
                    SharePreferenceUtil.saveProvince(city);

                    if (city_childEntity.getIs_china() == 0) {
                        MyApplication.is_china = false;
                        MyApplication.country = "德国";
                        MyApplication.city = city;
                        MyApplication.mUserAddressId = 0;
                    } else if (city_childEntity.getIs_china() == 1) {
                        MyApplication.is_china = true;
                        MyApplication.country = "中国";
                        MyApplication.city = city;
                        MyApplication.mUserAddressId = 0;
                    } else if (city_childEntity.getIs_china() == 2) {
                        MyApplication.is_china = false;
                        MyApplication.country = "芬兰";
                        MyApplication.city = city;
                        MyApplication.mUserAddressId = 0;
                    }
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("is_location", false);
                    startActivity(intent);
                    EventBus.getDefault().post(new AddressEvent(longitude + "", latitude + "", tvAddress.getText().toString(), city));
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // An autocomplete error only logs its status message; a cancelled search changes
                // nothing.
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("PLACE", status.getStatusMessage());
            }
        }
    }

    //显示软键盘
    public void showInput(EditText et) {
        // Gives the view focus and asks for the soft keyboard without forcing it.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    //隐藏软键盘
    protected void hideInput() {
        // peekDecorView returns null before the window's decor exists, so the hide request is
        // skipped then.
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both map views get the lifecycle calls, since either one may be on screen after a city
        // change.
        mapView.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideInput();
        mapView.onPause();
        mMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // Map views are destroyed before the activity's own teardown in super.onDestroy.
        mapView.onDestroy();
        mMap.onDestroy();
        super.onDestroy();
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
