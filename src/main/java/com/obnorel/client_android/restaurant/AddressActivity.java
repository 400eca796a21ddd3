/*
 * Lets the user pick the address the app works with, from three sources: saved addresses loaded
 * from the server, nearby places found from the current location (AMap when MyApplication.is_china
 * is set, Google Places otherwise), or a city chosen in a popup that is then handed to a map
 * search screen. initData asks the presenter for the city list, whose answer in getListSuccess
 * builds the nearby-place adapters and wires the city popup; initView starts requestData, which
 * fills the saved-address list on its own, so the two replies can arrive in either order. A pick
 * from a list writes MyApplication's static country, city and address-id fields, posts an
 * AddressEvent on EventBus and finishes the activity. The shared lists poiItemList,
 * placeLikelihoodList and listBeans are filled in place, and the adapters hold them by reference.
 * cityChildEntity holds the city picked in the popup, and its coordinates are filled later by the
 * Geocoder or by the server.
 */
package com.obnorel.client_android.restaurant;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.helpdesk.easeui.ui.PermissionInterceptor;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.AccountNewAddressActivity;
import com.obnorel.client_android.adapter.SpinnerAdapter;
import com.obnorel.client_android.adapter.TavedAddressAdapter;
import com.obnorel.client_android.adapter.ThreeItemsAdapter;
import com.obnorel.client_android.adapter.ThreeItemsGoogleAdapter;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.RedIndexBean;
import com.obnorel.client_android.bean.TagControlResponseBean;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MainInter;
import com.obnorel.client_android.mvp.presenter.MainPresenter;
import com.obnorel.client_android.newAddress.NewBDMapActivity;
import com.obnorel.client_android.newAddress.NewGdMapActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.NoAttributeRequestBean;
import com.obnorel.client_android.request.retorfit.AddressListDaoInter;
import com.obnorel.client_android.request.retorfit.CityTypeBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.AddressListData;
import com.obnorel.client_android.response.bean.HuanXinUserInfoResponse;
import com.obnorel.client_android.utils.ClickUtil;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.LocactionUtil;
import com.obnorel.client_android.utils.ParmerUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

/**
 * Of the presenter callbacks shown here, only getListSuccess and getCityInfoSuccess do any work;
 * the rest are empty bodies required by MainInter, as is onPoiItemSearched for PoiSearch.
 */
public class AddressActivity extends MVPBaseActivity<MainInter, MainPresenter> implements MainInter, View.OnClickListener, PoiSearch.OnPoiSearchListener {

