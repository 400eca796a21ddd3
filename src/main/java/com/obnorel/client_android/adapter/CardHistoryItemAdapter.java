/*
 * Shows a card's history entry: a localized name picked by LanguageUtil.getZhEn from the three
 * language fields, and its expiry time.
 */
package com.obnorel.client_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

import studio.sytator.obnorel.R;

public class CardHistoryItemAdapter extends BaseQuickAdapter<CardsListBean, BaseViewHolder> {
    public CardHistoryItemAdapter(int layoutResId, List<CardsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardsListBean item) {
        helper.setText(R.id.cardhistory_name, LanguageUtil.getZhEn(item.card_name_zh_cn, item.card_name_en, item.card_name_de))
                .setText(R.id.time_out, item.expiry_time);
    }

}
