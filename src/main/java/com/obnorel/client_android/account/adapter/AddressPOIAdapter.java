/*
 * Shows a list of NewAddressGeoCoderBean rows, each with the address text, a radio button and bold
 * type for a flagged entry, and reports row taps to a registered OnItemClickInterface. The list
 * reference is held directly, so the caller and the adapter share it. Both setters redraw every
 * row with notifyDataSetChanged.
 */
package com.obnorel.client_android.account.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.NewAddressGeoCoderBean;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class AddressPOIAdapter extends RecyclerView.Adapter {
    private ArrayList<NewAddressGeoCoderBean> personList;
    private int checkedPosition;

    public AddressPOIAdapter(ArrayList<NewAddressGeoCoderBean> personList) {
        this.personList = personList;
    }

    /**
     * Stores the position and rebinds all rows; the row views themselves take their checked and
     * bold state from each bean.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_geocoder_address, parent, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NewAddressGeoCoderBean bean = personList.get(position);
        HotViewHolder hotViewHolder = (HotViewHolder) holder;
        hotViewHolder.tv_address.setText(bean.getAddress());
        // Radio state and typeface come from two separate bean flags, isChecked and isCheck. Both
        // branches below set the typeface, so a recycled row never keeps bold from an earlier
        // item.
        hotViewHolder.checkbox_single.setChecked(bean.isChecked());

        if(bean.isCheck()){
            hotViewHolder.tv_address.setTypeface(null, Typeface.BOLD);
        }else {
            hotViewHolder.tv_address.setTypeface(null, Typeface.NORMAL);
        }

        // The listener is attached only if an interface was set before binding; rows bound earlier
        // get it on their next bind. The lambda captures the bind-time position, which stays valid
        // because every list change here rebinds all rows.
        if (onItemClickInterface != null) {
            hotViewHolder.itemView.setOnClickListener(v -> {
                onItemClickInterface.onItemClick(position);
            });
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        RadioButton checkbox_single;
        TextView tv_address;

        public HotViewHolder(View view) {
            super(view);
            checkbox_single = view.findViewById(R.id.checkbox_single);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, both here and in onBindViewHolder.
        return personList.size();
    }


    public void setNewAddressGeoCoderBeans(ArrayList<NewAddressGeoCoderBean> mList) {
        personList = mList;
        notifyDataSetChanged();
    }

    /**
     * 创建条目点击接口
     */
    public OnItemClickInterface onItemClickInterface;

    /**
     * 条目点击接口
     */
    public interface OnItemClickInterface {
        void onItemClick(int position);
    }

    /**
     * 暴露接口，初始化点击接口
     */
    public void setOnItemClickInterface(OnItemClickInterface onItemClickInterface) {
        this.onItemClickInterface = onItemClickInterface;
    }

}
