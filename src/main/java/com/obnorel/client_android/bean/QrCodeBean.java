/*
 * Read-only holder of one string, str, returned by its getter.
 */
package com.obnorel.client_android.bean;

public class QrCodeBean {
    private String str;

    public String getStr() {
        return str;
    }
}
