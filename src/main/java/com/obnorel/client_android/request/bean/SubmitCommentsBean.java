/*
 * Gathers a review of one order: restaurant id, order serial, three integer ratings, comment text
 * and image strings, all private behind plain getters and setters.
 */
package com.obnorel.client_android.request.bean;

import java.util.ArrayList;

public class SubmitCommentsBean {
    private String restaurant_id;
    private String order_sn;

    public int getSupport_rating() {
        return support_rating;
    }

    public void setSupport_rating(int support_rating) {
        this.support_rating = support_rating;
    }

    /**
     * The ratings are ints defaulting to 0, so an unset rating cannot be told apart from an
     * explicit zero.
     */
    private int support_rating;
    private int restaurant_rating;
    private String restaurant_comment;
    private int delivery_rating;
    /**
     * Null until setImage runs; the setter keeps the caller's list itself, so later changes the
     * caller makes to that list show up here.
     */
    private ArrayList<String> image;

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getRestaurant_rating() {
        return restaurant_rating;
    }

    public void setRestaurant_rating(int restaurant_rating) {
        this.restaurant_rating = restaurant_rating;
    }

    public String getRestaurant_comment() {
        return restaurant_comment;
    }

    public void setRestaurant_comment(String restaurant_comment) {
        this.restaurant_comment = restaurant_comment;
    }

    public int getDelivery_rating() {
        return delivery_rating;
    }

    public void setDelivery_rating(int delivery_rating) {
        this.delivery_rating = delivery_rating;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public void setImage(ArrayList<String> image) {
        this.image = image;
    }
}
