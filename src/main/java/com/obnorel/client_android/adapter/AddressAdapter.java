/*
 * Lists the user's saved addresses through BaseRecyclerAdapter with the item_account_dialog
 * layout. Each holder gets the dialog given to the constructor. A tapped position from a holder is
 * passed on to the setOnClick set through setOnClickListener, so that listener must be set before
 * the first tap.
 */
package com.obnorel.client_android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.viewholder.AddressViewHolder;

import studio.sytator.obnorel.R;

public class AddressAdapter  extends BaseRecyclerAdapter<UserAddressData, RecyclerView.ViewHolder> {

/**
 * Shared by every holder this adapter creates. It is passed to each one when the holder is built.
 */
private Dialog dialog;

    public AddressAdapter(Context context,Dialog dialog) {
        super(context);
        this.dialog=dialog;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        AddressViewHolder addressViewHolder=new AddressViewHolder(itemView,dialog);
        addressViewHolder.setOnClickListener(new AddressViewHolder.setOnClick() {
            @Override
            public void getPosition(int position) {
                mSetOnClick.getPosition(position);
            }
        });
        return addressViewHolder;
    }

    /**
     * Read when a row is tapped, not when the holder is created, so it can be set at any time
     * before the first tap.
     */
    private setOnClick mSetOnClick;

    public void setOnClickListener(setOnClick mSetOnClick) {
        this.mSetOnClick = mSetOnClick;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_account_dialog;
    }

    public interface setOnClick{
        void getPosition(int position);
    }
}
