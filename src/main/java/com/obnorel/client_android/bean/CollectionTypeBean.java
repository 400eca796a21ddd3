package com.obnorel.client_android.bean;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.util.List;

/**
 * One kind of shop in the favourites, with its favourite shops; the group is always shown open.
 */
public class CollectionTypeBean implements ExpandableListItem {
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

    @Override
    public List<?> getChildItemList() {
        return list;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }
}
