/*
 * Renders a vertical list of restaurants as one vlayout DelegateAdapter section. Each row shows a
 * logo, localized name and cuisine, a promotion badge, minimum-price and time text, and an open or
 * closed state. updateData replaces the internal list and rebinds everything. onBindViewHolder
 * builds each row from the DetailBean at its position, and MyApplication.is_china chooses between
 * the China and non-China price and time formats. Tapping a row opens RestaurantNewDetailActivity
 * with the restaurant id and the constructor's addtype.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.LargeBannerBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

/**
 * 商铺列表适配器
 */
public class LargeBannerShopAdapter extends DelegateAdapter.Adapter<LargeBannerShopAdapter.ShopHolder> {

    private Context context;
    private List<LargeBannerBean.DetailBean> list;
    /**
     * Passed unchanged as the "add_type" extra when a row opens the detail screen.
     */
    private int addtype=-1;
    public LargeBannerShopAdapter(Context context,int addType) {
        this.list = new ArrayList<>();
        this.context = context;
        this.addtype=addType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    /**
     * Copies newData into the adapter's own list, so the caller can keep changing its list without
     * affecting the rows. A null argument fails in addAll.
     */
    public void updateData(List<LargeBannerBean.DetailBean> newData) {
        list.clear();
        list.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public ShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopHolder(LayoutInflater.from(context).inflate(R.layout.item_small_banner_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopHolder holder, final int position) {
        LargeBannerBean.DetailBean detailBean = list.get(position);
        holder.tvName.setText(LanguageUtil.getZhEn(detailBean.getName_zh_cn(), detailBean.getName_en(), detailBean.getName_de()));
        holder.tvCategory.setText(LanguageUtil.getZhEn(detailBean.getCuisines_zh_cn(), detailBean.getCuisines_en(), detailBean.getCuisines_de()));

        // Only is_promotion == 0 hides the sales badge; any other value, for example 1 or 2, shows
        // it. Visibility is set in both branches so that a recycled holder does not keep a
        // previous row's badge.
        if (detailBean.getIs_promotion() == 0) {
            holder.tvSales.setVisibility(View.GONE);
        } else {
            holder.tvSales.setVisibility(View.VISIBLE);
        }

        // China rows show the minimum price and the delivery fee together, while other rows show
        // only the minimum price.
        if (MyApplication.is_china) {
            holder.tvMinPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_price_detail), detailBean.getMin_price(), detailBean.getDelivery_fee())));
        } else {
            holder.tvMinPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), detailBean.getMin_price())));
        }
        // Example: in the China build with new_distance "1.2km", shop_time_detail gets the
        // delivery time and "1.2km". With an empty new_distance, only shop_time_min with the
        // delivery time is used.
        if (MyApplication.is_china) {
            if (TextUtils.isEmpty(detailBean.getNew_distance())) {
                holder.tvTime.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_min), detailBean.getNew_delivery_time()));
            } else {
                holder.tvTime.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail), detailBean.getNew_delivery_time(), detailBean.getNew_distance()));
            }
        } else {
            holder.tvTime.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail_new), detailBean.getEstimated_arrival_time(), detailBean.getDistance()));
        }

        //限制接单
        if (detailBean.getOpened() == 1) {//开放状态
            // Reached only when opened equals 1. Every other value takes the closed branch, which
            // shows tvClose.
            holder.tvClose.setVisibility(View.GONE);
            holder.tvOpenTime.setVisibility(View.GONE);

        } else {//打烊啦
            // When closed with a next_opend_time, tvOpenTime shows its start and end through
            // restaurant_open_time and tvClose shows shop_closed_info. With no next_opend_time,
            // tvClose shows POPUP_shopClosed_TITLE and the time line is hidden.
            holder.tvClose.setVisibility(View.VISIBLE);

            //打烊哪里显示时间段(有下家)
            if (detailBean.getNext_opend_time() != null) {
                holder.tvOpenTime.setVisibility(View.VISIBLE);
                holder.tvOpenTime.setText(StringUtils.format(context.getResources().getString(R.string.restaurant_open_time), detailBean.getNext_opend_time().getStart_time(), detailBean.getNext_opend_time().getEnd_time()));
                holder.tvClose.setText(context.getResources().getString(R.string.shop_closed_info));
            } else {//没有下家
                holder.tvClose.setText(context.getResources().getString(R.string.POPUP_shopClosed_TITLE));
                holder.tvOpenTime.setVisibility(View.GONE);
            }
        }

        GlideImgManager.glideLoader(detailBean.getLogo_url(), holder.ivLogo);
        // Reads list.get(position) using the bind-time position. The id string must parse as an
        // integer, or parseInt throws NumberFormatException. Only restaurant_id and add_type are
        // sent, with no product or category.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, RestaurantNewDetailActivity.class);
                intent.putExtra("restaurant_id", Integer.parseInt(list.get(position).getId()));
                intent.putExtra("add_type", addtype);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the eight child views, which are found once when the holder is created.
     */
    public class ShopHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;
        TextView tvSales;
        TextView tvMinPrice;
        TextView tvTime;
        TextView tvCategory;
        TextView tvClose;
        TextView tvOpenTime;
        public ShopHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSales = itemView.findViewById(R.id.tv_sales);
            tvMinPrice = itemView.findViewById(R.id.tv_min_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCategory = itemView.findViewById(R.id.tv_category);
            tvClose = itemView.findViewById(R.id.tv_close);
            tvOpenTime = itemView.findViewById(R.id.tv_open_time);
        }
    }
}
