/*
 * Binds BannerBean2 coupon entries into red-envelope rows. The status selects the envelope
 * background, the title text and the colors of the number and title. Then the number is written,
 * and the item_day label is shown or hidden by item id.
 */
package com.obnorel.client_android.newhome.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.BannerBean2;

import java.util.List;

import studio.sytator.obnorel.R;

public class NewUserCouponAdapter2 extends BaseQuickAdapter<BannerBean2.OrderSendCoupon, BaseViewHolder> {
    public NewUserCouponAdapter2(int layoutResId, @Nullable List<BannerBean2.OrderSendCoupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean2.OrderSendCoupon item) {

        // Status 1 pairs used_red_envelope with one color shared by both texts. Statuses 2 and 3
        // share not_used_red_envelope and another color, and differ only in the title string,
        // tosee or notget. Any other value leaves these views as they were, which in a recycled
        // holder means the previous row's styling.
        switch (item.getGet_coupon_status()) {
            case 1:
                holder.setTextColor(R.id.red_number,Color.parseColor("#FFC9C9C9"));
                holder.setText(R.id.red_title, mContext.getString(R.string.haveuse));
                holder.setTextColor(R.id.red_title,Color.parseColor("#FFC9C9C9"));
                holder.setBackgroundRes(R.id.red_focusable, R.drawable.used_red_envelope);
                break;
            case 2:
                holder.setTextColor(R.id.red_number,Color.parseColor("#FFFFFFFF"));
                holder.setBackgroundRes(R.id.red_focusable, R.drawable.not_used_red_envelope);
                holder.setText(R.id.red_title, mContext.getString(R.string.tosee));
                holder.setTextColor(R.id.red_title,Color.parseColor("#FFFFFFFF"));
                break;
            case 3:
                holder.setTextColor(R.id.red_number,Color.parseColor("#FFFFFFFF"));
                holder.setBackgroundRes(R.id.red_focusable, R.drawable.not_used_red_envelope);
                holder.setText(R.id.red_title, mContext.getString(R.string.notget));
                holder.setTextColor(R.id.red_title,Color.parseColor("#FFFFFFFF"));
                break;
        }

        // Written after the switch, so every status shows the number. The switch only restyles the
        // view.
        holder.setText(R.id.red_number, item.getNumber());
        // An item_id of 2 shows item_day with the day_3 text, and 6 shows it with day_7. Other ids
        // hide item_day, so a recycled holder does not keep a stale label.
        if (item.getItem_id()==2){
            holder.itemView.findViewById(R.id.item_day).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_day,mContext.getString(R.string.day_3));
        }
        if (item.getItem_id()==6){
            holder.itemView.findViewById(R.id.item_day).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_day,mContext.getString(R.string.day_7));
        }
        if (item.getItem_id()!=2 && item.getItem_id()!=6){
            holder.itemView.findViewById(R.id.item_day).setVisibility(View.GONE);
        }
    }



}
