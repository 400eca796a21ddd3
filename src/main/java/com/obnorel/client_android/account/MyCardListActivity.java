/*
 * Lists delivery cards the user can buy for the current country, shows the total preferential
 * amount, and takes payment for a chosen card by WeChat Pay or Alipay. A row tap arrives through
 * MyDeliveryCardItemAdapter.PayListener and opens a PayFragment. The chosen method asks
 * MyCardListPresenter to create an order. The order's message, WeChat data and Alipay pay_code are
 * kept in fields so a success toast can be shown and a cancelled payment retried. Alipay results
 * come back through mHandler, and a successful payment or card exchange reloads the list.
 */
package com.obnorel.client_android.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.fragment.PayFragment;
import com.obnorel.client_android.adapter.MyCardDisableItemAdapter;
import com.obnorel.client_android.adapter.MyCardItemAdapter;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MyCardListInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.mvp.presenter.MyCardListPresenter;
import com.obnorel.client_android.request.bean.MyCardRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.SpacesItemDecoration;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PayUtils;
import com.obnorel.client_android.utils.PxDpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

public class MyCardListActivity extends MVPBaseActivity<MyCardListInter, MyCardListPresenter> implements MyCardListInter,
        View.OnClickListener, MyDeliveryCardItemAdapter.PayListener, WXPayInter {
    String type;
    RecyclerView recycler_view;
    TextView money;
    /**
     * Shared with myDeviveryCardItemAdapter; getMyCardListSuccess refills it in place.
     */
    ArrayList<CardsListBean> list;
    MyCardItemAdapter myCardItemAdapter;
    MyCardDisableItemAdapter disableItemAdapter;
    ArrayList<CardsListBean> disable_list;
    ImageView exchange;
    ImageView card_close;
    MyDeliveryCardItemAdapter myDeviveryCardItemAdapter;
    /**
     * Server message from the last order request, shown as a toast once payment succeeds.
     */
    private String toast;
    /**
     * Last WeChat order, kept so onPayCancel can retry it.
     */
    private ChangePayMethodWXPayResponse wxpay_data;
    /**
     * Last Alipay order string, kept so showCancelPayDialog can retry it.
     */
    private String pay_code;

    @Override
    protected MyCardListPresenter createPresenter() {
        return new MyCardListPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_mycardslist;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        disable_list = new ArrayList<>();
        type =  "1";
        // Both the total-amount request and the card-list request are issued here, and each result
        // arrives in its own callback.
        mPresenter.getPreferential_total();
        doNetgetList();
    }

    @Override
    public void initView() {
        money = findViewById(R.id.money);
        exchange = findViewById(R.id.exchange);
        card_close = findViewById(R.id.card_close);
        findViewById(R.id.history).setOnClickListener(this::onClick);
        exchange.setOnClickListener(this::onClick);
        card_close.setOnClickListener(this::onClick);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myDeviveryCardItemAdapter = new MyDeliveryCardItemAdapter(R.layout.item_new_delivery_layout, list);
        myDeviveryCardItemAdapter.setPayListener(this);
        recycler_view.addItemDecoration(new SpacesItemDecoration(0, PxDpUtil.dp2px(20), 0, 0, 0));
        recycler_view.setAdapter(myDeviveryCardItemAdapter);
    }

    private void doNetgetList() {
        MyCardRequestBean myCardRequestBean = new MyCardRequestBean();
        // Type 1 and the app-wide country pick which cards the server returns; every reload builds
        // this same request.
        myCardRequestBean.type = 1;
        myCardRequestBean.country = MyApplication.country;
        mPresenter.getDevCardList(myCardRequestBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getMyCardListSuccess(List<CardsListBean> data) {
        // The list is refilled in place rather than reassigned, then the adapter is notified so
        // the rows redraw with the new data.
        list.clear();
        list.addAll(data);
        myDeviveryCardItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyCardListError() {

    }


    @Override
    public void getPreferentialSuccess(String money) {
        // Prefixes a yen sign (U+00A5) and a space before formatting, e.g. "12.50" becomes "¥
        // 12.50" before MoneyUtils.getMoneyStr.
        this.money.setText(MoneyUtils.getMoneyStr("\u00A5 " + money));
    }

    @Override
    public void preALiOrderSuccess(CommonResponse<ChangePayMethodAlipayResponse> aliOrder) {
        ChangePayMethodAlipayResponse data = aliOrder.getData();
        // The message is stored now because onPaySuccess shows it later; pay_code is kept for a
        // retry from showCancelPayDialog.
        toast = aliOrder.message;
        pay_code = data.getData().getPay_code();
        PayUtils.goAlipay(pay_code, this, mHandler);
    }

    @Override
    public void preWXOrderSuccess(CommonResponse<ChangePayMethodWXPayResponse> response) {
        ChangePayMethodWXPayResponse data = response.getData();
        toast = response.message;
        // Kept so onPayCancel can restart WeChat Pay with the same order; this activity is passed
        // both as the context and as the result listener.
        wxpay_data = data;
        PayUtils.doWxpay(data, this, this);
    }

    @Override
    public void preWXOrderError(CommonResponse<ChangePayMethodWXPayResponse> response) {
        Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void preALiOrderError(CommonResponse<ChangePayMethodAlipayResponse> response) {
        Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Any status other than the success and cancel codes goes to onPayError.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //用户取消支付
                        showCancelPayDialog();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        onPayError();
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_close:
                finish();
                break;
            case R.id.exchange:
                // Request code 1 ties this launch to onActivityResult, which reloads the list only
                // when the exchange screen returns RESULT_OK.
                startActivityForResult(new Intent(this, exchangeCardActivity.class), 1);
                break;
            case R.id.history:
                startActivity(new Intent(this, CardHistoryActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            doNetgetList();
        }
    }

    @Override
    public void onClick(CardsListBean item) {
        PayFragment payFragment = new PayFragment();
        payFragment.setPayListener(new PayFragment.PayListener() {
            @Override
            public void clickwxPay() {
                // card_id becomes a string by concatenation; the same helper builds the request
                // for both methods, differing only in "wechat" or "alipay".
                mPresenter.byWX(MyCardItemAdapter.requestBean(item.card_id + "", item.price, "wechat"));
            }

            @Override
            public void clickaLiPay() {
                mPresenter.byALi(MyCardItemAdapter.requestBean(item.card_id + "", item.price, "alipay"));
            }
        });
        payFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onPaySuccess() {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        // Reloads the card list so the purchase shows up.
        doNetgetList();
    }

    @Override
    public void onPayCancel() {
        // Choice 0 gives up through onPayError; choice 1 retries WeChat Pay with the stored order
        // and does nothing if none was kept.
        new DialogUtils().isCancelPay(this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        //重新微信支付
                        if (wxpay_data != null) {
                            PayUtils.doWxpay(wxpay_data, MyCardListActivity.this, MyCardListActivity.this);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onPayError() {}
    private void showCancelPayDialog() {
        // Alipay version of onPayCancel: choice 1 launches Alipay again with the stored pay_code,
        // and is skipped when that code is null or empty.
        new DialogUtils().isCancelPay(this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        //重新支付宝支付
                        if (!TextUtils.isEmpty(pay_code)) {
                            PayUtils.goAlipay(pay_code, MyCardListActivity.this, mHandler);
                        }
                        break;
                }
            }
        });
    }

}
