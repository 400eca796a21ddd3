/*
 * Shows the browse sections as rows in a vlayout DelegateAdapter, one row for each
 * BrowseFragmentData in list. Each row has a localized section title and a nested horizontal
 * RecyclerView. That list is driven by a new BrowseHorListAdapter over the section's entries, with
 * a snap helper on it. Tapping a card opens RestaurantDetailsActivity, or LoginActivity if no user
 * id is held. Tapping the title area passes the whole section to titleOnItemClickListener.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.login.test.LoginActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.restaurant.listener.BrowserTitleOnItemClickListener;
import com.obnorel.client_android.restaurant.testtwo.RestaurantDetailsActivity;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class BrowseMuitAdapter extends DelegateAdapter.Adapter<BrowseMuitAdapter.MuitViewHolder> {

    ArrayList<BrowseFragmentData> list;
    Context context;
    /**
     * Optional; title taps do nothing while this is null.
     */
    BrowserTitleOnItemClickListener titleOnItemClickListener;

    public void setTitleOnItemClickListener(BrowserTitleOnItemClickListener titleOnItemClickListener) {
        this.titleOnItemClickListener = titleOnItemClickListener;
    }

    public BrowseMuitAdapter(ArrayList<BrowseFragmentData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays the sections out in one linear run inside the delegating layout.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public MuitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MuitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_browese, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MuitViewHolder holder, int position) {
        holder.mTvTypeName.setText(LanguageUtil.getZhEn(list.get(position).getTitle_zh_cn(), list.get(position).getTitle_en()));
        // A new layout manager and a new child adapter are created on every bind. This way a
        // recycled holder never keeps the cards of the section it showed before.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        BrowseHorListAdapter browseHorListAdapter = new BrowseHorListAdapter(list.get(position).getList(), context);
        holder.mRecyclerView.setAdapter(browseHorListAdapter);

        browseHorListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                // Login is checked when a card is tapped, not when it is bound, so a user who logs
                // in later can open details without a rebind.
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // position is the outer section index captured when the row was bound.
                    // itemPosition picks the entry inside that section's own list.
                    BrowseFragmentData.ListBean dataListBean = list.get(position).getList().get(itemPosition);

                    Intent intent = new Intent(context, RestaurantDetailsActivity.class);
                    // The id arrives as a string and is parsed to an int; a non-numeric id throws
                    // NumberFormatException here.
                    intent.putExtra("restaurant_id", Integer.parseInt(dataListBean.getId()));
                    intent.putExtra("restaurant_name", LanguageUtil.getZhEn(dataListBean.getName_zh_cn(), dataListBean.getName_en()));
                    // Passes the "time" value from the base preferences file, or the empty default
                    // when none is stored.
                    intent.putExtra("restaurant_at", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE,"time", ""));
                    context.startActivity(intent);
                }
            }
        });

        holder.ral_quickly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleOnItemClickListener != null) {
                    // Hands over the whole section object, not a single entry, so the listener
                    // gets its title and its full list.
                    titleOnItemClickListener.onItemTitleClickListener(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each BrowseFragmentData is one row; an empty list shows no sections.
        return list.size();
    }

    public class MuitViewHolder extends RecyclerView.ViewHolder {

        RecyclerView mRecyclerView;
        TextView mTvTypeName;
        RelativeLayout ral_quickly;

        public MuitViewHolder(View itemView) {
            super(itemView);
            mTvTypeName = itemView.findViewById(R.id.tv_browse_type_name);
            mRecyclerView = itemView.findViewById(R.id.rv_browse);
            ral_quickly = itemView.findViewById(R.id.ral_quickly);
            // Attached once when the holder is created, not on each bind. Attaching a second snap
            // helper to a RecyclerView that already has one throws IllegalStateException.
            LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();
            mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
        }
    }
}
