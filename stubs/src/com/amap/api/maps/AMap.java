// Stand-in for the AMap 3D map SDK (its jar runs only with its Android native libraries): the controller of a placeholder
// map view. It keeps the camera, markers and lines it is given; camera changes are reported on the main
// looper after the change, as the SDK does after drawing.
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final String CHINESE = "zh_cn";
    public static final String ENGLISH = "en";

    public final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final MapView view;
    private final UiSettings uiSettings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private final Runnable cameraChangeFinished = () -> {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(getCameraPosition());
            cameraChangeListener.onCameraChangeFinish(getCameraPosition());
        }
    };

    AMap(MapView view) {
        this.view = view;
        uiSettings = new UiSettings(view);
    }

    /** Reported to the camera listener only when the camera really changes. */
    public void moveCamera(CameraUpdate update) {
        if (view.setCamera(update.target == null ? Double.NaN : update.target.latitude,
                update.target == null ? Double.NaN : update.target.longitude, update.zoom)) {
            cameraMoved(true);
        }
    }

    /**
     * In this stub the camera jumps to its new place at once, unlike AMap, which moves it there
     * smoothly.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    void cameraMoved(boolean finished) {
        handler.removeCallbacks(cameraChangeFinished);
        if (finished) {
            handler.post(cameraChangeFinished);
        } else if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(getCameraPosition());
        }
    }

    void tapped(int x, int y) {
        float reach = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            LatLng p = marker.getPosition();
            if (marker.isVisible() && p != null && markerClickListener != null) {
                Point s = view.toScreen(p.latitude, p.longitude);
                if (Math.hypot(s.x - x, s.y - y) <= reach) {
                    // The returned value is ignored here, unlike AMap, where false lets the map go
                    // on with its own handling of the marker click.
                    markerClickListener.onMarkerClick(marker);
                    return;
                }
            }
        }
        if (mapClickListener != null) {
            double[] p = view.fromScreen(x, y);
            mapClickListener.onMapClick(new LatLng(p[0], p[1]));
        }
    }

    public CameraPosition getCameraPosition() {
        return CameraPosition.fromLatLngZoom(new LatLng(view.cameraLat, view.cameraLng), view.cameraZoom);
    }

    public Projection getProjection() {
        return new Projection(view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(view, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * This and the setters below it do nothing in this stub, unlike AMap, where they set the info
     * window views, the language, the map type and whether buildings, indoor maps and labels show.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setMapLanguage(String language) {
    }

    public void setMapType(int type) {
    }

    public void showBuildings(boolean show) {
    }

    public void showIndoorMap(boolean show) {
    }

    public void showMapText(boolean show) {
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
