/*
 * Shows the coupons that apply to an order, lets the user pick at most one usable coupon, and
 * hands the pick back to the screen that opened it. Each onResume reads the request bean from the
 * launching intent, sets the app-wide country on it, and asks the presenter for coupons. The
 * presenter answers through getCouponListSuccess or getCouponListError, which refill couponList,
 * the list the adapter draws. Row taps and checkbox taps both flip the beans' checked flags and
 * keep the selected index in checked_position. OK puts the bean at that index into the result
 * intent under "coupon_bean" and then finishes.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.CouponListInter;
import com.obnorel.client_android.mvp.presenter.CouponListOrderPresenter;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class CouponOrderActivity extends MVPBaseActivity<CouponListInter, CouponListOrderPresenter> implements CouponListInter {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;

    /**
     * Index into couponList of the selected coupon, or -1 when none is selected; it is reset on
     * every reload so it never points into a list that has been refilled.
     */
    private int checked_position = -1;
    private BaseQuickAdapter<CouponListBean, BaseViewHolder> adapter;

    /**
     * The adapter is built on this same list instance, so the list is changed in place with clear
     * and addAll and never replaced.
     */
    private List<CouponListBean> couponList = new ArrayList<>();

    AccountCouponRequestBean accountCouponRequestBean;

    @Override
    protected CouponListOrderPresenter createPresenter() {
        return new CouponListOrderPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_order_coupon;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the exchange screen fetches the list
        // again; without a "request_bean" extra the next line throws a NullPointerException.
        accountCouponRequestBean = getIntent().getParcelableExtra("request_bean");
        accountCouponRequestBean.country = MyApplication.country;
        mPresenter.getCoupon(accountCouponRequestBean);
    }

    @Override
    public void initView() {
        tvRight.setVisibility(View.GONE);
        // getCouponListSuccess calls notifyDataSetChanged on the adapter, so setAdapter has to
        // have run before a result arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(CouponOrderActivity.this));
        setAdapter();
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<CouponListBean, BaseViewHolder>(R.layout.item_order_coupon, couponList) {
            @Override
            protected void convert(BaseViewHolder helper, CouponListBean item) {
                // LanguageUtil.getZhEn picks one of the three localized values for both the title
                // and the type label.
                helper.setText(R.id.tv_title, LanguageUtil.getZhEn(item.getTitle(),item.getTitle_en(),item.getTitle_de()));
                helper.setText(R.id.tv_type, LanguageUtil.getZhEn(item.getCoupon_zh_cn(),item.getCoupon_en(),item.getCoupon_de()));
                // Type "3" fills the R.string.discount pattern with the number; every other type
                // shows the number behind a currency sign. Both branches call equals on the
                // returned values, so a null discount type or country throws.
                if (item.getDiscount_type().equals("3")) { //折扣
                    helper.setText(R.id.tv_price, StringUtils.format(mContext.getResources().getString(R.string.discount), item.getNumber()));
                } else {
                    // A coupon whose country equals this literal shows a ¥ prefix and any other
                    // shows €, so number "5" becomes "€5".
                    if (item.getCountry().equals("中国")) {
                        helper.setText(R.id.tv_price, "¥" + item.getNumber());
                    } else {
                        helper.setText(R.id.tv_price, "€" + item.getNumber());
                    }
                }

                helper.setText(R.id.tv_date, StringUtils.format(getResources().getString(R.string.coupon_expireOn), item.getExpired_time()));
                // Type "1" always shows the no-requirement text. Types "2" and "3" show the
                // minimum only when the trigger price is non-empty and not "0": trigger "20" fills
                // the minimum pattern with "20", while "0" or empty shows the no-requirement text.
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

                // An empty unable message marks the coupon as usable. A usable row shows the
                // checkbox with the bean's state at full opacity and hides the rule panel.
                // Otherwise the row shows the message in the rule panel, hides the checkbox and is
                // dimmed to 0.4 alpha.
                AppCompatCheckBox checkBox = helper.getView(R.id.checkbox);
                if (TextUtils.isEmpty(item.getUnable_message())) {
                    checkBox.setVisibility(View.VISIBLE);
                    helper.getView(R.id.layout_item).setAlpha(1);
                    checkBox.setChecked(item.isChecked());
                    // Registering the checkbox as a child click target sends its taps to the
                    // OnItemChildClickListener below instead of the row listener.
                    helper.addOnClickListener(R.id.checkbox);

                    helper.getView(R.id.layout_rule).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_rule_info, item.getUnable_message());
                    checkBox.setVisibility(View.GONE);
                    helper.getView(R.id.layout_item).setAlpha((float) 0.4);
                    helper.getView(R.id.layout_rule).setVisibility(View.VISIBLE);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        // Tapping a usable row toggles it. Selecting a row unchecks every other bean so at most
        // one stays checked: with index 0 checked, tapping index 2 unchecks 0 and sets
        // checked_position to 2. Tapping the checked row unchecks it and sets checked_position
        // back to -1. Rows with an unable message change nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(couponList.get(position).getUnable_message())) {
                    if (couponList.get(position).isChecked()) {
                        couponList.get(position).setChecked(false);
                        checked_position = -1;
                    } else {
                        couponList.get(position).setChecked(true);
                        checked_position = position;
                        for (int i = 0; i < couponList.size(); i++) {
                            if (i != position) {
                                couponList.get(i).setChecked(false);
                            }
                        }
                    }
                }
                // The whole list is redrawn because selecting one row can uncheck any other row.
                adapter.notifyDataSetChanged();
            }
        });
        // Applies the same toggle as a row tap to checkbox taps, which are filtered by view id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.checkbox) {
                    if (TextUtils.isEmpty(couponList.get(position).getUnable_message())) {
                        if (couponList.get(position).isChecked()) {
                            couponList.get(position).setChecked(false);
                            checked_position = -1;
                        } else {
                            couponList.get(position).setChecked(true);
                            checked_position = position;
                            for (int i = 0; i < couponList.size(); i++) {
                                if (i != position) {
                                    couponList.get(i).setChecked(false);
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * btn_change has no bound field; it only receives clicks here.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_ok, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, CouponExchangeActivity.class));
                break;
            case R.id.btn_ok:
                // With no selection, OK finishes without calling setResult, so the caller gets
                // Android's default canceled result and no coupon.
                if (checked_position > -1) {
                    Intent intent = new Intent();
                    intent.putExtra("coupon_bean", couponList.get(checked_position));
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.btn_change:
                startActivity(new Intent(this, CouponExchangeActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void getCouponListSuccess(ArrayList<CouponListBean> data) {
        // The selection is cleared together with the list, because the old indices no longer match
        // the new contents.
        couponList.clear();
        checked_position = -1;
        // Null or empty data shows the error layout and hides the list; otherwise the list is
        // shown and filled.
        if (data != null && data.size() > 0){
            layoutError.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            couponList.addAll(data);
        }else {
            layoutError.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCouponListError() {
        // A failed load only shows the error layout; the list keeps its visibility and its current
        // contents.
        layoutError.setVisibility(View.VISIBLE);
    }


}
