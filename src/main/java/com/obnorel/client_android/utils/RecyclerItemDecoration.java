/*
 * Grid spacing that gives each item a share of the gap on its left and right, so every column ends
 * up the same width.
 */
package com.obnorel.client_android.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps of spaceDp between the columns of a grid with columns columns, and below each row.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int columns;

    public RecyclerItemDecoration(int spaceDp, int columns) {
        this.space = PxDpUtil.dp2px(spaceDp);
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % columns;
        // With a 30 px space and 3 columns, column 0 gets 0/20, column 1 gets 10/10 and column 2
        // gets 20/0, so each inner gap is 30 px and each item loses 20 px.
        outRect.left = column * space / columns;
        outRect.right = space - (column + 1) * space / columns;
        outRect.bottom = space;
    }
}
