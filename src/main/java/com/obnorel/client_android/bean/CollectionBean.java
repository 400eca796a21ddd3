/*
 * Holds data for one entry as plain fields: fees and minimum price, distances and times, names,
 * branch and cuisine texts in Chinese, English and German, rating, images and opening hours, plus
 * a nested next-opening time. Each accessor is a direct get or set except getName_zh_cn and
 * getCuisines_zh_cn, which pass the three language variants to LanguageUtil.getZhEn, and the
 * nested bean's getters, which replace a null time with an empty string. The class is not
 * Parcelable, so it cannot be passed through a Parcel the way ChoiceCityBean can.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

public class CollectionBean {
    /**
     * Kept as text like the other amounts and times; nothing here parses or formats it, so callers
     * handle any conversion.
     */
    private String delivery_fee;

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    private String min_price;
    private String new_distance;
    private String new_delivery_time;
    /**
     * German name; getName_zh_cn passes it as the third argument to LanguageUtil.getZhEn.
     */
    private String name_de;

    public String getNew_distance() {
        return new_distance;
    }

    public void setNew_distance(String new_distance) {
        this.new_distance = new_distance;
    }

    public String getNew_delivery_time() {
        return new_delivery_time;
    }

    public void setNew_delivery_time(String new_delivery_time) {
        this.new_delivery_time = new_delivery_time;
    }

    /**
     * Returns the raw field, so it can be null, unlike the null-to-empty name getters of
     * ChoiceCityBean.City_childEntity.
     */
    public String getName_de() {
        return name_de;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }
    private String branch_de;
    private String cuisines_de;
    /**
     * Null until set; getNext_opend_time returns it unchanged, so callers must check it before
     * calling the nested null-safe getters.
     */
    private NextOpendTimeBean next_opend_time;

    public String getBranch_de() {
        return branch_de;
    }

    public void setBranch_de(String branch_de) {
        this.branch_de = branch_de;
    }

    public String getCuisines_de() {
        return cuisines_de;
    }

    public void setCuisines_de(String cuisines_de) {
        this.cuisines_de = cuisines_de;
    }

    public NextOpendTimeBean getNext_opend_time() {
        return next_opend_time;
    }

    public void setNext_opend_time(NextOpendTimeBean next_opend_time) {
        this.next_opend_time = next_opend_time;
    }

    /**
     * A primitive int, so it reads 0 until setId is called.
     */
    private int id;
    private String name_en;
    private String name_zh_cn;
    private String rating;
    private String logo;
    private String top_image;
    private String list_top_image;
    private String index_top_image;
    private String prepare_meal_time;
    private String delivery_time;
    private String real_opened;
    private String opened;
    private String start_time;
    private String end_time;
    private String img_version_cache;
    private String distance;
    private String image_url;
    private String logo_url;
    private String reviews_count;
    private String cuisines_zh_cn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Raw English name, which can be null.
     */
    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Returns LanguageUtil.getZhEn over the Chinese, English and German names, not name_zh_cn
     * itself, so a value given to setName_zh_cn may not be what this returns.
     */
    public String getName_zh_cn() {
        return LanguageUtil.getZhEn(name_zh_cn,name_en,name_de);

    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTop_image() {
        return top_image;
    }

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    public String getList_top_image() {
        return list_top_image;
    }

    public void setList_top_image(String list_top_image) {
        this.list_top_image = list_top_image;
    }

    public String getIndex_top_image() {
        return index_top_image;
    }

    public void setIndex_top_image(String index_top_image) {
        this.index_top_image = index_top_image;
    }

    public String getPrepare_meal_time() {
        return prepare_meal_time;
    }

    public void setPrepare_meal_time(String prepare_meal_time) {
        this.prepare_meal_time = prepare_meal_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getReal_opened() {
        return real_opened;
    }

    public void setReal_opened(String real_opened) {
        this.real_opened = real_opened;
    }

    public String getOpened() {
        return opened;
    }

    public void setOpened(String opened) {
        this.opened = opened;
    }

    /**
     * Returns branch_zh_cn unchanged; unlike the name and cuisine getters, it does not go through
     * LanguageUtil.
     */
    public String getBranch_zh_cn() {
        return branch_zh_cn;
    }

    public void setBranch_zh_cn(String branch_zh_cn) {
        this.branch_zh_cn = branch_zh_cn;
    }

    public String getBranch_en() {
        return branch_en;
    }

    public void setBranch_en(String branch_en) {
        this.branch_en = branch_en;
    }

    /**
     * Returns the raw juli text; it is stored separately from distance and new_distance and is not
     * derived from either.
     */
    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getImg_version_cache() {
        return img_version_cache;
    }

    public void setImg_version_cache(String img_version_cache) {
        this.img_version_cache = img_version_cache;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getReviews_count() {
        return reviews_count;
    }

    public void setReviews_count(String reviews_count) {
        this.reviews_count = reviews_count;
    }

    /**
     * Combines cuisines_zh_cn, cuisines_en and cuisines_de through LanguageUtil.getZhEn, while
     * getCuisines_en and getCuisines_de return their raw fields.
     */
    public String getCuisines_zh_cn() {
        return LanguageUtil.getZhEn(cuisines_zh_cn,cuisines_en,cuisines_de);
    }

    public void setCuisines_zh_cn(String cuisines_zh_cn) {
        this.cuisines_zh_cn = cuisines_zh_cn;
    }

    public String getCuisines_en() {
        return cuisines_en;
    }

    public void setCuisines_en(String cuisines_en) {
        this.cuisines_en = cuisines_en;
    }

    public String getEstimated_arrival_time() {
        return estimated_arrival_time;
    }

    public void setEstimated_arrival_time(String estimated_arrival_time) {
        this.estimated_arrival_time = estimated_arrival_time;
    }

    /**
     * Declared after the methods that read them; field position in the class does not change how
     * the accessors behave.
     */
    private String branch_zh_cn;
    private String branch_en;
    private String juli;
    private String cuisines_en;
    private String estimated_arrival_time;



    /**
     * Start and end of the next opening period, both held as strings.
     */
    public static class NextOpendTimeBean {

        private String start_time;
        private String end_time;

        /**
         * Replaces a null start_time with "" and stores it, so after the first call the field
         * itself is no longer null; a later setStart_time(null) is turned into "" again on the
         * next read.
         */
        public String getStart_time() {
            if (start_time==null) start_time="";
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * Applies the same null-to-empty rule as getStart_time, here to end_time.
         */
        public String getEnd_time() {
            if (end_time==null) end_time="";
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
