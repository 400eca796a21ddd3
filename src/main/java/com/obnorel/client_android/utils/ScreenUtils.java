/*
 * Screen helpers: width and density, drawing a view into a bitmap, cropping a window capture below
 * the status bar, and adding a bitmap to the gallery.
 */
package com.obnorel.client_android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.view.View;

import com.obnorel.client_android.MyApplication;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenDensity() {
        return MyApplication.mContext.getResources().getDisplayMetrics().density;
    }

    /** The view as drawn now. */
    public static Bitmap snapShotView(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The top-left width x height of the window below the status bar. */
    public static Bitmap snapShotWithoutStatusBar(Activity activity, int width, int height) {
        Bitmap screen = snapShotView(activity.getWindow().getDecorView());
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int top = frame.top;
        // A 1080x2340 capture with top 66, asked for 1080x2400, gives rows 66 to 2339, a height of
        // 2274.
        return Bitmap.createBitmap(screen, 0, top, Math.min(width, screen.getWidth()), Math.min(height, screen.getHeight() - top));
    }

    /** Adds the picture to the gallery. */
    public static void saveImageToGallery2(Context context, Bitmap bitmap) {
        // The returned URI is dropped, and the title is IMG_ followed by the current time in
        // milliseconds.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
