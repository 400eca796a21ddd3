/*
 * Binds one store row in the search results: logo, localized name with the keyword highlighted,
 * cuisines, a summary line and a nested horizontal list of the store's products. Tapping the row
 * opens RestaurantNewDetailActivity. When the flag from setFromSearchActivity is true, a request
 * reporting the store id is sent first. Tapping a product opens the same screen with extra product
 * and category data. The nested adapter is built on the first bind that has products and is reused
 * on later binds, so the keyword given at construction drives all highlighting.
 */
package com.obnorel.client_android.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.CustomRoundAngleImageView;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.StringColorUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.viewholder.BaseViewHolderUpdateListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class NewUiShopListViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<ShopListBean.StoreListBean> {

    CustomRoundAngleImageView logo;
    TextView rest_name;
    TextView tv_info;
    TextView tv_info2;
    RecyclerView recycler_view;
    private Context context;
    /**
     * Null until a bind has a non-empty product list. After that the same instance gets each new
     * list through setNewData.
     */
    NewUiSearchList_product_Adapter adapter;

    private String keyword;
    /**
     * Stays false unless setFromSearchActivity is called. It only decides whether a row tap also
     * reports the store id.
     */
    private boolean isFromSearchActivity;

    public void setFromSearchActivity(boolean fromSearchActivity) {
        isFromSearchActivity = fromSearchActivity;
    }

    /**
     * The keyword is fixed for the life of this holder. To change it, a new holder must be built.
     */
    public NewUiShopListViewHolder(Context context, View itemView, String keyword) {
        super(itemView);
        this.context = context;

        rest_name = itemView.findViewById(R.id.rest_name);
        tv_info = itemView.findViewById(R.id.tv_info);
        tv_info2 = itemView.findViewById(R.id.tv_info2);
        logo = itemView.findViewById(R.id.logo);
        recycler_view = itemView.findViewById(R.id.recycler_view);

        this.keyword = keyword;
    }

    /**
     * Nothing is released on recycle. The nested adapter, its data and the click listeners are
     * kept until the next updateData replaces them.
     */
    @Override
    public void onViewRecycled() {
    }

    @Override
    public void updateData(ShopListBean.StoreListBean bean, int position) {

        List<ShopListBean.StoreListBean.ProductBean> product = bean.getProduct();
        // A null or empty product list only hides the nested list. The adapter keeps the previous
        // store's products, but they are not visible.
        if (ListUtils.isEmpty(product)) {
            recycler_view.setVisibility(View.GONE);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            // The layout manager and adapter are attached only once. Later binds just swap the
            // data, so the horizontal orientation is not set again.
            if (adapter == null) {
                adapter = new NewUiSearchList_product_Adapter(R.layout.newui_search_itemrv_item, product, keyword);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler_view.setLayoutManager(linearLayoutManager);
                recycler_view.setAdapter(adapter);
            } else {
                adapter.setNewData(product);
            }
            // The listener is replaced on every bind. The new one captures the current bean, so
            // product taps use this store's id and name, not those of a store bound earlier.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {

                        // This adapter is the callback's own parameter, which hides the field of
                        // the same name. It is the adapter that was tapped.
                        ShopListBean.StoreListBean.ProductBean item = (ShopListBean.StoreListBean.ProductBean) adapter.getItem(position);
                        String category_id = item.getCategory_id();
                        // A missing category id becomes "0" so that parseInt does not see an empty
                        // string. Any exception here, such as a non-numeric id, is caught and
                        // ignored, and then no screen opens.
                        if (TextUtils.isEmpty(category_id)) {
                            category_id = "0";
                        }
                        Intent intent = new Intent(itemView.getContext(), RestaurantNewDetailActivity.class);
                        intent.putExtra("category_id", Integer.parseInt(category_id));
                        intent.putExtra("product_type", item.getDrink());
                        // add_type 3 is also what the store-level tap sends. The product tap
                        // differs only by adding category_id, product_type and product_id.
                        intent.putExtra("add_type", 3);
                        intent.putExtra("product_id", item.getId());
                        intent.putExtra("restaurant_id",Integer.parseInt( bean.getId()));
                        intent.putExtra("restaurant_name", LanguageUtil.getZhEn(bean.getName_zh_cn(),bean.getName_en(),bean.getName_de()));
                        itemView.getContext().startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });


        }
        GlideImgManager.glideLoader(bean.getLogo_url(), logo);
        // Joins three parts with " | ": the distance, the delivery time filled into shop_time_min,
        // and the fee filled into deliveryfee. Each part uses StringUtils.format on a string
        // resource.
        tv_info2.setText(bean.getNew_distance() + " | " + StringUtils.format(context.getResources().getString(R.string.shop_time_min), bean.getNew_delivery_time()) + " | " + StringUtils.format(context.getResources().getString(R.string.deliveryfee), bean.getDelivery_fee()));
        rest_name.setText(LanguageUtil.getZhEn(bean.getName_zh_cn(), bean.getName_en()));
        // The highlight runs after setText and reads the localized name back from the view, as the
        // product rows do.
        StringColorUtils.initHighLight(rest_name, keyword, rest_name.getText().toString());
        tv_info.setText(LanguageUtil.getZhEn(bean.getCuisines_zh_cn(), bean.getCuisines_en(), bean.getCuisines_de()));
        // This is set on every bind, so the click always uses the bean currently shown in this
        // row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report is only queued asynchronously. The detail screen is started at once,
                // without waiting for the reply.
                if (isFromSearchActivity) {
                    doNet_market_rest_user(bean.getId());
                }

                // A store-level tap sends no product_id or category_id, only the store id, name
                // and add_type.
                Intent    intent = new Intent(itemView.getContext(), RestaurantNewDetailActivity.class);
                intent.putExtra("add_type", 3);
                intent.putExtra("restaurant_id", Integer.parseInt(bean.getId()));
                intent.putExtra("restaurant_name", LanguageUtil.getZhEn(bean.getName_zh_cn(), bean.getName_en(),bean.getName_de()));
                itemView.getContext().startActivity(intent);

            }
        });

    }

    //上传点击的店铺id
    private void doNet_market_rest_user(String restaurant_id) {
        // The body is a single-entry map turned into a request body by BaseRequest.
        Map<String, String> maps = new HashMap<>();
        maps.put("restaurant_id", restaurant_id);
        ApiComment api = HttpUtil.getInstance().getRetrofit().create(ApiComment.class);
        BaseRequest baseRequest = new BaseRequest();
        // enqueue runs the call on Retrofit's background thread. Both callbacks are empty, so the
        // response and any failure have no effect on the screen.
        api.market_rest_user(baseRequest.getRequestBody(maps)).enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {

            }
        });
    }
}
