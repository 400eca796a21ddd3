/*
 * Request body with one public int field, type, and nothing else.
 */
package com.obnorel.client_android.request.bean;

public class AccountAgreementDocumentRequestBean {

    public int type;
}
