/*
 * Wraps one public url string, null until assigned.
 */
package com.obnorel.client_android.response.bean;

public class WebUrlData {

    public String url;
}
