/*
 * Holds one entry for a list shown through BaseRecyclerViewAdapterHelper's multi-item adapter.
 * getItemType returns associate_type, which that adapter reads to choose a row layout, and the
 * class declares SHOP = 1 and PRODUCT = 2 as the values to compare against. Most getters return
 * stored text unchanged. The name, branch, cuisines and product-name getters instead pass their
 * _zh_cn, _en and _de variants to LanguageUtil.getZhEn and return its pick. getSearch_key turns
 * null into an empty string.
 */
package com.obnorel.client_android.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obnorel.client_android.utils.LanguageUtil;

/**
 * 搜索联想
 */

public class SearchAssociateBean implements MultiItemEntity {


    private String list_top_image;
    private String image_url;
    private String end_time;
    private String count;
    private String start_time;
    /**
     * Row type returned by getItemType. As an int it defaults to 0, which matches neither SHOP nor
     * PRODUCT, and it stays 0 until setAssociate_type is called or the field is filled.
     */
    private int associate_type;
    private String index_top_image;
    private String top_image;
    private String distance;
    private String logo_url;
    private String product_count;
    private String rating;
    private String branch_zh_cn;
    private String branch_en;
    private String branch_de;
    private String delivery_time;
    private String img_version_cache;
    private String logo;
    private String id;
    /**
     * A String here, unlike the int opened in RestaurantDetailsInfoData, so any comparison must
     * use text such as "1" rather than a number.
     */
    private String opened;
    private String real_opened;
    private String cuisines_en;
    private String cuisines_de;
    private String cuisines_zh_cn;
    private String prepare_meal_time;
    private String name_zh_cn;
    private String name_en;
    private String name_de;
    private String reviews_count;

    /**
     * Never returns null: an unset or null search_key becomes "", so callers can call length() or
     * match against it without a null check. This also means a stored empty key and a missing one
     * look the same.
     */
    public String getSearch_key() {
        return search_key == null ? "" : search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    private String search_key;

    /**
     * Returns associate_type unchanged, with no range check. An entry set to 2 is reported as
     * PRODUCT's value 2, and any other number passes through as its own item type.
     */
    @Override
    public int getItemType() {
        return associate_type;
    }
    private String juli;

    public void setCuisines_zh_cn(String cuisines_zh_cn) {
        this.cuisines_zh_cn = cuisines_zh_cn;
    }

    public void setName_en_product(String name_en_product) {
        this.name_en_product = name_en_product;
    }

    /**
     * These are the _en and _de inputs to getName_zh_cn_product, together with name_zh_cn_product.
     * name_de_product has no setter in this class.
     */
    private String name_en_product;
    private String name_de_product;

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setBranch_zh_cn(String branch_zh_cn) {
        this.branch_zh_cn = branch_zh_cn;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }


    public void setImg_version_cache(String img_version_cache) {
        this.img_version_cache = img_version_cache;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReal_opened(String real_opened) {
        this.real_opened = real_opened;
    }

    public void setCuisines_en(String cuisines_en) {
        this.cuisines_en = cuisines_en;
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public void setPrepare_meal_time(String prepare_meal_time) {
        this.prepare_meal_time = prepare_meal_time;
    }

    public void setList_top_image(String list_top_image) {
        this.list_top_image = list_top_image;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setOpened(String opened) {
        this.opened = opened;
    }

    public void setBranch_en(String branch_en) {
        this.branch_en = branch_en;
    }


    public void setEstimated_arrival_time(String estimated_arrival_time) {
        this.estimated_arrival_time = estimated_arrival_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    private String estimated_arrival_time;

    public void setName_zh_cn_product(String name_zh_cn_product) {
        this.name_zh_cn_product = name_zh_cn_product;
    }

    private String name_zh_cn_product;

    public void setAssociate_type(int associate_type) {
        this.associate_type = associate_type;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public void setIndex_top_image(String index_top_image) {
        this.index_top_image = index_top_image;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setReviews_count(String reviews_count) {
        this.reviews_count = reviews_count;
    }

    /**
     * Returns LanguageUtil.getZhEn's choice among cuisines_zh_cn, cuisines_en and cuisines_de.
     * cuisines_de has no setter here.
     */
    public String getCuisines_zh_cn() {
        return LanguageUtil.getZhEn(cuisines_zh_cn, cuisines_en, cuisines_de);
    }

    public String getName_en_product() {
        return name_en_product;
    }

    public String getTop_image() {
        return top_image;
    }

    public String getDistance() {
        return distance;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getProduct_count() {
        return product_count;
    }

    public String getRating() {
        return rating;
    }

    /**
     * Unlike the same-named getter in RestaurantDetailsInfoData, which returns the raw field, this
     * one selects among branch_zh_cn, branch_en and branch_de.
     */
    public String getBranch_zh_cn() {

        return LanguageUtil.getZhEn(branch_zh_cn,branch_en,branch_de);
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getImg_version_cache() {
        return img_version_cache;
    }

    public String getLogo() {
        return logo;
    }

    public String getId() {
        return id;
    }

    public String getReal_opened() {
        return real_opened;
    }

    public String getCuisines_en() {
        return cuisines_en;
    }

    /**
     * Selects among name_zh_cn, name_en and name_de through LanguageUtil.getZhEn. getName_en
     * returns the raw English value.
     */
    public String getName_zh_cn() {

        return LanguageUtil.getZhEn(name_zh_cn,name_en,name_de);
    }

    public String getPrepare_meal_time() {
        return prepare_meal_time;
    }

    public String getList_top_image() {
        return list_top_image;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCount() {
        return count;
    }

    public String getOpened() {
        return opened;
    }

    public String getBranch_en() {
        return branch_en;
    }

    public String getEstimated_arrival_time() {
        return estimated_arrival_time;
    }

    public String getStart_time() {
        return start_time;
    }

    /**
     * Combines the three product-name variants through LanguageUtil.getZhEn, separately from the
     * entry's own name, which getName_zh_cn handles.
     */
    public String getName_zh_cn_product() {

        return LanguageUtil.getZhEn(name_zh_cn_product,name_en_product,name_de_product);
    }

    public int getAssociate_type() {
        return associate_type;
    }

    public String getJuli() {
        return juli;
    }

    public String getIndex_top_image() {
        return index_top_image;
    }

    public String getName_en() {
        return name_en;
    }

    public String getReviews_count() {
        return reviews_count;
    }

    /**
     * Plain int constants to compare getItemType against; nothing stops associate_type from
     * holding other numbers.
     */
    public static final int  SHOP = 1;
    public static final int  PRODUCT = 2;

    public String getNew_distance() {
        return new_distance;
    }

    public void setNew_distance(String new_distance) {
        this.new_distance = new_distance;
    }

    /**
     * Held separately from distance: each has its own setter and getter, and neither getter
     * derives one value from the other.
     */
    private String new_distance;

    public String getNew_delivery_time() {
        return new_delivery_time;
    }

    public void setNew_delivery_time(String new_delivery_time) {
        this.new_delivery_time = new_delivery_time;
    }

    /**
     * Kept apart from delivery_time and estimated_arrival_time; all three are stored and returned
     * unchanged.
     */
    private String new_delivery_time;

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    /**
     * Stored as text with no parsing, so a caller needing a number must convert it and handle
     * null.
     */
    private String delivery_fee;
}
