/*
 * Holds invoice details for fastjson. A @JSONField without a name keeps the snake_case field name
 * as its key, and email_or_mobile names that same key explicitly. invoice_type is a boxed Integer
 * and may be null.
 */
package com.obnorel.client_android.request.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class editInvoiceBean {
    @JSONField
    public String id;
    @JSONField
    public Integer invoice_type;
    @JSONField
    public String invoice_title;
    @JSONField(name = "email_or_mobile")
    public String email_or_mobile;
    @JSONField
    public String invoice_taxno;
    @JSONField
    public String invoice_telephone;
    @JSONField
    public String invoice_address;
    @JSONField
    public String invoice_bank_name;
    @JSONField
    public String invoice_bank_account;
    @JSONField
    public String email;
}
