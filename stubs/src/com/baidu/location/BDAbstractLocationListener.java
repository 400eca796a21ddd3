// Stand-in for the Baidu location SDK (needs the Baidu service and the device): receives position fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
