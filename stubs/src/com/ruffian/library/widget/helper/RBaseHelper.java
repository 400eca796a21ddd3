// Stand-in for RWidgetHelper (not served): builds the view's background from its corner, solid
// (background_*) and stroke (border_*) attributes as a StateListDrawable of GradientDrawables for
// the normal / pressed / unable / checked / selected states; unset states fall back to normal.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import studio.sytator.obnorel.R;

/**
 * Only corner radii, solid colours or drawables, and stroke width and colour are read; the
 * library's ripple, dashed-border and shadow attributes have no effect in this stub.
 */
public class RBaseHelper<T extends View> {
    /** State order used by every per-state array; NORMAL last, as it matches any state. */
    static final int[][] STATES = {{-android.R.attr.state_enabled}, {android.R.attr.state_pressed},
            {android.R.attr.state_checked}, {android.R.attr.state_selected}, {}};
    static final int NORMAL = 4;

    private static final int[] BACKGROUND = {R.styleable.RBaseHelper_background_unable, R.styleable.RBaseHelper_background_pressed,
            R.styleable.RBaseHelper_background_checked, R.styleable.RBaseHelper_background_selected, R.styleable.RBaseHelper_background_normal};
    private static final int[] BORDER_WIDTH = {R.styleable.RBaseHelper_border_width_unable, R.styleable.RBaseHelper_border_width_pressed,
            R.styleable.RBaseHelper_border_width_checked, R.styleable.RBaseHelper_border_width_selected, R.styleable.RBaseHelper_border_width_normal};
    private static final int[] BORDER_COLOR = {R.styleable.RBaseHelper_border_color_unable, R.styleable.RBaseHelper_border_color_pressed,
            R.styleable.RBaseHelper_border_color_checked, R.styleable.RBaseHelper_border_color_selected, R.styleable.RBaseHelper_border_color_normal};

    protected final T mView;
    /** top-left, top-right, bottom-right, bottom-left */
    private final float[] mCorners = new float[4];
    private final boolean[] mBgSet = new boolean[5];
    private final int[] mBgColor = new int[5];
    private final Drawable[] mBgDrawable = new Drawable[5];
    private final boolean[] mBorderSet = new boolean[5];
    private final int[] mBorderWidth = new int[5];
    private final int[] mBorderColor = new int[5];

    public RBaseHelper(Context context, T view, AttributeSet attrs) {
        mView = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RBaseHelper);
        float radius = a.getDimension(R.styleable.RBaseHelper_corner_radius, 0);
        mCorners[0] = a.getDimension(R.styleable.RBaseHelper_corner_radius_top_left, radius);
        mCorners[1] = a.getDimension(R.styleable.RBaseHelper_corner_radius_top_right, radius);
        mCorners[2] = a.getDimension(R.styleable.RBaseHelper_corner_radius_bottom_right, radius);
        mCorners[3] = a.getDimension(R.styleable.RBaseHelper_corner_radius_bottom_left, radius);
        for (int i = 0; i < 5; i++) {
            TypedValue value = a.peekValue(BACKGROUND[i]);
            if (value != null) {
                mBgSet[i] = true;
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    mBgColor[i] = value.data;
                } else {
                    mBgDrawable[i] = a.getDrawable(BACKGROUND[i]);
                }
            }
            mBorderSet[i] = a.hasValue(BORDER_WIDTH[i]) || a.hasValue(BORDER_COLOR[i]);
            mBorderWidth[i] = a.getDimensionPixelSize(BORDER_WIDTH[i], 0);
            mBorderColor[i] = a.getColor(BORDER_COLOR[i], 0);
        }
        a.recycle();
        setup();
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        mBgSet[NORMAL] = true;
        mBgColor[NORMAL] = color;
        mBgDrawable[NORMAL] = null;
        setup();
        return this;
    }

    public int getBackgroundColorNormal() {
        return mBgColor[NORMAL];
    }

    public RBaseHelper setBackgroundDrawableNormal(Drawable drawable) {
        mBgSet[NORMAL] = true;
        mBgDrawable[NORMAL] = drawable;
        setup();
        return this;
    }

    public RBaseHelper setBorderColorNormal(int color) {
        mBorderSet[NORMAL] = true;
        mBorderColor[NORMAL] = color;
        setup();
        return this;
    }

    public int getBorderColorNormal() {
        return mBorderColor[NORMAL];
    }

    public RBaseHelper setCornerRadius(float radius) {
        return setCornerRadius(radius, radius, radius, radius);
    }

    public RBaseHelper setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mCorners[0] = topLeft;
        mCorners[1] = topRight;
        mCorners[2] = bottomRight;
        mCorners[3] = bottomLeft;
        setup();
        return this;
    }

    public RBaseHelper setCornerRadiusTopLeft(float radius) {
        return setCornerRadius(radius, mCorners[1], mCorners[2], mCorners[3]);
    }

    public RBaseHelper setCornerRadiusTopRight(float radius) {
        return setCornerRadius(mCorners[0], radius, mCorners[2], mCorners[3]);
    }

    public RBaseHelper setCornerRadiusBottomRight(float radius) {
        return setCornerRadius(mCorners[0], mCorners[1], radius, mCorners[3]);
    }

    public RBaseHelper setCornerRadiusBottomLeft(float radius) {
        return setCornerRadius(mCorners[0], mCorners[1], mCorners[2], radius);
    }

    /** Leaves the view's own background alone unless a solid or stroke was given. */
    private void setup() {
        boolean any = false;
        for (int i = 0; i < 5; i++) {
            any |= mBgSet[i] || mBorderSet[i];
        }
        if (!any) {
            return;
        }
        float[] radii = {mCorners[0], mCorners[0], mCorners[1], mCorners[1], mCorners[2], mCorners[2], mCorners[3], mCorners[3]};
        StateListDrawable background = new StateListDrawable();
        for (int i = 0; i < 5; i++) {
            int bg = mBgSet[i] ? i : NORMAL;
            int border = mBorderSet[i] ? i : NORMAL;
            Drawable drawable = mBgDrawable[bg];
            if (drawable == null) {
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadii(radii);
                shape.setColor(mBgColor[bg]);
                shape.setStroke(mBorderWidth[border], mBorderColor[border]);
                drawable = shape;
            }
            background.addState(STATES[i], drawable);
        }
        mView.setBackground(background);
    }
}
