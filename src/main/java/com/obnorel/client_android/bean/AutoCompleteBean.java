/*
 * Holds a list of suggestion entries, each with name, district, address and coordinates stored as
 * untyped values. Getters for the text fields return the value only when it is a String and
 * otherwise an empty string, so callers never get null or another type from them.
 */
package com.obnorel.client_android.bean;

import java.util.List;

/**
 * 模糊搜索接口
 */
public class AutoCompleteBean {

    private List<TipsDTO> tips;

    public List<TipsDTO> getTips() {
        return tips;
    }

    public void setTips(List<TipsDTO> tips) {
        this.tips = tips;
    }

    public static class TipsDTO {
        private Object address;
        private Object district;
        private Object latitude;
        private Object longitude;
        private Object name;

        public Object getName() {
            return  name instanceof String?name:"";
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getDistrict() {
            return  district instanceof String?district:"";
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        /**
         * Coordinates come two ways: this variant applies the String check, e.g. a stored Double
         * yields "", while getLatitude returns the raw value unchanged.
         */
        public Object getLatitude1() {
            return  latitude instanceof String?latitude:"";
        }

        public Object getLatitude() {
            return  latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public Object getLongitude1() {
            return   longitude instanceof String?longitude:"";
        }

        public Object getLongitude() {
            return   longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getAddress() {
            return  address instanceof String?address:"";
        }

        public void setAddress(Object address) {
            this.address = address;
        }
    }
}
