/*
 * Lets the user pick an address on a map and hand it back. The map starts at the device fix or at
 * the chosen city's stored coordinates. Each time the camera settles, its target becomes
 * centerLatLng and is sent for reverse geocoding, whose result fills tvAddress and
 * rever_geography. Typing in the search box asks the presenter for suggestions shown in the list,
 * and picking one moves the centre. The city dialog re-centres the map, geocoding the city name
 * when the city has no coordinates. Confirming either writes the choice to app globals and
 * preferences or posts it over EventBus, then closes.
 */
package com.obnorel.client_android.newAddress;

import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.baidu.location.BDLocation;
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

public class NewGdMapActivity  extends MVPBaseActivity<NewGdMapInter, NewGdMapPresenter>
        implements View.OnClickListener, TextWatcher, NewGdMapInter {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.fuzzy_address_edit_view)
    CEditText fuzzyAddressEditView;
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
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    private NewAutoCompleteAdapter newAutoComplete;
    String city;
    private ChoiceCityBean.City_childEntity city_childEntity;
    private ArrayList<ChoiceCityBean> cityBeanList;
    private HomeChoiceCityDialog cityDialog;
    private AMap mAMap;
    /**
     * Current map centre. It is set from the camera target, a tapped suggestion or a chosen city,
     * and read by reverse geocoding, search requests and the splash-path save.
     */
    LatLng centerLatLng;
    /**
     * Last successful reverse-geocoding result; onMarkerClick takes the coordinates it sends from
     * here, not from centerLatLng.
     */
    Rever_Geography rever_geography;
    /**
     * Search request parameters, created on the first non-empty input and then updated in place;
     * its keywords entry lets afterTextChanged skip a repeat of the same text.
     */
    Map<String, Object> keyword_map;
    private boolean is_change_home = false;  //false 编辑进来的
    Bundle saveInstance;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_new_gd_map;
    }

    @Override
    public void initView() { }

    /**
     * Both are read once from the Intent in initData. splashin selects the confirm path that saves
     * the location, and fromLogin then decides whether that path just closes or opens
     * MainActivity.
     */
    private boolean splashin;
    private boolean fromLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveInstance=savedInstanceState;
        // The MapView must get onCreate with the saved state before it is used; any exception from
        // these calls is swallowed, so the screen still opens.
        try {
            map.onCreate(savedInstanceState);
            map.onResume();
        } catch (Exception e) { }
    }

    @Override
    public void initData() {
        // city_bean must be present, since its name is read straight away, and city must be set
        // before initMap matches it against the located city.
        cityBeanList = getIntent().getParcelableArrayListExtra("city_list");
        city_childEntity = getIntent().getParcelableExtra("city_bean");
        is_change_home = getIntent().getBooleanExtra("is_change_home", false);
        splashin = getIntent().getBooleanExtra("splashin",false);
        fromLogin = getIntent().getBooleanExtra("fromLogin",false);
        tvCity.setText(city_childEntity.getName_zh_cn());
        city = city_childEntity.getName_zh_cn();
        use_address.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        initMap();
        initRecycleview();
        fuzzyAddressEditView.addTextChangedListener(this);
    }

    /**
     * Chooses the starting centre and sets up the map. The city match is a substring test on
     * MyApplication.locationCity, so a located name that merely includes the picked name still
     * uses the device fix.
     */
    private void initMap() {
        // 定位城市和 当前传城市一致，那就以定位经纬度优先 ，否则获取到的经纬度只能是为空默认的城市经纬度
        if (MyApplication.locationCity.contains(city)) {
            BDLocation bdLocation = LocationUtils.getBdLocation();
            // A fix with both latitude and longitude at 0.0 counts as no fix. The fallback parses
            // the city's stored strings, which must be valid numbers or Double.valueOf throws.
            if (bdLocation != null && (bdLocation.getLatitude () != 0.0 || bdLocation.getLongitude () != 0.0)) {
                centerLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            } else {
                Double lati = Double.valueOf(city_childEntity.getLatitude());
                Double longi = Double.valueOf(city_childEntity.getLongitude());
                centerLatLng = new LatLng(lati, longi);
            }
        } else {
            Double lati = Double.valueOf(city_childEntity.getLatitude());
            Double longi = Double.valueOf(city_childEntity.getLongitude());
            centerLatLng = new LatLng(lati, longi);
        }
        // The map object is fetched and configured, and its camera listener attached, only while
        // mAMap is still null.
        if (mAMap == null) {
            mAMap = map.getMap();
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            mAMap.setMapLanguage(LanguageUtil.getZhEn("zh_cn", "en", "en"));
            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) { }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    centerLatLng = cameraPosition.target;
                    doReverSeGergraphy();
                    setAnim();
                }
            });
        }
        // Jumps to the start position at zoom 15, the zoom setCenterPoint always uses.
        setCenterPoint(centerLatLng);
    }

    private void initRecycleview() {
        newAutoComplete = new NewAutoCompleteAdapter(R.layout.item_address_serch, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(newAutoComplete);
        newAutoComplete.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches end with the suggestion's coordinates as the target. With
                // canUserGd the camera is moved and the lookup is left to the camera listener.
                // Otherwise the centre is set directly and looked up without moving the map.
                if (adapter instanceof NewAutoCompleteAdapter) {
                    AutoCompleteBean.TipsDTO tipsDTO = newAutoComplete.getItem(position);
                    if(MyApplication.canUserGd){
                        tvAddress.setVisibility(View.VISIBLE);
                        setCenterPoint(new LatLng(Double.parseDouble(tipsDTO.getLatitude().toString()), Double.parseDouble(tipsDTO.getLongitude().toString())));
                    }else {
                        centerLatLng=new LatLng(Double.parseDouble(tipsDTO.getLatitude().toString()), Double.parseDouble(tipsDTO.getLongitude().toString()));
                        doReverSeGergraphy();
                    }
                    // Shows the suggestion's name at once. A later successful reverse lookup
                    // replaces it with the formatted address. The list stays hidden until the next
                    // search reply.
                    tvAddress.setText(tipsDTO.getName().toString());
                    recyclerView.setVisibility(View.GONE);
                    // The user confirms the pick with use_address.
                }
            }
        });
    }

    private void getCenterPoint() {
        centerLatLng = mAMap.getCameraPosition().target;
    }

    private void setAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.center_map_icon_anim);
        center_point.startAnimation(animation);
    }

    /**
     * The camera jumps without animation and always uses zoom 15.
     */
    private void setCenterPoint(LatLng latLng) {
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    /**
     * 将高德GCJ-02坐标转换为百度BD-09坐标
     *
     * @param lat GCJ-02 纬度
     * @param lng GCJ-02 经度
     * @return {纬度, 经度}
     */
    public static double[] gcj02_To_Bd09(double lat, double lng) {
        // Works in polar form. The radius and angle of the point (lng, lat) each get a small sine
        // or cosine term, then fixed offsets are added in Cartesian form. The array holds latitude
        // first, then longitude.
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = lng, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        double[] gps = {tempLat, tempLon};
        return gps;
    }

    private void doReverSeGergraphy() {
        // Builds the reverse-geocoding request from centerLatLng; the presenter answers through
        // doReverseGergraphySucc or doReverseGergraphyError.
        Map<String, Object> map = new HashMap<>();
        double[] gcj02ToBd09 = NewGdMapActivity.gcj02_To_Bd09(centerLatLng.latitude, centerLatLng.longitude);
        map.put("longitude", gcj02ToBd09[1]);
        map.put("latitude", gcj02ToBd09[0]);
        map.put("longitude", centerLatLng.longitude);
        map.put("latitude", centerLatLng.latitude);
        mPresenter.reverse_geography(map);
    }

    @Override
    protected NewGdMapPresenter createPresenter() {
        return new NewGdMapPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_city:
                showCityDialog();
                break;
            case R.id.use_address:
                // An empty address, as left by doReverseGergraphyError, makes the confirm button
                // do nothing.
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    return;
                }
                // On the splash path the picked centre is not posted anywhere. It becomes the
                // saved and current location, both as coordinates and as the city name.
                if (splashin){
                    Log.i("ljg","11111111");
                    //切换城市 包括用户经纬度和city切换
                    MyApplication.country="中国";
                    SharePreferenceUtil.saveAddressName(tvAddress.getText().toString());
                    SharePreferenceUtil.saveProvince(city);
                    MyApplication.city = city;
                    MyApplication.locationCity = city;
                    SharePreferenceUtil.saveLatAndLong(centerLatLng.latitude + "", centerLatLng.longitude + "");
                    SharePreferenceUtil.saveNowLatAndLong(centerLatLng.latitude + "", centerLatLng.longitude + "");
                    SharePreferenceUtil.saveProvince(city);
                    if (fromLogin){
                        finish();
                    }else {
                        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
                        // 首页重新加载
                        Intent intent = new Intent(NewGdMapActivity.this, MainActivity.class);
                        intent.putExtra("is_location", false);
                        startActivity(intent);
                        finish();
                    }

                }else {
                    Log.i("ljg","2222");
                    // Only a home change switches the app-wide city and resets mUserAddressId to
                    // 0; either way the choice leaves through the EventBus post in onMarkerClick.
                    if (is_change_home) {
                        MyApplication.is_china = true;
                        MyApplication.country="中国";
                        MyApplication.city = city;
                        MyApplication.locationCity = city;
                        MyApplication.mUserAddressId=0;
                        SharePreferenceUtil.saveProvince(city);
                    }
                    onMarkerClick();
                    SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_locate", false);
                    finish();
                }
                break;
        }
    }

    private void restartApp(){
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(getApplication().getPackageName());
        //重新启动入口页面，并清除其上方的activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        Log.d("ljg", "走到重新启动app，打印包名=" + getApplication().getPackageName());

    }

    private void showCityDialog() {
        // Hides any open suggestion list before the dialog shows.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }
        // The dialog is built once and then reused, so its click handler is attached only once.
        if (cityDialog == null) {
            cityDialog = new HomeChoiceCityDialog(this, cityBeanList);
            cityDialog.setOnItemClick(new HomeChoiceCityDialog.OnItemClick() {
                @Override
                public void onCityItemClick(ChoiceCityBean.City_childEntity city) {
                    // A city without stored coordinates is geocoded by its Chinese name, and the
                    // search box is cleared only if that lookup succeeds. A city with coordinates
                    // recentres at once, and clearing the box hides the list through
                    // afterTextChanged.
                    if (city.getLongitude().isEmpty() || city.getLatitude().isEmpty()) {
                        city_childEntity = city;
                        NewGdMapActivity.this.city = city_childEntity.getName_zh_cn();
                        tvCity.setText(city_childEntity.getName_zh_cn());
                        getCityToCoordinat(NewGdMapActivity.this.city);
                    } else {
                        city_childEntity = city;
                        NewGdMapActivity.this.city = city_childEntity.getName_zh_cn();
                        tvCity.setText(city_childEntity.getName_zh_cn());
                        Double lati = Double.valueOf(city_childEntity.getLatitude());
                        Double longi = Double.valueOf(city_childEntity.getLongitude());
                        centerLatLng = new LatLng(lati, longi);
                        setCenterPoint(new LatLng(lati, longi));
                        // 切换搜索城市 就需要提请输入框
                        fuzzyAddressEditView.setText("");
                    }
                }
            });
        }
        cityDialog.show();

    }
    /**
     * Geocodes the city name and uses its first match. The entity picked at call time is captured,
     * so the found coordinates are written back onto that entity.
     */
    private void getCityToCoordinat(String cityName) {
        Geocoder geocoder = new Geocoder(this);
        ChoiceCityBean.City_childEntity picked = city_childEntity;
        // The lookup blocks on the network, so it runs on a worker thread and the map moves back on
        // the main thread.
        new Thread(() -> {
            try {
                List<Address> addressList = geocoder.getFromLocationName(cityName, 1);

                if (addressList != null && !addressList.isEmpty()) {
                    Address address = addressList.get(0);
                    double latitude = address.getLatitude();
                    double longitude = address.getLongitude();

                    // 保存查到的城市经纬度并移动地图
                    runOnUiThread(() -> {
                        picked.setLongitude(Double.toString(longitude));
                        picked.setLatitude(Double.toString(latitude));
                        // A city picked while the lookup ran keeps the map on its own centre.
                        if (picked != city_childEntity) return;
                        centerLatLng = new LatLng(latitude, longitude);
                        setCenterPoint(new LatLng(latitude, longitude));
                        // 切换搜索城市 就需要提请输入框
                        fuzzyAddressEditView.setText("");
                    });
                    Log.d("Coordinates", "Latitude: " + latitude + ", Longitude: " + longitude);
                } else {
                    // With no match, or on an IOException, the map and centre stay where they
                    // were; only a log line is written.
                    Log.e("Error", "No coordinates found for the city.");
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 通过EventBus发送选中的地址并关闭页面
     *
     * @return false
     */
    public boolean onMarkerClick() {
        // The coordinates sent come from rever_geography, the last successful reverse lookup. A
        // plain pick posts an AccountNewUserAddressRequestBean; a home change posts an
        // AddressEvent that also carries the city.
        if (!is_change_home) {
            AccountNewUserAddressRequestBean bean = new AccountNewUserAddressRequestBean();
            bean.latitude = rever_geography.getLatitude() + "";
            bean.longitude = rever_geography.getLongitude() + "";
            bean.name = tvAddress.getText().toString();
            EventBus.getDefault().post(bean);
        } else {
            EventBus.getDefault().post(new AddressEvent(rever_geography.getLongitude() + "", rever_geography.getLatitude() + "", tvAddress.getText().toString(), city));
        }
        finish();
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    /**
     * Gates suggestion replies. It is cleared when the box empties, so a reply that arrives
     * afterwards does not reopen the list.
     */
    boolean needAutoCom=false;
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            needAutoCom=false;
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // The map is built on the first non-empty input. Later edits refresh the keywords, city
        // and centre.
        if (keyword_map==null){
            keyword_map=new HashMap<>();
            keyword_map.put("keywords", s.toString());
            keyword_map.put("city", city);
            keyword_map.put("longitude", centerLatLng.longitude);
            keyword_map.put("latitude", centerLatLng.latitude);
            needAutoCom=true;
            mPresenter.auto_compelete(keyword_map);
            return;
        }
        // Text equal to the stored keywords sends nothing. Example: typing a, then ab sends two
        // requests, each with the current city and centre.
        if (!keyword_map.get("keywords").equals(s.toString())){
            keyword_map.put("keywords",s.toString());
            keyword_map.put("city", city);
            keyword_map.put("longitude", centerLatLng.longitude);
            keyword_map.put("latitude", centerLatLng.latitude);
            needAutoCom=true;
            mPresenter.auto_compelete(keyword_map);
        }
    }

    @Override
    protected void onDestroy() {
        // MapView needs each lifecycle call forwarded to it; here the map is destroyed before the
        // activity's own teardown.
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Stores the map's state in the bundle that onCreate later passes back to map.onCreate.
        map.onSaveInstanceState(outState);
    }

    @Override
    public void getAutoCompleteSucc(List<AutoCompleteBean.TipsDTO> data) {
        if (!needAutoCom){
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // The adapter read back from the list is newAutoComplete, set in initRecycleview;
        // setNewData replaces the old suggestions.
        NewAutoCompleteAdapter autoCompleteAdapter = (NewAutoCompleteAdapter) recyclerView.getAdapter();
        autoCompleteAdapter.setNewData(data);
    }

    @Override
    public void getAutoCompleteError() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void doReverseGergraphySucc(Rever_Geography rever_geography) {
        // Kept for onMarkerClick, which sends this result's coordinates.
        this.rever_geography = rever_geography;
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(rever_geography.getFormatted_address());
    }

    @Override
    public void doReverseGergraphyError() {
        // Clearing the text also disables the confirm button, whose handler returns early on empty
        // text.
        tvAddress.setVisibility(View.GONE);
        tvAddress.setText("");
    }

    @Override
    public void getPoiSucc(PublicPoiBean bean) {}

    @Override
    public void getPoiError() { }
}
