/*
 * Pins one title view over the top of a RecyclerView and sets its text from the name of the first
 * visible product. When the next row carries a different tag, the title slides up with the row. A
 * change of top tag is reported to the check listener. The caller supplies the product list and a
 * list of group ids, through the constructor or setData. onDrawOver reads both on each frame, so
 * they must match the adapter's current rows. currentTag is not declared in this class; it is
 * inherited and holds the last tag seen, so the listener is called once per change and not once
 * per frame.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.ganged.CheckListener;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Draws the group title of the first visible product pinned at the top of the list; the next
 * group's row pushes it up. When the top group changes, the check listener gets that group's index
 * in the id list (products are tagged with their group id).
 */
public class ItemHeaderDecoration extends com.obnorel.client_android.ganged.ItemHeaderDecoration {
    private final LayoutInflater mInflater;
    private List<InfoListBean.ListBean.ProductBean> mDatas;
    private List<Integer> mIndexList;
    private CheckListener mCheckListener;
    private View mTitle;

    public ItemHeaderDecoration(Context context, List<InfoListBean.ListBean.ProductBean> datas, List<Integer> indexList) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        mIndexList = indexList;
    }

    public void setCheckListener(CheckListener checkListener) {
        mCheckListener = checkListener;
    }

    /**
     * Only the references are swapped; nothing is redrawn here, so the new lists take effect on
     * the next onDrawOver.
     */
    public void setData(List<InfoListBean.ListBean.ProductBean> datas, List<Integer> indexList) {
        mDatas = datas;
        mIndexList = indexList;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes a LinearLayoutManager; with any other layout manager this line throws
        // ClassCastException.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // Nothing is drawn when no row is visible (position -1) or when the adapter shows more
        // rows than mDatas holds.
        if (pos < 0 || pos >= mDatas.size()) {
            return;
        }
        String tag = mDatas.get(pos).getTag();
        // The title is inflated once and then reused on every frame. Only its text, measurement
        // and layout are refreshed.
        if (mTitle == null) {
            mTitle = mInflater.inflate(R.layout.item_title, parent, false);
        }
        ((TextView) mTitle.findViewById(R.id.tv_title)).setText(mDatas.get(pos).getName());
        // Width is the list width without horizontal padding. Height is UNSPECIFIED so the title
        // takes its natural height.
        int width = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        mTitle.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int titleHeight = mTitle.getMeasuredHeight();
        mTitle.layout(0, 0, width, titleHeight);
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop());
        // The holder is null when the row is not laid out; the title then stays at the top.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos);
        // Push-up example: title height 40 and the top row's bottom at 25, with a different tag on
        // the next row. The canvas moves by 25 - 40 = -15, so the title's bottom meets the row's
        // bottom.
        if (holder != null && pos + 1 < mDatas.size() && !TextUtils.equals(tag, mDatas.get(pos + 1).getTag())) {
            int bottom = holder.itemView.getBottom();
            if (bottom < titleHeight) {
                c.translate(0, bottom - titleHeight);
            }
        }
        mTitle.draw(c);
        c.restore();
        // A null tag reports nothing. Integer.valueOf requires a numeric tag. If the tag is not in
        // mIndexList, currentTag is still updated but the listener is skipped.
        if (tag != null && !TextUtils.equals(tag, currentTag)) {
            currentTag = tag;
            int index = mIndexList.indexOf(Integer.valueOf(tag));
            if (mCheckListener != null && index >= 0) {
                mCheckListener.check(index, false);
            }
        }
    }
}
