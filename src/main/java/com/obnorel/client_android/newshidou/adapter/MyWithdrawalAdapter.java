/*
 * Fills one row per String item, formatting the item into the withdrawal_num resource text. The
 * time and result texts are the same for every row.
 */
package com.obnorel.client_android.newshidou.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.utils.StringUtils;

import java.util.List;

import studio.sytator.obnorel.R;

public class MyWithdrawalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyWithdrawalAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String withList) {
        // The item string is passed as the format argument to the withdrawal_num pattern.
        baseViewHolder.setText(R.id.withdrawal_num_tv, StringUtils.format(StringUtils.getResString(R.string.withdrawal_num),withList));
        baseViewHolder.setText(R.id.withdrawal_time,"2022-03-04 17:00:00");
        baseViewHolder.setText(R.id.withdrawal_result,"已到账");
    }
}
