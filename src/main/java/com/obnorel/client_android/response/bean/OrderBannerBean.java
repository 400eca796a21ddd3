/*
 * Describes one banner with ids, type, background, city type, a restaurant id and image values in
 * zh_cn, en and de forms, all strings. getImg_zh_cn does not return img_zh_cn directly. Instead it
 * passes all three image fields to LanguageUtil.getZhEn.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.utils.LanguageUtil;

public class OrderBannerBean {

    private String b_id;
    private String banner_type;
    private String banner_id;
    private String background;
    private String img_zh_cn;
    private String img_en;
    /**
     * This class has no getter or setter for this field, so it is read only through getImg_zh_cn.
     */
    private String img_de;
    private String city_type;
    private String restaurant_id;

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }

    public void setBanner_type(String banner_type) {
        this.banner_type = banner_type;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setImg_zh_cn(String img_zh_cn) {
        this.img_zh_cn = img_zh_cn;
    }

    public void setImg_en(String img_en) {
        this.img_en = img_en;
    }

    public void setCity_type(String city_type) {
        this.city_type = city_type;
    }

    public String getB_id() {
        return b_id;
    }

    public String getBanner_type() {
        return banner_type;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getBackground() {
        return background;
    }

    public String getImg_zh_cn() {
        return LanguageUtil.getZhEn(img_zh_cn, img_en, img_de);
    }

    /**
     * Returns the raw en field with no selection, unlike getImg_zh_cn.
     */
    public String getImg_en() {
        return img_en;
    }

    public String getCity_type() {
        return city_type;
    }
}
