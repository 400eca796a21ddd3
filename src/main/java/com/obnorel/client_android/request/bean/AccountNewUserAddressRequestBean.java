package com.obnorel.client_android.request.bean;

public class AccountNewUserAddressRequestBean {
    public String image;
    public String name;
    public String alias;
    public String area;
    public String address;
    public String phone;
    public String country_code;
    public String standby_country_code;
    public String city_id;
    private String addressId;
    public String city_name;
    public String latitude;
    public String longitude;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
