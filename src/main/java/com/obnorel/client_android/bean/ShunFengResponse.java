/*
 * Wraps a nested result whose rider latitude and longitude are strings; getResult returns null if
 * the field was never set.
 */
package com.obnorel.client_android.bean;

public class ShunFengResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String rider_lat;
        private String rider_lng;

        public String getRider_lat() {
            return rider_lat;
        }

        public String getRider_lng() {
            return rider_lng;
        }
    }
}
