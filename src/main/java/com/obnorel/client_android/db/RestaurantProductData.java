/*
 * Models one menu product: localized names and descriptions, an image, prices and fees kept as
 * strings, selling and promotion fields, a quantity and its option list. It is stored by LitePal
 * and passed by Java serialization, and it holds a reference to a RestaurantData, the type that
 * lists products in its data field. getName_zh_cn and getDescription_zh_cn return whichever of the
 * Chinese, English and German variants LanguageUtil.getZhEn picks. Gson fills productId from the
 * JSON key id.
 */
package com.obnorel.client_android.db;

import com.google.gson.annotations.SerializedName;
import com.obnorel.client_android.utils.LanguageUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class RestaurantProductData extends DataSupport implements Serializable {

    public int restaurantId;
    public String name_en;
    public String name_zh_cn;
    public String name_de;
    public String image;
    public String description_en;
    public String description_zh_cn;
    public String description_de;
    /**
     * Price, packing fee, total and promotion price are all strings. Callers must parse them
     * before doing arithmetic, and nothing here checks their format.
     */
    public String price;
    public int category_id;
    public String packing_fee;
    private int special_number;

    /**
     * Unlike RestaurantOptionData.getValue, getProduct_option never falls back to a database
     * query, so it stays null unless set.
     */
    public ArrayList<RestaurantOptionData> product_option;
    /**
     * Excluded from LitePal's table, so a product read back from the database has isChoosed false
     * until setChoosed is called.
     */
    @Column(ignore = true)
    private boolean isChoosed;

    public String getName_de() {
        return name_de;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }

    /**
     * quantity and totalPrice are plain stored values. This class never derives totalPrice from
     * price and quantity.
     */
    private int quantity;
    public String totalPrice;

    public int getIs_sell() {
        return is_sell;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }

    private int is_sell;

    public int getSpecial_number() {
        return special_number;
    }

    public void setSpecial_number(int special_number) {
        this.special_number = special_number;
    }

    public String getPromotion_on() {
        return promotion_on;
    }

    public void setPromotion_on(String promotion_on) {
        this.promotion_on = promotion_on;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getSide_dishes() {
        return side_dishes;
    }

    public void setSide_dishes(String side_dishes) {
        this.side_dishes = side_dishes;
    }

    private String side_dishes;
    private String promotion_on;
    private String promotion_price;

    public RestaurantData getRestaurantData() {
        return restaurantData;
    }

    public void setRestaurantData(RestaurantData restaurantData) {
        this.restaurantData = restaurantData;
    }

    /**
     * Part of the serialized graph, so serializing a product also writes this restaurant and its
     * lists.
     */
    private RestaurantData restaurantData;

    /**
     * Defaults to empty text, unlike the null default of onlyLogo in RestaurantOptionData and
     * RestaurantValueData.
     */
    private String onlyLogo ="";

    public String getOnlyLogo() {
        return onlyLogo;
    }

    public void setOnlyLogo(String onlyLogo) {
        this.onlyLogo = onlyLogo;
    }

    /**
     * Gson maps the JSON key id here. There is no getId in this class, unlike RestaurantOptionData
     * and RestaurantValueData.
     */
    @SerializedName("id")
    public int productId;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Returns LanguageUtil.getZhEn's pick among name_zh_cn, name_en and name_de, while getName_en
     * and getName_de return their own fields.
     */
    public String getName_zh_cn() {
        return LanguageUtil.getZhEn(name_zh_cn,name_en, name_de);
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    public String getDescription_zh_cn() {
        return LanguageUtil.getZhEn(description_zh_cn,description_en, description_de);
    }

    public void setDescription_zh_cn(String description_zh_cn) {
        this.description_zh_cn = description_zh_cn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public ArrayList<RestaurantOptionData> getProduct_option() {
        return product_option;
    }

    public void setProduct_option(ArrayList<RestaurantOptionData> product_option) {
        this.product_option = product_option;
    }

    /**
     * Prints the raw name and description fields rather than the localized getters. It includes
     * the option list through each option's own toString.
     */
    @Override
    public String toString() {
        return "RestaurantProductData{" +
                ", restaurantId=" + restaurantId +
                ", name_en='" + name_en + '\'' +
                ", name_zh_cn='" + name_zh_cn + '\'' +
                ", image='" + image + '\'' +
                ", description_en='" + description_en + '\'' +
                ", description_zh_cn='" + description_zh_cn + '\'' +
                ", price='" + price + '\'' +
                ", category_id=" + category_id +
                ", packing_fee='" + packing_fee + '\'' +
                ", quantity=" + quantity +
                ", product_option=" + product_option +
                '}';
    }
}
