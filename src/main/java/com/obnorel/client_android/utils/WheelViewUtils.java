/*
 * A custom view that draws its string rows around the vertical centre and turns finger drags into
 * a selected index. The drag distance piles up in offset, and each time it passes half a row the
 * selection moves by one and offset is pulled back by a row, so drawing stays continuous. Each
 * step sends selecting, and release resets offset, redraws and sends endSelect.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the middle row is the selection, dragging moves the rows, and on
 * release the wheel settles on the nearest row and reports it.
 */
public class WheelViewUtils extends View {
    /**
     * The number of rows visible at once; the row height is the view height divided by this.
     */
    private static final int VISIBLE = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int selected;
    /**
     * The drag displacement in pixels added to every row's y; it stays within half a row except at
     * either end of the list.
     */
    private float offset;
    private float lastY;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void selecting(int id, String text);

        void endSelect(int id, String text);
    }

    public WheelViewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(ArrayList<String> data) {
        // The list itself is kept rather than copied, and the selection resets to the first row.
        this.data = data;
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setDefault(int index) {
        // Out-of-range indexes are ignored.
        if (index >= 0 && index < data.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        return getHeight() / (float) VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selected) * row + offset;
            // Rows more than one row height outside the view are skipped.
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            // The text shrinks from half a row at the centre to 0.35 of a row at half the height
            // away, so a 100 px row gives 50 px and then 35 px.
            paint.setTextSize(row * (0.5f - 0.15f * distance));
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            // Subtracting half of descent plus ascent centres the glyphs vertically on y.
            canvas.drawText(data.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            // With no rows there is nothing to select, and the listener calls need
            // data.get(selected).
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // With 100 px rows, a 130 px drag down moves selected back one row and leaves
                // offset at 30; at index 0 the offset just keeps growing.
                while (offset > row / 2 && selected > 0) {
                    offset -= row;
                    selected--;
                    listener(false);
                }
                while (offset < -row / 2 && selected < data.size() - 1) {
                    offset += row;
                    selected++;
                    listener(false);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The wheel snaps to the current selection without animation.
                offset = 0;
                invalidate();
                listener(true);
                break;
        }
        return true;
    }

    private void listener(boolean end) {
        if (listener == null) {
            return;
        }
        if (end) {
            listener.endSelect(selected, data.get(selected));
        } else {
            listener.selecting(selected, data.get(selected));
        }
    }
}
