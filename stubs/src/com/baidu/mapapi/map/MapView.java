// Stand-in for the Baidu map SDK (needs its native libraries and the Baidu servers): the map view, a placeholder that
// fills itself with a plain colour; dragging it moves the camera.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import stubs.PlaceholderMapView;

public class MapView extends PlaceholderMapView {
    private final BaiduMap map = new BaiduMap(this);
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraLat = 39.914935;
        cameraLng = 116.403119;
        cameraZoom = 12f;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCameraDragged(boolean finished) {
        map.dragged(!dragging, finished);
        dragging = !finished;
    }
}
