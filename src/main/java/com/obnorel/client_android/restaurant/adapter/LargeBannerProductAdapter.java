/*
 * Shows a vertical list of products as one vlayout DelegateAdapter section. Each row has an image,
 * localized product and restaurant names, a price, delivery-time text and an add-to-cart button.
 * Data arrives only through updateData, which replaces the whole internal list and triggers a full
 * rebind. onBindViewHolder then reads the bean at each position and wires two click handlers, and
 * both of them open RestaurantNewDetailActivity. The addtype given to the constructor is passed
 * unchanged as the "add_type" extra on every launch, and MyApplication.is_china picks which time
 * and distance fields are shown.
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
 * 产品列表适配器
 */
public class LargeBannerProductAdapter extends DelegateAdapter.Adapter<LargeBannerProductAdapter.ProductHolder> {

    private Context context;
    private List<LargeBannerBean.ProductsBean> list;
    /**
     * Starts at -1, but the only constructor replaces it with its argument; it is forwarded as the
     * "add_type" extra by both click handlers.
     */
    private int addtype=-1;
    public LargeBannerProductAdapter(Context context,int addType) {
        this.list = new ArrayList<>();
        this.context = context;
        this.addtype=addType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single LinearLayoutHelper lays the rows of this adapter's section out one per line.
        return new LinearLayoutHelper();
    }


    /**
     * Clears and refills the adapter's own list instead of keeping the caller's reference, so
     * later changes to newData do not reach the rows. notifyDataSetChanged makes every visible row
     * rebind. newData must not be null, because addAll is called on it.
     */
    public void updateData(List<LargeBannerBean.ProductsBean> newData) {
        list.clear();
        list.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the small-banner product row with attachToRoot false, so RecyclerView attaches
        // the view itself.
        return new ProductHolder(LayoutInflater.from(context).inflate(R.layout.item_small_banner_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, final int position) {
        LargeBannerBean.ProductsBean bean = list.get(position);
        GlideImgManager.glideLoader(bean.getImage(),holder.ivLogo);
        holder.tv_name.setText(LanguageUtil.getZhEn(bean.getProducts_name_zh(), bean.getProducts_name_en(), bean.getProducts_name_de()));
        holder.tv_restaurant_name.setText(LanguageUtil.getZhEn(bean.getRestaurant_name(), bean.getRestaurant_name_en(), bean.getRestaurant_name_de()));
        // The price is first put into the rmb_price format string, and the result then goes
        // through MoneyUtils.getMoneyStr.
        holder.tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.rmb_price), bean.getPrice())));
        // A non-empty promotion price turns the main price red and fills tv_old_price with
        // struck-through text. An empty or null one resets the colour to black and blanks
        // tv_old_price. Both branches set these views explicitly so that a recycled holder does
        // not keep another row's styling.
        if (!TextUtils.isEmpty(bean.getPromotion_price())) {
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.text_price_red));
            holder.tv_old_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(context.getResources().getString(R.string.rmb_price), bean.getPromotion_price())));
            holder.tv_old_price.setPaintFlags(holder.tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.tv_old_price.setText("");
        }
        // In the China build, new_delivery_time is shown alone when new_distance is empty and
        // together with it otherwise. In other builds, estimated_arrival_time and distance fill
        // the shop_time_detail_new template.
        if (MyApplication.is_china) {
            if (TextUtils.isEmpty(bean.getNew_distance())) {
                holder.tv_time.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_min), bean.getNew_delivery_time()));
            } else {
                holder.tv_time.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail), bean.getNew_delivery_time(), bean.getNew_distance()));
            }
        } else {
            holder.tv_time.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail_new), bean.getEstimated_arrival_time(), bean.getDistance()));
        }
        // The listener captures the bind-time position and reads list.get(position) only when
        // tapped. The restaurant and category ids are strings that must parse as integers, or
        // parseInt throws NumberFormatException.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, RestaurantNewDetailActivity.class);
                intent.putExtra("restaurant_id", Integer.parseInt(list.get(position).getRestaurant_id()));
                intent.putExtra("category_id", Integer.parseInt(list.get(position).getCategory_id()));
                intent.putExtra("product_id", list.get(position).getProducts_id());
                intent.putExtra("add_type", addtype);
                context.startActivity(intent);
            }
        });
        // Builds the same launch as the row tap; it differs only by the extra add_cart=true.
        holder.btn_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,RestaurantNewDetailActivity.class);
                intent.putExtra("restaurant_id",Integer.parseInt(list.get(position).getRestaurant_id()));
                intent.putExtra("category_id",Integer.parseInt(list.get(position).getCategory_id()));
                intent.putExtra("add_cart",true);
                intent.putExtra("product_id",list.get(position).getProducts_id());
                intent.putExtra("add_type", addtype);
                context.startActivity(intent);            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the seven child views once at creation, so binding does not repeat findViewById for
     * each row.
     */
    public class ProductHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tv_name;
        TextView tv_restaurant_name;
        TextView tv_price;
        TextView tv_old_price;
        TextView tv_time;
        Button btn_add_cart;

        public ProductHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_restaurant_name = itemView.findViewById(R.id.tv_restaurant_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            btn_add_cart = itemView.findViewById(R.id.btn_add_cart);
        }
    }
}
