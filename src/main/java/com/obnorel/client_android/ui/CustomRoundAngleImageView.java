/*
 * The constructor reads the radii once into an eight-value array. Each draw then rebuilds a
 * rounded-rectangle path at the view's current size and clips the image drawing to it, inside a
 * canvas save/restore pair.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import studio.sytator.obnorel.R;

/**
 * ImageView clipped to a rounded rectangle. Each corner takes its own radius attribute, or radius
 * when that is not set.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    /**
     * Holds an x and y radius for each corner, in the order Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left. The x and y values are equal, so each corner is a
     * circular arc.
     */
    private final float[] mRadii = new float[8];
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        // radius defaults to 0, so with no attributes set the corners stay square.
        float radius = a.getDimension(R.styleable.Custom_Round_Image_View_radius, 0);
        float leftTop = a.getDimension(R.styleable.Custom_Round_Image_View_left_top_radius, radius);
        float rightTop = a.getDimension(R.styleable.Custom_Round_Image_View_right_top_radius, radius);
        float rightBottom = a.getDimension(R.styleable.Custom_Round_Image_View_right_bottom_radius, radius);
        float leftBottom = a.getDimension(R.styleable.Custom_Round_Image_View_left_bottom_radius, radius);
        a.recycle();
        float[] corners = {leftTop, rightTop, rightBottom, leftBottom};
        for (int i = 0; i < 4; i++) {
            mRadii[2 * i] = corners[i];
            mRadii[2 * i + 1] = corners[i];
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // The path is rebuilt on every draw, so a size change needs no extra callback.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
