/*
 * Pairs an id with an email, both fixed at construction, with no accessors.
 */
package com.obnorel.client_android.request.bean;

public class SendInvoiceEmail {
    private String id;
    private String email;

    public SendInvoiceEmail(String id, String email) {
        this.id = id;
        this.email = email;
    }
}
