/*
 * LitePal row holding one saved search text and an int id.
 */
package com.obnorel.client_android.db;

import org.litepal.crud.DataSupport;

public class SearchFairHistoryDBData extends DataSupport {
    public int id;
    public String historyText;
}
