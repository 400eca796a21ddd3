/*
 * Static helpers that run Glide 3 requests to put remote, resource or byte images into views. They
 * set placeholder and error drawables, choose disk-cache modes, and apply circular or
 * rounded-corner transforms. Most helpers use the application context held in
 * MyApplication.mContext, and the GIF helpers take the caller's context. Each call starts its own
 * request and no state is kept between calls. Some helpers replace the default target so the
 * decoded bitmap is reshaped, set as a view background or saved to the gallery. One helper times a
 * single pass of a GIF and then signals a Handler.
 */
package com.obnorel.client_android.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.obnorel.client_android.MyApplication;

import java.io.OutputStream;

import studio.sytator.obnorel.R;

public class GlideImgManager {

    /**
     * Receives the outcome of glidesetBackground: true once the bitmap was set as the background,
     * false if setting it threw.
     */
    public interface BackgroundListener {
        void setSuccess(boolean b);
    }

    /**
     * asBitmap decodes only a still bitmap, so an animated image shows its first frame;
     * img_loading is shown while loading and icon_placeholder_item if the load fails.
     */
    public static void glideLoader(String url, ImageView imageView) {
        Glide.with(MyApplication.mContext)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.icon_placeholder_item)
                .into(imageView) ;
    }

    /**
     * A SimpleTarget is used so Glide draws into no ImageView; the decoded bitmap is wrapped and
     * set as the background, which works for any View. The listener is optional and only hears
     * from the ready path: if the load itself fails, onResourceReady never runs and the listener
     * is not called.
     */
    public static void glidesetBackground(String url, final View view, final BackgroundListener backgroundListener) {
        Glide.with(MyApplication.mContext)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A failure while setting the background is caught and reported as false,
                        // so it does not propagate out of Glide's callback.
                        try {
                            BitmapDrawable mBitmapDrawable = new BitmapDrawable(null, resource);
                            view.setBackground(mBitmapDrawable);
                            if (backgroundListener != null) {
                                backgroundListener.setSuccess(true);
                            }
                        } catch (Exception e) {
                            if (backgroundListener != null) {
                                backgroundListener.setSuccess(false);
                            }

                        }

                    }
                });
    }

    /**
     * Picks the drawables for one tab icon by the view's id, and state chooses selected or normal.
     * The same choice is used for both placeholder and error, so the tab shows the right state
     * even when urlintent fails to load. DiskCacheStrategy.ALL stores both the original and the
     * resized result on disk. A view whose id matches no case starts no request.
     */
    public static void glideLoaderMainIcon(String urlintent, ImageView imageView, boolean state) {
        // Read on every call, but only the iv_edit case uses it.
        String cityType = SharePreferenceUtil.getCityType();
        switch (imageView.getId()) {
            case R.id.iv_edit:
                // City type "1" always gets the discover icons. Any other type gets toprest
                // whatever state is, while MyApplication.openInvite is set, and the discover icons
                // otherwise.
                if (cityType.equals("1")) {
                    Glide.with(MyApplication.mContext)
                            .load(urlintent)
                            .placeholder(state ? R.drawable.icon_tab_bar_discover_selected : R.drawable.icon_tab_bar_discover)
                            .error(!state ? R.drawable.icon_tab_bar_discover : R.drawable.icon_tab_bar_discover_selected)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                } else {
                    if (MyApplication.openInvite) {
                        Glide.with(MyApplication.mContext)
                                .load(urlintent)
                                .placeholder(R.drawable.toprest)
                                .error(R.drawable.toprest)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView);
                    } else {
                        Glide.with(MyApplication.mContext)
                                .load(urlintent)
                                .placeholder(state ? R.drawable.icon_tab_bar_discover_selected : R.drawable.icon_tab_bar_discover)
                                .error(!state ? R.drawable.icon_tab_bar_discover : R.drawable.icon_tab_bar_discover_selected)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView);
                    }
                }

                break;
            case R.id.iv_fair:
                Glide.with(MyApplication.mContext)
                        .load(urlintent)
                        .placeholder(state ? R.drawable.icon_main_fair_selector : R.drawable.icon_main_fair_normal)
                        .error(!state ? R.drawable.icon_main_fair_normal : R.drawable.icon_main_fair_selector)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                break;
            case R.id.iv_rest:
                Glide.with(MyApplication.mContext)
                        .load(urlintent)
                        .placeholder(state ? R.drawable.icon_main_browse_selector : R.drawable.icon_main_browse_normal)
                        .error(!state ? R.drawable.icon_main_browse_normal : R.drawable.icon_main_browse_selector)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                break;
            case R.id.iv_orders:
                Glide.with(MyApplication.mContext)
                        .load(urlintent)
                        .placeholder(state ? R.drawable.icon_main_order_selector : R.drawable.icon_main_order_normal)
                        .error(!state ? R.drawable.icon_main_order_normal : R.drawable.icon_main_order_selector)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                break;

            case R.id.iv_account:
                Glide.with(MyApplication.mContext)
                        .load(urlintent)
                        .placeholder(state ? R.drawable.icon_main_account_selector : R.drawable.icon_main_account_normal)
                        .error(!state ? R.drawable.icon_main_account_normal : R.drawable.icon_main_account_selector)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                break;
            case R.id.iv_ecommerce:
                Glide.with(MyApplication.mContext)
                        .load(urlintent)
                        .placeholder(state ? R.drawable.tab_business_sel : R.drawable.tab_business_nor)
                        .error(!state ? R.drawable.tab_business_nor : R.drawable.tab_business_sel)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                break;
        }

    }

    /**
     * Same as the URL overload, but the int goes to load(), which Glide treats as a drawable
     * resource id.
     */
    public static void glideLoader(int Id, ImageView imageView) {
        Glide.with(MyApplication.mContext)
                .load(Id)
                .asBitmap()
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.icon_placeholder_item)
                .into(imageView);
    }

    /**
     * One caller-chosen drawable serves as both placeholder and error image. Both listener
     * callbacks return false, so Glide keeps its default handling: the bitmap on success and
     * loadingImg on failure.
     */
    public static void glideLoader(final String url, final ImageView imageView, final int loadingImg) {
        Glide.with(MyApplication.mContext)
                .load(url)
                .asBitmap()
                .listener(new RequestListener() {
                    @Override
                    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .placeholder(loadingImg)
                .error(loadingImg)
                .into(imageView);
    }

    /**
     * Decodes the given image bytes with Glide's defaults: no placeholder, no error drawable and
     * no asBitmap.
     */
    public static void glideLoader(byte[] bytes, ImageView imageView) {
        Glide.with(MyApplication.mContext)
                .load(bytes)
                .into(imageView);
    }

    /**
     * The small avatar mipmap covers both loading and failure. Only the loaded bitmap passes
     * through setResource and becomes circular; placeholder and error drawables are shown
     * unchanged.
     */
    public static void glideHeadePportrait(String headUrl, final ImageView imageView) {
        Glide.with(MyApplication.mContext)
                .load(headUrl)
                .asBitmap()
                .placeholder(R.mipmap.placeholder_avatar_small)
                .error(R.mipmap.placeholder_avatar_small)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(MyApplication.mContext.getResources(), resource);
                        // A circular RoundedBitmapDrawable is drawn inside a square the size of
                        // the bitmap's smaller side, so a 200x100 bitmap shows as a circle 100
                        // pixels across.
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    /**
     * Like the avatar loader but with the generic loading and error drawables. fitCenter scales
     * the bitmap to the view before setResource wraps it in a circle.
     */
    public static void glideCircle(String url, final ImageView imageView) {
        Glide.with(MyApplication.mContext)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.icon_placeholder_item)
                .fitCenter()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(MyApplication.mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Resource-id variant of glideCircle without fitCenter, so the bitmap is made circular at
     * Glide's default sizing.
     */
    public static void glideCircle(int integer, final ImageView imageView) {
        Glide.with(MyApplication.mContext)
                .load(integer)
                .asBitmap()
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.icon_placeholder_item)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(MyApplication.mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Transformations run in the order given: FitCenter scales first, then GlideRoundTransform
     * with i works on the already-scaled bitmap.
     */
    public static void glideRoundAngle(final String url, final ImageView imageView, int i) {
        Glide.with(MyApplication.mContext)
                .load(url)
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.icon_placeholder_item)
                .transform(new FitCenter(MyApplication.mContext), new GlideRoundTransform(MyApplication.mContext, i))
                .into(imageView);
    }

    /**
     * Applies no transformation; only the generic loading and error drawables are set, unlike the
     * three-argument overload.
     */
    public static void glideRoundAngle(final String url, final ImageView imageView) {
        Glide.with(MyApplication.mContext)
                .load(url)
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.icon_placeholder_item)
                .into(imageView);
    }

    /**
     * The caller builds the CornerTransform, so its own settings decide the corners; asBitmap
     * makes it act on one decoded bitmap.
     */
    public static void glideRound(String url, ImageView imageView, CornerTransform cornerTransform) {
        Glide.with(MyApplication.mContext)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.icon_placeholder_item)
                .transform(cornerTransform)
                .into(imageView);
    }

    /**
     * Shows an animation whose repeat count is capped by loop, through
     * GlideDrawableImageViewTarget, and posts message 0 to handler after one full pass. SOURCE
     * caching keeps the original downloaded file on disk.
     */
    public static void loadOneTimeGif(Context context, String url, AppCompatImageView imageView, int loop, Handler handler) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable gifDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        // Precondition: the URL must decode to a GIF, because the ready resource
                        // is cast to GifDrawable.
                        GifDrawable gdw = (GifDrawable) gifDrawable;
                        GifDecoder decoder = gdw.getDecoder();
                        // Adds up each frame's delay in milliseconds to get one pass. For example,
                        // frames of 100, 100 and 200 ms give 400, so the message fires 400 ms
                        // after the image is ready.
                        int duration = 0;
                        for (int i = 0; i < gdw.getFrameCount(); i++) {
                            duration += decoder.getDelay(i);
                        }
                        // The delay covers a single pass only, whatever loop is.
                        handler.sendEmptyMessageDelayed(0, duration);
                        // Returning false lets Glide still hand the drawable to the target, so the
                        // animation starts playing.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        // On failure nothing is posted to handler, so a caller waiting for that
                        // message gets none.
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(imageView, loop));
    }

    /**
     * asBitmap decodes only the first frame, so the view shows a still image.
     */
    public static void loadGif(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * 把Gif图换为图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void changeGifToPicture(Context context, String url, AppCompatImageView imageView) {
        // asBitmap gives the first frame of the GIF, and setResource shows it wrapped in a
        // BitmapDrawable.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                        imageView.setImageDrawable(bitmapDrawable);
                    }
                });
    }

    // 保存图片到相册
    private void saveBitmap(Bitmap bm) {
        // Inserts a new image row in MediaStore under Pictures, then writes the bitmap into it as
        // PNG, and a toast reports success or failure. The display name is the current time in
        // milliseconds followed by code.png.
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, System.currentTimeMillis() + "code.png");
            values.put(MediaStore.Audio.Media.MIME_TYPE, "image/png");
            // The RELATIVE_PATH column exists from API 29.
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = MyApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null or empty uri means the insert gave no row, so the method stops before opening
            // a stream.
            if (uri == null || TextUtils.isEmpty(uri.toString())) {
                ToastUtils.showShort(MyApplication.getInstance().getString(R.string.save_failed));
                return;
            }
            // try-with-resources closes the stream whether compress succeeds, fails or throws.
            try (OutputStream outputStream = MyApplication.getInstance().getContentResolver().openOutputStream(uri)) {
                // PNG is lossless, so quality 100 has no effect; compress returns false when
                // writing fails.
                if (bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    ToastUtils.showShort(MyApplication.getInstance().getString(R.string.save_success));
                } else {
                    ToastUtils.showShort(MyApplication.getInstance().getString(R.string.save_failed));
                }
            }

        } catch (Exception e) {
            // Any exception, including a stream that cannot be opened, ends in the same failure
            // toast.
            e.printStackTrace();
            ToastUtils.showShort(MyApplication.getInstance().getString(R.string.save_failed));
        }
    }


    /**
     * 通过网络图片地址，加载成bitmap并保存
     *
     * @param url
     */
    public void getNetImageByUrl(String url, final ImageView imageView) {
        // This is an instance method because saveBitmap is not static. The overridden setResource
        // only saves the bitmap and never sets it on imageView, so the view only supplies the
        // target size.
        Glide.with(MyApplication.mContext)
                .load(url)
                .asBitmap()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        saveBitmap(resource);
                    }
                });
    }
}
