// Stand-in for the Baidu location SDK (needs the Baidu service and the device): the settings of a location client.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    boolean onceLocation;

    public void setLocationMode(LocationMode mode) {
    }

    /** Milliseconds between fixes; below 1000 gives a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
