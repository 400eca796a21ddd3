/*
 * Holds a delivery and fee result: per-restaurant distance entries, a total block, a card block,
 * and price, discount, preferential, card id and active type values. price, discount and
 * preferential appear both at top level and in TotalBean, and card_id both at top level and in
 * CardBean; every pair is a separate field that is never synced with the other. All amounts are
 * Strings with no setters, so callers parse them and must choose which copy to read.
 */
package com.obnorel.client_android.response.bean;

import java.util.ArrayList;

public class RestaurantDistributionFee {
    private ArrayList<SubmitRestaurantDistanceBean> restaurant;
    /**
     * May be null independently of the top-level price fields, so reading totals through getTotal
     * needs its own null check.
     */
    private TotalBean total;
    /**
     * Nested card holder whose card_id is separate from the top-level card_id field.
     */
    private CardBean card;
    private String active_type;
    private String price;
    private String discount;
    private String preferential;
    private String card_id;

    public ArrayList<SubmitRestaurantDistanceBean> getRestaurant() {
        return restaurant;
    }

    public TotalBean getTotal() {
        return total;
    }

    public CardBean getCard() {
        return card;
    }

    public String getActive_type() {
        return active_type;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPreferential() {
        return preferential;
    }

    public String getCard_id() {
        return card_id;
    }

    public static class CardBean {
        private String card_id;

        public String getCard_id() {
            return card_id;
        }
    }

    /**
     * Totals block; its three amounts are text and are not derived from the restaurant entries in
     * this class.
     */
    public static class TotalBean {
        private String price;
        private String discount;
        private String preferential;

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPreferential() {
            return preferential;
        }
    }
}
