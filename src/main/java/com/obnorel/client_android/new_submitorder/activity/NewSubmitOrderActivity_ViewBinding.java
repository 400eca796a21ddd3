/*
 * Finds the order-submission screen's views under one root view and stores them in fields of a
 * NewSubmitOrderActivity. It also sends taps on nineteen of those views to the activity's single
 * onClick method. Everything is wired in the constructor, in one pass, through ButterKnife's Utils
 * lookups. unbind later reverses that work: it nulls the activity fields, detaches every click
 * listener and drops the target. Because the target is dropped, any later call to unbind fails.
 * The activity's content must already be set when the binding is built, or the first required
 * lookup throws.
 */
package com.obnorel.client_android.new_submitorder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.new_submitorder.widget.TextViewWithoutPaddings;
import com.obnorel.client_android.ui.MarqueeTextView;

import studio.sytator.obnorel.R;

/**
 * Holds one binding between an activity and its view tree. The only state is the target plus one
 * View per click binding, kept so unbind can detach listeners after the activity fields are
 * cleared.
 */
public class NewSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind. A null value is how unbind detects that it
   * has already run.
   */
  private NewSubmitOrderActivity target;

  /**
   * These nineteen views are held here, apart from the activity's fields, so their listeners can
   * still be removed after those fields are nulled. selfPhoneTvClick has no matching activity
   * field at all.
   */
  private View remarkTvClick;
  private View billTvClick;
  private View shouqingLinearClick;
  private View canjuLinearClick;
  private View balanceTvClick;
  private View addressRelativeClick;
  private View deliverTypeTvClick;
  private View deliverTimeTvClick;
  private View payTypeTyClick;
  private View deliverCardRelClick;
  private View payBtClick;
  private View couponLinearClick;
  private View closeToastClick;
  private View ivBackClick;
  private View selfPhoneValueClick;
  private View navigateTvClick;
  private View copyTvClick;
  private View toast2LinearClick;
  private View selfPhoneTvClick;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   * getWindow() works here, but if setContentView has not run yet the first required lookup throws
   * and no field is bound.
   */
  public NewSubmitOrderActivity_ViewBinding(NewSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields and listeners strictly in the order written. If any id is missing or has the
   * wrong type, ButterKnife throws and the rest of the constructor does not run, which leaves the
   * activity partly bound.
   */
  public NewSubmitOrderActivity_ViewBinding(final NewSubmitOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the id lookup and the type cast in one step. The quoted
    // description goes into the exception message when the id is absent or the class does not
    // match.
    target.goodRv = Utils.findRequiredViewAsType(source, R.id.good_rv, "field 'goodRv'", RecyclerView.class);
    // One scratch variable, reused for every view that needs both a field and a listener; each
    // block overwrites it.
    View view;
    // Views that carry a click handler take four steps. Find the view untyped, cast it into the
    // activity field, remember it in a click field for unbind, then attach a listener. The
    // description names both the field and the method so a failure points to the right
    // declaration.
    view = Utils.findRequiredView(source, R.id.remark_tv, "field 'remarkTv' and method 'onClick'");
    target.remarkTv = Utils.castView(view, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    remarkTvClick = view;
    // Every listener calls the same target.onClick with the tapped view, so the activity has to
    // tell sources apart itself, for example by id. ButterKnife's debouncing listener ignores
    // repeat clicks until its posted re-enable runs, so a quick double tap on the pay button
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_tv, "field 'billTv' and method 'onClick'");
    target.billTv = Utils.castView(view, R.id.bill_tv, "field 'billTv'", TextView.class);
    billTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain field bindings like this one attach no listener. Taps on these views are not routed to
    // the activity by this class.
    target.shouqingTitleTv = Utils.findRequiredViewAsType(source, R.id.shouqing_title_tv, "field 'shouqingTitleTv'", TextView.class);
    target.shouqingValueTitle = Utils.findRequiredViewAsType(source, R.id.shouqing_value_title, "field 'shouqingValueTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouqing_linear, "field 'shouqing_linear' and method 'onClick'");
    target.shouqing_linear = Utils.castView(view, R.id.shouqing_linear, "field 'shouqing_linear'", LinearLayout.class);
    shouqingLinearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // showqing_view is found as a bare View with no type check, so any widget at that id satisfies
    // it.
    target.showqing_view = Utils.findRequiredView(source, R.id.showqing_view, "field 'showqing_view'");
    target.canju_num = Utils.findRequiredViewAsType(source, R.id.canju_num, "field 'canju_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.canju_linear, "field 'canju_linear' and method 'onClick'");
    target.canju_linear = Utils.castView(view, R.id.canju_linear, "field 'canju_linear'", LinearLayout.class);
    canjuLinearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_tv, "field 'balance_tv' and method 'onClick'");
    target.balance_tv = Utils.castView(view, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    balanceTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.address_alias = Utils.findRequiredViewAsType(source, R.id.address_alias, "field 'address_alias'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_relative, "field 'address_relative' and method 'onClick'");
    target.address_relative = Utils.castView(view, R.id.address_relative, "field 'address_relative'", RelativeLayout.class);
    addressRelativeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.address_user = Utils.findRequiredViewAsType(source, R.id.address_user, "field 'address_user'", TextView.class);
    target.address_img = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'address_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deliver_type_tv, "field 'deliver_type_tv' and method 'onClick'");
    target.deliver_type_tv = Utils.castView(view, R.id.deliver_type_tv, "field 'deliver_type_tv'", TextView.class);
    deliverTypeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliver_time_tv, "field 'deliver_time_tv' and method 'onClick'");
    target.deliver_time_tv = Utils.castView(view, R.id.deliver_time_tv, "field 'deliver_time_tv'", TextView.class);
    deliverTimeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.diliver_card_fee = Utils.findRequiredViewAsType(source, R.id.diliver_card_fee, "field 'diliver_card_fee'", TextView.class);
    target.delivery_fee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'delivery_fee'", TextView.class);
    // These price fields must be TextViewWithoutPaddings in the layout. A plain TextView at the
    // same id makes the cast in findRequiredViewAsType throw.
    target.deliver_card_fu = Utils.findRequiredViewAsType(source, R.id.deliver_card_fu, "field 'deliver_card_fu'", TextViewWithoutPaddings.class);
    target.heji_fu = Utils.findRequiredViewAsType(source, R.id.heji_fu, "field 'heji_fu'", TextViewWithoutPaddings.class);
    target.discount_fu = Utils.findRequiredViewAsType(source, R.id.discount_fu, "field 'discount_fu'", TextViewWithoutPaddings.class);
    target.packing_fu = Utils.findRequiredViewAsType(source, R.id.packing_fu, "field 'packing_fu'", TextViewWithoutPaddings.class);
    target.delivery_old_price = Utils.findRequiredViewAsType(source, R.id.delivery_old_price, "field 'delivery_old_price'", TextViewWithoutPaddings.class);
    target.preferential_prompt = Utils.findRequiredViewAsType(source, R.id.preferential_prompt, "field 'preferential_prompt'", TextView.class);
    target.packing_fee = Utils.findRequiredViewAsType(source, R.id.packing_fee, "field 'packing_fee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_type_ty, "field 'pay_type_ty' and method 'onClick'");
    target.pay_type_ty = Utils.castView(view, R.id.pay_type_ty, "field 'pay_type_ty'", TextView.class);
    payTypeTyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliver_card_rel, "field 'deliver_card_rel' and method 'onClick'");
    target.deliver_card_rel = Utils.castView(view, R.id.deliver_card_rel, "field 'deliver_card_rel'", RelativeLayout.class);
    deliverCardRelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.delivery_fee_rel = Utils.findRequiredViewAsType(source, R.id.delivery_fee_rel, "field 'delivery_fee_rel'", RelativeLayout.class);
    // Here the field names differ from the ids: sub_money fills mMDiscountPrice and total_money_tv
    // fills mMTotalPrice. Error messages quote the field name, not the id, so search by field when
    // tracing a failure.
    target.mMDiscountPrice = Utils.findRequiredViewAsType(source, R.id.sub_money, "field 'mMDiscountPrice'", TextView.class);
    target.mMTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'mMTotalPrice'", TextView.class);
    target.coupon_value = Utils.findRequiredViewAsType(source, R.id.coupon_value, "field 'coupon_value'", TextView.class);
    // pay_bt follows the same four-step pattern as the other clickable views. It shares the single
    // onClick entry, so submit handling lives wherever the activity branches on this view.
    view = Utils.findRequiredView(source, R.id.pay_bt, "field 'pay_bt' and method 'onClick'");
    target.pay_bt = Utils.castView(view, R.id.pay_bt, "field 'pay_bt'", TextView.class);
    payBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.coupon_subnum_tv = Utils.findRequiredViewAsType(source, R.id.coupon_subnum_tv, "field 'coupon_subnum_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_linear, "field 'coupon_linear' and method 'onClick'");
    target.coupon_linear = Utils.castView(view, R.id.coupon_linear, "field 'coupon_linear'", LinearLayout.class);
    couponLinearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.discount_fee = Utils.findRequiredViewAsType(source, R.id.discount_fee, "field 'discount_fee'", TextView.class);
    target.discount_rel = Utils.findRequiredViewAsType(source, R.id.discount_rel, "field 'discount_rel'", RelativeLayout.class);
    target.delivery_fu = Utils.findRequiredViewAsType(source, R.id.delivery_fu, "field 'delivery_fu'", TextViewWithoutPaddings.class);
    // toast_linear is bound without a listener, while toast2_linear further down gets one. Only
    // the second banner forwards taps to onClick.
    target.toast_linear = Utils.findRequiredViewAsType(source, R.id.toast_linear, "field 'toast_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_toast, "field 'close_toast' and method 'onClick'");
    target.close_toast = Utils.castView(view, R.id.close_toast, "field 'close_toast'", ImageView.class);
    closeToastClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio group and its two buttons are only looked up here. No checked-change listener is
    // set in this class, so selection changes reach the activity only if it registers its own
    // listener.
    target.deliver_type_rg = Utils.findRequiredViewAsType(source, R.id.deliver_type_rg, "field 'deliver_type_rg'", RadioGroup.class);
    target.self_phone_view = Utils.findRequiredView(source, R.id.self_phone_view, "field 'self_phone_view'");
    target.self_phone_linear = Utils.findRequiredViewAsType(source, R.id.self_phone_linear, "field 'self_phone_linear'", LinearLayout.class);
    target.self_rb = Utils.findRequiredViewAsType(source, R.id.self_rb, "field 'self_rb'", RadioButton.class);
    target.deliver_rb = Utils.findRequiredViewAsType(source, R.id.deliver_rb, "field 'deliver_rb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.self_phone_value, "field 'self_phone_value' and method 'onClick'");
    target.self_phone_value = Utils.castView(view, R.id.self_phone_value, "field 'self_phone_value'", TextView.class);
    selfPhoneValueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The offcial_address names are used exactly as declared in the layout and the activity.
    // Renaming either side alone breaks the lookup at runtime, not at compile time.
    target.offcial_address_rel = Utils.findRequiredViewAsType(source, R.id.offcial_address_rel, "field 'offcial_address_rel'", RelativeLayout.class);
    target.offcial_address_tv = Utils.findRequiredViewAsType(source, R.id.offcial_address_tv, "field 'offcial_address_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigate_tv, "field 'navigate_tv' and method 'onClick'");
    target.navigate_tv = Utils.castView(view, R.id.navigate_tv, "field 'navigate_tv'", TextView.class);
    navigateTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'onClick'");
    target.copy_tv = Utils.castView(view, R.id.copy_tv, "field 'copy_tv'", TextView.class);
    copyTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // delivery_fee_view is bound as an untyped View, like showqing_view, and gets no listener.
    target.deliver_type_rel = Utils.findRequiredViewAsType(source, R.id.deliver_type_rel, "field 'deliver_type_rel'", RelativeLayout.class);
    target.delivery_fee_view = Utils.findRequiredView(source, R.id.delivery_fee_view, "field 'delivery_fee_view'");
    view = Utils.findRequiredView(source, R.id.toast2_linear, "field 'toast2_linear' and method 'onClick'");
    target.toast2_linear = Utils.castView(view, R.id.toast2_linear, "field 'toast2_linear'", LinearLayout.class);
    toast2LinearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id viewflipper_linear has to resolve to a MarqueeTextView, whatever its name suggests.
    // Any other class at that id throws during binding.
    target.viewflipper_linear = Utils.findRequiredViewAsType(source, R.id.viewflipper_linear, "field 'viewflipper_linear'", MarqueeTextView.class);
    target.time_linear = Utils.findRequiredViewAsType(source, R.id.time_linear, "field 'time_linear'", LinearLayout.class);
    target.recycler_card = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recycler_card'", RecyclerView.class);
    target.card_text = Utils.findRequiredViewAsType(source, R.id.card_text, "field 'card_text'", TextView.class);
    target.discount_name = Utils.findRequiredViewAsType(source, R.id.discount_name, "field 'discount_name'", TextView.class);
    target.packing_layout = Utils.findRequiredViewAsType(source, R.id.packing_layout, "field 'packing_layout'", RelativeLayout.class);
    target.toast_mess_tv = Utils.findRequiredViewAsType(source, R.id.toast_mess_tv, "field 'toast_mess_tv'", TextView.class);
    // self_phone_tv gets a click listener but is never stored in the activity, so the description
    // mentions only the method. Its taps still reach onClick, but the activity has no field to
    // compare the view against.
    view = Utils.findRequiredView(source, R.id.self_phone_tv, "method 'onClick'");
    selfPhoneTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called once, after the binding has been built. It clears the activity fields first and
   * then the listeners; a second call throws instead of repeating the work.
   */
  @Override
  public void unbind() {
    // Reads into a local so the field can be cleared at once while the rest of the method still
    // reaches the activity through the local.
    NewSubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other step means a second unbind hits the null check and throws.
    this.target = null;

    // Nulling each field drops the activity's references to the old view tree. After unbind, code
    // in the activity that touches these fields gets null rather than a stale view.
    target.goodRv = null;
    target.remarkTv = null;
    target.billTv = null;
    target.shouqingTitleTv = null;
    target.shouqingValueTitle = null;
    target.shouqing_linear = null;
    target.showqing_view = null;
    target.canju_num = null;
    target.canju_linear = null;
    target.balance_tv = null;
    target.address_tv = null;
    target.address_alias = null;
    target.address_relative = null;
    target.address_user = null;
    target.address_img = null;
    target.deliver_type_tv = null;
    target.deliver_time_tv = null;
    target.diliver_card_fee = null;
    target.delivery_fee = null;
    target.deliver_card_fu = null;
    target.heji_fu = null;
    target.discount_fu = null;
    target.packing_fu = null;
    target.delivery_old_price = null;
    target.preferential_prompt = null;
    target.packing_fee = null;
    target.pay_type_ty = null;
    target.deliver_card_rel = null;
    target.delivery_fee_rel = null;
    target.mMDiscountPrice = null;
    target.mMTotalPrice = null;
    target.coupon_value = null;
    target.pay_bt = null;
    target.coupon_subnum_tv = null;
    target.coupon_linear = null;
    target.discount_fee = null;
    target.discount_rel = null;
    target.delivery_fu = null;
    target.toast_linear = null;
    target.close_toast = null;
    target.iv_back = null;
    target.deliver_type_rg = null;
    target.self_phone_view = null;
    target.self_phone_linear = null;
    target.self_rb = null;
    target.deliver_rb = null;
    target.self_phone_value = null;
    target.offcial_address_rel = null;
    target.offcial_address_tv = null;
    target.navigate_tv = null;
    target.copy_tv = null;
    target.deliver_type_rel = null;
    target.delivery_fee_view = null;
    target.toast2_linear = null;
    target.viewflipper_linear = null;
    target.time_linear = null;
    target.recycler_card = null;
    target.card_text = null;
    target.discount_name = null;
    target.packing_layout = null;
    target.toast_mess_tv = null;

    // Each anonymous listener holds the final target from the constructor. Removing the listeners
    // ends that reference from views that might outlive the activity, and nulling the click field
    // lets the view itself go.
    remarkTvClick.setOnClickListener(null);
    remarkTvClick = null;
    billTvClick.setOnClickListener(null);
    billTvClick = null;
    shouqingLinearClick.setOnClickListener(null);
    shouqingLinearClick = null;
    canjuLinearClick.setOnClickListener(null);
    canjuLinearClick = null;
    balanceTvClick.setOnClickListener(null);
    balanceTvClick = null;
    addressRelativeClick.setOnClickListener(null);
    addressRelativeClick = null;
    deliverTypeTvClick.setOnClickListener(null);
    deliverTypeTvClick = null;
    deliverTimeTvClick.setOnClickListener(null);
    deliverTimeTvClick = null;
    payTypeTyClick.setOnClickListener(null);
    payTypeTyClick = null;
    deliverCardRelClick.setOnClickListener(null);
    deliverCardRelClick = null;
    payBtClick.setOnClickListener(null);
    payBtClick = null;
    couponLinearClick.setOnClickListener(null);
    couponLinearClick = null;
    closeToastClick.setOnClickListener(null);
    closeToastClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    selfPhoneValueClick.setOnClickListener(null);
    selfPhoneValueClick = null;
    navigateTvClick.setOnClickListener(null);
    navigateTvClick = null;
    copyTvClick.setOnClickListener(null);
    copyTvClick = null;
    toast2LinearClick.setOnClickListener(null);
    toast2LinearClick = null;
    // This view has no activity field, so its click field is the only handle that lets unbind
    // detach its listener.
    selfPhoneTvClick.setOnClickListener(null);
    selfPhoneTvClick = null;
  }
}
