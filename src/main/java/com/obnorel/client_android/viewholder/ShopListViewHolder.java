/*
 * Binds one store entry into a reusable list row and wires the row's clicks to open the restaurant
 * detail screen. updateData runs on every bind and first resets the two product previews to
 * hidden, then shows up to two products, the matching-result count, an open or closed label, the
 * rating, and price and time text. The price and time text, and whether product clicks are wired,
 * depend on MyApplication.is_china. When setFromSearchActivity(true) has been called, a row click
 * also sends an asynchronous report to the server before opening the detail screen.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class ShopListViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<ShopListBean.StoreListBean> {

    TextView name,caipin,rating;
    ImageView img , logo;
    TextView search_count;
    RelativeLayout go_restaurant_search;
    private  Context context;

    RelativeLayout product_1;
    TextView name1;
    TextView price1;
    ImageView image1;

    RelativeLayout product_2;
    RelativeLayout rl1;
    TextView name2;
    TextView price2;
    ImageView image2;
    TextView tv_close,xing_tv,pinglun_tv,tv_price;
    LinearLayout xing_linear;

    /**
     * The flag is read when the row is clicked, not when it is bound, so it only needs to be set
     * before the first click.
     */
    public void setFromSearchActivity(boolean isFromSearchActivity) {
        this.isFromSearchActivity = isFromSearchActivity;
    }

    private boolean isFromSearchActivity;



    /**
     * Looks up every child view once, so each later bind only updates views. The given context is
     * kept for loading colors, drawables and strings in updateData.
     */
    public ShopListViewHolder(Context  context, View itemView) {
        super(itemView);
        this.context=context;
        name = (TextView)itemView.findViewById(R.id.name);
        caipin = (TextView)itemView.findViewById(R.id.caipin);
        rating = (TextView)itemView.findViewById(R.id.rating);
        img =  itemView.findViewById(R.id.img);
        logo =  itemView.findViewById(R.id.logo);
        search_count = itemView.findViewById(R.id.search_count);
        go_restaurant_search =  itemView.findViewById(R.id.go_restaurant_search);
        product_1 =  itemView.findViewById(R.id.product_1);
        name1 =  itemView.findViewById(R.id.name1);
        price1 =  itemView.findViewById(R.id.price1);
        image1 =  itemView.findViewById(R.id.image1);
        product_2 =  itemView.findViewById(R.id.product_2);
        rl1 =  itemView.findViewById(R.id.rl1);
        name2 =  itemView.findViewById(R.id.name2);
        price2 =  itemView.findViewById(R.id.price2);
        image2 =  itemView.findViewById(R.id.image2);
        tv_close=itemView.findViewById(R.id.tv_close);
        xing_linear=itemView.findViewById(R.id.xing_linear);
        xing_tv=itemView.findViewById(R.id.xing_tv);
        pinglun_tv=itemView.findViewById(R.id.pinglun_tv);
        tv_price=itemView.findViewById(R.id.tv_price);
    }

    @Override
    public void updateData(final ShopListBean.StoreListBean data, int i) {
        // Holders are reused for different stores, so both previews start hidden and are shown
        // again only when this store has products.
        product_1.setVisibility(View.GONE);
        product_2.setVisibility(View.GONE);


        // Only the first two products are shown, even if the list holds more.
        if(data.getProduct()!=null && data.getProduct().size()>1) {
            product_1.setVisibility(View.VISIBLE);
            name1.setText(LanguageUtil.getZhEn(data.getProduct().get(0).getName_zh_cn(),data.getProduct().get(0).getName_en(),data.getProduct().get(0).getName_de()));
            // The yuan sign is put in front of the raw price before MoneyUtils formats it.
            price1.setText(MoneyUtils.getMoneyStr("¥" + data.getProduct().get(0).getPrice()));
            GlideImgManager.glideLoader(data.getProduct().get(0).getImage(),  image1);

            product_2.setVisibility(View.VISIBLE);
            name2.setText(LanguageUtil.getZhEn(data.getProduct().get(1).getName_zh_cn(),data.getProduct().get(1).getName_en(),data.getProduct().get(1).getName_de()));
            price2.setText(MoneyUtils.getMoneyStr("¥" + data.getProduct().get(1).getPrice()));
            GlideImgManager.glideLoader(data.getProduct().get(1).getImage(),  image2);
        }

        if(data.getProduct()!=null && data.getProduct().size()==1) {
            product_1.setVisibility(View.VISIBLE);
            name1.setText(LanguageUtil.getZhEn(data.getProduct().get(0).getName_zh_cn(),data.getProduct().get(0).getName_en(),data.getProduct().get(0).getName_de()));
            price1.setText(MoneyUtils.getMoneyStr("¥" + data.getProduct().get(0).getPrice()));
            GlideImgManager.glideLoader(data.getProduct().get(0).getImage(),  image1);
        }

        if(data.getProduct()!=null && data.getProduct().size()==0)
        {
            product_1.setVisibility(View.GONE);
            product_2.setVisibility(View.GONE);
        }

        // A null or empty product count hides the matching-results bar. Otherwise the count is
        // followed by a localized suffix, so a count of "3" gives "3" plus the matching-result
        // title.
        if(TextUtils.isEmpty(data.getProduct_count()))
        {
            go_restaurant_search.setVisibility(View.GONE);
        }
        else{
            search_count.setText(data.getProduct_count()+ MyApplication.mContext.getResources().getString(R.string.search_list_card_shop_matchingResult_TITLE));
            go_restaurant_search.setVisibility(View.VISIBLE);
        }

        // Only the value "1" hides the label. Any other value shows either the next opening time
        // or a plain closed notice.
        if (data.getOpened().equals("1")) {
            tv_close.setVisibility(View.GONE);
        } else {
            if (data.getNext_opend_time() != null) {
                // Any exception while building the next-opening label is caught and ignored, so
                // the rest of the row still binds.
                try{
                    tv_close.setVisibility(View.VISIBLE);
                    tv_close.setTextColor(context.getResources()
                            .getColor(R.color.FF6C00));
                    tv_close.setCompoundDrawablesWithIntrinsicBounds(MyApplication.getInstance()
                            .getResources().getDrawable(R.drawable.list_clock), null, null, null);
                    tv_close.setCompoundDrawablePadding(PxDpUtil.dp2px(3));
                    // The localized template gets the start time and then the end time of the next
                    // opening period.
                    tv_close.setText(StringUtils.format(context.getResources().getString(
                    R.string.restaurant_open_time), data.getNext_opend_time().getStart_time()
                            , data.getNext_opend_time().getEnd_time()));
                }catch (Exception e){

                }
            } else {
                // With no next opening time known, the label shows a grey closed notice with a
                // closed-clock icon.
                tv_close.setVisibility(View.VISIBLE);
                tv_close.setTextColor(context.getResources().getColor(R.color.C717171));
                tv_close.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                        .getDrawable(R.drawable.list_close_clock), null, null, null);
                tv_close.setCompoundDrawablePadding(PxDpUtil.dp2px(3));
                tv_close.setText(context.getResources().getString(R.string.POPUP_shopClosed_TITLE));
            }
        }

        // The rating block appears only when the rating is non-empty and not exactly "0.0". The
        // row's minimum height is raised to 60dp while the block is shown and set back to 0
        // otherwise, because the holder may have shown a rating before.
        if (!"0.0".equals(data.getRating()) && !TextUtils.isEmpty(data.getRating())) {
            rl1.setMinimumHeight(PxDpUtil.dp2px(60));
            xing_linear.setVisibility(View.VISIBLE);
            xing_tv.setText(data.getRating());
            pinglun_tv.setText(String.valueOf(data.getReviews_count()));
        } else {
            xing_linear.setVisibility(View.GONE);
            rl1.setMinimumHeight(0);
        }

        // In the is_china layout, the price line is filled with both the minimum price and the
        // delivery fee.
        if (MyApplication.is_china) {
            tv_price.setText(MoneyUtils.getMoneyStr(
                    StringUtils.format(context.getResources().getString(R.string.shop_price_detail),
                            data.getMin_price(), data.getDelivery_fee())));

            // If a new distance is present, it is joined to the delivery time with " · " before
            // being passed into the template. For example, "1.2km" and "30" give "1.2km · 30".
            if (TextUtils.isEmpty(data.getNew_distance())) {
                rating.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_min), data.getNew_delivery_time()));
            }else{
                rating.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_min), data.getNew_distance() + " · " + data.getNew_delivery_time()));
            }
        } else {
            // The other layout shows only the start price. It then fills the time template with
            // the delivery time and getDistance rather than getNew_distance.
            tv_price.setText(MoneyUtils.getMoneyStr(
                    StringUtils.format(context.getResources().getString(R.string.shop_info_TEMPLATE_startPrice),
                            data.getMin_price())));
            rating.setText(StringUtils.format(context.getResources().getString(R.string.shop_time_detail),
                    data.getNew_delivery_time(), data.getDistance()));
        }



        name.setText(LanguageUtil.getZhEn(data.getName_zh_cn(),data.getName_en(),data.getName_de()));
        caipin.setText(LanguageUtil.getZhEn(data.getCuisines_zh_cn(),data.getCuisines_en(),data.getCuisines_en()));
        GlideImgManager.glideLoader(data.getImage_url(),  img);
        GlideImgManager.glideLoader(data.getLogo_url(),  logo);
        // A new listener replaces the one from the previous bind, and it holds this bind's store.
        // The store id must parse as an int, or the click throws.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report is sent without waiting for it and has no effect on the navigation
                // that follows.
                if(isFromSearchActivity)
                    doNet_market_rest_user(data.getId());
                Intent intent = new Intent(itemView.getContext(), RestaurantNewDetailActivity.class);
                intent.putExtra("add_type",3);
                intent.putExtra("restaurant_id", Integer.parseInt(data.getId()));
                intent.putExtra("restaurant_name", LanguageUtil.getZhEn(data.getName_zh_cn(),data.getName_en(),data.getName_de()));
                itemView.getContext().startActivity(intent);
            }
        });

        // Opens the same detail screen, but also passes the search type and is_jump_search=true so
        // it can start from the search results.
        go_restaurant_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(itemView.getContext(), RestaurantNewDetailActivity.class);
                intent.putExtra("restaurant_id", Integer.parseInt(data.getId()));
                intent.putExtra("restaurant_name", LanguageUtil.getZhEn(data.getName_zh_cn(),data.getName_en(),data.getName_de()));
                intent.putExtra("keyword_type", data.getSearch_type());
                intent.putExtra("add_type",3);
                intent.putExtra("is_jump_search", true);

                itemView.getContext().startActivity(intent);
            }
        });

        // Product click listeners are attached only in the is_china layout.
        if(MyApplication.is_china){
            product_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The product is read from the store's list when clicked. An empty category id
                    // becomes "0" so that Integer.parseInt does not fail on it.
                    String category_id = data.getProduct().get(0).getCategory_id();
                    if(TextUtils.isEmpty(category_id)) category_id = "0";

                    Intent intent = new Intent(itemView.getContext(), RestaurantNewDetailActivity.class);
                    intent.putExtra("category_id", Integer.parseInt(category_id));
                    intent.putExtra("product_type", data.getProduct().get(0).getDrink());
                    intent.putExtra("add_type",3);
                    intent.putExtra("product_id", data.getProduct().get(0).getId());
                    intent.putExtra("restaurant_id", Integer.parseInt(data.getId()));
                    intent.putExtra("restaurant_name", LanguageUtil.getZhEn(data.getName_zh_cn(),data.getName_en(),data.getName_de()));
                    itemView.getContext().startActivity(intent);
                }
            });
            product_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String category_id = data.getProduct().get(1).getCategory_id();
                    if(TextUtils.isEmpty(category_id)) category_id = "0";

                    Intent intent = new Intent(itemView.getContext(), RestaurantNewDetailActivity.class);
                    intent.putExtra("category_id", Integer.parseInt(category_id));
                    intent.putExtra("product_type", data.getProduct().get(1).getDrink());
                    intent.putExtra("add_type",3);
                    intent.putExtra("product_id", data.getProduct().get(1).getId());
                    intent.putExtra("restaurant_id", Integer.parseInt(data.getId()));
                    intent.putExtra("restaurant_name", LanguageUtil.getZhEn(data.getName_zh_cn(),data.getName_en(),data.getName_de()));
                    itemView.getContext().startActivity(intent);
                }
            });
        }

    }

    @Override
    public void onViewRecycled() {

    }

    /**
     * Sends the restaurant id as the only field, wrapped by BaseRequest into a request body. The
     * call goes through the shared Retrofit instance to the market_rest_user endpoint of
     * ApiComment.
     */
    private void doNet_market_rest_user(String restaurant_id)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("restaurant_id", restaurant_id);
        ApiComment apiMeal = HttpUtil.getInstance().getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        Call<CommonResponse<Object>> call = apiMeal.market_rest_user(baseRequest.getRequestBody(map));
        // The call is queued on Retrofit's background thread. Both callbacks are empty, so neither
        // a reply nor a failure changes anything in the app.
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
            }
            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
            }
        });
    }

}
