/*
 * Ad request parameters: an ad class, a city name, and coordinates held as strings.
 */
package com.obnorel.client_android.request.bean;

public class ADrequestBean {

    /**
     * ad_class : 1
     * latitude : 31.201083679931639
     * longitude : 121.43076866287863
     */

    public int ad_class;
    public String city_name;
    public String latitude;
    public String longitude;
}
