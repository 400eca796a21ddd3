/*
 * Address request body whose field names become the JSON keys. address_id can be set from a String
 * or from an int.
 */
package com.obnorel.client_android.request.bean;

public class AccountNewUserAddressRequestBean {
    private String address_id;
    public String image;
    public String name;
    public String alias;
    public String area;
    public String address;
    public String phone;
    public String country_code;
    public String standby_country_code;
    public String city_id;
    public String city_name;
    public String latitude;
    public String longitude;

    public void setAddressId(String addressId) {
        this.address_id = addressId;
    }

    /**
     * An int id is stored as its decimal text, for example 42 becomes "42", so the field is a
     * string either way.
     */
    public void setAddressId(int addressId) {
        this.address_id = String.valueOf(addressId);
    }
}
