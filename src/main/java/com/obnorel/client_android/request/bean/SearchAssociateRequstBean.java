/*
 * Keyword, coordinates and restaurant id for a search request, each starting as an empty string
 * rather than null.
 */
package com.obnorel.client_android.request.bean;

public class SearchAssociateRequstBean {
    public String keyword="";
    public String longitude="";
    public String latitude="";
    public String restaurant_id="";

}
