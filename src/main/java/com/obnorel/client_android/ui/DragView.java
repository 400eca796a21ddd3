/*
 * Lets a layout be dragged vertically by touch, never above y 0, and on release either fires a
 * callback or springs back. setBt_y supplies the threshold and setListener the callback.
 * onTouchEvent uses the finger position from the down event to shift translationY.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.obnorel.client_android.search.listener.OnCallBackListener;

public class DragView extends RelativeLayout {
    float moveY;
    float moveX;
    /**
     * Threshold in the parent's coordinates; the callback fires when the view's bottom edge, getY
     * plus height, passes it.
     */
    float bt_y;
    OnCallBackListener listener;
    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Drags the view vertically; on release past bt_y the listener is notified, otherwise it snaps back.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                moveX = event.getX();
                moveY = event.getY();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // Blocks movement that would push the view's top above zero.
                if (this.getY() + (event.getY() - moveY) >= 0){
                    this.setTranslationY(this.getY() + (event.getY() - moveY));
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                if (this.getY() + getHeight() > bt_y){
                    if (listener!=null){
                        listener.onCallBackListener();
                    }
                }else {
                    this.setTranslationY (0);
                }
            }
            break;

        }
        // Consumes every event so the view keeps receiving the move and up events of the gesture.
        return true;
    }

    public void setBt_y(float bottom_y) {
        this.bt_y = bottom_y;
    }

    public void setListener(OnCallBackListener onCallBackListener) {
        this.listener = onCallBackListener;
    }
}
