/*
 * Shows a single-choice row of dates. checkPos marks the chosen item. convert colours that row
 * F8D148 and every other row black. While drawing the chosen row, it also stores the row's whole
 * date in checkDate, so checkDate follows whichever row was last bound as checked.
 */
package com.obnorel.client_android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.DateWeek;

import java.util.List;

import studio.sytator.obnorel.R;

public class DialogDateAdapter extends BaseQuickAdapter<DateWeek, BaseViewHolder> {

    /**
     * Starts at 0, so the first date is chosen before any tap.
     */
    private int checkPos =0;
    private String checkDate;

    public DialogDateAdapter(int layoutResId, List<DateWeek> data) {
        super(layoutResId, data);
    }

    public int getCheckPos() {
        return checkPos;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * Choosing the position already chosen does nothing. Otherwise checkDate is cleared and all
     * rows redraw. The chosen row's bind then fills checkDate again, so getCheckDate returns ""
     * until that bind has run.
     */
    public void setCheckPos(int checkPos) {
        if(this.checkPos == checkPos){
            return;
        }
        this.checkPos = checkPos;
        checkDate = "";
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, DateWeek item) {

        TextView tvDateWeek = helper.getView(R.id.date_week);
        TextView tvDateDay = helper.getView(R.id.date_date);
        helper.setText(R.id.date_date, item.getShowDate());
        helper.setText(R.id.date_week, item.getWeek());
        // Compares against the adapter position, the same index that setCheckPos stores.
        if(checkPos == helper.getAdapterPosition()){
            tvDateDay.setTextColor(mContext.getResources().getColor(R.color.F8D148));
            tvDateWeek.setTextColor(mContext.getResources().getColor(R.color.F8D148));
            checkDate = item.getWholeDate();
        }else{
            tvDateDay.setTextColor(mContext.getResources().getColor(R.color.black));
            tvDateWeek.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }

}
