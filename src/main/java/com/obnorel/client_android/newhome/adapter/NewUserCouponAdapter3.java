/*
 * Binds BannerBean4 coupon entries into red-envelope rows, with the same status styling as the
 * BannerBean2 coupon adapter. It differs in how it treats item_day. It never sets text there, it
 * may set a drawable background, and on every bind it first restores that view's state as first
 * seen.
 */
package com.obnorel.client_android.newhome.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.BannerBean4;

import java.util.List;

import studio.sytator.obnorel.R;

public class NewUserCouponAdapter3 extends BaseQuickAdapter<BannerBean4.OrderSendCoupon, BaseViewHolder> {
    public NewUserCouponAdapter3(int layoutResId, @Nullable List<BannerBean4.OrderSendCoupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean4.OrderSendCoupon item) {

        // Status 1 pairs used_red_envelope with one color on both texts. Statuses 2 and 3 pair
        // not_used_red_envelope with another color and differ only in the title string. Any other
        // status leaves the previous styling in place.
        switch (item.getGet_coupon_status()) {
            case 1:
                holder.setTextColor(R.id.red_number,Color.parseColor("#FFC9C9C9"));
                holder.setText(R.id.red_title, mContext.getString(R.string.haveuse));
                holder.setTextColor(R.id.red_title,Color.parseColor("#FFC9C9C9"));
                holder.setBackgroundRes(R.id.red_focusable,R.drawable.used_red_envelope);
                break;
            case 2:
                holder.setTextColor(R.id.red_number,Color.parseColor("#FFFFFFFF"));
                holder.setBackgroundRes(R.id.red_focusable,R.drawable.not_used_red_envelope);
                holder.setText(R.id.red_title, mContext.getString(R.string.tosee));
                holder.setTextColor(R.id.red_title,Color.parseColor("#FFFFFFFF"));
                break;
            case 3:
                holder.setTextColor(R.id.red_number,Color.parseColor("#FFFFFFFF"));
                holder.setBackgroundRes(R.id.red_focusable,R.drawable.not_used_red_envelope);
                holder.setText(R.id.red_title, mContext.getString(R.string.notget));
                holder.setTextColor(R.id.red_title,Color.parseColor("#FFFFFFFF"));
                break;
        }

        holder.setText(R.id.red_number, item.getNumber());
        // An item_id of 2 shows item_day with only the layout's content. An id of 6 also sets the
        // day_7 drawable as its background. No day text is set, and other ids keep the layout's
        // visibility and background.
        View day = holder.itemView.findViewById(R.id.item_day);
        // The first bind of a holder saves item_day's visibility and background as a two-element
        // array, in a tag keyed by R.id.item_day. Every bind, that first one included, restores
        // both before the id checks. So a holder that last showed an id 6 row loses its day_7
        // background and forced visibility when it is rebound to another id.
        if (day.getTag(R.id.item_day) == null) {
            day.setTag(R.id.item_day, new Object[]{day.getVisibility(), day.getBackground()});
        }
        Object[] original = (Object[]) day.getTag(R.id.item_day);
        day.setVisibility((Integer) original[0]);
        day.setBackground((Drawable) original[1]);
        if (item.getItem_id()==2){
            holder.itemView.findViewById(R.id.item_day).setVisibility(View.VISIBLE);
        }
        if (item.getItem_id()==6){
            holder.itemView.findViewById(R.id.item_day).setVisibility(View.VISIBLE);
            holder.setBackgroundRes(R.id.item_day,R.drawable.day_7);
        }
    }
}
