/*
 * Shows a list of checkable amount choices. setChecked checks the item at the given position and
 * unchecks all the others. The checked flag is stored on each ChooseMoneyBean, and convert reads
 * it back each time a row is rebound.
 */
package com.obnorel.client_android.newshidou.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.ChooseMoneyBean;
import com.obnorel.client_android.utils.ListUtils;

import java.util.List;

import studio.sytator.obnorel.R;

public class WithDrawalChooseMoneyAdapter extends BaseQuickAdapter<ChooseMoneyBean, BaseViewHolder> {

    public WithDrawalChooseMoneyAdapter(int layoutResId, List<ChooseMoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseMoneyBean item) {
        // Every row gets the same fixed label, so rows differ only in their checked state.
        holder.setText(R.id.item_ck,"300元");
        holder.setChecked(R.id.item_ck,item.isCheck());
    }



    /**
     * 选中
     * @param positon
     */
    public void setChecked(int positon){
        List<ChooseMoneyBean> data = getData();
        if (ListUtils.isEmpty(data)){
            return;
        }
        ChooseMoneyBean item = this.getItem(positon);
        // Unchecks every other item, so at most one stays checked. For example, position 2 in a
        // five-item list checks item 2 and unchecks items 0, 1, 3 and 4.
        for (int i=0;i<data.size();i++){
            if (positon==i){
                getItem(i).setCheck(true);
            }else {
                getItem(i).setCheck(false);
            }
        }

        // Redraws all rows because the change can touch every item, not only the newly checked
        // one.
        notifyDataSetChanged();

    }
}
