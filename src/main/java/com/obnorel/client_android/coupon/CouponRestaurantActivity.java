/*
 * Shows the restaurants a coupon applies to in a pull-to-refresh list, loaded through
 * CouponRestaurantPresenter from the restaurant_ids launch extra. initData reads the launch extras
 * and builds the adapter over storeNewList. initView wires the views, attaches that adapter and
 * starts the first load behind a loading dialog. Each successful load replaces the list contents
 * and applies the coupon type's header image and footer. Tapping a row opens that restaurant's
 * detail screen, carrying the same add_type.
 */
package com.obnorel.client_android.coupon;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.obnorel.client_android.coupon.adapter.CouponRestaurantAdapter;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class CouponRestaurantActivity extends MVPBaseActivity<CouponRestaurantInter, CouponRestaurantPresenter> implements CouponRestaurantInter, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private SwipeRefreshLayout mSwipe;
    private RecyclerView mRecyclerview;
    private CouponRestaurantAdapter adapter;
    /**
     * Launch value forwarded to the restaurant detail screen; it is -1 when the intent has no
     * add_type extra.
     */
    int addtype;
    String coupon_id;
    List<ShopListBean.StoreListBean> storeNewList = new ArrayList<>();
    /**
     * Sent unchanged as the restaurant_ids request field, both on the first load and on every
     * refresh.
     */
    String restaurant_ids;
    ImageView imageView;
    /**
     * Coupon type extra from the intent, which getCouponType uses to choose the header image and
     * footer.
     */
    String type;private ImageView mIvBack;
    private TextView mLeftText;

    @Override
    public int getLayoutContentId() {
        ButterKnife.bind(this);
        return R.layout.activity_restaurant;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        addtype = intent.getIntExtra("add_type", -1);
        coupon_id = intent.getStringExtra("coupon_id");
        type = intent.getStringExtra("type");
        restaurant_ids=intent.getStringExtra("restaurant_ids");
        adapter = new CouponRestaurantAdapter(R.layout.search_recommend_item_new_info, storeNewList);
        // The clicked row is read back from the adapter by position. Its id must be a numeric
        // string, because Integer.parseInt throws NumberFormatException for anything else.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ShopListBean.StoreListBean item=(ShopListBean.StoreListBean) adapter.getItem(position);
            Intent intent2 = new Intent(CouponRestaurantActivity.this, RestaurantNewDetailActivity.class);
            intent2.putExtra("restaurant_id", Integer.parseInt(item.getId()));
            // LanguageUtil picks the display name from the Chinese, English and German names.
            intent2.putExtra("restaurant_name",LanguageUtil.getZhEn(item.getName_zh_cn(),item.getName_en(),item.getName_de()));
            intent2.putExtra("add_type", addtype);
            startActivity(intent2);
        });
    }


    @Override
    public void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mLeftText = findViewById(R.id.left_text);
        mLeftText.setText(getString(R.string.sepcify_restaurant));
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        imageView=findViewById(R.id.imgv_restaurant);
        mSwipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        mSwipe.setColorSchemeResources(R.color.FFA353);
        mSwipe.setOnRefreshListener(this);
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter created in initData is attached here, so initData has to run before initView
        // or this adapter is null.
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        // Both presenter callbacks close this dialog. Swipe refreshes skip the dialog and rely on
        // the swipe indicator instead.
        LoadingDialog.showLoading(this);
        mPresenter.getCouponRestaurants(restaurant_ids);
    }
/**
 * Type "1" adds a single footer button that opens the home screen. Types "2" and "3" swap the
 * header image and drop any footer, and type "4" only drops the footer. Null or any other value
 * changes nothing. Footers are removed before one is added, so repeated loads never stack a second
 * button.
 */
private void getCouponType(String type){
        if (type==null)return;
    switch(type){
        case "1":
            adapter.removeAllFooterView();
            View view=getLayoutInflater().inflate(R.layout.footer_bt_click_layout,null);
            view.findViewById(R.id.bt_click).setOnClickListener(this);
            adapter.addFooterView(view);
            GlideImgManager.glideLoader(R.drawable.all_pla,imageView);
            break;
        case "2":
            GlideImgManager.glideLoader(R.drawable.restaurant_type,imageView);
            adapter.removeAllFooterView();
            break;
        case "3":
            GlideImgManager.glideLoader(R.drawable.caipin_type,imageView);
            adapter.removeAllFooterView();
            break;
        case "4":
            adapter.removeAllFooterView();
            break;
    }
}

    @Override
    protected CouponRestaurantPresenter createPresenter() {
        return new CouponRestaurantPresenter();
    }

    @Override
    public void getCouponRestaurantsSuccess(ShopListBean data) {
        LoadingDialog.stopLoading();
        if(mSwipe.isRefreshing()){
            mSwipe.setRefreshing(false);
        }
        // A null result still stops both indicators, but it keeps the rows already shown.
        if (data==null)return;
        getCouponType(type);
        // The list is refilled in place and the adapter is notified, so a refresh replaces the
        // rows rather than appending to them.
        storeNewList.clear();
        storeNewList.addAll(data.getStoreList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getCouponRestaurantsFailed(String message) {
        if(mSwipe.isRefreshing()){
            mSwipe.setRefreshing(false);
        }
        ToastUtils.showShort(message);
        LoadingDialog.stopLoading();
    }

    @Override
    public void onRefresh() {
        mPresenter.getCouponRestaurants(restaurant_ids);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            // bt_click exists only in the footer that is inflated for type "1" coupons.
            case R.id.bt_click:
                Intent intent = new Intent(CouponRestaurantActivity.this, MainActivity.class);
                intent.putExtra("jumpType", "home");
                startActivity(intent);
                break;
        }
    }
}
