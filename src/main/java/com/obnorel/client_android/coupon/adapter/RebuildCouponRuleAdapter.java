/*
 * Shows each string of the list as one row, with the string itself put into the row's text view.
 */
package com.obnorel.client_android.coupon.adapter;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RebuildCouponRuleAdapter extends BaseQuickAdapter< String, BaseViewHolder> {

    public RebuildCouponRuleAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.text, s);
    }
}
