/*
 * Binds recommended product items into rows of the layout given to the constructor. Each row loads
 * the product image through GlideImgManager and shows the item_name badge only when
 * getIs_history() is 1. It sets the name from the Chinese, English and German fields. It puts the
 * estimated arrival time into text_parameter as it is, with no formatting.
 */
package com.obnorel.client_android.newhome.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import org.litepal.R;

/**
 * R is imported from org.litepal, so R.id.image resolves there. Every app id has to be written
 * with studio.sytator.obnorel.R.
 */
public class SuggestAdapter extends BaseQuickAdapter<BannerBean2.RecommendBean.ListBean, BaseViewHolder> {
    public SuggestAdapter(int layoutResId, @Nullable List<BannerBean2.RecommendBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean2.RecommendBean.ListBean item) {

        // The casts require the layout's image view to be an RImageView and its item_name view an
        // RTextView; otherwise a ClassCastException is thrown here.
        RImageView image = (RImageView) helper.getView(R.id.image);
        RTextView rtvNewUser = (RTextView) helper.getView(studio.sytator.obnorel.R.id.item_name);

        TextView restaurant_name = (TextView) helper.getView(studio.sytator.obnorel.R.id.restaurant_name);
        TextView text_parameter = (TextView) helper.getView(studio.sytator.obnorel.R.id.text_parameter);
        GlideImgManager.glideLoader(item.getProduct_img(), image);

        // Both branches set the visibility, so a recycled row does not keep another item's badge.
        if (item.getIs_history() == 1) {
            rtvNewUser.setVisibility(View.VISIBLE);
        } else {
            rtvNewUser.setVisibility(View.GONE);
        }
        restaurant_name.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
        text_parameter.setText(item.getEstimated_arrival_time());
    }
}
