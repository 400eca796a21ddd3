// Stand-in for the Baidu map SDK (needs its native libraries and the Baidu servers): start-up; the
// placeholder map needs none.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
