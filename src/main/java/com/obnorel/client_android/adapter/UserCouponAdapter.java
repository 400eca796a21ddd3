/*
 * Lists coupons through the project's base recycler adapter, building one coupon view holder per
 * row that shares the given dialog. Each holder's coupon click, with its int argument, is passed
 * on to the one listener registered through CouponClick.
 */
package com.obnorel.client_android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.viewholder.AccountUserCouponViewHolder;

import studio.sytator.obnorel.R;

public class UserCouponAdapter extends BaseRecyclerAdapter<CouponListBean, RecyclerView.ViewHolder> {
    Context context;
    Dialog dialog;
    /**
     * Must be set through CouponClick before any row is clicked, because each holder's callback
     * calls it with no null check.
     */
    setCouponsetClick mSetClick;
    public UserCouponAdapter(Context context, Dialog dialog) {
        super(context);
        this.context=context;
        this.dialog=dialog;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.account_coupon;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        AccountUserCouponViewHolder userCouponViewHolder = new AccountUserCouponViewHolder(view,dialog);
        userCouponViewHolder.CouponClick(new AccountUserCouponViewHolder.setCouponsetClick() {
            @Override
            public void CouponsetClick(int i) {
                // The field is read when the click happens, not when the holder is built, so a
                // listener set after rows exist still receives clicks.
                mSetClick.CouponsetClick(i);
            }
        });
        return userCouponViewHolder;
    }

    public void CouponClick(setCouponsetClick mSetClick){
        this.mSetClick=mSetClick;
    }


    public interface setCouponsetClick{
        void CouponsetClick(int i);
    }
}
