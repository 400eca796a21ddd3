/*
 * Wires the six coupon views into the holder by id and releases them on unbind, which may be
 * called only once.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class AccountUserCouponViewHolder_ViewBinding implements Unbinder {
  private AccountUserCouponViewHolder target;

  public AccountUserCouponViewHolder_ViewBinding(AccountUserCouponViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not the named class
    // (CTextView or ImageView), and it quotes the field name in the message.
    target.couponType = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'couponType'", CTextView.class);
    target.tvCouponConditions = Utils.findRequiredViewAsType(source, R.id.tv_coupon_conditions, "field 'tvCouponConditions'", CTextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", CTextView.class);
    target.tvCouponScopeOf = Utils.findRequiredViewAsType(source, R.id.tv_coupon_scope_of, "field 'tvCouponScopeOf'", CTextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", CTextView.class);
    target.iv_order_submit_discounts = Utils.findRequiredViewAsType(source, R.id.iv_order_submit_discounts, "field 'iv_order_submit_discounts'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountUserCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    // Dropping these references leaves the holder with no pointers to the row's views after
    // unbinding.
    target.couponType = null;
    target.tvCouponConditions = null;
    target.tvCouponAmount = null;
    target.tvCouponScopeOf = null;
    target.tvCouponTime = null;
    target.iv_order_submit_discounts = null;
  }
}
