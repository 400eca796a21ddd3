/*
 * Single no-argument callback; MySearchView invokes it after the keyboard search action.
 */
package com.obnorel.client_android.search.listener;

/**
 * 用户回调
 */

public interface OnCallBackListener {
    void onCallBackListener();//调用回调接口
}
