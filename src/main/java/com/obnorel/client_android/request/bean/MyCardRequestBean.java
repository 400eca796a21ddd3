/*
 * enable starts at 1, type at 0 and country at null.
 */
package com.obnorel.client_android.request.bean;

public class MyCardRequestBean {

    public int enable = 1;
    public int type ;
    public String country;

}
