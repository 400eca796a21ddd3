/*
 * Binds the order detail layout into the fields of OrderNewDetailActivity. For each id, the
 * constructor finds the view under a root, casts it to the field's type and stores it on the
 * activity. For 22 views it also installs a debouncing click listener that forwards to
 * target.onViewClicked. Those 22 views are also kept in this object's own fields, because unbind()
 * nulls the activity's fields first and still has to detach the listeners afterwards. The layout
 * must be in place before binding, and unbind() may run only once per instance.
 */
package com.obnorel.client_android.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.new_submitorder.widget.TextViewWithoutPaddings;
import com.obnorel.client_android.ui.MarqueeTextView;
import com.obnorel.client_android.ui.MyMapView;
import com.obnorel.client_android.ui.MyScrollview;
import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

public class OrderNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() nulls this first, which is how a repeated
   * unbind() is detected.
   */
  private OrderNewDetailActivity target;

  /**
   * Each View field from here down holds one view that got a click listener in the constructor, so
   * that unbind() can remove that listener later.
   */
  private View orderRemarksView;

  /**
   * Pairs one-to-one with the layout_policy_refund row, which is a RelativeLayout that takes
   * clicks over its whole area.
   */
  private View layoutPolicyRefundView;

  private View orderReceiverPhoneView;

  private View orderReceiverNameView;

  private View tvRestaurantNameView;

  private View ivBackView;

  private View ivCouponView;

  private View copyWechatView;

  private View layoutPayTypeView;

  private View buttonAmendOrderView;

  private View buttonCancelOrderView;

  private View btnOrderAgainView;

  private View btnPayResetView;

  private View buttonCopyView;

  private View buttonReminderView;

  private View buttonContactView;

  private View ivCustomerView;

  private View src3View;

  private View src2View;

  private View src1View;

  /**
   * cancelOrderBtView and buttonCancelOrderView are two distinct views, each with its own listener
   * to remove.
   */
  private View cancelOrderBtView;

  /**
   * The iv_ref view gets a click handler but no activity field, so this is the only reference the
   * binding keeps to it.
   */
  private View ivRefView;

  /**
   * Uses the activity window's decor view as the search root, so each id must be present in the
   * activity's content when this runs.
   */
  public OrderNewDetailActivity_ViewBinding(OrderNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first failure with an IllegalStateException whose
   * message includes the description string, such as "field 'testimg'". Fields assigned before
   * that point stay set.
   */
  public OrderNewDetailActivity_ViewBinding(final OrderNewDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the listener is attached to
    // exactly the instance stored in the field.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step; a missing id and a view of
    // another class both throw.
    target.testimg = Utils.findRequiredViewAsType(source, R.id.testimg, "field 'testimg'", ImageView.class);
    // The view the layout creates must be an instance of MyMapView here, and of MyScrollview for
    // scrollView below, or the cast fails at bind time.
    target.map_gd = Utils.findRequiredViewAsType(source, R.id.map_gd, "field 'map_gd'", MyMapView.class);
    target.around_time = Utils.findRequiredViewAsType(source, R.id.around_time, "field 'around_time'", TextView.class);
    target.wechat_num = Utils.findRequiredViewAsType(source, R.id.wechat_num, "field 'wechat_num'", TextView.class);
    target.wechat_code = Utils.findRequiredViewAsType(source, R.id.wechat_code, "field 'wechat_code'", ImageView.class);
    // The product list is bound only as a RecyclerView; this binding sets no adapter or layout
    // manager on it.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", MyScrollview.class);
    // The fee and discount rows, from delevery_fee_relat through order_dis_rel, are bound as
    // RelativeLayout containers with no listeners.
    target.delevery_fee_relat = Utils.findRequiredViewAsType(source, R.id.delevery_fee_relat, "field 'delevery_fee_relat'", RelativeLayout.class);
    target.packing_fee_relat = Utils.findRequiredViewAsType(source, R.id.packing_fee_relat, "field 'packing_fee_relat'", RelativeLayout.class);
    target.di_dis_rel = Utils.findRequiredViewAsType(source, R.id.di_dis_rel, "field 'di_dis_rel'", RelativeLayout.class);
    target.voucher_rel = Utils.findRequiredViewAsType(source, R.id.voucher_rel, "field 'voucher_rel'", RelativeLayout.class);
    target.order_dis_rel = Utils.findRequiredViewAsType(source, R.id.order_dis_rel, "field 'order_dis_rel'", RelativeLayout.class);
    // order_remarks is both a field and a click source, and the description names both, so an
    // error message shows which binding failed.
    view = Utils.findRequiredView(source, R.id.order_remarks, "field 'order_remarks' and method 'onViewClicked'");
    target.order_remarks = Utils.castView(view, R.id.order_remarks, "field 'order_remarks'", TextView.class);
    orderRemarksView = view;
    // Every listener in this class calls the same onViewClicked with the clicked view, so that
    // method has to tell the 22 sources apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.discount_dishes = Utils.findRequiredViewAsType(source, R.id.discount_dishes, "field 'discount_dishes'", TextView.class);
    target.delivery_time_title = Utils.findRequiredViewAsType(source, R.id.delivery_time_title, "field 'delivery_time_title'", TextView.class);
    target.copy_tv = Utils.findRequiredViewAsType(source, R.id.copy_tv, "field 'copy_tv'", TextView.class);
    target.navigate_tv = Utils.findRequiredViewAsType(source, R.id.navigate_tv, "field 'navigate_tv'", TextView.class);
    target.delivery_card_layout = Utils.findRequiredViewAsType(source, R.id.delivery_card_layout, "field 'delivery_card_layout'", RelativeLayout.class);
    target.delivery_card_text = Utils.findRequiredViewAsType(source, R.id.delivery_card_text, "field 'delivery_card_text'", TextView.class);
    target.order_odd = Utils.findRequiredViewAsType(source, R.id.order_odd, "field 'order_odd'", TextView.class);
    target.delivery_card_price = Utils.findRequiredViewAsType(source, R.id.delivery_card_price, "field 'delivery_card_price'", TextView.class);
    // view_line is fetched without a type, so any View class is accepted for it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.address_official = Utils.findRequiredViewAsType(source, R.id.address_official, "field 'address_official'", TextView.class);
    target.self_time = Utils.findRequiredViewAsType(source, R.id.self_time, "field 'self_time'", TextView.class);
    target.self_time2_tv = Utils.findRequiredViewAsType(source, R.id.self_time2_tv, "field 'self_time2_tv'", TextView.class);
    // A whole RelativeLayout row is the click target here, so a tap anywhere inside it reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_policy_refund, "field 'layoutPolicyRefund' and method 'onViewClicked'");
    target.layoutPolicyRefund = Utils.castView(view, R.id.layout_policy_refund, "field 'layoutPolicyRefund'", RelativeLayout.class);
    layoutPolicyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    // The four self_hint views are plain Views bound without a cast, so the layout may use any
    // view class for them; pic_view below is handled the same way.
    target.self_hint_view = Utils.findRequiredView(source, R.id.self_hint_view, "field 'self_hint_view'");
    target.self_hint_view1 = Utils.findRequiredView(source, R.id.self_hint_view1, "field 'self_hint_view1'");
    target.self_hint_view2 = Utils.findRequiredView(source, R.id.self_hint_view2, "field 'self_hint_view2'");
    target.self_hint_view3 = Utils.findRequiredView(source, R.id.self_hint_view3, "field 'self_hint_view3'");
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    // The receiver phone and receiver name text views both take clicks, and each has its own
    // listener instance and its own kept reference.
    view = Utils.findRequiredView(source, R.id.order_receiver_phone, "field 'order_receiver_phone' and method 'onViewClicked'");
    target.order_receiver_phone = Utils.castView(view, R.id.order_receiver_phone, "field 'order_receiver_phone'", TextView.class);
    orderReceiverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Overwriting the local view variable loses nothing, because the phone view was already saved
    // in orderReceiverPhoneView.
    view = Utils.findRequiredView(source, R.id.order_receiver_name, "field 'order_receiver_name' and method 'onViewClicked'");
    target.order_receiver_name = Utils.castView(view, R.id.order_receiver_name, "field 'order_receiver_name'", TextView.class);
    orderReceiverNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price, time, number and pay type text views that follow are display fields only; they
    // get no listener.
    target.tv_olddelivery_price = Utils.findRequiredViewAsType(source, R.id.tv_olddelivery_price, "field 'tv_olddelivery_price'", TextView.class);
    target.tvOrderAmountPay = Utils.findRequiredViewAsType(source, R.id.tv_order_amount_pay, "field 'tvOrderAmountPay'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // tvOrderBill must be an RTextView from the ruffian widget library, not a plain TextView.
    target.tvOrderBill = Utils.findRequiredViewAsType(source, R.id.tv_order_bill, "field 'tvOrderBill'", RTextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderdiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_amount, "field 'tvOrderdiscountAmount'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    // The restaurant name text view is clickable, and its click reaches onViewClicked through its
    // own debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_restaurant_name, "field 'tvRestaurantName' and method 'onViewClicked'");
    target.tvRestaurantName = Utils.castView(view, R.id.tv_restaurant_name, "field 'tvRestaurantName'", TextView.class);
    tvRestaurantNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderStateName = Utils.findRequiredViewAsType(source, R.id.tv_order_state_name, "field 'tvOrderStateName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.tvBoxFee = Utils.findRequiredViewAsType(source, R.id.tv_box_fee, "field 'tvBoxFee'", TextView.class);
    // tvDeliveryFee uses the app's TextViewWithoutPaddings class, so the layout element must be
    // that class or a subclass of it.
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextViewWithoutPaddings.class);
    // The back icon also routes through onViewClicked; this binding does not connect it to
    // onBackPressed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon' and method 'onViewClicked'");
    target.ivCoupon = Utils.castView(view, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    ivCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sure_bt and waybill_number are bound as TextViews and get no listener here.
    target.sure_bt = Utils.findRequiredViewAsType(source, R.id.sure_bt, "field 'sure_bt'", TextView.class);
    target.waybill_number = Utils.findRequiredViewAsType(source, R.id.waybill_number, "field 'waybill_number'", TextView.class);
    // copy_wechat is clickable, while wechat_num and wechat_code, bound earlier, are display-only.
    view = Utils.findRequiredView(source, R.id.copy_wechat, "field 'copy_wechat' and method 'onViewClicked'");
    target.copy_wechat = Utils.castView(view, R.id.copy_wechat, "field 'copy_wechat'", TextView.class);
    copyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waybill_title = Utils.findRequiredViewAsType(source, R.id.waybill_title, "field 'waybill_title'", TextView.class);
    target.waybill_layout = Utils.findRequiredViewAsType(source, R.id.waybill_layout, "field 'waybill_layout'", LinearLayout.class);
    // payTime is a LinearLayout container, while tvPayTime, bound a few lines later, is the
    // TextView; these are different views.
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", LinearLayout.class);
    target.linear_state_2 = Utils.findRequiredViewAsType(source, R.id.linear_state_2, "field 'linear_state_2'", LinearLayout.class);
    target.self_layout_linear = Utils.findRequiredViewAsType(source, R.id.self_layout_linear, "field 'self_layout_linear'", LinearLayout.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    // layoutPayType is another RelativeLayout row registered as a click source.
    view = Utils.findRequiredView(source, R.id.layout_pay_type, "field 'layoutPayType' and method 'onViewClicked'");
    target.layoutPayType = Utils.castView(view, R.id.layout_pay_type, "field 'layoutPayType'", RelativeLayout.class);
    layoutPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.layoutDeliveryTime = Utils.findRequiredViewAsType(source, R.id.layout_delivery_time, "field 'layoutDeliveryTime'", RelativeLayout.class);
    // The amend and cancel order text views go through the same onViewClicked dispatch as every
    // other click source here.
    view = Utils.findRequiredView(source, R.id.button_amend_order, "field 'button_amend_order' and method 'onViewClicked'");
    target.button_amend_order = Utils.castView(view, R.id.button_amend_order, "field 'button_amend_order'", TextView.class);
    buttonAmendOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel_order, "field 'button_cancel_order' and method 'onViewClicked'");
    target.button_cancel_order = Utils.castView(view, R.id.button_cancel_order, "field 'button_cancel_order'", TextView.class);
    buttonCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_change_linear = Utils.findRequiredViewAsType(source, R.id.order_change_linear, "field 'order_change_linear'", LinearLayout.class);
    // btnOrderAgain and btnPayReset are the only views cast to Button; a TextView with either id
    // would fail the cast.
    view = Utils.findRequiredView(source, R.id.btn_order_again, "field 'btnOrderAgain' and method 'onViewClicked'");
    target.btnOrderAgain = Utils.castView(view, R.id.btn_order_again, "field 'btnOrderAgain'", Button.class);
    btnOrderAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_reset, "field 'btnPayReset' and method 'onViewClicked'");
    target.btnPayReset = Utils.castView(view, R.id.btn_pay_reset, "field 'btnPayReset'", Button.class);
    btnPayResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tv_total_discount, "field 'tvTotalDiscount'", TextView.class);
    target.order_receiver_address = Utils.findRequiredViewAsType(source, R.id.order_receiver_address, "field 'order_receiver_address'", TextView.class);
    target.user_address_title = Utils.findRequiredViewAsType(source, R.id.user_address_title, "field 'user_address_title'", TextView.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", TextView.class);
    // button_copy, button_reminder and button_contact are bound as TextView, and each one forwards
    // its clicks.
    view = Utils.findRequiredView(source, R.id.button_copy, "field 'button_copy' and method 'onViewClicked'");
    target.button_copy = Utils.castView(view, R.id.button_copy, "field 'button_copy'", TextView.class);
    buttonCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reminder, "field 'button_reminder' and method 'onViewClicked'");
    target.button_reminder = Utils.castView(view, R.id.button_reminder, "field 'button_reminder'", TextView.class);
    buttonReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_contact, "field 'button_contact' and method 'onViewClicked'");
    target.button_contact = Utils.castView(view, R.id.button_contact, "field 'button_contact'", TextView.class);
    buttonContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.username_address = Utils.findRequiredViewAsType(source, R.id.username_address, "field 'username_address'", TextView.class);
    // ivCustomer is clickable; username_address, just above it, is not.
    view = Utils.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer' and method 'onViewClicked'");
    target.ivCustomer = Utils.castView(view, R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
    ivCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // src_3, src_2 and src_1 are bound in descending order, each as a clickable ImageView with its
    // own kept reference.
    view = Utils.findRequiredView(source, R.id.src_3, "field 'src_3' and method 'onViewClicked'");
    target.src_3 = Utils.castView(view, R.id.src_3, "field 'src_3'", ImageView.class);
    src3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.src_2, "field 'src_2' and method 'onViewClicked'");
    target.src_2 = Utils.castView(view, R.id.src_2, "field 'src_2'", ImageView.class);
    src2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.src_1, "field 'src_1' and method 'onViewClicked'");
    target.src_1 = Utils.castView(view, R.id.src_1, "field 'src_1'", ImageView.class);
    src1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancel_order_bt has its own field and listener, separate from button_cancel_order, and
    // onViewClicked receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.cancel_order_bt, "field 'cancel_order_bt' and method 'onViewClicked'");
    target.cancel_order_bt = Utils.castView(view, R.id.cancel_order_bt, "field 'cancel_order_bt'", TextView.class);
    cancelOrderBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups up to status_linear are containers and text views with no listeners.
    target.user_images_linear = Utils.findRequiredViewAsType(source, R.id.user_images_linear, "field 'user_images_linear'", LinearLayout.class);
    target.order_bill_layout = Utils.findRequiredViewAsType(source, R.id.order_bill_layout, "field 'order_bill_layout'", RelativeLayout.class);
    target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    target.user_address_rel = Utils.findRequiredViewAsType(source, R.id.user_address_rel, "field 'user_address_rel'", RelativeLayout.class);
    target.pic_view = Utils.findRequiredView(source, R.id.pic_view, "field 'pic_view'");
    target.tv_paytime_last = Utils.findRequiredViewAsType(source, R.id.tv_paytime_last, "field 'tv_paytime_last'", TextView.class);
    // express_number_layout and tv_express_number are bound as views of their own, separate from
    // the waybill views bound earlier.
    target.express_number_layout = Utils.findRequiredViewAsType(source, R.id.express_number_layout, "field 'express_number_layout'", RelativeLayout.class);
    target.tv_voucher_discount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_discount, "field 'tv_voucher_discount'", TextView.class);
    target.tv_order_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'tv_order_total_amount'", TextView.class);
    target.tv_express_number = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tv_express_number'", TextView.class);
    target.user_images_title = Utils.findRequiredViewAsType(source, R.id.user_images_title, "field 'user_images_title'", TextView.class);
    target.linear_order_state = Utils.findRequiredViewAsType(source, R.id.linear_order_state, "field 'linear_order_state'", LinearLayout.class);
    // viewflipper_linear must be a MarqueeTextView, because the cast here requires it.
    target.viewflipper_linear = Utils.findRequiredViewAsType(source, R.id.viewflipper_linear, "field 'viewflipper_linear'", MarqueeTextView.class);
    target.status_linear = Utils.findRequiredViewAsType(source, R.id.status_linear, "field 'status_linear'", LinearLayout.class);
    // iv_ref is bound only for its click: findRequiredView still throws if it is missing, but no
    // activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_ref, "method 'onViewClicked'");
    ivRefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity reference first, then each bound field, then detaches each kept listener,
   * so afterwards neither this object nor the activity refers to the views.
   */
  @Override
  public void unbind() {
    OrderNewDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of running the clean-up again, which
    // would call setOnClickListener on the already-nulled kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches one of these fields gets null.
    target.testimg = null;
    target.map_gd = null;
    target.around_time = null;
    target.wechat_num = null;
    target.wechat_code = null;
    target.rvProduct = null;
    target.scrollView = null;
    target.delevery_fee_relat = null;
    target.packing_fee_relat = null;
    target.di_dis_rel = null;
    target.voucher_rel = null;
    target.order_dis_rel = null;
    target.order_remarks = null;
    target.discount_dishes = null;
    target.delivery_time_title = null;
    target.copy_tv = null;
    target.navigate_tv = null;
    target.delivery_card_layout = null;
    target.delivery_card_text = null;
    target.order_odd = null;
    target.delivery_card_price = null;
    target.view_line = null;
    target.address_official = null;
    target.self_time = null;
    target.self_time2_tv = null;
    target.layoutPolicyRefund = null;
    target.describe = null;
    target.self_hint_view = null;
    target.self_hint_view1 = null;
    target.self_hint_view2 = null;
    target.self_hint_view3 = null;
    target.order_status = null;
    target.order_receiver_phone = null;
    target.order_receiver_name = null;
    target.tv_olddelivery_price = null;
    target.tvOrderAmountPay = null;
    target.tvOrderTime = null;
    target.tvOrderBill = null;
    target.tvOrderPayType = null;
    target.tvOrderdiscountAmount = null;
    target.tvOrderNumber = null;
    target.tvPayType = null;
    target.tvDeliveryTime = null;
    target.tvRestaurantName = null;
    target.tvOrderStateName = null;
    target.tvAddress = null;
    target.tvOrderNote = null;
    target.note = null;
    target.tvBoxFee = null;
    target.tvDeliveryFee = null;
    target.ivBack = null;
    target.ivCoupon = null;
    target.sure_bt = null;
    target.waybill_number = null;
    target.copy_wechat = null;
    target.waybill_title = null;
    target.waybill_layout = null;
    target.payTime = null;
    target.linear_state_2 = null;
    target.self_layout_linear = null;
    target.layoutBtn = null;
    target.layoutPayType = null;
    target.tvPayTime = null;
    target.layoutDeliveryTime = null;
    target.button_amend_order = null;
    target.button_cancel_order = null;
    target.order_change_linear = null;
    target.btnOrderAgain = null;
    target.btnPayReset = null;
    target.tvTotalDiscount = null;
    target.order_receiver_address = null;
    target.user_address_title = null;
    target.bill = null;
    target.button_copy = null;
    target.button_reminder = null;
    target.button_contact = null;
    target.username_address = null;
    target.ivCustomer = null;
    target.src_3 = null;
    target.src_2 = null;
    target.src_1 = null;
    target.cancel_order_bt = null;
    target.user_images_linear = null;
    target.order_bill_layout = null;
    target.linear_layout = null;
    target.user_address_rel = null;
    target.pic_view = null;
    target.tv_paytime_last = null;
    target.express_number_layout = null;
    target.tv_voucher_discount = null;
    target.tv_order_total_amount = null;
    target.tv_express_number = null;
    target.user_images_title = null;
    target.linear_order_state = null;
    target.viewflipper_linear = null;
    target.status_linear = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives the activity would otherwise keep the activity reachable.
    orderRemarksView.setOnClickListener(null);
    orderRemarksView = null;
    layoutPolicyRefundView.setOnClickListener(null);
    layoutPolicyRefundView = null;
    orderReceiverPhoneView.setOnClickListener(null);
    orderReceiverPhoneView = null;
    orderReceiverNameView.setOnClickListener(null);
    orderReceiverNameView = null;
    tvRestaurantNameView.setOnClickListener(null);
    tvRestaurantNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCouponView.setOnClickListener(null);
    ivCouponView = null;
    copyWechatView.setOnClickListener(null);
    copyWechatView = null;
    layoutPayTypeView.setOnClickListener(null);
    layoutPayTypeView = null;
    buttonAmendOrderView.setOnClickListener(null);
    buttonAmendOrderView = null;
    buttonCancelOrderView.setOnClickListener(null);
    buttonCancelOrderView = null;
    btnOrderAgainView.setOnClickListener(null);
    btnOrderAgainView = null;
    btnPayResetView.setOnClickListener(null);
    btnPayResetView = null;
    buttonCopyView.setOnClickListener(null);
    buttonCopyView = null;
    buttonReminderView.setOnClickListener(null);
    buttonReminderView = null;
    buttonContactView.setOnClickListener(null);
    buttonContactView = null;
    ivCustomerView.setOnClickListener(null);
    ivCustomerView = null;
    src3View.setOnClickListener(null);
    src3View = null;
    src2View.setOnClickListener(null);
    src2View = null;
    src1View.setOnClickListener(null);
    src1View = null;
    cancelOrderBtView.setOnClickListener(null);
    cancelOrderBtView = null;
    // iv_ref is detached last like the other kept views, even though the activity never had a
    // field for it.
    ivRefView.setOnClickListener(null);
    ivRefView = null;
  }
}
