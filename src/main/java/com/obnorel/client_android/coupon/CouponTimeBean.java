/*
 * Holds a list of coupon time entries and a now value. Each is exposed through a plain getter and
 * setter with no checks and no derived values.
 */
package com.obnorel.client_android.coupon;

import java.util.List;

public class CouponTimeBean {

    private List<CouponsDTO> coupons;
    /**
     * A boxed Integer, so it stays null when the value is absent instead of defaulting to zero.
     */
    private Integer now;

    public List<CouponsDTO> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsDTO> coupons) {
        this.coupons = coupons;
    }

    public Integer getNow() {
        return now;
    }

    public void setNow(Integer now) {
        this.now = now;
    }

    /**
     * One coupon's time entry. Every field is a String except state, and nothing here parses or
     * validates the values.
     */
    public static class CouponsDTO {

        private String city_id;
        private String end_time;
        private String start_one;
        private String end_one;
        /**
         * state and status are stored independently; nothing in this class keeps the two
         * consistent with each other.
         */
        private Integer state;
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStart_one() {
            return start_one;
        }

        public void setStart_one(String start_one) {
            this.start_one = start_one;
        }

        public String getEnd_one() {
            return end_one;
        }

        public void setEnd_one(String end_one) {
            this.end_one = end_one;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }
    }
}
