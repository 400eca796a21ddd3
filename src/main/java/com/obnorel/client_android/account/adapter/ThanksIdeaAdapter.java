/*
 * Fills each row of a list of ThanksIdeaBean entries with three values. These are the creation
 * time cut to its first whitespace-separated token, the user name, and the mobile number formatted
 * through the sugg_tel string template.
 */
package com.obnorel.client_android.account.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.account.bean.ThanksIdeaBean;
import com.obnorel.client_android.utils.StringUtils;

import java.util.List;

import studio.sytator.obnorel.R;

public class ThanksIdeaAdapter extends BaseQuickAdapter<ThanksIdeaBean, BaseViewHolder> {

    public ThanksIdeaAdapter(int layoutResId, List<ThanksIdeaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThanksIdeaBean item) {

        String created_at = item.getCreated_at();
        if (TextUtils.isEmpty(created_at)){
            helper.setText(R.id.sugg_time, created_at);
        }else {
            // For "A B" the row shows "A". A whitespace-only value splits to an empty array, so
            // the else branch shows it unchanged.
            String[] split = created_at.split("\\s");
            if (split.length >= 1){
                helper.setText(R.id.sugg_time, split[0] );
            }else {
                helper.setText(R.id.sugg_time, created_at);
            }
        }

        helper.setText(R.id.suggest_name, item.getUser_name());
        helper.setText(R.id.suggest_phone,StringUtils.format(mContext.getString(R.string.sugg_tel),item.getMobile()));
    }
}
