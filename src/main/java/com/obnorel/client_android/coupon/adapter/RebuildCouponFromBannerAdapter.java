/*
 * Binds each coupon entry to a list row: image, title, a minimum-spend line joined to a validity
 * label, a stock indicator, a remaining-count label and an action button. The button's label and
 * background come from the coupon's used value, and a zero remaining stock switches the background
 * to the sold-out drawable. A button click goes to setBtClick, which picks a mode number and a
 * label from state, used and is_receive, then passes them through toGetCoupon to the listener set
 * with setOnClickSureBt. Without that listener, clicks do nothing.
 */
package com.obnorel.client_android.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.coupon.CouponBeanV2;
import com.obnorel.client_android.newhome.widget.JingGangView;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.StringUtils;

import java.util.List;

import org.litepal.R;

public class RebuildCouponFromBannerAdapter extends BaseQuickAdapter<CouponBeanV2.DataDTO, RebuildCouponFromBannerAdapter.MyBaseViewHolder> {

    public class MyBaseViewHolder extends BaseViewHolder{
        ImageView imageView;
        public MyBaseViewHolder(View view) {
            super(view);

            // Kept on the holder so convert can hand this view straight to the Glide loader.
            imageView = view.findViewById(R.id.image);
        }
    }

    private OnClickSureBt onClickSureBt;

    public void setOnClickSureBt(OnClickSureBt onClickSureBt) {
        this.onClickSureBt = onClickSureBt;
    }

