/*
 * Holds a single now_time string that is set through the one-argument constructor or the setter;
 * the no-argument constructor leaves it null.
 */
package com.obnorel.client_android.bean;

public class DateTimeBean {
    public DateTimeBean(String now_time){
        this.now_time = now_time;
    }
    public  DateTimeBean(){

    }
    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    private String now_time;
}
