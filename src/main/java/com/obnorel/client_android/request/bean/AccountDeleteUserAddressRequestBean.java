/*
 * Holds a single public int id and no other data.
 */
package com.obnorel.client_android.request.bean;

public class AccountDeleteUserAddressRequestBean {

    /**
     * id : 1
     */

    public int id;
}
