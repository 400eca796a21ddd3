/*
 * Keeps up to ten recent search queries as a string set in a private SharedPreferences file. Each
 * change reads a copy of the stored set, edits it and writes it back with apply(). Because of
 * this, insertion order is not kept and a repeated query adds nothing.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchHistoryManager {

    private static final String PREFS_FILE = "search_history_prefs";
    private static final String SEARCH_HISTORY_KEY = "search_history";
    private static final int MAX_HISTORY_ITEMS = 10;

    private SharedPreferences sharedPreferences;
    private Context context;

    public SearchHistoryManager(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public void addToHistory(String query) {
        Set<String> searchHistory = getSearchHistory();
        // Adding a query that is already present leaves the set unchanged, so only a new query can
        // push the size to eleven.
        searchHistory.add(query);

        // 限制历史记录的最大长度
        if (searchHistory.size() > MAX_HISTORY_ITEMS) {
            // No times are stored, so the dropped entry is whichever comes first in the stored
            // set's iteration order. That set is read before the new query is saved, so the new
            // query is never the one dropped.
            searchHistory.remove(getOldestSearchQuery());
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(SEARCH_HISTORY_KEY, searchHistory);
        editor.apply();
    }

    public Set<String> getSearchHistory() {
        // 复制一份，SharedPreferences 返回的集合不能直接修改
        Set<String> searchHistory = new HashSet<>(sharedPreferences.getStringSet(SEARCH_HISTORY_KEY, new HashSet<>()));
        return searchHistory;
    }

    public void clearHistory() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(SEARCH_HISTORY_KEY);
        editor.apply();
    }

    private String getOldestSearchQuery() {
        Set<String> searchHistory = getSearchHistory();
        if (searchHistory.isEmpty()) {
            return null;
        }

        List<String> sortedList = new ArrayList<>(searchHistory);
        return sortedList.get(0);
    }
}
