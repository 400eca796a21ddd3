/*
 * Holds a coupon type code and a list position, both set together at construction and changed
 * later through setters.
 */
package com.obnorel.client_android.coupon;

public class ClickCoupon {

    private int c_type;

    /**
     * No no-argument constructor exists, so both values must be supplied.
     */
    public ClickCoupon(int c_type,int position){

        this.c_type=c_type;
        this.position=position;
    }

    public int getC_type() {
        return c_type;
    }

    public void setC_type(int c_type) {
        this.c_type = c_type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

}
