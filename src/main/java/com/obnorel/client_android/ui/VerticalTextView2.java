/*
 * Draws a fixed string, set in init, down the middle of the view, one character at a time and on
 * top of what TextView itself draws. Characters in the blocks isChinese accepts are drawn upright
 * and stacked downward by their own width. Every other character, such as the spaces in mText, is
 * drawn along a vertical Path so it appears turned sideways. Drawing stops once the running y
 * passes the view height.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerticalTextView2 extends TextView {

    private static final String TAG = "VerticalTextView2 ";
    /**
     * the text content to draw
     */
    private String mText;
    /**
     * the paint to draw text
     */
    private Paint mPaint;
    private Rect mBound;
    /**
     * Default text color
     */
    protected int mTextColor = 0xffff0000;


    public VerticalTextView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public VerticalTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalTextView2(Context context) {
        super(context);
        init();
    }

    /**
     * initialize the font text
     */
    private void init() {
        mPaint = new Paint();
        mText = "我 的 应 用";
        mPaint.setColor(mTextColor);
        mPaint.setAntiAlias(true);
        // This size applies only to mPaint and is separate from the TextView's own text size.
        mPaint.setTextSize(32f);
        mBound = new Rect();
        mPaint.getTextBounds(mText, 0, mText.length(), mBound);
        mPaint.clearShadowLayer();
        initDisplay();
        path = new Path();
        // The path runs from the view origin straight down 500 pixels. onDraw uses it as the line
        // for characters outside the isChinese blocks.
        path.lineTo(0f, 500f);

    }

    /**
     * you can extend here
     */
    protected void initDisplay() {
        // Sets only the TextView's typeface; mPaint, which draws mText, keeps its own.
        Typeface typeface = Typeface.SERIF;
        this.setTypeface(typeface);
    }

    /**
     * 是否是中文字符
     */
    public boolean isChinese(char c) {
        // Despite the name, general punctuation and half-width or full-width forms also count,
        // while an ASCII space from Basic Latin does not.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                // CJK Unified Ideographs Extension A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    private Path path;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width of one ideograph fixes the column. For a 201 px wide view and a glyph
        // measuring 32 px, x = 201 / 2 - 16 = 100 - 16 = 84, because getWidth() / 2 is integer
        // division.
        float defaultChar = mPaint.measureText("正", 0, 1);
        float x = this.getWidth() / 2 - defaultChar / 2;
        float y = 0;
        int i = 0, count = mText.length();
        while (i < count) {
            char char_0 = mText.charAt(i);
            float cWidth = mPaint.measureText(mText, i, i + 1);
            StringBuffer buffer = new StringBuffer();
            buffer.append(char_0);
            if (y > this.getHeight()) {

                return;
            } else {
                // Perpendicular offset for drawTextOnPath, derived from x so the sideways glyph
                // lands near the column instead of at the path's left edge.
                float ty = -x - 2.f;
                if (this.isChinese(char_0)) {
                    // y is advanced before drawing because drawText treats y as the baseline and
                    // the glyph extends above it.
                    y += cWidth;
                    if (y > this.getHeight()) {
                        return;
                    } else {
                        canvas.drawText(buffer.toString(), x, y, mPaint);//画汉字我的应用
                    }
                } else {
                    // Here y is the distance along the path and is read before being advanced, so
                    // each glyph starts where the previous one ended.
                    canvas.drawTextOnPath(buffer.toString(), path, y, ty, mPaint);//画向上的图文
                    y += cWidth;
                }

            }

            i++;
        }
    }
}
