// Stand-in for LitePal 1.x (not served): start-up entry; the database itself is opened on first
// use from assets/litepal.xml (see crud.Connector).
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The context given to initialize(), for the crud package. */
    public static Context getContext() {
        return sContext;
    }
}
