/*
 * One recommendation category with a Chinese name, a numeric id, an image and a public list of
 * brand items.
 */
package com.obnorel.client_android.response.bean;

import java.util.ArrayList;

public class RecommendResponseBean {
    private String name_zh_cn;
    private int id;
    /**
     * Public and without an accessor, so callers read or replace it directly; null until assigned.
     */
    public ArrayList<RecommendResponseBeanItem> brand;
    private String image;

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
