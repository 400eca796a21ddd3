/*
 * Shows one sort option in SearchOtherSortPopWindow as a label with a single-choice check image,
 * and applies the option when it is tapped. updateData chooses the check drawable from the bean's
 * checked flag and builds the label from its three language names. The click handler asks the
 * popup to reset the checks, posts a SearchEvent carrying the sort id as a string, dismisses the
 * popup and then marks this bean checked.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.search.bean.SearchEvent;
import com.obnorel.client_android.search.view.SearchOtherSortPopWindow;
import com.obnorel.client_android.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class SearchSort_ViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<SearchConfigBean.SortBean> {

    TextView textView;

    ImageView check_img;

    SearchOtherSortPopWindow searchOtherSortPopWindow;

    public SearchSort_ViewHolder(View itemView, SearchOtherSortPopWindow searchOtherSortPopWindow) {
        super(itemView);
        textView = itemView.findViewById(R.id.sort_text);
        check_img = itemView.findViewById(R.id.check_img);
        this.searchOtherSortPopWindow = searchOtherSortPopWindow;
    }

    @Override
    public void updateData(SearchConfigBean.SortBean sortBean, final int position) {

        // Both branches set the image because a recycled holder still shows the drawable from the
        // row it last displayed.
        if(sortBean.isChecked()){
            check_img.setImageResource(R.drawable.single_checkbox_yes);
        }else {
            check_img.setImageResource(R.drawable.single_checkbox_no);
        }
        textView.setText(LanguageUtil.getZhEn(sortBean.getName_zh_cn(),sortBean.getName_en(),sortBean.getName_de()));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear the other checks before marking this sort as selected
                searchOtherSortPopWindow.changeCheck();
                EventBus.getDefault().post(new SearchEvent("",sortBean.getId()+"","","",1));
                searchOtherSortPopWindow.dismiss();
                // Only the bean's flag changes here; the check image shows it the next time
                // updateData runs for this row.
                sortBean.setChecked(true);
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }
}
