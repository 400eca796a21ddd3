/*
 * A full-width popup that lists the sort options in a RecyclerView and closes when its content
 * view is tapped. The adapter receives this popup, and changeCheck clears the checked flag on
 * every option in the list passed to the constructor.
 */
package com.obnorel.client_android.search.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.search.adapter.SearchSortAdapter;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class SearchOtherSortPopWindow extends BasePopWindow {
    ArrayList<SearchConfigBean.SortBean> sortBeans;

    public SearchOtherSortPopWindow(Context context, ArrayList<SearchConfigBean.SortBean> sortBeans) {
        super();
        this.sortBeans = sortBeans;
        // With a null parent the layout's root params are dropped, so the popup's size comes from
        // the setWidth and setHeight calls below.
        View conentView = LayoutInflater.from(context).inflate(R.layout.othersortpop_layout, null);
        setContentView(conentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView recycler = conentView.findViewById(R.id.othersort_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        SearchSortAdapter adapter = new SearchSortAdapter(context, this);
        recycler.setAdapter(adapter);
        // The adapter is given the same list object held in sortBeans, which is the list
        // changeCheck walks.
        adapter.updateData(this.sortBeans);
        // A transparent background is set together with focusable and outside-touchable, so the
        // popup takes touches and taps outside it close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Only taps that reach the root view itself dismiss the popup; taps consumed by list rows
        // do not reach this listener.
        conentView.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 选中了排序其他条件,别的全部都失效
     */
    public void changeCheck(){
        // Resets every option in the constructor's list to unchecked. A null list would throw
        // NullPointerException here.
        for (SearchConfigBean.SortBean sortBean : sortBeans) {
            sortBean.setChecked(false);
        }
    }
}
