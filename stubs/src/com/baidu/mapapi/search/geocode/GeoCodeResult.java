// Stand-in for the Baidu search SDK (needs the Baidu servers): the result of a forward geocode (never requested by the app).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
