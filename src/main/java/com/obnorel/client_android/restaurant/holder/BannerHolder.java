/*
 * Binds one restaurant card from a SmallBannerBean.DetailBean. The card shows a name, cuisine
 * text, a rating line, cover and logo images, and up to two product previews. It also has a
 * match-count button and an overlay that is shown unless getOpened() is "1". Tapping the card
 * opens the restaurant details screen when a uid is set and the login screen otherwise. Tapping
 * the match-count button opens the in-restaurant search with the saved keyword, and both targets
 * receive the id parsed as an int and the name chosen by LanguageUtil.
 */
package com.obnorel.client_android.restaurant.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.base.BaseHolder;
import com.obnorel.client_android.bean.SmallBannerBean;
import com.obnorel.client_android.login.test.LoginActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.testtwo.RestaurantDetailsActivity;
import com.obnorel.client_android.search.SearchDiningRoomContent;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import studio.sytator.obnorel.R;

public class BannerHolder extends BaseHolder<SmallBannerBean.DetailBean>{
    TextView name;
    TextView caipin;
    TextView rating;
    ImageView img;
    ImageView logo;
    TextView search_count;//搜索结果表示
    RelativeLayout go_restaurant_search;//搜素按钮

    RelativeLayout transparent_view;//透明遮罩层
    /**
     * product_1 and product_2 hold the first two entries of getProduct(); setData sets their
     * visibility from the list size.
     */
    RelativeLayout product_1;
    TextView name1;
    TextView price1;
    ImageView image1;

    RelativeLayout product_2;
    TextView name2;
    TextView price2;
    ImageView image2;

    public BannerHolder(View view) {
        super(view);
        name = (TextView) itemView.findViewById(R.id.name);
        caipin=itemView.findViewById(R.id.caipin);
        rating=itemView.findViewById(R.id.rating);
        img=itemView.findViewById(R.id.img);
        logo=itemView.findViewById(R.id.logo);
        search_count=itemView.findViewById(R.id.search_count);
        go_restaurant_search=itemView.findViewById(R.id.go_restaurant_search);
        transparent_view=itemView.findViewById(R.id.transparent_view);
        product_1=itemView.findViewById(R.id.product_1);
        name1=itemView.findViewById(R.id.name1);
        price1=itemView.findViewById(R.id.price1);
        image1=itemView.findViewById(R.id.image1);

        product_2=itemView.findViewById(R.id.product_2);
        name2=itemView.findViewById(R.id.name2);
        price2=itemView.findViewById(R.id.price2);
        image2=itemView.findViewById(R.id.image2);


    }

