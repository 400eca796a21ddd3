/*
 * Shows product option values as a single-choice list in which the checkbox of one row is checked.
 * It extends RecyclerView.Adapter directly and does its binding in the payload overload of
 * onBindViewHolder: a full bind fills in the name, price and checkbox, while a bind with any
 * payload only refreshes the checkbox. mSelectedPos records the chosen row. A click on another row
 * checks that row at once and sends a payload update to the old row so its checkbox is recomputed.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class RestaurantProductOptionValuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<ProductOptionValueBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts as NO_POSITION. The first full bind sets it to 0, so the first row is checked by
     * default.
     */
    private int mSelectedPos = RecyclerView.NO_POSITION;
    public RestaurantProductOptionValuesAdapter(Context context) {
        super();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mList=new ArrayList<>();
    }

    /**
     * Replaces the list reference without notifying the adapter, so the rows change only after a
     * separate notify call.
     */
    public void setDataSource(List<ProductOptionValueBean> list){
        this.mList=list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ValueViewHolder(mInflater.inflate(R.layout.item_restaurant_product_option_value,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Any non-empty payload, such as the 0 sent from the click handler, takes the cheap branch
     * that only resets the checkbox.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        final ValueViewHolder valueViewHolder = (ValueViewHolder) holder;
        if (payloads.isEmpty()) {
            ProductOptionValueBean item = mList.get(position);
            valueViewHolder.mTvName.setText(item.getName_zh_cn());
            // The is_china flag chooses between the plain formatted price and the same string
            // passed through MoneyUtils.getMoneyStr.
            if(MyApplication.is_china){
                valueViewHolder.mTvPrice.setText(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price), item.getAmount()));
            }else{
                valueViewHolder.mTvPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources
                                ().getString(R.string.browse_details_menu_item_price),
                        item.getAmount())));

            }

            // Lazy default: whichever row first gets a full bind turns the unset selection into
            // row 0.
            if (mSelectedPos == RecyclerView.NO_POSITION) {
                mSelectedPos=0;
            }
            valueViewHolder.mCbCheck.setChecked(mSelectedPos == position);
        } else {
            valueViewHolder.mCbCheck.setChecked(mSelectedPos == position);
        }
        // Example: row 0 is selected and row 2 is tapped. Row 2's checkbox is set to true, row 0
        // is rebound with payload 0 so its checkbox is recomputed to false, and mSelectedPos
        // becomes 2. Tapping the row that is already selected changes nothing. The position is the
        // one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mSelectedPos != position){
                    valueViewHolder.mCbCheck.setChecked(true);
                    if (mSelectedPos != RecyclerView.NO_POSITION) {
                        // Passing a payload makes the old row take the checkbox-only branch of the
                        // bind, so its name and price are not set again.
                        notifyItemChanged(mSelectedPos,0);
                    }
                    mSelectedPos=position;
                }
            }
        });
    }

    /**
     * The count follows whatever list setDataSource stored last; it is 0 for the empty list
     * created in the constructor.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }



    /**
     * Looks up the three row views once, so that binds can set the name, price and checkbox
     * directly.
     */
    public class ValueViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvName;
        public CheckBox mCbCheck;
        public TextView mTvPrice;

        public ValueViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName=(TextView) itemView.findViewById(R.id.tv_restaurant_value_name);
            mCbCheck = (CheckBox) itemView.findViewById(R.id.cb_value_check);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_value_price);
        }
    }
}
