/*
 * Carries latitude and longitude as strings, not numbers, for the request.
 */
package com.obnorel.client_android.request.bean;

public class AccountUserFavoritesRequestBean {
    /**
     * latitude : 31.20194772183959
     * longitude : 121.435136054687
     */
    public String latitude;
    public String longitude;
}
