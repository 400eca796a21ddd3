/*
 * Wraps the stores list of favorites as CollectionTypeBean entries behind a getter and setter.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.bean.CollectionBean;
import com.obnorel.client_android.bean.CollectionTypeBean;

import java.util.List;

public class AccountFavoritesData {
    private List<CollectionTypeBean> storeList;

    public List<CollectionTypeBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<CollectionTypeBean> storeList) {
        this.storeList = storeList;
    }

    /**
     * Adds no members to CollectionBean and is not the element type of storeList.
     */
    public static class StoreListBean extends CollectionBean {
    }
}
