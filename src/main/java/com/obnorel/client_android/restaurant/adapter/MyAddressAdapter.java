/*
 * Turns address list entries into rows by giving BaseRecyclerAdapter the adapter_address layout
 * and wrapping each inflated view in ResAddressViewHolder; this class adds nothing else.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.adapter.BaseRecyclerAdapter;
import com.obnorel.client_android.response.bean.AddressListData;
import com.obnorel.client_android.viewholder.ResAddressViewHolder;

import studio.sytator.obnorel.R;

public class MyAddressAdapter extends BaseRecyclerAdapter<AddressListData.ListBean, RecyclerView.ViewHolder> {

    public MyAddressAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return R.layout.adapter_address;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Every row gets the same holder type, whatever the viewType.
        return new ResAddressViewHolder(view);
    }

}
