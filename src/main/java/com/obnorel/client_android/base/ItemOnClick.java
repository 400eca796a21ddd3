/*
 * Three callbacks keyed by item position; itemSortClick has two overloads, one adding a class name
 * and id.
 */
package com.obnorel.client_android.base;

public interface ItemOnClick {
    void itemonClick(int position);
    void itemSortClick(int position, String tag);
        void itemSortClick(int position, String tag,String className,String classID);
}
