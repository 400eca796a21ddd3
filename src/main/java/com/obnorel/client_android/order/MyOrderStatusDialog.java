/*
 * Shows an order's progress as a bottom-anchored dialog of timeline rows. There is one row per
 * step from submission through payment, confirmation, merchant acceptance, driver pickup and
 * delivery to completion, plus cancel, refund and reject rows. onCreateView inflates the layout
 * and initView binds each row's container, marker image, label and time views into fields.
 * initData then takes the detail held by the hosting OrderNewDetailActivity and hands it to
 * getDetailState, which picks a branch from order_status and state and calls one show helper per
 * step. Each helper styles its row as reached or pending and decides whether the row stays
 * visible, and onStart places the window at the bottom at full width.
 */
package com.obnorel.client_android.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.OrderPayMeanResponse;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.ui.MyStateImageView;

import studio.sytator.obnorel.R;

/**
 * All view fields are filled by initView during onCreateView, so every show helper depends on
 * initView having run first; the helpers only write to these views and keep no other state between
 * calls.
 */
public class MyOrderStatusDialog extends DialogFragment {
    /**
     * Row containers, one per step; the show helpers switch their visibility between VISIBLE and
     * GONE depending on the branch and on whether the step has a timestamp.
     */
    private LinearLayout orderSubmitLinear, orderPayLinear, orderConfirmLinear, orderAcceptLinear, orderDiverAcceptLinear,
            orderDiverArriveLinear, orderDiverFetchLinear,
            orderDiverDelievedLinear,
            orderFinishLinear,
            orderCancleLinear,
            orderRefundLinear,
            orderRejectLinear;
    /**
     * Step markers; the helpers pass setIsoverthis true or false per branch, and the finish,
     * cancel, refund and reject rows get false in both of their branches.
     */
    private MyStateImageView orderSubmitImg, orderPayImg, orderConfirmImg, orderAcceptImg, orderDiverAcceptImg,
            orderDiverArriveImg, orderDiverFetchImg,
            orderDiverDelievedImg,
            orderFinishImg,
            orderCancleImg,
            orderRefundImg,
            orderRejectImg;
    /**
     * Label and time text per step; a helper sets the label to the reached or pending string and
     * either writes the trimmed timestamp or clears the time.
     */
    private TextView orderSubmitTv,
            orderPayTv, orderPayTime,
            orderConfirmTv, orderConfirmTime, orderAcceptTv, orderAcceptTime,
            orderDiverAcceptTv, orderDiverAcceptTime, orderDiverArriveTv, orderDiverArriveTime, orderDiverFetchTv, orderDiverFetchTime,
            orderDiverDelievedTv, orderDiverDelievedTime,
            orderFinishTv, orderFinishTime,
            orderCancleTv, orderCancleTime,
            orderRefundTv, orderRefundTime,
            orderRejectTv, orderRejectTime,
            finish, orderSubmitTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so nothing is attached here; the view is returned for the
        // DialogFragment to place in its dialog window.
        View view = inflater.inflate(R.layout.order_state_dialog, null);
        // initView must run before initData because getDetailState writes straight to the fields
        // bound there; with the order swapped, the first setTextColor would hit a null field and
        // throw.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        // The finish view only dismisses the dialog; no result is passed back to the activity.
        view.findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Every step row uses four ids following the same pattern (_linear, _img, _tv, _time). If
        // a view has another type, this cast throws ClassCastException; if an id is absent, the
        // null field fails when a helper first touches it.
        orderSubmitLinear = (LinearLayout) view.findViewById(R.id.order_submit_linear);
        orderSubmitImg = (MyStateImageView) view.findViewById(R.id.order_submit_img);
        orderSubmitTv = (TextView) view.findViewById(R.id.order_submit_tv);
        orderSubmitTime = (TextView) view.findViewById(R.id.order_submit_time);
        orderPayLinear = (LinearLayout) view.findViewById(R.id.order_pay_linear);
        orderPayImg = (MyStateImageView) view.findViewById(R.id.order_pay_img);
        orderPayTv = (TextView) view.findViewById(R.id.order_pay_tv);
        orderPayTime = (TextView) view.findViewById(R.id.order_pay_time);
        orderConfirmLinear = (LinearLayout) view.findViewById(R.id.order_confirm_linear);
        orderConfirmImg = (MyStateImageView) view.findViewById(R.id.order_confirm_img);
        orderConfirmTv = (TextView) view.findViewById(R.id.order_confirm_tv);
        orderConfirmTime = (TextView) view.findViewById(R.id.order_confirm_time);
        orderAcceptLinear = (LinearLayout) view.findViewById(R.id.order_accept_linear);
        orderAcceptImg = (MyStateImageView) view.findViewById(R.id.order_accept_img);
        orderAcceptTv = (TextView) view.findViewById(R.id.order_accept_tv);
        orderAcceptTime = (TextView) view.findViewById(R.id.order_accept_time);
        orderDiverAcceptLinear = (LinearLayout) view.findViewById(R.id.order_diver_accept_linear);
        orderDiverAcceptImg = (MyStateImageView) view.findViewById(R.id.order_diver_accept_img);
        orderDiverAcceptTv = (TextView) view.findViewById(R.id.order_diver_accept_tv);
        orderDiverAcceptTime = (TextView) view.findViewById(R.id.order_diver_accept_time);

