/*
 * Keeps one process-wide location, obtained from the AMap location SDK, and broadcasts it over
 * EventBus. A lazily created single instance owns the location client: baiduLocation() requests
 * one high-accuracy fix. The listener then either saves the result to SharedPreferences, updates
 * global country and city fields and posts address, banner and location events, or falls back to
 * getNoLocationData(), which replays the last saved coordinates. The static aMapLocation is the
 * shared value that initLocation(), setAddressEventFromOther() and postLocation() update.
 * postLocation() drops posts that arrive less than 300 ms after the previous accepted one.
 */
package com.obnorel.client_android.newhome;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.event.bus.pojo.OrderBannerEvent;
import com.obnorel.client_android.newhome.inter.LocationEventInterf;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class LocationUtilsGD implements LocationEventInterf {

    /**
     * Singleton created on the first getInstance() call.
     */
    private static LocationUtilsGD locationUtils = null;
    /**
     * Shared last-known location: postLocation() replaces it, while initLocation() and
     * setAddressEventFromOther() change its coordinates in place.
     */
    private static AMapLocation aMapLocation = new AMapLocation("");
    /**
     * At most one live client, because baiduLocation() destroys the previous one before creating
     * another.
     */
    AMapLocationClient mLocationClient = null;
    private LocationUtilsGD() {

    }

    /**
     * The first call also seeds the shared location from stored coordinates, and later calls
     * return the same instance.
     */
    public static LocationUtilsGD getInstance() {
        if (locationUtils == null) {
            locationUtils = new LocationUtilsGD();
            initLocation(null, null);
        }
        return locationUtils;
    }


    public static AMapLocation getAMapLocation() {
        // Recreated if null, so callers can set coordinates on the result without a null check.
        if (aMapLocation == null) {
            aMapLocation = new AMapLocation("");
        }
        return aMapLocation;
    }


    @Override
    public void getNoLocationData() {
        String nowLat = SharePreferenceUtil.getNowLat();
        String nowLoggg = SharePreferenceUtil.getNowLong();
        String addressName = SharePreferenceUtil.getAddressName();
        String province = SharePreferenceUtil.getProvince();
        // Events are posted only when both stored coordinates exist, and both event constructors
        // take longitude before latitude.
        if (!TextUtils.isEmpty(nowLat) && !TextUtils.isEmpty(nowLoggg)) {
            EventBus.getDefault().post(new AddressEvent("" + nowLoggg, nowLat + "", addressName));
            EventBus.getDefault().post(new OrderBannerEvent("" + nowLoggg, nowLat + ""));
        }
        // Copies the stored coordinates into the shared location, then posts it, subject to the
        // 300 ms throttle in postLocation().
        initLocation(nowLat, nowLoggg);
        postLocation(LocationUtilsGD.getAMapLocation());
    }


    private static void initLocation(String latitude, String longitude) {
        try {
            // Empty or null arguments fall back to the stored values, which is how getInstance()
            // seeds from storage by passing nulls.
            if (TextUtils.isEmpty(latitude)) {
                latitude = SharePreferenceUtil.getNowLat();
            }
            if (TextUtils.isEmpty(longitude)) {
                longitude = SharePreferenceUtil.getNowLong();
            }
            // If a string is empty or not a number, parseDouble throws and the catch swallows it;
            // longitude is set first, so a valid longitude with a bad latitude updates only the
            // longitude.
            LocationUtilsGD.getAMapLocation().setLongitude(Double.parseDouble(longitude));
            LocationUtilsGD.getAMapLocation().setLatitude(Double.parseDouble(latitude));
        } catch (Exception e) {
        }
    }

    /**
     * 获取位置信息
     */
    public void getLocation(Activity activity, boolean isFirst) {

        try {
            Log.e("高德",aMapLocation.getAddress()+"\n"+aMapLocation.getLatitude()+"\n"+aMapLocation.getLongitude());
            // A live fix is requested only when isFirst is true and the launching intent does not
            // set is_location to false. Otherwise, or on any exception such as a null activity,
            // stored data is replayed.
            boolean islocation = activity.getIntent().getBooleanExtra("is_location", true);
            if (islocation && isFirst) {
                LocationUtilsGD.getInstance().baiduLocation(activity);
            } else {
                LocationUtilsGD.getInstance().getNoLocationData();
            }
        } catch (Exception e) {
            LocationUtilsGD.getInstance().getNoLocationData();
        }
    }

    @Override
    public void baiduLocation(Context context) {
        // Falls back to the application context when no context is given.
        Context context1 = MyApplication.mContext;
        if (context != null) {
            context1 = context;
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // If creating the client throws, the trace is printed and the method returns, so neither a
        // fix nor a fallback event follows.
        try {
            mLocationClient = new AMapLocationClient(context1);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(mLocationClient==null){
            return;
        }
        mLocationClient.setLocationListener(oneLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a single fix rather than continuous updates.
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // Address text comes back in Chinese when languageType() returns 0 and in English
        // otherwise.
        if (LanguageUtil.languageType() == 0) {
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
        } else {
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.EN);
        }

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    public void addressEvent(AddressEvent addressEvent) {
        EventBus.getDefault().post(addressEvent);
    }

    private AMapLocationListener oneLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // Error code 0 means the fix succeeded; any other code, or a null location,
                // replays stored data instead.
                if (location.getErrorCode() == 0) {
                    Log.e("高德" ,location.getErrorCode()+"");
                    // Only these three country names update the global country fields and reset
                    // mUserAddressId; for any other country those fields keep their previous
                    // values.
                    if (location.getCountry().equals("中国")) {
                        MyApplication.country = "中国";
                        MyApplication.is_china = true;
                        MyApplication.mUserAddressId = 0;
                    } else if (location.getCountry().equals("德国")) {
                        MyApplication.is_china = false;
                        MyApplication.country = "德国";
                        MyApplication.mUserAddressId = 0;
                    }else if(location.getCountry().equals("芬兰")){
                        MyApplication.is_china = false;
                        MyApplication.country = "芬兰";
                        MyApplication.mUserAddressId = 0;
                    }
                    // The city, not a province, is what gets stored as the province here and
                    // below.
                    String province = location.getCity();
                    MyApplication.locationCity = province;
                    MyApplication.city = province;
                    String addressName ;
                    // Prefers the point-of-interest name; otherwise it builds "number street", so
                    // street number 12 and street Main give "12 Main".
                    if(!TextUtils.isEmpty(location.getPoiName())){
                        addressName = location.getPoiName();
                    }else{
                        addressName = location.getStreetNum() + " " + location.getStreet();
                    }
                    AddressEvent addressEvent = new AddressEvent("" + location.getLongitude(), "" + location.getLatitude(), addressName);
                    addressEvent(addressEvent);
                    EventBus.getDefault().post(new OrderBannerEvent("" + location.getLongitude(), "" + location.getLatitude()));
                    // Both saved coordinate pairs receive the same fix, which getNoLocationData()
                    // can replay later.
                    SharePreferenceUtil.saveLatAndLong("" + location.getLatitude(), "" + location.getLongitude());
                    SharePreferenceUtil.saveNowLatAndLong("" + location.getLatitude(), "" + location.getLongitude());

                    SharePreferenceUtil.saveAddressName(addressName);
                    SharePreferenceUtil.saveProvince(province);
                    SharePreferenceUtil.saveCountry(MyApplication.country);
                    postLocation(location);
                } else {
                    Log.e("高德" ,"定位失败");

                    getNoLocationData();
                }

            } else {
                getNoLocationData();
            }

        }
    };
    /**
     * Time in ms of the last post that postLocation() accepted; the initial 0 lets the first call
     * through.
     */
    long lastCurrent = 0L;

    private void postLocation(AMapLocation location) {
        long temp = System.currentTimeMillis();
        // Throttle example: after a post accepted at t=1000, a call at 1200 is dropped (200 < 300)
        // and the shared location keeps its old value, while a call at 1350 passes.
        if (temp - lastCurrent < 300) {
            return;
        }
        lastCurrent = temp;

        locationUtils.aMapLocation = location;
        // The AMapLocation object itself is the event, so subscribers receive it by its type.
        EventBus.getDefault().post(location);

    }

    //设置外部定位信息
    public void setAddressEventFromOther(AddressEvent addressEvent) {

        double latitude = 0.0;
        double longitude = 0.0;
        // A failed parse leaves that coordinate at 0.0, which the check below treats as absent.
        try {
            latitude = Double.parseDouble(addressEvent.latitude);
            longitude = Double.parseDouble(addressEvent.longitude);
        } catch (Exception e) {

        }

        // Both coordinates must be non-zero to apply. For example, latitude "0" with longitude
        // "13.4" leaves the shared location unchanged, but it is still posted.
        if (latitude != 0.0 && longitude != 0.0) {
            LocationUtilsGD.getAMapLocation().setLatitude(latitude);
            LocationUtilsGD.getAMapLocation().setLongitude(longitude);
        }

        postLocation(LocationUtilsGD.getAMapLocation());
    }

}
