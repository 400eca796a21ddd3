/*
 * Shows a shop's qualification details: a title, the shop name, an optional company-information
 * block, a food-safety result with its image, and a two-column grid of qualification images.
 * Everything comes from intent extras: "shop_info", the "imglsit" bundle holding "list",
 * "info_visiable", "type" and "shop_name". initData stores the shop entity and fills the grid, and
 * initView reads that entity to fill the text fields. Tapping a grid image opens a large-image
 * dialog, and the close icon finishes the activity.
 */
package com.obnorel.client_android.restaurant;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnorel.client_android.adapter.BaseRecyclerAdapter;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.response.bean.RestaurantDetailsInfoData;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.viewholder.RestaurantShopQualificationViewHolder;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

/**
 * 商家资质
 */
public class RestaurantShopQualificationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Its click listener is this activity, so onClick finishes the screen.
     */
    @BindView(R.id.image_view_close)
    ImageView mImage_view_close;
    @BindView(R.id.tv_title_name)
    CTextView mTvTitleName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_company_people)
    TextView tvCompanyPeople;
    @BindView(R.id.tv_company_number)
    TextView tvCompanyNumber;
    @BindView(R.id.tv_company_area)
    TextView tvCompanyArea;
    @BindView(R.id.tv_company_date)
    TextView tvCompanyDate;
    @BindView(R.id.recycler_shop_qualification)
    RecyclerView mRecyclerShopQualification;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    @BindView(R.id.iv_safe_pic)
    ImageView ivSafePic;
    @BindView(R.id.tv_safe_result)
    TextView tvSafeResult;
    @BindView(R.id.ll_food_safe_result)
    LinearLayout llFoodSafeResult;
    /**
     * Feeds the grid adapter and is also passed whole to the large-image dialog.
     */
    private ArrayList<String> mStringArrayList;
    RestaurantDetailsInfoData.SupEntity supEntity;

    @Override
    public void initData() {
        // May be null; initView fills the company fields only when it is present.
        supEntity = (RestaurantDetailsInfoData.SupEntity) getIntent().getSerializableExtra("shop_info");
        Bundle bundleExtra = getIntent().getBundleExtra("imglsit");
        // The "imglsit" bundle extra must be present, since getBundleExtra returns null when it is
        // missing.
        mStringArrayList = bundleExtra.getStringArrayList("list");
        // When ListUtils reports no images, the grid is hidden instead of filled.
        if (!ListUtils.isEmpty(mStringArrayList)) {

            // An adapter that is already attached is reused and given the new list; otherwise one
            // is created.
            RestaurantShopQualificationAdapter restaurantShopQualificationAdapter = (RestaurantShopQualificationAdapter)
                    mRecyclerShopQualification.getAdapter();
            if (restaurantShopQualificationAdapter == null) {
                final RestaurantShopQualificationAdapter adapter = new RestaurantShopQualificationAdapter(this);
                // Two columns, with vertical scrolling turned off so the grid does not scroll on
                // its own.
                mRecyclerShopQualification.setLayoutManager(new GridLayoutManager(this, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                mRecyclerShopQualification.setAdapter(adapter);
                adapter.updateData(mStringArrayList);
            } else {
                restaurantShopQualificationAdapter.updateData(mStringArrayList);
            }
        }else {
            mRecyclerShopQualification.setVisibility(View.GONE);
        }



    }


    /**
     * Declared as an inner class so its click handler can read the activity's mStringArrayList.
     */
    public class RestaurantShopQualificationAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {
        Context context;
        public RestaurantShopQualificationAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            RestaurantShopQualificationViewHolder viewHolder = new RestaurantShopQualificationViewHolder(view);
            viewHolder.setOnClickListener(new RestaurantShopQualificationViewHolder.setOnClick() {

                @Override
                public void mOnClickListener(int position) {
                    // Passes the full image list with the tapped position, not just the tapped
                    // image.
                    new DialogUtils().showBigImage(mStringArrayList, context,position);
                }
            });
            return viewHolder;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.item_shop_qualification;
        }
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is missing, which hides the company block; any other value
        // shows it.
        int info_visiable = getIntent().getIntExtra("info_visiable", 0);

        if (info_visiable == 0){
            llCompanyInfo.setVisibility(View.GONE);
        }else {
            llCompanyInfo.setVisibility(View.VISIBLE);
        }

        mTvTitleName.setText(getIntent().getStringExtra("type"));
        tvShopName.setText(getIntent().getStringExtra("shop_name"));
        mImage_view_close.setOnClickListener(this);
        if (supEntity!=null){
            tvCompanyAddress.setText(supEntity.getAddress());
            tvCompanyArea.setText(supEntity.getArea());
            tvCompanyName.setText(supEntity.getDname());
            tvCompanyDate.setText(supEntity.getEndtime());
            tvCompanyPeople.setText(supEntity.getRepresentative());
            tvCompanyNumber.setText(supEntity.getNumber());
            // Overwritten only when non-empty, so the layout's own text stays otherwise.
            if (!TextUtils.isEmpty(supEntity.getCheckres())){
                tvSafeResult.setText(supEntity.getCheckres());
            }
            // The safety image is loaded even when the result text is empty.
            GlideImgManager.glideLoader(supEntity.getCheckres_img(),ivSafePic);


        }




    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Tapping the company block has no effect.
     */
    @OnClick(R.id.ll_company_info)
    public void onViewClicked() {
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_restaurant_shop_qualification;
    }

    /**
     * Registered in this file only on the close icon.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
