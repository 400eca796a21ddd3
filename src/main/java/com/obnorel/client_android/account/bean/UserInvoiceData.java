/*
 * Public mutable fields for one user invoice entry, with no accessors, defaults or validation.
 */
package com.obnorel.client_android.account.bean;

public class UserInvoiceData {

    public int id;
    public int user_id;
    public Object invoice_type;
    public String invoice_title;
    public String invoice_taxno;
    public int is_default;
    public String created_at;
    public String updated_at;
}
