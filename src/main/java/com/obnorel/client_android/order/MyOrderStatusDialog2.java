/*
 * Reuses the parent status dialog's layout and data, then runs hideRiderRows after the view is
 * built and again after each initData() call once a view exists.
 */
package com.obnorel.client_android.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnorel.client_android.response.bean.OrderDetailResponse;

import studio.sytator.obnorel.R;

/**
 * Order timeline of OrderNewDetailActivity. A self-pickup order has no rider, so its rider steps
 * (accepted, at the shop, picked up, delivered) are left out.
 */
public class MyOrderStatusDialog2 extends MyOrderStatusDialog {
    private static final int[] RIDER_ROWS = {R.id.order_diver_accept_linear, R.id.order_diver_arrive_linear,
            R.id.order_diver_fetch_linear, R.id.order_diver_delieved_linear};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        hideRiderRows(view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // getView() is null until onCreateView has returned, and onCreateView does the hiding
        // itself in that case.
        if (getView() != null) {
            hideRiderRows(getView());
        }
    }

    /**
     * Casts the host activity, so this dialog works only when shown from OrderNewDetailActivity.
     * The order counts as self-pickup only when getIs_self_mention() equals "1"; a null response
     * or any other value leaves all four rows as they are.
     */
    private void hideRiderRows(View view) {
        OrderDetailResponse detailResponse = ((OrderNewDetailActivity) getActivity()).detailResponse;
        if (detailResponse != null && "1".equals(detailResponse.getIs_self_mention())) {
            for (int id : RIDER_ROWS) {
                view.findViewById(id).setVisibility(View.GONE);
            }
        }
    }
}
