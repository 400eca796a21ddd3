/*
 * Binds new-user coupon entries. Each row gets the newuser_coupon_bg background, a state label
 * picked by the coupon's status, and its number in newuser_price_tv.
 */
package com.obnorel.client_android.newhome.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.BannerBean4;

import java.util.List;

import studio.sytator.obnorel.R;

public class NewUserCouponAdapter extends BaseQuickAdapter<BannerBean4.OrderSendCoupon, BaseViewHolder> {
    public NewUserCouponAdapter(int layoutResId, @Nullable List<BannerBean4.OrderSendCoupon> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, BannerBean4.OrderSendCoupon item) {
        holder.setBackgroundRes(R.id.coupon_rel, R.drawable.newuser_coupon_bg);
        // Status 1 shows haveuse, 2 shows tosee and 3 shows notget, each with its own text color.
        // Any other status sets neither text nor color, so coupon_state keeps whatever the layout
        // or a previous bind in a recycled holder left there.
        switch (item.getGet_coupon_status()) {
            case 1:
                holder.setText(R.id.coupon_state, mContext.getString(R.string.haveuse));
                holder.setTextColor(R.id.coupon_state, mContext.getResources().getColor(R.color.C999999));
                break;
            case 2:
                holder.setText(R.id.coupon_state, mContext.getString(R.string.tosee));
                holder.setTextColor(R.id.coupon_state, mContext.getResources().getColor(R.color.F58316));
                break;
            case 3:
                holder.setText(R.id.coupon_state, mContext.getString(R.string.notget));
                holder.setTextColor(R.id.coupon_state, mContext.getResources().getColor(R.color.C666666));
                break;
        }
        holder.setText(R.id.newuser_price_tv, item.getNumber());
    }
}
