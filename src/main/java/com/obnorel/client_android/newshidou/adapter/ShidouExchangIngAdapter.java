/*
 * Fills rows of redeemable gifts with a picture, a name, the remaining count and the bean cost.
 * The next button is enabled only while the remaining count is non-empty and not "0". Taps on it
 * go to an optional OnClickNextBtListener with the row's item.
 */
package com.obnorel.client_android.newshidou.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.MyShidouBean;
import com.obnorel.client_android.utils.GlideImgManager;

import java.util.List;

import studio.sytator.obnorel.R;

public class ShidouExchangIngAdapter extends BaseQuickAdapter<MyShidouBean.BeansSendDTO, BaseViewHolder> {
    /**
     * Optional; while null, taps are ignored.
     */
    private OnClickNextBtListener onClickNextBtListener;

    public void setOnClickNextBtListener(OnClickNextBtListener onClickNextBtListener) {
        this.onClickNextBtListener = onClickNextBtListener;
    }

    public ShidouExchangIngAdapter(int layoutResId, @Nullable List<MyShidouBean.BeansSendDTO> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyShidouBean.BeansSendDTO item) {
        ImageView gift_logo_imgv = baseViewHolder.getView(R.id.gift_logo_imgv);
        // without an image, type 2 shows the delivery card picture
        if (TextUtils.isEmpty(item.getImage())) {
            // A null type also falls to invite_jss, since the comparison starts from the literal.
            if ("2".equals(item.getType())) {
                GlideImgManager.glideLoader(R.drawable.invite_deliverycard,gift_logo_imgv);
            } else {
                GlideImgManager.glideLoader(R.drawable.invite_jss,gift_logo_imgv);
            }
        } else {
            GlideImgManager.glideLoader(item.getImage(),gift_logo_imgv, R.drawable.invite_jss);
        }

        baseViewHolder.setText(R.id.gift_name_tv, item.getNameByLanguage());
        baseViewHolder.setText(R.id.exchange_last_num, item.getSend_number());
        // An empty or null bean cost is shown as "-".
        baseViewHolder.setText(R.id.shidou_num, TextUtils.isEmpty(item.getNeed_beans()) ? "-" : item.getNeed_beans());

        TextView next_bt = baseViewHolder.getView(R.id.next_bt);

        // The comparison is on the string, so "3" enables the button, "0" or "" disables it, and
        // "00" still enables it.
        if (!TextUtils.isEmpty(item.getSend_number()) && !"0".equals(item.getSend_number())) {
            // The outline shadow colour setters exist only from API 28, so older devices skip them
            // and show the default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                next_bt.setOutlineAmbientShadowColor(mContext.getColor(R.color.ffd800));
                next_bt.setOutlineSpotShadowColor(mContext.getColor(R.color.ffd800));
            }
            baseViewHolder.setText(R.id.next_bt, R.string.duihuan);
            // Enabled state, text and shadow are set in both branches, so a recycled row never
            // keeps the other state.
            next_bt.setEnabled(true);
        } else {
            baseViewHolder.setText(R.id.next_bt, R.string.yiduiwan);
            next_bt.setEnabled(false);
            // Both shadow colours are made transparent so a disabled button shows no ffd800
            // shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                next_bt.setOutlineAmbientShadowColor(mContext.getColor(R.color.transparent));
                next_bt.setOutlineSpotShadowColor(mContext.getColor(R.color.transparent));
            }
        }
        // Set on every row, but a disabled view does not deliver clicks, so taps on exhausted
        // gifts never reach the listener.
        next_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickNextBtListener!=null){
                    onClickNextBtListener.onclickBt(item);
                }
            }
        });
    }

    public interface OnClickNextBtListener {
        void onclickBt(MyShidouBean.BeansSendDTO item);
    }
}
