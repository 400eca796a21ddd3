/*
 * Event carrying one read-only from string, which the empty constructor leaves null since no
 * setter exists.
 */
package com.obnorel.client_android.event.bus.pojo;

public class AccountEvenUserInvoiceData {

    private String from ;

    public String getFrom() {
        return from;
    }

    public AccountEvenUserInvoiceData(String from) {
        this.from = from;
    }

    public AccountEvenUserInvoiceData() {
    }
}
