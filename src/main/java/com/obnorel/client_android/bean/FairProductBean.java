/*
 * Holds one product record: ids, names and descriptions in Chinese, English and German, image
 * fields, prices and fees kept as strings, a quantity, int sale and special-number fields, and a
 * list of options. Most members are plain getters and setters. getName_zh_cn and
 * getDescription_zh_cn instead hand all three language variants to LanguageUtil.getZhEn and return
 * its choice, so the stored Chinese values are not returned as is.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

public class FairProductBean {

    private String id;
    private String category_id;
    /**
     * The German name has no accessor here; it is read only inside getName_zh_cn, as the third
     * candidate passed to LanguageUtil.getZhEn.
     */
    private String name_zh_cn;
    private String name_en;
    private String name_de;

    public String getOnlyLogo() {
        return onlyLogo;
    }

    public void setOnlyLogo(String onlyLogo) {
        this.onlyLogo = onlyLogo;
    }

    private String onlyLogo;
    /**
     * Like name_de, the German description has no accessor and is read only by
     * getDescription_zh_cn.
     */
    private String description_de;
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private String image;


    /**
     * The packing fee is a string, as are price, promotion_price and cost_rate, so any arithmetic
     * must parse it first; each of them is null until set.
     */
    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    private String packing_fee;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Starts at 0 until set, and nothing here bounds it, so any int is stored as given.
     */
    private int quantity;


    public String getNew_image() {
        return new_image;
    }

    public void setNew_image(String new_image) {
        this.new_image = new_image;
    }

    private String new_image;

    public String getPromotion_on() {
        return promotion_on;
    }

    public void setPromotion_on(String promotion_on) {
        this.promotion_on = promotion_on;
    }

    private String promotion_on;

    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    private String description_en;


    /**
     * Returns the stored list typed as a wildcard, so callers must cast elements to FairOptionData
     * to use them; it is null when never set.
     */
    public List<?> getProduct_option() {
        return product_option;
    }

    public void setProduct_option(List<FairOptionData> product_option) {
        this.product_option = product_option;
    }

    private List<FairOptionData> product_option;

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    private String promotion_price;

    public String getDescription_zh_cn() {
        // Returns what LanguageUtil.getZhEn picks from the Chinese, English and German
        // descriptions, not the raw description_zh_cn field, so a caller may not read back exactly
        // what setDescription_zh_cn stored.
        return LanguageUtil.getZhEn(description_zh_cn, description_en,description_de);
    }

    public void setDescription_zh_cn(String description_zh_cn) {
        this.description_zh_cn = description_zh_cn;
    }

    private String description_zh_cn;

    public String getCategory_id() {

        return category_id;
    }

    public void setCategory_id(String category_id) {

        this.category_id = category_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String price;

    public String getCost_rate() {
        return cost_rate;
    }

    public void setCost_rate(String cost_rate) {
        this.cost_rate = cost_rate;
    }

    private String cost_rate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_sell() {
        return is_sell;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }

    private int is_sell;

    public String getName_zh_cn() {
        // Works like getDescription_zh_cn, but for names: the three name variants go to
        // LanguageUtil.getZhEn and its pick is returned.
        return LanguageUtil.getZhEn(name_zh_cn, name_en,name_de);
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public int getSpecial_number() {
        return special_number;
    }

    public void setSpecial_number(int special_number) {
        this.special_number = special_number;
    }

    private int special_number;


    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }



}
