/*
 * Lists recommended restaurants as one vlayout DelegateAdapter section, binding each entry of the
 * caller's list to the search-result row layout. Each row shows a cover image and logo, a
 * localized name and cuisine, a star-rating block when a rating exists, and price and time text
 * chosen by MyApplication.is_china. Tapping the row opens RestaurantNewDetailActivity. The
 * go_restaurant_search area instead opens SearchDiningRoomContent with the keyword saved in shared
 * preferences. The list reference is kept as given, so after changing it the caller has to use
 * RecyclerView's notify methods for the rows to update.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.search.SearchDiningRoomContent;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;

import java.util.List;

import studio.sytator.obnorel.R;

public class RecommShopListAdapter extends DelegateAdapter.Adapter<RecommShopListAdapter.BrowseShopListHolder> {

    /**
     * The caller's list, stored without copying; getItemCount and binding read it directly.
     */
    List<BannerBean2.RecommendBean.ListBean> storeList;
    Context context;

    /**
     * Neither argument is checked, and a null list fails at the first getItemCount.
     */
    public RecommShopListAdapter(List<BannerBean2.RecommendBean.ListBean> storeList, Context context) {
        this.storeList = storeList;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BrowseShopListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrowseShopListHolder(LayoutInflater.from(context).inflate(R.layout.include_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BrowseShopListHolder holder, int position) {

        // Declared final so the click listeners below capture this bean directly instead of
        // looking it up by position when tapped.
        final BannerBean2.RecommendBean.ListBean storeListBean = storeList.get(position);

        // Hidden on every bind, so a recycled holder never carries a visible closed label into
        // this list.
        holder.tv_close.setVisibility(View.GONE);

        holder.name.setText(LanguageUtil.getZhEn(storeListBean.getName_zh_cn(), storeListBean.getName_en(), storeListBean.getName_de()));
        holder.caipin.setText(LanguageUtil.getZhEn(storeListBean.getCuisines_zh_cn(), storeListBean.getCuisines_en(), storeListBean.getCuisines_de()));
        // Joins rating, distance and arrival time with " · " separators.
        holder.rating.setText(storeListBean.getRating() + " · " + storeListBean.getDistance() + " · " + storeListBean.getEstimated_arrival_time());

        GlideImgManager.glideLoader(storeListBean.getImage_url(), holder.img);
        GlideImgManager.glideLoader(storeListBean.getLogo_url(), holder.logo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
                // The id must be numeric text, or parseInt throws NumberFormatException; the
                // localized name goes along as restaurant_name.
                intent.putExtra("restaurant_id", Integer.parseInt(storeListBean.getId()));
                intent.putExtra("restaurant_name", LanguageUtil.getZhEn(storeListBean.getName_zh_cn(), storeListBean.getName_en(), storeListBean.getName_de()));
                context.startActivity(intent);
            }
        });
        holder.go_restaurant_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SearchDiningRoomContent.class);
                intent.putExtra("restaurant_id", Integer.parseInt(storeListBean.getId()));
                intent.putExtra("restaurant_name", LanguageUtil.getZhEn(storeListBean.getName_zh_cn(), storeListBean.getName_en(), storeListBean.getName_de()));
                // Reads "keyword" from the BASE_FILE preferences, with an empty string as the
                // default, and forwards it as restaurant_keyword to the in-restaurant search.
                intent.putExtra("restaurant_keyword", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", ""));
                context.startActivity(intent);
            }
        });

        //评分分割线
        if (!"0.0".equals(storeListBean.getRating()) && !TextUtils.isEmpty(storeListBean.getRating())) {
            // Entered only when the rating string is non-empty and not exactly "0.0", so "0" or
            // "0.00" still show the star block. The row then gets a 60dp minimum height, and the
            // reviews count is shown beside the rating.
            holder.rl1.setMinimumHeight(PxDpUtil.dp2px(60));
            holder.xing_linear.setVisibility(View.VISIBLE);
            holder.xing_tv.setText(storeListBean.getRating());
            holder.pinglun_tv.setText(String.valueOf(storeListBean.getReviews_count()));
        } else {
            // With no usable rating, the block is hidden and the minimum height is reset to 0,
            // which undoes a 60dp value left by a recycled holder.
            holder.xing_linear.setVisibility(View.GONE);
            holder.rl1.setMinimumHeight(0);
        }


        //配送费
        if (MyApplication.is_china) {//中国版
            // China build: shop_price_detail gets the minimum price and delivery fee. The time
            // line uses shop_time_min with new_delivery_time alone, or, when new_distance is
            // non-empty, with new_distance, " · " and the time. For example, "800m" and "30" give
            // "800m · 30" as its argument.
            holder.tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_price_detail), storeListBean.getMin_price(), storeListBean.getDelivery_fee())));
            if (TextUtils.isEmpty(storeListBean.getNew_distance())) {
                holder.rating.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_min), storeListBean.getNew_delivery_time()));
            } else {
                holder.rating.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_min), storeListBean.getNew_distance() + " · " + storeListBean.getNew_delivery_time()));
            }
        } else {//德国版
            // Non-China build: only the minimum price is shown, and the time line combines
            // new_delivery_time with distance, not new_distance, in shop_time_detail.
            holder.tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), storeListBean.getMin_price())));
            holder.rating.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail), storeListBean.getNew_delivery_time(), storeListBean.getDistance()));
        }

    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    /**
     * Caches the row's child views at creation, so binding avoids repeated findViewById calls.
     */
    public class BrowseShopListHolder extends RecyclerView.ViewHolder {
        TextView packingfee_tv;

        TextView name;
        TextView caipin;
        TextView rating;
        ImageView img, logo;
        TextView search_count;
        RelativeLayout go_restaurant_search;
        RelativeLayout product_1, product_2;
        TextView name1, price1, name2, price2;
        ImageView image1, image2;
        TextView tv_close;
        LinearLayout xing_linear;
        RelativeLayout rl1;
        TextView tv_price, xing_tv, pinglun_tv;

        public BrowseShopListHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            caipin = itemView.findViewById(R.id.caipin);
            rating = itemView.findViewById(R.id.rating);
            img = itemView.findViewById(R.id.img);
            logo = itemView.findViewById(R.id.logo);
            search_count = itemView.findViewById(R.id.search_count);
            go_restaurant_search = itemView.findViewById(R.id.go_restaurant_search);
            product_1 = itemView.findViewById(R.id.product_1);
            name1 = itemView.findViewById(R.id.name1);
            price1 = itemView.findViewById(R.id.price1);
            image1 = itemView.findViewById(R.id.image1);
            product_2 = itemView.findViewById(R.id.product_2);
            name2 = itemView.findViewById(R.id.name2);
            price2 = itemView.findViewById(R.id.price2);
            image2 = itemView.findViewById(R.id.image2);
            tv_close = itemView.findViewById(R.id.tv_close);


            xing_linear = itemView.findViewById(R.id.xing_linear);
            rl1 = itemView.findViewById(R.id.rl1);
            tv_price = itemView.findViewById(R.id.tv_price);
            xing_tv = itemView.findViewById(R.id.xing_tv);
            pinglun_tv = itemView.findViewById(R.id.pinglun_tv);
        }
    }
}
