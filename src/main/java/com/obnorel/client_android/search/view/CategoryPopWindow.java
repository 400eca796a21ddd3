/*
 * Popup that lists category groups with checkable children in an expandable list. The clear button
 * unchecks every child and refreshes the list, leaving the popup open; the done button joins the
 * ids of checked children with commas, passes the result through StringUtils.subString to the
 * registered OnClickInterface and closes. Checked state lives in the caller's OtherConfigBean
 * list, so selections carry over to any later popup built from the same list. Tapping the filter
 * layout closes without reporting.
 */
package com.obnorel.client_android.search.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.search.adapter.SearchCategoryAdapter;
import com.obnorel.client_android.utils.StringUtils;
import com.ruffian.library.widget.RTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

/**
 * 自定义popupWindow
 */

public class CategoryPopWindow extends BasePopWindow {
    private List<String> tabList = new ArrayList<>();
    private final SearchCategoryAdapter adapter;
    /**
     * Optional; the done handler checks it for null, so without a listener the selection is
     * dropped when the popup closes.
     */
    public OnClickInterface onClickInterface;

    public CategoryPopWindow(Context mContext, ArrayList<OtherConfigBean> configBeanList) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_pop_category, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout filter_layout = view.findViewById(R.id.filter_layout);
        ExpandableListView expand_view = view.findViewById(R.id.expand_view);
        RTextView clear_filter = view.findViewById(R.id.clear_filter);
        RTextView completion = view.findViewById(R.id.completion);
        // The adapter gets the same list the buttons change, so notifyDataSetChanged after
        // clearing is enough to show the unchecked state.
        adapter = new SearchCategoryAdapter(configBeanList, mContext);
        expand_view.setAdapter(adapter);
        clear_filter.setOnClickListener(new View.OnClickListener() {//清除筛选
            @Override
            public void onClick(View v) {
                // Changes only the child flags and does not dismiss, so the user can choose again
                // right away.
                for (OtherConfigBean categoryBean : configBeanList) {
                    for (OtherConfigBean.ChildBean child : categoryBean.getChild()) {
                        child.setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                MobclickAgent.onEvent(mContext, "kTapBrowseDetailCuisineCleanBtnEvent");
            }
        });
        completion.setOnClickListener(new View.OnClickListener() {//完成
            @Override
            public void onClick(View v) {
                // Walks groups in list order, then each group's children; for example, checked
                // children with ids 3 and 7 build "3,7,", and that buffer goes through
                // StringUtils.subString before reaching the listener.
                StringBuffer sb = new StringBuffer();
                for (OtherConfigBean categoryBean : configBeanList) {
                    for (OtherConfigBean.ChildBean child : categoryBean.getChild()) {
                        if(child.isChecked()){
                            sb.append(child.getId() + ",");
                        }
                    }
                }
                if (onClickInterface != null) {
                    onClickInterface.onItemClick(StringUtils.subString(sb));
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });

        // A ColorDrawable of 0x000000 has zero alpha, so the popup background is fully
        // transparent.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Tapping filter_layout itself closes the popup without calling the listener or changing
        // any checked state.
        filter_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    /**
     * Receives the comma-joined ids of checked children after StringUtils.subString has processed
     * them.
     */
    public interface OnClickInterface {
        void onItemClick(String classifyIds);
    }
}
