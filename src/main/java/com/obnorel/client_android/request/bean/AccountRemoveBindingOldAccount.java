/*
 * Holds an open_id string and an int type code, whose values are listed below.
 */
package com.obnorel.client_android.request.bean;

public class AccountRemoveBindingOldAccount {
    public String open_id;
    /**
     * 1. 微信
     * 2. qq
     * 3. 微博
     */
    public int type;
}
