/*
 * Fills ranking rows for invited users. The rank is the row position plus one, and the first three
 * ranks get their own colours. Empty names and counts fall back to the mobile number or "0". The
 * row of the user whose id matches the interceptor's uid gets a highlighted background.
 */
package com.obnorel.client_android.newshidou.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.InviteUser;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;

import java.util.List;

import studio.sytator.obnorel.R;

public class InviteRankAdapter extends BaseQuickAdapter<InviteUser, BaseViewHolder> {
    public InviteRankAdapter(int layoutResId, @Nullable List<InviteUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InviteUser user) {
        // The rank comes from the holder's adapter position, not from the item, so position 0
        // shows "1" and position 3 shows "4" in C666666.
        int position_ = baseViewHolder.getAdapterPosition();
        // Every branch sets a colour, so a recycled row never keeps a top-three colour.
        switch (position_) {
            case 0:
                baseViewHolder.setTextColor(R.id.rank_tv, mContext.getResources().getColor(R.color.FF8809));
                break;
            case 1:
                baseViewHolder.setTextColor(R.id.rank_tv, mContext.getResources().getColor(R.color.FFC209));
                break;
            case 2:
                baseViewHolder.setTextColor(R.id.rank_tv, mContext.getResources().getColor(R.color.FFD909));
                break;
            default:
                baseViewHolder.setTextColor(R.id.rank_tv, mContext.getResources().getColor(R.color.C666666));
                break;
        }
        baseViewHolder.setText(R.id.rank_tv, String.valueOf(position_ + 1));
        // An empty or null nickname shows the mobile number instead.
        baseViewHolder.setText(R.id.name_tv, TextUtils.isEmpty(user.getNickname()) ? user.getMobile() : user.getNickname());
        baseViewHolder.setText(R.id.invite_num,
                TextUtils.isEmpty(user.getInvite_people()) ? "0" : user.getInvite_people());
        baseViewHolder.setText(R.id.jindounum_tv,
                !TextUtils.isEmpty(user.getBeans()) ? user.getBeans() : "0");
        // getId must not be null, because equals is called on it; the background is set in both
        // branches so recycled rows lose an old highlight.
        if (user.getId().equals(BaseInterceptor.getBaseInterceptor().getUid())) {
            baseViewHolder.setBackgroundRes(R.id.rank_linear, R.color.FFFDEF);
        } else {
            baseViewHolder.setBackgroundRes(R.id.rank_linear, R.color.transparent);
        }
    }
}
