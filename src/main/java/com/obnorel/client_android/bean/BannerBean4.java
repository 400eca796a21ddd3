/*
 * Declares two nested static classes with getters only; the outer class has no fields or methods
 * of its own.
 */
package com.obnorel.client_android.bean;

public class BannerBean4 {
    /**
     * Has the same three fields as BannerBean2.OrderSendCoupon but no setter, so item_id cannot be
     * changed through code.
     */
    public static class OrderSendCoupon {
        private int get_coupon_status;
        private String number;
        private int item_id;

        public int getGet_coupon_status() {
            return get_coupon_status;
        }

        public String getNumber() {
            return number;
        }

        public int getItem_id() {
            return item_id;
        }
    }

    /**
     * This RecommendBean declares no list field, only the nested ListBean type.
     */
    public static class RecommendBean {
        /**
         * Keeps 8 of the 22 fields that BannerBean2's ListBean has, with the same names and types,
         * so values move between the two only by copying each field.
         */
        public static class ListBean {
            private String product_img;
            private int is_history;
            private String name_zh_cn;
            private String name_en;
            private String name_de;
            private String estimated_arrival_time;
            private String new_distance;
            private String new_delivery_time;

            public String getProduct_img() {
                return product_img;
            }

            public int getIs_history() {
                return is_history;
            }

            public String getName_zh_cn() {
                return name_zh_cn;
            }

            public String getName_en() {
                return name_en;
            }

            public String getName_de() {
                return name_de;
            }

            public String getEstimated_arrival_time() {
                return estimated_arrival_time;
            }

            public String getNew_distance() {
                return new_distance;
            }

            public String getNew_delivery_time() {
                return new_delivery_time;
            }
        }
    }
}
