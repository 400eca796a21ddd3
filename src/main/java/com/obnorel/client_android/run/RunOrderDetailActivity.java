/*
 * Declares the order-detail screen built from activity_run_order_detail. Butter Knife fills the
 * fields below with views for the order header, pickup and drop-off addresses and phones, the fee
 * breakdown, payment time and type, and the two payment-method rows. Clicks on the seven ids in
 * the @OnClick list all go to one method that switches on the view id. No presenter is created,
 * and initView and initData leave every view as the layout defines it.
 */
package com.obnorel.client_android.run;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.MVPBasePresenter;

import studio.sytator.obnorel.R;

public class RunOrderDetailActivity extends MVPBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Header views: tag, order number and order time.
     */
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    /**
     * The sender side and the receiver side each have a container plus address and phone text.
     */
    @BindView(R.id.layout_from_address)
    LinearLayout layoutFromAddress;
    @BindView(R.id.tv_from_address)
    TextView tvFromAddress;
    @BindView(R.id.tv_from_phone)
    TextView tvFromPhone;
    @BindView(R.id.layout_to_address)
    LinearLayout layoutToAddress;
    @BindView(R.id.tv_to_address)
    TextView tvToAddress;
    @BindView(R.id.tv_to_phone)
    TextView tvToPhone;
    @BindView(R.id.tv_distance_fee)
    TextView tvDistanceFee;
    @BindView(R.id.tv_extra_distance_fee)
    TextView tvExtraDistanceFee;
    @BindView(R.id.tv_extra_distance)
    TextView tvExtraDistance;
    @BindView(R.id.tv_extra)
    TextView tvExtra;
    @BindView(R.id.tv_run_fee)
    TextView tvRunFee;
    @BindView(R.id.tv_order_note)
    TextView tvOrderNote;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.iv_show_pay_type)
    ImageView ivShowPayType;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wxpay)
    TextView tvWxpay;
    @BindView(R.id.layout_run_fee)
    RelativeLayout layoutRunFee;
    @BindView(R.id.layout_alipay)
    RelativeLayout layoutAlipay;
    @BindView(R.id.layout_wxpay)
    RelativeLayout layoutWxpay;
    @BindView(R.id.layout_pay_time)
    LinearLayout layoutPayTime;

    @Override
    protected MVPBasePresenter createPresenter() {
        // This activity supplies no presenter.
        return null;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_run_order_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.layout_run_fee, R.id.iv_show_pay_type, R.id.layout_alipay, R.id.layout_wxpay, R.id.btn_pay, R.id.btn_order})
    public void onViewClicked(View view) {
        // The switch keys on R.id values; all seven ids here also appear in the annotation above.
        switch (view.getId()) {
            case R.id.iv_back:

                break;
            case R.id.layout_run_fee:

                break;
            case R.id.iv_show_pay_type:

                break;
            case R.id.layout_alipay:

                break;
            case R.id.layout_wxpay:

                break;
            case R.id.btn_pay:

                break;
            case R.id.btn_order:

                break;

        }
    }
}
