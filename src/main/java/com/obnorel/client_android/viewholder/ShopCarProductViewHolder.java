/*
 * Shows one product of a restaurant's shopping-cart entry as a row with its name, formatted price
 * and quantity. The constructor has ButterKnife fill the annotated view fields from the row
 * layout, and updateData writes the product's values into them on each bind.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.response.bean.ShopCarListData;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

public class ShopCarProductViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<ShopCarListData.RestaurantBean.ProductBean> {
    @BindView(R.id.tv_shop_car_product_name)
    TextView mTvName;
    @BindView(R.id.tv_shop_car_product_price)
    TextView mTvPrice;
    @BindView(R.id.tv_shop_car_product_value)
    TextView mTvValue;
    @BindView(R.id.iv_shop_car_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_shop_car_product_num)
    TextView mTvNum;
    @BindView(R.id.iv_shop_car_sub)
    ImageView mIvSub;
    private View mItemView;
    private final Context ctx;

    public ShopCarProductViewHolder(View mItemView) {
        super(mItemView);
        this.mItemView = mItemView;
        ctx = mItemView.getContext();
        // Must run before updateData, since this call assigns the @BindView fields that updateData
        // writes to.
        ButterKnife.bind(this, mItemView);
    }

    @Override
    public void updateData(ShopCarListData.RestaurantBean.ProductBean data, int position) {
        mTvName.setText(data.name_zh_cn);
        // The price string resource is used as a format pattern for the price, and the result then
        // goes through MoneyUtils.getMoneyStr.
        mTvPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(ctx.getResources().getString(R.string.browse_details_menu_item_price), data.price)));
        // The number is turned into a String first, because TextView.setText(int) would treat it
        // as a resource id.
        mTvNum.setText(String.valueOf(data.quantity));
    }

    @Override
    public void onViewRecycled() {

    }
}
