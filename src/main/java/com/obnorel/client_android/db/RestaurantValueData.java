/*
 * Models one selectable value of a product option: an amount, names and descriptions in English
 * and Chinese, a checked string, a quantity and flags. Rows are stored by LitePal and found by
 * RestaurantOptionData.getValue through the shared onlyLogo string. Gson fills valueId from the
 * JSON key id. getId, setId, getValueId and setValueId all reach that same field.
 */
package com.obnorel.client_android.db;

import com.google.gson.annotations.SerializedName;
import com.obnorel.client_android.utils.LanguageUtil;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class RestaurantValueData extends DataSupport implements Serializable {
    public int product_option_type_id;
    /**
     * amount is a string that defaults to empty text, so callers must parse it and handle ""
     * before any sum.
     */
    public String amount = "";
    public String name_en = "";
    public String name_zh_cn = "";
    public String description_en;
    public String description_zh_cn;
    public String checked;
    public int quantity;
    /**
     * Must equal the onlyLogo of the RestaurantOptionData that should list this row, or getValue
     * will not find it.
     */
    private String onlyLogo;
    private boolean issingle;
    private int restaurantId;

    public RestaurantOptionData getRestaurantOptionData() {
        return restaurantOptionData;
    }

    public void setRestaurantOptionData(RestaurantOptionData restaurantOptionData) {
        this.restaurantOptionData = restaurantOptionData;
    }

    /**
     * Serialized along with this value, since it is a Serializable reference.
     */
    private RestaurantOptionData restaurantOptionData;

    public int getValueId() {
        return valueId;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }

    @SerializedName("id")
    public int valueId;

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public boolean isIssingle() {
        return issingle;
    }

    public void setIssingle(boolean issingle) {
        this.issingle = issingle;
    }

    public String getOnlyLogo() {
        return onlyLogo;
    }

    public void setOnlyLogo(String onlyLogo) {
        this.onlyLogo = onlyLogo;
    }

    public int getId() {
        return valueId;
    }

    public void setId(int id) {
        this.valueId = id;
    }

    public int getProduct_option_type_id() {
        return product_option_type_id;
    }

    public void setProduct_option_type_id(int product_option_type_id) {
        this.product_option_type_id = product_option_type_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * A two-way choice, unlike the option and product classes: name_zh_cn when
     * LanguageUtil.isChina() is true, else name_en. There is no German variant.
     */
    public String getName_zh_cn() {
        return LanguageUtil.isChina() ? name_zh_cn:name_en;
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    /**
     * The same two-way switch. An unset description_en stays null, unlike the names, which default
     * to empty text.
     */
    public String getDescription_zh_cn() {
        return LanguageUtil.isChina() ? description_zh_cn:description_en;
    }

    public void setDescription_zh_cn(String description_zh_cn) {
        this.description_zh_cn = description_zh_cn;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
