/*
 * Draws group headers for a RecyclerView whose adapter is a LinkageSecondaryAdapter, and does
 * nothing beyond the default with any other adapter. getItemOffsets reserves a band of
 * groupHeaderHeight pixels above each item the adapter marks as a group header, and onDraw redraws
 * headers into that band. onDrawOver paints the next header pinned at the top while it pushes
 * against the first visible item. groupHeaderHeight is shared by all three: it starts from a dp
 * conversion and is then overwritten with the measured height of whichever header was last drawn,
 * so later offsets follow it.
 */
package com.obnorel.client_android.restaurant;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.restaurant.linkage.adapter.LinkageSecondaryAdapter;

public class MyStaytopDecoration extends RecyclerView.ItemDecoration {

    private int groupHeaderHeight;
    private Rect textRect;
    private Paint headPaint;
    private Paint textPaint;

    public MyStaytopDecoration(Context context) {
        // With a density of 3.0, dp2px turns 150 dp into 150 × 3.0 × 0.5 = 225 px.
        groupHeaderHeight = dp2px(context, 150f);

        headPaint = new Paint();
        headPaint.setColor(Color.RED);

        textPaint = new Paint();
        textPaint.setTextSize(50);
        textPaint.setColor(Color.WHITE);
        textRect = new Rect();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof LinkageSecondaryAdapter) {
            LinkageSecondaryAdapter stickHeadContainerAdapter = (LinkageSecondaryAdapter) adapter;
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int i = 0;
            int count = parent.getChildCount();
            while (i < count) {
                final View view = parent.getChildAt(i);
                final int position = parent.getChildLayoutPosition(view);
                if (stickHeadContainerAdapter.isGroupHeader(position)) {
                    // Example: a header whose top is at 300, with a reserved height of 225 and no
                    // top padding, gives 75, so it is drawn; a header whose band would start above
                    // the padding is skipped.
                    int top = view.getTop() - groupHeaderHeight - parent.getPaddingTop();
                    if (top >= 0) {
                        groupHeaderHeight = view.getMeasuredHeight();
                        // The header's own view is laid out in the band just above its current top
                        // and drawn there.
                        view.layout(left, view.getTop() - groupHeaderHeight, right, view.getTop());
                        view.draw(c);
                    }
                }
                i++;
            }
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof LinkageSecondaryAdapter) {
            LinkageSecondaryAdapter stickHeadContainerAdapter = (LinkageSecondaryAdapter) adapter;
            // The cast requires the list to use a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            RecyclerView.ViewHolder firstVisibleHolder = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition);
            // 列表为空时没有可见项
            if (firstVisibleHolder == null) {
                return;
            }
            final View firstVisibleView = firstVisibleHolder.itemView;
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int paddingTop = parent.getPaddingTop();

            // 这里简单起见 只要是分组的第一个 都需要显示
            int position = firstVisibleItemPosition  + 1;
            // 判断下一个view是不是headerView
            RecyclerView.ViewHolder nextHolder = parent.findViewHolderForAdapterPosition(position);

            // The pinned header is drawn only when the item right after the first visible one is
            // laid out and is a group header.
            if (nextHolder != null && stickHeadContainerAdapter.isGroupHeader(position)) {
                // 如果是则在当前要显示的view下面绘制中间的一部分(当被推动的时候)，这样看起来是叠在一起的
                final View view = nextHolder.itemView;
                // The pinned header's height is clamped to the space the first visible item
                // leaves. A measured 225 with that item's bottom at 100 and no padding gives a 100
                // px band, so the header looks pushed up.
                view.layout(left, paddingTop, right,
                        paddingTop + Math.min(view.getMeasuredHeight(), firstVisibleView.getBottom() - parent.getPaddingTop()));
                groupHeaderHeight = view.getMeasuredHeight();
                view.draw(c);
            }
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof LinkageSecondaryAdapter) {
            LinkageSecondaryAdapter stickHeadContainerAdapter = (LinkageSecondaryAdapter) adapter;
            // Only header items get a top offset, equal to groupHeaderHeight at the moment of this
            // call.
            if (stickHeadContainerAdapter.isGroupHeader(parent.getChildLayoutPosition(view))) {
                outRect.set(0, groupHeaderHeight, 0, 0);
            }
        }
    }

    private int dp2px(Context context, float dp) {
        int pxValue = (int) (dp * context.getResources().getDisplayMetrics().density * 0.5f);
        return pxValue;
    }
}
