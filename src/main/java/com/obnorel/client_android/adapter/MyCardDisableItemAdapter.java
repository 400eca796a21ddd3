/*
 * Provides one vlayout section laid out linearly. Its single row holds a nested RecyclerView that
 * lists every card through CardsListAdapter, using the disabled-card item layout. Each bind
 * creates a fresh LinearLayoutManager and CardsListAdapter over the shared list. The static
 * requestBean helper copies its three arguments into a BuyCardRequestBean.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.request.bean.BuyCardRequestBean;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.viewholder.MyCardDisableItemHolder;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class MyCardDisableItemAdapter extends DelegateAdapter.Adapter<MyCardDisableItemHolder> implements PayInter {

    /**
     * The caller's list; the nested adapter receives this same reference rather than a copy.
     */
    private ArrayList<CardsListBean> list;
    Context context;
    String type;

    public MyCardDisableItemAdapter(Context context, ArrayList<CardsListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public MyCardDisableItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_disable_mycarditem, parent, false);
        return new MyCardDisableItemHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCardDisableItemHolder holder, int position) {
        // A new layout manager and adapter are created on each bind, so the nested list shows
        // whatever list holds at bind time.
        holder.myCardItem_recycler.setLayoutManager(new LinearLayoutManager(context));
        CardsListAdapter adapter = new CardsListAdapter(context, R.layout.adapter_disable_cardslist_item, list, 0);
        holder.myCardItem_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }


    @Override
    public int getItemCount() {
        // One outer row only; all the cards live inside the nested RecyclerView.
        return 1;

    }

    /**
     * Static, so a purchase request can be built without an adapter instance; each field is
     * assigned exactly as passed.
     */
    public static BuyCardRequestBean requestBean(String card_id,String price,String pay_method){

        BuyCardRequestBean requestData=new BuyCardRequestBean();
        requestData.card_id=card_id;
        requestData.price=price;
        requestData.pay_method=pay_method;

        return requestData;
    }

    @Override
    public void onPaySuccess() {

    }

    @Override
    public void onPayError() {

    }
}
