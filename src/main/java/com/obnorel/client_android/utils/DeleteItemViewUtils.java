package com.obnorel.client_android.utils;

import android.view.View;

public class DeleteItemViewUtils {

    /** Whether (x, y), in the parent's coordinates, falls on the view. */
    public static boolean hitTest(View v, int x, int y) {
        int tx = (int) (v.getTranslationX() + 0.5f);
        int ty = (int) (v.getTranslationY() + 0.5f);
        return x >= v.getLeft() + tx && x <= v.getRight() + tx && y >= v.getTop() + ty && y <= v.getBottom() + ty;
    }
}
