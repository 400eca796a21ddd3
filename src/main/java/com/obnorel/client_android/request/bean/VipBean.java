/*
 * Holds a member card record that Gson parses from JSON. Each @SerializedName maps a snake_case
 * key such as card_name_zh_cn to a camelCase field, and the data list holds nested DataDTO
 * entries. Fields are public and are also reachable through getters and setters that only copy
 * values. The class is marked Serializable, and toString prints every field.
 */
package com.obnorel.client_android.request.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VipBean  implements Serializable {

    /**
     * Boxed Integer, so it stays null when the key is missing. Unboxing it, for example in a
     * comparison with an int, would then throw a NullPointerException.
     */
    @SerializedName("is_member")
    public Integer isMember;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("card_name_zh_cn")
    public String cardNameZhCn;
    @SerializedName("card_name_en")
    public String cardNameEn;
    /**
     * Price and the three time fields are kept as raw strings. No number or date parsing happens
     * here, so any formatting is left to whoever reads the value.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("expiry_time")
    public String expiryTime;
    /**
     * Gson fills this with one DataDTO per array element. When the key is absent the field is left
     * null, not empty.
     */
    @SerializedName("data")
    public List<DataDTO> data;

    public Integer getIsMember() {
        return isMember;
    }

    public void setIsMember(Integer isMember) {
        this.isMember = isMember;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardNameZhCn() {
        return cardNameZhCn;
    }

    public void setCardNameZhCn(String cardNameZhCn) {
        this.cardNameZhCn = cardNameZhCn;
    }

    public String getCardNameEn() {
        return cardNameEn;
    }

    public void setCardNameEn(String cardNameEn) {
        this.cardNameEn = cardNameEn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, while isMember and data are not. data prints
        // through the list's own toString, and because DataDTO has no toString each element shows
        // as its class name and hash.
        return "VipBean{" +
                "isMember=" + isMember +
                ", cardId='" + cardId + '\'' +
                ", cardNameZhCn='" + cardNameZhCn + '\'' +
                ", cardNameEn='" + cardNameEn + '\'' +
                ", price='" + price + '\'' +
                ", userId='" + userId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", expiryTime='" + expiryTime + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Describes one entry of the data array: an image string, three Chinese titles with English
     * counterparts, and its own pair of card names that are read independently of the outer card
     * names. It has only public fields and no accessors.
     */
    public static class DataDTO {

        @SerializedName("image")
        public String image;
        @SerializedName("title_1")
        public String title1;
        @SerializedName("title_2")
        public String title2;
        @SerializedName("title_3")
        public String title3;
        @SerializedName("title_1_en")
        public String title1En;
        @SerializedName("title_2_en")
        public String title2En;
        @SerializedName("title_3_en")
        public String title3En;
        @SerializedName("card_name_zh_cn")
        public String cardNameZhCn;
        @SerializedName("card_name_en")
        public String cardNameEn;
    }
}
