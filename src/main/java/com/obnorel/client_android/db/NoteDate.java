package com.obnorel.client_android.db;

import org.litepal.crud.DataSupport;

/**
 * An order note the user wrote before, offered again on the note screen.
 */
public class NoteDate extends DataSupport {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
