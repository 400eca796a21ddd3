/*
 * Shows the list of cards that can be bought, lets the user open a card's details, and lets the
 * user pay for a card with WeChat or Alipay. initData builds the adapter over a shared list, and
 * initView attaches it and asks the presenter for the cards, whose results are appended to that
 * list in place. Order callbacks from the presenter store the server message and payment data,
 * then hand off to PayUtils. Alipay results come back through mHandler and WeChat outcomes through
 * the WXPayInter callbacks. A cancellation offers a retry that reuses the stored pay_code or
 * wxpay_data.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.account.fragment.PayFragment;
import com.obnorel.client_android.adapter.CardsListAdapter;
import com.obnorel.client_android.adapter.MyCardItemAdapter;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.BuyCardsListInter;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.mvp.presenter.BuyCardsListPresenter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.ActivityCollector;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.PayUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Map;

import studio.sytator.obnorel.R;

public class BuyCardsListActivity extends MVPBaseActivity<BuyCardsListInter, BuyCardsListPresenter> implements BuyCardsListInter, PayInter, View.OnClickListener, WXPayInter {

    /**
     * Handed to the presenter when it is created and cleared in onDestroy, so the activity owns
     * its lifetime.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private RelativeLayout ral_back;
    private CTextView accout_font;

    /**
     * Server message from the latest successful order request, shown as the toast once payment
     * succeeds.
     */
    private String toast;
    /**
     * Alipay order string kept after the order call so the cancel dialog can relaunch Alipay
     * without a new order.
     */
    private String pay_code;
    private CTextView account_main_title;

    @Override
    protected BuyCardsListPresenter createPresenter() {
        return new BuyCardsListPresenter(disposable);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_buycard_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    private RecyclerView card_recycler;
    /**
     * Backing list shared by reference with the adapter; getCardsListSuccess mutates this same
     * instance, so it must not be reassigned after the adapter is built.
     */
    private ArrayList<CardsListBean> list;
    private CardsListAdapter adapter;

    @Override
    public void initData() {
        ActivityCollector.addActivity(this);
        list = new ArrayList<>();
        // The adapter receives this exact list instance, which is why later addAll plus
        // notifyDataSetChanged is enough to refresh the rows.
        adapter = new CardsListAdapter(this, R.layout.adapter_cardslist_item, list,1);
        // A child-view click opens a payment-method chooser for that row; position is captured
        // here and read again only when the user picks a method.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PayFragment payFragment=new PayFragment();
                payFragment.setPayListener(new PayFragment.PayListener() {
                    @Override
                    public void clickwxPay() {

                        // The card id becomes a String by concatenation with an empty string, and
                        // the row price is sent unchanged with channel "wechat". The result
                        // arrives later in preWXOrderSuccess or preWXOrderError, and the chooser
                        // is dismissed as soon as the request is fired.
                        mPresenter.byWX(MyCardItemAdapter.requestBean(""+list.get(position).card_id,list.get(position).price,"wechat"));
                        payFragment.dismiss();
                    }

                    @Override
                    public void clickaLiPay() {
                        // Same request as the WeChat branch but with channel "alipay"; the
                        // response lands in preALiOrderSuccess or preALiOrderError.
                        mPresenter.byALi(MyCardItemAdapter.requestBean(""+list.get(position).card_id,list.get(position).price,"alipay"));
                        payFragment.dismiss();
                    }
                });
                payFragment.show(getSupportFragmentManager(),"");

            }
        });
        // A plain row click opens CardDetailsActivity. No create_time or expiry_time extras are
        // sent, so that screen always opens in buy mode with its time rows hidden.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BuyCardsListActivity.this, CardDetailsActivity.class);
                intent.putExtra("card_id", "" + list.get(position).card_id);
                // Each text extra is picked from its zh_cn, en and de variants by
                // LanguageUtil.getZhEn; the same pattern applies to describe and restrictions.
                intent.putExtra("card_name", LanguageUtil.getZhEn(list.get(position).card_name_zh_cn, list.get(position).card_name_en,list.get(position).card_name_de));
                intent.putExtra("describe", LanguageUtil.getZhEn(list.get(position).describe_zh_cn, list.get(position).describe_en,list.get(position).describe_de));
                intent.putExtra("price", list.get(position).price);
                intent.putExtra("restrictions", LanguageUtil.getZhEn(list.get(position).restrictions_zh_cn, list.get(position).restrictions_en,list.get(position).restrictions_de));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        ral_back = findViewById(R.id.ral_back);

        ral_back.setOnClickListener(this);
        accout_font = findViewById(R.id.accout_font);
        account_main_title = findViewById(R.id.account_main_title);
        accout_font.setText(R.string.GENERAL_dsc);
        account_main_title.setText(R.string.BUTTON_buy);
        card_recycler = findViewById(R.id.card_recycler);
        card_recycler.setLayoutManager(new LinearLayoutManager(this));
        card_recycler.setAdapter(adapter);
        // Fired only after the adapter is attached, so rows appear as soon as getCardsListSuccess
        // notifies.
        mPresenter.getCardsList();
    }

    @Override
    public void getCardsListSuccess(ArrayList<CardsListBean> lists) {
        // Appends rather than replaces, so every successful call adds its cards after those
        // already shown.
        list.addAll(lists);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCardsListError() {

    }


    @Override
    public void preALiOrderSuccess(CommonResponse<ChangePayMethodAlipayResponse> responseCommonResponse) {
        toast = responseCommonResponse.message;
        // The pay code sits two data levels deep in the response. mHandler is passed along so the
        // Alipay result is posted back as a message with what == 1.
        pay_code = responseCommonResponse.getData().getData().getPay_code();
        PayUtils.goAlipay(pay_code,this, mHandler);
    }

    @Override
    public void preWXOrderSuccess(CommonResponse<ChangePayMethodWXPayResponse> responseCommonResponse) {
        toast = responseCommonResponse.message;
        // Kept so showCancelWXPay can restart the same WeChat payment after a cancel.
        wxpay_data = responseCommonResponse.getData();
        PayUtils.doWxpay(wxpay_data, this,this);
    }

    @Override
    public void preWXOrderError(CommonResponse<ChangePayMethodWXPayResponse> responseCommonResponse) {
        Toast.makeText(this, responseCommonResponse.message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void preALiOrderError(CommonResponse<ChangePayMethodAlipayResponse> responseCommonResponse) {
        Toast.makeText(this, responseCommonResponse.message, Toast.LENGTH_SHORT).show();
    }

    private ChangePayMethodWXPayResponse wxpay_data;



    /**
     * Created during construction on the main thread, so it handles messages on the main looper.
     * Only what == 1 is handled, and its obj is cast to the Map that PayResult parses.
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
                        // Status "6001" does not fail the payment outright; it opens a dialog that
                        // can retry with the stored pay_code.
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

    private void showCancelPayDialog() {
        // which 0 reports an error and which 1 retries Alipay only if a pay_code was stored; any
        // other value does nothing.
        new DialogUtils().isCancelPay(BuyCardsListActivity.this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(pay_code)) {
                            PayUtils.goAlipay(pay_code,BuyCardsListActivity.this, mHandler);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onPaySuccess() {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        // Only this screen is closed, whereas CardDetailsActivity finishes every activity in
        // ActivityCollector.
        finish();
    }

    @Override
    public void onPayError() {

    }

    private void showCancelWXPay() {
        new DialogUtils().isCancelPay(BuyCardsListActivity.this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (wxpay_data != null) {
                            PayUtils.doWxpay(wxpay_data, BuyCardsListActivity.this,BuyCardsListActivity.this);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onPayCancel() {
        // A WeChat cancel shows the same retry dialog as Alipay, but it retries with wxpay_data.
        showCancelWXPay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ral_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
        // Deregistering here keeps a later ActivityCollector.finishAll from reaching a destroyed
        // instance.
        ActivityCollector.removeActivity(this);
    }
}
