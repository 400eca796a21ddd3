// Stand-in for the AMap 3D map SDK (its jar runs only with its Android native libraries): the map view, a placeholder that
// fills itself with a plain colour and draws its lines and markers (as dots) where the camera puts them.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

import stubs.PlaceholderMapView;

public class MapView extends PlaceholderMapView {
    private static final String CAMERA_STATE = "com.amap.api.maps.camera";
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_STATE);
        if (camera != null) {
            setCamera(camera[0], camera[1], (float) camera[2]);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(CAMERA_STATE, new double[]{cameraLat, cameraLng, cameraZoom});
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Empty here, like onResume and onPause, unlike AMap, whose map view needs these calls to run
     * and to free its map.
     */
    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                Point a = toScreen(points.get(i - 1).latitude, points.get(i - 1).longitude);
                Point b = toScreen(points.get(i).latitude, points.get(i).longitude);
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            if (marker.isVisible() && p != null) {
                drawDot(canvas, p.latitude, p.longitude, 0xFFE53935);
            }
        }
    }

    @Override
    protected void onCameraDragged(boolean finished) {
        map.cameraMoved(finished);
    }

    @Override
    protected void onTap(int x, int y) {
        map.tapped(x, y);
    }
}
