/*
 * Response bean with one readable field, companyname, used by getInvoiceTitle.
 */
package com.obnorel.client_android.request.retorfit;

public class InvoiceTitle {
    private String companyname;

    public String getCompanyname() {
        return companyname;
    }
}
