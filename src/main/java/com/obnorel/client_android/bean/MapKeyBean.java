/*
 * Wraps a single key string with a getter and no setter.
 */
package com.obnorel.client_android.bean;

public class MapKeyBean {
    private String key;

    public String getKey() {
        return key;
    }
}
