/*
 * Banner image loader that accepts three kinds of banner beans. For each item it picks the Chinese
 * or English image URL through LanguageUtil.getZhEn and loads it with Glide into the given view.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.obnorel.client_android.bean.BannerBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.FairBean;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages from the banner beans: the image in the app's language.
 */
public class BannerGlide extends ImageLoader {

    @Override
    public void displayImage(Context context, Object item, ImageView imageView) {
        // Stretches the image to fill the whole banner, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String url;
        if (item instanceof BannerBean.LargeBannerBean) {
            BannerBean.LargeBannerBean banner = (BannerBean.LargeBannerBean) item;
            url = LanguageUtil.getZhEn(banner.getImg_zh_cn(), banner.getImg_en());
        } else if (item instanceof FairBean.BannerEntity) {
            FairBean.BannerEntity banner = (FairBean.BannerEntity) item;
            url = LanguageUtil.getZhEn(banner.getImg_zh_cn(), banner.getImg_en());
        } else {
            ECommerceBean.IndexBannerBean banner = (ECommerceBean.IndexBannerBean) item;
            url = LanguageUtil.getZhEn(banner.getImage_zh_cn(), banner.getImage_en());
        }
        GlideImgManager.glideLoader(url, imageView);
    }
}
