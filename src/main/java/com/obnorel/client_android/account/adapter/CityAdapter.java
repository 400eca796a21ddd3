/*
 * Filterable RecyclerView adapter for city name strings: getFilter matches names in mSourceList by
 * substring and publishes the matches into mFilterList, whose size drives the row count. The
 * platform Filter calls performFiltering on a worker thread and publishResults on the main thread,
 * so the list swap and the redraw happen on the main thread.
 */
package com.obnorel.client_android.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.ChoiceCityBean;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class CityAdapter extends RecyclerView.Adapter implements Filterable {

    private List<String> mSourceList = new ArrayList<>();
    private List<String> mFilterList = new ArrayList<>();

    public CityAdapter(List<ChoiceCityBean.City_childEntity> mFilterList) {
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_spinner, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    /**
     * Each call builds a new Filter instance over the current mSourceList.
     */
    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String filterString = charSequence.toString();
                List<String> result;
                // An empty query returns the source list itself, not a copy, so mFilterList then
                // shares it.
                if (filterString.isEmpty()) {
                    result = mSourceList;
                } else {
                    List<String> filteredList = new ArrayList<>();
                    for (String str : mSourceList) {
                        // Matching is case sensitive and by substring: with "Paris" and "Lyon" in
                        // the source, the query "ri" keeps only "Paris", while "ly" keeps nothing.
                        if (str.contains(filterString)) {
                            filteredList.add(str);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs the result to be an ArrayList; both branches produce one, since
                // mSourceList is created as an ArrayList.
                mFilterList = (ArrayList<String>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    class CityViewHolder extends RecyclerView.ViewHolder {
        TextView spinner_text;

        public CityViewHolder(View view) {
            super(view);
            spinner_text = (TextView) view.findViewById(R.id.spinner_text);
        }
    }


}
