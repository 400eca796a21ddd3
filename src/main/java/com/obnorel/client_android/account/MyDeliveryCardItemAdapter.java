/*
 * Turns each delivery-card bean into one list row: localized name and description, current price,
 * a struck-through original price, expiry text, a status tag and a pay button. The tag image and
 * the button label depend on two things: whether the card still has days left, and whether the app
 * language type is 0. The bean of a row goes to the PayListener given to setPayListener when its
 * button is tapped. The more icon switches between two description views that hold the same text.
 */
package com.obnorel.client_android.account;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.ruffian.library.widget.RImageView;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 *  我的 - 配送卡包 - adapter
 */

public class MyDeliveryCardItemAdapter extends BaseQuickAdapter<CardsListBean, BaseViewHolder> {

    /**
     * Read when the button is tapped, not when the row is bound, so a listener set after binding
     * still gets clicks; if it is null, taps do nothing.
     */
    public PayListener payListener;

    public MyDeliveryCardItemAdapter(int layoutResId, List<CardsListBean> data) {
        super(layoutResId, data);
    }

    public void setPayListener(PayListener payListener){
        this.payListener = payListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardsListBean item) {

        TextView name = helper.getView(R.id.name_tv);
        TextView describe = helper.getView(R.id.describe_tv);
        TextView describe2 = helper.getView(R.id.describe_tv2);
        TextView price = helper.getView(R.id.price_tv);
        TextView promotionPrice_tv = helper.getView(R.id.promo_price_tv);
        Button payBtn = helper.getView(R.id.deliver_buy_bt);
        RelativeLayout root = helper.getView(R.id.item_delivery_view);
        RImageView iv_card_logo = helper.getView(R.id.iv_card_logo);
        ImageView ivSituation = helper.getView(R.id.uses_now_imgv);
        TextView cardTime = helper.getView(R.id.card_time);
        ImageView lineSelected = helper.getView(R.id.dashed_line);
        ImageView iv_more = helper.getView(R.id.more);

        // Both description views get identical text; the more-icon toggle only decides which one
        // is visible.
        name.setText(LanguageUtil.getZhEn(item.card_name_zh_cn, item.card_name_en, item.card_name_de));
        describe.setText(LanguageUtil.getZhEn(item.describe_zh_cn, item.describe_en, item.describe_de));
        describe2.setText(LanguageUtil.getZhEn(item.describe_zh_cn, item.describe_en, item.describe_de));

        // The original price row is shown only when source_money is non-empty; it is then drawn
        // grey with a strike-through further down.
        if (TextUtils.isEmpty(item.source_money)) {
            promotionPrice_tv.setVisibility(View.GONE);
        } else {
            promotionPrice_tv.setText(MoneyUtils.getMoneyStr("¥ " + item.source_money));
            promotionPrice_tv.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.price_tv, MoneyUtils.getMoneyStr("¥" + item.price));
        // Rows are recycled, so the empty case must clear the text or the previous card's expiry
        // would stay visible.
        if(TextUtils.isEmpty(item.expiry_time)){
            helper.setText(R.id.card_time,"");
        }else {
            helper.setText(R.id.card_time, StringUtils.format(mContext.getResources().getString(R.string.card_time_out_date), item.expiry_time));
        }

        //按语言显示对应的标签图片
        if(LanguageUtil.languageType()==0){
            // A card with card_days above 0 gets the renew label and the in-use tag; otherwise it
            // gets the buy label, and the tag appears only when is_card_promotion is not "0".
            // is_card_promotion must be non-null in that case because equals is called on it.
            if (item.card_days > 0) {
                payBtn.setText(mContext.getString(R.string.renew_now));
                ivSituation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.in_use_tag));
                helper.setGone(R.id.uses_now_imgv,true);
            } else {
                if(item.is_card_promotion.equals("0"))//标签 1为在促销的卡
                    helper.setGone(R.id.uses_now_imgv,false);
                else {
                    ivSituation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.sale_tag));
                    helper.setGone(R.id.uses_now_imgv, true);
                }
                payBtn.setText(mContext.getString(R.string.buy_now));
            }
        }else {
            if (item.card_days > 0) {
                payBtn.setText(mContext.getString(R.string.renew_now));
                ivSituation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.in_use_tag_en));
                helper.setGone(R.id.uses_now_imgv,true);
            } else {
                if(item.is_card_promotion.equals("0")) {//标签 1为在促销的卡
                    helper.setGone(R.id.uses_now_imgv, false);
                }else {
                    ivSituation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.sale_tag_en));
                    helper.setGone(R.id.uses_now_imgv, true);
                }
                payBtn.setText(mContext.getString(R.string.buy_now));
            }
        }

        lineSelected.setBackgroundResource(R.mipmap.line_white);
        promotionPrice_tv.setTextColor(mContext.getResources().getColor(R.color.C818181));
        // OR-ing the flag keeps the paint's existing flags and adds the strike-through.
        promotionPrice_tv.setPaintFlags(promotionPrice_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线


        payBtn.setOnClickListener(view -> {
            if (payListener != null) {
                payListener.onClick(item);
            }
        });

        // Only describe's visibility is tested, so if it starts INVISIBLE a tap changes nothing;
        // the icon switches between the open and close images with each toggle.
        iv_more.setOnClickListener(v -> {
            if(describe.getVisibility()==View.GONE){
                iv_more.setBackgroundResource(R.mipmap.open_black_dc);
                describe.setVisibility(View.VISIBLE);
                describe2.setVisibility(View.GONE);
            }else if(describe.getVisibility()==View.VISIBLE){
                iv_more.setBackgroundResource(R.mipmap.close_black_dc);
                describe2.setVisibility(View.VISIBLE);
                describe.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Callback through which the adapter hands the tapped card to its owner.
     */
    public interface PayListener {
        void onClick(CardsListBean item);
    }

}
