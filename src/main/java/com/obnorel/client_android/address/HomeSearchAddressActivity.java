/*
 * Lets the user pick a location inside a chosen city and stores it as the current location. The
 * is_china value of the city selects the backend. With AMap, each settled camera move
 * reverse-geocodes the map center into tvAddress and can run a nearby POI search. With Google
 * Maps, each idle camera looks up the center with Geocoder on a worker thread. Typed text fetches
 * AMap input tips, and in Google modes a tap on the search box opens Places autocomplete. Each
 * selection saves coordinates, address name and province through SharePreferenceUtil. The
 * use_address button commits the city and then finishes or opens MainActivity.
 */
package com.obnorel.client_android.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.adapter.AccountAddressSerchAdapter;
import com.obnorel.client_android.adapter.NewInputtipsSearchAdapter;
import com.obnorel.client_android.adapter.SearchAddressAdapter;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import studio.sytator.obnorel.R;

/**
 * Acts as its own callback for Google map readiness, AMap marker clicks, reverse geocoding, nearby
 * POI search and input tips, so those results arrive in the methods below.
 */
public class HomeSearchAddressActivity extends MVPBaseActivity implements OnMapReadyCallback, AMap.OnMarkerClickListener,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {
    @BindView(R.id.fuzzy_address_edit_view)
    CEditText fuzzyAddressEditView;
    /**
     * Created on the first city tap from cityBeanList and reused after that, so its listener is
     * registered only once.
     */
    private HomeChoiceCityDialog cityDialog;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.mapview)
    MapView mMap;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * City list from the "city_list" extra, handed to the city dialog.
     */
    private ArrayList<ChoiceCityBean> cityBeanList;
    /**
     * Current city; its getName_cn value limits input tips to that city, and a pick in the city
     * dialog replaces it.
     */
    private ChoiceCityBean.City_childEntity city_childEntity;
    /**
     * Holds only the marker that onMapReady adds; the camera listeners add markers without storing
     * them.
     */
    private com.google.android.gms.maps.model.Marker marker;
    /**
     * Currently chosen coordinates, updated by initData, a city pick, list picks, Google camera
     * idle and autocomplete results.
     */
    double latitude, longitude;
    /**
     * City name in the getName_zh_cn form; it is saved as the province and copied to
     * MyApplication.city on confirm.
     */
    String city;
    // 1 uses the AMap map, 0 and 2 use Google Maps
    private int is_china;
    /**
     * AMap view, looked up by id in onCreate; every lifecycle call is forwarded to it alongside
     * mMap.
     */
    private com.amap.api.maps.MapView mapView;
    /**
     * Center pin on the AMap map, created lazily by addMarkerInScreenCenter and reset to null
     * after mAMap.clear() so it is recreated.
     */
    private Marker locationMarker;
    private PoiSearch poiSearch;
    /**
     * Kept so that keyword results can be matched against the latest keyword query.
     */
    private PoiSearch poiSearchKey;
    /**
     * Latest nearby query; onPoiSearched drops any response whose query is not equal to this one.
     */
    private PoiSearch.Query query;
    private PoiSearch.Query query_key;
    /**
     * Camera target for initMap; every caller sets it before calling initMap.
     */
    private LatLng centerDSpoint;
    /**
     * Last settled AMap camera center; geoAddress and doSearchQuery do nothing while it is null.
     */
    private LatLonPoint searchLatlonPoint;
    private List<PoiItem> poiItems;
    private SearchAddressAdapter adapter;
    List<PoiItem> poiItemList = new ArrayList<>();
    /**
     * Backing list for the keyword-result adapter, cleared and refilled on each keyword response.
     */
    private ArrayList<PoiItem> poiItemsKey = new ArrayList<>();
    AccountAddressSerchAdapter addressSerchAdapter;
    private GoogleMap googleMap;
    private ArrayList<Tip> tips = new ArrayList<>();
    /**
     * Recreated on each AMap-mode initMap call; its results arrive in onRegeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Obtained once; once it is non-null the AMap listeners are already installed and are not
     * added again.
     */
    private AMap mAMap;
    /**
     * Marker for the first POI of a nearby search.
     */
    private Marker mPoiMarker;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.top_view)
    View topView;
    /**
     * Created on the first non-empty tips response, then refilled with setNewData so the
     * RecyclerView keeps the same adapter.
     */
    NewInputtipsSearchAdapter newInputtipsSearchAdapter;
    /**
     * When true, a confirmed location just closes this screen instead of starting MainActivity.
     */
    boolean fromLogin;

    @OnClick({R.id.iv_back, R.id.tv_city, R.id.use_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_city:
                showCityDialog();
                break;
            case R.id.use_address:
                // Confirm works only once an address is shown; with empty text the tap does
                // nothing.
                if (!TextUtils.isEmpty(tvAddress.getText().toString())) {
                    // MyApplication.country gets one of three fixed strings chosen by is_china;
                    // any other value leaves the previous country in place.
                    if (is_china == 0) {
                        MyApplication.country = "\u5fb7\u56fd";
                    } else if (is_china == 1) {
                        MyApplication.country = "\u4e2d\u56fd";
                    } else if (is_china == 2) {
                        MyApplication.country = "\u82ac\u5170";
                    }
                    SharePreferenceUtil.saveProvince(city);
                    MyApplication.city = city;
                    // The "is_location" extra is false because the location was picked by hand
                    // here.
                    if (fromLogin) {
                        finish();
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("is_location", false);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    private void showCityDialog() {
        // The result list is hidden so a stale list from the previous city does not stay on
        // screen.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }
        if (cityDialog == null) {
            cityDialog = new HomeChoiceCityDialog(this, cityBeanList);
            cityDialog.setOnItemClick(new HomeChoiceCityDialog.OnItemClick() {
                @Override
                public void onCityItemClick(ChoiceCityBean.City_childEntity bean) {
                    // A picked city replaces the city state and recenters the map; initMap also
                    // switches backend when is_china changes.
                    city_childEntity = bean;
                    city = bean.getName_zh_cn();
                    tvCity.setText(bean.getName_zh_cn());
                    is_china = bean.getIs_china();
                    // Double.valueOf throws NumberFormatException if the bean holds a non-numeric
                    // coordinate string.
                    latitude = Double.valueOf(bean.getLatitude());
                    longitude = Double.valueOf(bean.getLongitude());
                    centerDSpoint = new LatLng(latitude, longitude);
                    initMap();
                }
            });
        }
        cityDialog.show();
    }

    @Override
    protected MVPBasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_home_search_address;
    }

    @Override
    public void initData() {
        // The "city_bean" extra is required, because its fields are read right away. These fields
        // must be set before initMap runs in onCreate.
        cityBeanList = getIntent().getParcelableArrayListExtra("city_list");
        city_childEntity = getIntent().getParcelableExtra("city_bean");
        tvCity.setText(city_childEntity.getName_zh_cn());
        city = city_childEntity.getName_zh_cn();
        is_china = city_childEntity.getIs_china();
        latitude = Double.valueOf(city_childEntity.getLatitude());
        longitude = Double.valueOf(city_childEntity.getLongitude());
        centerDSpoint = new LatLng(latitude, longitude);
        // Defaults to false when the extra is absent.
        fromLogin = getIntent().getBooleanExtra("fromLogin",false);
    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text starts a tips query with the trimmed text.
            if (!TextUtils.isEmpty(s.toString())){
                doTest(s.toString().trim());
            }else {
                // Cleared text hides the list and re-pins the AMap center marker. The argument is
                // ignored, and in Google mode the call throws and is silently caught.
                recyclerView.setVisibility(View.GONE);
                addMarkerInScreenCenter(null);
            }
        }
    };

    /**
     * Tips are limited to the currently chosen city. Only code 1000 with a non-empty list updates
     * the view; other responses leave the previous list showing.
     */
    private void doTest(String newText) {
        // Tips use getName_cn, while every other query in this class uses the getName_zh_cn value
        // held in city.
        InputtipsQuery inputquery = new InputtipsQuery(newText, city_childEntity.getName_cn());
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(HomeSearchAddressActivity.this, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                // Only code 1000 counts as success, and no other code produces any feedback.
                if (i == 1000) {
                    if (list.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        if (newInputtipsSearchAdapter == null) {
                            newInputtipsSearchAdapter = new NewInputtipsSearchAdapter(R.layout.item_address_serch, list);
                            recyclerView.setAdapter(newInputtipsSearchAdapter);
                        } else {
                            newInputtipsSearchAdapter.setNewData(list);
                        }
                        // The listener is replaced on each response so that positions index the
                        // list from that same response.
                        newInputtipsSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
     * Applies a picked tip: it saves the point, name and province, then recenters the map; a tip
     * with no point shows an error toast instead.
     */
    private void doitmeClick(LatLonPoint point, Tip tip) {
        if (point != null) {
            SharePreferenceUtil.saveLatAndLong("" + point.getLatitude(), "" + point.getLongitude());
            SharePreferenceUtil.saveNowLatAndLong("" + point.getLatitude(), "" + point.getLongitude());
            SharePreferenceUtil.saveAddressName(tip.getName());
            SharePreferenceUtil.saveProvince(city);
            latitude = point.getLatitude();
            longitude = point.getLongitude();
            centerDSpoint = new LatLng(latitude, longitude);
            tvAddress.setText(tip.getName());
            initMap();
            recyclerView.setVisibility(View.GONE);
            // Clearing the box fires afterTextChanged with empty text, which hides the list a
            // second time and re-pins the marker.
            fuzzyAddressEditView.setText("");
        } else {
            ToastUtils.showShort(getString(R.string.address_error));
        }
    }

    @Override
    public void initView() {
        fuzzyAddressEditView.addTextChangedListener(watcher);

        // poiItemList is shared with this adapter and refilled in onPoiSearched. It must be
        // changed in place, never reassigned, or the adapter stops seeing updates.
        adapter = new SearchAddressAdapter(poiItemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A tap on a nearby-POI row saves that POI and recenters on it. The position indexes
        // poiItemList, which is the list the adapter shows.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                latitude = poiItemList.get(position).getLatLonPoint().getLatitude();
                longitude = poiItemList.get(position).getLatLonPoint().getLongitude();
                SharePreferenceUtil.saveLatAndLong("" + latitude, "" + longitude);
                SharePreferenceUtil.saveNowLatAndLong("" + latitude, "" + longitude);
                SharePreferenceUtil.saveAddressName(poiItemList.get(position).getTitle());
                SharePreferenceUtil.saveProvince(city);
                // Double.valueOf only boxes values that are already doubles, so the point equals
                // latitude and longitude set above.
                centerDSpoint = new LatLng(Double.valueOf(poiItemList.get(position).getLatLonPoint().getLatitude()), Double.valueOf(poiItemList.get(position).getLatLonPoint().getLongitude()));
                // Recenter the map on the chosen point
                initMap();
                recyclerView.setVisibility(View.GONE);
            }
        });
        fuzzyAddressEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only modes 0 and 2 open Places autocomplete, limited to the country code given.
                // In mode 1 a tap does nothing here, and search goes through the typed-text tips.
                if (is_china == 0) {
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).setCountry("DE")
                            .build(HomeSearchAddressActivity.this);
                    // fields was filled in onCreate; the picked place comes back in
                    // onActivityResult.
                    startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
                } else if (is_china == 2) {
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).setCountry("FI")
                            .build(HomeSearchAddressActivity.this);
                    startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Receives tips from onGetInputtips; with an empty body those tips are not shown.
     */
    public void showFuzzyAddress(List<Tip> tipList) {

    }

    /**
     * Keyword POI search in the current city for the box text, first page, up to 30 results.
     */
    public void searchKeyWords() {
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
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (i == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        // Responses to an older keyword query fail this equality check and are
                        // ignored.
                        if (poiResult.getQuery().equals(query_key)) {
                            // The list is made visible only for non-empty results, but the adapter
                            // below is swapped in for any matching response.
                            if (poiResult.getPois().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            poiItemsKey.clear();
                            poiItemsKey.addAll(poiResult.getPois());
                            // A fresh adapter replaces whatever adapter the RecyclerView had,
                            // including the nearby-POI adapter, so later row taps go to
                            // getPosition.
                            addressSerchAdapter = new AccountAddressSerchAdapter(HomeSearchAddressActivity.this);
                            addressSerchAdapter.updateData(poiItemsKey);
                            recyclerView.setAdapter(addressSerchAdapter);
                            addressSerchAdapter.mSetOnItemClickListener(new AccountAddressSerchAdapter.setOnClick() {
                                @Override
                                public void getPosition(int p) {
                                    if (!ListUtils.isEmpty(poiItemsKey)) {
                                        // The bounds check guards against a position from a list
                                        // that has since been refilled.
                                        if (p < poiItemsKey.size()) {
                                            PoiItem poiItem = poiItemsKey.get(p);
                                            LatLonPoint point = poiItem.getLatLonPoint();
                                            if (point != null) {
                                                SharePreferenceUtil.saveLatAndLong("" + point.getLatitude(), "" + point.getLongitude());
                                                SharePreferenceUtil.saveNowLatAndLong("" + point.getLatitude(), "" + point.getLongitude());
                                                SharePreferenceUtil.saveAddressName(poiItem.getTitle());
                                                SharePreferenceUtil.saveProvince(city);
                                                latitude = point.getLatitude();
                                                longitude = point.getLongitude();
                                                centerDSpoint = new LatLng(latitude, longitude);
                                                initMap();
                                                recyclerView.setVisibility(View.GONE);
                                                fuzzyAddressEditView.setText("");
                                            } else {
                                                ToastUtils.showShort(getString(R.string.address_error));
                                            }

                                        }
                                    }
                                }
                            });


                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearchKey.searchPOIAsyn();
    }

    /**
     * Converts the current camera target to screen pixels and pins the marker there, so the pin
     * stays centered while the map pans. Any exception, such as a null mAMap in Google mode, is
     * caught and ignored.
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        try {
            LatLng latLng = mAMap.getCameraPosition().target;
            Point screenPosition = mAMap.getProjection().toScreenLocation(latLng);
            if (locationMarker == null) {
                locationMarker = mAMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_openmap_mark))));
            }
            // Pin the marker to the screen center in pixel coordinates
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            // A z-index of 1 keeps the pin drawn above markers with a lower z-index.
            locationMarker.setZIndex(1);
        } catch (Exception e) {

        }
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating. With density 3.0, 125dp gives 375.5 and
     * then 375 px.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Animates the center pin toward a point 125dp above it on screen and back. The interpolator
     * gives 0 at the start, 0.375 at 0.25, a peak of 0.5 at mid-time, about 0.067 at 0.75 and 0 at
     * the end. The pin therefore rises half the offset and lands where it started within 600 ms.
     */
    public void startJumpAnimation() {

        if (locationMarker != null) {
            LatLng latLng = locationMarker.getPosition();
            // mAMap is non-null here because the only caller shown is the AMap camera listener.
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this, 125);
            LatLng target = mAMap.getProjection().fromScreenLocation(point);
            // Jump the marker up by 125dp and let it fall back
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    if (input <= 0.5) {
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            animation.setDuration(600);
            locationMarker.setAnimation(animation);
            locationMarker.startAnimation();
        }

    }

    /**
     * Reverse-geocodes the last settled center with a 200 m radius in AMap coordinates; the answer
     * arrives in onRegeocodeSearched.
     */
    public void geoAddress() {

        if (searchLatlonPoint != null) {
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint,
                    200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * Forward geocoding is never requested here, so this stays empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Returning false leaves marker taps to the map's default handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout and the bound views must exist by this point, because mapView is looked up
        // and mMap is used right after this call.
        super.onCreate(savedInstanceState);
        mapView = (com.amap.api.maps.MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        // mMap also gets onResume here, and onResume below calls it again.
        mMap.onCreate(savedInstanceState);
        mMap.onResume();

        // Places must be initialized before any autocomplete intent is built in the search-box
        // click handler.
        Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));
        Places.createClient(this);
        fields.add(Place.Field.ADDRESS);
        fields.add(Place.Field.LAT_LNG);
        fields.add(Place.Field.ID);
        fields.add(Place.Field.NAME);
        fields.add(Place.Field.ADDRESS_COMPONENTS);
        // This first call draws the map for the city from initData.
        initMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        // Maps are paused before super.onPause and destroyed before super.onDestroy, the order the
        // map views expect.
        mapView.onPause();
        mMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        mMap.onDestroy();
        super.onDestroy();
    }

    /**
     * Request code matched in onActivityResult to pick out autocomplete results.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Place fields asked of autocomplete, added once in onCreate.
     */
    List<Place.Field> fields = new ArrayList<>();

    /**
     * Shows the backend chosen by is_china. The AMap branch installs listeners once, recreates the
     * geocoder and moves to centerDSpoint at zoom 15. The Google branch requests the map again on
     * each call, so onMapReady runs again and re-registers its listeners.
     */
    private void initMap() {
        if (is_china == 1) {
            mMap.setVisibility(View.GONE);
            if (mAMap == null) {
                mAMap = mapView.getMap();
                mAMap.setOnMarkerClickListener(this);
                mAMap.getUiSettings().setZoomControlsEnabled(false);
                mAMap.setMapLanguage(LanguageUtil.getZhEn("zh_cn", "en", "en"));
                mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {

                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        // Each settled move saves the center as the current location, even before
                        // the user confirms.
                        searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        SharePreferenceUtil.saveLatAndLong("" + cameraPosition.target.latitude, "" + cameraPosition.target.longitude);
                        SharePreferenceUtil.saveNowLatAndLong("" + cameraPosition.target.latitude, "" + cameraPosition.target.longitude);
                        SharePreferenceUtil.saveProvince(city);
                        // Reverse geocode the new map center
                        geoAddress();
                        // The pin is re-pinned to the center and then jumps once per settled move.
                        addMarkerInScreenCenter(null);
                        startJumpAnimation();
                    }
                });
            }
            try {
                geocoderSearch = new GeocodeSearch(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            geocoderSearch.setOnGeocodeSearchListener(this);
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerDSpoint,15));
        } else {
            mMap.setVisibility(View.VISIBLE);
            try {
                MapsInitializer.initialize(this);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Install / update Google Play Services on the device if needed
            int availability = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            // When Play Services is unavailable only the error dialog appears; the map is never
            // loaded, so the Google camera listeners never run.
            if (availability != ConnectionResult.SUCCESS) {
                GooglePlayServicesUtil.getErrorDialog(availability, this, 0).show();
            } else {
                mMap.getMapAsync(this);
            }
            mMap.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    // Returning false declines drag-and-drop events on the map view.
                    return false;
                }
            });
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        com.google.android.gms.maps.model.LatLng sydney = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                // Only the differences of these bounds are used, which gives the view's width and
                // height.
                final int left = mMap.getLeft();
                final int top = mMap.getTop();
                final int right = mMap.getRight();
                final int bottom = mMap.getBottom();
                // Center of the map view in its own coordinates. With width 1080 and height 1600,
                // this is (540, 800).
                final int x = (right - left) / 2;
                final int y = (bottom - top) / 2;
                final Point p = new Point(x, y);
                // Coordinates of the map center
                final com.google.android.gms.maps.model.LatLng latLng = googleMap.getProjection().fromScreenLocation(p);
                // Once the first marker is stored this stays non-null, so each move clears the
                // whole map. Only the newest pin stays visible.
                if (marker != null) {

                    marker.remove();
                    googleMap.clear();
                }
                googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng)
                        .title("")
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark)));


            }
        });
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                final int left = mMap.getLeft();
                final int top = mMap.getTop();
                final int right = mMap.getRight();
                final int bottom = mMap.getBottom();
                final int x = (right - left) / 2;
                final int y = (bottom - top) / 2;
                final Point p = new Point(x, y);
                // Coordinates of the map center
                final com.google.android.gms.maps.model.LatLng latLng = googleMap.getProjection().fromScreenLocation(p);
                if (marker != null) {

                    marker.remove();
                    googleMap.clear();
                }
                // The idle pin is the same centered marker as during the move, so the pin shown
                // matches the point looked up.
                googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLng)
                        .title("")
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark)));
                // getAddress returns an empty string on any failure. An empty tvAddress makes the
                // use_address click do nothing. It blocks on the network, so it runs on a worker
                // thread and the result is shown and saved on the main thread.
                new Thread(() -> {
                    String addressName = getAddress(latLng.latitude, latLng.longitude);
                    runOnUiThread(() -> {
                        tvAddress.setText(addressName);
                        tvAddress.setVisibility(View.VISIBLE);
                        // The saved coordinates are the map center even when the address name came
                        // back empty.
                        latitude = latLng.latitude;
                        longitude = latLng.longitude;
                        SharePreferenceUtil.saveLatAndLong("" + latitude, "" + longitude);
                        SharePreferenceUtil.saveNowLatAndLong("" + latitude, "" + longitude);
                        SharePreferenceUtil.saveAddressName(addressName);
                        SharePreferenceUtil.saveProvince(city);
                    });
                }).start();
            }
        });
        marker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(sydney)
                .title("")
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark)));

        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(sydney, 15));
    }

    /**
     * Asks Geocoder for at most one address at the point, in the device's default locale, and
     * returns its first address line. An empty result list makes get(0) throw, so it also yields
     * an empty string.
     */
    public String getAddress(double mLatitude, double mLongitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        String in_address = "";
        try {
            addresses = geocoder.getFromLocation(mLatitude, mLongitude, 1);
            Address address = addresses.get(0);
            in_address = address.getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return in_address;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Code 1000 alone counts as success; any other code shows a toast with the raw code.
        if (rCode == 1000) {
            // A result without a formatted address leaves the previous tvAddress text in place.
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                tvAddress.setText(result.getRegeocodeAddress().getFormatAddress());
                tvAddress.setVisibility(View.VISIBLE);
                // With search text present, a nearby POI search runs, and its first POI title can
                // replace the address just set.
                if (!TextUtils.isEmpty(fuzzyAddressEditView.getText().toString())) {
                    doSearchQuery();
                }
                SharePreferenceUtil.saveAddressName(result.getRegeocodeAddress().getFormatAddress());
            }

        } else {
            Toast.makeText(HomeSearchAddressActivity.this, "error code is " + rCode, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Searches every POI within 1000 m of searchLatlonPoint with no keyword, category or city, two
     * per page. Replacing query here makes onPoiSearched drop older responses.
     */
    protected void doSearchQuery() {
        query = new PoiSearch.Query("", null, "");
        query.setPageSize(2);
        if (searchLatlonPoint != null) {
            try {
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                // Search within 1000 m of the map center
                poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000));
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Codes other than 1000 are ignored without feedback.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Only the response to the latest query is used. Its POIs replace the
                // contents of poiItemList.
                if (poiResult.getQuery().equals(query)) {
                    poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        // The list is shown only while the search box has text; otherwise it is
                        // hidden but the first POI still updates the address.
                        if (!TextUtils.isEmpty(fuzzyAddressEditView.getText().toString())) {
                            recyclerView.setVisibility(View.VISIBLE);
                            poiItemList.clear();
                            poiItemList.addAll(poiItems);
                            adapter.notifyDataSetChanged();
                            if (poiItemList.size() > 0) {
                                // clear() removes every marker, the center pin included, so the
                                // pin reference is nulled and rebuilt before the POI marker is
                                // added.
                                mAMap.clear();
                                locationMarker = null;
                                addMarkerInScreenCenter(null);
                                // Marker for the first POI
                                mPoiMarker = mAMap.addMarker(new MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_openmap_mark))));
                                LatLonPoint llp = poiItemList.get(0).getLatLonPoint();
                                if (llp != null) {
                                    LatLng latLng = new LatLng(llp.getLatitude(), llp.getLongitude());
                                    mPoiMarker.setPosition(latLng);
                                    // The camera zooms in to 17 on the first POI.
                                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                                }
                            }
                            mPoiMarker.setTitle(poiItemList.get(0).getTitle());
                            mPoiMarker.setSnippet(poiItemList.get(0).getSnippet());
                        } else {
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                        // The first POI sets the center pin title, the shown address and the saved
                        // location, whether or not the list is visible.
                        locationMarker.setTitle(poiItems.get(0).getTitle());
                        tvAddress.setText(poiItems.get(0).getTitle());
                        tvAddress.setVisibility(View.VISIBLE);
                        SharePreferenceUtil.saveLatAndLong("" + poiItems.get(0).getLatLonPoint().getLatitude(), "" + poiItems.get(0).getLatLonPoint().getLongitude());
                        SharePreferenceUtil.saveNowLatAndLong("" + poiItems.get(0).getLatLonPoint().getLatitude(), "" + poiItems.get(0).getLatLonPoint().getLongitude());
                        SharePreferenceUtil.saveAddressName(poiItems.get(0).getTitle());
                        SharePreferenceUtil.saveProvince(city);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        // Toast with a fixed message shown when a matching response has no POIs.
                        Toast.makeText(this, "\u65e0\u641c\u7d22\u7ed3\u679c", Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                // A null result or query hides the list and shows the same toast.
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(this, "\u65e0\u641c\u7d22\u7ed3\u679c", Toast.LENGTH_SHORT).show();


            }
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        showFuzzyAddress(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only autocomplete results are handled; a cancelled pick does nothing.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                Log.i("PLACE", "Place: " + place.getName() + ", " + place.getId());
                // The place's coordinates, name and province are saved, then the screen leaves the
                // same way as use_address. MyApplication.country and MyApplication.city are not
                // set on this path.
                SharePreferenceUtil.saveLatAndLong("" + place.getLatLng().latitude, "" + place.getLatLng().longitude);
                SharePreferenceUtil.saveNowLatAndLong("" + place.getLatLng().latitude, "" + place.getLatLng().longitude);
                SharePreferenceUtil.saveAddressName(place.getName());
                SharePreferenceUtil.saveProvince(city);
                latitude = place.getLatLng().latitude;
                longitude = place.getLatLng().longitude;
                centerDSpoint = new LatLng(latitude, longitude);
                if (fromLogin) {
                    finish();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("is_location", false);
                    startActivity(intent);
                    finish();
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // A failed autocomplete is only logged.
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("PLACE", status.getStatusMessage());
            }
        }
    }

}
