/*
 * Coordinates held as strings, plus an int restaurant id that defaults to 0.
 */
package com.obnorel.client_android.request.bean;

public class BrowseDetailsRequestBean {
    /**
     * latitude : 31.20194772183959
     * longitude : 121.435136054687
     * restaurant_id :
     */

    public String latitude;
    public String longitude;
    public int restaurant_id;
}