    public RebuildCouponFromBannerAdapter(int layoutResId, @Nullable List<CouponBeanV2.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RebuildCouponFromBannerAdapter.MyBaseViewHolder helper, CouponBeanV2.DataDTO dataDTO) {
        // The fixed drawable is set first, then Glide loads the item image into the same view, so
        // the drawable shows until that load replaces it.
        helper.setImageResource(R.id.image, studio.sytator.obnorel.R.mipmap.icon_jss);
        GlideImgManager.glideLoader(dataDTO.getImg(),helper.imageView);
        helper.setText(studio.sytator.obnorel.R.id.coupon_title , dataDTO.getTitle());


        String s = mContext.getResources().getString(studio.sytator.obnorel.R.string.coupon_requirement_minimum);
        String s3 = mContext.getString(studio.sytator.obnorel.R.string.valid);

        // The minimum-spend template is filled with the trigger price, then joined to the validity
        // text with two spaces.
        String s1 = StringUtils.format(s, dataDTO.getTrigger_price());
        String s2 = s1 +"  "+ s3;
        helper.setText(studio.sytator.obnorel.R.id.limit_des, s2);

        JingGangView jingGangView = (JingGangView) helper.getView(studio.sytator.obnorel.R.id.indicator_view);
        CouponBeanV2.DataDTO.CoupondataDTO coupondata = dataDTO.getCoupondata();
        // Without coupondata, the indicator, count text and button are not touched here, so they
        // keep whatever this row last showed.
        if (coupondata != null){
            int stock_count = 0;//优惠券总数
            int stock = 0;//优惠券剩余数
            // If the total fails to parse, both counts stay 0. If only the remaining count fails,
            // the total keeps its parsed value and remaining stays 0, which then reads as sold out
            // below.
            try {
                stock_count = Integer.parseInt(coupondata.getStock_count());//优惠券总数
                stock = Integer.parseInt(coupondata.getStock());//优惠券剩余数
                // The indicator gets the total and the number already taken, e.g. total 100 and
                // remaining 30 give 70.
                int i = stock_count - stock;
                try {
                    jingGangView.setRecycleviewIndexV2(stock_count, i);
                }catch (Exception e){
                    // 指示器设置失败时忽略
                }
            }catch (Exception exception){
                // 数量无法解析时剩余数按0处理
            }
            // used is unboxed by the switch below, so it must not be null. Values other than 0, 1
            // or 2 leave the button text and background as they were, but the click listener is
            // still attached.
            Integer used = coupondata.getUsed();
            TextView bt = helper.getView(studio.sytator.obnorel.R.id.sure_bt);

            //剩余多少张
           int finalStock = stock;

            switch (used){
                case 0:
                    setBtText(bt, studio.sytator.obnorel.R.string.havenow,studio.sytator.obnorel.R.drawable.item_rebuild_coupon_tosold_bt_bg, finalStock);
                    // For used 0 the count reads remaining/total, e.g. "30/100", or the sold-out
                    // text when nothing remains. Cases 1 and 2 use the stockleft template with the
                    // remaining count instead.
                    helper.setText(studio.sytator.obnorel.R.id.num_last_tv,finalStock == 0 ?mContext.getString(studio.sytator.obnorel.R.string.sold_out)  : finalStock+"/"+stock_count);
                    break;
                case 1:
                    setBtText(bt, studio.sytator.obnorel.R.string.touse,studio.sytator.obnorel.R.drawable.item_rebuild_coupon_touse_bt_bg, finalStock);
                    helper.setText(studio.sytator.obnorel.R.id.num_last_tv, finalStock == 0 ?mContext.getString(studio.sytator.obnorel.R.string.sold_out)  : StringUtils.format(mContext.getString(studio.sytator.obnorel.R.string.stockleft),finalStock));
                    break;
                case 2:
                    setBtText(bt, studio.sytator.obnorel.R.string.haveuse,studio.sytator.obnorel.R.drawable.item_rebuild_coupon_soldout_bt_bg, finalStock);
                    helper.setText(studio.sytator.obnorel.R.id.num_last_tv, finalStock == 0 ?mContext.getString(studio.sytator.obnorel.R.string.sold_out)  : StringUtils.format(mContext.getString(studio.sytator.obnorel.R.string.stockleft),finalStock));
                    break;
            }
            // The listener captures finalStock, a copy of stock, because stock is reassigned
            // inside the try and so cannot be captured by the anonymous class.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setBtClick(dataDTO, finalStock);
                }
            });
        }

    }

    /**
     * Mode 0 is sent only for state 2, used 0, is_receive 1 with stock left; mode 1 marks a coupon
     * to use. Every other handled case sends mode 2 with a label saying why. A state other than 1,
     * 2 or 3, or an unmatched used value, sends no callback.
     */
    private void setBtClick(CouponBeanV2.DataDTO dataDTO,int stock) {
        CouponBeanV2.DataDTO.CoupondataDTO coupondata = dataDTO.getCoupondata();
        int state = coupondata.getState();// 优惠券状态
        Integer used = coupondata.getUsed();
        switch (state){
            case 1:
                if (used == 0){
                    toGetCoupon(dataDTO, 2, studio.sytator.obnorel.R.string.coupondone == 0 ? null : mContext.getString(studio.sytator.obnorel.R.string.coupondone));//已结束
                }else if (used == 1){
                    toGetCoupon(dataDTO, 1,  mContext.getString(studio.sytator.obnorel.R.string.touse));//去使用
                }else if (used == 2){
                    toGetCoupon(dataDTO, 2, mContext.getString(studio.sytator.obnorel.R.string.haveuse));//已使用
                }
                break;
            case 2:
                if (used == 0 && dataDTO.getIs_receive() == 2){
                    toGetCoupon(dataDTO, 2, mContext.getString(studio.sytator.obnorel.R.string.hasget));//已领取
                }else if (used == 0 && dataDTO.getIs_receive() == 1){
                    if (stock == 0){
                        toGetCoupon(dataDTO, 2, mContext.getString(studio.sytator.obnorel.R.string.coupon_finished));//领完了
                    }else {
                        toGetCoupon(dataDTO, 0, mContext.getString(studio.sytator.obnorel.R.string.immediately));//立即领取
                    }
                }else if (used == 1){
                    toGetCoupon(dataDTO, 1,  mContext.getString(studio.sytator.obnorel.R.string.touse));//去使用
                }else if (used == 2){
                    toGetCoupon(dataDTO, 2, mContext.getString(studio.sytator.obnorel.R.string.haveuse));//已使用
                }

                break;
            case 3:
                toGetCoupon(dataDTO, 2, mContext.getString(studio.sytator.obnorel.R.string.couponnostart));//未开始
                break;
            default:
                break;

        }
    }

    /**
     * Forwards only when a listener is set.
     */
    private void toGetCoupon(CouponBeanV2.DataDTO dataDTO,int from, String btText) {
        if (onClickSureBt != null)onClickSureBt.onClick(dataDTO, from, btText);
    }

    /**
     * A zero stock overrides the given background with the sold-out drawable, while the text keeps
     * the given label.
     */
    private void setBtText(TextView bt, int btName, int btBg, int stock) {
        bt.setText(btName);
        bt.setBackgroundResource(stock == 0 ?studio.sytator.obnorel.R.drawable.item_rebuild_coupon_soldout_bt_bg :btBg);
    }

    /**
     * Receives the clicked item, the mode number chosen in setBtClick and the matching label text.
     */
    public interface OnClickSureBt{
        void onClick(CouponBeanV2.DataDTO dataDTO,int from, String btText);
    }

}
