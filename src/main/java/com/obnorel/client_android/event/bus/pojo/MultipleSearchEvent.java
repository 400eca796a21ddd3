/*
 * Event carrying sort and cuisines strings. The constructor replaces their empty-string defaults
 * with whatever is passed, even null.
 */
package com.obnorel.client_android.event.bus.pojo;

public class MultipleSearchEvent {

    public String sort = "";
    public String cuisines = "";

    public MultipleSearchEvent(String sort, String cuisines) {
        this.sort = sort;
        this.cuisines = cuisines;
    }

}
