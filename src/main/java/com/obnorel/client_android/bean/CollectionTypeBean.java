package com.obnorel.client_android.bean;

import java.util.List;

public class CollectionTypeBean {
    private List<CollectionBean> list;
    private String name_zh_cn;
    private String name_en;

    public List<CollectionBean> getList() {
        return list;
    }

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public String getName_en() {
        return name_en;
    }
}
