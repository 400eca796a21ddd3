package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Header whose background and children are cut off at the bottom by a curve: the sides end
 * curveHeight above the bottom and the middle reaches the bottom edge.
 */
public class BezierLayout extends RelativeLayout {
    private static final int SEGMENTS = 32;
    private final Path mPath = new Path();
    private final float mCurveHeight;

    public BezierLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurveHeight = 24 * context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    /**
     * Bottom of the curve at its middle relative to its ends: positive bulges down, negative cuts
     * up into the view.
     */
    protected float curveDepth() {
        return mCurveHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float depth = curveDepth();
        float sideY = depth > 0 ? h - depth : h;
        PointF start = new PointF(0, sideY);
        PointF control = new PointF(w / 2f, sideY + 2 * depth);
        PointF end = new PointF(w, sideY);
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(start.x, start.y);
        for (int i = 1; i <= SEGMENTS; i++) {
            PointF p = BezierCurve.bezier((float) i / SEGMENTS, start, control, end);
            mPath.lineTo(p.x, p.y);
        }
        mPath.lineTo(w, 0);
        mPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restore();
    }
}
