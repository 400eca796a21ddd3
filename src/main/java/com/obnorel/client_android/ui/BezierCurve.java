/*
 * Evaluates a quadratic or cubic Bezier curve at parameter t and returns a new PointF on each
 * call, leaving the inputs unchanged.
 */
package com.obnorel.client_android.ui;

import android.graphics.PointF;

class BezierCurve {
    /**
     * 根据二阶贝塞尔曲线公式，计算点
     * @param t 百分比
     */
    public static PointF bezier(float t, PointF p0, PointF p1, PointF p2) {
        // Example: t=0.5, p0=(0,0), p1=(10,20), p2=(20,0) gives x=0.25*0+0.5*10+0.25*20=10 and
        // y=0.5*20=10. t is not clamped, so values outside 0..1 extrapolate.
        float temp = 1 - t;
        PointF point = new PointF();
        point.x = temp * temp * p0.x  + 2 * t * temp * p1.x + t * t * p2.x;
        point.y = temp * temp * p0.y  + 2 * t * temp * p1.y + t * t * p2.y;
        return point;
    }
    /**
     * 根据三阶贝塞尔曲线公式，计算点
     * @param t 百分比
     */
    public static PointF bezier(float t, PointF p0, PointF p1, PointF p2, PointF p3) {
        // t=0 returns p0 and t=1 returns p3, and the control points p1 and p2 only pull the curve
        // toward them.
        float temp = 1 - t;
        PointF point = new PointF();
        point.x = temp * temp * temp * p0.x + 3 * temp * temp * t * p1.x + 3 * temp * t * t * p2.x + t * t * t * p3.x;
        point.y = temp * temp * temp * p0.y + 3 * temp * temp * t * p1.y + 3 * temp * t * t * p2.y + t * t * t * p3.y;
        return point;
    }
}
