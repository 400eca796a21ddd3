/*
 * Shows card offers with a buy1 click child. convert first fills the name, expiry, "¥" price and
 * description. The where mode then overwrites some of these fields.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class CardsListAdapter extends BaseQuickAdapter<CardsListBean, BaseViewHolder> {
    Context context;
    /**
     * Mode 0 replaces the price text with R.string.once_buy. Mode 1 replaces the card_time text
     * with the localized restrictions and fills a struck-through old price. Any other value keeps
     * only the common fields.
     */
    int where;
    public CardsListAdapter(Context context, int layoutResId, ArrayList<CardsListBean> data, int where) {
        super(layoutResId, data);
        this.where = where;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardsListBean item) {
        // The price goes through MoneyUtils.getMoneyStr with "¥" already prefixed. Mode 0
        // overwrites it afterwards.
        helper.addOnClickListener(R.id.buy1)
                .setText(R.id.card_name, LanguageUtil.getZhEn(item.card_name_zh_cn, item.card_name_en, item.card_name_de))
                .setText(R.id.card_time, StringUtils.format(context.getResources().getString(R.string.card_time_out_date), item.expiry_time))
                .setText(R.id.price, MoneyUtils.getMoneyStr("¥"+item.price))
                .setText(R.id.card_des, LanguageUtil.getZhEn(item.describe_zh_cn, item.describe_en, item.describe_de));
        switch (where){
            case 0:
                helper.setGone(R.id.buy1, true);
                helper.setText(R.id.price, context.getResources().getString(R.string.once_buy));
                break;
            case 1:
                helper.setGone(R.id.card_time, true);
                // This overwrites the expiry text set above on the same view.
                helper.setText(R.id.card_time, LanguageUtil.getZhEn(item.restrictions_zh_cn, item.restrictions_en, item.restrictions_de));
                helper.setText(R.id.tv_old_price, MoneyUtils.getMoneyStr("¥"+item.source_money));
                TextView oldTv = helper.getView(R.id.tv_old_price);
                // Adds the strike-through flag while keeping the paint's existing flags.
                oldTv.getPaint().setFlags(oldTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
        }
    }


}
