/*
 * Shows a list of time slots and highlights one selected position. The selected row's display text
 * is copied into check_time while that row is bound, so getCheck_time returns the highlighted slot
 * once it has been drawn. setCheck_time can also overwrite it directly. Moving the selection
 * clears the stored time and rebinds every row.
 */
package com.obnorel.client_android.adapter;

import android.widget.TextView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.HourMinBean;

import java.util.List;

public class DialogTimeAdapter extends BaseQuickAdapter<HourMinBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted slot; starts on the first row.
     */
    private int checkPos = 0;
    private String check_time = "";

    public DialogTimeAdapter(int layoutResId, List<HourMinBean> data) {
        super(layoutResId, data);
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        // Picking the current position again returns early, so check_time keeps its value and
        // nothing is redrawn.
        if (this.checkPos == checkPos) return;
        this.checkPos = checkPos;
        // Cleared here because the newly selected row fills it in again when notifyDataSetChanged
        // rebinds it.
        check_time = "";
        notifyDataSetChanged();
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    @Override
    protected void convert(BaseViewHolder helper, HourMinBean item) {
        TextView time = helper.getView(R.id.time);
        helper.setText(R.id.time, item.getShowTime());

        // Compares against the holder's current adapter position. For example, checkPos 2
        // highlights the third row and records its time.
        if (checkPos == helper.getAdapterPosition()) {
            this.check_time = item.getShowTime();
            time.setTextColor(mContext.getResources().getColor(studio.sytator.obnorel.R.color.white));
            time.setBackground(mContext.getResources().getDrawable(studio.sytator.obnorel.R.drawable.dialog_reserved_time_bg_selced));
        } else {
            time.setTextColor(mContext.getResources().getColor(studio.sytator.obnorel.R.color.black));
            time.setBackground(mContext.getResources().getDrawable(studio.sytator.obnorel.R.drawable.dialog_reserved_time_bg_un_sel));
        }

    }
}
