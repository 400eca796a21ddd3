/*
 * Country and restaurant id for a hot-search query; restaurant_id starts empty and country starts
 * null.
 */
package com.obnorel.client_android.request.bean;

public class SearchHotRequestBean {

    public String country;
    public String restaurant_id="";

}
