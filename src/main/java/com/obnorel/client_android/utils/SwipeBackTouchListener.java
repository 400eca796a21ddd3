/*
 * Turns a rightward swipe on a view into a callback. The touch-down position is stored, and on
 * release a move to the right larger than the system touch slop triggers onScoll.
 */
package com.obnorel.client_android.utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeBackTouchListener implements View.OnTouchListener {

    private final Activity activity;

    public SwipeBackTouchListener(Activity activity) {
        this.activity = activity;
    }

    private float initialXValue;
    private float initialYValue;


//    ACTION_DOWN     手指落在屏幕，记录起始位置
//    ACTION_UP   手指离开屏幕，向右滑动超过触摸阈值时回调onScoll

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialXValue = motionEvent.getX();
                initialYValue = motionEvent.getY();
                // Returning true on down is what makes the view deliver the later events,
                // including ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                final float distanceX = motionEvent.getX();
                final float distanceY = motionEvent.getY();
                // Only horizontal travel counts. A listener must be set before such a swipe, or
                // the call throws NullPointerException. For example, with a slop of 24 px, a move
                // from x 100 to 130 fires.
                if (initialXValue < distanceX && Math.abs(distanceX - initialXValue) > ViewConfiguration.get(activity).getScaledTouchSlop()) {
                    onScollListern.onScoll();
                }
                return true;
        }
        // Move, cancel and other actions are not consumed.
        return false;
    }

    private OnScollListern onScollListern;
    public void setOnScollListern(OnScollListern onScollListern){
        this.onScollListern = onScollListern;
    }

    public interface OnScollListern {
        void onScoll();
    }
}
