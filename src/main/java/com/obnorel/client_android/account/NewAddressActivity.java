/*
 * Lets the user choose a location by panning a map with a pin fixed at its center. Whenever the
 * map settles, the center is reverse-geocoded within 500 m and the nearby places become the list
 * of choices. A city picked from a popup list moves the map there, using the city's stored
 * coordinates or geocoding its name. The presenter supplies that city list, the default city and
 * the user's saved addresses. The intent extra "type" selects the mode: 0 and 3 pass the chosen
 * place on to NewAddressTwoActivity, while other values post an AddressEvent and close. Handlers
 * share centerLatLng, the place list, selectPosition and the city id.
 */
package com.obnorel.client_android.account;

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

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapLanguage;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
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
import com.obnorel.client_android.newhome.LocationUtils;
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
 * Acts as the view for NewAddressPresent. Requests go out through mPresenter, and the answers come
 * back through the NewAddressInter callbacks near the end of the class, which fill the city popup,
 * move the map or show saved addresses.
 */
public class NewAddressActivity extends MVPBaseActivity<NewAddressInter, NewAddressPresent> implements NewAddressInter {

    @BindView(R.id.address_text)
    TextView address_text;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.center_point)
    ImageView center_point;
    /**
     * Current map center. Written by initMap, each map settle, city picks and getCityInfoSuccess;
     * read when opening the search screen and when confirming with add_new_address or bu_switch.
     */
    private LatLng centerLatLng;
    @BindView(R.id.bu_switch)
    RTextView bu_switch;
    private double latitude = 0d;
    private double longitude = 0d;
    /**
     * Mode from the intent extra "type", 0 when absent. Value 2 shows layout_type2 and the
     * location row and builds no place list; 0 and 3 forward to NewAddressTwoActivity on confirm.
     */
    private int type = 0;
    @BindView(R.id.layout_type1)
    LinearLayout layout_type1;
    @BindView(R.id.layout_type2)
    LinearLayout layout_type2;
    @BindView(R.id.layout_linear_bottom)
    RLinearLayout layout_linear_bottom;
    private BaiduMap mAMap1;
    private GeoCoder geoCoder;
    /**
     * Places from the latest reverse geocode. Each result replaces it with a new list object, and
     * the adapter built for that result holds the same object, so the check marks set in the click
     * handler are what the rows show.
     */
    private ArrayList<NewAddressGeoCoderBean> newAddressGeoCoderBeans = new ArrayList<>();
    private AddressPOIAdapter addressPOIAdapter;
    private int p = -1;
    private ImageView restaurant_back;
    private PopupWindow popupWindow;
    private ArrayList<ChoiceCityBean> choiceCityList;
    private AddressListAdapter addressListAdapter;
    /**
     * Set only inside showPopu, so refreshUI works only once the popup has been built.
     */
    private RecyclerView recycler_address;
    /**
     * City groups from the presenter; only the group at index 0 is shown and filtered.
     */
    private ArrayList<ChoiceCityBean> choiceCityBeans = new ArrayList<>();
    private AccountAddressAdapter accountAddressAdapter;
    @BindView(R.id.layout_account_address)
    LinearLayout layout_account_address;
    @BindView(R.id.recycler_account_address)
    ValueRecyclerView recycler_account_address;
    /**
     * Rows shown in the city popup, rebuilt from group 0 by getListSuccess and narrowed by the
     * filter field.
     */
    private ArrayList<ChoiceCityBean.City_childEntity> city_childEntities;
    private String zhEn;
    @BindView(R.id.layout_location)
    LinearLayout layout_location;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.add_new_address)
    RTextView add_new_address;
    @BindView(R.id.map_rl)
    RelativeLayout map_rl;
    /**
     * Index of the checked place in newAddressGeoCoderBeans. It is reset to 0 whenever the map
     * settles and whenever a new list arrives for types other than 2.
     */
    private int selectPosition;
    /**
     * Last place built from a reverse-geocode result. On confirm its fields are overwritten with
     * the selected place, and it travels as the intent extra. A non-empty place list means the
     * result loop has run, so it is set by then.
     */
    private NewAddressGeoCoderBean newAddressGeoCoderBean;
    /**
     * City or country code from onGetCitySuccess or a city pick. It is stamped on each place as
     * its country code and passed to the search screen.
     */
    private String id;
    @BindView(R.id.button_initial_position)
    TextView button_initial_position;
    @BindView(R.id.linearlayout_location)
    RLinearLayout linearlayout_location;
    @BindView(R.id.address_edit)
    TextView address_edit;

    //获取中心点
    private void initMap() {
        // Uses the latest location fix only when both location permissions are granted. Otherwise,
        // or when there is no usable fix, it falls back to the coordinates kept in preferences,
        // parsed with Double.valueOf.
        if (XXPermissions.isGranted(NewAddressActivity.this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {

            BDLocation bdLocation = LocationUtils.getBdLocation();
            // A fix at exactly (0, 0) counts as no fix, so it takes the preferences fallback too.
            if (bdLocation != null && (bdLocation.getLatitude() != 0 || bdLocation.getLongitude() != 0)) {
                centerLatLng = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
            } else {
                centerLatLng = new LatLng(Double.valueOf(SharePreferenceUtil.getLat()),
                        Double.valueOf(SharePreferenceUtil.getLong()));
            }

        } else {
            centerLatLng = new LatLng(Double.valueOf(SharePreferenceUtil.getLat()),
                    Double.valueOf(SharePreferenceUtil.getLong()));
        }
        Log.d("initMap","initMap:"+centerLatLng);
        // The map is configured and the listener attached only on the first call; later calls only
        // recenter.
        if (mAMap1 == null) {
            mAMap1 = map.getMap();
            map.showZoomControls(false);//隐藏zoom+-
            map.showScaleControl(false);//隐藏比例尺
            mAMap1.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            UiSettings uiSettings = mAMap1.getUiSettings();
            uiSettings.setRotateGesturesEnabled(false);//设置地图是否可以旋转
            uiSettings.setScrollGesturesEnabled(true);
            // Pinch zoom is off so the zoom level stays at the 17 set in setCenterPoint. Dragging
            // stays on because dragging is how the user moves the center.
            mAMap1.getUiSettings().setZoomGesturesEnabled(false);// 禁止手势缩放地图
            // Language type 0 gets Chinese map labels; any other value gets English.
            if (LanguageUtil.languageType() == 0) {
                mAMap1.setMapLanguage(MapLanguage.CHINESE); //设置中文
            } else {
                mAMap1.setMapLanguage(MapLanguage.ENGLISH); //设置英文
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

                // Runs when a pan or animation ends. The new target becomes the center, the old
                // places are dropped, and a reverse geocode for 500 m around the center is sent;
                // its answer arrives in onGetReverseGeoCodeResult. geoCoder is created in onCreate
                // after initMap returns, so this callback needs it only once the map has moved.
                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    centerLatLng = mapStatus.target;//回调当前中心点的坐标
                    if (newAddressGeoCoderBeans != null) {
                        newAddressGeoCoderBeans.clear();
                        // Reset so the index cannot point past a shorter list that the next result
                        // may bring.
                        selectPosition = 0;
                    }
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(centerLatLng).newVersion(1)
                            .radius(500));
                    // Plays the pin animation so the user sees that the picked spot changed.
                    setAnim();
                }
            });
        }
        setCenterPoint(centerLatLng);
    }

    private void setAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.center_map_icon_anim);
        center_point.startAnimation(animation);
    }

    //中心点发生改变
    private void setCenterPoint(LatLng latLng) {
        Log.e("ditu", latLng.toString());
        // The zoom is set to 17 at once with setMapStatus, and only then is the move to latLng
        // animated, so the pan runs at the final zoom. The location layer is enabled only while
        // both location permissions are granted.
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(17f);
        if (XXPermissions.isGranted(NewAddressActivity.this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            mAMap1.setMyLocationEnabled(true);
        } else {
            mAMap1.setMyLocationEnabled(false);
        }
        mAMap1.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));//改变地图状态

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        mAMap1.animateMapStatus(mapStatusUpdate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        // Read from the intent before the layout branches below; an absent extra means 0.
        type = getIntent().getIntExtra("type", 0);
        initMap();  //加载地图
        // Any exception from this early map.onResume is swallowed; onResume calls it again later
        // in the lifecycle.
        try {
            map.onResume();
        } catch (Exception e) {

        }
        // Returning true consumes every touch on the bottom panel, so drags there don't reach the
        // views under it.
        layout_linear_bottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        RelativeLayout layout_linear = (RelativeLayout) findViewById(R.id.layout_linear);
        restaurant_back = (ImageView) findViewById(R.id.restaurant_back);
        RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recycler_view);

        // The status bar was made transparent at the start of onCreate, so the top bar is pushed
        // down by the bar's height.
        layout_linear.setPadding(0, getStatusBarHeight(this), 0, 0);
        restaurant_back.setOnClickListener(v -> finish());


        if (type == 2) {
            // Mode 2 swaps the panel for layout_type2 and shows the location row that holds
            // tv_address.
            layout_type1.setVisibility(View.GONE);
            layout_type2.setVisibility(View.VISIBLE);
            layout_location.setVisibility(View.VISIBLE);

        } else {
            layout_type1.setVisibility(View.VISIBLE);
            layout_type2.setVisibility(View.GONE);
        }

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Created once per screen and released in onDestroy.
        geoCoder = GeoCoder.newInstance(); // 创建 GeoCoder 实例对象
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            /**
             * 反地理编码查询结果回调函数
             *
             * @param result  反地理编码查询结果
             */
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A fresh list each time, so an older adapter keeps the previous list untouched.
                newAddressGeoCoderBeans = new ArrayList<>();
                // With no result or no place list, a list already shown (type other than 2) is
                // swapped for an empty one. If none was shown yet, nothing changes on screen.
                if (result == null || result.getPoiList() == null) {
                    if (type != 2 && addressPOIAdapter != null) {
                        addressPOIAdapter = new AddressPOIAdapter(newAddressGeoCoderBeans);
                        recycler_view.setAdapter(addressPOIAdapter);
                    }
                    return;
                }

                //遍历所有地址
                for (int i = 0; i < result.getPoiList().size(); i++) {
                    newAddressGeoCoderBean = new NewAddressGeoCoderBean();
                    newAddressGeoCoderBean.setAddress(result.getPoiList().get(i).name);
                    newAddressGeoCoderBean.setCountry_code(id);
                    newAddressGeoCoderBean.setAddress_en(result.getPoiList().get(i).name);
                    newAddressGeoCoderBean.setCity(result.getPoiList().get(i).city);
                    newAddressGeoCoderBean.setCity_en(result.getPoiList().get(i).city);
                    newAddressGeoCoderBean.setLongitude(Double.toString(result.getPoiList().get(i).getLocation().longitude));
                    newAddressGeoCoderBean.setLatitude(Double.toString(result.getPoiList().get(i).getLocation().latitude));
                    newAddressGeoCoderBean.setCheck(false);
                    newAddressGeoCoderBeans.add(newAddressGeoCoderBean);
                }
                Log.e("ditu", newAddressGeoCoderBeans.toString());
                // Types other than 2 get a new adapter for each result, with row 0 selected. The
                // click handler below moves the single check mark.
                if (type != 2) {
                    addressPOIAdapter = new AddressPOIAdapter(newAddressGeoCoderBeans);
                    recycler_view.setAdapter(addressPOIAdapter);
                    selectPosition = 0;
                    // The first place, if any, starts checked, matching selectPosition = 0.
                    if (!newAddressGeoCoderBeans.isEmpty()) {
                        newAddressGeoCoderBeans.get(0).setChecked(true);//第一个总是选中状态
                    }
                    addressPOIAdapter.setOnItemClickInterface(new AddressPOIAdapter.OnItemClickInterface() {
                        @Override
                        public void onItemClick(int position) {
                            // Clears every check before setting one, so one row stays checked. For
                            // example, tapping row 3 unchecks row 0 and sets selectPosition to 3.
                            for (int i = 0; i < newAddressGeoCoderBeans.size(); i++) {
                                newAddressGeoCoderBeans.get(i).setChecked(false);
                            }
                            newAddressGeoCoderBeans.get(position).setChecked(true);
                            selectPosition = position;
                            addressPOIAdapter.notifyDataSetChanged();
                            //拿到位置
                            zhEn = LanguageUtil.getZhEn(newAddressGeoCoderBeans.get(position).getAddress(), newAddressGeoCoderBeans.get(position).getAddress_en());
                        }
                    });
                } else if (!newAddressGeoCoderBeans.isEmpty()) {
                    tv_address.setText(newAddressGeoCoderBeans.get(0).getAddress());
                }
            }
        });
        // The city list comes back through getListSuccess, which opens the popup.
        address_text.setOnClickListener(v -> {
            mPresenter.getCityList();
        });

        address_edit.setOnClickListener(v -> {
            // Hands the search screen the mode, the city label, the id and the current center;
            // nothing is read back from it here.
            Intent intent = new Intent(NewAddressActivity.this, SearchForAddressActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("city", address_text.getText().toString());
            intent.putExtra("country_code",id);
            intent.putExtra("latitude", centerLatLng.latitude);
            intent.putExtra("longitude", centerLatLng.longitude);
            startActivity(intent);
        });


        /**
         * 新增地址按钮
         */
        add_new_address.setOnClickListener(v -> {
            // Types 0 and 3 send the selected place on to the next step. The address comes from
            // row selectPosition and fills both language fields, the city comes from the city
            // label, and the coordinates come from the map center rather than from the place. For
            // example, with row 2 checked, row 2's name goes with the center's latitude and
            // longitude.
            if (type == 0 || type == 3) {
                // No places yet means nothing to send, so the tap is ignored.
                if (newAddressGeoCoderBeans.isEmpty()) {
                    return;
                }
                newAddressGeoCoderBean.setAddress(newAddressGeoCoderBeans.get(selectPosition).getAddress());
                newAddressGeoCoderBean.setAddress_en(newAddressGeoCoderBeans.get(selectPosition).getAddress());
                newAddressGeoCoderBean.setCity(address_text.getText().toString());
                newAddressGeoCoderBean.setCity_en(address_text.getText().toString());
                newAddressGeoCoderBean.setLongitude(Double.toString(centerLatLng.longitude));
                newAddressGeoCoderBean.setLatitude(Double.toString(centerLatLng.latitude));

                Intent intent = new Intent(NewAddressActivity.this, NewAddressTwoActivity.class);
                intent.putExtra("newAddressGeoCoderBean", newAddressGeoCoderBean);
                intent.putExtra("type", type);
                startActivity(intent);
                NewAddressActivity.this.finish();
            } else {
                // Other types report the map center as strings, together with the search field
                // text and the city label, then close.
                EventBus.getDefault().post(new AddressEvent("" + centerLatLng.longitude,""+centerLatLng.latitude,address_edit.getText().toString(),address_text.getText().toString()));
                finish();
            }
        });

    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when that resource
     * isn't found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        map.onDestroy();
        //activity 销毁时同时销毁检索模块
        geoCoder.destroy();
    }

    @Override
    protected NewAddressPresent createPresenter() {
        return new NewAddressPresent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // Saved addresses are requested again on every resume, and getAddrListSuccess rebuilds
        // that section each time.
        mPresenter.getUserAddress(new AccountUserAddressRequestBean());
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        map.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_new_address;
    }

    @Override
    public void initData() {
        // Asks for the default city near the stored current position, passing longitude then
        // latitude; onGetCitySuccess fills id and the city label.
        mPresenter.getDefaultCity(new cityBean(SharePreferenceUtil.getNowLong(), SharePreferenceUtil.getNowLat()));
    }

    @Override
    public void initView() {
        // Tapping the initial-position button goes through checkPermission.
        button_initial_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });
        bu_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs at least one nearby place, since the app-wide city and the address come
                // from row 0 while the coordinates come from the map center.
                if (newAddressGeoCoderBeans.isEmpty()) {
                    return;
                }
                MyApplication.city = newAddressGeoCoderBeans.get(0).getCity();
                EventBus.getDefault().post(new AddressEvent("" + centerLatLng.longitude,""+centerLatLng.latitude,newAddressGeoCoderBeans.get(0).getAddress(),newAddressGeoCoderBeans.get(0).getCity()));
                finish();
            }
        });
    }

    /**
     * When both permissions are granted, starts a location lookup and closes this screen. A
     * partial grant or a denial leaves the screen as it is.
     */
    private void checkPermission() {
        XXPermissions.with(this)
                // 申请定位权限
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.ACCESS_COARSE_LOCATION")

                // 设置权限请求拦截器
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Log.e("sb华为", permissions.toString() + "=onGranted==" + all);
                        if (all) {
                            LocationUtils.getInstance().getLocation(NewAddressActivity.this, true);
                            finish();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean all) {
                    }

                });
    }

    /**
     * 刷新界面
     */

    private void refreshUI() {
        // The first call creates the adapter on city_childEntities. Later calls hand it the list
        // again through setNewData and redraw.
        if (addressListAdapter == null) {
            addressListAdapter = new AddressListAdapter(R.layout.adapter_spinner, city_childEntities);
            recycler_address.setAdapter(addressListAdapter);
        } else {
            ((AddressListAdapter) recycler_address.getAdapter()).setNewData(city_childEntities);
            addressListAdapter.notifyDataSetChanged();
        }
    }

    private void showPopu(ArrayList<ChoiceCityBean.City_childEntity> city_childEntities) {
        // The popup fills the screen and is kept in popupWindow, so getListSuccess can show it
        // again without rebuilding it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_pop_address, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(null);
        ImageView bt_close = (ImageView) inflate.findViewById(R.id.bt_close);
        recycler_address = (RecyclerView) inflate.findViewById(R.id.recycler_address);
        REditText et_address = (REditText) inflate.findViewById(R.id.et_address);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // Focusable so the filter field can take keyboard input; touches outside don't dismiss it.
        popupWindow.setFocusable(true);


        recycler_address.setLayoutManager(new LinearLayoutManager(this));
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
                // Each edit reruns the filter on the trimmed text.
                doChangeColor(s.toString().trim());
            }
        });
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dims the screen behind the popup by lowering the window alpha to 0.7. The dismiss
        // listener restores 1 and clears the dim flag.
        attributes.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes1 = getWindow().getAttributes();
            attributes1.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(attributes1);
        });
        bt_close.setOnClickListener(v -> {
            // Clearing the field runs the filter with an empty key, which restores the full city
            // list before the popup closes, so reopening it shows every city.
            et_address.setText("");
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);


    }

    /**
     * This filters only the first city group, by substring of the name shown in the current
     * language. An empty key restores that group's full list. The list is cleared in place because
     * the adapter holds the same list object.
     */
    private void doChangeColor(String key) {
        city_childEntities.clear();
        if (key.equals("")) {
            city_childEntities.addAll(choiceCityBeans.get(0).getCity_child());
            refreshUI();
        } else {
            for (ChoiceCityBean.City_childEntity airFirstData : choiceCityBeans.get(0).getCity_child()) {
                // String.contains is case-sensitive, so the key "shang" leaves out "Shanghai"
                // while "Shang" keeps it.
                if (LanguageUtil.getZhEn(airFirstData.getName_zh_cn(), airFirstData.getName_en()).contains(key)) {
                    city_childEntities.add(airFirstData);
                }
            }
            refreshUI();
        }

    }

    /**
     * 得到城市的定位
     *
     * @param city
     */
    private void getCityToCoordinat(String city) {
        Log.d("get-city-type", "======" + city);
        // The platform Geocoder, separate from the map's geoCoder that finds nearby places.
        Geocoder geocoder = new Geocoder(this);
        new Thread(() -> {
            List<Address> addresses = null;
            try {
                // At most one match is requested. The lookup blocks on the network, so it runs on
                // a worker thread and the map moves back on the main thread. With no match, the
                // city is looked up through the presenter, and getCityInfoSuccess moves the map. An
                // IOException is printed, and the city is then looked up through the presenter as
                // well. A screen closed by then asks the presenter nothing.
                addresses = geocoder.getFromLocationName(city, 1);

                if (addresses == null || addresses.isEmpty()) {
                    runOnUiThread(() -> {
                        if (!isDestroyed()) {
                            mPresenter.getCityInfo(new BrowseFragmentRequestBean(city));
                        }
                    });
                    return;
                }

                Address address = addresses.get(0);
                double latitude = address.getLatitude();
                double longitude = address.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);
                runOnUiThread(() -> {
                    // The center and the map are updated together on the main thread.
                    centerLatLng = latLng;
                    setCenterPoint(latLng);//设置中心点
                });

            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    if (!isDestroyed()) {
                        mPresenter.getCityInfo(new BrowseFragmentRequestBean(city));
                    }
                });
            }
        }).start();

    }

    /**
     * Rows of the city popup, labelled in the current language. A tap records the city's id, moves
     * the map and closes the popup. In mode 2 it also stores city type "0" when the city has
     * coordinates and "1" when it has to be geocoded.
     */
    class AddressListAdapter extends BaseQuickAdapter<ChoiceCityBean.City_childEntity, BaseViewHolder> {

        public AddressListAdapter(int adapter_spinner, List<ChoiceCityBean.City_childEntity> data) {
            super(adapter_spinner, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ChoiceCityBean.City_childEntity item) {
            baseViewHolder.setText(R.id.spinner_text, LanguageUtil.getZhEn(item.getName_zh_cn(),item.getName_en()));
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    id = item.getId();
                    if (type != 2) {
                        // Both coordinate strings must be non-empty to be used directly. For
                        // example, latitude "31.2" with an empty longitude goes to the geocoding
                        // branch.
                        if (!item.getLongitude().isEmpty() && !item.getLatitude().isEmpty()) {
                            address_text.setText(LanguageUtil.getZhEn(item.getName_zh_cn(),
                                    item.getName_en()));
                            LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                            centerLatLng = latLng;
                            setCenterPoint(centerLatLng);
                            popupWindow.dismiss();
                        } else {
                            // The lookup runs in the background, so the label and popup change at
                            // once and the map moves when the coordinates arrive.
                            getCityToCoordinat(item.getName_zh_cn());
                            address_text.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                            popupWindow.dismiss();
                        }
                    } else {
                        if (!item.getLongitude().isEmpty() && !item.getLatitude().isEmpty()) {
                            address_text.setText(LanguageUtil.getZhEn(item.getName_zh_cn(),
                                    item.getName_en()));
                            LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                            centerLatLng = latLng;
                            setCenterPoint(centerLatLng);
                            SharePreferenceUtil.saveCityType("0");
                            popupWindow.dismiss();
                        } else {
                            getCityToCoordinat(item.getName_zh_cn());
                            address_text.setText(LanguageUtil.getZhEn(item.getName_zh_cn(),
                                    item.getName_en()));
                            SharePreferenceUtil.saveCityType("1");
                            popupWindow.dismiss();
                        }
                    }
                }
            });
        }
    }


    @Override
    public void getListSuccess(ArrayList<ChoiceCityBean> choiceCityBeans) {
        // Each call rebuilds the popup rows from group 0. An existing popup is shown again;
        // otherwise one is built.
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
        // Text before the first comma becomes the LatLng's first argument, latitude, and text
        // after it the second. For example, "31.23,121.47" gives latitude 31.23 and longitude
        // 121.47. A string with no comma makes substring throw.
        int targtetPos = latLng.indexOf(",");
        String longitude = latLng.substring(0, targtetPos);
        String latitude = latLng.substring(targtetPos + 1, latLng.length());
        LatLng latLng1 = new LatLng(Double.parseDouble(longitude), Double.parseDouble(latitude));
        centerLatLng = latLng1;
        setCenterPoint(centerLatLng);//设置中心点
    }

    @Override
    public void getCityInfoError() {

    }

    @Override
    public void getAddrListSuccess(ArrayList<UserAddressData> userAddressDatas) {
        // An empty list hides the saved-address section; otherwise the section is shown with a new
        // adapter each time.
        if (userAddressDatas.size()>0){
            layout_account_address.setVisibility(View.VISIBLE);
            recycler_account_address.setLayoutManager(new LinearLayoutManager(this));
            accountAddressAdapter = new AccountAddressAdapter(R.layout.item_account_address, userAddressDatas);
            recycler_account_address.setAdapter(accountAddressAdapter);
        }else {
            layout_account_address.setVisibility(View.GONE);
        }

    }

    @Override
    public void getAddrListFailure(String error) {

    }

    /**
     * Rows of the user's saved addresses. Tapping one sets the app-wide city, posts an
     * AddressEvent with that address's own coordinates, area and city name, and closes the screen.
     */
    class AccountAddressAdapter extends BaseQuickAdapter<UserAddressData, BaseViewHolder> {


        public AccountAddressAdapter(int layoutResId, List<UserAddressData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserAddressData item) {
            if (item.getAlias().isEmpty()) {
                helper.getView(R.id.image_tag).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.image_tag).setVisibility(View.VISIBLE);
                // Company, home and school aliases in either language get their icon. Any other
                // non-empty alias leaves the tag visible without loading a new image.
                if (item.getAlias().equals("公司") || item.getAlias().equals("Company")) {
                    GlideImgManager.glideLoader(R.mipmap.company, (helper.getView(R.id.image_tag)));
                } else if (item.getAlias().equals("家") || item.getAlias().equals("Home")) {
                    GlideImgManager.glideLoader(R.mipmap.family, (helper.getView(R.id.image_tag)));
                } else if (item.getAlias().equals("学校") || item.getAlias().equals("School")) {
                    GlideImgManager.glideLoader(R.mipmap.school, (helper.getView(R.id.image_tag)));
                }

            }


            // Shows the area and the address separated by a space.
            helper.setText(R.id.text, (item.getArea() + " " + item.getAddress()));

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.city = LanguageUtil.getZhEn(item.getCity_name_zh_cn(), item.getCity_name_en());
                    EventBus.getDefault().post(new AddressEvent(item.getLongitude(),item.getLatitude(),item.getArea(),
                            LanguageUtil.getZhEn(item.getCity_name_zh_cn(), item.getCity_name_en())));
                    finish();
                }
            });

        }
    }

    @Override
    public void getAutoCompleteSucc(List<AutoCompleteBean.TipsDTO> body) {

    }

    @Override
    public void getAutoCompleteError() {

    }

    @Override
    public void onGetCitySuccess(CommonResponse<GetDefaultCity> body) {
        // Stores the default city's id, later used as the country code for places and the search
        // screen, and shows the city's name in the current language.
        id = body.getData().getId();
        address_text.setText(LanguageUtil.getZhEn(body.getData().getName_zh_cn(), body.getData().getName_en()));
    }

    @Override
    public void onGetCityError() {

    }

}
