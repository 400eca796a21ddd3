/*
 * Lets the user pick a place on a map whose fixed centre marker marks the choice. Each time the
 * camera stops, a nearby POI search fills a list, and the chosen entry or centre coordinate is
 * either passed to a second address screen or posted as an AddressEvent before this screen closes.
 * The presenter supplies the default city, the city list shown in a searchable popup, the user's
 * saved addresses and a fallback city geocode, and its answers arrive in the NewAddressInter
 * callbacks below. The "type" extra picks the mode, and centerLatLng is the shared state that
 * every path reads and moves.
 */
package com.obnorel.client_android.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.helpdesk.easeui.ui.PermissionInterceptor;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.adapter.AddressPOIAdapter;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.AutoCompleteBean;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.NewAddressGeoCoderBean;
import com.obnorel.client_android.bean.cityBean;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.NewAddressInter;
import com.obnorel.client_android.mvp.presenter.NewAddressPresent;
import com.obnorel.client_android.newhome.LocationUtilsGD;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.GetDefaultCity;
import com.obnorel.client_android.ui.ValueRecyclerView;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StatusBarUtil;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/**
 * 地址选择
 */
public class NewAddressGDActivity extends MVPBaseActivity<NewAddressInter, NewAddressPresent> implements NewAddressInter, PoiSearch.OnPoiSearchListener {

    /**
     * Map controller, fetched once in initMap; the null check there keeps the settings and camera
     * listener from being installed twice.
     */
    private AMap mAMap;


    private double latitude = 0;
    private double longitude = 0;

    // 中央经纬点
    private LatLng centerLatLng;

    /**
     * Built by the first showPopu call and then kept, so later city-list loads show the same popup
     * again instead of inflating a new one.
     */
    private PopupWindow popupWindow;

    /**
     * recycler_address lives inside the popup and stays null until showPopu runs; recycler_view is
     * the on-screen list of nearby places.
     */
    private RecyclerView recycler_address, recycler_view;

    /**
     * Created by the first refreshUI call; later calls only swap its data.
     */
    private AddressListAdapter addressListAdapter;
    private AddressPOIAdapter addressPOIAdapter;
    private ImageView restaurant_back;
    private String zhEn;
    private String city;
    /**
     * city_childEntities is the filtered list the popup shows, while choiceCityBeans keeps the
     * full data it is rebuilt from.
     */
    private ArrayList<ChoiceCityBean.City_childEntity> city_childEntities;
    private ArrayList<ChoiceCityBean> choiceCityList;

    /**
     * Read from the intent in onCreate. Values 0 and 3 lead to the second address screen, 2 shows
     * one nearest-place line instead of the list, and any other value posts the event directly.
     */
    private int type = 0;
    /**
     * Refers to the last entry built in onPoiSearched; the add button overwrites its fields from
     * the selected entry before sending it on.
     */
    private NewAddressGeoCoderBean newAddressGeoCoderBean;
    /**
     * Emptied on every camera stop and refilled by the next accepted POI result; selectPosition
     * indexes into it.
     */
    private ArrayList<NewAddressGeoCoderBean> newAddressGeoCoderBeans = new ArrayList<>();
    private GeocodeSearch geocoderSearch;
    private GeoCoder geoCoder;
    @BindView(R.id.map_gd)
    MapView map;
    @BindView(R.id.bu_switch)
    RTextView bu_switch;
    @BindView(R.id.linearlayout_location)
    RLinearLayout linearlayout_location;
    @BindView(R.id.address_text)
    TextView address_text;
    @BindView(R.id.address_edit)
    TextView address_edit;
    @BindView(R.id.add_new_address)
    RTextView add_new_address;
    @BindView(R.id.button_initial_position)
    TextView button_initial_position;
    @BindView(R.id.center_point)
    ImageView center_point;
    @BindView(R.id.layout_linear_bottom)
    RLinearLayout layout_linear_bottom;
    @BindView(R.id.layout_location)
    LinearLayout layout_location;
    @BindView(R.id.tv_address)
    TextView tv_address;
    private int p = -1;
    private ArrayList<ChoiceCityBean> choiceCityBeans = new ArrayList<>();
    /**
     * City id from the default-city answer or the last tapped city. It is sent to the search
     * screen and stamped on each POI entry, and may still be null if neither has arrived yet.
     */
    private String id;
    @BindView(R.id.recycler_account_address)
    ValueRecyclerView recycler_account_address;
    @BindView(R.id.layout_account_address)
    LinearLayout layout_account_address;
    @BindView(R.id.map_rl)
    RelativeLayout map_rl;
    private AccountAddressAdapter accountAddressAdapter;
    @BindView(R.id.layout_type1)
    LinearLayout layout_type1;
    @BindView(R.id.layout_type2)
    LinearLayout layout_type2;
    @Override
    public void initData() {
        // Asks for the default city at the stored coordinates; onGetCitySuccess then sets id and
        // the city label.
        mPresenter.getDefaultCity(new cityBean(SharePreferenceUtil.getNowLong(), SharePreferenceUtil.getNowLat()));
    }

