/*
 * One address part: its long name plus a list of type strings that classify it.
 */
package com.obnorel.client_android.bean.geocode;

import java.util.List;

public class AddressComponent {
    private List<String> types;
    private String long_name;

    public List<String> getTypes() {
        return types;
    }

    public String getLong_name() {
        return long_name;
    }
}
