/*
 * Checks whether the active network is connected, and can toast a connection-lost message.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import studio.sytator.obnorel.R;

public class NetWorkUtils {

    /** Whether a network is connected; if not and showToast, says so. */
    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null NetworkInfo (no active network) counts as unavailable.
        boolean available = info != null && info.isConnected();
        // The toast shows only when offline and when the caller asked for it.
        if (!available && showToast) {
            ToastUtils.showShort(R.string.ERROR_network_connectionLost_NOTE);
        }
        return available;
    }
}
