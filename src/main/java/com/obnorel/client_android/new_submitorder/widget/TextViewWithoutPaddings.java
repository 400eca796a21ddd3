/*
 * Text view that sizes and draws itself to the tight pixel bounds of its text instead of the usual
 * line box and padding. calculateTextParams measures the text into the shared mBounds rect with
 * mPaint, and onMeasure and onDraw both call it first, so size and drawing use the same bounds.
 * Optional styled attributes add fake bold, a currency symbol drawn with its own paint, color and
 * size, and a horizontal line through the text.
 */
package com.obnorel.client_android.new_submitorder.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obnorel.client_android.MyApplication;

import studio.sytator.obnorel.R;

/**
 * A simple text view which maintains it's height and width according the given text.
 */
public class TextViewWithoutPaddings extends AppCompatTextView {

    private final Paint mPaint = new Paint();
    private final Paint mPaintdraw = new Paint();
    /**
     * Created only when the currency option is on, so it stays null otherwise and every use checks
     * for null.
     */
    private Paint mPaintfu;
    private final Rect mBounds = new Rect();
    private boolean drawDel = false;
    private boolean set_fu = false;
    private int fucolor;
    private float fuSize;
    private boolean srtoke;
    private int drawlinecolor;
    private float cul = 0;

    public TextViewWithoutPaddings(Context context) {
        super(context);
    }

    public TextViewWithoutPaddings(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewWithoutPaddings);

        // Attributes are read by index from the TextViewWithoutPaddings styleable, and colors and
        // symbol size default to the current text color and size. initPaint must run after these
        // reads because it copies them into the paints.
        srtoke = a.getBoolean(5, false);
        drawDel = a.getBoolean(0, false);
        set_fu = a.getBoolean(2, false);
        fucolor = a.getColor(3, getCurrentTextColor());
        drawlinecolor = a.getColor(1, getCurrentTextColor());
        fuSize = a.getDimension(4, getTextSize());
        a.recycle();
        initPaint();
    }

    /**
     * Reads no custom attributes, so the paints get only the field defaults: no symbol paint and
     * no bold.
     */
    public TextViewWithoutPaddings(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
    /**
     * Recolors only the custom paints and repaints, leaving the TextView's own text color
     * unchanged.
     */
    public void setTextValueColor(int color){
        if (this.mPaint != null){
            mPaint.setColor(color);
        }
        if (mPaintfu != null){
            mPaintfu.setColor(color);
        }
        invalidate();
    }
    @Override
    public void setTextColor(int color) {
        // The null check matters because the super constructor can call setTextColor before this
        // class's field initializers have run, while mPaint is still null.
        if (this.mPaint != null){
            mPaint.setColor(color);
        }
        if (mPaintfu != null){
            mPaintfu.setColor(color);
        }
        super.setTextColor(color);
    }

    private void initPaint() {
        mPaint.setAntiAlias(true);
        mPaint.setColor(this.getCurrentTextColor());
        mPaint.setFakeBoldText(srtoke);
        if (set_fu) {
            mPaintfu = new Paint();
            mPaintfu.setAntiAlias(true);
            mPaintfu.setColor(fucolor);
            mPaintfu.setTextSize(fuSize);
            mPaintfu.setFakeBoldText(srtoke);
            cul = getTextSize() - fuSize + 1;
        }
        mPaintdraw.setAntiAlias(true);
        mPaintdraw.setColor(drawlinecolor);
        mPaintdraw.setStrokeWidth(2);
        mPaintdraw.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = calculateTextParams();

        int xoffset = mBounds.left;
        int yoffset = mBounds.bottom;
        // Bounds come back relative to the baseline origin, e.g. left 2, top -30, right 100,
        // bottom 8 give xoffset 2 and yoffset 8, and the offset turns mBounds into 0, 0, 98, 38.
        mBounds.offset(-mBounds.left, -mBounds.top);
        if (set_fu) {
            String fu = "€";
            if (MyApplication.is_china) {
                fu = "¥";
            }
            // The first symbol, and the first full-width yen, are blanked out of the main text so
            // the symbol can be redrawn with its own paint in the same place.
            String text1 = text.replaceFirst(fu, " ");
            if (text1.contains("￥")) {
                text1 = text1.replaceFirst("￥", " ");
            }
            // A full-width yen wins over the chosen symbol; if neither is present the index is -1,
            // no spaces are added and the symbol is drawn at the start.
            int paString_index = text.contains("￥") ? text.indexOf("￥") : text.indexOf(fu);
            StringBuilder paString = new StringBuilder();
            for (int i = 0; i < paString_index; i++) {
                paString.append(" ");
            }
            // The leading spaces are measured with mPaint to find the symbol's x position within
            // the main text; the symbol is then drawn one pixel above the main baseline.
            float len = mPaint.measureText(paString.toString());
            paString.append(fu);
            canvas.drawText(paString.toString(), -xoffset + len, mBounds.bottom - yoffset - 1, mPaintfu);
            canvas.drawText(text1, -xoffset, mBounds.bottom - yoffset, mPaint);
        } else {
            // Drawing at x -2 and baseline 38 - 8 = 30 in the example puts the glyph edges on the
            // view's left and bottom edges.
            canvas.drawText(text, -xoffset, mBounds.bottom - yoffset, mPaint);
        }
        if (drawDel) {
            // The line runs from the text's left edge to mBounds.right at half of height plus
            // descent, e.g. (38 + 8) * 0.5 = 23 for the example bounds.
            canvas.drawLine(-xoffset, (mBounds.bottom + yoffset - mBounds.top) * 0.5f, mBounds.right, (mBounds.bottom + yoffset - mBounds.top) * 0.5f, mPaintdraw);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After super.onMeasure the measured size is replaced with the tight bounds, e.g. 98 by
        // 38, regardless of the measure specs and padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculateTextParams();
        setMeasuredDimension(mBounds.right - mBounds.left, -mBounds.top + mBounds.bottom);
    }

    private String calculateTextParams() {
        final String text = getText().toString();
        final int textLength = text.length();
        // The text size is copied on every call so changes made through setTextSize reach the
        // measuring paint.
        mPaint.setTextSize(getTextSize());
        mPaint.getTextBounds(text, 0, textLength, mBounds);
        if (textLength == 0) {
            mBounds.right = mBounds.left; // empty text gets zero width
        }
        return text;
    }

    public void setMyText(final String text) {
        setText(text);
        calculateTextParams();
        invalidate();
    }

    public void setDrawDel(boolean drawDel) {
        this.drawDel = drawDel;
        invalidate();
    }

    public void setDrawLineColor(int color) {
        this.drawlinecolor = color;
        mPaintdraw.setColor(color);
        invalidate();

    }
}
