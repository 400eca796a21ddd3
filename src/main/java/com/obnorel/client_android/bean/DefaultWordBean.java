/*
 * Wraps one name string that code can read but never set.
 */
package com.obnorel.client_android.bean;

public class DefaultWordBean {
    private String name;

    public String getName() {
        return name;
    }
}
