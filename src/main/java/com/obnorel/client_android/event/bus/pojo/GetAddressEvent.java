/*
 * Event carrying one int id, which its only constructor requires.
 */
package com.obnorel.client_android.event.bus.pojo;

public class GetAddressEvent {
    public int id;

    public GetAddressEvent(int id) {
        this.id = id;
    }


}
