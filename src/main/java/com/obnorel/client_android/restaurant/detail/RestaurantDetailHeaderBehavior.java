/*
 * CoordinatorLayout behavior for the restaurant detail header. Its dependency check and
 * dependent-change callback both return the base Behavior's result, so it adds no layout reaction
 * of its own.
 */
package com.obnorel.client_android.restaurant.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class RestaurantDetailHeaderBehavior extends CoordinatorLayout.Behavior<View> {
    public RestaurantDetailHeaderBehavior() {
        super();
    }

    /**
     * 构建层级关系时会反射走带参数的构造方法
     */
    public RestaurantDetailHeaderBehavior(Context context, AttributeSet attrs) {
        // Passes the XML attributes on to the base Behavior unchanged.
        super(context, attrs);
    }

    /**
     * 决定两个视图之间是否存在依赖关系
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    /**
     * 当有依赖关系的视图位置发生变化时会回调此方法
     */
    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
