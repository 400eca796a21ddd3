/*
 * Fills each invite-history row with the invited user's mobile number, registration beans and
 * order beans, taken straight from the InviteUser getters.
 */
package com.obnorel.client_android.newshidou.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.InviteUser;

import java.util.List;

import studio.sytator.obnorel.R;

public class InviteHistoryAdapter extends BaseQuickAdapter<InviteUser, BaseViewHolder> {
    public InviteHistoryAdapter(int layoutResId, @Nullable List<InviteUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InviteUser user) {
        // Values are shown as the getters return them, with no fallback for empty ones.
        baseViewHolder.setText(R.id.phone, user.getInvite_mobile());
        baseViewHolder.setText(R.id.reg_gift_tv, user.getBeans());
        baseViewHolder.setText(R.id.order_gift_tv, user.getOrder_beans());
    }
}
