// Stand-in for the Baidu map SDK (needs its native libraries and the Baidu servers): the controller of a placeholder
// map view. It keeps the camera it is given and reports status changes on the main looper after them.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public final class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final int REASON_GESTURE = 1;
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final MapView view;
    private final UiSettings uiSettings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMapStatusChangeListener listener;
    private final Runnable statusChanged = () -> {
        if (listener != null) {
            listener.onMapStatusChangeStart(getMapStatus());
            listener.onMapStatusChangeStart(getMapStatus(), REASON_DEVELOPER_ANIMATION);
            listener.onMapStatusChange(getMapStatus());
            listener.onMapStatusChangeFinish(getMapStatus());
        }
    };

    BaiduMap(MapView view) {
        this.view = view;
        uiSettings = new UiSettings(view);
    }

    private MapStatus getMapStatus() {
        return new MapStatus(new LatLng(view.cameraLat, view.cameraLng), view.cameraZoom);
    }

    /** Reported to the status listener only when the camera really changes. */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        if (view.setCamera(s.target == null ? Double.NaN : s.target.latitude, s.target == null ? Double.NaN : s.target.longitude, s.zoom)) {
            handler.removeCallbacks(statusChanged);
            handler.post(statusChanged);
        }
    }

    /**
     * The camera jumps at once, with no animation frames, unlike the real map.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    void dragged(boolean started, boolean finished) {
        if (listener == null) {
            return;
        }
        if (started) {
            listener.onMapStatusChangeStart(getMapStatus());
            listener.onMapStatusChangeStart(getMapStatus(), REASON_GESTURE);
        }
        listener.onMapStatusChange(getMapStatus());
        if (finished) {
            listener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Map type, map language and the my-location layer have no effect on the placeholder view,
     * whereas the real map changes its tiles, labels and location marker.
     */
    public void setMapType(int type) {
    }

    public void setMapLanguage(MapLanguage language) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
