/*
 * The constructor reads the two colours and the corner radius from XML attributes once.
 * setRecycleviewIndexV2 turns an index and total into a fraction, and onDraw paints the full track
 * and then the filled share over it.
 */
package com.obnorel.client_android.newhome.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import studio.sytator.obnorel.R;

/**
 * Rounded progress track: the foreground fills the share index / total of the width.
 */
public class JingGangView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mBgColor;
    private final int mForeColor;
    private final float mRadius;
    private float mProgress;

    public JingGangView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JingGangView);
        mBgColor = a.getColor(R.styleable.JingGangView_bg_color, Color.parseColor("#FFEEEEEE"));
        mForeColor = a.getColor(R.styleable.JingGangView_fore_color, Color.parseColor("#FFFDBF0B"));
        // The default of 0 makes onDraw use half the height, which gives fully rounded ends.
        mRadius = a.getDimension(R.styleable.JingGangView_jgview_radius, 0);
        a.recycle();
    }

    public void setRecycleviewIndexV2(int total, int index) {
        // Clamped to 0..1: total 4 with index 1 gives 0.25, index 6 gives 1, and a total of 0 or
        // less gives 0.
        mProgress = total <= 0 ? 0 : Math.max(0, Math.min(1, (float) index / total));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mRadius > 0 ? mRadius : getHeight() / 2f;
        mPaint.setColor(mBgColor);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // At 0 the foreground is skipped. mRect is reused, and only its right edge shrinks to the
        // filled width.
        if (mProgress > 0) {
            mPaint.setColor(mForeColor);
            mRect.right = getWidth() * mProgress;
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
