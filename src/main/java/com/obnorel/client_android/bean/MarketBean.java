/*
 * Holds a market block: an ECommerceBean with a restaurant_id, a FestivalsBean with an id, both
 * also holding image_zh_cn and image_en, plus two lists of ProductBean named todays_popup and
 * hot_ellers. All getters and setters only store and return fields, except the two list getters,
 * which return an empty list in place of null.
 */
package com.obnorel.client_android.bean;

import java.util.ArrayList;
import java.util.List;

public class MarketBean {


    /**
     * Unlike the two lists, e_commerce and festivals come back as null when unset, so callers must
     * null-check them.
     */
    private ECommerceBean e_commerce;

    private FestivalsBean festivals;
    private List<ProductBean> todays_popup;
    private List<ProductBean> hot_ellers;

    public ECommerceBean getE_commerce() {
        return e_commerce;
    }

    public void setE_commerce(ECommerceBean e_commerce) {
        this.e_commerce = e_commerce;
    }

    public List<ProductBean> getTodays_popup() {
        // While the field is null this returns a new empty ArrayList on each call, so items added
        // to that result are not kept; call setTodays_popup to store a list.
        return todays_popup==null?new ArrayList<>():todays_popup;
    }

    public void setTodays_popup(List<ProductBean> todays_popup) {
        this.todays_popup = todays_popup;
    }

    public void setHot_ellers(List<ProductBean> hot_ellers) {
        this.hot_ellers = hot_ellers;
    }

    public List<ProductBean> getHot_ellers() {
        // Same null handling as getTodays_popup; once a list is set, the getter returns that same
        // list object.
        return hot_ellers==null?new ArrayList<>():hot_ellers;
    }

    public FestivalsBean getFestivals() {
        return festivals;
    }

    public void setFestivals(FestivalsBean festivals) {
        this.festivals = festivals;
    }

    public static class ECommerceBean {
        private String restaurant_id;

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public void setRestaurant_id(String restaurant_id) {
            this.restaurant_id = restaurant_id;
        }

        private String image_zh_cn;
        private String image_en;

        public String getImage_zh_cn() {
            return image_zh_cn;
        }

        public void setImage_zh_cn(String image_zh_cn) {
            this.image_zh_cn = image_zh_cn;
        }

        public String getImage_en() {
            return image_en;
        }

        public void setImage_en(String image_en) {
            this.image_en = image_en;
        }
    }

    public static class FestivalsBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String image_zh_cn;
        private String image_en;

        public String getImage_zh_cn() {
            return image_zh_cn;
        }

        public void setImage_zh_cn(String image_zh_cn) {
            this.image_zh_cn = image_zh_cn;
        }

        public String getImage_en() {
            return image_en;
        }

        public void setImage_en(String image_en) {
            this.image_en = image_en;
        }
    }
}
