/*
 * Finds the device position through the Baidu location client, falling back to coordinates saved
 * in SharePreferenceUtil, and broadcasts the result on the default EventBus. A lazily created
 * singleton seeds the static bdLocation from saved coordinates; getLocation picks a one-shot Baidu
 * lookup or the saved-data path, and the listener either publishes and saves a network fix or
 * drops to getNoLocationData. Each path that reaches postLocation is throttled there, and the
 * shared static location is updated before it is posted.
 */
package com.obnorel.client_android.newhome;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.event.bus.pojo.OrderBannerEvent;
import com.obnorel.client_android.newhome.inter.LocationEventInterf;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class LocationUtils implements LocationEventInterf {

    private static LocationUtils locationUtils;

    private LocationUtils() {

    }

    public static LocationUtils getInstance() {
        // The first call creates the instance and seeds the cached location from saved
        // coordinates.
        if (locationUtils == null) {
            locationUtils = new LocationUtils();
            initLocation(null, null);
        }
        return locationUtils;
    }

    /**
     * Shared cached location: postLocation replaces it, initLocation and setAddressEventFromOther
     * update it in place, and getBdLocation recreates it if null.
     */
    private static BDLocation bdLocation = new BDLocation();

    public static BDLocation getBdLocation() {
        if (bdLocation == null) {
            bdLocation = new BDLocation();
        }
        return bdLocation;
    }

    @Override
    public void getNoLocationData() {
        String lat = SharePreferenceUtil.getNowLat();
        String log = SharePreferenceUtil.getNowLong();
        String addrName = SharePreferenceUtil.getAddressName();
        SharePreferenceUtil.getProvince();
        // Address and banner events are posted only when both saved coordinates are non-empty, and
        // AddressEvent takes longitude before latitude; the cached location is posted afterwards
        // either way.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(log)) {
            AddressEvent event = new AddressEvent("" + log, lat
                    , addrName);
            EventBus.getDefault().post(event);
            EventBus.getDefault().post(new OrderBannerEvent("" + log, "" + lat));
        }
        initLocation(lat, log);
        postLocation(getBdLocation());
    }

    private static void initLocation(String lat, String log) {
        try {
            // Empty arguments fall back to saved values, and parse failures such as an empty saved
            // string are swallowed. Longitude is set first, so a bad latitude leaves the new
            // longitude paired with the old latitude.
            if (TextUtils.isEmpty(lat)) lat = SharePreferenceUtil.getNowLat();
            if (TextUtils.isEmpty(log)) log = SharePreferenceUtil.getNowLong();
            getBdLocation().setLongitude(Double.parseDouble(log));
            getBdLocation().setLatitude(Double.parseDouble(lat));
        } catch (Exception e) {

        }
    }

    public void getLocation(Activity activity, boolean isFirst) {
        try {
            // The lookup runs only when the is_location extra is absent or true and isFirst is
            // set; any exception, such as from a null activity, also falls back to saved data.
            if (activity.getIntent().getBooleanExtra("is_location", true)) {
                if (isFirst) {
                    LocationUtils.getInstance().baiduLocation(activity);
                } else {
                    LocationUtils.getInstance().getNoLocationData();
                }
            } else {
                LocationUtils.getInstance().getNoLocationData();
            }
        } catch (Exception e) {
            LocationUtils.getInstance().getNoLocationData();
        }
    }

    LocationClient mLocClientOne = null;

    @Override
    public void baiduLocation(Context context) {
        if (context == null) {
            context = MyApplication.mContext;
        }
        try {
            // A new client is created on each call and the listener is registered on it; a scan
            // span of 0 with once-location asks for a single fix.
            mLocClientOne = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocClientOne == null) {
            return;
        }
        mLocClientOne.registerLocationListener(oneLocationListener);
        LocationClientOption optionOne = new LocationClientOption();
        optionOne.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        optionOne.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
        optionOne.setOnceLocation(true);
        optionOne.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        optionOne.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果
        optionOne.setOpenGps(true);//可选，默认false，设置是否使用gps
        optionOne.setIsNeedAddress(true);
        mLocClientOne.setLocOption(optionOne);
        mLocClientOne.start();
    }

    private BDAbstractLocationListener oneLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                // only a network location result (161) is accepted
                if (location.getLocType() != 161) {
                    getNoLocationData();
                    return;
                } else {
                    // Only these three countries update the global country fields; any other
                    // country leaves them as they were, and a null country throws into the
                    // fallback.
                    if (location.getCountry().equals("中国") || location.getCountry().equals("China")) {
                        MyApplication.country = "中国";
                        MyApplication.is_china = true;
                        MyApplication.mUserAddressId = 0;
                    } else if (location.getCountry().equals("德国") || location.getCountry().equals("Germany") || location.getCountry().equals("Deutschland") ) {
                        MyApplication.is_china = false;
                        MyApplication.country = "德国";
                        MyApplication.mUserAddressId = 0;
                    } else if (location.getCountry().equals("芬兰") || location.getCountry().equals("Finland")) {
                        MyApplication.is_china = false;
                        MyApplication.country = "芬兰";
                        MyApplication.mUserAddressId = 0;
                    }
                }
                MyApplication.locationCity = location.getCity();
                MyApplication.city = location.getCity();
                String name;
                // The address name is the first POI when present, otherwise street number and
                // street.
                if (!ListUtils.isEmpty(location.getPoiList())) {
                    name = location.getPoiList().get(0).getName();
                } else {
                    name = location.getAddress().streetNumber + " " + location.getAddress().street;
                }
                AddressEvent event = new AddressEvent("" + location.getLongitude(), location.getLatitude()
                        + "", name
                );
                addressEvent(event);
                EventBus.getDefault().post(new OrderBannerEvent(
                        "" + location.getLongitude(),
                        "" + location.getLatitude()
                ));
                // The fix is saved in both coordinate slots, and the city is stored as the
                // province.
                SharePreferenceUtil.saveLatAndLong(location.getLatitude() + "", location.getLongitude() + "");
                SharePreferenceUtil.saveNowLatAndLong(location.getLatitude() + "", location.getLongitude() + "");
                SharePreferenceUtil.saveAddressName(name);
                SharePreferenceUtil.saveProvince(MyApplication.locationCity);
                SharePreferenceUtil.saveCountry(MyApplication.country);
                postLocation(location);
            } catch (Exception e) {
                getNoLocationData();
            }
        }
    };

    @Override
    public void addressEvent(AddressEvent event) {
        EventBus.getDefault().post(event);
    }

    long lastCurrent = 0L;

    private void postLocation(BDLocation bdLocation) {
        long cu = System.currentTimeMillis();
        // Calls within 300 ms of the last accepted post are dropped without caching: after a post
        // at 1000, a call at 1200 is ignored and one at 1300 passes. lastCurrent starts at 0, so
        // the first call always passes.
        if ((cu - lastCurrent) < 300) {
            return;
        }
        lastCurrent = cu;
        LocationUtils.bdLocation = bdLocation;
        EventBus.getDefault().post(bdLocation);
    }

    public void setAddressEventFromOther(AddressEvent event) {
        double lat = 0;
        double log = 0;
        try {
            lat = Double.parseDouble(event.latitude);
            log = Double.parseDouble(event.longitude);
        } catch (Exception e) {

        }
        // A failed parse or a zero in either coordinate leaves the cached location untouched, but
        // it is still posted.
        if (lat != 0 && log != 0) {
            getBdLocation().setLatitude(lat);
            getBdLocation().setLongitude(log);
        }
        postLocation(getBdLocation());
    }
}
