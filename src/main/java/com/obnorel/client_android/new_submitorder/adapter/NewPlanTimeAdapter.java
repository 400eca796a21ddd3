/*
 * Shows the time slots of one plan date, each with its time text. The item's own isChecked flag
 * decides whether the slot is drawn highlighted and with a tick image, so the adapter holds no
 * selection state of its own.
 */
package com.obnorel.client_android.new_submitorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.PlanTime;

import java.util.List;

import studio.sytator.obnorel.R;

public class NewPlanTimeAdapter extends BaseQuickAdapter<PlanTime.HewwDTO, BaseViewHolder> {

    public NewPlanTimeAdapter(int layoutResId, List<PlanTime.HewwDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanTime.HewwDTO item) {

        helper.setText(R.id.my_time_tv,item.getTime());

        // Checked slots get the accent colour and a visible tick. Unchecked ones get dark text and
        // a hidden tick. Both cases are set because views are recycled.
        if (item.isChecked()){
            helper.setTextColor(R.id.my_time_tv,mContext.getResources().getColor(R.color.FF9A09));
            helper.setVisible(R.id.time_select_img,true);
        }else {
            helper.setTextColor(R.id.my_time_tv,mContext.getResources().getColor(R.color.C333333));
            helper.setVisible(R.id.time_select_img,false);
        }

    }
}
