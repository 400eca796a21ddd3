/*
 * Mutable holder for one string, read and written through a getter and setter, null until set.
 */
package com.obnorel.client_android.search.bean;

public class GotoSubmitBean {

    private String gotosub;

    public String getGotosub() {
        return gotosub;
    }

    public void setGotosub(String gotosub) {
        this.gotosub = gotosub;
    }
}
