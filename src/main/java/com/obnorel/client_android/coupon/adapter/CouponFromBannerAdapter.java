/*
 * Binds coupon rows through BaseQuickAdapter, filling name, remaining stock, usage scope, image
 * and an action button for each item. setUsesType switches the button mode and redraws every row:
 * in mode 0 the button shows the immediate-claim text and is enabled only for an active list with
 * stock left, and in other modes its label and background follow the coupon's used state. Taps on
 * bt and bt_rela go to the adapter's child click listener.
 */
package com.obnorel.client_android.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.coupon.CouponBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

import studio.sytator.obnorel.R;

public class CouponFromBannerAdapter extends BaseQuickAdapter<CouponBean.BigCouponDTO, CouponFromBannerAdapter.MyViewholder> {
    public int mUsesType = 0;
    public boolean isInActive = false;
    private int type;

    public CouponFromBannerAdapter(int layoutResId, List<CouponBean.BigCouponDTO> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * A non-zero type overrides a non-zero usesType, and zeros keep the old mode; for example (2,
     * 3, true) sets mode 3 and (0, 0, false) keeps the current one.
     */
    public void setUsesType(int usesType, int type, boolean isInActive) {
        if (usesType != 0)
            mUsesType = usesType;
        if (type != 0)
            mUsesType = type;
        this.isInActive = isInActive;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(MyViewholder myViewholder, CouponBean.BigCouponDTO item) {
        myViewholder.setText(R.id.coupon_name, LanguageUtil.getZhEn(item.getTitle(), item.getTitle_en()));
        // A missing coupondata fills the left_num template with an empty stock count.
        myViewholder.setText(R.id.coupon_left, String.format(mContext.getString(R.string.left_num), item.getCoupondata() != null ? item.getCoupondata().getStock() : ""));
        myViewholder.setText(R.id.coupon_use_limit, getCouponType(item.getCoupon_type()));
        myViewholder.addOnClickListener(R.id.bt);
        GlideImgManager.glideLoader(item.getImg(), (ImageView) myViewholder.getView(R.id.coupon_imgv));
        TextView tv = myViewholder.getView(R.id.bt);
        myViewholder.addOnClickListener(R.id.bt_rela);
        CouponBean.BigCouponDTO.CoupondataDTO coupondata = item.getCoupondata();
        if (mUsesType == 0) {
            // Enabled when the list is active and either there is no coupondata or its stock is
            // not "0".
            if (isInActive && (coupondata == null || !"0".equals(coupondata.getStock())))
                tv.setBackgroundResource(R.drawable.coupon_item_bt);
            else
                tv.setBackgroundResource(R.drawable.coupon_item_bt_unable);
            tv.setText(mContext.getString(R.string.immediately));
        } else {
            // Missing coupondata counts as used state 0, the unavailable label.
            String s = setBtText(coupondata != null ? coupondata.getUsed() : 0, tv);
            tv.setText(s);
        }
    }

    private String setBtText(int used, TextView tv) {
        switch (used) {
            case 0:
                tv.setBackgroundResource(R.drawable.coupon_item_bt_unable);
                return mContext.getString(R.string.nocoupon_available);
            case 1:                                   //可使用
                tv.setBackgroundResource(R.drawable.coupon_item_bt);
                return mContext.getString(R.string.immediate_use);
            case 2:                                   //已使用
                tv.setBackgroundResource(R.drawable.coupon_item_bt_unable);
                return mContext.getString(R.string.been_used);
        }

        // Used values other than 0, 1 and 2 give an empty label and leave the background
        // unchanged, which on a recycled row is the previous item's.
        return "";
    }

    /**
     * Maps scope codes "1" to "4" to their labels; null or any other code gives an empty string.
     */
    private String getCouponType(String coupon_type) {
        if (coupon_type == null)
            return "";
        switch (coupon_type) {
            case "1":
                return mContext.getString(R.string.universal_coupons);
            case "2":
                return mContext.getString(R.string.use_at_designated_rest);
            case "3":
                return mContext.getString(R.string.use_at_designated_dishes);
            case "4":
                return mContext.getString(R.string.user_designateddishes_by_categroy);
        }
        return "";
    }

    public class MyViewholder extends BaseViewHolder {

        public MyViewholder(View view) {
            super(view);
        }
    }

}
