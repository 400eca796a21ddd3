// Stand-in for the AMap 3D map SDK (its jar runs only with its Android native libraries): moves a marker towards a point; the interpolator gives the share of the way at each moment.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    public final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }
}
