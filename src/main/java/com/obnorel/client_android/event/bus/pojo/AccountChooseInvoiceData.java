/*
 * Event holding a single int position, which the no-argument constructor leaves at zero.
 */
package com.obnorel.client_android.event.bus.pojo;

public class AccountChooseInvoiceData {

    public int position;

    public AccountChooseInvoiceData(int position) {
        this.position = position;
    }

    public AccountChooseInvoiceData() {
    }
}
