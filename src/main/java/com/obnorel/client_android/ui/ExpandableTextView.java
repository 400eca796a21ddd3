/*
 * setText measures the text with a StaticLayout at the content width, or at the width from
 * setTextViewWidthPx before the view has been laid out, and decides whether the toggle is needed.
 * applyState then sets max lines, ellipsis and the toggle label from the map entry for the current
 * position, and a toggle click flips that entry and reapplies it. Rows share state only when the
 * same map is passed to each through setCollapsedStatus.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import studio.sytator.obnorel.R;

/**
 * Text that is cut to three lines with an "unfold" toggle when it is longer, and shows all of it
 * with a "wind up" toggle when expanded. The state of each list position is kept in the shared
 * map, so a recycled row shows the state of the item it now holds.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int MAX_COLLAPSED_LINES = 3;
    private static final int STATE_COLLAPSED = 1;
    private static final int STATE_EXPANDED = 2;
    private final TextView mContent;
    private final TextView mToggle;
    private int mTextViewWidthPx;
    /**
     * Keys are list positions and values are STATE_COLLAPSED or STATE_EXPANDED; a missing key
     * counts as collapsed.
     */
    private HashMap<Integer, Integer> mCollapsedStatus = new HashMap<>();
    private int mPosition;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextSize(14);
        mContent.setTextColor(Color.parseColor("#FF333333"));
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextSize(13);
        mToggle.setTextColor(Color.parseColor("#FFFDBF0B"));
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mToggle.setOnClickListener(v -> {
            Integer state = mCollapsedStatus.get(mPosition);
            // A missing entry counts as collapsed, so the first click expands the text.
            mCollapsedStatus.put(mPosition, state != null && state == STATE_EXPANDED ? STATE_COLLAPSED : STATE_EXPANDED);
            applyState();
        });
    }

    public void setTextViewWidthPx(int widthPx) {
        mTextViewWidthPx = widthPx;
    }

    public void setCollapsedStatus(HashMap<Integer, Integer> collapsedStatus) {
        mCollapsedStatus = collapsedStatus;
    }

    public void setText(CharSequence text, int position) {
        mPosition = position;
        mContent.setText(text);
        // getWidth is 0 before the first layout, so the preset width is used. If that is also
        // unset, lines is 0 and the text is treated as short.
        int width = mContent.getWidth() > 0 ? mContent.getWidth() - mContent.getPaddingLeft() - mContent.getPaddingRight() : mTextViewWidthPx;
        int lines = TextUtils.isEmpty(text) || width <= 0 ? 0
                : new StaticLayout(text, mContent.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getLineCount();
        if (lines <= MAX_COLLAPSED_LINES) {
            // Short text removes its position's entry, so an expanded state left by an earlier
            // item at that position does not linger.
            mCollapsedStatus.remove(position);
            mContent.setMaxLines(Integer.MAX_VALUE);
            mToggle.setVisibility(GONE);
            return;
        }
        mToggle.setVisibility(VISIBLE);
        applyState();
    }

    private void applyState() {
        Integer state = mCollapsedStatus.get(mPosition);
        if (state != null && state == STATE_EXPANDED) {
            mContent.setMaxLines(Integer.MAX_VALUE);
            mContent.setEllipsize(null);
            mToggle.setText(R.string.wind_up);
        } else {
            // Collapsed is written explicitly, so the map records every long item that has been
            // shown.
            mCollapsedStatus.put(mPosition, STATE_COLLAPSED);
            mContent.setMaxLines(MAX_COLLAPSED_LINES);
            mContent.setEllipsize(TextUtils.TruncateAt.END);
            mToggle.setText(R.string.unfold);
        }
    }
}
