/*
 * Holds three strings describing one day: the weekday label, the short date to show and the full
 * date. Each has a plain getter and setter and nothing is derived from the others.
 */
package com.obnorel.client_android.bean;

public class DateWeek {

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    private  String week;//星期
    private  String showDate;//显示日期

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getWholeDate() {
        return wholeDate;
    }

    public void setWholeDate(String wholeDate) {
        this.wholeDate = wholeDate;
    }

    private  String wholeDate;//日期
}
