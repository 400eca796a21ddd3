/*
 * Write-only holder of request fields: callers fill the top-level values and a list of
 * per-restaurant entries through setters, and nothing here reads them back.
 */
package com.obnorel.client_android.request.bean;

import java.util.List;

public class RestaurantDistributionFeeReq {
    /**
     * An int left unset stays 0 and cannot be told apart from an explicit 0, while unset strings
     * and the list stay null.
     */
    private int type;
    private String card_id;
    private int address_id;
    private String count_dishes;
    private String delivery_card_id;
    private List<RestaurantBean> restaurant;

    public void setType(int type) {
        this.type = type;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setCount_dishes(String count_dishes) {
        this.count_dishes = count_dishes;
    }

    public void setDelivery_card_id(String delivery_card_id) {
        this.delivery_card_id = delivery_card_id;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through here.
     */
    public void setRestaurant(List<RestaurantBean> restaurant) {
        this.restaurant = restaurant;
    }

    public static class RestaurantBean {
        public int id;
        private String total;

        /**
         * Kept explicitly because declaring the int constructor removes Java's implicit
         * no-argument one.
         */
        public RestaurantBean() {
        }

        public RestaurantBean(int id) {
            this.id = id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
