/*
 * Feeds recommendation items into a banner through BannerAdapter's onCreateHolder and onBindView
 * hooks. Each page shows the product image and an item_name badge that is visible only when
 * getIs_history() is 1. It also shows a name built from the Chinese, English and German fields,
 * and a parameter line built from R.string.parameter. updateData swaps the whole item set and
 * redraws.
 */
package com.obnorel.client_android.newhome.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.BannerBean4;
import com.obnorel.client_android.ui.banner.BannerAdapter;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import studio.sytator.obnorel.R;

public class ImageAdapter extends BannerAdapter<BannerBean4.RecommendBean.ListBean, ImageAdapter.BannerViewHolder> {
    /**
     * Set from the parent in onCreateHolder and read in onBindView. RecyclerView creates a holder
     * before it binds one, so the field is set by the time a bind uses it.
     */
    private Resources resources;

    public ImageAdapter(List<BannerBean4.RecommendBean.ListBean> list) {
        super(list);
    }

    public void updateData(List<BannerBean4.RecommendBean.ListBean> data) {
        // The inherited mDatas list is emptied and refilled in place, so the base adapter keeps
        // working with the same list object.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        resources = parent.getResources();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        //创建并返回ViewHolder
        v.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(v);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean4.RecommendBean.ListBean data, int position, int size) {
        GlideImgManager.glideLoader(data.getProduct_img(), holder.imageView);
        if (data.getIs_history() == 1) {
            holder.textView.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setVisibility(View.GONE);
        }
        holder.restaurant_name.setText(LanguageUtil.getZhEn(data.getName_zh_cn(), data.getName_en(), data.getName_de()));
        // The parameter format string gets the estimated arrival time, distance and delivery time
        // in that order. The formatted text then goes through MoneyUtils.getMoneyStr before it is
        // shown.
        holder.text_parameter.setText(MoneyUtils.getMoneyStr(StringUtils.format(resources.getString(Integer.parseInt(String.valueOf(R.string.parameter))), data.getEstimated_arrival_time(), data.getNew_distance(), data.getNew_delivery_time())));
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RImageView imageView;
        RTextView textView;
        TextView restaurant_name;
        TextView text_parameter;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(org.litepal.R.id.image);
            textView = view.findViewById(R.id.item_name);
            restaurant_name = view.findViewById(R.id.restaurant_name);
            text_parameter = view.findViewById(R.id.text_parameter);
        }
    }
}
