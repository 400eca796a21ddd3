/*
 * Holds one code string set by the caller, with no getter to read it back.
 */
package com.obnorel.client_android.request.bean;

public class SaveCodeRequestBean {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
