/*
 * Shows one recommendation group as a collapsible header above a two-column grid of its products.
 * The constructor sets up the grid once. updateData names the group, shows the product count,
 * feeds the list into a RecommendDetailsMenuProductAdapter that is created on first use and reused
 * afterwards, and hooks the header to toggle the grid. isShow records whether the grid is expanded
 * and is shared by updateData and the header listener.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.RecommendDetailsMenuProductAdapter;
import com.obnorel.client_android.response.bean.RecommendResponseBean;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.GridItemDecoration;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MyDebouncingOnClickListener;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class RecommendProItemViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<RecommendResponseBean> {

    @BindView(R.id.tv_browse_details_menu_type)
    TextView                      mTvMenuType;
    @BindView(R.id.tv_browse_details_menu_total)
    CTextView                     mTvTotalCount;
    @BindView(R.id.rv_browse_details_menu_info)
    RecyclerView                  mRecyclerView;
    @BindView(R.id.ral_browse_details_menu)
    RelativeLayout                mRelativeLayout;
    @BindView(R.id.iv_browse_details_menu_close)
    ImageView                   closeMenu;

    /**
     * True while the grid is expanded; a header click flips it together with the grid's visibility
     * and the arrow icon.
     */
    private boolean isShow = true;


    private final Context ctx;
    private View          mItemView;
    public RecommendProItemViewHolder(View itemView) {
        super(itemView);
        this.mItemView = itemView;
        this.ctx = itemView.getContext();
        ButterKnife.bind(this, itemView);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(ctx, 2);
        // Pixel spacing between grid cells, taken from the small standard margin dimension and
        // applied to both columns.
        int durationSpace = ctx.getResources().getDimensionPixelSize(R.dimen.standard_small_margin);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(2, durationSpace, false);
        mRecyclerView.addItemDecoration(gridItemDecoration);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
    }


    @Override
    public void onViewRecycled() {
    }


    @Override
    public void updateData(RecommendResponseBean data, int index) {
        mTvMenuType.setText(data.getName_zh_cn());
        mItemView.setTag(data);
        // Each bind starts expanded: a row collapsed before recycling is reopened and its icon is
        // reset, so collapse state from another group does not carry over.
        mRecyclerView.setVisibility(View.VISIBLE);
        if (!isShow) {
            isShow = true;
            closeMenu.setImageResource(R.mipmap.icon_collapse_open);
        }

        ArrayList productList = data.brand;
        // A null or empty list hides the count and empties any reused adapter. The header listener
        // is left untouched.
        if (ListUtils.isEmpty(productList)) {
            mTvTotalCount.setVisibility(View.GONE);
            RecommendDetailsMenuProductAdapter emptyAdapter = (RecommendDetailsMenuProductAdapter) mRecyclerView.getAdapter();
            if (emptyAdapter != null) {
                emptyAdapter.updateData(new ArrayList());
            }
        } else {
            // The count text is the list size, so 5 products show "5".
            mTvTotalCount.setText(productList.size() + "");
            mTvTotalCount.setVisibility(View.VISIBLE);
            RecommendDetailsMenuProductAdapter adapter = (RecommendDetailsMenuProductAdapter) mRecyclerView.getAdapter();
            // The adapter is created once per holder; later binds only swap its data.
            if (adapter == null) {
                adapter = new RecommendDetailsMenuProductAdapter(ctx);
                mRecyclerView.setAdapter(adapter);
                adapter.updateData(productList);
            } else {
                adapter.updateData(productList);
            }

             // The listener reads isShow when clicked, so it stays in step with the reset done at
             // the top of updateData.
             mRelativeLayout.setOnClickListener(new MyDebouncingOnClickListener() {

                @Override
                public void doClick(View v) {
                    if (isShow == true) {
                        mRecyclerView.setVisibility(View.GONE);
                        isShow = false;
                        closeMenu.setImageResource(R.mipmap.icon_collapse_close);
                    }else{
                        mRecyclerView.setVisibility(View.VISIBLE);
                        isShow = true;
                        closeMenu.setImageResource(R.mipmap.icon_collapse_open);
                    }
                }
            });

        }
    }
}
