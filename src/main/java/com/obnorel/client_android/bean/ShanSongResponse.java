/*
 * Wraps a nested data object whose latitude and longitude are strings, so numeric use needs
 * parsing first.
 */
package com.obnorel.client_android.bean;

public class ShanSongResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
