/*
 * Provides one vlayout section whose single row holds a nested card list and a buy button. A tap
 * on a card acts according to type. With an empty type it opens CardDetailsActivity with that
 * card's fields, with localized text picked by LanguageUtil. Otherwise it shows a toast, posts a
 * GetCardIDEvent carrying the card's id on the default EventBus, and finishes the hosting
 * activity. The buy button opens BuyCardsListActivity.
 */
package com.obnorel.client_android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.account.BuyCardsListActivity;
import com.obnorel.client_android.account.CardDetailsActivity;
import com.obnorel.client_android.event.bus.pojo.GetCardIDEvent;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.request.bean.BuyCardRequestBean;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.viewholder.MyCardItemHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class MyCardItemAdapter extends DelegateAdapter.Adapter<MyCardItemHolder> implements PayInter {

    private ArrayList<CardsListBean> list;
    Context context;
    /**
     * A null or empty type means browsing; any other value means the screen is picking a card for
     * a subscriber of GetCardIDEvent.
     */
    String type;

    public MyCardItemAdapter(Context context, ArrayList<CardsListBean> list, String type) {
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
    public MyCardItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mycarditem, parent, false);
        return new MyCardItemHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCardItemHolder holder, int position) {
        holder.myCardItem_recycler.setLayoutManager(new LinearLayoutManager(context));
        // Rebuilt on every bind over the shared list. The click handler below indexes list with
        // the nested adapter's position, so both must refer to the same list.
        CardsListAdapter adapter = new CardsListAdapter(context, R.layout.adapter_cardslist_item, list, 0);
        holder.myCardItem_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // TextUtils.isEmpty treats null and "" alike, so both open the details screen.
                if (TextUtils.isEmpty(type)) {
                    Intent intent = new Intent(context, CardDetailsActivity.class);
                    // Prefixing "" turns card_id into a String extra whatever its field type, so
                    // the receiver must read it as a string.
                    intent.putExtra("card_id", "" + list.get(position).card_id);
                    // Each localized extra passes the Chinese, English and German variants to
                    // getZhEn and sends only the chosen text.
                    intent.putExtra("card_name", LanguageUtil.getZhEn(list.get(position).card_name_zh_cn, list.get(position).card_name_en,list.get(position).card_name_de));
                    intent.putExtra("describe", LanguageUtil.getZhEn(list.get(position).describe_zh_cn, list.get(position).describe_en,list.get(position).describe_de));
                    // Price, dates, source money and rebate are passed on without conversion.
                    intent.putExtra("price", list.get(position).price);
                    intent.putExtra("create_time", list.get(position).create_time);
                    intent.putExtra("expiry_time", list.get(position).expiry_time);
                    intent.putExtra("source_money", list.get(position).source_money);
                    intent.putExtra("rebate", list.get(position).rebate);
                    intent.putExtra("restrictions", LanguageUtil.getZhEn( list.get(position).restrictions_zh_cn, list.get(position).restrictions_en,list.get(position).restrictions_de));
                    context.startActivity(intent);
                }else{
                    Toast.makeText(context,R.string.chosen,Toast.LENGTH_SHORT).show();
                    GetCardIDEvent event = new GetCardIDEvent();
                    // The event carries the card's id field, while the details path sends card_id;
                    // these are two separate fields.
                    event.setCard_id(list.get(position).id);
                    // Posted before the screen closes so subscribers receive the choice. The
                    // context must be an Activity, because the next step casts it in order to
                    // finish it.
                    EventBus.getDefault().post(event);
                    ((Activity)context).finish();
                }

            }
        });
        // The buy button is part of the single outer row, so it is wired once per bind.
        holder.buy_newbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,BuyCardsListActivity.class);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // One outer row only; all the cards are inside the nested list.
        return 1;

    }

    /**
     * Static helper that copies its three arguments into a new BuyCardRequestBean.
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
