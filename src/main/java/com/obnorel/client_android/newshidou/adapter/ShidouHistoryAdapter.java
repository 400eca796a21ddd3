/*
 * Binds each history record to one list row: the name in the current language, the creation time,
 * and an amount with a sign and color chosen by the record's type. The adapter library calls
 * convert once for each row it binds, passing that row's record.
 */
package com.obnorel.client_android.newshidou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.ShidouHistoryBean;

import java.util.List;

import studio.sytator.obnorel.R;

public class ShidouHistoryAdapter extends BaseQuickAdapter<ShidouHistoryBean, BaseViewHolder> {

    public ShidouHistoryAdapter(int layoutResId, List<ShidouHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShidouHistoryBean item) {
        helper.setText(R.id.history_name,item.getSource_nameByLanguage());
        helper.setText(R.id.history_time,item.getCreated_at());
        // Type "1" gets a "+" prefix and color C333333; any other type, including null, gets "-"
        // and FAC511. An exception in this block is swallowed, so the name and time set above
        // still show.
        try {
            //1=增加，其他=减少
            if ("1".equals(item.getType())) {
                helper.setText(R.id.history_money,"+"+item.getBeans());
                helper.setTextColor(R.id.history_money,mContext.getResources().getColor(R.color.C333333));
            } else {
                helper.setText(R.id.history_money,"-"+item.getBeans());
                helper.setTextColor(R.id.history_money,mContext.getResources().getColor(R.color.FAC511));
            }
        }catch (Exception e){

        }
    }
}
