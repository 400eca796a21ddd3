package com.obnorel.client_android.ganged;

/**
 * Reports a selection toggle at position p; select is false when the item is being deselected.
 */
public interface CheckListener{
    /**
     *
     * @param p selected item position
     * @param select select or unselect
     */
    void check(int p,boolean select);
}
