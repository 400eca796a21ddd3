/*
 * Adapter for the filter options list. Each row is inflated from searchfilter_item and bound by
 * SearchFilter_ViewHolder, which receives this adapter and, if one is set, the filter-click
 * listener. getFiltrate turns the current checked state of the data into one id string.
 */
package com.obnorel.client_android.search.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.adapter.BaseRecyclerAdapter;
import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.search.view.SearchFilterPopWindow;
import com.obnorel.client_android.viewholder.SearchFilter_ViewHolder;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class SearchFilterAdapter extends BaseRecyclerAdapter<SearchConfigBean.FiltrateBean, RecyclerView.ViewHolder> {


    private Context context;

    public SearchFilterAdapter(Context context ) {
        super(context);
        this.context = context;

    }


    public Context getContext() {
        return context;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View rootView, int viewType) {
        SearchFilter_ViewHolder holder = new SearchFilter_ViewHolder(rootView, this);
        // The listener is handed over only when a holder is created. Holders made before
        // setClickFiltrateListener was called never get it, so set it before the list is shown.
        if (clickFiltrateListener != null) {
            holder.setClickFiltrateListener(clickFiltrateListener);
        }
        return holder;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.searchfilter_item;
    }

    private SearchFilterPopWindow.ClickFiltrateListener clickFiltrateListener;

    public void setClickFiltrateListener(SearchFilterPopWindow.ClickFiltrateListener listener) {
        this.clickFiltrateListener = listener;
    }

    /**
     * Appends the id of each checked option followed by a comma, in list order. For example,
     * checked ids 3 and 7 give "3,7," with a trailing comma. With no checked item or null data,
     * nothing is appended.
     */
    public String getFiltrate() {

        StringBuffer sb = new StringBuffer();
        ArrayList<SearchConfigBean.FiltrateBean> data = getData();
        if (data != null) {
            for (SearchConfigBean.FiltrateBean bean : data) {
                if (bean.isChecked()) {
                    sb.append(bean.getId() + ",");
                }
            }
        }
        return sb.toString();
    }



}
