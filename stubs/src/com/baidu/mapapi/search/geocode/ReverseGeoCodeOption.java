// Stand-in for the Baidu search SDK (needs the Baidu servers): a reverse-geocode request; places are looked for within the radius (metres, at most 1000).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        this.radius = Math.min(radius, 1000);
        return this;
    }

    public ReverseGeoCodeOption newVersion(int version) {
        return this;
    }
}
