/*
 * Describes reservable time: overall begin and end times, an info string, and a list of start and
 * end slots, all read-only Strings.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class RestaurantReservedData {
    private String beginTime;
    private String endTime;
    private String timeListInfo;
    /**
     * Returned by reference from getTimeList and null when absent.
     */
    private List<RestaurantReservedListData> timeList;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTimeListInfo() {
        return timeListInfo;
    }

    public List<RestaurantReservedListData> getTimeList() {
        return timeList;
    }
}
