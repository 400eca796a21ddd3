/*
 * Wraps a list of saved addresses, each with id, alias, area, address, city name, country code, a
 * validity flag and coordinates. Values are read through getters only, and nothing in the class
 * checks or converts them.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class AddressListData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String country_code;
        /**
         * is_valid is a string, not a boolean, so callers compare its text.
         */
        private String is_valid;
        private String city_name_zh_cn;
        private int id;
        private String alias;
        /**
         * Coordinates are strings and are null when absent, so parse and null-check them before
         * any map or distance use.
         */
        private String longitude;
        private String latitude;
        private String area;
        private String address;

        public String getCountry_code() {
            return country_code;
        }

        public String getIs_valid() {
            return is_valid;
        }

        public String getCity_name_zh_cn() {
            return city_name_zh_cn;
        }

        public int getId() {
            return id;
        }

        public String getAlias() {
            return alias;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
