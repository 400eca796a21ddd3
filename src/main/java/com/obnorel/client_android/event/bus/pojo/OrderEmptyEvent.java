/*
 * Event with one isEmpty flag, which stays false unless the sender sets it.
 */
package com.obnorel.client_android.event.bus.pojo;

public class OrderEmptyEvent {

    public boolean isEmpty = false;
}
