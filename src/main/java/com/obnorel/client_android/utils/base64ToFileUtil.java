/*
 * Decodes Base64 text into raw bytes, or straight into a Bitmap that is null when the data is
 * invalid or not an image.
 */
package com.obnorel.client_android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class base64ToFileUtil {

    /**
     * Base64转Bitmap类型
     *
     * @param string
     * @return
     */
    public static Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not a supported image, and the catch
            // also maps a bad Base64 string to null.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /*
     * 将字符串转换为byte数组
     * @param name
     * @return
     */
    public static byte[] base64StringByteFun(String name) {
        // Unlike stringtoBitmap, malformed Base64 propagates here as IllegalArgumentException.
        return Base64.decode(name, Base64.DEFAULT);
    }

}
