/*
 * Carries one allocation result: a type string, the chosen payment entry and address, plus a code
 * and a message for the payment part and for the address part. Plain accessors; nothing is
 * validated.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.account.bean.UserAddressData;

public class AllocationBean {
    private String type;
    private PayTypeBeans.PayDataBean pay;
    private UserAddressData address;
    /**
     * Boxed Integer, so null means no code was set; unboxing it to int in that state throws
     * NullPointerException.
     */
    private Integer address_code;
    private String address_message;
    private Integer pay_code;
    private String pay_message;

    /**
     * The no-argument constructor below leaves type null as well as every other field.
     */
    public AllocationBean(String type) {
        this.type = type;
    }

    public AllocationBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PayTypeBeans.PayDataBean getPay() {
        return pay;
    }

    public void setPay(PayTypeBeans.PayDataBean pay) {
        this.pay = pay;
    }

    public UserAddressData getAddress() {
        return address;
    }

    public void setAddress(UserAddressData address) {
        this.address = address;
    }

    public Integer getAddress_code() {
        return address_code;
    }

    public void setAddress_code(Integer address_code) {
        this.address_code = address_code;
    }

    public String getAddress_message() {
        return address_message;
    }

    public void setAddress_message(String address_message) {
        this.address_message = address_message;
    }

    public Integer getPay_code() {
        return pay_code;
    }

    public void setPay_code(Integer pay_code) {
        this.pay_code = pay_code;
    }

    public String getPay_message() {
        return pay_message;
    }

    public void setPay_message(String pay_message) {
        this.pay_message = pay_message;
    }
}
