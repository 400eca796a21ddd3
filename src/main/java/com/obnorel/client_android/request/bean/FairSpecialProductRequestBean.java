/*
 * Coordinates and more start empty. REQUEST_MORE is a final instance field, not a static one.
 */
package com.obnorel.client_android.request.bean;

public class FairSpecialProductRequestBean {
    public String longitude = "";
    public String latitude = "";
    public String more = "";
    public final String REQUEST_MORE = "more";
}
