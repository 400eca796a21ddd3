/*
 * Carries an int event and a String info, each stored and returned unchanged; event reads 0 until
 * it is set.
 */
package com.obnorel.client_android.response.bean;

public class SaveCodeBean {

    private int event;
    private String info;

    public void setEvent(int event) {
        this.event = event;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getEvent() {
        return event;
    }

    public String getInfo() {
        return info;
    }
}
