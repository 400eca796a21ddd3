/*
 * Joins two settable time strings into one display range.
 */
package com.obnorel.client_android.bean;

public class HourMinBean {
    private String time1;
    private String time2;

    /**
     * Example: time1 "11:00" and time2 "11:30" give "11:00-11:30"; an unset part prints as null.
     */
    public String getShowTime() {
        return time1 + "-" + time2;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }
}
