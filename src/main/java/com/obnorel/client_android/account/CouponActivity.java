/*
 * Lists the user's coupons and sends each tap to the screen where that coupon can be used. Each
 * time the screen resumes, it asks the presenter for coupons of MyApplication.country. The
 * presenter answers through getCouponListSuccess, which refills the shared couponList that the
 * adapter renders. Row child clicks read the same list by position and either toggle a row's rule
 * text or open the main, multi-restaurant or restaurant-detail screen, chosen by coupon type. The
 * header button and the empty-state button both open the redeem screen.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.coupon.CouponsActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.CouponListInter;
import com.obnorel.client_android.mvp.presenter.CouponListPresenter;
import com.obnorel.client_android.request.bean.CouponRequestBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class CouponActivity extends MVPBaseActivity<CouponListInter, CouponListPresenter> implements CouponListInter {

    @Override
    protected CouponListPresenter createPresenter() {
        return new CouponListPresenter();
    }


    /**
     * These fields are filled by the binding class when the layout is bound, and they are set back
     * to null by its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;

    /**
     * Handed to the adapter by reference, so it is refilled in place with clear and addAll rather
     * than replaced.
     */
    private List<CouponListBean> couponList = new ArrayList<>();
    private BaseQuickAdapter<CouponListBean, BaseViewHolder> adapter;

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in initData reloads the list after the user returns from the
        // redeem screen, so a newly redeemed coupon shows up.
        CouponRequestBean requestBean = new CouponRequestBean();
        requestBean.country = MyApplication.country;
        mPresenter.getCoupon(requestBean);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<CouponListBean, BaseViewHolder>(R.layout.item_coupon, couponList) {
            @Override
            protected void convert(BaseViewHolder helper, CouponListBean item) {

                // Type "3" puts the number into the discount string. Other types show it as an
                // amount with a currency sign: "¥" when the coupon's country equals the Chinese
                // name of China, and "€" otherwise. For example, number "5" becomes "¥5" or "€5".
                if (item.getDiscount_type().equals("3")) {
                    helper.setText(R.id.tv_price, StringUtils.format(mContext.getResources().getString(R.string.discount), item.getNumber()));
                } else {
                    if (item.getCountry().equals("中国")) {
                        helper.setText(R.id.tv_price, "¥" + item.getNumber());
                    } else {
                        helper.setText(R.id.tv_price, "€" + item.getNumber());
                    }
                }

                // LanguageUtil.getZhEn picks among the Chinese, English and German texts, here and
                // for the title and description below.
                helper.setText(R.id.tv_type,LanguageUtil.getZhEn(item.getCoupon_zh_cn(),item.getCoupon_en(),item.getCoupon_de()));
                helper.setText(R.id.tv_date, StringUtils.format(getResources().getString(R.string.coupon_expireOn), item.getExpired_time()));
                helper.setText(R.id.tv_title,LanguageUtil.getZhEn(item.getTitle(),item.getTitle_en(),item.getTitle_de()));

                String couponMsg = LanguageUtil.getZhEn(item.getDescribe(),item.getDescribe_en(),item.getDescribe_de());
                if (!TextUtils.isEmpty(couponMsg)) {
                    helper.getView(R.id.tv_rule).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_rule_show).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_rule_show,couponMsg);

                    // The rule toggle is wired for clicks only on rows that have a description.
                    helper.addOnClickListener(R.id.tv_rule);
                }else {
                    helper.getView(R.id.tv_rule_show).setVisibility(View.GONE);
                    helper.getView(R.id.tv_rule).setVisibility(View.GONE);
                }

                // Type "1" always shows the no-requirement text. Types "2" and "3" show a minimum
                // when the trigger price is set and not "0": trigger "20" is formatted into the
                // minimum string, while "" or "0" gives the no-requirement text. Other types do
                // not set this view.
                if (item.getDiscount_type().equals("1")) {
                    helper.setText(R.id.tv_rule_full, getResources().getString(R.string.coupon_requirement_no));
                } else if (item.getDiscount_type().equals("2")) {
                    if (TextUtils.isEmpty(item.getTrigger_price()) || item.getTrigger_price().equals("0")) {
                        helper.setText(R.id.tv_rule_full, getResources().getString(R.string.coupon_requirement_no));
                    } else {
                        helper.setText(R.id.tv_rule_full, StringUtils.format(getResources().getString(R.string.coupon_requirement_minimum), item.getTrigger_price()));
                    }
                } else if (item.getDiscount_type().equals("3")) {
                    if (TextUtils.isEmpty(item.getTrigger_price()) || item.getTrigger_price().equals("0")) {
                        helper.setText(R.id.tv_rule_full, getResources().getString(R.string.coupon_requirement_no));
                    } else {
                        helper.setText(R.id.tv_rule_full, StringUtils.format(getResources().getString(R.string.coupon_requirement_minimum), item.getTrigger_price()));
                    }
                }

                // Runs after the description block, so isShow_rule decides the final visibility of
                // tv_rule_show, and tv_rule's selected state follows the same flag.
                if (item.isShow_rule()) {
                    helper.getView(R.id.tv_rule_show).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_rule).setSelected(true);
                } else {
                    helper.getView(R.id.tv_rule_show).setVisibility(View.GONE);
                    helper.getView(R.id.tv_rule).setSelected(false);
                }
                helper.addOnClickListener(R.id.btn_go_coupon);
                GlideImgManager.glideLoader(item.getImg(), (ImageView) helper.getView(R.id.iv_logo));
            }
        };
        recyclerView.setAdapter(adapter);
        // Child clicks index couponList by adapter position, which lines up because the adapter
        // displays that same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_go_coupon:
                        // Any exception in the branches below is caught and printed, and the tap
                        // then opens nothing. Examples are an empty restaurant, product or
                        // category array, or a non-numeric id.
                        try {
                            if (couponList.get(position).getCoupon_type().equals("1")) { //所有餐厅通用
                                Intent intent = new Intent(CouponActivity.this, MainActivity.class);
                                intent.putExtra("jumpType", "home");
                                startActivity(intent);
                            } else if (couponList.get(position).getCoupon_type().equals("2")) {//指定餐厅使用
                                // If restaurant_count is missing or not a number, count stays 0
                                // and the single-restaurant path runs. For example, "3" opens
                                // CouponsActivity, while "1" or "x" opens the detail screen of the
                                // first entry in restaurant_arr.
                                int count = 0;
                                try {
                                    count = Integer.parseInt(couponList.get(position).getRestaurant_count());
                                } catch (Exception e) {
                                }

                                if (count > 1) { //指定多个餐厅
                                    Intent intent = new Intent(CouponActivity.this, CouponsActivity.class);
                                    intent.putExtra("restaurant", couponList.get(position).getRestaurant());
                                    startActivity(intent);
                                } else { //指定单个餐厅
                                    Intent intent = new Intent(CouponActivity.this, RestaurantNewDetailActivity.class);
                                    intent.putExtra("restaurant_id",  Integer.parseInt(couponList.get(position).getRestaurant_arr().get(0).getId()));
                                    startActivity(intent);
                                }

                            } else if (couponList.get(position).getCoupon_type().equals("3")) { //多商品使用
                                // Opens the detail screen at the first product's restaurant,
                                // category and product. The restaurant id falls back to 0 through
                                // convertToInt, but the category id goes through Integer.valueOf,
                                // which throws on bad text and lands in the outer catch.
                                Intent intent = new Intent(CouponActivity.this, RestaurantNewDetailActivity.class);
                                intent.putExtra("restaurant_id",  StringUtils.convertToInt(couponList.get(position).getProduct_arr().get(0).getRestaurant_id(), 0));
                                intent.putExtra("category_id", Integer.valueOf(couponList.get(position).getProduct_arr().get(0).getCategory_id()));
                                intent.putExtra("product_id", couponList.get(position).getProduct_arr().get(0).getProduct_id());
                                startActivity(intent);
                            } else if (couponList.get(position).getCoupon_type().equals("4")) { //指定分类使用
                                Intent intent = new Intent(CouponActivity.this, RestaurantNewDetailActivity.class);
                                intent.putExtra("restaurant_id",  StringUtils.convertToInt(couponList.get(position).getCategorie_arr().get(0).getRestaurant_id(), 0));
                                intent.putExtra("category_id", Integer.valueOf(couponList.get(position).getCategorie_arr().get(0).getCategorie_id()));
                                startActivity(intent);
                            } else if ("5".equals(couponList.get(position).getCoupon_type())) {
                                Intent intent = new Intent(CouponActivity.this, MainActivity.class);
                                intent.putExtra("jumpType", "home");
                                startActivity(intent);
                            } else if ("6".equals(couponList.get(position).getCoupon_type())) {
                                Intent intent = new Intent(CouponActivity.this, MainActivity.class);
                                intent.putExtra("jumpType", "home");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.tv_rule:
                        // Flips the row's flag in place and rebinds only that row, so convert
                        // applies the new visibility.
                        couponList.get(position).setShow_rule(!couponList.get(position).isShow_rule());
                        adapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_right, R.id.iv_back, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the header text and the empty-state button open the redeem screen.
            case R.id.tv_right:
            case R.id.btn_change:
                startActivity(new Intent(this, CouponExchangeActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> couponListBeans) {
        // Clearing before the empty check means a null or empty reply leaves no old coupons in the
        // list. The recycler is then hidden and the error layout shown instead.
        couponList.clear();

        if (couponListBeans == null || couponListBeans.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            couponList.addAll(couponListBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCouponListError() {

    }
}
