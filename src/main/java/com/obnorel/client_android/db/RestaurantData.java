/*
 * Models one restaurant: names in three languages, a menu list, a product list, a cart count and
 * total, and selection and edit flags. getRestaurantName passes the three name variants to
 * LanguageUtil.getZhEn and returns its choice. The public fields and the accessors share the same
 * storage, so a write through either is seen by both.
 */
package com.obnorel.client_android.db;

import com.google.gson.annotations.SerializedName;
import com.obnorel.client_android.utils.LanguageUtil;

import org.litepal.crud.DataSupport;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Restaurant entry passed as a whole via Java serialization, so every element of list and data
 * must be serializable too. It is also the LitePal row of a restaurant in the local cart.
 */
public class RestaurantData extends DataSupport implements Serializable {
    private String restaurantName;
    /**
     * Starts at 0 for a new object and is only changed through its setter or the public field.
     * Nothing in this class recomputes it or the total from data.
     */
    public int currentRestaurantNum = 0;
    public double currentRestaurantTotalPrice = 0;
    public ArrayList<RestaurantMenuData> list;
    private String restaurantName_en;

    private ArrayList<RestaurantProductData> data;
    /**
     * Plain flags that start false and change only through their setters.
     */
    private boolean isChoosed;
    private boolean isEditor;
    private boolean ActionBarEditor;
    /**
     * Has no getter or setter. Only getRestaurantName reads it, so it can only be filled by
     * reflection, such as Gson's mapping by field name.
     */
    private String restaurantName_de;

    /**
     * Gson reads the JSON key id into this field.
     */
    @SerializedName("id")
    public int restaurantId;
    public int recommendId;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private int flag;

    private String longitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRestaurantName_en() {
        return restaurantName_en;
    }

    public void setRestaurantName_en(String restaurantName_en) {
        this.restaurantName_en = restaurantName_en;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public int getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(int recommendId) {
        this.recommendId = recommendId;
    }

    /**
     * Does not return restaurantName as stored. It passes the Chinese, English and German
     * variants, in that order, to LanguageUtil.getZhEn.
     */
    public String getRestaurantName() {
        return LanguageUtil.getZhEn(restaurantName,restaurantName_en,restaurantName_de);
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public int getCurrentRestaurantNum() {
        return currentRestaurantNum;
    }

    public void setCurrentRestaurantNum(int currentRestaurantNum) {
        this.currentRestaurantNum = currentRestaurantNum;
    }

    public double getCurrentRestaurantTotalPrice() {
        return currentRestaurantTotalPrice;
    }

    public void setCurrentRestaurantTotalPrice(double currentRestaurantTotalPrice) {
        this.currentRestaurantTotalPrice = currentRestaurantTotalPrice;
    }

    public ArrayList<RestaurantMenuData> getList() {
        return list;
    }

    public void setList(ArrayList<RestaurantMenuData> list) {
        this.list = list;
    }

    public ArrayList<RestaurantProductData> getData() {
        return data;
    }

    public void setData(ArrayList<RestaurantProductData> data) {
        this.data = data;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public boolean isEditor() {
        return isEditor;
    }

    public void setEditor(boolean editor) {
        isEditor = editor;
    }

    public boolean isActionBarEditor() {
        return ActionBarEditor;
    }

    public void setActionBarEditor(boolean actionBarEditor) {
        ActionBarEditor = actionBarEditor;
    }

}
