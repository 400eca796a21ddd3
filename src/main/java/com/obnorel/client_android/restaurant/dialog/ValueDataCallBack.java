/*
 * Callback with a single no-argument, no-result notification method, valueData.
 */
package com.obnorel.client_android.restaurant.dialog;

public interface ValueDataCallBack {
    void valueData();
}
