/*
 * Declares the two outcomes of an address search. Success receives results in the list-shaped
 * CommonListResponse of SearchAddressBean, and failure receives a message string.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.SearchAddressBean;

public interface SearchAddressInter extends MVPBaseInter {
    /**
     *
     * 地址搜索请求成功
     */
    void onThreadSearchSuccess(CommonListResponse<SearchAddressBean> data);
    /**
     *
     * 地址搜索请求失败
     * @param msg
     */
    void onThreadSearchError(String msg);
}
