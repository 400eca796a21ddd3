/*
 * Lists invoice entries through the base recycler adapter, inflating the same layout for every
 * view type and building each row's holder with the constructor's dialog and int type.
 */
package com.obnorel.client_android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.viewholder.AccountUserInvoiceViewHolder;

import studio.sytator.obnorel.R;

public class UserInvoivceAdapter extends BaseRecyclerAdapter<UserInvoiceData, RecyclerView.ViewHolder> {
    Context context;
    Dialog dialog;
    int type;

    public UserInvoivceAdapter(Context context, Dialog dialog, int type) {
        super(context);
        this.context = context;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_account_dialog;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Every holder gets the same dialog and type, fixed when the adapter was constructed.
        return new AccountUserInvoiceViewHolder(view, dialog, type);
    }
}
