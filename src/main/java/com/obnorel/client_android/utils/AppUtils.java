/*
 * String helpers: one groups a card number into blocks of four, the other copies text to the
 * system clipboard.
 */
package com.obnorel.client_android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;

public class AppUtils {
    /**
     * Strips spaces, then adds one after every fourth digit except the last, so 1234567890 becomes
     * 1234 5678 90 and 12345678 gives 1234 5678. Null or all-space input returns an empty string.
     */
    public static String addSpaceByCredit(String creditNo) {
        if (TextUtils.isEmpty(creditNo)) {
            return "";
        }
        creditNo = creditNo.replaceAll(" ", "");
        if (TextUtils.isEmpty(creditNo)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 1; i <= creditNo.length(); i++) {
            if ((i % 4 == 0) && i != creditNo.length()) {
                stringBuilder.append(creditNo.charAt(i - 1) + " ");
            } else {
                stringBuilder.append(creditNo.charAt(i - 1));
            }
        }
        return stringBuilder.toString();
    }



    public static void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
    }

}
