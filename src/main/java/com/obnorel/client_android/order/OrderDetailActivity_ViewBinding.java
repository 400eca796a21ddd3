/*
 * Connects the order detail activity's fields to the views in its layout and later releases them.
 * The constructor looks up each view by id under the given root, checks it against the field's
 * declared type and stores it in the target activity. unbind then sets the same fields to null and
 * forgets the target. The two methods must cover the same fields, and unbind can run only once on
 * a binding whose constructor finished.
 */
package com.obnorel.client_android.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

/**
 * The type bound lets the binding accept an OrderDetailActivity or any subclass of it. Because the
 * target's fields are written directly, each bound field must be accessible from this package.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Holds the activity between binding and unbind, and is null afterwards, which is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * The annotation marks the constructor for the main thread, since every lookup reads the view
   * hierarchy.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup, so if a later lookup throws, the fields already
    // assigned stay set on the activity.
    this.target = target;

    // Each call finds the view with that id under source and casts it to the given class. A
    // missing view, or one of another type, raises an exception whose message uses the quoted
    // description. That string only labels the error and does not choose the field.
    target.topTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_item_normal_status, "field 'topTitleStatus'", CTextView.class);
    target.topOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_item_normal_time, "field 'topOrderTime'", CTextView.class);
    target.closeIV = Utils.findRequiredViewAsType(source, R.id.iv_order_item_normal_close, "field 'closeIV'", ImageView.class);
    target.chatIV = Utils.findRequiredViewAsType(source, R.id.iv_order_item_normal_chat, "field 'chatIV'", ImageView.class);
    target.topOrderNeed = Utils.findRequiredViewAsType(source, R.id.tv_order_item_top_need_data, "field 'topOrderNeed'", CTextView.class);
    target.topOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_item_top_send_data, "field 'topOrderAddress'", CTextView.class);
    target.topOrderContact = Utils.findRequiredViewAsType(source, R.id.tv_order_item_top_contact_data, "field 'topOrderContact'", CTextView.class);
    // Some fields here take the plain TextView class and others CTextView. The class passed must
    // be assignable to the field's declared type, or the assignment does not compile.
    target.commonOrderRestName = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_restaurant, "field 'commonOrderRestName'", CTextView.class);
    target.commonOrderRestRating = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_rating, "field 'commonOrderRestRating'", TextView.class);
    target.commonOrderDelivery = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_delivery_price, "field 'commonOrderDelivery'", TextView.class);
    target.commonOrderTableware = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_tableware_price, "field 'commonOrderTableware'", TextView.class);
    target.commonOrderPackingFee = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_packingfee_price, "field 'commonOrderPackingFee'", TextView.class);
    target.commonOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_discount_price, "field 'commonOrderDiscount'", TextView.class);
    target.commonOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_pay_method, "field 'commonOrderPayWay'", TextView.class);
    target.commonOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_total_price, "field 'commonOrderTotalPrice'", TextView.class);
    target.commonOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_remark_data, "field 'commonOrderRemark'", CTextView.class);
    target.commonInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_invoice_title, "field 'commonInvoiceTitle'", CTextView.class);
    target.commonInvoiceTaxno = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_invoice_taxno, "field 'commonInvoiceTaxno'", CTextView.class);
    target.commonInvoiceFapiao = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_fapiao, "field 'commonInvoiceFapiao'", TextView.class);
    // The field name and the id differ here: commonOrderPay takes the view whose id is
    // tv_order_item_common_content.
    target.commonOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_content, "field 'commonOrderPay'", TextView.class);
    target.arrowIV = Utils.findRequiredViewAsType(source, R.id.iv_order_item_common_arrow, "field 'arrowIV'", ImageView.class);
    target.mainOrderDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_order_item_main_deliver, "field 'mainOrderDeliveryNum'", CTextView.class);
    target.mainOrderDeliverRating = Utils.findRequiredViewAsType(source, R.id.tv_order_item_main_rating, "field 'mainOrderDeliverRating'", CTextView.class);
    // The three button containers are looked up as RelativeLayout, so the activity can show or
    // hide each group through a single reference.
    target.btnMainLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_main_btn, "field 'btnMainLayout'", RelativeLayout.class);
    target.btnSpeLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_state_spe_submit, "field 'btnSpeLayout'", RelativeLayout.class);
    target.btnNormalLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_state_normal_submit, "field 'btnNormalLayout'", RelativeLayout.class);
    target.btnTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_item_state_total, "field 'btnTotalPrice'", CTextView.class);
    target.btnCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_item_state_time, "field 'btnCurrentTime'", CTextView.class);
    target.btnNormalMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_item_state_normal_msg, "field 'btnNormalMsg'", CTextView.class);
    target.btnCommenMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_more, "field 'btnCommenMsg'", CTextView.class);
    target.speOrderCancelMessage = Utils.findRequiredViewAsType(source, R.id.tv_order_item_spe_cancel, "field 'speOrderCancelMessage'", CTextView.class);
    target.speOrderCancelContent = Utils.findRequiredViewAsType(source, R.id.tv_order_item_spe_message, "field 'speOrderCancelContent'", CTextView.class);
    target.speShareLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_spe_share, "field 'speShareLayout'", RelativeLayout.class);
    target.speContactLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_spe_contact, "field 'speContactLayout'", RelativeLayout.class);
    target.speBackendLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_spe_back, "field 'speBackendLayout'", RelativeLayout.class);
    // These containers are bound as RelativeLayout or LinearLayout exactly as declared. If a
    // container in the layout becomes another class, this lookup throws at bind time.
    target.hadPayLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_common_pay, "field 'hadPayLayout'", RelativeLayout.class);
    target.choosePayLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_common_choose, "field 'choosePayLayout'", RelativeLayout.class);
    target.hadTopStatusLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_top_title, "field 'hadTopStatusLayout'", LinearLayout.class);
    target.hadSpeStatusLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_main_spe, "field 'hadSpeStatusLayout'", RelativeLayout.class);
    target.hadMoreLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_common_more, "field 'hadMoreLayout'", RelativeLayout.class);
    target.canArrowLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_common_comment, "field 'canArrowLayout'", RelativeLayout.class);
    target.hadDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_item_main_delivery, "field 'hadDeliveryLayout'", LinearLayout.class);
    // Only the reference is stored, and no adapter or layout manager is set on the list here.
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.tv_order_item_common_recycler, "field 'productRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null after the first call, so a repeat becomes an
    // exception rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is set to null here, so the activity stops holding its
    // views after unbind. A field added to one list needs adding to the other.
    target.topTitleStatus = null;
    target.topOrderTime = null;
    target.closeIV = null;
    target.chatIV = null;
    target.topOrderNeed = null;
    target.topOrderAddress = null;
    target.topOrderContact = null;
    target.commonOrderRestName = null;
    target.commonOrderRestRating = null;
    target.commonOrderDelivery = null;
    target.commonOrderTableware = null;
    target.commonOrderPackingFee = null;
    target.commonOrderDiscount = null;
    target.commonOrderPayWay = null;
    target.commonOrderTotalPrice = null;
    target.commonOrderRemark = null;
    target.commonInvoiceTitle = null;
    target.commonInvoiceTaxno = null;
    target.commonInvoiceFapiao = null;
    target.commonOrderPay = null;
    target.arrowIV = null;
    target.mainOrderDeliveryNum = null;
    target.mainOrderDeliverRating = null;
    target.btnMainLayout = null;
    target.btnSpeLayout = null;
    target.btnNormalLayout = null;
    target.btnTotalPrice = null;
    target.btnCurrentTime = null;
    target.btnNormalMsg = null;
    target.btnCommenMsg = null;
    target.speOrderCancelMessage = null;
    target.speOrderCancelContent = null;
    target.speShareLayout = null;
    target.speContactLayout = null;
    target.speBackendLayout = null;
    target.hadPayLayout = null;
    target.choosePayLayout = null;
    target.hadTopStatusLayout = null;
    target.hadSpeStatusLayout = null;
    target.hadMoreLayout = null;
    target.canArrowLayout = null;
    target.hadDeliveryLayout = null;
    target.productRecycler = null;

    // Dropping the target last frees the binding's own reference to the activity and arms the
    // guard above for any later call.
    this.target = null;
  }
}
