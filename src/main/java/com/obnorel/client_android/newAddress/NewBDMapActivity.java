/*
 * Lets the user pick an address, either by panning a Baidu map under a fixed centre pin or by
 * tapping a keyword suggestion, and then reports or saves the chosen point. initData reads the
 * city and flags from the launching intent, centres the map through initMap and wires up the
 * search box. Each finished pan reverse-geocodes the map centre into rever_geography, city and the
 * address label. Typing sends the keywords through the presenter, and its replies fill the
 * suggestion list. Confirming a choice either posts an EventBus address event and closes, or, when
 * launched from the splash screen, saves the location to preferences and application globals. The
 * address label also acts as a gate: any failed lookup clears it, and confirmation does nothing
 * while it is empty.
 */
package com.obnorel.client_android.newAddress;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapLanguage;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.address.HomeChoiceCityDialog;
import com.obnorel.client_android.bean.AutoCompleteBean;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.PublicPoiBean;
import com.obnorel.client_android.bean.Rever_Geography;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.newAddress.mvp.inter.NewGdMapInter;
import com.obnorel.client_android.newAddress.mvp.presenter.NewGdMapPresenter;
import com.obnorel.client_android.newhome.LocationUtils;
import com.obnorel.client_android.request.bean.AccountNewUserAddressRequestBean;
import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class NewBDMapActivity extends MVPBaseActivity<NewGdMapInter, NewGdMapPresenter> implements View.OnClickListener, TextWatcher, NewGdMapInter {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.fuzzy_address_edit_view)
    CEditText fuzzyAddressEditView;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.center_point)
    ImageView center_point;
    @BindView(R.id.use_address)
    TextView use_address;

    /**
     * Cities offered by the city dialog, taken from the launching intent; the dialog keeps the
     * list it was built with on its first opening.
     */
    private ArrayList<ChoiceCityBean> cityBeanList;
    /**
     * Selects which event onMarkerClick posts, and whether confirming also rewrites the
     * application's city globals and resets the user address id.
     */
    private boolean is_change_home = false;
    private HomeChoiceCityDialog cityDialog;
    /**
     * The currently picked city; its coordinate strings centre the map and its Chinese name
     * becomes city.
     */
    private ChoiceCityBean.City_childEntity city_childEntity;
    private NewAutoCompleteAdapter newAutoComplete;
    /**
     * The current map target, set by initMap, by city picks, by each finished pan and by a tapped
     * tip on the splash path; the splash confirmation saves it and every autocomplete request
     * sends it.
     */
    LatLng centerLatLng;

    private AMap mAMap;
    /**
     * The Baidu map behind the MapView, fetched and configured once in initMap.
     */
    private BaiduMap mAMap1;
    private MapStatus.Builder builder;

    /**
     * The point that onMarkerClick reports; it is written only by a successful reverse geocode or
     * a tapped tip, so before either it holds whatever a new Rever_Geography starts with.
     */
    Rever_Geography rever_geography = new Rever_Geography();
    /**
     * City name sent with autocomplete requests and saved on confirmation; replaced by city picks
     * and by the city of each successful reverse geocode.
     */
    String city;

    /**
     * Read only on the splash path: when set, confirming just closes the screen instead of
     * starting the main screen.
     */
    private boolean fromLogin;
    /**
     * Set when launched from the splash screen; confirmation then saves the location itself
     * instead of posting an event.
     */
    private boolean splashin;

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.saveInstance = savedInstanceState;
        try {
            map.onResume();
        }catch (Exception e){

        }

    }

    @Override
    public void initData() {

        // The city_bean extra must be present, because its name and coordinates are used straight
        // away with no null check.
        cityBeanList = getIntent().getParcelableArrayListExtra("city_list");
        city_childEntity = getIntent().getParcelableExtra("city_bean");
        is_change_home = getIntent().getBooleanExtra("is_change_home", false);
        splashin = getIntent().getBooleanExtra("splashin", false);
        fromLogin = getIntent().getBooleanExtra("fromLogin", false);
        tvCity.setText(city_childEntity.getName_zh_cn());
        // city has to be set before initMap runs, because initMap compares it with the stored
        // location city.
        city =city_childEntity.getName_zh_cn();


        use_address.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // initMap sets centerLatLng, which the text watcher registered below reads on every
        // non-empty edit, and the suggestion list has to exist before that watcher can show
        // results.
        initMap();
        initRecycleview();
        fuzzyAddressEditView.addTextChangedListener(this);

        // One geocoder serves every pan; its listener updates the label and stored point, and
        // onDestroy releases it.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Each finished pan overwrites the stored point and city with the geocoded result.
                // The first POI region name is preferred, and the town is the fallback. A failed
                // lookup carries no location; it clears the label as a failed presenter lookup does.
                if (result!=null && result.error == SearchResult.ERRORNO.NO_ERROR){
                    rever_geography.setLongitude(result.getLocation().longitude);
                    rever_geography.setLatitude(result.getLocation().latitude);
                    city = result.getAddressDetail().city;

                    if (result.getPoiRegionsInfoList()!=null && !result.getPoiRegionsInfoList().isEmpty()){
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(result.getPoiRegionsInfoList().get(0).regionName);
                    }else {
                        tvAddress.setVisibility(View.VISIBLE);
                        tvAddress.setText(result.getAddressDetail().getTown());
                    }
                }else {
                    doReverseGergraphyError();
                }
            }
        });
    }
    private GeoCoder geoCoder;
    /**
     * Chooses the starting centre, configures the map on the first call and moves to that centre.
     * The device fix is used only when the stored location city contains the picked city name, for
     * example "Shenzhen" inside "Shenzhen City", and the fix is not exactly (0, 0); otherwise the
     * picked city's latitude and longitude strings are parsed.
     */
    private void initMap() {

        //确定当前正确的位置
        if (MyApplication.locationCity.contains(city)) {
            BDLocation bdLocation = LocationUtils.getBdLocation();
            if (bdLocation != null && (bdLocation.getLatitude() != 0 ||
                    bdLocation.getLongitude() != 0)) {
                LatLng latLng = new LatLng( bdLocation.getLatitude(),bdLocation.getLongitude());
                centerLatLng = latLng;

            } else {
                // Double.valueOf parses the bean's coordinate text, so an empty or non-numeric
                // string throws NumberFormatException here.
                Double lat = Double.valueOf(city_childEntity.getLatitude());
                Double lon = Double.valueOf(city_childEntity.getLongitude());
                LatLng latLng =new LatLng(lat, lon);
                centerLatLng = latLng;
            }
        } else {
            Double lat = Double.valueOf(city_childEntity.getLatitude());
            Double lon = Double.valueOf(city_childEntity.getLongitude());
            LatLng latLng =new LatLng(lat, lon);
            centerLatLng = latLng;

        }

        // Configuration and the status listener are set up once; later calls only recentre.
        if (mAMap1 == null) {
            mAMap1 = map.getMap();
            UiSettings settings = mAMap1.getUiSettings();
            settings.setRotateGesturesEnabled(false);   //设置是否可以旋转手势
            settings.setScrollGesturesEnabled(true);    //设置是否可以平移手势
            // With zoom gestures off, the zoom level set by setCenterPoint stays fixed and only
            // panning moves the centre.
            mAMap1.getUiSettings().setZoomGesturesEnabled(false);
            // A language type of 0 selects Chinese map labels; any other value selects English.
            if(LanguageUtil.languageType() == 0){
                mAMap1.setMapLanguage(MapLanguage.CHINESE);
            }else {
                mAMap1.setMapLanguage(MapLanguage.ENGLISH);
            }

            mAMap1.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    // A finished movement makes the new target the centre and asks for its address
                    // with a radius of 10; the reply arrives in the geocoder listener set up in
                    // initData.
                    centerLatLng = mapStatus.target;
                    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(centerLatLng)
                            .newVersion(1)
                            .radius(10);
                    geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    // The pin animation replays on every finished movement, whatever the lookup
                    // later returns.
                    setAnim();

                }
            });
        }
        setCenterPoint(centerLatLng);
    }
    private void initRecycleview() {
        // The adapter starts with no data; getAutoCompleteSucc replaces its rows with each
        // accepted reply.
        newAutoComplete = new NewAutoCompleteAdapter(R.layout.item_address_serch, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(newAutoComplete);


        newAutoComplete.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter instanceof NewAutoCompleteAdapter) {
                    // Tip coordinates are read as text and parsed, so a tip must carry numeric
                    // latitude and longitude or the parse throws.
                    AutoCompleteBean.TipsDTO item = newAutoComplete.getItem(position);
                    // Putting the tip name into the label also satisfies the non-empty check that
                    // use_address makes on the splash path.
                    tvAddress.setVisibility(View.VISIBLE);
                    rever_geography.setLatitude(Double.parseDouble(item.getLatitude().toString()));
                    rever_geography.setLongitude(Double.parseDouble(item.getLongitude().toString()));
                    tvAddress.setText(item.getName().toString());
                    recyclerView.setVisibility(View.GONE);
                    // From the splash screen the tip is taken as a use_address tap takes the map
                    // centre: it is saved and the main screen opens.
                    if (splashin) {
                        centerLatLng = new LatLng(rever_geography.getLatitude(), rever_geography.getLongitude());
                        onClick(use_address);
                        return;
                    }
                    // Outside the splash path the tip is reported at once, with the tip's point
                    // already stored in rever_geography.
                    onMarkerClick();
                    SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
                    finish();

                }
            }
        });
    }

    /**
     * Plays the center_map_icon_anim animation on the centre pin image.
     */
    private void setAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.center_map_icon_anim);
        center_point.startAnimation(animation);
    }

    /**
     * Applies zoom 17 at once, then animates only the target. For example, picking a city jumps to
     * level 17 and then glides to that city's coordinates.
     */
    private void setCenterPoint(LatLng centerPoint) {
        Log.e("ditu", centerPoint.toString());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(17);
        mAMap1.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        MapStatusUpdate newLatLng = MapStatusUpdateFactory.newLatLng(centerPoint);
        mAMap1.animateMapStatus(newLatLng);
    }


    /**
     * Converts a latitude and longitude pair into polar form, nudges the radius and the angle with
     * small sine and cosine terms of the scaled coordinates, and adds fixed offsets back in
     * Cartesian form. Both the arguments and the result come latitude first. For example, (0, 0)
     * gives z = 0 and theta = 0.000003, so the result is {0.006, 0.0065}.
     */
    public static double[] gcj02_To_Bd09(double gg_lat, double gg_lon){
        double x = gg_lon, y = gg_lat;
        // z is the distance from the origin plus a tiny sine term, and theta is the angle plus a
        // tiny cosine term; inside each term the coordinate is scaled by pi times 3000/180.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (3.14159265358979324 * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (3.14159265358979324 * 3000.0 / 180.0));
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat,bd_lon};
    }



    private void doReverSeGergraphy(double longitude, double latitude) {

        Map<String, Object> map1 = new HashMap<>();
        map1.put("longitude", longitude);
        map1.put("latitude", latitude);
        mPresenter.reverse_geography(map1);

    }

    @Override
    protected NewGdMapPresenter createPresenter() {
        return new NewGdMapPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_new_bd_map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                showCityDialog();
                break;
            case R.id.iv_back:

                finish();
                break;
            case R.id.use_address:
                // An empty label means no point is resolved, or the last lookup failed, so the tap
                // is ignored.
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    return;
                }
                // The launch path from the splash screen saves centerLatLng, the last map centre
                // or the point of a tapped tip.
                if (splashin){
                    Log.i("ljg","11111111");
                    MyApplication.country = "中国";
                    //保存定位及当前经纬度
                    SharePreferenceUtil.saveAddressName(tvAddress.getText().toString());
                    SharePreferenceUtil.saveProvince(city);
                    MyApplication.city = city;
                    MyApplication.locationCity = city;
                    // Coordinates are stored as text built by concatenation, so a latitude of 22.5
                    // is saved as "22.5".
                    SharePreferenceUtil.saveLatAndLong(centerLatLng.latitude+"", centerLatLng.longitude+"");
                    SharePreferenceUtil.saveNowLatAndLong(centerLatLng.latitude+"", centerLatLng.longitude+"");
                    SharePreferenceUtil.saveProvince(city);
                    // When fromLogin is set the screen only closes; otherwise the main screen is
                    // started with is_location false and this screen closes.
                    if (fromLogin){
                        finish();
                    }else {
                        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("is_location", false);
                        startActivity(intent);
                        finish();
                    }


                }else {
                    Log.i("ljg","2222");

                    // A home change rewrites the application's country and city globals and resets
                    // mUserAddressId to 0 before the event is posted.
                    if (is_change_home) {
                        MyApplication.is_china = true;
                        MyApplication.country = "中国";
                        MyApplication.city = city;
                        MyApplication.locationCity = city;
                        MyApplication.mUserAddressId = 0;
                        SharePreferenceUtil.saveProvince(city);

                    }
                    // This path reports rever_geography, the last geocoded or tapped point,
                    // whereas the splash path saves centerLatLng.
                    onMarkerClick();
                    SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
                    finish();
                }
                break;

        }
    }

    private void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        Log.d("ljg","走到重新启动app，打印包名="+getApplication().getPackageName());
    }


    /**
     * Hides any open suggestions, then shows the city dialog, which is built on the first call and
     * reused afterwards.
     */
    private void showCityDialog() {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }
        if (cityDialog == null) {
            cityDialog = new HomeChoiceCityDialog(this, cityBeanList);
            cityDialog.setOnItemClick(new HomeChoiceCityDialog.OnItemClick() {
                @Override
                public void onCityItemClick(ChoiceCityBean.City_childEntity city_childEntity) {
                    // A pick with both coordinate strings recentres at once; a pick with either
                    // string empty is located by name through getCityToCoordinat, and the map
                    // stays on its old centre until that lookup returns.
                    if (!city_childEntity.getLongitude().isEmpty()&&!city_childEntity.getLatitude().isEmpty()){
                        NewBDMapActivity.this.city_childEntity = city_childEntity;
                        city = NewBDMapActivity.this.city_childEntity.getName_zh_cn();
                        tvCity.setText(NewBDMapActivity.this.city_childEntity.getName_zh_cn());

                        Double lat = Double.valueOf(NewBDMapActivity.this.city_childEntity.getLatitude());
                        Double lon = Double.valueOf(NewBDMapActivity.this.city_childEntity.getLongitude());

                        centerLatLng = new LatLng(lat, lon);
                        setCenterPoint(new LatLng(lat, lon));
                        // Clearing the search text runs afterTextChanged, which hides the list and
                        // turns off needAutoCom, so late suggestions for the old city are dropped.
                        fuzzyAddressEditView.setText("");
                    }else {
                        NewBDMapActivity.this.city_childEntity = city_childEntity;
                        city = NewBDMapActivity.this.city_childEntity.getName_zh_cn();
                        tvCity.setText(NewBDMapActivity.this.city_childEntity.getName_zh_cn());
                        getCityToCoordinat(city);
                    }
                }
            });
        }
        cityDialog.show();
    }

    /**
     * Geocoder.getFromLocationName blocks on the network, so it runs on a worker thread. On
     * success the found coordinates are written back into the picked city and, unless another city
     * was picked meanwhile, the map recentres on the main thread; on no match or IOException the
     * map stays put.
     */
    private void getCityToCoordinat(String cityName) {
        Geocoder geocoder = new Geocoder(this);
        // The bean picked now is kept, so the main-thread step can check by reference whether it
        // is still the current pick.
        ChoiceCityBean.City_childEntity picked = city_childEntity;
        new Thread(() -> {
            try {
                List<Address> addresses = geocoder.getFromLocationName(cityName, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    // 获取纬度和经度
                    Address address = addresses.get(0);
                    double latitude = address.getLatitude();
                    double longitude = address.getLongitude();
                    // 打印或使用结果
                    runOnUiThread(() -> {
                        // The found coordinates are written into the bean, so if the dialog hands
                        // back this same object again it takes the direct branch with no second
                        // lookup.
                        picked.setLongitude(Double.toString(longitude));
                        picked.setLatitude(Double.toString(latitude));
                        // A city picked while the lookup ran keeps the map on its own centre.
                        if (picked != city_childEntity) return;
                        centerLatLng = new LatLng(latitude, longitude);
                        setCenterPoint(new LatLng(latitude, longitude));
                        fuzzyAddressEditView.setText("");
                    });
                    Log.d("Coordinates", "Latitude: " + latitude + ", Longitude: " + longitude);
                } else {
                    Log.e("Error", "No coordinates found for the city.");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Posts the chosen address on EventBus, closes the screen and returns false. A normal pick
     * sends a request bean with latitude, longitude and the label. A home change sends an
     * AddressEvent whose arguments are longitude first, then latitude, the label and city.
     */
    public boolean onMarkerClick() {
        if (!is_change_home) {

            AccountNewUserAddressRequestBean addressBean = new AccountNewUserAddressRequestBean();
            addressBean.latitude = rever_geography.getLatitude() +"";
            addressBean.longitude = rever_geography.getLongitude() +"";
            addressBean.name = tvAddress.getText().toString();
            EventBus.getDefault().post(addressBean);
        } else {
            EventBus.getDefault().post(new AddressEvent(rever_geography.getLongitude() + "",
                    rever_geography.getLatitude() + "",
                    tvAddress.getText().toString(),
                    city));
        }

        finish();
        return false;
    }

    @Override
    public void getAutoCompleteError() {
        // A failed suggestion request hides the list instead of leaving old rows on show.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Gate for suggestion replies: it becomes true when a request is sent and false when the text
     * is emptied, so replies that arrive after clearing are ignored.
     */
    boolean needAutoCom = false;

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            needAutoCom = false;
            recyclerView.setVisibility(View.GONE);
        } else {
            // The query map is built on the first non-empty text. Later edits refresh the
            // keywords, city and coordinates, and unchanged text sends no new request.
            if (keyword_map == null) {
                keyword_map = new HashMap<>();
                keyword_map.put("keywords", s.toString());
                keyword_map.put("city", city);
                keyword_map.put("longitude", centerLatLng.longitude);
                keyword_map.put("latitude", centerLatLng.latitude);
                needAutoCom = true;
                mPresenter.auto_compelete(keyword_map);
            } else if (!keyword_map.get("keywords").equals(s.toString())) {
                keyword_map.put("keywords", s.toString());
                keyword_map.put("city", city);
                keyword_map.put("longitude", centerLatLng.longitude);
                keyword_map.put("latitude", centerLatLng.latitude);
                needAutoCom = true;
                mPresenter.auto_compelete(keyword_map);
            }

        }
    }

    /**
     * A single map instance is reused for every request to the presenter and updated in place.
     */
    Map<String, Object> keyword_map;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView and the geocoder are released together when the screen is destroyed.
        map.onDestroy();
        geoCoder.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to follow the activity lifecycle, so the resume, pause and save
        // callbacks each forward to it.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    public void getAutoCompleteSucc(List<AutoCompleteBean.TipsDTO> tipsDTOList) {
        // Replies that arrive after the text was cleared are dropped.
        if (!needAutoCom) return;
        // A reply shows the list and replaces every row; the cast relies on the adapter set in
        // initRecycleview.
        recyclerView.setVisibility(View.VISIBLE);
        ((NewAutoCompleteAdapter) recyclerView.getAdapter()).setNewData(tipsDTOList);
    }

    Bundle saveInstance;

    @Override
    public void doReverseGergraphyError() {
        // Hiding and emptying the label makes use_address ignore taps until a later lookup or tip
        // sets it again; the Baidu geocoder listener also calls this on failure.
        tvAddress.setVisibility(View.GONE);
        tvAddress.setText("");
    }

    @Override
    public void doReverseGergraphySucc(Rever_Geography rever_geography) {

    }

    @Override
    public void getPoiError() {

    }

    @Override
    public void getPoiSucc(PublicPoiBean publicPoiBean) {

    }


}
