package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.amap.api.maps.MapView;

/**
 * Order map with a white veil in front of it; the veil's alpha fades the map (0 shows it fully).
 */
public class MyMapView extends MapView {

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setForeground(new ColorDrawable(Color.WHITE));
    }
}
