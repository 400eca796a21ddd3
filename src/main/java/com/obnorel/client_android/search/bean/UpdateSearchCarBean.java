/*
 * Holds three string values with getters and setters; all start null and are kept as text, so
 * callers must parse them before any arithmetic.
 */
package com.obnorel.client_android.search.bean;

public class UpdateSearchCarBean {

    private String carnum;
    private String total_numl;
    private String deliveryfee_num;

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public String getDeliveryfee_num() {
        return deliveryfee_num;
    }

    public void setDeliveryfee_num(String deliveryfee_num) {
        this.deliveryfee_num = deliveryfee_num;
    }

    public String getTotal_numl() {
        return total_numl;
    }

    public void setTotal_numl(String total_numl) {
        this.total_numl = total_numl;
    }
}
