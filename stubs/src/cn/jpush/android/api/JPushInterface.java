// Stand-in for the JPush client SDK (no push service here): there is no push connection, so the
// registration id stays empty and alias/tag requests fail; only the stopped switch (kept in
// SharedPreferences) works.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    /** The intent extra holding a notification's extras JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final int ERROR_PUSH_STOPPED = 6012;
    private static final int ERROR_TIMEOUT = 6002;

    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences("stub_jpush", Context.MODE_PRIVATE).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        context.getSharedPreferences("stub_jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        context.getSharedPreferences("stub_jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", false).apply();
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        int code = isPushStopped(context) ? ERROR_PUSH_STOPPED : ERROR_TIMEOUT;
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, alias, tags));
    }
}
