/*
 * Holds a coupon list and two image sets, tan_img and gif_img, each with zh_cn, en and de
 * variants, all read-only. Each coupon carries a list of Restaurant_arrBean entries, and each
 * entry holds one id.
 */
package com.obnorel.client_android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HamburgBean {
    private List<CouponArrBean> coupon_arr;
    private String tan_img_zh_cn;
    private String tan_img_en;
    private String tan_img_de;
    private String gif_img_zh_cn;
    private String gif_img_en;
    private String gif_img_de;

    public List<CouponArrBean> getCoupon_arr() {
        return coupon_arr;
    }

    public String getTan_img_zh_cn() {
        return tan_img_zh_cn;
    }

    public String getTan_img_en() {
        return tan_img_en;
    }

    public String getTan_img_de() {
        return tan_img_de;
    }

    public String getGif_img_zh_cn() {
        return gif_img_zh_cn;
    }

    public String getGif_img_en() {
        return gif_img_en;
    }

    public String getGif_img_de() {
        return gif_img_de;
    }

    /**
     * Coupon fields such as number, trigger_price, discount_type and coupon_type are strings;
     * nothing here converts them, so callers compare or parse the raw text.
     */
    public static class CouponArrBean {
        private String title;
        private String title_en;
        private String title_de;
        private String number;
        private String img;
        private String discount_type;
        private String trigger_price;
        private String coupon_type;
        /**
         * A nested list that reads as null when absent, so it needs a null check before iterating.
         */
        private List<Restaurant_arrBean> restaurant_arr;

        public String getTitle() {
            return title;
        }

        public String getTitle_en() {
            return title_en;
        }

        public String getTitle_de() {
            return title_de;
        }

        public String getNumber() {
            return number;
        }

        public String getImg() {
            return img;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public String getTrigger_price() {
            return trigger_price;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public List<Restaurant_arrBean> getRestaurant_arr() {
            return restaurant_arr;
        }

        public static class Restaurant_arrBean {
            @SerializedName("id")
            private String idX;

            public String getIdX() {
                return idX;
            }
        }
    }
}
