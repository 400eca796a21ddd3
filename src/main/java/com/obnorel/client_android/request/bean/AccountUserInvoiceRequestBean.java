/*
 * Has no fields or methods; an instance holds no data.
 */
package com.obnorel.client_android.request.bean;

public class AccountUserInvoiceRequestBean {

}
