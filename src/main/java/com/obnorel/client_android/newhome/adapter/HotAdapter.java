/*
 * Binds HotCuisine items into rows of the layout passed to the constructor, through
 * BaseQuickAdapter's convert hook. Each row gets a name and an image. LanguageUtil.getZhEn picks
 * both from the item's Chinese and English variants.
 */
package com.obnorel.client_android.newhome.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.HotCuisine;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

import studio.sytator.obnorel.R;

public class HotAdapter extends BaseQuickAdapter<HotCuisine, BaseViewHolder> {


    private int checkedPosition;

    public HotAdapter(int layoutResId, List<HotCuisine> data) {
        super(layoutResId, data);
    }


    /**
     * Stores the position and calls notifyDataSetChanged, so every visible row is rebound through
     * convert.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }
    @Override
    protected void convert (BaseViewHolder holder, HotCuisine bean){
        LinearLayout itemBack = holder.getView(R.id.item_back);
        ImageView itemImage = holder.getView(R.id.item_image);
        TextView itemName = holder.getView(R.id.item_name);

        itemName.setText(LanguageUtil.getZhEn(bean.getName_zh_cn(), bean.getName_en()));
        // The image URL goes through the same getZhEn choice as the name, using the img_ fields
        // instead of the name_ fields.
        GlideImgManager.glideLoader(LanguageUtil.getZhEn(bean.getImg_zh_cn(), bean.getImg_en()), itemImage);
    }
}
