/*
 * Holds one keyword, which can be set only through the constructor because the private field has
 * no accessors.
 */
package com.obnorel.client_android.request.bean;

public class SearchHotLogRequstBean {

    private String keyword;


    public SearchHotLogRequstBean(String keyword) {
        this.keyword = keyword;
    }
}
