/*
 * Carries one public int field, id, and nothing else.
 */
package com.obnorel.client_android.request.bean;

public class AccountDeleteUserInvoiceRequestBean {

    /**
     * id : 1
     */

    public int id;
}
