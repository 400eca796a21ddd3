/*
 * LitePal row of one search history entry with user id, name and creation time.
 */
package com.obnorel.client_android.db;

import org.litepal.crud.DataSupport;

public class SearchHistoryDBData extends DataSupport {
    public int id;
    public String user_id;
    public String historyText;
    public String name;
    public String created_at;
}
