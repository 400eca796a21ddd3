/*
 * Fills each exchange record row with its name, time and picture, and with status texts chosen
 * from its exchange type and status. convert binds the plain fields and then calls checkItemType.
 * checkItemType first clears the status views and then writes only for the pairs it knows. Taps on
 * next_bt go to an optional OnClickBtListener together with the row's item. The copy button copies
 * whatever status value text the row shows when it is tapped.
 */
package com.obnorel.client_android.newshidou.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.MyExchangeBean;
import com.obnorel.client_android.utils.CopyUtils;
import com.obnorel.client_android.utils.GlideImgManager;

import java.util.List;

import studio.sytator.obnorel.R;

public class MyExchangeAdapter extends BaseQuickAdapter<MyExchangeBean.ListDTO, BaseViewHolder> {
    /**
     * Optional; while null, taps on next_bt do nothing.
     */
    private OnClickBtListener onClickBtListener;

    public void setOnClickBtListener(OnClickBtListener onClickBtListener) {
        this.onClickBtListener = onClickBtListener;
    }

    public MyExchangeAdapter(int layoutResId, @Nullable List<MyExchangeBean.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyExchangeBean.ListDTO item) {
        baseViewHolder.setText(R.id.gift_name_tv,item.getNameByLanguage());
        baseViewHolder.setText(R.id.exchange_gift_time,item.getCreated_at());
        TextView statusName = baseViewHolder.getView(R.id.status_name_title);
        TextView statusValue = baseViewHolder.getView(R.id.status_name_value);
        TextView exchange_status = baseViewHolder.getView(R.id.exchange_status);
        TextView next_bt = baseViewHolder.getView(R.id.next_bt);
        LinearLayout stautsbar_linear = baseViewHolder.getView(R.id.stautsbar_linear);
        TextView copy_bt = baseViewHolder.getView(R.id.copy_bt);
        // Reads statusValue when tapped, not when bound, so it copies what checkItemType left
        // there: the agree reason for type "3" with status "5", and an empty string in every other
        // case.
        copy_bt.setOnClickListener(v -> {
            CopyUtils.doCopy(statusValue.getText().toString());
        });
        // Writes only for known type and status pairs. For any other pair, the views show the
        // cleared defaults set at the start of checkItemType.
        checkItemType(item, exchange_status, next_bt, statusName, statusValue,stautsbar_linear);
        ImageView gift_logo_imgv = baseViewHolder.getView(R.id.gift_logo_imgv);
        // An empty image picks invite_deliverycard for exchange type "2" and invite_jss for any
        // other type; a URL is loaded with invite_jss passed alongside it.
        if (TextUtils.isEmpty(item.getImage())) {
            if ("2".equals(item.getExchange_type())) {
                GlideImgManager.glideLoader(R.drawable.invite_deliverycard,gift_logo_imgv);
            } else {
                GlideImgManager.glideLoader(R.drawable.invite_jss,gift_logo_imgv);
            }
        } else {
            GlideImgManager.glideLoader(item.getImage(),gift_logo_imgv, R.drawable.invite_jss);
        }
        // Set again on each bind and capturing this item, so a recycled row reports the item it
        // now shows; the listener is looked up at tap time, so one set after binding still works.
        baseViewHolder.getView(R.id.next_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtListener != null) {
                    onClickBtListener.onClickBt(item);
                }
            }
        });
    }

    /**
     * Statuses "1", "4" and "5" get the same texts and colours across types. Other statuses keep
     * the cleared defaults set first.
     */
    private void checkItemType(MyExchangeBean.ListDTO item, TextView exchange_status, TextView next_bt, TextView statusName, TextView statusValue, LinearLayout stautsbar_linear) {
        // Rows are recycled, so without this reset a row would keep the texts and bar visibility
        // of the item it last showed. The status text colour is not reset here.
        exchange_status.setText("");
        next_bt.setText("");
        statusName.setText("");
        statusValue.setText("");
        stautsbar_linear.setVisibility(View.GONE);
        String exchange_type = item.getExchange_type();
        // The check keeps a null type out of the string switch, where it would throw a
        // NullPointerException.
        if (!TextUtils.isEmpty(exchange_type)) {
            switch (exchange_type) {
                // Types "1" and "2" share one handling: status "1" or "4" shows an FF8809 status
                // with POPUP_support_TITLE on the button, and status "5" shows C999999 with tosee.
                case "1":
                case "2":
                    if ("1".equals(item.getStatus())) {
                        exchange_status.setText(mContext.getResources().getString(R.string.duihuaning));
                        exchange_status.setTextColor(mContext.getResources().getColor(R.color.FF8809));
                        next_bt.setText(mContext.getResources().getString(R.string.POPUP_support_TITLE));
                        stautsbar_linear.setVisibility(View.GONE);
                    } else if ("4".equals(item.getStatus())) {
                        exchange_status.setText(mContext.getResources().getString(R.string.refuse_duihuan));
                        exchange_status.setTextColor(mContext.getResources().getColor(R.color.FF8809));
                        next_bt.setText(mContext.getResources().getString(R.string.POPUP_support_TITLE));
                        stautsbar_linear.setVisibility(View.GONE);
                    } else if ("5".equals(item.getStatus())) {
                        exchange_status.setText(mContext.getResources().getString(R.string.had_duihuan));
                        exchange_status.setTextColor(mContext.getResources().getColor(R.color.C999999));
                        next_bt.setText(mContext.getResources().getString(R.string.tosee));
                        stautsbar_linear.setVisibility(View.GONE);
                    }
                    break;
                case "3":
                    // With is_enchange_money "1", status "5" shows the dhwechat_num label with the
                    // agree reason in a visible bar. This break stops the address-based handling
                    // below from also running.
                    if("1".equals(item.getIs_enchange_money())){
                        if ("1".equals(item.getStatus())) {
                            exchange_status.setText(mContext.getResources().getString(R.string.duihuaning));
                            exchange_status.setTextColor(mContext.getResources().getColor(R.color.FF8809));
                            stautsbar_linear.setVisibility(View.GONE);
                        } else if ("4".equals(item.getStatus())) {
                            exchange_status.setText(mContext.getResources().getString(R.string.refuse_duihuan));
                            exchange_status.setTextColor(mContext.getResources().getColor(R.color.FF8809));
                            stautsbar_linear.setVisibility(View.GONE);
                        } else if ("5".equals(item.getStatus())) {
                            exchange_status.setText(mContext.getResources().getString(R.string.had_duihuan));
                            exchange_status.setTextColor(mContext.getResources().getColor(R.color.C999999));
                            statusValue.setText(item.getAgree_reason());
                            statusName.setText(mContext.getResources().getString(R.string.dhwechat_num));
                            stautsbar_linear.setVisibility(View.VISIBLE);
                        }
                        // Runs for any status in this branch, so next_bt reads POPUP_support_TITLE
                        // even when the status is not "1", "4" or "5".
                        next_bt.setText(mContext.getResources().getString(R.string.POPUP_support_TITLE));
                        break;
                    }
                    if (("1".equals(item.getStatus()))) {
                        exchange_status.setText(mContext.getResources().getString(R.string.duihuaning));
                        exchange_status.setTextColor(mContext.getResources().getColor(R.color.FF8809));
                        stautsbar_linear.setVisibility(View.GONE);
                        // The button text depends on the address id: "0" gives inputaddress, while
                        // any other value, including null, gives POPUP_support_TITLE.
                        if ("0".equals(item.getAddress_id())){
                            next_bt.setText(mContext.getResources().getString(R.string.inputaddress));
                        }else {
                            next_bt.setText(mContext.getResources().getString(R.string.POPUP_support_TITLE));
                        }
                    } else if ("4".equals(item.getStatus())) {
                        exchange_status.setText(mContext.getResources().getString(R.string.refuse_duihuan));
                        exchange_status.setTextColor(mContext.getResources().getColor(R.color.FF8809));
                        next_bt.setText(mContext.getResources().getString(R.string.POPUP_support_TITLE));
                        stautsbar_linear.setVisibility(View.GONE);
                    } else if ("5".equals(item.getStatus())) {
                        exchange_status.setText(mContext.getResources().getString(R.string.had_duihuan));
                        exchange_status.setTextColor(mContext.getResources().getColor(R.color.C999999));
                        next_bt.setText(mContext.getResources().getString(R.string.POPUP_support_TITLE));
                        statusName.setText(mContext.getResources().getString(R.string.wlcode));
                        statusValue.setText(item.getAgree_reason());
                        stautsbar_linear.setVisibility(View.VISIBLE);
                    }
                    break;
                // Unknown types and empty types keep the cleared defaults.
                default:
                    break;
            }
        }
    }

    /**
     * Receives the bound item of the row whose next_bt was tapped.
     */
    public interface OnClickBtListener {
        void onClickBt(MyExchangeBean.ListDTO item);
    }
}
