// Stand-in for the Baidu map SDK (needs its native libraries and the Baidu servers): a camera change.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
