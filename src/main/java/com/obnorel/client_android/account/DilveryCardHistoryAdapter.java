/*
 * Adapter that draws delivery card history entries, showing each entry's card name and update time
 * in the row layout passed to the constructor.
 */
package com.obnorel.client_android.account;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.DeliveryCardRemindBean;

import java.util.List;

import studio.sytator.obnorel.R;

public class DilveryCardHistoryAdapter extends BaseQuickAdapter<DeliveryCardRemindBean.DataDTO, BaseViewHolder> {

    public DilveryCardHistoryAdapter(int layoutResId, List<DeliveryCardRemindBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryCardRemindBean.DataDTO item) {
        // The buy_time view shows the entry's update time as it is returned, with no formatting.
        helper.setText(R.id.card_name,item.getCardName());
        helper.setText(R.id.buy_time,item.getUpdate_time());
    }
}
