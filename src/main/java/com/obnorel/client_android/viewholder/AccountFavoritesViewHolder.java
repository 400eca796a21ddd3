/*
 * Shows one favorited restaurant in a RecyclerView row. The constructor caches the row's child
 * views once, and updateData refills them from a StoreListBean each time the row is bound. On each
 * bind it toggles a closed-shop overlay and sizes the cover image, logo and container to the
 * screen width. It also joins the cuisine list into display text, formats the rating and timing
 * line, and makes the row open RestaurantDetailsActivity for that shop.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnorel.client_android.response.bean.AccountFavoritesData;
import com.obnorel.client_android.restaurant.RestaurantDetailsActivity;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

public class AccountFavoritesViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<AccountFavoritesData.StoreListBean> {
    /**
     * Taken from the item view and reused for Glide, for resource lookup and for starting the
     * details activity.
     */
    Context context;

    ImageView ivBrowseShopContent;
    TextView tvBrowseShopName;
    ImageView ivBrowseShopLogo;
    TextView tvBrowseShopContent;
    TextView tvBrowseDispatchContent;
    RelativeLayout ral_dining_room;

    /**
     * Overlay shown over the row while the shop is not open.
     */
    private final RelativeLayout mTransparent_view;


    public AccountFavoritesViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ivBrowseShopContent = (ImageView) itemView.findViewById(R.id.img);
        tvBrowseShopName = (TextView) itemView.findViewById(R.id.name);
        ivBrowseShopLogo = (ImageView) itemView.findViewById(R.id.logo);
        tvBrowseShopContent = (TextView) itemView.findViewById(R.id.caipin);
        tvBrowseDispatchContent = (TextView) itemView.findViewById(R.id.rating);
        ral_dining_room = (RelativeLayout) itemView.findViewById(R.id.ral_dining_room);
        mTransparent_view = (RelativeLayout) itemView.findViewById(R.id.transparent_view);
    }

    @Override
    public void updateData(final AccountFavoritesData.StoreListBean storeListBean, int position) {
        // Only the exact string "1" counts as open; any other value shows the overlay, and
        // getOpened must not return null because equals is called on its result.
        if (storeListBean.getOpened().equals("1")) {
            //营业中
            mTransparent_view.setVisibility(View.GONE);

        } else {
            //没营业
            mTransparent_view.setVisibility(View.VISIBLE);
        }
        //获取全屏宽度, 宽和高
        int screenWidth = DeviceUtils.getScreenWidthAndHeight(context, true);
        // Sizes derive from the screen width W: the cover is W by W/3 and the logo W/4 by W/5, so
        // W=1080 gives a 1080x360 cover and a 270x216 logo.
        int imageContentWidth = screenWidth;
        int imageContentHeight = screenWidth / 3;

        int logoWidth = screenWidth / 4;
        int logoHeight = screenWidth / 5;
        // 重设width属性
        ViewGroup.LayoutParams layoutParams = ral_dining_room.getLayoutParams();
        // The container is forced to the full screen width, whatever width its layout declares.
        layoutParams.width = screenWidth;
        ral_dining_room.setLayoutParams(layoutParams);
        // override makes Glide load the image at these pixel sizes instead of the ImageView's
        // measured size.
        Glide.with(context).load(storeListBean.getImage_url()).override(imageContentWidth, imageContentHeight).into(ivBrowseShopContent);
        Glide.with(context).load(storeListBean.getLogo_url()).override(logoWidth, logoHeight).into(ivBrowseShopLogo);
        tvBrowseShopName.setText(storeListBean.getName_zh_cn());//名字
        //过滤菜名, 例:"汉堡-西餐-法餐"-->"汉堡 · 西餐 · 法餐"
        StringBuilder sb = new StringBuilder();
        String cuisines_zh_cn = "";
        // split drops trailing empty pieces, so "A-" yields one entry and "-" yields none, which
        // leaves the text empty; an empty string yields one empty entry.
        String[] cuisines = storeListBean.getCuisines_zh_cn().split("-");
        for (int i = 0; i < cuisines.length; i++) {
            if (i == cuisines.length - 1) {
                sb = sb.append(cuisines[i]);
            } else {
                sb = sb.append(cuisines[i] + " · ");
            }
            // This is rewritten on every pass, so it ends up holding the full join; the separator
            // is left off only after the last entry.
            cuisines_zh_cn = sb.toString();
        }
        tvBrowseShopContent.setText(cuisines_zh_cn);


        String prepare_meal_time = storeListBean.getPrepare_meal_time(); //店铺出餐排队时间
        String delivery_time = storeListBean.getDelivery_time();         //店铺配送排队时间
        String rating = storeListBean.getRating();
        // The four values are passed as rating, review count, preparation time, delivery time, and
        // the format resource's placeholders must follow that order.
        String reviews_count = String.valueOf(storeListBean.getReviews_count());
        tvBrowseDispatchContent.setText(StringUtils.format(context.getResources().getString(R.string.browse_dis_recommend_info), rating, reviews_count, prepare_meal_time, delivery_time));

        //点击跳转到店铺详情
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RestaurantDetailsActivity.class);
                // The details screen receives the id and the English name, not the Chinese name
                // shown in the row.
                intent.putExtra("restaurant_id", storeListBean.getId());
                intent.putExtra("restaurant_name", storeListBean.getName_en());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Nothing is released here; the next updateData overwrites every view this holder touches.
     */
    @Override
    public void onViewRecycled() {

    }
}
