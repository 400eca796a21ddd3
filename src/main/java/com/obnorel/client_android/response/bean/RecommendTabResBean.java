/*
 * Groups recommendation categories for one restaurant, with the restaurant's id and its name in
 * several language variants.
 */
package com.obnorel.client_android.response.bean;

import java.util.ArrayList;

public class RecommendTabResBean {
    public ArrayList<RecommendResponseBean> list;
    public int restaurant_id;
    public String restaurant_name_zh_cn;
    public String restaurant_name_en;
    public String restaurant_name_de;
    /**
     * restaurant_name sits beside the zh_cn, en and de variants as a separate field; this class
     * never chooses between them.
     */
    public String restaurant_name;

    public ArrayList<RecommendResponseBean> getList() {
        return list;
    }
}
