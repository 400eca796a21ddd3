package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal progress line with one node per step, evenly spaced. The progress counts steps from
 * 1: 1 is the first node, 1.5 halfway to the second, the step count the last node. The line and
 * the nodes up to the progress are highlighted; a step's text, if any, is drawn under its node.
 */
public class TimeLineView extends View {
    private static final int REACHED_COLOR = Color.parseColor("#FFFFD909");
    private static final int UNREACHED_COLOR = Color.parseColor("#FFE5E5E5");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private List<String> mPoints = new ArrayList<>();
    private float mProgress;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(12 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPointStrings(List<String> points, float progress) {
        mPoints = points;
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mPoints.size();
        if (count == 0) {
            return;
        }
        float radius = 4 * mDensity;
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        float step = count > 1 ? (end - start) / (count - 1) : 0;
        float y = getPaddingTop() + radius;
        float reachedX = start + Math.max(0, Math.min(count - 1, mProgress - 1)) * step;
        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(UNREACHED_COLOR);
        canvas.drawLine(start, y, end, y, mPaint);
        mPaint.setColor(REACHED_COLOR);
        canvas.drawLine(start, y, reachedX, y, mPaint);
        for (int i = 0; i < count; i++) {
            float x = start + i * step;
            mPaint.setColor(i + 1 <= mProgress ? REACHED_COLOR : UNREACHED_COLOR);
            canvas.drawCircle(x, y, radius, mPaint);
            String text = mPoints.get(i);
            if (text != null && !text.isEmpty()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawText(text, x, y + radius + 16 * mDensity, mPaint);
            }
        }
    }
}
