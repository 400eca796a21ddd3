// Stand-in for the Baidu location SDK (needs the Baidu service and the device): reports the position held in the
// "stub_location" setting (stubs.DeviceLocation) as a network fix on the main looper, once or every scan span.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.DeviceLocation;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!option.onceLocation && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
            BDLocation fix = fix();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        }
    };

    public LocationClient(Context context) throws Exception {
        this.context = context;
    }

    private BDLocation fix() {
        DeviceLocation device = DeviceLocation.read(context);
        BDLocation location = new BDLocation();
        location.setLatitude(device.lat);
        location.setLongitude(device.lng);
        // Every fix is a network fix (161) here, whereas the real client also reports satellite
        // fixes and error types.
        location.locType = 161;
        location.country = device.country;
        location.city = device.city;
        location.address = new Address(device.address, "");
        location.poiList = Collections.singletonList(new Poi(device.address));
        return location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        // Calling start again drops any pending report and sends a fresh fix at once.
        handler.removeCallbacks(report);
        handler.post(report);
    }
}
