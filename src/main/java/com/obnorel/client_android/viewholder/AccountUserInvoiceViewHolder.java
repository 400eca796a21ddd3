/*
 * Shows one saved invoice entry as a row, with the title in the name view and either the tax
 * number or an individual label in the type view. What a tap does depends on is_form: 1 posts the
 * data as a sticky EventBus event and opens the invoice edit screen, and 2 posts the chosen
 * position as an AccountChooseInvoiceData event. Every tap then dismisses the dialog passed in,
 * whatever is_form is.
 */
package com.obnorel.client_android.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.account.AccountIndividualInvoiceActivity;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountChooseInvoiceData;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class AccountUserInvoiceViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<UserInvoiceData> {
    @BindView(R.id.tv_address_type)
    TextView mTvType;
    @BindView(R.id.tv_address_name)
    TextView mTvName;
    private View mItemView;
    private Context context;
    private Dialog dialog;
    /**
     * Copied from is_form; any value other than 1 or 2 makes a tap only dismiss the dialog.
     */
    private int mType;

    public AccountUserInvoiceViewHolder(View itemView, Dialog dialog, int is_form) {
        super(itemView);
        mItemView = itemView;
        context = itemView.getContext();
        this.dialog = dialog;
        mType = is_form;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateData(final UserInvoiceData mData, final int position) {
        mTvName.setText(mData.invoice_title);
        // A tax number takes priority. Otherwise a null type or type "1" shows the individual
        // label, and any other type clears the text.
        if (mData.invoice_taxno != null) {
            mTvType.setText(mData.invoice_taxno);
        }else if(mData.invoice_type == null || "1".equals(""+mData.invoice_type)){
            mTvType.setText(R.string.LIST_fapiao_individual);
        } else {
            mTvType.setText("");
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == 1) {
                    Intent intent = new Intent(context, AccountIndividualInvoiceActivity.class);
                    intent.putExtra("state", "编辑");
                    if (mData.invoice_taxno == null) {
                        intent.putExtra("type", "个人");
                    }
                    // A sticky post keeps the data held by EventBus, so the activity started next
                    // can still receive it after it registers.
                    EventBus.getDefault().postSticky(mData);
                    context.startActivity(intent);
                } else if (mType == 2) {
                    AccountChooseInvoiceData accountChooseInvoiceData = new AccountChooseInvoiceData();
                    accountChooseInvoiceData.position = position;
                    EventBus.getDefault().post(accountChooseInvoiceData);
                }
                // Runs after either branch and for any other mType value.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }

}
