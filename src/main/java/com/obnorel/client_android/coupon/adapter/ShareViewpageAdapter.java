/*
 * Supplies ViewPager pages of images, one per URL in the list. Each page is inflated from the
 * shareimg layout, loaded with Glide and added to the container. The page view itself is returned
 * as the key object, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.obnorel.client_android.coupon.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obnorel.client_android.utils.GlideImgManager;

import java.util.List;

import studio.sytator.obnorel.R;

public class ShareViewpageAdapter extends PagerAdapter {

    private List<String> urls ;

    public ShareViewpageAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is not called for it.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = View.inflate(container.getContext(), R.layout.shareimg, null);
        ImageView viewbyid  = inflate.findViewById(R.id.img);
        GlideImgManager.glideLoader(urls.get(position),viewbyid);
        container.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