        orderDiverArriveLinear = (LinearLayout) view.findViewById(R.id.order_diver_arrive_linear);
        orderDiverArriveImg = (MyStateImageView) view.findViewById(R.id.order_diver_arrive_img);
        orderDiverArriveTv = (TextView) view.findViewById(R.id.order_diver_arrive_tv);
        orderDiverArriveTime = (TextView) view.findViewById(R.id.order_diver_arrive_time);

        orderDiverFetchLinear = (LinearLayout) view.findViewById(R.id.order_diver_fetch_linear);
        orderDiverFetchImg = (MyStateImageView) view.findViewById(R.id.order_diver_fetch_img);
        orderDiverFetchTv = (TextView) view.findViewById(R.id.order_diver_fetch_tv);
        orderDiverFetchTime = (TextView) view.findViewById(R.id.order_diver_fetch_time);

        orderDiverDelievedLinear = (LinearLayout) view.findViewById(R.id.order_diver_delieved_linear);
        orderDiverDelievedImg = (MyStateImageView) view.findViewById(R.id.order_diver_delieved_img);
        orderDiverDelievedTv = (TextView) view.findViewById(R.id.order_diver_delieved_tv);
        orderDiverDelievedTime = (TextView) view.findViewById(R.id.order_diver_delieved_time);

        orderFinishLinear = (LinearLayout) view.findViewById(R.id.order_finish_linear);
        orderFinishImg = (MyStateImageView) view.findViewById(R.id.order_finish_img);
        orderFinishTv = (TextView) view.findViewById(R.id.order_finish_tv);
        orderFinishTime = (TextView) view.findViewById(R.id.order_finish_time);

        orderCancleLinear = (LinearLayout) view.findViewById(R.id.order_cancle_linear);
        orderCancleImg = (MyStateImageView) view.findViewById(R.id.order_cancle_img);
        orderCancleTv = (TextView) view.findViewById(R.id.order_cancle_tv);
        orderCancleTime = (TextView) view.findViewById(R.id.order_cancle_time);

        orderRefundLinear = (LinearLayout) view.findViewById(R.id.order_refund_linear);
        orderRefundImg = (MyStateImageView) view.findViewById(R.id.order_refund_img);
        orderRefundTv = (TextView) view.findViewById(R.id.order_refund_tv);
        orderRefundTime = (TextView) view.findViewById(R.id.order_refund_time);

