package com.obnorel.client_android.ganged;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the sticky group headers of the linked menu lists. The tag of the group shown at the top
 * is static, so a left-list tap that sets it is seen by every header decoration.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {
    protected static String currentTag = "0";

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }
}
