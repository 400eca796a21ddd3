/*
 * Lists the small banner's products as one vlayout section, one row per product. updateData copies
 * the given products into the adapter's own list and refreshes. onBindViewHolder then fills each
 * row with the image, the localized product and restaurant names, the price and promotion state, a
 * delivery time line and a limited-quantity label. Tapping a row or its add-to-cart button opens
 * RestaurantNewDetailActivity for that product, with addtype sent as "add_type".
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class SmallBannerProductAdapter extends DelegateAdapter.Adapter<SmallBannerProductAdapter.ProductHolder> {
    private Context context;
    private List<SmallBannerBean.ProductsBean> list = new ArrayList<>();

    /**
     * Sent as the "add_type" extra. It stays -1 until setAddtype is called. The click listeners
     * read the field at tap time, so a later setAddtype also affects rows that are already bound.
     */
    public int addtype = -1;

    public void setAddtype(int addtype) {

        this.addtype = addtype;
    }

    public SmallBannerProductAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void updateData(List<SmallBannerBean.ProductsBean> productsBeans) {
        // The list is cleared before copying, so each call replaces all rows. Later changes to the
        // caller's list do not reach the adapter until the next updateData. A null argument makes
        // addAll throw NullPointerException after the list has already been cleared.
        list.clear();
        list.addAll(productsBeans);
        notifyDataSetChanged();
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.item_small_banner_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        // Holders are reused. So each branch below sets visibility and text for both outcomes, and
        // no state from the previously bound product stays on the row.
        SmallBannerBean.ProductsBean productsBean = list.get(position);
        GlideImgManager.glideLoader(productsBean.getImage(), holder.ivLogo);
        holder.tv_name.setText(LanguageUtil.getZhEn(productsBean.getProducts_name_zh(),productsBean.getProducts_name_en(),productsBean.getProducts_name_de()));
        holder.tv_restaurant_name.setText(LanguageUtil.getZhEn(productsBean.getRestaurant_name(),productsBean.getRestaurant_name_en(),productsBean.getRestaurant_name_de()));

        // The rmb_price resource template is filled with the price through StringUtils.format,
        // then passed through MoneyUtils.getMoneyStr.
        holder.tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.rmb_price), productsBean.getPrice())));

        holder.discount_title.setText(productsBean.getDiscount());
        //限定的数量
        if ("1".equals(productsBean.getPromotion_on())) {
            // count stays 0 when special_number is null or not an integer, because the parse
            // exception is caught and ignored. For example, "3" shows the label, while "0", "" or
            // "abc" hide it.
            int count = 0;
            try {
                count = Integer.parseInt(productsBean.getSpecial_number());
            } catch (Exception e) {

            }
            if (count > 0) {
                holder.tv_only_count.setVisibility(View.VISIBLE);
                holder.tv_only_count.setText(LanguageUtil.getZhEn(productsBean.getSpecial_value_zh(), productsBean.getSpecial_value_en(), productsBean.getSpecial_value_de()));
            } else {
                // INVISIBLE keeps the label's space in the layout, unlike the GONE used for the
                // second price below.
                holder.tv_only_count.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tv_only_count.setVisibility(View.INVISIBLE);
        }

        // A non-empty promotion_price turns the main price red and shows promotion_price in
        // tv_old_price with a strike-through. A null or empty value goes to the else branch.
        if (!TextUtils.isEmpty(productsBean.getPromotion_price())) {
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.text_price_red));
            holder.tv_old_price.setVisibility(View.VISIBLE);
            holder.tv_old_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.rmb_price), productsBean.getPromotion_price())));
            // OR-ing in the strike-through flag keeps the view's other paint flags.
            holder.tv_old_price.setPaintFlags(holder.tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        } else {
            // Resetting the color and hiding the second price stops a recycled holder from keeping
            // a promoted product's red text.
            holder.tv_old_price.setVisibility(View.GONE);
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.tv_old_price.setText("");

        }

        // The time line depends on the global MyApplication.is_china flag. When it is set, the row
        // shows delivery time alone if new_distance is empty, otherwise delivery time plus
        // new_distance. When it is not set, the row fills the shop_time_detail_new template with
        // estimated arrival time and distance.
        if (MyApplication.is_china) {
            if (TextUtils.isEmpty(productsBean.getNew_distance())) {
                holder.tv_time.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_min), productsBean.getNew_delivery_time()));
            } else {
                holder.tv_time.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail),
                        productsBean.getNew_delivery_time(), productsBean.getNew_distance()));
            }
        } else {
            holder.tv_time.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail_new), productsBean.getEstimated_arrival_time(), productsBean.getDistance()));

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is looked up at tap time through the position captured at bind.
                // Restaurant and category ids are strings parsed to int, and a non-numeric value
                // makes Integer.parseInt throw NumberFormatException. product_id is passed exactly
                // as the getter returns it.
                Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
                intent.putExtra("restaurant_id", Integer.parseInt(list.get(position).getRestaurant_id()));
                intent.putExtra("category_id", Integer.parseInt(list.get(position).getCategory_id()));
                intent.putExtra("product_id", list.get(position).getProducts_id());
                intent.putExtra("add_type", addtype);
                context.startActivity(intent);
            }
        });

        holder.btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are the same as for the row click, plus add_cart=true. That flag is
                // the only difference between the two ways into the detail screen.
                Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
                intent.putExtra("restaurant_id", Integer.parseInt(list.get(position).getRestaurant_id()));
                intent.putExtra("category_id", Integer.parseInt(list.get(position).getCategory_id()));
                intent.putExtra("add_cart", true);
                intent.putExtra("product_id", list.get(position).getProducts_id());
                intent.putExtra("add_type", addtype);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ProductHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tv_name;
        TextView tv_restaurant_name;
        TextView tv_time;
        TextView tv_price;
        TextView tv_old_price;
        TextView discount_title;
        TextView tv_only_count;
        Button btn_add_cart;


        /**
         * Child views are looked up once per holder, so binding does not repeat findViewById.
         */
        public ProductHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_restaurant_name = itemView.findViewById(R.id.tv_restaurant_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            discount_title = itemView.findViewById(R.id.discount_title);
            tv_only_count = itemView.findViewById(R.id.tv_only_count);
            btn_add_cart = itemView.findViewById(R.id.btn_add_cart);

        }
    }
}