    /**
     * Coordinates and city name as strings, read from the intent extras in initView; city is
     * overwritten when a saved address is picked.
     */
    String longitude = "";
    String latitude = "";
    String city = "";
    String location_city = "";
    RelativeLayout bt_search,bt_new,bt_location;
    ImageView bt_add;
    LinearLayout bt_back;
    private TextView bt_city;
    private PopupWindow popupWindow;
    RecyclerView threeitems_recycler, saved_address_recycler;
    ThreeItemsAdapter threeItemsAdapter;
    ThreeItemsGoogleAdapter threeItemsGoogleAdapter;
    SpinnerAdapter spinnerAdapter;
    /**
     * Rebuilt every time showPopu runs, over the first city group's child list.
     */
    private AddressListAdapter addressListAdapter;
    TavedAddressAdapter tavedAddressAdapter;
    Spinner bt_spinner;
    /**
     * Backing lists for the adapters: they are cleared or appended to in place so that the
     * adapters built in getListSuccess keep seeing the same list objects.
     */
    List<PoiItem> poiItemList;
    List<PlaceLikelihood> placeLikelihoodList;
    List<String> spinnerList;
    private PlacesClient placesClient;
    /**
     * Backs tavedAddressAdapter; requestData appends the server list to it, and item clicks index
     * into it by adapter position.
     */
    List<AddressListData.ListBean> listBeans;
    /**
     * Stays null until getListSuccess copies the presenter's list into it; it is passed unchanged
     * to the map search screen as "city_list".
     */
    private ArrayList<ChoiceCityBean> cityBeanList ;
    /**
     * The city last picked in the popup, starting as an empty entity; the popup replaces the
     * reference, and getCityToCoordinat or getCityInfoSuccess fill in its latitude and longitude
     * before it is sent as "city_bean".
     */
    private ChoiceCityBean.City_childEntity cityChildEntity=new ChoiceCityBean.City_childEntity();
    /**
     * Coordinates travel as strings under the keys "latitude", "longitude" and "city", which
     * initView reads back, for example ("116.39", "39.91", "北京").
     */
    public static void startAdressActivity(Context fromContext, String longitude, String latitude, String city) {
        Intent intent = new Intent(fromContext, AddressActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("city", city);
        fromContext.startActivity(intent);
    }


    @Override
    public void initData() {
        // The city list arrives later in getListSuccess; the three lists are created empty here
        // and are later wrapped by adapters, which is why they are mutated in place afterwards.
        mPresenter.getCityList();
        poiItemList = new ArrayList<>();
        placeLikelihoodList = new ArrayList<>();
        listBeans = new ArrayList<>();
    }

    @Override
    public void initView() {
        // A missing extra yields null, and city is shown in bt_city as is.
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        city = getIntent().getStringExtra("city");
        bt_search = (RelativeLayout) findViewById(R.id.bt_search);
        bt_new = (RelativeLayout) findViewById(R.id.bt_new);
        bt_add = (ImageView) findViewById(R.id.bt_add);
        bt_back = (LinearLayout) findViewById(R.id.bt_back);
        bt_location = (RelativeLayout) findViewById(R.id.bt_location);
          bt_city= findViewById(R.id.bt_city);
          bt_city.setText(city);
        threeitems_recycler = (RecyclerView) findViewById(R.id.threeitems_recycler);
        saved_address_recycler = (RecyclerView) findViewById(R.id.saved_address_recycler);
        bt_search.setOnClickListener(this);
        bt_new.setOnClickListener(this);
        bt_location.setOnClickListener(this);
        bt_add.setOnClickListener(this);
        bt_back.setOnClickListener(this);
        // An empty uid means no user is logged in, so the "new address" entry is hidden.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty())
            bt_new.setVisibility(View.GONE);
        // The saved-address request runs alongside the presenter's city-list request started in
        // initData.
        requestData();

    }


    /**
     * Only the first ChoiceCityBean's children are listed, so cityChildList must hold at least one
     * entry. While the popup is open the window alpha drops to 0.7 with FLAG_DIM_BEHIND, and the
     * dismiss listener sets both back.
     */
    private void showPopu(ArrayList<ChoiceCityBean> cityChildList) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.view_pop_address, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        ImageView bt_close= contentView.findViewById(R.id.bt_close);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_address);
        // Focusable with outside touches disabled, so the popup keeps input until bt_close or a
        // city row dismisses it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressListAdapter = new AddressListAdapter(R.layout.adapter_spinner, cityChildList.get(0).getCity_child());
        recyclerView.setAdapter(addressListAdapter);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = getWindow().getAttributes();
            params1.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params1);
        });
        bt_close.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        // Centered over the root layout relativeLayout_main of activity_address.
        popupWindow.showAtLocation((View) findViewById(R.id.relativeLayout_main), Gravity.CENTER, 0, 0);

    }

    /**
     * While the popup is showing, every touch aimed at the activity is dropped by returning false
     * without calling super, so the screen behind the dim cannot be used; the popup's own window
     * still gets its touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow != null && popupWindow.isShowing())
            return false;
        else
            return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;

            // The adapter is attached before the search starts because onPoiSearched and
            // getGoogle's callback read it back from the RecyclerView and cast it to the matching
            // type, so the adapter chosen here must match the provider used.
            case R.id.bt_location:
                MobclickAgent.onEvent(this, "kTapPositioningItemEvent");
                if (MyApplication.is_china) {
                    threeitems_recycler.setAdapter(threeItemsAdapter);
                    locationSearchPoi();
                } else {
                    threeitems_recycler.setAdapter(threeItemsGoogleAdapter);
                    getGoogle();
                }

                break;
            // A guest is sent to the login flow and this screen closes; a logged-in user goes
            // through bt_new's click, which reuses its analytics event and navigation.
            case R.id.bt_add:
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                        @Override
                        public void loginSucc() {


                        }
                    });

                    finish();
                } else {
                    bt_new.performClick();
                }
                break;
            // Opens the new-address screen and closes this one, so returning does not land here.
            case R.id.bt_new:
                MobclickAgent.onEvent(this, "kUserAddressNewFromBrowseEvent");
                startActivity(new Intent(this, AccountNewAddressActivity.class));
                finish();
                break;
            // Clicks within 2000 ms of the last one on this id are ignored.
            // MyApplication.canUserGd chooses between the two map screens, and both receive the
            // picked city, the full city list and is_change_home = true.
            case R.id.bt_search:
                if (ClickUtil.isFastDoubleClick(R.id.bt_search,2000)){
                    return;
                }
                Intent intent;
                if (MyApplication.canUserGd) {
                    intent = new Intent(this, NewGdMapActivity.class);
                } else {
                    intent = new Intent(this, NewBDMapActivity.class);
                }
                intent.putExtra("city_bean",cityChildEntity);
                intent.putExtra("city_list",cityBeanList);
                intent.putExtra("is_change_home",true);
                startActivity(intent);
                finish();

        }
    }

    /**
     * Asks for fine and coarse location through XXPermissions. Only when all requested permissions
     * are granted does it start an AMap high-accuracy location through LocactionUtil; a partial
     * grant shows a toast, and a denial does nothing.
     */
    private void locationSearchPoi() {

        XXPermissions.with(this)
                // 申请定位权限
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            LocactionUtil locactionUtil = new LocactionUtil(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy,
                                    new AMapLocationListener() {
                                        @Override
                                        public void onLocationChanged(AMapLocation amapLocation) {
                                            // AMap reports a successful fix with error code 0;
                                            // other codes and a null location are dropped without
                                            // feedback.
                                            if (amapLocation != null) {
                                                if (amapLocation.getErrorCode() == 0) {
                                                    //定位成功回调信息，设置相关消息
                                                    if (!TextUtils.isEmpty("" + amapLocation.getLatitude())) {
                                                        search(amapLocation.getCity(), amapLocation.getLatitude(), amapLocation.getLongitude());
                                                    }
                                                }
                                            }
                                        }
                                    });
                        } else {
                            Toast.makeText(AddressActivity.this, R.string.browse_STATE_empty_NOTE_noAddressNoLocate, Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });


    }

    /**
     * Places.initialize has to run before Places.createClient, and both come before super.onCreate
     * so that placesClient is ready for getGoogle; the status bar icon color is set first of all.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusIConColor();
        Places.initialize(getApplicationContext(),getString(R.string.google_maps_key));
        placesClient = Places.createClient(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_address;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Only AMap's success code 1000 with a non-empty result replaces the list, so an empty or
     * failed search leaves the previous places showing.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                List<PoiItem> poiItems = result.getPois();
                if (poiItems != null && poiItems.size() > 0) {
                    poiItemList.clear();
                    poiItemList.addAll(poiItems);
                    // The cast works only if bt_location attached threeItemsAdapter in China mode
                    // just before the search.
                    threeItemsAdapter = (ThreeItemsAdapter) threeitems_recycler.getAdapter();
                    threeItemsAdapter.setNewData(poiItemList);
                }
            }
        }

    }

    /**
     * Loads the user's saved addresses through Retrofit asynchronously. A response is used only
     * when it carries a body with error_code 10000 and non-null data, and its list is appended to
     * listBeans rather than replacing it. A new TavedAddressAdapter is attached on each good
     * response, and its item click applies the picked address to MyApplication's global state.
     */
    private void requestData(){

        HttpUtil.getInstance().getRetrofit().create(AddressListDaoInter.class)
                .getAddress(ParmerUtil.getReqest(new NoAttributeRequestBean()))
                .enqueue(new Callback<CommonResponse<AddressListData>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<AddressListData>> call, Response<CommonResponse<AddressListData>> response) {
                        // A null response, an error code other than 10000 or a missing data object
                        // ends the callback, leaving the saved list empty.
                        if (response==null||response.body()==null||response.body().error_code!=10000||response.body().getData()==null)
                            return;
                        listBeans.addAll(response.body().getData().getList());
                        tavedAddressAdapter = new TavedAddressAdapter(R.layout.adapter_savedadress_item, listBeans);
                        saved_address_recycler.setAdapter(tavedAddressAdapter);
                        tavedAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                             // Addresses with is_valid "0" show a toast and keep this screen open,
                             // leaving the global state as it was.
                             if ("0".equals(listBeans.get(position).getIs_valid())){
                                 ToastUtils.showShort(getString(R.string.add_valid_mess));
                                 return;
                             }
                             // Country code "0086" sets the global state to China with "中国", and
                             // any other code sets "德国". Both branches reset mUserAddressId to 0.
                             String countryCode=listBeans.get(position).getCountry_code();
                                if ("0086".equals(countryCode)){
                                    MyApplication.is_china = true;
                                    MyApplication.country="中国";
                                    MyApplication.mUserAddressId=0;
                                }else{
                                    MyApplication.is_china = false;
                                    MyApplication.country="德国";
                                    MyApplication.mUserAddressId=0;
                                }
                                // The Chinese city name becomes both this screen's city and
                                // MyApplication.city.
                                city = listBeans.get(position).getCity_name_zh_cn();
                                MyApplication.city = city;
                                // Overrides the 0 set in either branch above, so the stored id is
                                // the picked address's id.
                                MyApplication.mUserAddressId = listBeans.get(position).getId();
                                // The event's label is the alias when it is non-empty and the area
                                // otherwise; the event carries longitude, latitude, label and
                                // city, in that order.
                                if (!listBeans.get(position).getAlias().isEmpty()) {

                                    EventBus.getDefault().post(new AddressEvent(listBeans.get(position).getLongitude(), listBeans.get(position).getLatitude(), listBeans.get(position).getAlias(),city));
                                } else
                                    EventBus.getDefault().post(new AddressEvent(listBeans.get(position).getLongitude(), listBeans.get(position).getLatitude(), listBeans.get(position).getArea(),city));
                                // Closes the screen after the event is posted, so subscribers get
                                // the address before anything resumes.
                                finish();

                            }
                        });

                    }

                    // A network failure is ignored and the saved list stays empty.
                    @Override
                    public void onFailure(Call<CommonResponse<AddressListData>> call, Throwable t) {

                    }
                });
    }

    @Deprecated
    private void search(String city, double latitude, double longitude) {
    }

    /**
     * Single-item POI lookups are not used here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Looks up nearby places with Google Places, asking only for address, name and coordinates.
     * Unlike the AMap path, it requests no permission: without ACCESS_FINE_LOCATION already
     * granted, nothing happens.
     */
    private void getGoogle() {
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG);
        FindCurrentPlaceRequest request = FindCurrentPlaceRequest.builder(placeFields).build();


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                @SuppressLint("MissingPermission") Task<FindCurrentPlaceResponse> placeResponse = placesClient.findCurrentPlace(request);

                placeResponse.addOnCompleteListener(new OnCompleteListener<FindCurrentPlaceResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<FindCurrentPlaceResponse> task) {
                        if (task.isSuccessful()) {
                            FindCurrentPlaceResponse response = task.getResult();

                            // keep at most the first three nearby places
                            for (PlaceLikelihood placeLikelihood : response.getPlaceLikelihoods()) {

                                placeLikelihoodList.add(placeLikelihood);
                                if (placeLikelihoodList.size() == 3)
                                    break;
                            }

                            // The cast relies on bt_location having attached
                            // threeItemsGoogleAdapter just before this lookup.
                            threeItemsGoogleAdapter=(ThreeItemsGoogleAdapter) threeitems_recycler.getAdapter();
                            threeItemsGoogleAdapter.setNewData(placeLikelihoodList);

                        } else {
                            // A failed lookup is not shown to the user, and the list keeps its
                            // earlier contents.
                            Exception exception = task.getException();
                            if (exception instanceof ApiException) {
                                ApiException apiException = (ApiException) exception;
                            }
                        }
                    }
                });

        }

    }

    @Override
    public void getCityTypeSuccess(CityTypeBean cityTypeBean) {

    }



    @Override
    public void getCityTypeError() {

    }

    @Override
    public void onIndexSuccess(RedIndexBean redIndexBean) {

    }

    @Override
    public void onIndexError(String message) {

    }

    @Override
    public void doGetPremission() {

    }

    @Override
    public void getAdSuccess(ADbean adBean) {

    }

    @Override
    public void getAdError() {

    }

    @Override
    public void onSaveUserSuccess(Object strings) {

    }

    @Override
    public void onSaveUserError(String error) {
    }

    /**
     * Keeps a copy of the city list for the map screen, sets a horizontal layout for nearby places
     * and a vertical one for saved addresses, and builds both nearby-place adapters over the
     * shared lists. bt_city gets its click handler only here, so the city popup cannot open before
     * the list arrives.
     */
    @Override
    public void getListSuccess(ArrayList<ChoiceCityBean> choiceCityBeans) {
        cityBeanList=new ArrayList<>();
        cityBeanList.addAll(choiceCityBeans);
        threeitems_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        saved_address_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Attaches tavedAddressAdapter if requestData's response came first; otherwise that
        // response attaches it when it arrives.
        saved_address_recycler.setAdapter(tavedAddressAdapter);
        threeItemsAdapter = new ThreeItemsAdapter(R.layout.adapter_threeitem, poiItemList);
        Log.e("ljg", poiItemList.toString());
        threeItemsGoogleAdapter = new ThreeItemsGoogleAdapter(R.layout.adapter_threeitem, placeLikelihoodList);

        threeItemsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // An AMap pick marks the region as China, clears the saved-address id, and uses
                // the located city as MyApplication.city.
                MyApplication.is_china = true;
                MyApplication.country = "中国";
                MyApplication.mUserAddressId = 0;
                MyApplication.city = MyApplication.locationCity;

                // Coordinates become strings by concatenation, for example 116.39 + "" gives
                // "116.39", matching the string form used by saved addresses.
                EventBus.getDefault().post(new AddressEvent(poiItemList.get(position).getLatLonPoint().getLongitude() + "",
                        poiItemList.get(position).getLatLonPoint().getLatitude() + "", poiItemList.get(position).getTitle(),location_city));
                finish();
            }
        });

        threeItemsGoogleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A Google pick marks the region as not China, clears the saved-address id and
                // keeps this screen's city; the event is sent with the place name and a fixed city
                // label.
                MyApplication.is_china = false;
                if (city.equals("柏林") || city.equals("Brlin")) {
                    MyApplication.country = "德国";
                } else {
                    MyApplication.country = "德国";
                }
                MyApplication.mUserAddressId = 0;
                MyApplication.city = city;
                EventBus.getDefault().post(new AddressEvent(String.valueOf(placeLikelihoodList.get(position).getPlace().getLatLng().longitude), String.valueOf(placeLikelihoodList.get(position).getPlace().getLatLng().latitude), String.valueOf(placeLikelihoodList.get(position).getPlace().getName()), "杜塞及周边"));

                finish();
            }
        });
        // Every click builds a new popup from the full list the presenter returned.
        bt_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopu(choiceCityBeans);
            }
        });

    }

    /**
     * Expects "latitude,longitude" and splits at the first comma, so "51.22,6.77" gives latitude
     * "51.22" and longitude "6.77". The values go into whichever city is selected when the reply
     * arrives.
     */
    @Override
    public void getCityInfoSuccess(String cityDetailLatLng) {
        int index = cityDetailLatLng.indexOf(",");
        String latitude = cityDetailLatLng.substring(0,index);
        String longitude = cityDetailLatLng.substring(index + 1,cityDetailLatLng.length());
        cityChildEntity.setLatitude(latitude);
        cityChildEntity.setLongitude(longitude);

    }

    @Override
    public void getCityInfoError() {

    }

    @Override
    public void onDateTimeError(String message) {

    }

    @Override
    public void onDateTimeSuccess(DateTimeBean dateTimeBean) {

    }

    @Override
    public void onGetTagSuccess(List<TagControlResponseBean.TagDTO> tags) {

    }

    @Override
    public void onHuanXinUserInfoError(String message) {

    }

    @Override
    public void onHuanXinUserInfoSuccess(CommonResponse<HuanXinUserInfoResponse> response) {

    }



    /**
     * Being an inner class, it writes the activity's cityChildEntity, bt_city and popupWindow
     * directly when a row is tapped.
     */
    class AddressListAdapter extends BaseQuickAdapter<ChoiceCityBean.City_childEntity, BaseViewHolder> {

        public AddressListAdapter(int layoutResId, @Nullable List<ChoiceCityBean.City_childEntity> data) {
            super(layoutResId, data);
        }




        @Override
        protected void convert(BaseViewHolder helper, ChoiceCityBean.City_childEntity item) {
            // The row label comes from LanguageUtil.getZhEn applied to the Chinese and English
            // names, and the same label is copied to bt_city on selection.
            String name = LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en());
            helper.setText(R.id.spinner_text, name);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A city missing either coordinate is stored with city type "1" and its
                    // coordinates are looked up; one with both is stored with city type "0".
                    // cityChildEntity is assigned before getCityToCoordinat because that method
                    // captures the current reference.
                    if (item.getLongitude().isEmpty() || item.getLatitude().isEmpty()){
                        cityChildEntity=item;
                        getCityToCoordinat(cityChildEntity.getName_zh_cn());
                        bt_city.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                        SharePreferenceUtil.saveCityType("1");
                        popupWindow.dismiss();
                    }else{
                        cityChildEntity=item;
                        bt_city.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
                        SharePreferenceUtil.saveCityType("0");
                        popupWindow.dismiss();
                        Log.d("get-city-type","======0");
                    }
                }
            });
        }


    }
    /**
     * 获取指定城市的坐标
     *
     * @param city 城市名称
     */
    private void getCityToCoordinat(String city) {
        // Looks up coordinates for a city name and writes them into the city that is selected at
        // the time of the call, using the platform Geocoder and falling back to the presenter's
        // getCityInfo.
        Log.d("get-city-type","======"+city);
        Geocoder geocoder = new Geocoder(this);
        // The city picked now gets the coordinates, even if another is picked before they arrive.
        ChoiceCityBean.City_childEntity picked = cityChildEntity;
        new Thread(() -> {
            List<Address> addressList;
            try {
                // Asks the platform Geocoder for at most one match. The lookup blocks on the
                // network, so it runs on a worker thread and its result is applied back on the
                // main thread. If nothing is found or the lookup fails with an IOException, the
                // server is asked instead and its reply arrives in getCityInfoSuccess.
                addressList = geocoder.getFromLocationName(city, 1);
                if (addressList == null || addressList.isEmpty()) {
                    Log.e("Error", "No coordinates found for the city.");
                    runOnUiThread(() -> mPresenter.getCityInfo(new BrowseFragmentRequestBean(city)));
                } else {
                    // Only the first match is used; its coordinates are turned into strings with
                    // Double.toString, for example 52.52 gives "52.52".
                    Address address = addressList.get(0);
                    double latitude = address.getLatitude();
                    double longitude = address.getLongitude();
                    runOnUiThread(() -> {
                        picked.setLatitude(Double.toString(address.getLatitude()));
                        picked.setLongitude(Double.toString(address.getLongitude()));
                        Log.d("Coordinates", "Latitude: " + latitude + ", Longitude: " + longitude+"==="+picked.toString());
                    });
                }
            } catch (IOException e) {

                e.printStackTrace();
                runOnUiThread(() -> mPresenter.getCityInfo(new BrowseFragmentRequestBean(city)));
            }
        }).start();
    }

}
