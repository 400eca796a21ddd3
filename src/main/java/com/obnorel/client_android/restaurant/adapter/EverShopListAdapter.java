/*
 * Supplies one vlayout section that lists recommended stores in a single column, one row per bean
 * in storeList. Binding fills each row's opening status, price line, delivery time and distance,
 * rating, localized name and cuisines, and images. Tapping a row starts the store detail screen,
 * and its search area starts an in-store search. The list is kept by reference, so a caller that
 * changes it must notify the adapter.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class EverShopListAdapter extends DelegateAdapter.Adapter<EverShopListAdapter.BrowseShopListHolder> {


    List<BannerBean2.RecommendBean.ListBean> storeList;
    Context context;

    public EverShopListAdapter(List<BannerBean2.RecommendBean.ListBean> storeList, Context context) {
        this.storeList = storeList;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain LinearLayoutHelper lays this section's rows out one per line inside the
        // enclosing DelegateAdapter.
        LinearLayoutHelper everDay = new LinearLayoutHelper();
        return everDay;
    }


    @NonNull
    @Override
    public BrowseShopListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrowseShopListHolder(LayoutInflater.from(context).inflate(R.layout.include_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BrowseShopListHolder holder, int position) {
        final BannerBean2.RecommendBean.ListBean storeListBean = storeList.get(position);
        // Every branch sets tv_close's visibility, so a recycled row that showed a closed notice
        // is reset when it is bound to an open store.
        if (storeListBean.getOpened().equals("1")) {
            holder.tv_close.setVisibility(View.GONE);
        } else {
            // A closed store with a next opening time gets an orange clock and its start and end
            // times; one without gets a grey clock and the closed title.
            if (storeListBean.getNext_opend_time() != null) {
                try {
                    holder.tv_close.setVisibility(View.VISIBLE);
                    holder.tv_close.setTextColor(context.getResources().getColor(R.color.FF6C00));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.list_clock);
                    // setCompoundDrawables draws at the drawable's own bounds, so they are fixed
                    // at 36 by 36 pixels; a resource drawable starts with empty bounds and would
                    // not show.
                    drawable.setBounds(0, 0, 36, 36);
                    holder.tv_close.setCompoundDrawables(drawable, null, null, null);
                    holder.tv_close.setText(StringUtils.format(context.getResources().getString(R.string.restaurant_open_time), storeListBean.getNext_opend_time().getStart_time(), storeListBean.getNext_opend_time().getEnd_time()));
                } catch (Exception e) {

                }
            } else {
                holder.tv_close.setVisibility(View.VISIBLE);
                holder.tv_close.setTextColor(context.getResources().getColor(R.color.C717171));
                Drawable drawable = context.getResources().getDrawable(R.drawable.list_close_clock);
                drawable.setBounds(0, 0, 36, 36);
                holder.tv_close.setCompoundDrawables(drawable, null, null, null);
                holder.tv_close.setText(context.getResources().getString(R.string.POPUP_shopClosed_TITLE));

            }
        }

        // MyApplication.is_china selects the info lines. In that mode the price line shows minimum
        // order and delivery fee. A market with no new_distance shows delivery time alone, and any
        // other store shows time with new_distance. Otherwise only the starting price appears, and
        // distance comes from getDistance.
        if (MyApplication.is_china) {
            holder.tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_price_detail), storeListBean.getMin_price(), storeListBean.getDelivery_fee())));
            if ("market".equals(storeListBean.getMerchant_type()) && TextUtils.isEmpty(storeListBean.getNew_distance())) {
                holder.rating.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_min), storeListBean.getNew_delivery_time()));
            } else {
                holder.rating.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail), storeListBean.getNew_delivery_time(), storeListBean.getNew_distance()));
            }
        } else {
            holder.tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), storeListBean.getMin_price())));
            holder.rating.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail), storeListBean.getNew_delivery_time(), storeListBean.getDistance()));
        }

        // A missing or "0.0" rating hides the star block and drops the row's minimum height to 0.
        // A real rating restores the 60dp minimum and shows the score and review count. Both
        // branches set height and visibility, so recycled rows never keep a stale block.
        if (TextUtils.isEmpty(storeListBean.getRating()) || "0.0".equals(storeListBean.getRating())) {
            holder.rl1.setMinimumHeight(0);
            holder.xing_linear.setVisibility(View.GONE);
        } else {
            holder.rl1.setMinimumHeight(PxDpUtil.dp2px(60));
            holder.xing_linear.setVisibility(View.VISIBLE);
            holder.xing_tv.setText(storeListBean.getRating());
            holder.pinglun_tv.setText(String.valueOf(storeListBean.getReviews_count()));
        }
        // Name and cuisines each pass their three language variants to LanguageUtil.getZhEn to get
        // the displayed text.
        holder.name.setText(LanguageUtil.getZhEn(storeListBean.getName_zh_cn(), storeListBean.getName_en(), storeListBean.getName_de()));
        holder.caipin.setText(LanguageUtil.getZhEn(storeListBean.getCuisines_zh_cn(), storeListBean.getCuisines_en(), storeListBean.getCuisines_de()));
        GlideImgManager.glideLoader( storeListBean.getImage_url(), holder.img);
        GlideImgManager.glideLoader( storeListBean.getLogo_url(), holder.logo);
        // The listeners capture this position's bean and are replaced on every bind, so a recycled
        // row opens the store it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
                // The id is a string parsed only on tap, so a non-numeric id throws
                // NumberFormatException at click time, not while binding.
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
                // The search screen also gets the keyword saved in the base preferences file, or
                // an empty string when none is saved.
                intent.putExtra("restaurant_keyword", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", ""));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    /**
     * Caches the row's views, looked up by id once per holder; findViewById returns null for any
     * id the include_item layout lacks.
     */
    public class BrowseShopListHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView caipin;
        TextView rating;
        ImageView img;
        ImageView logo;
        TextView search_count;
        RelativeLayout go_restaurant_search;
        RelativeLayout product_1;
        TextView name1;
        TextView price1;
        ImageView image1;
        RelativeLayout product_2;
        RelativeLayout rl1;
        TextView name2;
        TextView price2;
        ImageView image2;
        TextView tv_close;
        TextView tv_price;
        LinearLayout xing_linear;
        TextView xing_tv;
        TextView pinglun_tv;


        public BrowseShopListHolder(@NonNull View itemView) {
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
            rl1 = itemView.findViewById(R.id.rl1);
            name2 = itemView.findViewById(R.id.name2);
            price2 = itemView.findViewById(R.id.price2);
            image2 = itemView.findViewById(R.id.image2);
            tv_close = itemView.findViewById(R.id.tv_close);
            tv_price = itemView.findViewById(R.id.tv_price);
            xing_linear = itemView.findViewById(R.id.xing_linear);
            xing_tv = itemView.findViewById(R.id.xing_tv);
            pinglun_tv = itemView.findViewById(R.id.pinglun_tv);
        }
    }
}
