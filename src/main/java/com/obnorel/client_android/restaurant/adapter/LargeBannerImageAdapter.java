/*
 * Supplies a vlayout section that shows at most one banner image, picked from the banner's three
 * language-specific image URLs and loaded through GlideImgManager. updateData replaces the banner
 * and refreshes the section. Until it is called with a non-null banner, the section is empty.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.obnorel.client_android.bean.LargeBannerBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;

import studio.sytator.obnorel.R;

public class LargeBannerImageAdapter extends DelegateAdapter.Adapter<LargeBannerImageAdapter.ImageHolder> {

    private Context context;
    private LargeBannerBean.BannerBean bannerBean;


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    public LargeBannerImageAdapter(Context context) {
        this.context = context;
    }


    public void updateData(LargeBannerBean.BannerBean bannerBean){
        this.bannerBean = bannerBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the item_small_banner_image layout, whose iv_logo view receives the image.
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_small_banner_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageHolder holder, int position) {
        // Binding only happens after getItemCount returned 1, which needs bannerBean set, so it is
        // not null-checked here.
        GlideImgManager.glideLoader(LanguageUtil.getZhEn(bannerBean.getCbs_image(), bannerBean.getEbs_image(), bannerBean.getDbs_image()), holder.ivLogo);

    }

    @Override
    public int getItemCount() {
        // A null banner, including before the first updateData, gives zero rows, and passing null
        // later removes the row.
        if(bannerBean != null){
            return 1;
        }
        return 0;
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
        }
    }

}
