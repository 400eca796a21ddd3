/*
 * An image view that draws a vertical timeline marker on top of its image at fixed dp positions.
 * The marker is a 10dp circle, a line above it and a line below it. Either line can be hidden by
 * attribute or setter. setIsoverthis switches the circle between an outlined C707070 ring (true)
 * and a filled FFA353 dot (false), and shows the lower line only when true.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.utils.PxDpUtil;

import studio.sytator.obnorel.R;

public class MyStateImageView extends AppCompatImageView{
    //下半部分有个line
    Paint linePaint;
    /**
     * The circle's style and colour come from isoverthis, in initPaint and setIsoverthis.
     */
    Paint circlePaint;
    /**
     * Paint for the line above the circle; linePaint draws the one below.
     */
    Paint line2Paint;
    /**
     * Defaults to true, so initPaint starts the circle as an outlined ring.
     */
    boolean isoverthis = true;
    /**
     * ishideline hides the lower line; ishideline1 hides the upper line.
     */
    boolean ishideline = false;
    boolean ishideline1 = false;

    public MyStateImageView(Context context) {
        super(context);
        initPaint();
    }

    public MyStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyStateImageView);
        // Only this constructor reads attributes: index 1 sets ishideline and index 0 sets
        // ishideline1, both defaulting to false.
        ishideline = typedArray.getBoolean(1,false);
        ishideline1 = typedArray.getBoolean(0,false);
        typedArray.recycle();
        initPaint();
    }

    public MyStateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    /**
     * Unlike setIshideline1, this does not invalidate, so the change shows at the next redraw.
     */
    public void setIshideline(boolean ishideline) {
        this.ishideline = ishideline;
    }

    public void setIshideline1(boolean ishideline1) {
        this.ishideline1 = ishideline1;
        invalidate();
    }

    public boolean isIsoverthis() {
        return isoverthis;
    }

    public void setIsoverthis(boolean isoverthis) {
        this.isoverthis = isoverthis;
        if (isoverthis){
            circlePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C707070));
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(PxDpUtil.dp2px(1));
        }else {
            circlePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.FFA353));
            circlePaint.setStyle(Paint.Style.FILL);
        }
        // The lower line's visibility follows isoverthis, replacing any earlier setIshideline
        // value.
        ishideline = !isoverthis;
        invalidate();
    }

    private void initPaint(){
        linePaint = new Paint();
        linePaint.setStrokeWidth(PxDpUtil.dp2px(1));
        linePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C707070));
        line2Paint = new Paint();
        line2Paint.setStrokeWidth(PxDpUtil.dp2px(1));
        line2Paint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C707070));
        circlePaint = new Paint();
        if (isoverthis){
            circlePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C707070));
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(PxDpUtil.dp2px(1));
        }else {
            circlePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.FFA353));
            circlePaint.setStyle(Paint.Style.FILL);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ishideline1){
            // In dp, ignoring rounding: x is 5.5, and the upper line runs from 0 to (35-10)/2 =
            // 12.5.
            canvas.drawLine(PxDpUtil.dp2px(11) * 0.5f,0, PxDpUtil.dp2px(11) * 0.5f,(PxDpUtil.dp2px(35) - PxDpUtil.dp2px(10)) * 0.5f,line2Paint);
        }
        // The centre y is 35-5-12.5 = 17.5dp with radius 5dp, so the circle spans 12.5dp to 22.5dp
        // and touches both lines.
        canvas.drawCircle(PxDpUtil.dp2px(11) * 0.5f,PxDpUtil.dp2px(35) - PxDpUtil.dp2px(10) * 0.5f - (PxDpUtil.dp2px(35) - PxDpUtil.dp2px(10)) * 0.5f,PxDpUtil.dp2px(10) * 0.5f,circlePaint);

        if (!ishideline){
            // The lower line runs from 10+12.5 = 22.5dp down to 37dp.
            canvas.drawLine(PxDpUtil.dp2px(11) * 0.5f,PxDpUtil.dp2px(10) + (PxDpUtil.dp2px(35) - PxDpUtil.dp2px(10)) * 0.5f,PxDpUtil.dp2px(11) * 0.5f,PxDpUtil.dp2px(37),linePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates, so the size comes from the image and layout while the marker uses fixed
        // dp positions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
