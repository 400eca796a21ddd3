/*
 * Shows one restaurant block of an order: the restaurant name for the current language and a
 * nested vertical list of its products. updateData passes the request's data list to an
 * OrderDetailProductAdapter, created on the first bind and reused after that, whose own holders
 * then draw each product row.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.OrderDetailProductAdapter;
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;
import com.obnorel.client_android.ui.CTextView;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class OrderRestaurantListVH extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<OrderSubmitRestRequest> {


    @BindView(R.id.tv_order_restaurant_name)
    CTextView              mRestName;
    @BindView(R.id.tv_order_restaurant_product)
    RecyclerView           mProductRecycler;

    private View                        mItemView;
    private final Context mContext;

    public OrderRestaurantListVH(View itemView) {
        super(itemView);

        this.mItemView = itemView;
        mContext = mItemView.getContext();
        ButterKnife.bind(this, mItemView);

        // The nested list is set up once per holder: fixed size, a vertical LinearLayoutManager on
        // this item's context, and not focusable in touch mode before focus is requested.
        mProductRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProductRecycler.setLayoutManager(layoutManager);
        mProductRecycler.setFocusableInTouchMode(false);
        mProductRecycler.requestFocus();
    }

    @Override
    public void updateData(OrderSubmitRestRequest item, int position) {
        // 店铺名称
        mRestName.setText(item.getRestauran_nameByLanguage());
        // 商品列表
        OrderDetailProductAdapter oldAdapter = (OrderDetailProductAdapter)mProductRecycler.getAdapter();
        ArrayList<OrderSubmitRestRequest.DataBean> data = item.getData();
        // The cast expects any adapter already set to be an OrderDetailProductAdapter; replacing
        // only its data keeps one adapter per nested list across binds.
        if (oldAdapter == null) {
            OrderDetailProductAdapter adapter = new OrderDetailProductAdapter(mProductRecycler.getContext());
            mProductRecycler.setAdapter(adapter);
            adapter.updateData(data);
        } else {
            oldAdapter.updateData(data);
        }
    }

    @Override
    public void onViewRecycled() {

    }

}
