/*
 * Shows PoiItem search results through BaseRecyclerAdapter using the item_address_serch layout.
 * Each new view holder reports a tapped position through its own callback. The adapter passes that
 * position on to the one setOnClick set through mSetOnItemClickListener. That listener has to be
 * set before any row is tapped.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.obnorel.client_android.viewholder.AccountAddressSerchViewHowlder;

import studio.sytator.obnorel.R;

public class AccountAddressSerchAdapter  extends BaseRecyclerAdapter<PoiItem, RecyclerView.ViewHolder> {

    public AccountAddressSerchAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        AccountAddressSerchViewHowlder accountAddressSerchViewHowlder = new AccountAddressSerchViewHowlder(itemView);
        accountAddressSerchViewHowlder.mSetOnItemClickListener(new AccountAddressSerchViewHowlder.setOnClick() {
            @Override
            public void getPosition(int position) {
                mSetOnClick.getPosition(position);
            }
        });
        return accountAddressSerchViewHowlder;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_address_serch;
    }

    /**
     * Holds one listener, which each mSetOnItemClickListener call replaces. It is read at tap
     * time, so setting it after rows exist still takes effect.
     */
    setOnClick mSetOnClick;

    public void mSetOnItemClickListener(setOnClick mSetOnClick) {
        this.mSetOnClick = mSetOnClick;
    }

    public interface setOnClick {
        void getPosition(int position);
    }
}
