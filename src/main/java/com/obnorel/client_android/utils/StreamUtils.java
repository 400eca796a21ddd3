/*
 * Reads a raw resource fully and decodes it as UTF-8 text.
 */
package com.obnorel.client_android.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StreamUtils {

    /** The text of a raw resource. */
    public static String get(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies up to 4 KB at a time until read returns -1; try-with-resources closes the
            // stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure surfaces as an unchecked IllegalStateException that wraps the
            // IOException.
            throw new IllegalStateException(e);
        }
    }
}
