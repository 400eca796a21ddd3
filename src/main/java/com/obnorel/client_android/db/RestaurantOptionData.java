/*
 * Models one product option: localized names and descriptions, selection limits, a quantity, its
 * value list and a link to a RestaurantProductData. Gson fills optionId from the JSON key id, and
 * getId and setId also read and write optionId. When value is null, getValue loads
 * RestaurantValueData rows through LitePal whose onlyLogo equals this option's onlyLogo, so that
 * string joins an option to its stored values. getName_zh_cn and getDescription_en return the
 * variant LanguageUtil.getZhEn picks.
 */
package com.obnorel.client_android.db;

import com.google.gson.annotations.SerializedName;
import com.obnorel.client_android.utils.LanguageUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class RestaurantOptionData extends DataSupport implements Serializable {
    public ArrayList<RestaurantValueData> value;
    public String option_type;
    private boolean isChoosed = false;
    @SerializedName("id")
    public int optionId;
    public int productOptionId;
    /**
     * Because these default to empty text, a new option whose language fields were never set
     * passes "" rather than null to LanguageUtil.getZhEn.
     */
    public String name_en = "";
    public String name_zh_cn = "";
    public String name_de = "";
    public String description_en = "";
    public String description_de = "";
    public String description_zh_cn = "";
    /**
     * Stored as given. Nothing in this class checks min_select against max_select or against the
     * number of chosen values.
     */
    public int max_select;
    public int min_select;
    /**
     * product_id and productId are separate fields with separate accessors, so writing one leaves
     * the other unchanged.
     */
    public int product_id;
    public int quantity;
    public int productId;

    public String getName_de() {
        return name_de;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }

    private RestaurantProductData restaurantProductData;

    public RestaurantProductData getRestaurantProductData() {
        return restaurantProductData;
    }

    public void setRestaurantProductData(RestaurantProductData restaurantProductData) {
        this.restaurantProductData = restaurantProductData;
    }

    public String getOption_type() {
        return option_type;
    }

    public void setOption_type(String option_type) {
        this.option_type = option_type;
    }

    /**
     * This is the key that getValue queries on when value is null.
     */
    private String onlyLogo;

    public String getOnlyLogo() {
        return onlyLogo;
    }

    public void setOnlyLogo(String onlyLogo) {
        this.onlyLogo = onlyLogo;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    /**
     * Returns the in-memory list when it is set. Otherwise it queries on every call, because the
     * result is not stored in value. String.valueOf turns a null onlyLogo into the text "null", so
     * the query then matches rows saved with that text.
     */
    public ArrayList<RestaurantValueData> getValue() {
        if (value == null) {
            return (ArrayList) DataSupport.where("onlyLogo = ?", String.valueOf(onlyLogo)).find(RestaurantValueData.class);
        }
        return value;
    }

    public void setValue(ArrayList<RestaurantValueData> value) {
        this.value = value;
    }

    public int getId() {
        return optionId;
    }

    public void setId(int id) {
        this.optionId = id;
    }

    public int getProductOptionId() {
        return productOptionId;
    }

    public void setProductOptionId(int productOptionId) {
        this.productOptionId = productOptionId;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Returns the localized name rather than the raw name_zh_cn field.
     */
    public String getName_zh_cn() {
        return LanguageUtil.getZhEn(name_zh_cn,name_en, name_de);
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    /**
     * Despite its name, it returns LanguageUtil.getZhEn's pick among the three descriptions.
     * getDescription_zh_cn returns the raw Chinese text.
     */
    public String getDescription_en() {
        return LanguageUtil.getZhEn(description_zh_cn,description_en, description_de);
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    public String getDescription_zh_cn() {
        return description_zh_cn;
    }

    public void setDescription_zh_cn(String description_zh_cn) {
        this.description_zh_cn = description_zh_cn;
    }

    public int getMax_select() {
        return max_select;
    }

    public void setMax_select(int max_select) {
        this.max_select = max_select;
    }

    public int getMin_select() {
        return min_select;
    }

    public void setMin_select(int min_select) {
        this.min_select = min_select;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Prints the value field directly rather than calling getValue, so logging an option never
     * runs a database query and shows null when value is unset.
     */
    @Override
    public String toString() {
        return "RestaurantOptionData{" +
                "value=" + value +
                ", option_type='" + option_type + '\'' +
                ", optionId=" + optionId +
                ", productOptionId=" + productOptionId +
                ", name_en='" + name_en + '\'' +
                ", name_zh_cn='" + name_zh_cn + '\'' +
                ", description_en='" + description_en + '\'' +
                ", description_zh_cn='" + description_zh_cn + '\'' +
                ", max_select=" + max_select +
                ", min_select=" + min_select +
                ", product_id=" + product_id +
                ", quantity=" + quantity +
                ", productId=" + productId +
                ", isChoosed=" + isChoosed +
                ", onlyLogo='" + onlyLogo + '\'' +
                '}';
    }
}
