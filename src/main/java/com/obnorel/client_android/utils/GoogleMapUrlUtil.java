package com.obnorel.client_android.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * Google's reverse geocoding web service.
 */
public class GoogleMapUrlUtil {

    public static String getGoogleMapUrl(double lat, double lng, String key) {
        return "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&key=" + key;
    }

    /** The answer as JSON; null when there is none or it is not JSON. */
    public static JSONObject returnResult(String response) {
        if (response == null) {
            return null;
        }
        try {
            return JSON.parseObject(response);
        } catch (JSONException e) {
            return null;
        }
    }
}
