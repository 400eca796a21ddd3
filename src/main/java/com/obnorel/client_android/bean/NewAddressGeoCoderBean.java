/*
 * Holds one address with its location, contact and selection state, and every field has both a
 * getter and a setter. It implements Serializable, so default Java serialization writes all
 * fifteen fields together. Coordinates are strings, and the address and city each come in a plain
 * and an _en variant.
 */
package com.obnorel.client_android.bean;

import java.io.Serializable;

public class NewAddressGeoCoderBean implements Serializable {
    private String address;
    private String country_code;
    private String address_en;
    private String city;
    private String city_en;
    /**
     * Longitude and latitude are strings, so any distance or map calculation needs them parsed to
     * numbers first.
     */
    private String longitude;
    private String latitude;
    /**
     * check and checked are two independent flags, both false by default; setting one does not
     * change the other.
     */
    private boolean check;
    private boolean checked;
    private String tag;
    private String address_detail;
    private String name;
    private String phone;
    /**
     * phone_code and phone are stored separately, and nothing here joins them into one number.
     */
    private String phone_code;
    /**
     * id is an int and reads 0 when never set, so 0 cannot be told apart from a real id of 0.
     */
    private int id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getAddress_en() {
        return address_en;
    }

    public void setAddress_en(String address_en) {
        this.address_en = address_en;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_en() {
        return city_en;
    }

    public void setCity_en(String city_en) {
        this.city_en = city_en;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
