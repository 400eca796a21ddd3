/*
 * Swipe-to-reveal row. onMeasure gives the first child the full width and the other children their
 * own widths, and onLayout places all of them side by side. Opening moves the view's scroll
 * position and leaves the children where they are. onInterceptTouchEvent takes a gesture only once
 * it is mostly horizontal, and then onTouchEvent drags the scroll within 0..limit(). On release it
 * hands a snap to the Scroller, which computeScroll applies frame by frame. Both touch methods
 * share mDownX, mDownY, mLastX and mDragging.
 */
package com.obnorel.client_android.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row that slides left to reveal its actions. The first child is the row content and fills
 * the width; the following children (e.g. a delete button) lie to its right. A drag opens the row
 * by at most the slide limit; on release it snaps open past half the limit, otherwise closed.
 */
public class SlideItemView extends ViewGroup {
    /**
     * Runs the snap animation; its current x is applied only in computeScroll, so starting it
     * without invalidate() would not move the row.
     */
    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * -1 means unset, so limit() falls back to the measured widths of the action children.
     */
    private int mSlideLimit = -1;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public SlideItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideLimit(int slideLimit) {
        mSlideLimit = slideLimit;
    }

    /**
     * Closes the row.
     */
    public void reset() {
        mScroller.abortAnimation();
        scrollTo(0, 0);
    }

    /**
     * An explicit non-negative limit wins, otherwise the sum of the measured widths of children
     * 1..n; for example, buttons 80 and 120 px wide give 200. Only meaningful after a measure
     * pass.
     */
    private int limit() {
        if (mSlideLimit >= 0) {
            return mSlideLimit;
        }
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // EXACTLY at the row width makes the first child fill the row; UNSPECIFIED lets the
            // others take their own width.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // The row height is known only after the first loop, so children asking for MATCH_PARENT
        // height are measured again at that exact height, keeping their first-pass width.
        int exactHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), exactHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children after the first start at x equal to the row width and stay off-screen until
            // the row scrolls.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // Intercept only when horizontal travel beats both the slop and the vertical
                // travel; with slop 16, dx 20 and dy 5 intercept, while dx 20 and dy 30 leave the
                // gesture to the parent.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // Keeps the parent from taking the rest of this gesture once the row is
                    // dragging.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps later moves coming here when no child consumed the
                // down.
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving left raises the scroll: scroll 50, last x 300 and current x 280 give 70,
                // which is then clamped to 0..limit().
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(limit(), x)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Integer half of the limit decides the snap; with limit 200, scroll 120 opens to
                // 200 and scroll 90 closes to 0.
                int target = getScrollX() > limit() / 2 ? limit() : 0;
                mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
                // Schedules a redraw, and the redraw calls computeScroll to advance the animation.
                invalidate();
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller is running, apply its x and invalidate again so the next frame
        // continues the snap.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }
}
