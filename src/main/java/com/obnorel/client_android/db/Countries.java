package com.obnorel.client_android.db;

/**
 * A country in BigState's list.
 */
public class Countries {
}
