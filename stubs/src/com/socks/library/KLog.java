// Stand-in for the KLog library (not served): logs through android.util.Log, tagged with the
// calling class like KLog does.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private KLog() {
    }

    public static void i(Object msg) {
        Log.i(tag(), text(msg));
    }

    public static void a(Object msg) {
        Log.println(Log.ASSERT, tag(), text(msg));
    }

    private static String text(Object msg) {
        return msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
    }

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
