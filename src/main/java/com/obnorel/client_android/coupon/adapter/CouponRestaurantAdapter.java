/*
 * Binds restaurant rows through BaseQuickAdapter, filling logo, localized name, price, delivery
 * time and distance, cuisine tag and an open or closed label for each item. Content depends on
 * MyApplication.is_china: with it set, price includes the delivery fee and distance comes from
 * new_distance; otherwise only the start price and the distance field are used. Each row is built
 * from scratch in convert, with every visibility set on each bind so recycled holders carry
 * nothing over.
 */
package com.obnorel.client_android.coupon.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.StringUtils;

import java.util.List;

import studio.sytator.obnorel.R;

public class CouponRestaurantAdapter extends BaseQuickAdapter<ShopListBean.StoreListBean, CouponRestaurantAdapter.MyViewHolder> {

    public CouponRestaurantAdapter(int layoutResId, List<ShopListBean.StoreListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, ShopListBean.StoreListBean item) {
        GlideImgManager.glideLoader(item.getLogo_url(),
                (ImageView) helper.getView(R.id.iv_logo));
        // 餐厅名
        helper.setText(R.id.tv_name, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
        // 起送价、配送费
        if (MyApplication.is_china) {
            // With is_china the template gets min price and delivery fee; without it, only min
            // price. Either result passes through MoneyUtils.getMoneyStr.
            helper.setText(R.id.tv_price, MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources()
                    .getString(R.string.shop_price_detail), item.getMin_price(),
                    item.getDelivery_fee())));

        } else {
            helper.setText(R.id.tv_price,
                    MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice),
                            item.getMin_price())));
        }

        //配送时间
        if (MyApplication.is_china) {
            // An empty or null new_distance selects the time-only template; otherwise time and
            // new_distance fill the detail template.
            if (TextUtils.isEmpty(item.getNew_distance())){
                // time   配送时间
                helper.setText(R.id.tv_time,
                        StringUtils.format(mContext.getResources().getString(R.string.shop_time_min),
                                item.getNew_delivery_time()));
            }else {
                helper.setText(R.id.tv_time,
                        StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail),
                                item.getNew_delivery_time(),item.getNew_distance()));
            }
        } else {
            // Without is_china the distance field is used instead of new_distance, with no empty
            // check.
            helper.setText(R.id.tv_time,
                    StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail),
                            item.getNew_delivery_time(), item.getDistance()));
        }


        //tag
        if (!TextUtils.isEmpty(LanguageUtil.getZhEn(item.getCuisines_zh_cn(),item.getCuisines_en(),item.getCuisines_de()))) {
            // The tag is shown only when the localized cuisine text is non-empty; both branches
            // set visibility, so a recycled row never keeps an earlier tag.
            helper.setVisible(R.id.tv_tag, true);
            helper.setText(R.id.tv_tag, LanguageUtil.getZhEn(item.getCuisines_zh_cn(),item.getCuisines_en(),item.getCuisines_de()));
        } else {
            helper.setVisible(R.id.tv_tag, false);
        }

        TextView textViewClose = helper.getView(R.id.tv_close);
        // opened must be non-null because equals is called on it; only "1" counts as open and
        // hides the label. Each branch sets the label's visibility, so a recycled holder does not
        // keep the previous row's state.
        if (item.getOpened().equals("1")) {
            // 餐厅已开始营业
            textViewClose.setVisibility(View.GONE);
        } else {
            // 餐厅打烊
            if (item.getNext_opend_time() != null) {
                // 餐厅设置了下次营业时间
                try {
                    // Any exception while building the opening-hours text is swallowed, leaving
                    // the label visible with whatever color, icon or text was set before the
                    // failure.
                    textViewClose.setVisibility(View.VISIBLE);
                    textViewClose.setTextColor(mContext.getResources()
                            .getColor(R.color.FF6C00));
                    textViewClose.setCompoundDrawablesWithIntrinsicBounds(
                            MyApplication.getInstance().getResources()
                                    .getDrawable(R.drawable.list_clock),
                            null, null, null);
                    textViewClose.setCompoundDrawablePadding(PxDpUtil
                            .dp2px(3.0f));
                    textViewClose
                            .setText(StringUtils
                                    .format(mContext.getResources()
                                                    .getString(
                                                            R.string.restaurant_open_time),
                                            item.getNext_opend_time()
                                                    .getStart_time(),
                                            item.getNext_opend_time()
                                                    .getEnd_time()));
                } catch (Exception e) {
                }
            } else {
                // 餐厅没有设置下次营业时间
                textViewClose.setVisibility(View.VISIBLE);
                // With no next opening time the label turns grey with the closed-clock icon and
                // the shop-closed title.
                textViewClose.setTextColor(mContext.getResources()
                        .getColor(R.color.C717171));
                textViewClose.setCompoundDrawablesWithIntrinsicBounds(
                        mContext.getResources().getDrawable(
                                R.drawable.list_close_clock), null, null, null);
                textViewClose.setCompoundDrawablePadding(PxDpUtil.dp2px(3.0f));
                textViewClose.setText(mContext.getResources().getString(
                        R.string.POPUP_shopClosed_TITLE));
            }
        }
    }

    public class MyViewHolder extends BaseViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }

}
