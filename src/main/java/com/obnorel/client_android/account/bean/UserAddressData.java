/*
 * Read-only record of one saved user address in the server's field names: contact name and phone
 * with country codes, address text, area, city id and names in two languages, coordinates and an
 * image. There are no setters or constructor, so values arrive only by reflection, for example
 * from a JSON parser.
 */
package com.obnorel.client_android.account.bean;

public class UserAddressData {
    /**
     * Kept as text, not a boolean, so callers compare the string the server sends.
     */
    private String is_valid;
    /**
     * id and code are ints, so a missing key leaves them 0, never null.
     */
    private int id;
    private String area;
    private String address;
    private String alias;
    private String country_code;
    private String name;
    private String phone;
    private int code;
    private String city_name_zh_cn;
    private String city_name_en;
    private String city_id;
    /**
     * Coordinates are strings; callers must parse them before any numeric use, and a null or
     * malformed value fails there, not here.
     */
    private String longitude;
    private String latitude;
    private String image_ulr;
    private String standby_country_code;

    public String getIs_valid() {
        return is_valid;
    }

    public int getId() {
        return id;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getCode() {
        return code;
    }

    public String getCity_name_zh_cn() {
        return city_name_zh_cn;
    }

    public String getCity_name_en() {
        return city_name_en;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getImage_ulr() {
        return image_ulr;
    }

    public String getStandby_country_code() {
        return standby_country_code;
    }
}
