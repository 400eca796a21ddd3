/*
 * Shows a dialog after a coupon is claimed, filling the coupon amount and a requirement line from
 * the item passed to setCouponItem. That item and the OnUserBtClick listener must be set before
 * the view is created. The main button forwards to the listener and then closes the dialog, and
 * the dismiss button only closes it.
 */
package com.obnorel.client_android.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

public class RebuildCouponGetSuccDialog extends BaseFragmentDialog {

    public void setOnUserBtClick(OnUserBtClick onUserBtClick) {
        this.onUserBtClick = onUserBtClick;
    }

    @Override
    public void onStart() {
        super.onStart();
        onStart(20);
    }

    OnUserBtClick onUserBtClick;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rebuild_coupon_succ, null);

        // Without a coupon item, the price and requirement texts keep their layout defaults.
        if (couponitem != null) {
            //优惠券sku金额，使用门槛金额等数据
            TextView coupon_price_tv = (TextView) view.findViewById(R.id.coupon_price_tv);
            TextView limit_tv = (TextView) view.findViewById(R.id.limit_tv);

            String s = getContext().getResources().getString(R.string.coupon_requirement_minimum);

            // The coupon_requirement_minimum string is used as a format pattern, with the trigger
            // price filled in.
            limit_tv.setText(StringUtils.format(s, couponitem.getTrigger_price()));
            coupon_price_tv.setText(couponitem.getNumber());

        }
        view.findViewById(R.id.bt_bg_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing at all, not even closing the dialog.
                if (onUserBtClick != null) {
                    onUserBtClick.clickbt();
                    dismiss();
                }
            }
        });

        view.findViewById(R.id.dismissbt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;

    }

    /**
     * Must be called before the dialog is shown, because onCreateView reads the item only while
     * building the view.
     */
    public void setCouponItem(CouponBeanV2.DataDTO item) {
        couponitem = item;
    }

    CouponBeanV2.DataDTO couponitem;

    public interface OnUserBtClick {

        void clickbt();

    }

}
