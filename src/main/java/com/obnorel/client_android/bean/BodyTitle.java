/*
 * Wraps one taxpayer name set at construction; no getter or setter is declared.
 */
package com.obnorel.client_android.bean;

public class BodyTitle {

    /**
     * taxpayer_name : string
     */

    private String taxpayer_name;

    public BodyTitle(String taxpayer_name) {
        this.taxpayer_name = taxpayer_name;
    }
}