    @Override
    public void initView() {
        /** 初始化定位 */
        button_initial_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a full grant this starts a location request and closes the screen, so the
                // user reopens it to see the new position.
                checkPermission();
            }
        });

        bu_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the first POI hit around the map centre. Without a search result in the
                // list the tap does nothing.
                if (newAddressGeoCoderBeans.isEmpty()) {
                    return;
                }
                // The global city is set before posting so that listeners reading it see the same
                // value as the event.
                MyApplication.city=newAddressGeoCoderBeans.get(0).getCity();
                // Arguments go longitude, latitude, address, city. The coordinates come from the
                // map centre, while the address and city come from the first POI.
                EventBus.getDefault().post(new AddressEvent(centerLatLng.longitude + "", (centerLatLng.latitude + ""), newAddressGeoCoderBeans.get(0).getAddress(),newAddressGeoCoderBeans.get(0).getCity()));
                finish();
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_new_address_gd;
    }

    @Override
    protected NewAddressPresent createPresenter() {
        return new NewAddressPresent();
    }

    protected void onResume() {
        super.onResume();
        // The MapView must get the activity's lifecycle calls; the saved addresses are reloaded on
        // every resume so edits made elsewhere show up.
        map.onResume();
        mPresenter.getUserAddress(new AccountUserAddressRequestBean());
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the map can pause its rendering with the activity.
        map.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle.
        map.onSaveInstanceState(outState);
    }

    /**
     * Picks the starting centre. It uses the last location reading when permission is granted and
     * that reading is not (0,0); otherwise it uses coordinates cached in preferences with the
     * cached province as city. The city chosen here is the only value search ever gets.
     */
    private void initMap() {
        if (XXPermissions.isGranted(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            AMapLocation aMapLocation = LocationUtilsGD.getAMapLocation();
            // A reading of exactly (0,0) is treated the same as no reading at all.
            if (aMapLocation == null || (aMapLocation.getLatitude() == 0 && aMapLocation.getLongitude() == 0)) {
                /** 读取到缓存的数据 */
                centerLatLng = new LatLng(Double.valueOf(SharePreferenceUtil.getLat()), Double.valueOf(SharePreferenceUtil.getLong()));
                city = SharePreferenceUtil.getProvince();
            } else {
                /** 授权成功 且 第一个坐标不是(0,0) */
                centerLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                city = aMapLocation.getCity();
            }
        } else {
            /** 读取到缓存的数据 */
            centerLatLng = new LatLng(Double.valueOf(SharePreferenceUtil.getLat()), Double.valueOf(SharePreferenceUtil.getLong()));
            city = SharePreferenceUtil.getProvince();
        }
        Log.d("ditu", "initMap:" + centerLatLng);
        //根据控件的ID得到AMap对象
        if (null == mAMap) {
            mAMap = map.getMap();
            //设置默认缩放按钮是否显示
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            mAMap.setMapLanguage(LanguageUtil.getZhEn("zh_cn", "en", "en"));
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            mAMap.getUiSettings().setScaleControlsEnabled(false);
            mAMap.setMapType(AMap.MAP_TYPE_NORMAL);  //普通地图
            mAMap.getUiSettings().setRotateGesturesEnabled(false);//是否允许旋转手势
            mAMap.getUiSettings().setScrollGesturesEnabled(true);
            // Pinch zoom is off, so the zoom stays at the 17 set by setCenterPoint.
            mAMap.getUiSettings().setZoomGesturesEnabled(false);  //地图缩放

            if (LanguageUtil.languageType() == 0) {
                mAMap.setMapLanguage(AMap.CHINESE);
            } else {
                mAMap.setMapLanguage(AMap.ENGLISH);
            }
            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Each stop makes the camera target the new selection. The old results are
                    // dropped and the index is reset before a new search starts, so indices never
                    // point into stale data.
                    centerLatLng = cameraPosition.target;

                    if (newAddressGeoCoderBeans != null) {
                        newAddressGeoCoderBeans.clear();
                        selectPosition = 0;
                    }
                    // Always searches in the city from initMap; a city picked in the popup moves
                    // the map but does not change this value.
                    search(city, centerLatLng.latitude, centerLatLng.longitude);
                    setAnim();
                }
            });
        }
        // The camera move started here ends in onCameraChangeFinish, which runs the first search.
        setCenterPoint(centerLatLng);
    }

    @Deprecated
    private void search(String city, double latitude, double longitude) {
        // The query has an empty keyword, a fixed POI type code and the current city. A page size
        // of 10 caps each result at ten entries.
        PoiSearch.Query query = new PoiSearch.Query("", "120000",city);
        // keyWord表示搜索字符串，
        // cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        // 设置每页最多返回多少条poiitem
        query.setPageSize(10);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, query);
            // Limits hits to a circle of 1000 metres around the given point.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
            // Each search takes the next sequence number, and only the latest may deliver.
            // Example: search 3 is still pending when search 4 starts, so searchSeq is 4; when 3
            // answers, 3 != 4 and its items are not added to the list cleared for 4.
            final int seq = ++searchSeq;
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    if (seq == searchSeq) {
                        NewAddressGDActivity.this.onPoiSearched(poiResult, i);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // When the search cannot be built the list stays empty, so both confirm buttons return
            // without doing anything.
            e.printStackTrace();
        }
    }

    /**
     * 设置中心图标缩放动画
     */
    private void setAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.center_map_icon_anim);
        center_point.startAnimation(animation);
    }

    /**
     * 设置中央定位点
     */
    private void setCenterPoint(LatLng latLng) {
        // Always zooms to 17 while moving, whatever zoom the map had before.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17.0f);
        mAMap.animateCamera(cameraUpdate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(NewAddressGDActivity.this);
        // Defaults to 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        initMap();
        try {
            // Any exception from the map's lifecycle calls is caught and dropped, so setup goes
            // on.
            map.onCreate(savedInstanceState);
            map.onResume();
        }catch (Exception e){

        }
        // Consumes touches that land on the bottom panel itself, so they stop there.
        layout_linear_bottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//这里设置成true，把事件给拦截调,这样就只有下级view才能处理事件，也就是当前view的点击事件就没用了，不会响应当前view的点击事件
            }

        });
        RelativeLayout layout_linear =   findViewById(R.id.layout_linear);
        restaurant_back = findViewById(R.id.restaurant_back);
        recycler_view = findViewById(R.id.recycler_view);
        // The status bar is made transparent above, so the top bar is pushed down by its height to
        // keep clear of it.
        layout_linear.setPadding(0, getStatusBarHeight(this), 0, 0);

        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            // A failure to build the geocode search is rethrown unchecked, which aborts onCreate.
            throw new RuntimeException(e);
        }
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        restaurant_back.setOnClickListener(view -> finish());
        // Mode 2 swaps the bottom layouts and shows the single nearest-place line that
        // onPoiSearched fills.
        if (type == 2) {
            layout_type1.setVisibility(View.GONE);
            layout_type2.setVisibility(View.VISIBLE);
            layout_location.setVisibility(View.VISIBLE);
        } else {
            layout_type1.setVisibility(View.VISIBLE);
            layout_type2.setVisibility(View.GONE);
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        address_text.setOnClickListener(view -> {
            // Loads the list on every tap; getListSuccess then opens or reopens the popup.
            mPresenter.getCityList();
        });
        address_edit.setOnClickListener(view -> {
            // The search screen gets the current city label, city id and map centre, so it
            // searches where the user is looking.
            Intent intent = new Intent(NewAddressGDActivity.this, SearchForAddressActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("city", address_text.getText().toString());
            intent.putExtra("country_code", id);
            intent.putExtra("latitude", centerLatLng.latitude);
            intent.putExtra("longitude", centerLatLng.longitude);
            startActivity(intent);
        });
        add_new_address.setOnClickListener(view -> {
            // These modes need a chosen place, so nothing happens until a POI result has arrived.
            if (type == 0 || type == 3){
                if (newAddressGeoCoderBeans.isEmpty()) {
                    return;
                }
                // The selected entry's title fills both language fields, the city label fills both
                // city fields, and the coordinates are the map centre rather than the POI's own
                // position.
                newAddressGeoCoderBean.setAddress(newAddressGeoCoderBeans.get(selectPosition).getAddress());
                newAddressGeoCoderBean.setAddress_en(newAddressGeoCoderBeans.get(selectPosition).getAddress());
                newAddressGeoCoderBean.setCity(address_text.getText().toString());
                newAddressGeoCoderBean.setCity_en(address_text.getText().toString());
                newAddressGeoCoderBean.setLongitude(Double.toString(centerLatLng.longitude));
                newAddressGeoCoderBean.setLatitude(Double.toString(centerLatLng.latitude));
                Intent intent = new Intent(NewAddressGDActivity.this, NewAddressGDTwoActivity.class);
                intent.putExtra("newAddressGeoCoderBean", newAddressGeoCoderBean);
                intent.putExtra("type",type);
                startActivity(intent);
                // Closing after the start means Back from the next screen skips this one.
                finish();
            }else {
                // Other modes post the centre coordinates with the text of the two labels and
                // close.
                EventBus.getDefault().post(new AddressEvent(centerLatLng.longitude + "", (centerLatLng.latitude + ""), address_edit.getText().toString(),address_text.getText().toString()));
                finish();
            }
        });
    }

    /**
     * 获取状态栏，用于设置title适配
     */
    public int getStatusBarHeight(Context activity) {
        int result = 0;
        // Looks up the platform's status bar height resource; if it is absent the id is 0 and the
        // method returns 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    private void checkPermission() {
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")

                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Log.e("sb华为", permissions.toString() + "=onGranted==" + all);
                        // Acts only when every requested permission is granted. A partial grant or
                        // a denial leaves the screen as it is.
                        if (all) {
                            LocationUtilsGD.getInstance().getLocation(NewAddressGDActivity.this, true);
                            finish();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * Index of the checked POI entry. It is 0 after each camera stop and each new result, and the
     * list click handler changes it.
     */
    private int selectPosition;

    /**
     * Counter behind the staleness check in search; only the main thread touches it.
     */
    private int searchSeq;

    /**
     * 刷新界面
     */
    private void refreshUI() {
        // The first call binds a new adapter. Later calls hand the adapter the current
        // city_childEntities, which also picks up the new list that getListSuccess creates.
        if (addressListAdapter == null) {
            addressListAdapter = new AddressListAdapter(R.layout.adapter_spinner, city_childEntities);
            recycler_address.setAdapter(addressListAdapter);
        } else {
            ((AddressListAdapter) recycler_address.getAdapter()).setNewData(city_childEntities);
            addressListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示弹框
     */
    private void showPopu(ArrayList<ChoiceCityBean.City_childEntity> list) {
        // Builds a full-screen popup with a close button, a filter field and the city list. The
        // rows come from city_childEntities via refreshUI, not from the parameter.
        View spinnerContainer = LayoutInflater.from(NewAddressGDActivity.this).inflate(R.layout.view_pop_address, null);
        popupWindow = new PopupWindow(spinnerContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(null);
        ImageView bt_close = (ImageView) spinnerContainer.findViewById(R.id.bt_close);
        recycler_address = spinnerContainer.findViewById(R.id.recycler_address);
        REditText et_address = spinnerContainer.findViewById(R.id.et_address);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // Focus lets the filter field receive keyboard input while the popup is shown.
        popupWindow.setFocusable(true);
        recycler_address.setLayoutManager(new LinearLayoutManager(NewAddressGDActivity.this));
        refreshUI();
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                doChangeColor(s.toString().trim());
            }
        });
        //背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 70% alpha while the popup is open; the dismiss listener restores
        // full alpha and clears the dim flag.
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        //弹框消失之后才变回原来的颜色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        bt_close.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged with an empty key, which restores the full
            // list for the next opening.
            et_address.setText("");
            popupWindow.dismiss();
        });
        // Centred over the top layout.
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);
    }

    /**
     * Rebuilds the shown list from the first group's cities only. An empty key restores all of
     * them, and any other key keeps names that contain it, e.g. "Sh" keeps "Shanghai" and
     * "Shenzhen" but not "shanghai". choiceCityBeans must hold at least one group, or get(0)
     * throws.
     */
    private void doChangeColor(String key) {
        city_childEntities.clear();
        if (key.equals("")) {
            city_childEntities.addAll(choiceCityBeans.get(0).getCity_child());
            refreshUI();
        } else {
            for (ChoiceCityBean.City_childEntity city_childEntity : choiceCityBeans.get(0).getCity_child()) {
                // Matching is a case-sensitive substring test on the name shown in the current
                // language.
                if (LanguageUtil.getZhEn(city_childEntity.getName_zh_cn(), city_childEntity.getName_en()).contains(key)) {
                    city_childEntities.add(city_childEntity);
                }
            }
            refreshUI();
        }
    }

    /**
     * 城市列表item
     */
    class AddressListAdapter extends BaseQuickAdapter<ChoiceCityBean.City_childEntity, BaseViewHolder> {
        /**
         * The first argument is the row layout id passed to the base adapter.
         */
        public AddressListAdapter(int fakeSize, List<ChoiceCityBean.City_childEntity> list) {
            super(fakeSize, list);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, ChoiceCityBean.City_childEntity item) {

            helper.setText(R.id.spinner_text, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is updated on every tap, before the mode or coordinates are checked.
                    id = item.getId();
                    // Mode 2 also saves a city type: "0" when the city has stored coordinates, "1"
                    // when it must be geocoded by name.
                    if (type == 2) {
                        // Empty coordinate strings mean the city is located by its Chinese name
                        // instead, and the map moves later, when that lookup answers.
                        if (!item.getLongitude().isEmpty() && !item.getLatitude().isEmpty()) {
                            address_text.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                            centerLatLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                            setCenterPoint(centerLatLng);
                            SharePreferenceUtil.saveCityType("0");
                            popupWindow.dismiss();
                        } else {
                            getCityToCoordinat(item.getName_zh_cn());
                            address_text.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                            SharePreferenceUtil.saveCityType("1");
                            popupWindow.dismiss();
                        }
                    } else {
                        if (!item.getLongitude().isEmpty() && !item.getLatitude().isEmpty()) {
                            address_text.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                            centerLatLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                            setCenterPoint(centerLatLng);
                            popupWindow.dismiss();
                        } else {
                            getCityToCoordinat(item.getName_zh_cn());
                            address_text.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                            popupWindow.dismiss();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        Log.e("sb华为", "舔狗" + i);
        if (i == 1000 && poiResult != null && poiResult.getPois() != null) {

            List<PoiItem> poiItems = poiResult.getPois();//取得第一页的poiitem数据，页数从数字0开始
            if (poiItems != null && poiItems.size() > 0) {
                for (int index = 0; index < poiItems.size(); index++) {
                    Log.e("sb华为", poiItems.get(index).getTitle());
                    // A new bean is made on each pass, so after the loop the field points at the
                    // last POI.
                    newAddressGeoCoderBean = new NewAddressGeoCoderBean();
                    newAddressGeoCoderBean.setAddress(poiItems.get(index).getTitle());
                    newAddressGeoCoderBean.setCountry_code(id);
                    newAddressGeoCoderBean.setAddress_en(poiItems.get(index).getTitle());
                    newAddressGeoCoderBean.setCity(poiItems.get(index).getCityName());
                    newAddressGeoCoderBean.setCity_en(poiItems.get(index).getCityName());
                    newAddressGeoCoderBean.setLongitude(Double.toString(poiItems.get(index).getLatLonPoint().getLongitude()));
                    newAddressGeoCoderBean.setLatitude(Double.toString(poiItems.get(index).getLatLonPoint().getLatitude()));
                    newAddressGeoCoderBean.setCheck(false);
                    newAddressGeoCoderBeans.add(newAddressGeoCoderBean);
                }
                if (type != 2) {
                    // The adapter is rebuilt for each result, and the click listener is attached
                    // to the new one.
                    addressPOIAdapter = new AddressPOIAdapter(newAddressGeoCoderBeans);
                    recycler_view.setAdapter(addressPOIAdapter);
                    selectPosition = 0;
                    // The first entry is checked up front, so the add button has a choice even if
                    // the user taps nothing.
                    newAddressGeoCoderBeans.get(0).setChecked(true);
                    addressPOIAdapter.setOnItemClickInterface(new AddressPOIAdapter.OnItemClickInterface() {
                        @Override
                        public void onItemClick(int position) {
                            // Single choice: every entry is unchecked before the tapped one is
                            // checked and its index stored.
                            for (int index = 0; index < newAddressGeoCoderBeans.size(); index++) {
                                newAddressGeoCoderBeans.get(index).setChecked(false);
                            }
                            newAddressGeoCoderBeans.get(position).setChecked(true);
                            selectPosition = position;
                            addressPOIAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // In mode 2 only the nearest place's title is shown.
                    tv_address.setText(newAddressGeoCoderBeans.get(0).getAddress());
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void getCityToCoordinat(String cityName) {
        // Uses the platform geocoder with the device's default locale.
        Geocoder geocoder = new Geocoder(NewAddressGDActivity.this);
        new Thread(() -> {
            List<Address> addressList = null;
            try {
                // Asks the platform geocoder for at most one match. The lookup blocks on the
                // network, so it runs on a worker thread and the map moves back on the main
                // thread. An empty answer falls back to the presenter, whose result arrives in
                // getCityInfoSuccess. An IOException also falls back to the presenter. A screen
                // closed by then asks the presenter nothing.
                addressList = geocoder.getFromLocationName(cityName, 1);
                if (addressList != null && !addressList.isEmpty()) {
                    // 如果能获取到地址列表，选择第一个地址作为结果
                    Address address = addressList.get(0);
                    double latitude = address.getLatitude();
                    double longitude = address.getLongitude();
                    runOnUiThread(() -> {
                        centerLatLng = new LatLng(latitude, longitude);
                        setCenterPoint(centerLatLng);
                    });
                } else {
                    runOnUiThread(() -> {
                        if (!isDestroyed()) {
                            mPresenter.getCityInfo(new BrowseFragmentRequestBean(cityName));
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    if (!isDestroyed()) {
                        mPresenter.getCityInfo(new BrowseFragmentRequestBean(cityName));
                    }
                });
            }
        }).start();
    }
    @Override
    public void onGetCityError() {

    }

    @Override
    public void onGetCitySuccess(CommonResponse<GetDefaultCity> response) {
        // Sets the city id and label only; the map is not moved here.
        id = response.getData().getId();
        address_text.setText(LanguageUtil.getZhEn(response.getData().getName_zh_cn(), response.getData().getName_en()));
    }

    @Override
    public void getListSuccess(ArrayList<ChoiceCityBean> choiceCityBeans) {
        // Copies the first group's cities into a fresh list. When the popup already exists it is
        // simply shown again, and its adapter keeps the earlier list until the next filter change
        // calls refreshUI.
        city_childEntities = new ArrayList<>();
        this.choiceCityBeans = choiceCityBeans;
        city_childEntities.addAll(choiceCityBeans.get(0).getCity_child());
        if (popupWindow != null) {
            popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);
        } else {
            showPopu(city_childEntities);
        }
    }

    @Override
    public void getCityInfoSuccess(String latLng) {
        //移动经纬度方法
        int index = latLng.indexOf(",");
        String latitude = latLng.substring(0, index);
        String longitude = latLng.substring(index + 1, latLng.length());
        centerLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        setCenterPoint(centerLatLng);
    }

    @Override
    public void getCityInfoError() {

    }

    @Override
    public void getAddrListSuccess(ArrayList<UserAddressData> addrList) {
        // The saved-address section appears only when the list is not empty; each reload installs
        // a new layout manager and adapter.
        if (addrList.size() > 0) {
            layout_account_address.setVisibility(View.VISIBLE);
            recycler_account_address.setLayoutManager(new LinearLayoutManager(NewAddressGDActivity.this));
            accountAddressAdapter = new AccountAddressAdapter(R.layout.item_account_address, addrList);
            recycler_account_address.setAdapter(accountAddressAdapter);
        }else {
            layout_account_address.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAddrListFailure(String errorMsg) {

    }

    @Override
    public void getAutoCompleteError() {

    }

    @Override
    public void getAutoCompleteSucc(List<AutoCompleteBean.TipsDTO> dto) {

    }

    class AccountAddressAdapter extends BaseQuickAdapter<UserAddressData, BaseViewHolder> {
        public AccountAddressAdapter(int i, List<UserAddressData> list) {
            super(i, list);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, UserAddressData item) {

            // An empty alias hides the tag. Company, home and school aliases, in either language,
            // load their icon; any other alias shows the tag without loading a new image.
            if (item.getAlias().isEmpty()){
                helper.getView(R.id.image_tag).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.image_tag).setVisibility(View.VISIBLE);
                if (item.getAlias().equals("公司") || item.getAlias().equals("Company")){
                    GlideImgManager.glideLoader(R.mipmap.company,(ImageView) helper.getView(R.id.image_tag));;
                }else if (item.getAlias().equals("家") || item.getAlias().equals("Home")){
                    GlideImgManager.glideLoader(R.mipmap.family,(ImageView) helper.getView(R.id.image_tag));;
                }else if (item.getAlias().equals("学校") || item.getAlias().equals("School")){
                    GlideImgManager.glideLoader(R.mipmap.school,(ImageView) helper.getView(R.id.image_tag));;
                }
            }

            // Shows the area and the street address, separated by a space.
            helper.setText(R.id.text, item.getArea() + " " + item.getAddress());

            helper.itemView.setOnClickListener(vieww -> {
                // Picking a saved address sends its stored coordinates, area and city name rather
                // than the map centre, sets the global city to match, and closes.
                MyApplication.city=LanguageUtil.getZhEn(item.getCity_name_zh_cn(),item.getCity_name_en());
                EventBus.getDefault().post(new AddressEvent(item.getLongitude(), item.getLatitude(), item.getArea(),LanguageUtil.getZhEn(item.getCity_name_zh_cn(),item.getCity_name_en())));
                finish();
            });
        }
    }
}
