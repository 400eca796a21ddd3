/*
 * Holds one ordered product: image, names in three languages, quantity, a promotion flag, a
 * special number, prices, and a list of chosen options. Each option has its own quantity, total
 * price and name. Prices are strings and no totals are computed here, so an option's total_price
 * is exactly what the server sent.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class OrderDetailProductResponse {
    private List<OptionsBean> options;
    private String image;
    private String name_zh_cn;
    private String name_en;
    private String name_de;
    private int quantity;
    /**
     * promotion_on is an int that reads 0 when unset. promotion_price sits beside price rather
     * than replacing it.
     */
    private int promotion_on;
    private int special_number;
    private String price;
    private String promotion_price;

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getImage() {
        return image;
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

    public int getQuantity() {
        return quantity;
    }

    public int getPromotion_on() {
        return promotion_on;
    }

    public int getSpecial_number() {
        return special_number;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public static class OptionsBean {
        private int quantity;
        private String total_price;
        private String name_zh_cn;

        public int getQuantity() {
            return quantity;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }
    }
}
