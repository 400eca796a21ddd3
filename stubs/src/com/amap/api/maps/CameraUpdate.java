// Stand-in for the AMap 3D map SDK (its jar runs only with its Android native libraries): a camera change; a null target or NaN zoom keeps that part.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
