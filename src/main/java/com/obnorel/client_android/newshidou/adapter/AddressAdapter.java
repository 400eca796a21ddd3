/*
 * Fills one list row per UserAddressData with its alias, its area and address, and its name and
 * phone. The address text colour is set to C333333 and the selection image is hidden on every
 * bind.
 */
package com.obnorel.client_android.newshidou.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.account.bean.UserAddressData;

import java.util.List;

import studio.sytator.obnorel.R;

public class AddressAdapter extends BaseQuickAdapter<UserAddressData, BaseViewHolder> {
    public AddressAdapter(int layoutResId, @Nullable List<UserAddressData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserAddressData address) {
        baseViewHolder.setText(R.id.address_alias_tv,address.getAlias());
        TextView addressValue = baseViewHolder.getView(R.id.address_value_tv);
        // Area and address are joined with one space, so "A" and "B" give "A B"; a null part
        // prints as "null".
        baseViewHolder.setText(R.id.address_value_tv,address.getArea()+" "+address.getAddress());
        baseViewHolder.setText(R.id.address_user_tv,address.getName()+"  "+address.getPhone());
        addressValue.setTextColor(mContext.getResources().getColor(R.color.C333333));
        // Hidden on each bind, so a recycled row never keeps a visible selection mark.
        baseViewHolder.setVisible(R.id.address_select_img,false);
    }
}
