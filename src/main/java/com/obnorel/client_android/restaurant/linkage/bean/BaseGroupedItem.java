package com.obnorel.client_android.restaurant.linkage.bean;

import com.obnorel.client_android.bean.ChildCategoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the linked menu: a group header (isHeader, header text and the group's child
 * categories) or an item carrying info.
 */
public class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> implements Serializable {
    public boolean isHeader;
    public T info;
    public String header;
    private List<ChildCategoryBean> childCategoryBeanLists;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public BaseGroupedItem(boolean isHeader, String header, List<ChildCategoryBean> childCategoryBeans) {
        this(isHeader, header);
        this.childCategoryBeanLists = childCategoryBeans;
    }

    public BaseGroupedItem(T item) {
        this.info = item;
    }

    public List<ChildCategoryBean> getChildCategoryBeanLists() {
        return childCategoryBeanLists;
    }

    /**
     * Item payload: its own title and the header text of the group it belongs to.
     */
    public abstract static class ItemInfo implements Serializable {
        private final String title;
        private final String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }
    }
}
