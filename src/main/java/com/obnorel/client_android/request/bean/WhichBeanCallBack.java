/*
 * Gathers the inputs of an order or reservation step in one object: covers and tableware counts,
 * reserved time, restaurant id, remarks, note text, payment method, preference type and an order
 * number. Fields are public, and the getters and setters only copy values, so both ways of access
 * see the same state.
 */
package com.obnorel.client_android.request.bean;

public class WhichBeanCallBack {
    /**
     * Counts are held as strings, so they are neither parsed nor range-checked here.
     */
    public String covers_count;
    public String noteContent;
    public String order_sn;
    public String tableware_count;
    public String reserved_time;
    public String restaurant_id;
    public String remarks;
    public String pay_method;
    /**
     * The only primitive field. It reads 0 until set, while every string field reads null, so a 0
     * here cannot be told apart from an unset value.
     */
    public int preference_type;

    public String getCovers_count() {
        return covers_count;
    }

    public void setCovers_count(String covers_count) {
        this.covers_count = covers_count;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getTableware_count() {
        return tableware_count;
    }

    public void setTableware_count(String tableware_count) {
        this.tableware_count = tableware_count;
    }

    public String getReserved_time() {
        return reserved_time;
    }

    public void setReserved_time(String reserved_time) {
        this.reserved_time = reserved_time;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getRemarks() {
        return remarks;
    }


    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public int getPreference_type() {
        return preference_type;
    }

    public void setPreference_type(int preference_type) {
        this.preference_type = preference_type;
    }
}
