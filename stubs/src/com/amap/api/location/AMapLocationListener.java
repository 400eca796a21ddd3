// Stand-in for the AMap location SDK (needs the AMap service and the device): receives position fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
