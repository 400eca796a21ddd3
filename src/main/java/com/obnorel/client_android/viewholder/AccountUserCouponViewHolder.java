/*
 * Fills a coupon row from a CouponListBean and forwards row taps by position to a callback set
 * through CouponClick. The status decides the look: status 1 leaves all six views unselected and
 * labels the coupon unused, while any other status selects them all and labels it used. The
 * conditions and scope views both show the same localized title, the amount gets a yuan sign
 * prefix, and the expiry time fills a format string.
 */
package com.obnorel.client_android.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

public class AccountUserCouponViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<CouponListBean> {
    /**
     * Set by CouponClick and called on every row tap, so it has to be assigned before rows can be
     * clicked.
     */
    setCouponsetClick mSetClick;
    @BindView(R.id.tv_coupon_conditions)
    CTextView tvCouponConditions;
    @BindView(R.id.tv_coupon_amount)
    CTextView tvCouponAmount;
    @BindView(R.id.tv_coupon_scope_of)
    CTextView tvCouponScopeOf;
    @BindView(R.id.coupon_type)
    CTextView couponType;
    @BindView(R.id.tv_coupon_time)
    CTextView tvCouponTime;
    @BindView(R.id.iv_order_submit_discounts)
    ImageView iv_order_submit_discounts;
    private View mItemView;
    Context context;

    public AccountUserCouponViewHolder(View itemView, Dialog dialog) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mItemView = itemView;
        context = itemView.getContext();
    }

    public interface setCouponsetClick {
        public void CouponsetClick(int position);
    }

    @Override
    public void updateData(CouponListBean couponListBean, final int position) {
        // Only status 1 counts as unused; for example, status 0 or 2 both take the selected, used
        // branch.
        if (couponListBean.getStatus() == 1) {
            iv_order_submit_discounts.setSelected(false);
            tvCouponConditions.setSelected(false);
            tvCouponAmount.setSelected(false);
            tvCouponScopeOf.setSelected(false);
            tvCouponTime.setSelected(false);
            couponType.setSelected(false);
            couponType.setText(R.string.un_used);
        } else {
            iv_order_submit_discounts.setSelected(true);
            tvCouponConditions.setSelected(true);
            tvCouponAmount.setSelected(true);
            tvCouponScopeOf.setSelected(true);
            tvCouponTime.setSelected(true);
            couponType.setSelected(true);
            couponType.setText(R.string.used);
        }
        // getZhEn receives the Chinese, English and German titles; the same text is written again
        // to the scope view below.
        tvCouponConditions.setText(LanguageUtil.getZhEn(couponListBean.getTitle(), couponListBean.getTitle_en(), couponListBean.getTitle_de()));
        // For number 20 the string handed to MoneyUtils is "¥20", which it then formats.
        tvCouponAmount.setText(MoneyUtils.getMoneyStr("¥" + couponListBean.getNumber()));
        tvCouponScopeOf.setText(LanguageUtil.getZhEn(couponListBean.getTitle(), couponListBean.getTitle_en(), couponListBean.getTitle_de()));
        tvCouponTime.setText(StringUtils.format(context.getString(R.string.coupon_expireOn), couponListBean.getExpired_time()));
        // Each bind replaces the listener, so the captured position belongs to the current item.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetClick.CouponsetClick(position);
            }
        });
    }

    public void CouponClick(setCouponsetClick mSetClick) {
        this.mSetClick = mSetClick;
    }

    @Override
    public void onViewRecycled() {

    }
}
