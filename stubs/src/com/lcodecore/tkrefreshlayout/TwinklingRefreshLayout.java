// Stand-in for TwinklingRefreshLayout (not served): wraps its first child; pulling down at the top
// past the header height refreshes, pulling up at the bottom (or scrolling onto the bottom while
// over-scroll is on) loads more, both through the RefreshListenerAdapter, until
// finishRefreshing() / finishLoadmore().
package com.lcodecore.tkrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {
    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;
    private final float mHeadHeight;
    private final float mMaxHeadHeight;
    private final float mBottomHeight;
    private final float mMaxBottomHeight;
    private final int mTouchSlop;
    private View mChildView;
    private IHeaderView mHeaderView;
    private IBottomView mBottomView;
    private RefreshListenerAdapter mRefreshListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableOverScroll = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mTouchStartY;
    /** 1 while pulling the header down, -1 while pulling the footer up. */
    private int mDrag;
    /** Positive: header shown by this much; negative: footer shown. */
    private float mOffset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes and switches are fixed here; the library also reads them from its XML attributes,
        // which this stub ignores.
        float dp = getResources().getDisplayMetrics().density;
        mHeadHeight = 60 * dp;
        mMaxHeadHeight = 120 * dp;
        mBottomHeight = 60 * dp;
        mMaxBottomHeight = 120 * dp;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeadLayout = new FrameLayout(context);
        mBottomLayout = new FrameLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mChildView = getChildAt(0);
        LayoutParams head = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mMaxHeadHeight);
        head.addRule(ALIGN_PARENT_TOP);
        addView(mHeadLayout, head);
        LayoutParams bottom = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mMaxBottomHeight);
        bottom.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomLayout, bottom);
        if (mHeaderView == null) {
            setHeaderView(new ProgressView(getContext()));
        }
        if (mBottomView == null) {
            setBottomView(new ProgressView(getContext()));
        }
        applyOffset(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Here over-scroll is what starts loading more when the content reaches its bottom; in
            // the library over-scroll is a bounce past the edge, and loading on reaching the
            // bottom is switched separately with setAutoLoadMore.
            mChildView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y > oldY && !v.canScrollVertically(1) && mEnableLoadmore && mEnableOverScroll
                        && mDrag == 0 && !mRefreshing && !mLoadingMore) {
                    startLoading();
                }
            });
        }
    }

    public void setHeaderView(IHeaderView headerView) {
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(headerView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mHeadHeight, Gravity.BOTTOM));
        mHeaderView = headerView;
    }

    public void setBottomView(IBottomView bottomView) {
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(bottomView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mBottomHeight, Gravity.TOP));
        mBottomView = bottomView;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    /** With over-scroll on, scrolling the content onto its bottom starts loading more (API 23+). */
    public void setEnableOverScroll(boolean enableOverScroll) {
        mEnableOverScroll = enableOverScroll;
    }

    /** Shows the header and calls onRefresh, as a pull past the header height does. */
    public void startRefresh() {
        post(() -> {
            if (!mRefreshing && !mLoadingMore) {
                startRefreshing();
            }
        });
    }

    public void finishRefreshing() {
        if (mRefreshing) {
            mHeaderView.onFinish(() -> animateTo(0, () -> {
                mRefreshing = false;
                mHeaderView.reset();
            }));
        }
    }

    /** Hides the footer and scrolls the content on by its height, over the rows just loaded. */
    public void finishLoadmore() {
        if (mLoadingMore) {
            mBottomView.onFinish();
            int shown = (int) -mOffset;
            animateTo(0, () -> {
                mLoadingMore = false;
                mBottomView.reset();
            });
            mChildView.scrollBy(0, shown);
        }
    }

    private void startRefreshing() {
        mRefreshing = true;
        mHeaderView.startAnim(mMaxHeadHeight, mHeadHeight);
        animateTo(mHeadHeight, null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoading() {
        mLoadingMore = true;
        mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
        animateTo(-mBottomHeight, null);
        if (mRefreshListener != null) {
            mRefreshListener.onLoadMore(this);
        }
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        mChildView.setTranslationY(offset);
        mHeadLayout.setTranslationY(offset - mMaxHeadHeight);
        mBottomLayout.setTranslationY(offset + mMaxBottomHeight);
    }

    private void animateTo(float offset, Runnable end) {
        ValueAnimator animator = ValueAnimator.ofFloat(mOffset, offset).setDuration(250);
        animator.addUpdateListener(a -> applyOffset((float) a.getAnimatedValue()));
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    private void detectDrag(float y) {
        float dy = y - mTouchStartY;
        if (mRefreshing || mLoadingMore) {
            return;
        }
        if (dy > mTouchSlop && mEnableRefresh && !mChildView.canScrollVertically(-1)) {
            mDrag = 1;
        } else if (dy < -mTouchSlop && mEnableLoadmore && !mChildView.canScrollVertically(1)) {
            mDrag = -1;
        }
        if (mDrag != 0) {
            mTouchStartY = y;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchStartY = ev.getY();
            mDrag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDrag == 0) {
            detectDrag(ev.getY());
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float pulled = (ev.getY() - mTouchStartY) / 2;
                if (mDrag == 0) {
                    detectDrag(ev.getY());
                } else if (mDrag > 0) {
                    applyOffset(Math.max(0, Math.min(pulled, mMaxHeadHeight)));
                    mHeaderView.onPullingDown(mOffset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                } else {
                    applyOffset(-Math.max(0, Math.min(-pulled, mMaxBottomHeight)));
                    mBottomView.onPullingUp(-mOffset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrag > 0) {
                    if (mOffset >= mHeadHeight) {
                        startRefreshing();
                    } else {
                        mHeaderView.onPullReleasing(mOffset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                        animateTo(0, mHeaderView::reset);
                    }
                } else if (mDrag < 0) {
                    if (-mOffset >= mBottomHeight) {
                        startLoading();
                    } else {
                        mBottomView.onPullReleasing(-mOffset / mBottomHeight, mMaxBottomHeight, mBottomHeight);
                        animateTo(0, mBottomView::reset);
                    }
                }
                mDrag = 0;
                break;
        }
        return true;
    }

    /** Default header and footer: a spinner shown while pulled out. */
    private static class ProgressView extends FrameLayout implements IHeaderView, IBottomView {

        ProgressView(Context context) {
            super(context);
            int size = (int) (28 * getResources().getDisplayMetrics().density);
            addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
            setVisibility(INVISIBLE);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
            setVisibility(VISIBLE);
        }

        @Override
        public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
            setVisibility(VISIBLE);
        }

        @Override
        public void onPullReleasing(float fraction, float maxHeight, float height) {
        }

        @Override
        public void startAnim(float maxHeight, float height) {
            setVisibility(VISIBLE);
        }

        @Override
        public void onFinish(OnAnimEndListener animEndListener) {
            animEndListener.onAnimEnd();
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void reset() {
            setVisibility(INVISIBLE);
        }
    }
}
