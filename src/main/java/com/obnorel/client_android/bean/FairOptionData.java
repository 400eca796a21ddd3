/*
 * Describes one selectable option of a product: localized names and descriptions, selection
 * limits, a type, ids and a list of value entries. It also holds client-side state such as
 * quantity, a chosen flag and the onlyLogo key. Gson fills optionId from the JSON key "id", and
 * getId/setId read and write that same field. When value is null, getValue loads
 * RestaurantValueData rows from the LitePal database that match onlyLogo, so option values can
 * come from local storage. The getters for the name and the description resolve a language through
 * LanguageUtil.
 */
package com.obnorel.client_android.bean;

import com.google.gson.annotations.SerializedName;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.utils.LanguageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class FairOptionData implements Serializable {

    /**
     * Also exposed as getId/setId; both accessor pairs touch this one field.
     */
    @SerializedName("id")
    public int optionId;
    public int productOptionId;
    /**
     * The text fields start as empty strings, so they are non-null unless a setter or the parser
     * stores null.
     */
    public String name_zh_cn = "";
    public String name_en = "";
    public String name_de = "";
    public String description_zh_cn = "";
    public String description_en = "";
    public String description_de = "";
    public String option_type;
    public int max_select;
    public int min_select;
    public int product_id;
    public ArrayList<RestaurantValueData> value;

    public int quantity;
    /**
     * Kept apart from product_id; nothing here copies one into the other.
     */
    public int productId;

    private boolean isChoosed;
    private RestaurantProductData restaurantProductData;
    /**
     * Key that links this option to locally stored RestaurantValueData rows; getValue uses it for
     * its fallback query.
     */
    private String onlyLogo;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getName_de() {
        return name_de;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }

    public String getDescription_de() {
        return description_de;
    }

    public void setDescription_de(String description_de) {
        this.description_de = description_de;
    }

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

    public ArrayList<RestaurantValueData> getValue() {
        // Falls back to the values stored locally under this option's onlyLogo
        if (value == null) {
            // The query result is not stored in value, so each call runs the query again while
            // value stays null. A null onlyLogo becomes the text "null" through String.valueOf,
            // and rows are matched against that text.
            List<RestaurantValueData> valueDataList = DataSupport.where("onlyLogo = ?", String.valueOf(onlyLogo)).find(RestaurantValueData.class);
            return (ArrayList<RestaurantValueData>) valueDataList;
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

    public String getName_zh_cn() {
        // Returns LanguageUtil's pick among the three names, not the raw name_zh_cn. getName_en
        // and getName_de return the raw values.
        return LanguageUtil.getZhEn(name_zh_cn, name_en, name_de);
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public String getDescription_en() {
        // Returns LanguageUtil's choice among all three descriptions. getDescription_zh_cn and
        // getDescription_de return the raw fields.
        return LanguageUtil.getZhEn(description_zh_cn, description_en, description_de);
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

    @Override
    public String toString() {
        // Prints the stored fields directly. value shows null when unset, because getValue's
        // database fallback is not used here, and the names are raw rather than language-resolved.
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
