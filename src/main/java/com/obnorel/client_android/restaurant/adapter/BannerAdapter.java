/*
 * Supplies the single-row header section of a vlayout list: a rotating carousel of large banners,
 * an optional notice line and two small banner images. The three data sets live in fields that
 * setData replaces; each bind reads all of them again. A tap on a carousel page goes through
 * bannerSelect, which picks a destination activity from the banner's type string. A tap on a small
 * image opens BannerActivity with that banner's id. fillBannerItem separately loads a large
 * banner's image into a BGABanner page view.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.obnorel.client_android.bean.BannerBean;
import com.obnorel.client_android.restaurant.BannerActivity;
import com.obnorel.client_android.restaurant.JYWebActivity;
import com.obnorel.client_android.restaurant.testtwo.RestaurantDetailsActivity;
import com.obnorel.client_android.utils.BannerGlide;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import studio.sytator.obnorel.R;

public class BannerAdapter extends DelegateAdapter.Adapter<BannerAdapter.BannerHolder> implements BGABanner.Adapter<ImageView, BannerBean.LargeBannerBean> {

    /**
     * Used both to inflate the row and to start every activity launched from this header.
     */
    Context context;
    /**
     * Carousel entries, in the order the pages are shown; the carousel's click index is used
     * directly as an index into this list.
     */
    List<BannerBean.LargeBannerBean> large_banner;
    List<BannerBean.SmallBannerBean> small_banner;
    /**
     * Its text alone decides whether weather_tv is visible.
     */
    BannerBean.NoticeBean notice;

    public BannerAdapter(Context context, List<BannerBean.LargeBannerBean> large_banner, List<BannerBean.SmallBannerBean> small_banner, BannerBean.NoticeBean notice) {
        this.context = context;
        this.large_banner = large_banner;
        this.small_banner = small_banner;
        this.notice = notice;
    }

    /**
     * Swaps all three sources together, then notifyDataSetChanged rebinds the one row, so the
     * carousel restarts with the new large_banner list.
     */
    public void setData(List<BannerBean.LargeBannerBean> large_banner, List<BannerBean.SmallBannerBean> small_banner, BannerBean.NoticeBean notice) {
        this.large_banner = large_banner;
        this.small_banner = small_banner;
        this.notice = notice;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BannerAdapter.BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.banner_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        // The carousel reports the clicked page's index, and bannerSelect looks it up in
        // large_banner, so the list given to setImages must match that list's order.
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                bannerSelect(position);
            }
        });
        //设置图片加载器
        holder.banner.setImageLoader(new BannerGlide());
        holder.banner.setImages(large_banner);
        // Called after the loader and images are set so the carousel renders with the current
        // list.
        holder.banner.start();
        // A null or empty notice text hides the line with GONE so it takes no space; otherwise the
        // text is shown.
        if (notice.getClanguage() != null && !notice.getClanguage().isEmpty()) {
            holder.weather_tv.setVisibility(View.VISIBLE);
            holder.weather_tv.setText(notice.getClanguage());
        } else {
            holder.weather_tv.setVisibility(View.GONE);
        }

        // Fewer than two small banners leaves both images as the last bind left them and removes
        // their click handlers. A third or later entry is never shown.
        if (small_banner != null && small_banner.size() >= 2) {
            GlideImgManager.glideLoader(small_banner.get(0).getCbanner_image(), holder.left_img);
            GlideImgManager.glideLoader(small_banner.get(1).getCbanner_image(), holder.right_img);
            holder.left_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BannerActivity.class);
                    // The listener reads the small_banner field when the tap happens, not at bind
                    // time, so after setData it sends the id of the new list's entry.
                    intent.putExtra("bannerType", small_banner.get(0).getId());
                    context.startActivity(intent);
                }
            });
            holder.right_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BannerActivity.class);
                    intent.putExtra("bannerType", small_banner.get(1).getId());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.left_img.setOnClickListener(null);
            holder.right_img.setOnClickListener(null);
        }
    }


    /**
     * Compares the type string with "1", "2" and "3"; any other type leaves the tap with no
     * effect. For example, type "2" with restaurant_id "15" and banner_id "7" opens the details
     * screen with restaurant_id 15 and product_id "7" as a string.
     */
    private void bannerSelect(int position) {
        BannerBean.LargeBannerBean model = large_banner.get(position);
        if (model.getBanner_type().equals("1")) {
            // 1 单独餐馆,
            Intent it = new Intent(context, RestaurantDetailsActivity.class);
            // For type "1", banner_id itself is the restaurant id; 0 is passed as convertToInt's
            // fallback value.
            it.putExtra("restaurant_id", StringUtils.convertToInt(model.getBanner_id(), 0));
            context.startActivity(it);
        } else if (model.getBanner_type().equals("2")) {
            // 2 代表 餐馆中的商品,
            Intent it = new Intent(context, RestaurantDetailsActivity.class);
            it.putExtra("restaurant_id", StringUtils.convertToInt(model.getRestaurant_id(), 0));
            it.putExtra("product_id", model.getBanner_id());
            context.startActivity(it);
        } else if (model.getBanner_type().equals("3")) {
            // 3 代表 活动跳转页面，链接形式
            Intent intent = new Intent(context, JYWebActivity.class);
            intent.putExtra("titleName", "");
            // For type "3", banner_id carries the page link handed to the web screen.
            intent.putExtra("webUrl", model.getBanner_id());
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        // The whole header is one row whatever the list sizes, so even an empty large_banner still
        // produces a row.
        return 1;
    }

    /**
     * Looks up the carousel, notice text and both small images once per inflated row.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        Banner banner;
        TextView weather_tv;
        ImageView left_img;
        ImageView right_img;

        public BannerHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            weather_tv = itemView.findViewById(R.id.weather_tv);
            left_img = itemView.findViewById(R.id.left_img);
            right_img = itemView.findViewById(R.id.right_img);
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerBean.LargeBannerBean model, int position) {
        GlideImgManager.glideLoader(model.getImg_zh_cn(), itemView);
    }
}
