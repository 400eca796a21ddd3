/*
 * Callback pair reporting either a fetched URL string or an error message.
 */
package com.obnorel.client_android.search.listener;

public interface GetWebUrlListener {
    //获取webUrl 地址 的回调
    void getWebUrlSuccess(String url);
    void getWebUrlError(String msg);
}
