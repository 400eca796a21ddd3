/*
 * Banner image loader that stretches each image to fill its view and loads it through
 * GlideImgManager.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerGlideString extends ImageLoader {

    @Override
    public void displayImage(Context context, Object url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The url must be a String, or this cast throws.
        GlideImgManager.glideLoader((String) url, imageView);
    }
}
