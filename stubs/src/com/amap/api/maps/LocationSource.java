// Stand-in for the AMap 3D map SDK (its jar runs only with its Android native libraries): the source of the "my location" dot.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
