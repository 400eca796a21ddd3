package com.obnorel.client_android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SmsUtils {

    /** Opens the SMS app with text ready to send. */
    public static void sendMess(String text, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        context.startActivity(intent);
    }
}
