// Stand-in for the AMap location SDK (needs the AMap service and the device): reports the position held in the
// "stub_location" setting (stubs.DeviceLocation) on the main looper, once or every interval.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import stubs.DeviceLocation;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
    }

    private AMapLocation fix() {
        DeviceLocation device = DeviceLocation.read(context);
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(device.lat);
        location.setLongitude(device.lng);
        location.setTime(System.currentTimeMillis());
        location.locationType = 1;
        location.country = device.country;
        // The province takes the city, and the POI, AOI and street each take the whole address,
        // unlike AMap, which fills each of these fields separately.
        location.province = device.city;
        location.city = device.city;
        location.address = device.address;
        location.poiName = device.address;
        location.aoiName = device.address;
        location.street = device.address;
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }
}
