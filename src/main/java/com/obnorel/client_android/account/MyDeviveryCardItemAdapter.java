/*
 * Binds each CardsListBean to one list row by filling in its localized name and description, its
 * optional original price, its price and its optional expiry text. It labels the button as renew
 * or buy from card_days, styles the row from card_type, and passes button taps to payListener.
 * Every visible or styled view is set in both branches of each condition, so a recycled row never
 * keeps the previous card's state.
 */
package com.obnorel.client_android.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.List;

import studio.sytator.obnorel.R;

public class MyDeviveryCardItemAdapter extends BaseQuickAdapter<CardsListBean, BaseViewHolder> {

    /**
     * Callback that receives the card whose buy or renew button was tapped.
     */
    public interface PayListener {
        void onClick(CardsListBean cardsListBean);
    }

    /**
     * Read only when a tap happens, so a listener set after rows are bound still gets clicks;
     * while it is null, taps do nothing.
     */
    public PayListener payListener;

    /**
     * The layout must contain every view id that convert looks up, or getView finds no view for
     * them.
     */
    public MyDeviveryCardItemAdapter(int layoutResId, List<CardsListBean> data) {
        super(layoutResId, data);
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CardsListBean card) {
        TextView nameTv = holder.getView(R.id.name_tv);
        TextView describeTv = holder.getView(R.id.describe_tv);
        TextView priceTv = holder.getView(R.id.price_tv);
        TextView promoPriceTv = holder.getView(R.id.promo_price_tv);
        Button deliverBuyBt = holder.getView(R.id.deliver_buy_bt);
        RelativeLayout itemDeliveryView = holder.getView(R.id.item_delivery_view);
        nameTv.setText(LanguageUtil.getZhEn(card.card_name_zh_cn, card.card_name_en,card.card_name_de));
        describeTv.setText(LanguageUtil.getZhEn(card.describe_zh_cn, card.describe_en,card.describe_de));

        // An empty or null source_money hides the second price view; otherwise it shows that
        // amount with a "¥ " prefix, passed through MoneyUtils.
        if (TextUtils.isEmpty(card.source_money)) {
            promoPriceTv.setVisibility(View.GONE);
        } else {
            promoPriceTv.setText(MoneyUtils.getMoneyStr("¥ " + card.source_money));
            promoPriceTv.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.price_tv, MoneyUtils.getMoneyStr("¥" + card.price));
        if(TextUtils.isEmpty(card.expiry_time)){
            holder.setVisible(R.id.card_time,false);
        }else{
            // expiry_time fills the placeholder in the card_time_out_date string resource; when it
            // is empty, the card_time view is hidden.
            holder.setText(R.id.card_time, StringUtils.format(mContext.getResources().getString(R.string.card_time_out_date),card.expiry_time));
            holder.setVisible(R.id.card_time,true);
        }

        // A card with days left (for example card_days 5) shows renew_now, while 0 or negative
        // shows buy_now; uses_now_imgv is given opposite states in the two cases.
        if(card.card_days>0){
            deliverBuyBt.setText(mContext.getString(R.string.renew_now));
            holder.setGone(R.id.uses_now_imgv,true);
        }else{
            deliverBuyBt.setText(mContext.getString(R.string.buy_now));
            holder.setGone(R.id.uses_now_imgv,false);
        }
        // Only types 2 and 3 get their own palettes and backgrounds; any other value, such as 0 or
        // 1, uses the default style.
        switch (card.card_type) {
            case 2:
                deliverBuyBt.setTextColor(mContext.getResources().getColor(R.color.C3D4256));
                deliverBuyBt.setBackgroundResource(R.drawable.devil_xufei_shape2);
                itemDeliveryView.setBackgroundResource(R.drawable.n_devi_item_type2);
                nameTv.setTextColor(mContext.getResources().getColor(R.color.white));
                describeTv.setTextColor(mContext.getResources().getColor(R.color.CACCD8));
                priceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                promoPriceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 3:
                nameTv.setTextColor(mContext.getResources().getColor(R.color.FBE993));
                deliverBuyBt.setTextColor(mContext.getResources().getColor(R.color.C313131));
                deliverBuyBt.setBackgroundResource(R.drawable.devil_xufei_shape3);
                itemDeliveryView.setBackgroundResource(R.drawable.n_devi_item_type3);
                describeTv.setTextColor(mContext.getResources().getColor(R.color.AEA36E));
                priceTv.setTextColor(mContext.getResources().getColor(R.color.FBE993));
                promoPriceTv.setTextColor(mContext.getResources().getColor(R.color.FBE993));
                break;
            default:
                nameTv.setTextColor(mContext.getResources().getColor(R.color.C333333));
                deliverBuyBt.setTextColor(mContext.getResources().getColor(R.color.DA8C08));
                deliverBuyBt.setBackgroundResource(R.drawable.devil_xufei_shape);
                itemDeliveryView.setBackgroundResource(R.drawable.n_devi_item_type1);
                describeTv.setTextColor(mContext.getResources().getColor(R.color.C666666));
                priceTv.setTextColor(mContext.getResources().getColor(R.color.C333333));
                promoPriceTv.setTextColor(mContext.getResources().getColor(R.color.C333333));
                break;
        }

        // The card is captured per bind, so each tap reports the card shown in that row at its
        // last bind.
        deliverBuyBt.setOnClickListener(v -> {
            if (payListener != null) {
                payListener.onClick(card);
            }
        });
    }
}
