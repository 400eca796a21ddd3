/*
 * Describes one product line in a cart request: ids, bilingual names and descriptions, quantity,
 * string price, packing fee and chosen options.
 */
package com.obnorel.client_android.request.bean;

import com.obnorel.client_android.db.RestaurantOptionData;

import java.util.ArrayList;

public class ProductRequestBean {
    public int id;
    public int restaurant_id; // 店铺id
    public String name_en;  // 商品名称英文
    public String name_zh_cn; // 商品名称中文
    public int quantity; //商品数量
    public String price; // 商品价格
    /**
     * Starts as an empty list, so options can be appended without a null check.
     */
    public ArrayList<RestaurantOptionData> options=new ArrayList<>();
    public int category_id;
    public String packing_fee;
    public String image;
    public String description_zh_cn;
    public String description_en;
    public int min_select;
    public int max_select;

}
