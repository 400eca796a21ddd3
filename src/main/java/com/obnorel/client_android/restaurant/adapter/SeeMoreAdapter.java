/*
 * Lists pay types, capped at a row count fixed in the constructor, each row showing the name
 * chosen by LanguageUtil.getZhEn from the zh_cn and en names. Taps go to an optional listener with
 * the row's current adapter position. The list is used as given, so changes to it show only after
 * the caller notifies the adapter.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Pay types, showing the first count entries by their localized names.
 */
public class SeeMoreAdapter extends RecyclerView.Adapter<SeeMoreAdapter.Holder> {
    private final List<PayTypeBeans.PayDataBean> mList;
    /**
     * Upper bound on the rows shown; the list may hold more.
     */
    private final int mCount;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SeeMoreAdapter(List<PayTypeBeans.PayDataBean> list, int count) {
        mList = list;
        mCount = count;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PayTypeBeans.PayDataBean item = mList.get(position);
        holder.name.setText(LanguageUtil.getZhEn(item.getPay_name_zh_cn(), item.getPay_name_en()));
        // mListener is read when the tap happens, so a listener set after binding still receives
        // taps; getAdapterPosition reports the row's current position, which can differ from the
        // position it was bound at.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Shows at most mCount rows: count 3 with 5 pay types gives 3 rows, count 10 with 2 pay
        // types gives 2.
        return Math.min(mCount, mList.size());
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_pay_name);
        }
    }
}
