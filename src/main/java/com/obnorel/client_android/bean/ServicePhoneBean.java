/*
 * Read-only holder of a single phone number string.
 */
package com.obnorel.client_android.bean;

public class ServicePhoneBean {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
