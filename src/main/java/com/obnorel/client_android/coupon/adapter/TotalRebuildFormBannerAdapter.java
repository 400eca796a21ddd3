/*
 * Lists coupon sections, each row showing its type as a title above a nested vertical list bound
 * by RebuildCouponFromBannerAdapter. Each nested adapter reports button clicks back through this
 * adapter's onClick, which forwards them to the OnClickItemSureBt listener if one is set.
 */
package com.obnorel.client_android.coupon.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.coupon.CouponBeanV2;
import com.obnorel.client_android.utils.ListUtils;

import java.util.List;

import studio.sytator.obnorel.R;

public class TotalRebuildFormBannerAdapter extends BaseQuickAdapter<CouponBeanV2, BaseViewHolder> implements RebuildCouponFromBannerAdapter.OnClickSureBt {
    private OnClickItemSureBt onClickItemSureBt;

    public void setOnClickItemSureBt(OnClickItemSureBt onClickItemSureBt) {
        this.onClickItemSureBt = onClickItemSureBt;
    }

    public TotalRebuildFormBannerAdapter(int layoutResId, @Nullable List<CouponBeanV2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBeanV2 couponBeanV2) {
        helper.setText(R.id.jss_title, couponBeanV2.getType());

        RecyclerView recyclerView = helper.getView(R.id.rv_1);
        // A new layout manager is set on every bind, including rebinds of a recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RebuildCouponFromBannerAdapter rebuildCouponFromBannerAdapter = null;
        // A recycled row keeps its nested adapter, so one is created only on first bind.
        // setNewData then replaces its items with this section's list.
        if (recyclerView.getAdapter() == null){
            rebuildCouponFromBannerAdapter = new RebuildCouponFromBannerAdapter(R.layout.item_recyclerview_rebuild, null);
            recyclerView.setAdapter(rebuildCouponFromBannerAdapter);
        }else {
            rebuildCouponFromBannerAdapter = (RebuildCouponFromBannerAdapter) recyclerView.getAdapter();
        }
        rebuildCouponFromBannerAdapter.setNewData(couponBeanV2.getData());
        rebuildCouponFromBannerAdapter.setOnClickSureBt(this);

        // When ListUtils reports the section's list empty, both the nested list and the title are
        // hidden. setGone with false hides the view and with true shows it.
        if (ListUtils.isEmpty(couponBeanV2.getData())){
            recyclerView.setVisibility(View.GONE);
            helper.setGone(R.id.jss_title,false);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            helper.setGone(R.id.jss_title,true);
        }

    }

    @Override
    public void onClick(CouponBeanV2.DataDTO dataDTO,int from, String btText) {
        if (onClickItemSureBt != null)onClickItemSureBt.onClick(dataDTO,from, btText);
    }

    public interface OnClickItemSureBt{
        void onClick(CouponBeanV2.DataDTO dataDTO, int from, String btText);
    }
}
