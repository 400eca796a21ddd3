/*
 * Holds one tag string, assigned by the constructor and publicly readable.
 */
package com.obnorel.client_android.search.bean;

public class HotSearchLog {
    public String tag;

    public HotSearchLog(String tag){
        this.tag = tag;
    }
}
