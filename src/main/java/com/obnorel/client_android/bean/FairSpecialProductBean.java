/*
 * Holds a titled list of ProductBean items, with the title in Chinese, English and German; the
 * displayed title is picked by LanguageUtil.getZhEn.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class FairSpecialProductBean {

    private String title_de;
    private String title_en;
    private List<ProductBean> list;
    private String title_zh_cn;

    public void setTitle_de(String title_de) {
        this.title_de = title_de;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public void setList(List<ProductBean> list) {
        this.list = list;
    }

    public void setTitle_zh_cn(String title_zh_cn) {
        this.title_zh_cn = title_zh_cn;
    }

    public String getTitle_de() {
        return title_de;
    }

    public String getTitle_en() {
        return title_en;
    }

    public List<ProductBean> getList() {
        // Never returns null: when no list was set, each call returns a new empty ArrayList, and
        // items added to it are not kept by the bean.
        return list == null ? new ArrayList<>() : list;
    }

    public String getTitle_zh_cn() {
        return LanguageUtil.getZhEn(title_zh_cn, title_en,title_de);
    }


}
