/*
 * Binds small coupon items: name picked through LanguageUtil from the two titles, remaining stock,
 * a scope label from coupon_type, and an image. Clicks on bt and bt_rela are registered as child
 * clicks, so they reach the host's child-click listener rather than an item click. The button
 * depends on mUsesType: nonzero shows a label from the used value, zero always shows the
 * immediate-claim label with a disabled background when stock is "0". setUsesType changes the mode
 * and rebinds every row.
 */
package com.obnorel.client_android.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.coupon.CouponBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

import studio.sytator.obnorel.R;

public class SmallCouponFromBannerAdapter extends BaseQuickAdapter<CouponBean.SmallCouponDTO, SmallCouponFromBannerAdapter.MyViewholder> {
    private int type;
    public int mUsesType = 0;
    boolean isInActive;

    public SmallCouponFromBannerAdapter(int layoutResId, @Nullable List<CouponBean.SmallCouponDTO> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * yhqUsesType wins when both values are nonzero. A zero argument leaves the earlier value, so
     * (3, 5) gives 5, (3, 0) gives 3, (0, 0) changes nothing, and this method cannot set mUsesType
     * back to 0.
     */
    public void setUsesType(int val,int yhqUsesType,boolean isActive) {
        if (val != 0){
            this.mUsesType = val;
        }
        if (yhqUsesType != 0){
            this.mUsesType = yhqUsesType;
        }
        this.isInActive = isActive;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(SmallCouponFromBannerAdapter.MyViewholder helper, CouponBean.SmallCouponDTO item) {
        helper.setText(R.id.coupon_name,LanguageUtil.getZhEn(item.getTitle(),item.getTitle_en()));
        // With no coupondata, an empty string is passed into the left-count template.
        helper.setText(R.id.coupon_left,mContext.getString(R.string.left_num,item.getCoupondata() != null ? item.getCoupondata().getStock() : ""));
        helper.setText(R.id.coupon_use_limit,getCouponType(item.getCoupon_type()));
        GlideImgManager.glideLoader(item.getImg(),(ImageView) helper.getView(R.id.coupon_imgv));
        helper.addOnClickListener(R.id.bt);
        helper.addOnClickListener(R.id.bt_rela);
        TextView bt = helper.getView(R.id.bt);
        CouponBean.SmallCouponDTO.CoupondataDTO coupondata = item.getCoupondata();
        if (mUsesType != 0){
            // A missing coupondata is treated as used 0, which shows the no-coupon label.
            int type = coupondata != null ? coupondata.getUsed() : 0;
            bt.setText(setBtText(type, bt));
        }else {
            // Stock is compared as the string "0". Both branches show the same text and differ
            // only in background.
            if (coupondata != null && "0".equals(coupondata.getStock())){
                bt.setBackgroundResource(R.drawable.coupon_item_bt_unable);
                bt.setText(mContext.getString(R.string.immediately));
            }else {
                bt.setBackgroundResource(R.drawable.coupon_item_bt);
                bt.setText(mContext.getString(R.string.immediately));
            }

        }

    }

    /**
     * Sets the background as a side effect and returns the label. Any used value other than 0, 1
     * or 2 returns an empty string and leaves the background unchanged.
     */
    private String setBtText(int used, TextView bt) {
        switch (used){
            case 0:
                bt.setBackgroundResource(R.drawable.coupon_item_bt_unable);
                return mContext.getString(R.string.nocoupon_available) ;
            case 1:
                bt.setBackgroundResource(R.drawable.coupon_item_bt);
                return mContext.getString(R.string.immediate_use) ;
            case 2:
                bt.setBackgroundResource(R.drawable.coupon_item_bt_unable);
                return  mContext.getString(R.string.been_used) ;
        }
        return "";
    }

    public class MyViewholder extends BaseViewHolder {

        public MyViewholder(View view) {
            super(view);
        }
    }
    /**
     * Codes "1" to "4" map to scope labels. null or any other code gives an empty string.
     */
    private String getCouponType(String type) {
        if (type == null) return "";
        switch (type) {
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
}
