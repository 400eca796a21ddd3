/*
 * Shows selectable plan dates as localized text, picking the date text through
 * LanguageUtil.getZhEn. The selection flag comes from each PlanTime item itself, so the caller
 * changes isSelected on the items and refreshes the adapter to move the highlight.
 */
package com.obnorel.client_android.new_submitorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.PlanTime;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

import studio.sytator.obnorel.R;

public class NewPlanDateAdapter extends BaseQuickAdapter<PlanTime, BaseViewHolder> {
    public NewPlanDateAdapter(int layoutResId, List<PlanTime> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanTime item) {

        helper.setText(R.id.date_tv, LanguageUtil.getZhEn(item.getDate_zh_cn(), item.getDate_en()));
        // Both background and text colour are set on each branch, so a recycled row never keeps
        // the previous row's highlight.
        if (item.isSelected()) {
            helper.setBackgroundColor(R.id.date_tv, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.FF9A09));
        } else {
            helper.setBackgroundColor(R.id.date_tv, mContext.getResources().getColor(R.color.F5F5F5));
            helper.setTextColor(R.id.date_tv, mContext.getResources().getColor(R.color.C666666));
        }

    }
}
