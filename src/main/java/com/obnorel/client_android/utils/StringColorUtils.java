/*
 * Sets a TextView's text and colours each case-insensitive match of a keyword.
 */
package com.obnorel.client_android.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class StringColorUtils {

    /** Shows text with every occurrence of keyword (ignoring case) highlighted. */
    public static void initHighLight(TextView textView, String keyword, String text) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            // A null or empty keyword or text shows the text unstyled.
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Only the lower-cased copies are searched; the spans go on the original text at the same
        // offsets.
        String lowerText = text.toLowerCase();
        String lowerKey = keyword.toLowerCase();
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8809")), start, start + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches never overlap: "aa" in "aaa" colours
            // only the first two letters.
            start = lowerText.indexOf(lowerKey, start + lowerKey.length());
        }
        textView.setText(spannable);
    }
}
