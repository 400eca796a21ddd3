/*
 * Exposes the row's nested RecyclerView and its buy button text view as public fields, both found
 * by id, so the outer adapter can configure them; it binds no data itself.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import studio.sytator.obnorel.R;

public class MyCardItemHolder extends RecyclerView.ViewHolder {
    public RecyclerView myCardItem_recycler;
    public TextView buy_newbt;

    public MyCardItemHolder(View itemView) {
        super(itemView);
        myCardItem_recycler = itemView.findViewById(R.id.myCardItem_recycler);
        buy_newbt=itemView.findViewById(R.id.buy_newbt);
    }
}
