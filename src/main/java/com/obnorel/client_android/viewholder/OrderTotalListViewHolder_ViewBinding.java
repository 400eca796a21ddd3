/*
 * Connects OrderTotalListViewHolder's annotated fields to the views of a row layout. The
 * constructor looks up each id in the source view and assigns the typed result to the matching
 * holder field, and unbind sets those fields back to null. Utils.findRequiredViewAsType throws an
 * exception naming the field if an id is missing or the view has a different type, so the layout
 * must contain every listed id with a matching view class.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.MyHideButton;

import studio.sytator.obnorel.R;

public class OrderTotalListViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private OrderTotalListViewHolder target;

  public OrderTotalListViewHolder_ViewBinding(OrderTotalListViewHolder target, View source) {
    this.target = target;

    target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
    target.layoutRestaurant = Utils.findRequiredViewAsType(source, R.id.layout_restaurant, "field 'layoutRestaurant'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnTip = Utils.findRequiredViewAsType(source, R.id.btn_tip, "field 'btnTip'", MyHideButton.class);
    target.btnAppraise = Utils.findRequiredViewAsType(source, R.id.btn_appraise, "field 'btnAppraise'", Button.class);
    target.btn_appraise_backup = Utils.findRequiredViewAsType(source, R.id.btn_appraise_backup, "field 'btn_appraise_backup'", Button.class);
    target.btnOrderAgain = Utils.findRequiredViewAsType(source, R.id.btn_order_again, "field 'btnOrderAgain'", Button.class);
    target.btnDetailPayComment = Utils.findRequiredViewAsType(source, R.id.btn_detail_pay_comment, "field 'btnDetailPayComment'", Button.class);
    target.tvOrderStateName = Utils.findRequiredViewAsType(source, R.id.tv_order_state_name, "field 'tvOrderStateName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivOrderStatePic = Utils.findRequiredViewAsType(source, R.id.iv_order_state_pic, "field 'ivOrderStatePic'", ImageView.class);
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_name, "field 'tvRestaurantName'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.show_photo = Utils.findRequiredViewAsType(source, R.id.show_photo, "field 'show_photo'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderTotalListViewHolder target = this.target;
    // A second unbind throws IllegalStateException. target is cleared before the fields so that
    // cleanup happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any holder code that touches these fields, such as updateData or
    // getSwipeableContainerView, would throw NullPointerException.
    target.layoutOrder = null;
    target.layoutRestaurant = null;
    target.tvPrice = null;
    target.btnTip = null;
    target.btnAppraise = null;
    target.btn_appraise_backup = null;
    target.btnOrderAgain = null;
    target.btnDetailPayComment = null;
    target.tvOrderStateName = null;
    target.ivLogo = null;
    target.ivOrderStatePic = null;
    target.tvRestaurantName = null;
    target.rvProduct = null;
    target.linear = null;
    target.show_photo = null;
  }
}
