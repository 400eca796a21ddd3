/*
 * Shows a saved address as its alias and address joined by a dash. On tap it posts an AddressEvent
 * with that entry's longitude, latitude and alias on the default EventBus.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.response.bean.AddressListData;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class ResAddressViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<AddressListData.ListBean> {
    TextView address_text;

    public ResAddressViewHolder(View itemView) {
        super(itemView);
        address_text = itemView.findViewById(R.id.address_text);

    }
    @Override
    public void updateData(AddressListData.ListBean data, int index) {
        address_text.setText(data.getAlias()+"-"+data.getAddress());
        // The listener is replaced on every bind, so a tap always reports the entry currently
        // shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new AddressEvent(data.getLongitude(),data.getLatitude(),data.getAlias()));
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }
}
