/*
 * Runs a single AMap location request as soon as an instance is built. It creates a client, sets
 * one-shot mode with address lookup, wraps the caller's listener so the client is stopped and
 * destroyed after the first result, and starts the request. A static check reports whether the
 * device has a location provider switched on.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obnorel.client_android.MyApplication;

/**
 * One AMap location fix in the given mode, with its address, reported to listener.
 */
public class LocactionUtil {

    public LocactionUtil(AMapLocationClientOption.AMapLocationMode mode, final AMapLocationListener listener) {
        final AMapLocationClient client;
        try {
            client = new AMapLocationClient(MyApplication.mContext);
        } catch (Exception e) {
            // If the client cannot be created, the error is printed and the listener is never
            // called.
            e.printStackTrace();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(mode);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                listener.onLocationChanged(location);
                // The client is stopped and destroyed right after the result is forwarded, so each
                // instance delivers at most one fix.
                client.stopLocation();
                client.onDestroy();
            }
        });
        client.startLocation();
    }

    /** Whether the device's location service (GPS or network) is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either provider is on, even if the other is off.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
