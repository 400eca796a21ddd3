/*
 * Invoice request fields: an email or mobile contact, an id, a tax number and a title, plus an int
 * invoice type and an int default flag.
 */
package com.obnorel.client_android.request.bean;

public class AccountNewInvoiceRequestBean {

    /**
     * id : 5
     * invoice_taxno : GST44444
     * invoice_title : test1
     * invoice_type : 4
     * is_default : 1
     */

    public String email_or_mobile;
    public int id;
    public String invoice_taxno;
    public String invoice_title;
    public int invoice_type;
    public int is_default;
}
