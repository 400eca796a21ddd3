/*
 * Shows one product option group: its name and a nested vertical list of the group's values. The
 * constructor sets up the nested RecyclerView once per holder with a fixed size, a vertical linear
 * layout and transparent spacing between rows. updateData creates the value adapter on the first
 * bind only, then reuses it and feeds it each group's value list.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.RestaurantProductOptionValueAdapter;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.ui.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class RestaurantProductOptionViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<ProductOptionBean> {

    @BindView(R.id.tv_restaurant_food_details_other)
    TextView mTextView;
    @BindView(R.id.rv_tv_restaurant_food_details_other)
    RecyclerView mRecyclerView;

    private final Context ctx;
    private View mItemView;

    public RestaurantProductOptionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mItemView = itemView;
        ctx = itemView.getContext();
        // The nested list's own size does not depend on its items, so changes to the items do not
        // trigger a re-measure of the list.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        // 边框
        int mDecorationSize = ctx.getResources().getDimensionPixelSize(R.dimen.standard_micro_margin);
        // The divider is drawn in a transparent color, so it adds only standard_micro_margin of
        // blank space between value rows.
        HorizontalDividerItemDecoration mDecoration = new HorizontalDividerItemDecoration.Builder(ctx)
                .colorResId(R.color.colorTransparent)
                .size(mDecorationSize)
                .build();
        mRecyclerView.addItemDecoration(mDecoration);
    }

    @Override
    public void updateData(ProductOptionBean bean, int position) {
        mItemView.setTag(bean);
        mTextView.setText(bean.getName_zh_cn());
        // The cast requires getValue to return an ArrayList; any other List type would throw a
        // ClassCastException here.
        ArrayList<ProductOptionValueBean> value = (ArrayList<ProductOptionValueBean>) bean.getValue();

        RestaurantProductOptionValueAdapter mAdapter = (RestaurantProductOptionValueAdapter) mRecyclerView.getAdapter();
        // The adapter is null only on this holder's first bind; later binds for other groups reuse
        // it.
        if (mAdapter == null) {
            mAdapter = new RestaurantProductOptionValueAdapter(ctx);
            // Data is loaded before setAdapter. RestaurantProductOptionValueViewHolder reads
            // adapter.getData() in its constructor, so the list must already be filled when rows
            // are created.
            mAdapter.updateData(value);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(value);
        }
    }

    @Override
    public void onViewRecycled() {

    }

}
