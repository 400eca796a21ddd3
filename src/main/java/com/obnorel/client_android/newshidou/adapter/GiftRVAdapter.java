/*
 * Fills gift rows with a picture, a name and a bean cost. A gift without an image URL gets one of
 * two local drawables chosen by its type, and a gift with a URL loads that URL.
 */
package com.obnorel.client_android.newshidou.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.InviteSendBean;
import com.obnorel.client_android.utils.GlideImgManager;

import java.util.List;

import studio.sytator.obnorel.R;

public class GiftRVAdapter extends BaseQuickAdapter<InviteSendBean.BeansSendDTO, BaseViewHolder> {
    public GiftRVAdapter(int layoutResId, @Nullable List<InviteSendBean.BeansSendDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder vh, InviteSendBean.BeansSendDTO jindouBean) {
        ImageView img_ = vh.getView(R.id.giftlogo);
        // An empty or null image picks invite_deliverycard for type "2" and invite_jss for any
        // other type, including a null type.
        if (TextUtils.isEmpty(jindouBean.getImage())) {
            if ("2".equals(jindouBean.getType())) {
                GlideImgManager.glideLoader(R.drawable.invite_deliverycard, img_);
            } else {
                GlideImgManager.glideLoader(R.drawable.invite_jss, img_);
            }
        } else {
            // The remote image is loaded with invite_jss passed alongside it.
            GlideImgManager.glideLoader(jindouBean.getImage(), img_, R.drawable.invite_jss);
        }

        vh.setText(R.id.gift_name, jindouBean.getName());
        vh.setText(R.id.gift_value, jindouBean.getNeed_beans());
    }
}
