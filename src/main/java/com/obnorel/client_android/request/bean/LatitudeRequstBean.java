/*
 * Public longitude and latitude strings, both starting as empty strings.
 */
package com.obnorel.client_android.request.bean;

public class LatitudeRequstBean {
    public String longitude = "";
    public String latitude = "";
}
