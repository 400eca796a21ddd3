/*
 * Holds a type string that starts as "1" unless a caller overwrites it.
 */
package com.obnorel.client_android.request.bean;

public class GetShareRequestBean {
    public String type  = "1";
}
