/*
 * An image view that is placed by a PointF: setMPointF copies the point's x and y into the view's
 * X and Y positions.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.PointF;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义的imageview，通过setMPointF设置位置
 */

public class MoveImageView extends AppCompatImageView {
    public MoveImageView(Context context) {
        super(context);
    }
    public void setMPointF(PointF pointF){
        setX(pointF.x);
        setY(pointF.y);
    }
}
