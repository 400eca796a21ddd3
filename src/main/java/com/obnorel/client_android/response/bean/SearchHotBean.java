/*
 * Holds one record with an id, a count and a creation time kept as text, plus a name in _zh_cn,
 * _en and _de variants. getSearch_name_zh_cn passes the three name variants to
 * LanguageUtil.getZhEn and returns its pick rather than the stored field.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.utils.LanguageUtil;

/**
 * 搜索关键字
 */

public class SearchHotBean {

    private String create_time;
    private String search_name_en;
    private String search_count;
    private String id;

    public void setSearch_name_zh_cn(String search_name_zh_cn) {
        this.search_name_zh_cn = search_name_zh_cn;
    }

    /**
     * Public, so reading the field directly gives the raw stored value and skips the language
     * selection that getSearch_name_zh_cn applies.
     */
    public String search_name_zh_cn;

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setSearch_name_en(String search_name_en) {
        this.search_name_en = search_name_en;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSearch_count(String search_count) {
        this.search_count = search_count;
    }

    public String getSearch_name_zh_cn() {
        return LanguageUtil.getZhEn(search_name_zh_cn, search_name_en, search_name_de);
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getSearch_name_en() {
        return search_name_en;
    }

    public String getId() {
        return id;
    }

    public String getSearch_count() {
        return search_count;
    }

    /**
     * Has no setter in this class; in the code here it is read only as the third argument in
     * getSearch_name_zh_cn.
     */
    private String search_name_de;
}
