/*
 * Holds image path and url as public strings, plus a private position.
 */
package com.obnorel.client_android.response.bean;

public class AccountHeadPortraitData {
    public String path;
    public String url;
    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
