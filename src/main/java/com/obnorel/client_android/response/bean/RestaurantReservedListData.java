/*
 * One reservable time slot, given as start and end Strings.
 */
package com.obnorel.client_android.response.bean;

public class RestaurantReservedListData {
    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
