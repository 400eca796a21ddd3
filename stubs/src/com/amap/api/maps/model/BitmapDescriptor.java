// Stand-in for the AMap 3D map SDK (its jar runs only with its Android native libraries): a marker icon. The placeholder map draws markers as dots, so the icon carries nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
