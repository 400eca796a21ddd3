// Stand-in for the AMap search SDK (needs the AMap servers): the result of a forward geocode (never requested by the app).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
