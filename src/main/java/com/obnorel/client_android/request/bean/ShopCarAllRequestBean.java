/*
 * Top wrapper of the cart: data holds the per-restaurant groups, each holding product lines; it is
 * null until assigned.
 */
package com.obnorel.client_android.request.bean;

public class ShopCarAllRequestBean {

    public ShopCarRequestBean data;

}
