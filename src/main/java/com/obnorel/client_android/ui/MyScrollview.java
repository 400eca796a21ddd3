/*
 * A ScrollView that links its scrolling to a map view found by id in its content and to a status
 * overlay found in its parent. A touch that starts on the map is not intercepted. While
 * setShowMap(true) is in effect, scrolling toward a threshold near the map's bottom raises the map
 * foreground's alpha. Passing the threshold turns the overlay white and hides iv_ref by animation,
 * and scrolling back restores both. After a release, the view snaps toward the top or the
 * threshold, using the last scroll direction or fling speed. View references are resolved after
 * the first layout and looked up again while missing.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.obnorel.client_android.utils.AnimationUtils;
import com.obnorel.client_android.utils.PxDpUtil;

import studio.sytator.obnorel.R;

public class MyScrollview extends ScrollView {
    /**
     * True while the overlay is transparent and iv_ref is shown. It keeps each show or hide
     * animation from rerunning on every scroll step.
     */
    boolean rl_statue_show = true;
    /**
     * y and oldy hold the last scroll offsets, updated only while the map is shown; onTouchEvent
     * compares them to get the direction.
     */
    int y;
    int oldy;
    MyMapView myMapView;
    LinearLayout rl_statue2;
    ImageView iv_ref;
    /**
     * Taken from the map on first use and reused afterwards.
     */
    Drawable foreground;
    /**
     * Set on ACTION_UP or ACTION_CANCEL and cleared by any other touch action, so snapping in
     * onScrollChanged only happens after a release.
     */
    boolean onTouchUp = false;
    /**
     * Absolute fling speed in pixels per second, recorded in fling and used to size the snap
     * window.
     */
    int velocity;
    boolean isVisiable = false;

    public MyScrollview(Context context) {
        super(context);
        this.getViewTreeObserver().addOnGlobalLayoutListener((new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {//页面全部初始化完成
                findView();
                // The listener removes itself, so findView runs from here only once, after the
                // first layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }));
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getViewTreeObserver().addOnGlobalLayoutListener((new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {//页面全部初始化完成
                findView();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }));
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.getViewTreeObserver().addOnGlobalLayoutListener((new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {//页面全部初始化完成
                findView();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the map is missing or not yet laid out (bottom 0), the lookup is retried and the
        // event gets the default handling.
        if (myMapView == null || myMapView.getBottom() == 0) {
            findView();
        } else {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // getScrollY is added to move the touch from view coordinates to scrolled content
                // coordinates before comparing with the map's top and bottom. Only ACTION_DOWN is
                // exempted; later events still go to super.
                if ((ev.getY() + getScrollY() >= myMapView.getTop() && ev.getY() + getScrollY() <= myMapView.getBottom())) {
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void findView() {
        // A failed lookup (missing id, wrong type, or a parent that is not a RelativeLayout) is
        // swallowed and leaves fields null. Every user of these fields checks for null.
        try {
            LinearLayout scrollviewlinear = (LinearLayout) findViewById(R.id.scroll_linear);
            myMapView = (MyMapView) scrollviewlinear.findViewById(R.id.map_gd);
            RelativeLayout parent = (RelativeLayout) this.getParent();
            // The overlay and iv_ref are only looked up when the parent has id rl_myscroll.
            if (parent.getId() == R.id.rl_myscroll) {
                rl_statue2 = (LinearLayout) parent.findViewById(R.id.linear_state_2);
                iv_ref = rl_statue2.findViewById(R.id.iv_ref);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // While the map is hidden, iv_ref is only kept invisible, and y and oldy are not updated.
        if (!isVisiable) {
            if (iv_ref != null && iv_ref.getVisibility() == VISIBLE) {
                iv_ref.setVisibility(INVISIBLE);
            }
            return;
        } else {
            y = t;
            oldy = oldt;
            //动画
            if (myMapView != null && rl_statue2 != null && iv_ref != null) {
                // m is the threshold scroll offset: the map's bottom minus 40dp.
                int m = myMapView.getBottom() - PxDpUtil.dp2px(40);
                // After a release, upward scrolling within velocity*5/1000 pixels of m+20dp snaps
                // to m-30dp. Example: velocity 2000 gives a 10px window; with m=800 and 20dp=60px,
                // t=855 gives |855-800-60|=5, which is less than 10, so it snaps.
                if (onTouchUp && t < oldt && Math.abs(t - m - PxDpUtil.dp2px(20)) < velocity * 5 / 1000) {
                    post(() -> smoothScrollTo(0, m - PxDpUtil.dp2px(30)));
                    return;
                } else if (m <= t) {
                    if (rl_statue_show) {
                        rl_statue2.setBackgroundColor(Color.WHITE);
                        rl_statue_show = false;
                        AnimationUtils.showAndHiddenAnimation(iv_ref, AnimationUtils.AnimationState.STATE_HIDDEN, 200);
                    }
                    return;
                } else {
                    //设置mask，
                    float scale = Math.abs((float) (m - t)) / m;
                    if (foreground == null)
                        foreground = myMapView.getForeground();
                    foreground.setAlpha((int) ((1 - scale) * 255));
                }
                // Below the threshold, if the overlay was white it goes back to transparent and
                // iv_ref is animated back in.
                if (rl_statue_show)
                    return;
                rl_statue2.setBackgroundColor(Color.TRANSPARENT);
                rl_statue_show = true;
                AnimationUtils.showAndHiddenAnimation(iv_ref, AnimationUtils.AnimationState.STATE_SHOW, 200);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp = true;
                // No snap happens while the map is missing or the overlay is in its white state.
                if (myMapView == null || !rl_statue_show)
                    return super.onTouchEvent(ev);
                // If the last scroll moved up, the view snaps to the top; if it moved down, it
                // snaps to the map's bottom minus 70dp. Equal values leave it where it is.
                if (oldy > y) {
                    post(() -> smoothScrollTo(0, 0));
                } else if (oldy < y) {
                    post(() -> smoothScrollTo(0, myMapView.getBottom() - PxDpUtil.dp2px(70)));
                }
                break;
            default:
                onTouchUp = false;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Hiding the map hides iv_ref and turns the overlay white, but rl_statue_show is left
     * unchanged.
     */
    public void setShowMap(boolean visiable) {
        isVisiable = visiable;
        if (!visiable) {
            if (iv_ref != null) {
                iv_ref.setVisibility(INVISIBLE);
            }
            if (rl_statue2 != null) {
                rl_statue2.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    public void fling(int velocityY) {
        // The speed is stored before the fling starts, so the onScrollChanged calls it produces
        // can use it.
        velocity = Math.abs(velocityY);
        super.fling(velocityY);
    }
}
