/*
 * Renders one vlayout row per store. Each row shows up to two featured products, a match count
 * that links to an in-store search, and an overlay for stores that are not open. Each bind reads
 * the bean at its position, and the click listeners it creates capture that bean. A row tap opens
 * RestaurantDetailsActivity when BaseInterceptor reports a uid, otherwise LoginActivity. A tap on
 * the match count opens SearchDiningRoomContent with the keyword saved in shared preferences.
 * Names and cuisines come from LanguageUtil, which picks the Chinese or English field.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.login.test.LoginActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.restaurant.testtwo.RestaurantDetailsActivity;
import com.obnorel.client_android.search.SearchDiningRoomContent;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import java.util.List;

import studio.sytator.obnorel.R;

public class BrowseShopListAdapter extends DelegateAdapter.Adapter<BrowseShopListAdapter.BrowseShopListHolder> {

    /**
     * Held as passed in; getItemCount reads its size on every call, so the caller's later changes
     * show once the adapter is notified.
     */
    List<ShopListBean.StoreListBean> storeList;
    Context context;

    public BrowseShopListAdapter(List<ShopListBean.StoreListBean> storeList, Context context) {
        this.storeList = storeList;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BrowseShopListAdapter.BrowseShopListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView, not the inflater, attaches the
        // row.
        return new BrowseShopListHolder(LayoutInflater.from(context).inflate(R.layout.search_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrowseShopListHolder holder, int position) {

        ShopListBean.StoreListBean storeListBean = storeList.get(position);
        // Two or more products fill both product rows from entries 0 and 1; with three products,
        // the third is not shown.
        if (storeListBean.getProduct() != null && storeListBean.getProduct().size() > 1) {
            holder.product_1.setVisibility(View.VISIBLE);
            // LanguageUtil.isChina chooses name_zh_cn, otherwise name_en; the price is prefixed
            // with the yuan sign.
            holder.name1.setText(LanguageUtil.isChina() ? storeListBean.getProduct().get(0).getName_zh_cn() : storeListBean.getProduct().get(0).getName_en());
            holder.price1.setText("￥" + storeListBean.getProduct().get(0).getPrice());
            GlideImgManager.glideLoader(storeListBean.getProduct().get(0).getImage(), holder.image1);

            holder.product_2.setVisibility(View.VISIBLE);
            holder.name2.setText(LanguageUtil.isChina() ? storeListBean.getProduct().get(1).getName_zh_cn() : storeListBean.getProduct().get(1).getName_en());
            holder.price2.setText("￥" + storeListBean.getProduct().get(1).getPrice());
            GlideImgManager.glideLoader(storeListBean.getProduct().get(1).getImage(), holder.image2);
        }
        // A null product list is handled like an empty one, so both product rows are hidden
        // whatever visibility the recycled holder had.
        if (storeListBean.getProduct() != null && storeListBean.getProduct().size() == 1) {
            holder.product_1.setVisibility(View.VISIBLE);
            holder.name1.setText(LanguageUtil.isChina() ? storeListBean.getProduct().get(0).getName_zh_cn() : storeListBean.getProduct().get(0).getName_en());
            holder.price1.setText("￥" + storeListBean.getProduct().get(0).getPrice());
            GlideImgManager.glideLoader(storeListBean.getProduct().get(0).getImage(), holder.image1);
            // a recycled holder may still show a second product
            holder.product_2.setVisibility(View.GONE);
        }
        if (storeListBean.getProduct() == null || storeListBean.getProduct().size() == 0) {
            holder.product_1.setVisibility(View.GONE);
            holder.product_2.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null like "", so a missing count hides the search link.
        // Otherwise the count is followed by the localized suffix string.
        if (TextUtils.isEmpty(storeListBean.getProduct_count())){
            holder.go_restaurant_search.setVisibility(View.GONE);
        }else {
            holder.search_count.setText(storeListBean.getProduct_count()+ MyApplication.mContext.getResources().getString(R.string.search_list_card_shop_matchingResult_TITLE));
            holder.go_restaurant_search.setVisibility(View.VISIBLE);
        }
        //等于1的时候是开着的
        if(storeListBean.getOpened().equals("1")){
            holder.transparent_view.setVisibility(View.GONE);
        }else {
            holder.transparent_view.setVisibility(View.VISIBLE);
        }
        holder.name.setText(LanguageUtil.getZhEn(storeListBean.getName_zh_cn(),storeListBean.getName_en()));
        holder.caipin.setText(LanguageUtil.getZhEn(storeListBean.getCuisines_zh_cn(),storeListBean.getCuisines_en()));
        // Joins three values with " · ". For example, rating "4.8", distance "1.2 km" and time "30
        // min" give "4.8 · 1.2 km · 30 min".
        holder.rating.setText(storeListBean.getRating()+" · "+storeListBean.getDistance()+" · "+storeListBean.getEstimated_arrival_time());
        GlideImgManager.glideLoader(storeListBean.getImage_url(), holder.img);
        GlideImgManager.glideLoader(storeListBean.getLogo_url(), holder.logo);
        // The uid is checked when the tap happens, so a user who has since obtained a uid goes
        // straight to the details screen without rebinding. An empty uid opens LoginActivity
        // instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent intent = new Intent(context, RestaurantDetailsActivity.class);
                    // The store id string is parsed to an int for the restaurant_id extra, and the
                    // name is passed in the current language.
                    intent.putExtra("restaurant_id", Integer.parseInt(storeListBean.getId()));
                    intent.putExtra("restaurant_name", LanguageUtil.getZhEn(storeListBean.getName_zh_cn(), storeListBean.getName_en()));
                    context.startActivity(intent);
                }
            }
        });
        holder.go_restaurant_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //商户内搜索
                Intent intent = new Intent(context, SearchDiningRoomContent.class);
                intent.putExtra("restaurant_id", Integer.parseInt(storeListBean.getId()));
                intent.putExtra("restaurant_name", LanguageUtil.getZhEn(storeListBean.getName_zh_cn(), storeListBean.getName_en()));
                // Reads key "keyword" from the BASE_FILE preferences with "" as the default and
                // hands it to the in-store search screen.
                intent.putExtra("restaurant_keyword", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", ""));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per store in the list.
        return storeList.size();
    }

    /**
     * Caches every view once per inflated row; product_1 and product_2 are the containers whose
     * visibility each bind sets.
     */
    public class BrowseShopListHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView caipin;
        TextView rating;
        ImageView img;
        ImageView logo;
        TextView search_count;
        RelativeLayout go_restaurant_search,transparent_view;

        RelativeLayout product_1;
        TextView name1;
        TextView price1;
        ImageView image1;
        RelativeLayout product_2;
        TextView name2;
        TextView price2;
        ImageView image2;

        public BrowseShopListHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            caipin = itemView.findViewById(R.id.caipin);
            rating = itemView.findViewById(R.id.rating);
            img = itemView.findViewById(R.id.img);
            logo = itemView.findViewById(R.id.logo);

            search_count = itemView.findViewById(R.id.search_count);
            go_restaurant_search = itemView.findViewById(R.id.go_restaurant_search);

            transparent_view = itemView.findViewById(R.id.transparent_view);

            product_1 = itemView.findViewById(R.id.product_1);
            name1 = itemView.findViewById(R.id.name1);
            price1 = itemView.findViewById(R.id.price1);
            image1 = itemView.findViewById(R.id.image1);

            product_2 = itemView.findViewById(R.id.product_2);
            name2 = itemView.findViewById(R.id.name2);
            price2 = itemView.findViewById(R.id.price2);
            image2 = itemView.findViewById(R.id.image2);

        }
    }
}
