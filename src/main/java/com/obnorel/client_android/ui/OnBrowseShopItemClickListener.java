/*
 * Callback that receives a clicked shop item as an untyped Object bean.
 */
package com.obnorel.client_android.ui;

/**
 * 自定义listener
 */

public interface OnBrowseShopItemClickListener {
    void onBrowseShopItemClickListener(Object bean);
}
