// Stand-in for the AMap search SDK (needs the AMap servers): a search error; CODE_AMAP_SUCCESS is the success code of results.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
