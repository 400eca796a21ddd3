// Stand-in for the Baidu search SDK (needs the Baidu servers): the result of a reverse geocode.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng location;
    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;
    private final List<PoiRegionsInfo> poiRegionsInfoList;

    ReverseGeoCodeResult(LatLng location, AddressComponent addressDetail, List<PoiInfo> poiList, List<PoiRegionsInfo> poiRegionsInfoList) {
        this.location = location;
        this.addressDetail = addressDetail;
        this.poiList = poiList;
        this.poiRegionsInfoList = poiRegionsInfoList;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    /** The places the point lies at (within the radius); null when there are none. */
    public List<PoiRegionsInfo> getPoiRegionsInfoList() {
        return poiRegionsInfoList;
    }

    public static class AddressComponent {
        public String city;
        String town;

        public String getTown() {
            return town;
        }
    }

    public static class PoiRegionsInfo {
        public String regionName;
    }
}
