/*
 * Paints a row of tag labels straight onto the canvas. The first tag sits in a filled rounded box
 * and every later tag in a stroked box with a different text colour. setStringtags splits the
 * input into tags and keeps, for each tag, the concatenation of itself and all tags before it, and
 * onDraw measures those strings to place each box. Every constructor calls initPaint, which loads
 * a fixed sample set of tags and then creates the paints. Rounded boxes are drawn only on API 21
 * and later, while text is drawn on every version.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.obnorel.client_android.utils.PxDpUtil;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class TagTextView extends View {
    /**
     * tags, paintList and width_List stay the same length and are indexed in step.
     */
    private List<String>  tags=new ArrayList<>();
    Paint paint;
    Rect rect = new Rect();
    Paint paint2;
    Paint paintbg;
    Paint paintbg2;
    Paint.FontMetrics fontMetrics;
    List<Paint> paintList=new ArrayList<>();
    /**
     * Entry i is tags 0 to i joined with no separator, so measuring it gives their combined text
     * width.
     */
    List<String> width_List=new ArrayList<>();
    public TagTextView(Context context) {
        super(context);
        initPaint();
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
    /**
     * All three lists are rebuilt together because onDraw indexes them with the same i. The view is
     * redrawn with the new tags; its size comes from its layout, not from the tags.
     */
    public void setStringtags(String tagsString) {
        tags.clear();
        paintList.clear();
        width_List.clear();
        String[] disStringArry   = tagsString.split(",");
        for(int i=0;i<disStringArry.length;i++){
            tags.add(disStringArry[i]);
            Paint paint = new Paint();
            paintList.add(paint);
            // Concatenation of all tags up to and including this one, used for width measurement
            String widthString="";
            for(int j=0;j<=i;j++){
                widthString=widthString+tags.get(j);
            }
            width_List.add(widthString);
        }
        invalidate();
    }
    private void initPaint() {
        // Default content, so the view draws something before any other tags are set.
        setStringtags("哈哈哈,快递费,卡卡积分,加积分,美味,我加,我加加,我再加加加");
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.FF0000));
        paint.setTextSize(PxDpUtil.dp2px(13));
        paint.setStyle(Paint.Style.FILL);
        paint2 = new Paint();
        paint2.setColor(getResources().getColor(R.color.EE8033));
        paint2.setTextSize(PxDpUtil.dp2px(13));
        paint2.setStyle(Paint.Style.FILL);
        paintbg = new Paint();
        paintbg.setColor(getResources().getColor(R.color.FFEAEA));
        paintbg.setStyle(Paint.Style.FILL);
        paintbg2 = new Paint();
        paintbg2.setColor(getResources().getColor(R.color.EE8033));
        paintbg2.setStyle(Paint.Style.STROKE);
        paintbg2.setStrokeWidth(3);
    }

    /**
     * Scratch value: the pixel width of all text before the current tag, refreshed on each pass of
     * onDraw.
     */
    int width=0;
    @Override
    protected void onDraw(Canvas canvas) {
        for(int i=0;i< width_List.size();i++){
            if(i==0){
                // First tag: the box runs from x 0 to the text width plus 14dp, 15dp high, and the
                // text sits 7dp in with its baseline at 12dp.
                paint.getTextBounds(tags.get(i), 0,tags.get(i).length(), rect);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            canvas.drawRoundRect(0, 0, rect.width()+PxDpUtil.dp2px(14), PxDpUtil.dp2px(15), PxDpUtil.dp2px(2.5f), PxDpUtil.dp2px(2.5f), paintbg);
                    }
                 canvas.drawText(tags.get(i), PxDpUtil.dp2px(7),  PxDpUtil.dp2px(12), paint);
            }else{
                // Every width is measured with paint, which has the same 13dp size as paint2, so
                // the measured widths match the drawn text.
                paint.getTextBounds(width_List.get(i-1), 0,width_List.get(i-1).length(), rect);
                width=rect.width();
                paint.getTextBounds(width_List.get(i), 0,width_List.get(i).length(), rect);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The box for tag i starts at the previous tags' combined width plus 21dp
                        // per index. For i=2 the left edge is prefix width + 42dp, the right edge
                        // is the width through tag 2 + 56dp, and the text starts at prefix + 49dp.
                        // Stroked boxes start 2px down from the top.
                        canvas.drawRoundRect(width+PxDpUtil.dp2px(i*3*7), 2, rect.width()+PxDpUtil.dp2px((2+i*3)*7), PxDpUtil.dp2px(15), PxDpUtil.dp2px(2.5f), PxDpUtil.dp2px(2.5f), paintbg2);
                }
               canvas.drawText(tags.get(i), width+PxDpUtil.dp2px((1+i*3)*7), PxDpUtil.dp2px(12), paint2);
            }
        }

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
    }

}
