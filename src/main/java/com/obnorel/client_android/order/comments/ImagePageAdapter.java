/*
 * Supplies a ViewPager with one PhotoView per ImageItem and loads each item's path through Glide.
 * The list is kept by reference, so getCount follows later changes to it.
 */
package com.obnorel.client_android.order.comments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.obnorel.client_android.ui.PhotoView;

import java.util.ArrayList;

/**
 * One zoomable page per picked image.
 */
public class ImagePageAdapter extends PagerAdapter {
    private final Context mContext;
    private final ArrayList<ImageItem> mImages;

    public ImagePageAdapter(Context context, ArrayList<ImageItem> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        photoView.enable();
        // Glide is tied to the adapter's context, and position must be within the list range.
        Glide.with(mContext).load(mImages.get(position).path).into(photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the PhotoView that instantiateItem added to the container.
        container.removeView((View) object);
    }
}
