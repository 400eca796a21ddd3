// Stand-in for RWidgetHelper (not served): the text-view helper adds per-state text colours
// (text_color_*) and a per-state compound icon (icon_src_*, placed by icon_direction and sized by
// icon_width / icon_height) to the background handling of RBaseHelper.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import studio.sytator.obnorel.R;

public class RTextViewHelper extends RBaseHelper<TextView> {
    private static final int LEFT = 1;
    private static final int RIGHT = 3;

    private static final int[] TEXT_COLOR = {R.styleable.RTextViewHelper_text_color_unable, R.styleable.RTextViewHelper_text_color_pressed,
            R.styleable.RTextViewHelper_text_color_checked, R.styleable.RTextViewHelper_text_color_selected, R.styleable.RTextViewHelper_text_color_normal};
    private static final int[] ICON = {R.styleable.RTextViewHelper_icon_src_unable, R.styleable.RTextViewHelper_icon_src_pressed,
            R.styleable.RTextViewHelper_icon_src_checked, R.styleable.RTextViewHelper_icon_src_selected, R.styleable.RTextViewHelper_icon_src_normal};

    private final boolean[] mTextSet = new boolean[5];
    private final int[] mTextColor = new int[5];
    private final Drawable[] mIcon = new Drawable[5];
    private int mIconDirection;
    private final int mIconWidth;
    private final int mIconHeight;

    public RTextViewHelper(Context context, TextView view, AttributeSet attrs) {
        super(context, view, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextViewHelper);
        for (int i = 0; i < 5; i++) {
            mTextSet[i] = a.hasValue(TEXT_COLOR[i]);
            mTextColor[i] = a.getColor(TEXT_COLOR[i], view.getCurrentTextColor());
            mIcon[i] = a.getDrawable(ICON[i]);
        }
        mIconDirection = a.getInt(R.styleable.RTextViewHelper_icon_direction, LEFT);
        mIconWidth = a.getDimensionPixelSize(R.styleable.RTextViewHelper_icon_width, 0);
        mIconHeight = a.getDimensionPixelSize(R.styleable.RTextViewHelper_icon_height, 0);
        a.recycle();
        setTextColors();
        setIcon();
    }

    public RTextViewHelper setTextColorNormal(int color) {
        mTextSet[NORMAL] = true;
        mTextColor[NORMAL] = color;
        setTextColors();
        return this;
    }

    public RTextViewHelper setIconNormalRight(Drawable icon) {
        mIconDirection = RIGHT;
        mIcon[NORMAL] = icon;
        setIcon();
        return this;
    }

    private void setTextColors() {
        boolean any = false;
        for (boolean set : mTextSet) {
            any |= set;
        }
        if (!any) {
            return;
        }
        int[] colors = new int[5];
        for (int i = 0; i < 5; i++) {
            colors[i] = mTextColor[mTextSet[i] ? i : NORMAL];
        }
        mView.setTextColor(new ColorStateList(STATES, colors));
    }

    private void setIcon() {
        if (mIcon[NORMAL] == null) {
            return;
        }
        StateListDrawable icon = new StateListDrawable();
        for (int i = 0; i < 5; i++) {
            icon.addState(STATES[i], mIcon[i] != null ? mIcon[i] : mIcon[NORMAL]);
        }
        icon.setBounds(0, 0, mIconWidth > 0 ? mIconWidth : mIcon[NORMAL].getIntrinsicWidth(),
                mIconHeight > 0 ? mIconHeight : mIcon[NORMAL].getIntrinsicHeight());
        Drawable[] sides = new Drawable[4];
        sides[mIconDirection - 1] = icon;
        mView.setCompoundDrawables(sides[0], sides[1], sides[2], sides[3]);
    }
}
