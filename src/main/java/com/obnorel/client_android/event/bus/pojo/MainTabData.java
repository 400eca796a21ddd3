/*
 * Event holding one int pos, which stays zero until assigned after construction.
 */
package com.obnorel.client_android.event.bus.pojo;

public class MainTabData {

    public int pos;

    public MainTabData() {
    }
}
