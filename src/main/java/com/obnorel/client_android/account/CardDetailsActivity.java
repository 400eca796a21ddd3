/*
 * Shows one card's details, taken entirely from Intent extras, and lets the user buy or renew it
 * with WeChat or Alipay. Unlike the list screen, it calls the card API directly through Retrofit
 * and RxJava. initData reads the extras and initView binds them: an empty expiry_time means a
 * first purchase, with the time rows hidden, otherwise the button offers renewal. An order reply
 * with error_code 10000 stores the server message and payment data and launches the payment SDK.
 * The Alipay result returns through mHandler and WeChat outcomes through WXPayInter. A cancel
 * offers a retry with the stored data, and success closes every activity registered in
 * ActivityCollector.
 */
package com.obnorel.client_android.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.fragment.PayFragment;
import com.obnorel.client_android.adapter.MyCardItemAdapter;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.ui.AppOnlyOkDialog;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.ActivityCollector;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.ParmerUtil;
import com.obnorel.client_android.utils.PayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import studio.sytator.obnorel.R;

public class CardDetailsActivity extends BaseActivity implements View.OnClickListener, PayInter, WXPayInter {

    RelativeLayout ral_back;
    CTextView account_main_title;
    CTextView accout_font;
    TextView carddetail_name;
    TextView tv_old_price;
    TextView tv_price;
    TextView carddetail_describe;
    TextView buy_time;
    TextView time_out;
    TextView restrictions_view;
    String create_time;
    String expiry_time;
    String card_id;
    String restrictions;
    String card_name;
    String describe;
    /**
     * Raw price string from the Intent; it is used for display and sent unchanged in the order
     * request.
     */
    String price;
    TextView buy_bt;
    RelativeLayout ex_time_layout;
    RelativeLayout create_time_layout;


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_carddetails;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        ActivityCollector.addActivity(this);
        card_name = getIntent().getStringExtra("card_name");
        describe = getIntent().getStringExtra("describe");
        create_time = getIntent().getStringExtra("create_time");
        expiry_time = getIntent().getStringExtra("expiry_time");
        price = getIntent().getStringExtra("price");
        card_id = getIntent().getStringExtra("card_id");
        restrictions = getIntent().getStringExtra("restrictions");
        source_money = getIntent().getStringExtra("source_money");
        rebate = getIntent().getStringExtra("rebate");
    }

    @Override
    public void initView() {
        ex_time_layout = findViewById(R.id.ex_time_layout);
        create_time_layout = findViewById(R.id.create_time_layout);
        restrictions_view = findViewById(R.id.restrictions_view);
        ral_back = findViewById(R.id.ral_back);
        account_main_title = findViewById(R.id.account_main_title);
        accout_font = findViewById(R.id.accout_font);
        carddetail_name = findViewById(R.id.carddetail_name);
        tv_old_price = findViewById(R.id.tv_old_price);
        tv_price = findViewById(R.id.price);
        carddetail_describe = findViewById(R.id.carddetail_describe);
        buy_time = findViewById(R.id.buy_time);
        time_out = findViewById(R.id.time_out);
        buy_bt = findViewById(R.id.buy_bt);
        buy_bt.setOnClickListener(this);
        ral_back.setOnClickListener(this);
        account_main_title.setText(R.string.my_dsc_details);
        accout_font.setText(R.string.GENERAL_dsc);
        carddetail_name.setText(card_name);
        // "¥" is prepended before MoneyUtils.getMoneyStr formats the amount.
        tv_price.setText(MoneyUtils.getMoneyStr("¥" + price));
        carddetail_describe.setText(describe);
        buy_time.setText(create_time);
        time_out.setText(expiry_time);
        restrictions_view.setText(restrictions);
        // TextUtils.isEmpty also treats a missing extra (null) as empty. Callers that send no
        // expiry_time, such as BuyCardsListActivity, therefore always get buy mode.
        if(TextUtils.isEmpty(expiry_time)){
            buy_bt.setText(R.string.BUTTON_buy);
            ex_time_layout.setVisibility(View.GONE);
            create_time_layout.setVisibility(View.GONE);
        }else {
            buy_bt.setText(R.string.my_dsc_details_ACTION_renew);
        }

    }

    /**
     * Server message from the last successful order, shown as the toast by onPaySuccess.
     */
    String toast;

    private String source_money;
    private String rebate;
    /**
     * Alipay order string from the last successful order, reused by showCancelPayDialog to retry.
     */
    private String pay_code;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ral_back:
                finish();
                break;
            case R.id.buy_bt:
                // A new chooser is created on each click; its listener captures this activity's
                // card_id and price fields.
                PayFragment payFragment = new PayFragment();
                payFragment.setPayListener(new PayFragment.PayListener() {
                    @Override
                    public void clickwxPay() {

                        // WeChat is offered only when MyApplication.is_china is true. Otherwise an
                        // OK-only dialog shows the explanatory string and no request is sent.
                        if (!MyApplication.is_china){
                            new AppOnlyOkDialog(CardDetailsActivity.this,"",CardDetailsActivity.this.getResources().getString(R.string.pay_de_choose_test)).show();
                            return;
                        }


                        // The request runs on the io scheduler and the reply is observed on the
                        // main thread, so the Toast and PayUtils calls below run on the UI thread.
                        HttpUtil.getInstance().getRetrofit().create(ApiCardsList.class).byWXCard(ParmerUtil.getReqest(MyCardItemAdapter.requestBean(card_id, price, "wechat"))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse<ChangePayMethodWXPayResponse>>() {
                            @Override
                            public void accept(CommonResponse<ChangePayMethodWXPayResponse> changePayMethodWXPayResponseCommonResponse) throws Exception {
                                // Only error_code 10000 counts as a created order; any other code
                                // just shows the server message and stores nothing.
                                if (changePayMethodWXPayResponseCommonResponse.error_code == 10000) {
                                    toast = changePayMethodWXPayResponseCommonResponse.message;
                                    wxpay_data = changePayMethodWXPayResponseCommonResponse.getData();
                                    PayUtils.doWxpay(wxpay_data, CardDetailsActivity.this,CardDetailsActivity.this);
                                } else {
                                    Toast.makeText(CardDetailsActivity.this, changePayMethodWXPayResponseCommonResponse.message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or parsing failures go to onPayError rather than showing
                                // a message.
                                onPayError();
                            }
                        });

                    }

                    @Override
                    public void clickaLiPay() {
                        // No region check here, so Alipay is offered in every case, unlike WeChat.
                        HttpUtil.getInstance().getRetrofit().create(ApiCardsList.class).byAliCard(ParmerUtil.getReqest(MyCardItemAdapter.requestBean(card_id, price, "alipay"))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonResponse<ChangePayMethodAlipayResponse>>() {
                            @Override
                            public void accept(CommonResponse<ChangePayMethodAlipayResponse> changePayMethodWXPayResponseCommonResponse) throws Exception {

                                if (changePayMethodWXPayResponseCommonResponse.error_code == 10000) {
                                    toast = changePayMethodWXPayResponseCommonResponse.message;
                                    // Extracted the same nested way as on the list screen.
                                    // mHandler receives the Alipay result as what == 1.
                                    pay_code = changePayMethodWXPayResponseCommonResponse.getData().getData().getPay_code();
                                    PayUtils.goAlipay(pay_code,CardDetailsActivity.this, mHandler);
                                } else {
                                    Toast.makeText(CardDetailsActivity.this, changePayMethodWXPayResponseCommonResponse.message, Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onPayError();
                            }
                        });
                    }
                });
                payFragment.show(getSupportFragmentManager(), "");

                break;
        }
    }

    private ChangePayMethodWXPayResponse wxpay_data;

    /**
     * Main-looper handler for the Alipay callback. Status "9000" leads to success, "6001" to the
     * retry dialog, and anything else to onPayError.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showCancelPayDialog();

                    } else {
                        onPayError();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Retry uses the stored pay_code, and only when it is non-empty, so no new order is created.
     * Choice 0 reports an error instead.
     */
    private void showCancelPayDialog() {
        new DialogUtils().isCancelPay(CardDetailsActivity.this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(pay_code)) {
                            PayUtils.goAlipay(pay_code, CardDetailsActivity.this, mHandler);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onPaySuccess() {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        // Finishes every activity registered with ActivityCollector, including
        // BuyCardsListActivity, which registers in its initData, so the whole purchase flow closes
        // at once.
        ActivityCollector.finishAll();
    }

    @Override
    public void onPayError() {

    }

    /**
     * WeChat counterpart of showCancelPayDialog: it retries with the stored wxpay_data only if an
     * order was created.
     */
    private void showCancelWXPay() {
        new DialogUtils().isCancelPay(CardDetailsActivity.this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (wxpay_data != null) {
                            PayUtils.doWxpay(wxpay_data, CardDetailsActivity.this,CardDetailsActivity.this);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onPayCancel() {
        showCancelWXPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing this instance keeps ActivityCollector from holding a destroyed activity.
        ActivityCollector.removeActivity(this);
    }
}
