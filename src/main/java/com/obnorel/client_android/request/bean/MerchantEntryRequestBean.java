/*
 * Collects the six string fields of a merchant entry form: contact, mobile, merchant name,
 * address, city and email. Callers set them one by one and read them back through matching
 * getters. Fields that are never set remain null.
 */
package com.obnorel.client_android.request.bean;

/**
 * 商家入驻
 */

public class MerchantEntryRequestBean {
    private String contact;
    private String mobile;
    private String merchant_name;
    private String merchant_address;
    private String merchant_city;
    private String email;

    /**
     * Every setter assigns its argument directly, with no trimming, validation or null
     * substitution. Empty or malformed input is stored exactly as given.
     */
    public void setMerchant_city(String merchant_city) {
        this.merchant_city = merchant_city;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMerchant_city() {
        return merchant_city;
    }

    public String getContact() {
        return contact;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public String getEmail() {
        return email;
    }
}
