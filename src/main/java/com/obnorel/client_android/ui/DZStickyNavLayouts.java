/*
 * Intercepts a leftward drag only when the first RecyclerView or HorizontalScrollView found inside
 * cannot scroll further right. Further movement then becomes a damped offset that shifts every
 * child left and uncovers a panel painted at the right edge. On release the listener fires if the
 * offset reached the trigger distance, and the offset animates back to zero. mDownX, mOffset and
 * mDragging are shared by interception, touch handling and drawing.
 */
package com.obnorel.client_android.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import studio.sytator.obnorel.R;

/**
 * Wraps a horizontal list. Pulling the list left once it is at its end moves it aside and shows a
 * "view" tab; letting go after pulling far enough starts the listener's page. The list then
 * springs back.
 */
public class DZStickyNavLayouts extends FrameLayout {
    /**
     * Only half of the finger's travel becomes offset. For example, 120 px of travel after
     * interception gives 60 px, still capped at mMaxOffset.
     */
    private static final float DAMPING = 0.5f;
    private final int mTouchSlop;
    private final float mMaxOffset;
    private final float mTriggerOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText;
    private OnStartActivityListener mListener;
    private float mDownX;
    private float mDownY;
    private float mOffset;
    private boolean mDragging;

    public interface OnStartActivityListener {
        void onStart();
    }

    public DZStickyNavLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // These values are in pixels: on a density-2 screen the panel stops at 180 px and the
        // listener fires from 100 px.
        mMaxOffset = 90 * density;
        mTriggerOffset = 50 * density;
        mPaint.setTextSize(12 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mText = context.getString(R.string.tosee);
        setWillNotDraw(false);
    }

    public void setOnStartActivity(OnStartActivityListener listener) {
        mListener = listener;
    }

    /**
     * Depth-first search that checks a view before its children and returns the first RecyclerView
     * or HorizontalScrollView, or null if there is none.
     */
    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof HorizontalScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * With no scrollable descendant this returns true, so plain content can be pulled at any time.
     */
    private boolean atEnd() {
        for (int i = 0; i < getChildCount(); i++) {
            View scrollable = findScrollable(getChildAt(i));
            if (scrollable != null) {
                return !scrollable.canScrollHorizontally(1);
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = mDownX - ev.getX();
                // The gesture is claimed only for a leftward move that passes the touch slop, is
                // more horizontal than vertical, and starts at the list's end. mDownX is reset so
                // the offset counts from this point, and the parent is stopped from intercepting.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY) && atEnd()) {
                    mDragging = true;
                    mDownX = ev.getX();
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
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped to 0..mMaxOffset, so moving right past the reset point
                // gives 0 rather than a rightward shift.
                setOffset(Math.max(0, Math.min(mMaxOffset, (mDownX - ev.getX()) * DAMPING)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && mOffset >= mTriggerOffset && mListener != null) {
                    mListener.onStart();
                }
                mDragging = false;
                // The animator starts from the offset at release, and setOffset on each frame
                // moves the children back and redraws until the offset reaches 0.
                ValueAnimator animator = ValueAnimator.ofFloat(mOffset, 0);
                animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
                animator.start();
                return true;
            default:
                return mDragging;
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(-offset);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The panel fills the uncovered strip on the right. The text is centred in it
        // horizontally, and vertically by way of ascent plus descent.
        if (mOffset > 0) {
            float left = getWidth() - mOffset;
            mPaint.setColor(Color.parseColor("#FFF6F6F6"));
            canvas.drawRect(left, 0, getWidth(), getHeight(), mPaint);
            mPaint.setColor(Color.GRAY);
            canvas.drawText(mText, left + mOffset / 2, getHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }
}
