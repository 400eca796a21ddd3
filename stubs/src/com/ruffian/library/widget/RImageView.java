// Stand-in for RWidgetHelper (not served): an ImageView clipped to its corner radii (or a circle
// with is_circle) and outlined by border_width / border_color.
package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import studio.sytator.obnorel.R;

/**
 * The image and the border share one outline inset by half the stroke width: with a 4 px border on
 * a 100 px view, the outline runs from 2 to 98, so the border's inner half covers the image edge.
 */
public class RImageView extends ImageView {
    private final float[] mRadii = new float[8];
    private final boolean mCircle;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RImageView);
        float radius = a.getDimension(R.styleable.RImageView_corner_radius, 0);
        int[] corners = {R.styleable.RImageView_corner_radius_top_left, R.styleable.RImageView_corner_radius_top_right,
                R.styleable.RImageView_corner_radius_bottom_right, R.styleable.RImageView_corner_radius_bottom_left};
        for (int i = 0; i < 4; i++) {
            mRadii[2 * i] = mRadii[2 * i + 1] = a.getDimension(corners[i], radius);
        }
        mCircle = a.getBoolean(R.styleable.RImageView_is_circle, false);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(a.getDimension(R.styleable.RImageView_border_width, 0));
        mBorderPaint.setColor(a.getColor(R.styleable.RImageView_border_color, 0));
        a.recycle();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mBorderPaint.getStrokeWidth() / 2;
        RectF rect = new RectF(half, half, getWidth() - half, getHeight() - half);
        mPath.reset();
        if (mCircle) {
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        } else {
            mPath.addRoundRect(rect, mRadii, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
        if (half > 0) {
            canvas.drawPath(mPath, mBorderPaint);
        }
    }
}
