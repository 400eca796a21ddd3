/*
 * Reads an EditText's text, either whole or with its spaces removed.
 */
package com.obnorel.client_android.utils;

import android.widget.EditText;

public class EditTextUtils {

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }

    /** The text without its spaces. */
    public static String getTextTrim(EditText editText) {
        // Only the plain space character is removed, inner ones included; tabs and line breaks
        // stay.
        return getText(editText).replaceAll(" ", "");
    }
}