    /**
     * Every view is rewritten on each call because the holder is reused across cards. The product
     * blocks handle sizes 0, 1 and 2 or more; a null product list matches none of these, leaving
     * both blocks as the previous bind left them.
     */
    @Override
    public void setData(final SmallBannerBean.DetailBean storeListBean, int position) {
        super.setData(storeListBean, position);
        // With two or more products only entries 0 and 1 are shown; for example, three products
        // show the first two and the third is not displayed.
        if(storeListBean.getProduct()!=null&&storeListBean.getProduct().size()>1){
            product_1.setVisibility(View.VISIBLE);
            // The name comes from name_zh_cn when LanguageUtil.isChina() is true and from name_en
            // otherwise; the price gets a ￥ prefix, so a price of 28 shows as ￥28.
            name1.setText(LanguageUtil.isChina() ? storeListBean.getProduct().get(0).getName_zh_cn() : storeListBean.getProduct().get(0).getName_en());
            price1.setText("￥"+storeListBean.getProduct().get(0).getPrice());
            GlideImgManager.glideLoader(storeListBean.getProduct().get(0).getImage(), image1);

            product_2.setVisibility(View.VISIBLE);
            name2.setText(LanguageUtil.isChina() ? storeListBean.getProduct().get(1).getName_zh_cn() : storeListBean.getProduct().get(1).getName_en());
            price2.setText("￥"+storeListBean.getProduct().get(1).getPrice());
            GlideImgManager.glideLoader(storeListBean.getProduct().get(1).getImage(), image2);

        }
        // With one product, product_2 is hidden so a recycled card does not keep the product_2
        // view from its previous bind.
        if(storeListBean.getProduct()!=null&&storeListBean.getProduct().size()==1){
            product_2.setVisibility(View.GONE);
            product_1.setVisibility(View.VISIBLE);
            name1.setText(LanguageUtil.isChina() ? storeListBean.getProduct().get(0).getName_zh_cn() : storeListBean.getProduct().get(0).getName_en());
            price1.setText("￥"+storeListBean.getProduct().get(0).getPrice());
            GlideImgManager.glideLoader(storeListBean.getProduct().get(0).getImage(), image1);

        }

        // An empty list hides both product blocks.
        if(storeListBean.getProduct()!=null&&storeListBean.getProduct().size()==0){
           product_1.setVisibility(View.GONE);
           product_2.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the button.
        if(TextUtils.isEmpty(storeListBean.getProduct_count())){
            go_restaurant_search.setVisibility(View.GONE);
        }else{
            // For example, a count of "12" shows "12" followed by the
            // search_list_card_shop_matchingResult_TITLE string, which is read through
            // MyApplication.mContext.
            search_count.setText(storeListBean.getProduct_count()+MyApplication.mContext.getResources().getString(R.string.search_list_card_shop_matchingResult_TITLE));
            go_restaurant_search.setVisibility(View.VISIBLE);
        }

        // Only the exact string "1" hides the overlay, and any other value, such as "0", shows it;
        // getOpened() must not be null because equals is called on it.
        if(storeListBean.getOpened().equals("1")){
            transparent_view.setVisibility(View.GONE);
        }else{
            transparent_view.setVisibility(View.VISIBLE);
        }

        name.setText(LanguageUtil.getZhEn(storeListBean.getName_zh_cn(),storeListBean.getName_en()));
        caipin.setText(LanguageUtil.getZhEn(storeListBean.getCuisines_zh_cn(),storeListBean.getCuisines_en()));
        // Joins three values with " · " and then a bare "·", so rating 4.5, distance 1.2 and time
        // 30 give "4.5 · 1.2·30".
        rating.setText(storeListBean.getRating()+" · "+storeListBean.getDistance()+"·"+storeListBean.getEstimated_arrival_time());
        GlideImgManager.glideLoader(storeListBean.getImage_url(),img);
        GlideImgManager.glideLoader(storeListBean.getLogo_url(),logo);

        // A new listener on each bind captures this card's bean, so a recycled view opens the
        // restaurant it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty uid from BaseInterceptor sends the user to LoginActivity instead;
                // getUid() must not return null here.
                if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, RestaurantDetailsActivity.class);
                    // getId() must be a decimal integer string, because Integer.parseInt throws
                    // NumberFormatException otherwise.
                    intent.putExtra("restaurant_id", Integer.parseInt(storeListBean.getId()));

                    intent.putExtra("restaurant_name",LanguageUtil.getZhEn(storeListBean.getName_zh_cn(),storeListBean.getName_en()));
                    mContext.startActivity(intent);
                }
            }
        });
        // Opens SearchDiningRoomContent without the uid check used for the card itself, passing
        // the same id and name extras.
        go_restaurant_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchDiningRoomContent.class);
                intent.putExtra("restaurant_id", Integer.parseInt(storeListBean.getId()));
                intent.putExtra("restaurant_name",LanguageUtil.getZhEn(storeListBean.getName_zh_cn(),storeListBean.getName_en()));
                // Reads "keyword" from the BASE_FILE preferences, defaulting to an empty string,
                // and passes it as restaurant_keyword.
                intent.putExtra("restaurant_keyword",(String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE,"keyword",""));
                mContext.startActivity(intent);
            }
        });

    }
}
