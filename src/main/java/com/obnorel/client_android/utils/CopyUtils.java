/*
 * Puts plain text on the system clipboard and shows a "copied" toast.
 */
package com.obnorel.client_android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obnorel.client_android.MyApplication;

import studio.sytator.obnorel.R;

public class CopyUtils {

    public static void doCopy(String text) {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets no label; only its text is stored.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.showShort(R.string.copy_success);
    }
}
