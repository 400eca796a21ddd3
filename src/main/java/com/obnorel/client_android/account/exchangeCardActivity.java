/*
 * Screen that redeems a code typed by the user: tapping the exchange button sends the trimmed code
 * through the ApiCardsList exchangeCard call and shows the server message. On error code 10000 it
 * returns RESULT_OK to its caller and closes. Any other code keeps the screen open for another
 * try, and the back area closes it without setting a result. initView, initData and
 * getLayoutContentId are overridden from BaseActivity.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.request.bean.ExchangeCardRequestBean;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.response.BaseResponse;
import com.obnorel.client_android.ui.A2bigA;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ParmerUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import studio.sytator.obnorel.R;

public class exchangeCardActivity extends BaseActivity implements View.OnClickListener {
    RelativeLayout ral_back;
    CTextView accout_font;
    EditText code_text;
    CTextView account_main_title;
    TextView exchange_bt;

    @Override
    public void initView() {
        ral_back = (RelativeLayout) findViewById(R.id.ral_back);
        accout_font = (CTextView) findViewById(R.id.accout_font);
        code_text = (EditText) findViewById(R.id.code_text);
        // Only the display of the typed code goes through A2bigA; getText still returns what the
        // user typed, and that is what gets sent.
        code_text.setTransformationMethod(new A2bigA());
        account_main_title = (CTextView) findViewById(R.id.account_main_title);
        exchange_bt = (TextView) findViewById(R.id.exchange_bt);

        accout_font.setText(R.string.GENERAL_dsc);
        account_main_title.setText(R.string.GENERAL_redeem);

        // Both clickable views share this activity as listener; onClick tells them apart by id.
        ral_back.setOnClickListener(this);
        exchange_bt.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ral_back:
                finish();
                break;
            case R.id.exchange_bt:
                // 兑换
                ExchangeCardRequestBean bean=new ExchangeCardRequestBean();
                // An empty field is not checked locally; it is sent as an empty code and the
                // server reply decides.
                bean.code=code_text.getText().toString().trim();

                // The request runs on the io scheduler and the reply is delivered on the main
                // thread, which the Toast and finish calls need.
                HttpUtil.getInstance().getRetrofit().create(ApiCardsList.class).exchangeCard(ParmerUtil.getReqest(bean))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse response) {
                                // The server message is shown for every reply, success or not.
                                Toast.makeText(exchangeCardActivity.this,response.message,Toast.LENGTH_LONG).show();

                                //  error_code==10000 兑换成功  直接返回
                                if(response.error_code==10000){
                                    // Hands back the launching intent unchanged as the result
                                    // data.
                                    Intent intent = getIntent();
                                    exchangeCardActivity.this.setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Falls back to toString when the throwable has no message, so the
                                // Toast always gets some text.
                                Toast.makeText(exchangeCardActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_exchange;
    }
}
