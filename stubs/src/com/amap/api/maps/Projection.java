// Stand-in for the AMap 3D map SDK (its jar runs only with its Android native libraries): converts between points and pixels of the map view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final MapView view;

    Projection(MapView view) {
        this.view = view;
    }

    public Point toScreenLocation(LatLng latLng) {
        return view.toScreen(latLng.latitude, latLng.longitude);
    }

    public LatLng fromScreenLocation(Point point) {
        double[] p = view.fromScreen(point.x, point.y);
        return new LatLng(p[0], p[1]);
    }
}
