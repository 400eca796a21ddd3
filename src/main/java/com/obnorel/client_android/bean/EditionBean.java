/*
 * Holds one edition_type string with a getter and no setter.
 */
package com.obnorel.client_android.bean;

public class EditionBean {
    private String edition_type;

    public String getEdition_type() {
        return edition_type;
    }
}
