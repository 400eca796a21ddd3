/*
 * One brand entry in a recommendation list, with a String id, an image and a Chinese name, all
 * read-only.
 */
package com.obnorel.client_android.response.bean;

public class RecommendResponseBeanItem {
    private String id;
    private String image;
    private String name_zh_cn;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName_zh_cn() {
        return name_zh_cn;
    }
}
