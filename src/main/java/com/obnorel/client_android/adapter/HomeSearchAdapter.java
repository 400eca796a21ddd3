/*
 * Supplies a single search row as one section of a vlayout DelegateAdapter. The row is placed by a
 * StickyLayoutHelper so it stays stuck to the list edge while the other sections scroll. Rows are
 * inflated with the context passed to the constructor, and each bind sets the same fixed label.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;

import studio.sytator.obnorel.R;

public class HomeSearchAdapter extends DelegateAdapter.Adapter<HomeSearchAdapter.HomeSearchViewHolder> {

    private Context context;

    public HomeSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper is returned for this section; it makes the search row sticky instead of
        // scrolling away.
        StickyLayoutHelper layoutHelper = new StickyLayoutHelper();
        return layoutHelper;
    }

    @Override
    public HomeSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSearchViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_home_search, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeSearchViewHolder holder, int position) {
        // The label is a literal, not a string resource, so it does not follow the app's language
        // setting.
        holder.tvSearch.setText("搜索");
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so position is 0 on every bind.
        return 1;
    }

    /**
     * Holds the search TextView, looked up once when the row is inflated.
     */
    public class HomeSearchViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSearch;
        public HomeSearchViewHolder(View itemView) {
            super(itemView);
            tvSearch = itemView.findViewById(R.id.tv_search);
        }
    }
}
