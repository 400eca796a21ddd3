/*
 * Shows each saved address as a list row with its area and address joined, plus its alias. Entries
 * whose validity flag is the string "0" get a resource-string prefix before the address text.
 */
package com.obnorel.client_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.response.bean.AddressListData;

import java.util.List;

import studio.sytator.obnorel.R;

public class TavedAddressAdapter extends BaseQuickAdapter<AddressListData.ListBean, BaseViewHolder> {


    public TavedAddressAdapter(int layoutResId, List<AddressListData.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListData.ListBean item) {

        // The comparison is a string equality check, so a null flag takes the plain branch instead
        // of throwing.
        if ("0".equals(item.getIs_valid())){
            helper.setText(R.id.address_text, mContext.getString(R.string.add_valid) +
                    item.getArea()+item.getAddress())
                    .setText(R.id.address_as,item.getAlias());
        }else {
            helper.setText(R.id.address_text, item.getArea()+item.getAddress())
                    .setText(R.id.address_as,item.getAlias());
        }
    }
}
