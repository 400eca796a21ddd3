/*
 * Wraps one jpid string, settable through the constructor or the setter. The no-argument
 * constructor leaves it null.
 */
package com.obnorel.client_android.request.bean;

public class AccountUserExit {

    private String jpid;

    public AccountUserExit() {
    }

    public AccountUserExit(String jpid) {
        this.jpid = jpid;
    }

    public String getJpid() {
        return jpid;
    }

    public void setJpid(String jpid) {
        this.jpid = jpid;
    }
}
