/*
 * Lays all sections out as one run of list positions. Each section takes one header position
 * followed by its item positions, so getCount adds up getCountForSection + 1 over all sections.
 * locate turns a flat position back into a section and an index inside it. Every BaseAdapter
 * method is answered through locate. Subclasses supply only the per-section data and views. The
 * two view types keep header and item views from being recycled into each other's slots.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter over sections: each section is a header row followed by its item rows.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /**
     * Section of a list position and the position inside it (-1 for the header row).
     */
    private int[] locate(int position) {
        // Example with two sections of 2 and 3 items, so sizes 3 and 4. Position 4 fails 4 < 3 and
        // becomes 1; then 1 < 4 gives section 1, item 0. Position 0 gives section 0, -1 (the
        // header). Each call costs one pass over the sections.
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getCountForSection(section) + 1;
            if (position < size) {
                return new int[]{section, position - 1};
            }
            position -= size;
        }
        // This is reached only when the position is at or past getCount().
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += getCountForSection(section) + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        // Header rows have no item: getItem returns null here and getItemId returns -1.
        return at[1] < 0 ? null : getItem(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? -1 : getItemId(at[0], at[1]);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, TYPE_HEADER 0 and TYPE_ITEM 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] < 0 ? getSectionHeaderView(at[0], convertView, parent) : getItemView(at[0], at[1], convertView, parent);
    }
}
