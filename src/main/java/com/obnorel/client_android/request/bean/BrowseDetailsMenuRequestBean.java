/*
 * Menu query parameters for a restaurant, with a getter and a setter for each field. keyword_type
 * is a string in this class. Every string starts null and every int starts at 0 until it is set.
 */
package com.obnorel.client_android.request.bean;

public class BrowseDetailsMenuRequestBean {
    public int getSlide_type() {
        return slide_type;
    }

    public void setSlide_type(int slide_type) {
        this.slide_type = slide_type;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getSort_type() {
        return sort_type;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }

    public String getKeyword_type() {
        return keyword_type;
    }

    public void setKeyword_type(String keyword_type) {
        this.keyword_type = keyword_type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    /**
     * restaurant_id and sort_type are public, so callers can write them directly and skip the
     * setters. slide_type, category_id and the string fields can be reached only through their
     * accessors.
     */
    public int restaurant_id;
    private int slide_type;

    private int  category_id;
    public int sort_type;
    private String keyword_type;
    private String keyword;
    private String country;
    private String order_sn ;
}
