// Stand-in for the Baidu map SDK (needs its native libraries and the Baidu servers): map gestures. The placeholder map only pans, so only that switch has an effect.
package com.baidu.mapapi.map;

public final class UiSettings {
    private final MapView view;

    UiSettings(MapView view) {
        this.view = view;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        view.scrollEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        view.scrollEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