        orderRejectLinear = (LinearLayout) view.findViewById(R.id.order_reject_linear);
        orderRejectImg = (MyStateImageView) view.findViewById(R.id.order_reject_img);
        orderRejectTv = (TextView) view.findViewById(R.id.order_reject_tv);
        orderRejectTime = (TextView) view.findViewById(R.id.order_reject_time);

    }

    public void initData() {
        // Reads the detail field straight from the host, so the dialog only works when shown from
        // an OrderNewDetailActivity; any other host makes this cast throw ClassCastException.
        OrderDetailResponse detailResponse = ((OrderNewDetailActivity) getActivity()).detailResponse;
        // With no detail loaded, every row keeps whatever text and visibility the inflated layout
        // gives it.
        if (detailResponse != null) {
            getDetailState(detailResponse);
        }
    }

    /**
     * Fills the timeline from one order detail. order_status "0" is tested first, so an unpaid
     * order shows only the submit row and a pending pay row whatever its state. The rejected,
     * cancelled and refunded ("7") terminal cases come next, then status "1", then the
     * state-driven progress cases, and finally a catch-all. Reordering these tests changes which
     * branch wins when both fields match, for example a status "0" order whose state is
     * order_cancelled.
     */
    private void getDetailState(OrderDetailResponse orderDetail) {
        String state = orderDetail.getState();
        String order_status = orderDetail.getOrder_status();
        orderDetail.getPay_status();
        // payOkTime stays empty when no payment qualifies; in the terminal branches, which pass a
        // non-empty msg, that hides the pay row.
        String payOkTime = "";
        // Takes created_at from the first payment whose pay_status is "1" and whose pay_method is
        // not "delivert_card". The break keeps the first match, so later successful payments are
        // skipped. Example: entries (status 0, other), (status 1, delivert_card), (status 1,
        // other) yield the third entry's time.
        for (OrderPayMeanResponse orderPayMean : orderDetail.getOrderPayment()) {
            if ("1".equals(orderPayMean.getPay_status()) && !"delivert_card".equals(orderPayMean.getPay_method())) {
                payOkTime = orderPayMean.getCreated_at();
                break;
            }
        }
        // The submit row is drawn as reached in every case, using the order's create_time, before
        // any branch runs.
        orderSubmitTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
        orderSubmitTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
        // create_time passes through the same trimming as every other step time.
        orderSubmitTime.setText(getTimeSubString(orderDetail.getCreate_time()));
        orderSubmitTv.setText(getString(R.string.order_sub));
        orderSubmitImg.setIsoverthis(true);
        orderSubmitLinear.setVisibility(View.VISIBLE);
        // Unpaid: only the pay row is set, as pending with no time; later rows are left as the
        // layout defines them.
        if ("0".equals(order_status)) {
            showPay("", false, payOkTime);
        } else if ("order_rejected".equals(state)) {
            showPay("order_rejected", true, payOkTime);
            showConfirm("order_rejected", !TextUtils.isEmpty(orderDetail.getOrder_confirmed_at()), orderDetail.getOrder_confirmed_at());
            showMarchantAccept("order_rejected", !TextUtils.isEmpty(orderDetail.getBiz_confirmed_at()), orderDetail.getBiz_confirmed_at());
            showDriveraccept("order_rejected", !TextUtils.isEmpty(orderDetail.getDelivery_order_at()), orderDetail.getDelivery_order_at());
            showDriverArrive("order_rejected", !TextUtils.isEmpty(orderDetail.getArrived_store_at()), orderDetail.getArrived_store_at());
            showDriverFetch("order_rejected", !TextUtils.isEmpty(orderDetail.getDish_fetched_at()), orderDetail.getDish_fetched_at());
            showDiverDelieved("order_rejected", !TextUtils.isEmpty(orderDetail.getDelivered_at()), orderDetail.getDelivered_at());
            showFinishTime("order_rejected", !TextUtils.isEmpty(orderDetail.getComplete_at()), orderDetail.getComplete_at());
            // The reject row is set last and is made visible in either case, so it always closes
            // the rejected timeline.
            showRejectTime(!TextUtils.isEmpty(orderDetail.getOrder_rejected_at()), orderDetail.getOrder_rejected_at());

        } else if ("order_cancelled".equals(state)) {
            showPay("order_cancelled", true, payOkTime);
            showConfirm("order_cancelled", !TextUtils.isEmpty(orderDetail.getOrder_confirmed_at()), orderDetail.getOrder_confirmed_at());
            showMarchantAccept("order_cancelled", !TextUtils.isEmpty(orderDetail.getBiz_confirmed_at()), orderDetail.getBiz_confirmed_at());
            showDriveraccept("order_cancelled", !TextUtils.isEmpty(orderDetail.getDelivery_order_at()), orderDetail.getDelivery_order_at());
            showDriverArrive("order_cancelled", !TextUtils.isEmpty(orderDetail.getArrived_store_at()), orderDetail.getArrived_store_at());
            showDriverFetch("order_cancelled", !TextUtils.isEmpty(orderDetail.getDish_fetched_at()), orderDetail.getDish_fetched_at());
            showDiverDelieved("order_cancelled", !TextUtils.isEmpty(orderDetail.getDelivered_at()), orderDetail.getDelivered_at());
            showFinishTime("order_cancelled", !TextUtils.isEmpty(orderDetail.getComplete_at()), orderDetail.getComplete_at());
            showCancleTime(!TextUtils.isEmpty(orderDetail.getOrder_cancelled_at()), orderDetail.getOrder_cancelled_at());

        } else if ("7".equals(order_status)) {//已退款
            showPay("order_refunded", true, payOkTime);
            showConfirm("order_refunded", !TextUtils.isEmpty(orderDetail.getOrder_confirmed_at()), orderDetail.getOrder_confirmed_at());
            showMarchantAccept("order_refunded", !TextUtils.isEmpty(orderDetail.getBiz_confirmed_at()), orderDetail.getBiz_confirmed_at());
            showDriveraccept("order_refunded", !TextUtils.isEmpty(orderDetail.getDelivery_order_at()), orderDetail.getDelivery_order_at());
            showDriverArrive("order_refunded", !TextUtils.isEmpty(orderDetail.getArrived_store_at()), orderDetail.getArrived_store_at());
            showDriverFetch("order_refunded", !TextUtils.isEmpty(orderDetail.getDish_fetched_at()), orderDetail.getDish_fetched_at());
            showDiverDelieved("order_refunded", !TextUtils.isEmpty(orderDetail.getDelivered_at()), orderDetail.getDelivered_at());
            showFinishTime("order_refunded", !TextUtils.isEmpty(orderDetail.getComplete_at()), orderDetail.getComplete_at());
            showOrderRefundTime(!TextUtils.isEmpty(orderDetail.getRefund_time()), orderDetail.getRefund_time());

        } else if ("1".equals(order_status)) {//已支付，待确认
            showPay("", true, payOkTime);
            showConfirm("", false, orderDetail.getOrder_confirmed_at());

        } else if ("pending_confirmation".equals(state) || "order_confirmed".equals(state)) {
            showPay("", true, payOkTime);
            showConfirm("", true, orderDetail.getOrder_confirmed_at());
            showMarchantAccept("", false, orderDetail.getBiz_confirmed_at());
        } else if ("dispatcher_distributed".equals(state) || "arrived_store".equals(state) || "dish_fetched".equals(state) ||
                "delivered".equals(state) || "complete".equals(state)) {
            if ("arrived_store".equals(state) || "dish_fetched".equals(state) || "delivered".equals(state) || "complete".equals(state)) {
                if ("dish_fetched".equals(state) || "delivered".equals(state) || "complete".equals(state)) {
                    if ("delivered".equals(state) || "complete".equals(state)) {
                        if ("complete".equals(state)) {
                            showPay("", true, payOkTime);
                            showConfirm("", true, orderDetail.getOrder_confirmed_at());
                            showMarchantAccept("", true, orderDetail.getBiz_confirmed_at());
                            showDriveraccept("", true, orderDetail.getDelivery_order_at());
                            showDriverArrive("", true, orderDetail.getArrived_store_at());
                            showDriverFetch("", true, orderDetail.getDish_fetched_at());
                            showDiverDelieved("", true, orderDetail.getDelivered_at());
                            showFinishTime("", true, orderDetail.getComplete_at());
                        } else {
                            showPay("", true, payOkTime);
                            showConfirm("", true, orderDetail.getOrder_confirmed_at());
                            showMarchantAccept("", true, orderDetail.getBiz_confirmed_at());
                            showDriveraccept("", true, orderDetail.getDelivery_order_at());
                            showDriverArrive("", true, orderDetail.getArrived_store_at());
                            showDriverFetch("", true, orderDetail.getDish_fetched_at());
                            // Passes complete_at as the first argument and an empty msg1, so the
                            // delivered row stays visible and is drawn with the reached label and
                            // the delivery time.
                            showDiverDelieved(orderDetail.getComplete_at(), "", true, orderDetail.getDelivered_at());
                        }
                    } else {
                        showPay("", true, payOkTime);
                        showConfirm("", true, orderDetail.getOrder_confirmed_at());
                        showMarchantAccept("", true, orderDetail.getBiz_confirmed_at());
                        showDriveraccept("", true, orderDetail.getDelivery_order_at());
                        showDriverArrive("", true, orderDetail.getArrived_store_at());
                        showDriverFetch("", true, orderDetail.getDish_fetched_at());
                        showDiverDelieved("", false, orderDetail.getDelivered_at());
                    }
                } else {
                    showPay("", true, payOkTime);
                    showConfirm("", true, orderDetail.getOrder_confirmed_at());
                    showMarchantAccept("", true, orderDetail.getBiz_confirmed_at());
                    showDriveraccept("", true, orderDetail.getDelivery_order_at());
                    showDriverArrive("", true, orderDetail.getArrived_store_at());
                    showDriverFetch("", false, orderDetail.getDish_fetched_at());
                }
            } else {
                showPay("", true, payOkTime);
                showConfirm("", true, orderDetail.getOrder_confirmed_at());
                showMarchantAccept("", true, orderDetail.getBiz_confirmed_at());
                showDriveraccept("", true, orderDetail.getDelivery_order_at());
                showDriverArrive("", false, orderDetail.getArrived_store_at());
            }

        } else {
            // Any other combination, including state strings not listed above, is shown as
            // accepted by the merchant with the driver-accept step pending.
            showPay("", true, payOkTime);
            showConfirm("", true, orderDetail.getOrder_confirmed_at());
            showMarchantAccept("", true, orderDetail.getBiz_confirmed_at());
            showDriveraccept("", false, orderDetail.getDelivery_order_at());
        }

    }

    /**
     * Trims a timestamp by dropping its first five and last three characters; a 19-character value
     * keeps indexes 5 through 15, eleven characters. Null or empty input returns "". An
     * 8-character value gives "", and anything shorter makes substring throw, which is swallowed
     * so the result is "" as well.
     */
    private String getTimeSubString(String date) {
        String timeStr = "";
        if (TextUtils.isEmpty(date))
            return timeStr;
        try {
            return date.substring(5, date.length() - 3);
        } catch (Exception e) {
        }
        return timeStr;
    }


    /**
     * In the reached case the pay row shows the paid label, the trimmed time and a true marker; in
     * the pending case it shows the not-paid label, clears the time and sets the marker false.
     * With an empty msg the row is always visible; with a terminal msg it is hidden when time is
     * empty. A cancelled order with no qualifying payment therefore has no pay row.
     */
    private void showPay(String msg, boolean isOk, String time) {
        if (isOk) {
            orderPayTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderPayTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderPayTv.setText(getString(R.string.order_pay));
            orderPayTime.setText(getTimeSubString(time));
            orderPayImg.setIsoverthis(true);
        } else {
            orderPayTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderPayTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderPayTv.setText(getString(R.string.order_notpay));
            orderPayTime.setText("");
            orderPayImg.setIsoverthis(false);
        }
        if (TextUtils.isEmpty(msg)) {
            orderPayLinear.setVisibility(View.VISIBLE);
        } else {
            orderPayLinear.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        }
    }

     /*
order_rejected  订单已拒绝
order_cancelled  已取消
order_refunded 已退款
     */

    private void showConfirm(String msg, boolean isOk, String time) {
        // Follows the same rules as showPay: msg and time decide visibility and isOk decides
        // styling. The progress branches pass isOk true without checking order_confirmed_at, so an
        // empty value there gives the confirmed label with a blank time.
        if (TextUtils.isEmpty(msg)) {
            orderConfirmLinear.setVisibility(View.VISIBLE);
        } else {
            orderConfirmLinear.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        }
        if (isOk) {
            orderConfirmTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderConfirmTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderConfirmTv.setText(getString(R.string.order_confirm));
            orderConfirmTime.setText(getTimeSubString(time));
            orderConfirmImg.setIsoverthis(true);
        } else {
            orderConfirmTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderConfirmTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderConfirmTv.setText(getString(R.string.order_notconfirm));
            orderConfirmTime.setText("");
            orderConfirmImg.setIsoverthis(false);
        }
    }

    /**
     * Merchant-acceptance row, called with biz_confirmed_at; visibility and reached or pending
     * styling follow the same msg, time and isOk rules as showConfirm.
     */
    private void showMarchantAccept(String msg, boolean isOk, String time) {

        if (TextUtils.isEmpty(msg)) {
            orderAcceptLinear.setVisibility(View.VISIBLE);
        } else {
            orderAcceptLinear.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        }

        if (isOk) {
            orderAcceptTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderAcceptTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderAcceptTv.setText(getString(R.string.merchant_con));
            orderAcceptTime.setText(getTimeSubString(time));
            orderAcceptImg.setIsoverthis(true);
        } else {
            orderAcceptTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderAcceptTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderAcceptTv.setText(getString(R.string.merchant_not_con));
            orderAcceptTime.setText("");
            orderAcceptImg.setIsoverthis(false);
        }
    }


    /**
     * Driver-accept row, called with delivery_order_at; in the catch-all branch of getDetailState
     * it is the first step left pending.
     */
    private void showDriveraccept(String msg, boolean isOk, String time) {

        if (TextUtils.isEmpty(msg)) {
            orderDiverAcceptLinear.setVisibility(View.VISIBLE);
        } else {
            orderDiverAcceptLinear.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        }

        if (isOk) {

            orderDiverAcceptTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderDiverAcceptTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderDiverAcceptTv.setText(getString(R.string.qs_accept));
            orderDiverAcceptTime.setText(getTimeSubString(time));
            orderDiverAcceptImg.setIsoverthis(true);
        } else {
            orderDiverAcceptTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderDiverAcceptTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderDiverAcceptTv.setText(getString(R.string.qs_not_accept));
            orderDiverAcceptTime.setText("");
            orderDiverAcceptImg.setIsoverthis(false);
        }
    }

    /**
     * Driver-arrival row, called with arrived_store_at; it is pending for the
     * dispatcher_distributed state and reached from arrived_store onward.
     */
    private void showDriverArrive(String msg, boolean isOk, String time) {

        if (TextUtils.isEmpty(msg)) {
            orderDiverArriveLinear.setVisibility(View.VISIBLE);
        } else {
            orderDiverArriveLinear.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        }

        if (isOk) {

            orderDiverArriveTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderDiverArriveTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderDiverArriveTv.setText(getString(R.string.qs_arrived));
            orderDiverArriveTime.setText(getTimeSubString(time));
            orderDiverArriveImg.setIsoverthis(true);
        } else {
            orderDiverArriveTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderDiverArriveTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderDiverArriveTv.setText(getString(R.string.qs_arriving));
            orderDiverArriveTime.setText("");
            orderDiverArriveImg.setIsoverthis(false);
        }
    }

    /**
     * Pickup row, called with dish_fetched_at; it is pending for arrived_store and reached from
     * dish_fetched onward.
     */
    private void showDriverFetch(String msg, boolean isOk, String time) {

        if (TextUtils.isEmpty(msg)) {
            orderDiverFetchLinear.setVisibility(View.VISIBLE);
        } else {
            orderDiverFetchLinear.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        }


        if (isOk) {
            orderDiverFetchTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderDiverFetchTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderDiverFetchTv.setText(getString(R.string.qs_fetch));
            orderDiverFetchTime.setText(getTimeSubString(time));
            orderDiverFetchImg.setIsoverthis(true);
        } else {
            orderDiverFetchTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderDiverFetchTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderDiverFetchTv.setText(getString(R.string.qs_fetching));
            orderDiverFetchTime.setText("");
            orderDiverFetchImg.setIsoverthis(false);
        }
    }

    /**
     * Delivered row under the three-argument rules. The reached branch does not call
     * setIsoverthis, so the marker keeps its existing state there, while the pending branch sets
     * it to false.
     */
    private void showDiverDelieved(String msg, boolean isOk, String time) {

        if (TextUtils.isEmpty(msg)) {
            orderDiverDelievedLinear.setVisibility(View.VISIBLE);
        } else {
            orderDiverDelievedLinear.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        }

        if (isOk) {
            orderDiverDelievedTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderDiverDelievedTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderDiverDelievedTv.setText(getString(R.string.qs_delived));
            orderDiverDelievedTime.setText(getTimeSubString(time));
        } else {
            orderDiverDelievedTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderDiverDelievedTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderDiverDelievedTv.setText(getString(R.string.qs_deliveing));
            orderDiverDelievedTime.setText("");
            orderDiverDelievedImg.setIsoverthis(false);
        }
    }

    /**
     * Called from the delivered-state branch; visibility depends on msg1 and time alone. Whatever
     * isOk holds, the row is drawn with the reached label, color and trimmed time, and the marker
     * is set to false.
     */
    private void showDiverDelieved(String msg, String msg1, boolean isOk, String time) {

        if (TextUtils.isEmpty(msg1)) {
            orderDiverDelievedLinear.setVisibility(View.VISIBLE);
        } else {
            orderDiverDelievedLinear.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        }

        orderDiverDelievedTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
        orderDiverDelievedTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
        orderDiverDelievedTv.setText(getString(R.string.qs_delived));
        orderDiverDelievedTime.setText(getTimeSubString(time));
        orderDiverDelievedImg.setIsoverthis(false);
    }

    /**
     * Finish row; visibility follows the msg and time rule and the marker is set false in both
     * branches. The pending label is a literal string rather than a string resource.
     */
    private void showFinishTime(String msg, boolean isOk, String time) {

        if (TextUtils.isEmpty(msg)) {
            orderFinishLinear.setVisibility(View.VISIBLE);
        } else {
            orderFinishLinear.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        }


        if (isOk) {
            orderFinishTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderFinishTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderFinishTv.setText(getString(R.string.order_finish));
            orderFinishTime.setText(getTimeSubString(time));
            orderFinishImg.setIsoverthis(false);
        } else {
            orderFinishTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderFinishTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderFinishTv.setText("订单未完成");
            orderFinishTime.setText("");
            orderFinishImg.setIsoverthis(false);
        }
    }

    /**
     * 显示取消时间
     * @param isOk
     * @param time
     */
    private void showCancleTime(boolean isOk, String time) {

        // Unlike the step rows, the cancel row is made visible in both branches. A cancelled order
        // with an empty order_cancelled_at still shows it, in the black pending style with no
        // time.
        if (isOk) {
            orderCancleTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderCancleTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderCancleTv.setText(getString(R.string.order_cancel));
            orderCancleTime.setText(getTimeSubString(time));
            orderCancleImg.setIsoverthis(false);
            orderCancleLinear.setVisibility(View.VISIBLE);
        } else {
            orderCancleTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderCancleTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderCancleTv.setText("订单未完成");
            orderCancleTime.setText("");
            orderCancleImg.setIsoverthis(false);
            orderCancleLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示退款时间
     * @param isOk
     * @param time
     */
    private void showOrderRefundTime(boolean isOk, String time) {
        // Same scheme for the refund row, keyed on refund_time, and visible in both branches, so
        // the refunded timeline always ends with it.
        if (isOk) {
            orderRefundTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderRefundTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderRefundTv.setText(getString(R.string.order_refunded));
            orderRefundTime.setText(getTimeSubString(time));
            orderRefundImg.setIsoverthis(false);
            orderRefundLinear.setVisibility(View.VISIBLE);
        } else {
            orderRefundTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderRefundTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderRefundTv.setText("订单未完成");
            orderRefundTime.setText("");
            orderRefundImg.setIsoverthis(false);
            orderRefundLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reject row is visible whichever way isOk goes. Both branches set the same literal label
     * and the trimmed time and differ only in color, so an empty order_rejected_at gives a black
     * row with a blank time.
     */
    private void showRejectTime(boolean isOk, String time) {
        if (isOk) {

            orderRejectTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderRejectTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.A7A6A6));
            orderRejectTv.setText("订单已拒绝");
            orderRejectTime.setText(getTimeSubString(time));
            orderRejectImg.setIsoverthis(false);
            orderRejectLinear.setVisibility(View.VISIBLE);
        } else {

            orderRejectTime.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderRejectTv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black));
            orderRejectTv.setText("订单已拒绝");
            orderRejectTime.setText(getTimeSubString(time));
            orderRejectImg.setIsoverthis(false);
            orderRejectLinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        // Runs each time the fragment starts, when the dialog and its window exist. The
        // transparent background removes the default dialog window background so only the inflated
        // layout draws.
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The attributes anchor the window to the bottom edge at full screen width and content
        // height, with BottomDialogAnimation as its window animation style.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(params);
        // Cancelable lets the back key close the dialog, in addition to the finish view's dismiss.
        getDialog().setCancelable(true);
    }
}
