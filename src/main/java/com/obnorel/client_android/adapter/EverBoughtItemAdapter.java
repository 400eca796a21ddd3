/*
 * Binds each store entry into a row. GlideImgManager loads the logo, LanguageUtil picks one of the
 * three localized names, and the distance text is shown as received.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.response.bean.EverBoughtBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

import studio.sytator.obnorel.R;

public class EverBoughtItemAdapter extends BaseQuickAdapter<EverBoughtBean.StoreListEntity, BaseViewHolder> {

    Context context;

    public EverBoughtItemAdapter(List<EverBoughtBean.StoreListEntity> data, Context context) {
        super(R.layout.item_ever_bought, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, EverBoughtBean.StoreListEntity item) {

        GlideImgManager.glideLoader(item.getLogo_url(), (ImageView) helper.getView(R.id.iv_logo));
        // getZhEn receives the Chinese, English and German names in that order and returns the one
        // to display.
        helper.setText(R.id.tv_name, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(),item.getName_de()));
        helper.setText(R.id.tv_distance, item.getDistance());
    }
}
