/*
 * Holds one name in two languages, zh and en, read through getters only.
 */
package com.obnorel.client_android.response.bean;

public class AccountCityName {
    private String zh;
    private String en;

    public String getZh() {
        return zh;
    }

    public String getEn() {
        return en;
    }
}
