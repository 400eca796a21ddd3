// Stand-in for the AMap 3D map SDK (its jar runs only with its Android native libraries): distance and area on the earth's surface.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

import stubs.PlaceList;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Metres between two points. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        return (float) PlaceList.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }

    /** Square metres of the rectangle with these corners. */
    public static float calculateArea(LatLng leftTop, LatLng rightBottom) {
        float width = calculateLineDistance(leftTop, new LatLng(leftTop.latitude, rightBottom.longitude));
        float height = calculateLineDistance(leftTop, new LatLng(rightBottom.latitude, leftTop.longitude));
        return width * height;
    }
}
