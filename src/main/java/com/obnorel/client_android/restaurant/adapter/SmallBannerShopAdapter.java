/*
 * Lists the small banner's restaurants as one vlayout section, one row per shop. updateData
 * replaces the adapter's own list with the given shops and refreshes. Each bind writes the
 * localized name and cuisines, a promotion badge, the minimum price text, a delivery time line,
 * the open or closed state and the logo. Tapping a row opens RestaurantNewDetailActivity with the
 * shop id and addtype.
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
import com.obnorel.client_android.bean.SmallBannerBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class SmallBannerShopAdapter extends DelegateAdapter.Adapter<SmallBannerShopAdapter.ShopHolder> {
    private Context context;
    private List<SmallBannerBean.DetailBean> list = new ArrayList<>();

    /**
     * Sent as "add_type" when a row is tapped. It is -1 until setAddtype is called and is read at
     * tap time, not at bind time.
     */
    private int addtype=-1;

    public void setAddtype(int addtype) {

        this.addtype = addtype;
    }

    public SmallBannerShopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void updateData(List< SmallBannerBean.DetailBean> detailBeans) {
        // Clears before copying, so each call replaces all rows. A null argument makes addAll
        // throw NullPointerException after the clear.
        list.clear();
        list.addAll(detailBeans);
        notifyDataSetChanged();
    }

    @Override
    public ShopHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopHolder(LayoutInflater.from(context).inflate(R.layout.item_small_banner_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopHolder holder, int position) {
        SmallBannerBean.DetailBean detailBean = list.get(position);
        holder.tvName.setText(LanguageUtil.getZhEn(detailBean.getName_zh_cn(),detailBean.getName_en(),detailBean.getName_de()));
        holder.tvCategory.setText(LanguageUtil.getZhEn(detailBean.getCuisines_zh_cn(),detailBean.getCuisines_en(),detailBean.getCuisines_de()));
        // Only is_promotion 0 hides the badge; any other value, such as 1 or 2, shows it.
        if (detailBean.getIs_promotion() == 0) {
            holder.tvSales.setVisibility(View.GONE);
        } else {
            holder.tvSales.setVisibility(View.VISIBLE);
        }
        if (MyApplication.is_china) {
            // In China mode, the shop_price_detail template holds both the minimum order price and
            // the delivery fee. Otherwise the text holds only the starting price. Both paths go
            // through MoneyUtils.getMoneyStr.
            holder.tvMinPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_price_detail), detailBean.getMin_price(), detailBean.getDelivery_fee())));

        } else {
            holder.tvMinPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), detailBean.getMin_price())));

        }
        // The same rule as the product rows: delivery time alone when new_distance is empty, time
        // plus distance otherwise. Outside China mode it uses estimated arrival time and distance.
        if (MyApplication.is_china) {
            if (TextUtils.isEmpty(detailBean.getNew_distance())) {
                holder.tvTime.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_min), detailBean.getNew_delivery_time()));

            } else {
                holder.tvTime.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail),
                        detailBean.getNew_delivery_time(), detailBean.getNew_distance()));

            }
        } else {
            holder.tvTime.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail_new), detailBean.getEstimated_arrival_time(), detailBean.getDistance()));
        }

        // Only opened == 1 counts as open and hides both closed-state views. Any other value shows
        // tvClose.
        if (detailBean.getOpened() == 1) {
            holder.tvClose.setVisibility(View.GONE);
            holder.tvOpenTime.setVisibility(View.GONE);
        } else {
            holder.tvClose.setVisibility(View.VISIBLE);
            // With a next opening window, the row shows its start and end times and the
            // shop_closed_info text. Without one, it shows POPUP_shopClosed_TITLE and hides the
            // time view. tvClose text is set in both branches, so a recycled holder never keeps
            // the other message.
            if (detailBean.getNext_opend_time() != null) {
                holder.tvOpenTime.setVisibility(View.VISIBLE);
                holder.tvOpenTime.setText(StringUtils.format(context.getResources().getString(R.string.restaurant_open_time)
                        , detailBean.getNext_opend_time().getStart_time(), detailBean.getNext_opend_time().getEnd_time()));

                holder.tvClose.setText(context.getResources().getString(R.string.shop_closed_info));
            } else {
                holder.tvClose.setText(context.getResources().getString(R.string.POPUP_shopClosed_TITLE));
                holder.tvOpenTime.setVisibility(View.GONE);
            }
        }
        GlideImgManager.glideLoader(detailBean.getLogo_url(), holder.ivLogo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
                // getId returns a string that is parsed to int here, and a non-numeric id throws
                // NumberFormatException on tap. No category or product extras are sent, unlike the
                // product rows.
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

    public class ShopHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;
        TextView tvSales;
        TextView tvMinPrice;
        TextView tvTime;
        TextView tvCategory;
        TextView tvClose;
        TextView tvOpenTime;

        /**
         * Child views are looked up once per holder instead of on every bind.
         */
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
