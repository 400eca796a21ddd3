package com.obnorel.client_android.ganged;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on the row reports the view id and the row's adapter position to the listener, if any.
 */
public abstract class RvHolder<T> extends RecyclerView.ViewHolder {
    protected RvListener mListener;

    public RvHolder(View itemView, int viewType, RvListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v.getId(), getAdapterPosition());
            }
        });
    }

    public abstract void bindHolder(T t, int position);
}
