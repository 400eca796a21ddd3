/*
 * Shows a saved user address as a row, with the alias in the type view and the area plus address
 * in the name view, and passes taps to a setOnClick callback by position. The constructor looks
 * the views up by id directly rather than through bindings.
 */
package com.obnorel.client_android.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.account.bean.UserAddressData;

import studio.sytator.obnorel.R;

public class AddressViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<UserAddressData> {
    TextView mTvType, mTvName;
    private setOnClick mSetOnClick;
    private View mItemView;
    private Context context;
    private Dialog dialog;

    public AddressViewHolder(View itemView, Dialog dialog) {
        super(itemView);
        mItemView = itemView;
        context = itemView.getContext();
        this.dialog = dialog;
        mTvType = itemView.findViewById(R.id.tv_address_type);
        mTvName = itemView.findViewById(R.id.tv_address_name);
    }

    @Override
    public void updateData(final UserAddressData data, final int position) {
        // Only is_valid "0" puts the add_valid string in front; null or any other value shows the
        // bare area and address.
        if ("0".equals(data.getIs_valid())) {
            mTvName.setText(context.getString(R.string.add_valid) + data.getArea() + data.getAddress());
        } else {
            mTvName.setText(data.getArea() + data.getAddress());
        }
        mTvType.setText(data.getAlias());
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetOnClick.getPosition(position);
            }
        });
    }

    public interface setOnClick {
        public void getPosition(int position);
    }

    /**
     * Must be called before any tap, because onClick calls the callback directly.
     */
    public void setOnClickListener(setOnClick mSetOnClick) {
        this.mSetOnClick = mSetOnClick;
    }

    @Override
    public void onViewRecycled() {

    }
}
