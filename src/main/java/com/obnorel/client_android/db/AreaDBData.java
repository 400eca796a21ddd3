package com.obnorel.client_android.db;

import org.litepal.crud.DataSupport;

/**
 * The user's area, used as a push tag.
 */
public class AreaDBData extends DataSupport {
    private String area;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
