/*
 * Supplies item spacing for a RecyclerView. getItemOffsets uses the horizontal rule when
 * orientation_type is 0 and the vertical rule for any other value. Both rules start from the fixed
 * top, bottom, left and right offsets, which are used as given, and add extra margins at the list
 * ends after converting them with PxDpUtil.dp2px. The secondary constructors choose the extra:
 * either plain end margins, or end paddings set directly on the first and last item views when
 * onlyFristpadding is true.
 */
package com.obnorel.client_android.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnorel.client_android.utils.PxDpUtil

class SpacesItemDecoration(
    val top: Int,
    val bottom: Int,
    val left: Int,
    val right: Int,
    val orientation_type: Int //类型：横向：0  纵向：1
) :
    RecyclerView.ItemDecoration() {
    /**
     * End margins in dp. Only the horizontal rule reads marginleft and marginRight, and only the
     * vertical rule reads marginTop and marginBottom.
     */
    var marginleft = 0
    var marginRight = 0
    var marginTop = 0
    var marginBottom = 0

    /**
     * The horizontal rule sets onlyFirstpaddingLeft on the first view and onlyFirstpaddingRight on
     * the last, as raw values with no dp conversion.
     */
    var onlyFirstpaddingLeft = 0
    var onlyFirstpaddingRight = 0
    var onlyFirstpaddingTop = 0
    var onlyFirstpaddingBottom = 0
    var onlyFristpadding:Boolean = false //是否是首尾特殊处理

    constructor(
        top: Int,
        bottom: Int,
        left: Int,
        right: Int,
        isOrientation: Int, marginleft: Int, marginRight: Int, marginTop: Int, marginBottom: Int
    ) : this(top, bottom, left, right, isOrientation) {
        this.marginleft = marginleft
        this.marginRight = marginRight
        this.marginTop = marginTop
        this.marginBottom = marginBottom
    }

    /**
     * Its margin parameters fill the onlyFirstpadding fields, not the margin fields, so with this
     * constructor the end margins stay 0.
     */
    constructor(
        top: Int,
        bottom: Int,
        left: Int,
        right: Int,
        isOrientation: Int,
        marginleft: Int,
        marginRight: Int,
        marginTop: Int,
        marginBottom: Int,
        isOnlyFristpadding: Boolean
    ) : this(top, bottom, left, right, isOrientation) {
        this.onlyFirstpaddingLeft = marginleft
        this.onlyFirstpaddingRight = marginRight
        this.onlyFirstpaddingTop = marginTop
        this.onlyFirstpaddingBottom = marginBottom
        this.onlyFristpadding = isOnlyFristpadding
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (orientation_type == 0) {
            initOrientationRv(outRect, view, parent, state)
        } else {
            initVerticalRv(outRect, view, parent, state)
        }
    }

    fun initOrientationRv(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = top
        outRect.bottom = bottom
        val index: Int = parent.getChildLayoutPosition(view)
        // Padding is cleared first because views are recycled, and a view that held an end
        // position may be rebound at another one.
        if (onlyFristpadding) view.setPadding(0, 0, 0, 0)

        // The last item is checked before position 0, so in a one-item list that item gets only
        // the right end margin. With 5 items, index 4 gets the right margin, index 0 gets the left
        // margin, and 1, 2 and 3 get the plain offsets.
        if (index == state.itemCount - 1) {
            outRect.left = left
            outRect.right = PxDpUtil.dp2px(marginRight)
            if (onlyFristpadding) view.setPadding(0, 0, onlyFirstpaddingRight, 0)
        } else if (index % 2 == 1) {
            outRect.right = right
            outRect.left = left
        } else if (index == 0) {
            if (onlyFristpadding) view.setPadding(onlyFirstpaddingLeft, 0, 0, 0)
            outRect.right = right
            outRect.left = PxDpUtil.dp2px(marginleft)
        } else {
            outRect.left = left
            outRect.right = right
        }
    }


    fun initVerticalRv(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // gridCount is the span count for a GridLayoutManager and 1 for any other layout manager.
        var gridCount: Int = 1
        val lm = parent.layoutManager
        if (lm is GridLayoutManager) gridCount = lm.spanCount
        outRect.top = top
        outRect.bottom = bottom
        val index: Int = parent.getChildLayoutPosition(view)
        val lastIndex = state.itemCount - 1
        // Items in the first row get marginTop added. For example, with 3 spans, positions 0, 1
        // and 2 satisfy index+1 <= 3.
        if (index + 1 <= gridCount) {
            outRect.top = top + PxDpUtil.dp2px(marginTop)
        } else {
            outRect.top = top
        }
        // Only the single last position gets marginBottom, not the whole last grid row.
        if (index == lastIndex) {
            outRect.bottom = bottom + PxDpUtil.dp2px(marginBottom)
        } else {
            outRect.bottom = bottom
        }

        outRect.left = left
        outRect.right = right

    }

}
