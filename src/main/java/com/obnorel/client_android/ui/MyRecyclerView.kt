/*
 * Lets horizontal drags reach the children of this list. On each move it compares the distance
 * from the touch-down point along each axis. When the horizontal distance is larger, it declines
 * to intercept; otherwise RecyclerView's own interception decides.
 */
package com.obnorel.client_android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class MyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Touch-down point, saved on ACTION_DOWN and compared against every later ACTION_MOVE.
     */
    private var mInitialTouchX = 0f
    private var mInitialTouchY = 0f

    /**
     * 横向滑动时不拦截事件，交给子View处理
     *
     * @param e
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        val action = e?.action
        if (e != null && action == MotionEvent.ACTION_DOWN) {
            // The same 0.5 is added to both the start and current points, so it cancels out in the
            // differences.
            mInitialTouchX = e.x + 0.5f
            mInitialTouchY = e.y + 0.5f
        } else if (e != null && action == MotionEvent.ACTION_MOVE) {
            val x = e.x + 0.5f
            val y = e.y + 0.5f
            // For example, down at (10,10) and move to (40,20) gives dx 30 and dy 10, so the move
            // is not intercepted. Equal distances fall through to super.
            if (abs(y - mInitialTouchY) < abs(x - mInitialTouchX)) {
                return false
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
