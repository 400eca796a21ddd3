// Stand-in for the AMap location SDK (needs the AMap service and the device): a position fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    int locationType;
    String country = "", province = "", city = "", address = "", poiName = "", aoiName = "", street = "", streetNum = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 means success. */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Gives only "success" or "failed" in this stub, unlike AMap, which describes the error.
     */
    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "failed";
    }

    public int getLocationType() {
        return locationType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }
}
