/*
 * Read-only holder for the app_id and app_secret that getPayMethod returns.
 */
package com.obnorel.client_android.request.bean;

public class PayMethod {
    private String app_id;
    private String app_secret;

    public String getApp_id() {
        return app_id;
    }

    public String getApp_secret() {
        return app_secret;
    }
}
