/*
 * Holds one restaurant's data: its id, names in three languages, menu rows, item count, total
 * price, cart info and a flag. It is Serializable. getList and getOrderList both filter the shared
 * list in place, removing rows, so calling either one changes what the field and the other getter
 * hold. The name getters choose between the Chinese and English names with LanguageUtil.isChina.
 */
package com.obnorel.client_android.bean;

import com.google.gson.annotations.SerializedName;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class RestaurantBean implements Serializable {
    /**
     * Gson fills restaurantId from the JSON key "id".
     */
    @SerializedName("id")
    public int restaurantId;
    public int recommendId;
    private String restaurantName;
    private String restaurantName_en;
    private String restaurantName_de;
    /**
     * Public and mutated in place by both list getters.
     */
    public ArrayList<RestaurantMenuData> list;
    public int currentRestaurantNum;

    public int getIs_beverage_promotion() {
        return is_beverage_promotion;
    }

    public void setIs_beverage_promotion(int is_beverage_promotion) {
        this.is_beverage_promotion = is_beverage_promotion;
    }

    public String getRestaurantName_de() {
        return restaurantName_de;
    }

    public void setRestaurantName_de(String restaurantName_de) {
        this.restaurantName_de = restaurantName_de;
    }

    public double currentRestaurantTotalPrice;
    private String longitude;

    private CartInfoBean cartInfoBean;
    private int is_beverage_promotion;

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

    public CartInfoBean getCartInfoBean() {
        return cartInfoBean;
    }

    public void setCartInfoBean(CartInfoBean cartInfoBean) {
        this.cartInfoBean = cartInfoBean;
    }




    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRestaurantName_en() {
        // Returns the same value as getRestaurantName: the Chinese name when isChina is true,
        // otherwise the English name. The German name is never chosen here.
        return LanguageUtil.isChina() ? restaurantName : restaurantName_en;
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

    public String getRestaurantName() {

        return LanguageUtil.isChina() ? restaurantName : restaurantName_en;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }



    /**
     * Removes the rows that have neither a product nor a last order number, so a row with only a
     * last order number survives. Returns the same list object, or null when the list is null.
     */
    public ArrayList<RestaurantMenuData> getOrderList(){
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getProduct() == null && list.get(i).getLast_order_number() == null) {
                    list.remove(i);
                    // Stepping i back makes the loop recheck the slot the next row shifted into.
                    // For example, with rows [A, B] that both qualify, A is removed at 0, i
                    // returns to -1 and then to 0, and B is removed there.
                    i--;
                }
            }
        }
        return list;
    }

    /**
     * A stricter filter than getOrderList: it drops every row without a product, including rows
     * getOrderList keeps.
     */
    public ArrayList<RestaurantMenuData> getList() {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getProduct() == null) {
                    list.remove(i);
                    i--;
                }
            }
        }
        // For a null or empty list this returns a new empty list that is not stored in the field,
        // so anything added to it is lost.
        return ListUtils.isEmpty(list) ? new ArrayList<>() : list;
    }

    public void setList(ArrayList<RestaurantMenuData> list) {
        this.list = list;
    }

    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
