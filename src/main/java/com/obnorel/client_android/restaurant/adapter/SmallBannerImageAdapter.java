/*
 * Shows one banner image as a section of a vlayout DelegateAdapter. updateData stores the banner
 * bean and refreshes the section. The section holds one row once a bean is set and none before
 * that. Each bind passes the bean's three image variants through LanguageUtil.getZhEn and loads
 * the returned URL into the row's ImageView with GlideImgManager.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.obnorel.client_android.bean.SmallBannerBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;

import studio.sytator.obnorel.R;

public class SmallBannerImageAdapter extends DelegateAdapter.Adapter<SmallBannerImageAdapter.ImageHolder> {
    private Context context;
    private SmallBannerBean.BannerBean bannerBean;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public SmallBannerImageAdapter(Context context) {
        this.context = context;
    }

    public void updateData(SmallBannerBean.BannerBean bannerBean) {
        // Replaces any earlier bean instead of merging. Passing null empties the section, because
        // getItemCount then returns 0.
        this.bannerBean = bannerBean;
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_small_banner_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // bannerBean is non-null here, because getItemCount reports a row only while it is set.
        GlideImgManager.glideLoader(LanguageUtil.getZhEn(bannerBean.getCbs_image(), bannerBean.getEbs_image(),
                bannerBean.getDbs_image()), holder.ivLogo);
    }

    @Override
    public int getItemCount() {
        // At most one row: 1 once updateData has stored a bean, otherwise 0.
        return bannerBean != null ? 1 : 0;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;

        public ImageHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
        }
    }
}
