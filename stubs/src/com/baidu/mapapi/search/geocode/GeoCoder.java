// Stand-in for the Baidu search SDK (needs the Baidu servers): reverse geocoding answers from the
// places list shipped in stubs/ (stubs.PlaceList): the places within the radius, nearest first (all of
// them, nearest first, when none is within it), and the city and address of the nearest place; the
// result arrives on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

import stubs.PlaceList;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng at = option.location;
        List<PoiInfo> pois = new ArrayList<>();
        List<ReverseGeoCodeResult.PoiRegionsInfo> regions = new ArrayList<>();
        List<PlaceList.Place> near = PlaceList.near(PlaceList.all(), at.latitude, at.longitude, option.radius);
        for (PlaceList.Place p : near.isEmpty() ? PlaceList.near(PlaceList.all(), at.latitude, at.longitude, 0) : near) {
            PoiInfo poi = new PoiInfo();
            poi.name = p.name;
            poi.city = p.city;
            poi.setLocation(new LatLng(p.lat, p.lng));
            pois.add(poi);
            ReverseGeoCodeResult.PoiRegionsInfo region = new ReverseGeoCodeResult.PoiRegionsInfo();
            region.regionName = p.name;
            regions.add(region);
        }
        PlaceList.Place nearest = PlaceList.nearest(at.latitude, at.longitude);
        ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
        address.city = nearest.city;
        address.town = nearest.address;
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(at, address, pois, regions.isEmpty() ? null : regions);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
