/*
 * Lets the user tip the delivery rider of an order and then pay the tip by WeChat or Alipay.
 * initData reads the rider and order ids from the launching Intent, and initView sends two
 * presenter requests that use them, so initData has to run first.
 * onSuccess(AppreciateTheRiderData) fills a four-column grid of tip options. A tap on an option
 * records pos, money1 and rider_tips_id, and the option at position 3 opens a popup for a custom
 * amount, which is kept in s. The confirm button opens PayFragment, which posts the tip request
 * and passes the reply to PayUtils. The payment result comes back through mHandler for Alipay or
 * the WXPayInter callbacks for WeChat, and each result switches the screen between the option grid
 * and the tipped summary.
 */
package com.obnorel.client_android.order.appreciate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.account.fragment.PayFragment;
import com.obnorel.client_android.adapter.AppreciateTheRiderAdapter;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.AppreciateTheRiderInter;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.request.bean.DaShangBean;
import com.obnorel.client_android.request.bean.DaShangWXBean;
import com.obnorel.client_android.request.retorfit.AppreciateTheRiderRetorfitInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AppreciateTheRiderData;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ParmerUtil;
import com.obnorel.client_android.utils.PayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

public class AppreciateTheRiderActivity extends MVPBaseActivity<AppreciateTheRiderInter, AppreciateTheRiderPresenter>
                implements AppreciateTheRiderInter, PayInter, WXPayInter {


    /**
     * Tip options from the server, assigned only in onSuccess(AppreciateTheRiderData). Tap
     * handlers and payment callbacks index it by pos, and the custom-amount popup indexes it by 3,
     * so it must hold at least four items once an option at position 3 can be tapped.
     */
    private List<AppreciateTheRiderData.ListDTO> list;


    @BindView(R.id.img_fan)
    ImageView imgFan;
    @BindView(R.id.img_qishou)
    ImageView imgQishou;
    @BindView(R.id.name_qishou)
    TextView nameqishou;
    @BindView(R.id.rider_rec)
    RecyclerView riderRec;
    @BindView(R.id.dashang_card)
    CardView dashangCard;
    @BindView(R.id.quedingdashang)
    Button quedingdashang;
    @BindView(R.id.img_dashang)
    ImageView img_dashang;
    @BindView(R.id.text_dashang)
    TextView text_dashang;
    @BindView(R.id.lin_dashang)
    LinearLayout lin_dashang;
    @BindView(R.id.text_think_rider)
    TextView think_rider;
    /**
     * Rider id sent in tip requests; copied from delivery_person_id when the options arrive.
     */
    private String id;
    /**
     * Amount of the last tapped preset option, as the adapter passed it; sent when pos is not 3.
     */
    private String money1;
    /**
     * Custom amount typed in the popup, trimmed. It is sent instead of money1 when pos is 3, and
     * it stays set after the popup closes, so a second tap on option 3 enables the confirm button
     * at once.
     */
    private String s;
    private AppreciateTheRiderAdapter appreciateTheRiderAdapter;
    /**
     * Alipay order string from the last successful Alipay tip request; showCancelPayDialog reuses
     * it to reopen Alipay.
     */
    private String pay_code;
    private List<ScruessBean> scruessBeans;
    /**
     * WeChat order data from the last successful WeChat tip request; onPayCancel reuses it to
     * retry the payment.
     */
    private DaShangWXBean daShangWXBean;
    /**
     * Index of the last tapped option, 0 until a tap. The value 3 selects the custom-amount branch
     * in both payment handlers.
     */
    private int pos;

    @Override
    protected AppreciateTheRiderPresenter createPresenter() {
        return new AppreciateTheRiderPresenter();
    }

    private String delivery_person_id;
    private String order_id;
    private String rider_tips_id;

    @Override
    public void initData() {
        // getStringExtra returns null when an extra is missing, and both values are then sent as
        // null ids in the requests.
        delivery_person_id = getIntent().getStringExtra("delivery_person_id");
        order_id = getIntent().getStringExtra("order_id");
        imgFan.setOnClickListener((v) -> {
            finish();
        });
        //初始化弹窗
        payFragment = new PayFragment();
    }

    /**
     * Returns the app's versionName, or "1.0.0" when the package lookup throws. The string
     * concatenation turns a null versionName into the text "null".
     */
    public String getVersion() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            return "" + version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

    @Override
    public void initView() {
        // The adapter is built with whatever list holds now; the real options are handed to it
        // later through setNewData in onSuccess.
        appreciateTheRiderAdapter = new AppreciateTheRiderAdapter(R.layout.recycler_appreciate, list);
        AppreciateTheRiderRequestBean requestBean = new AppreciateTheRiderRequestBean();
        requestBean.id = delivery_person_id;
        // First request carries only the rider id; the second one below carries both the rider id
        // and the order id. Results reach the view callbacks of this class.
        mPresenter.getRider(requestBean);
        AppreciateTheRiderRequestBean bean = new AppreciateTheRiderRequestBean();
        bean.id = delivery_person_id;//骑手id
        bean.order_id = order_id;//订单编号id

        mPresenter.getQiShou(bean);

    }

    private PayFragment payFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout from getLayoutContentId must be
        // inflated by then, or ButterKnife throws for a required view it cannot find.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_appreciate_the_rider;

    }

    @Override
    public void onSuccess(AppreciateTheRiderData appreciateData) {
        // Replaces list, shows the rider nickname and attaches the adapter to a four-column grid.
        // The tap listener and the confirm listener are set again on each call, replacing the
        // previous ones.
        Log.i("TAG", "onSuccess: " + appreciateData.toString());
        list = appreciateData.getList();
        nameqishou.setText(appreciateData.getRider().getNickname());
        riderRec.setLayoutManager(new GridLayoutManager(this, 4));
        riderRec.setAdapter(appreciateTheRiderAdapter);
        appreciateTheRiderAdapter.setNewData(list);
        appreciateTheRiderAdapter.setOnClick(new AppreciateTheRiderAdapter.OnClick() {
            @Override
            public void addOnClick(String money, int posit
                                    , CardView cardView, TextView addmon) {

                pos = posit;
                money1 = money;

                // Highlights the tapped card and turns the confirm button yellow; no other card is
                // reset here.
                cardView.setBackgroundResource(R.drawable.da_shang_or);
                quedingdashang.setBackgroundResource(R.drawable.yellow_tag);
                //打赏档次id
                rider_tips_id = appreciateData.getList().get(posit).getId();
                // Example: tapping position 0 enables the button; tapping position 3 with s empty
                // disables it until the popup's confirm enables it; tapping position 3 with s
                // already set enables it at once.
                quedingdashang.setEnabled(posit != 3 || !TextUtils.isEmpty(s));
                if (posit == 3) {
                    initPopWindow(addmon);
                }
            }
        });
        id = delivery_person_id;
        // Each click installs a fresh PayListener, so it reads the current pos, s and money1, and
        // then shows the payment sheet.
        quedingdashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payFragment.setPayListener(new PayFragment.PayListener() {
                    @Override
                    public void clickwxPay() {
                        // For position 3 the request sends the custom amount s; for any other
                        // position it sends money1. Example: pos 3 with s "12.5" sends "12.5".
                        if (pos == 3) {
                            HttpUtil.getInstance().getRetrofit().create(AppreciateTheRiderRetorfitInter.class)
                                    .getDaShangWX(ParmerUtil.getReqest(AppreciateTheRiderAdapter.requestBean(id, s, "wechat",
                                    order_id, rider_tips_id)))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<CommonResponse<DaShangWXBean>>() {
                                        @Override
                                        public void accept(CommonResponse<DaShangWXBean> daShangWXBeanCommonResponse) throws Exception {
                                            // Only error_code 10000 starts the payment; any other
                                            // code shows the server message in a toast and leaves
                                            // the screen as it is.
                                            if (daShangWXBeanCommonResponse.error_code == 10000) {
                                                daShangWXBean = daShangWXBeanCommonResponse.getData();
                                                // The activity is passed as the payment listener, so
                                                // the WeChat result comes back through onPaySuccess,
                                                // onPayCancel or onPayError.
                                                PayUtils.Wxpay(daShangWXBean,
                                                                AppreciateTheRiderActivity.this,
                                                            AppreciateTheRiderActivity.this);


                                                // Fills the summary card before the payment
                                                // finishes; the custom branch prefixes "¥" to s.
                                                GlideImgManager.glideRoundAngle(list.get(pos).getImage(), img_dashang, 1);
                                                        text_dashang.setText("¥" + s);

                                                        payFragment.onDestroyView();
                                                    }else{
                                                        Toast.makeText(AppreciateTheRiderActivity.this, daShangWXBeanCommonResponse.message, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }, throwable -> Toast.makeText(AppreciateTheRiderActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show());
                                    } else {
                                            HttpUtil.getInstance().getRetrofit().create(AppreciateTheRiderRetorfitInter.class)
                                    .getDaShangWX(ParmerUtil.getReqest(AppreciateTheRiderAdapter.requestBean(id, money1, "wechat",
                                            order_id, rider_tips_id)))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<CommonResponse<DaShangWXBean>>() {
                                        @Override
                                        public void accept(CommonResponse<DaShangWXBean> daShangWXBeanCommonResponse) throws Exception {
                                            if (daShangWXBeanCommonResponse.error_code == 10000) {
                                                daShangWXBean = daShangWXBeanCommonResponse.getData();
                                                PayUtils.Wxpay(daShangWXBean,
                                                        AppreciateTheRiderActivity.this,
                                                        AppreciateTheRiderActivity.this);

                                                GlideImgManager.glideRoundAngle(list.get(pos).getImage(), img_dashang, 1);
                                                        // The preset branch shows money1 exactly as the
                                                        // adapter passed it, with no prefix added.
                                                        text_dashang.setText(money1);

                                                        payFragment.onDestroyView();
                                                    }else{
                                                        Toast.makeText(AppreciateTheRiderActivity.this, daShangWXBeanCommonResponse.message, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }, throwable -> Toast.makeText(AppreciateTheRiderActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show());
                                    }
                    }

                    @Override
                    public void clickaLiPay() {
                        //点击支付宝支付
                        if (pos == 3) {
                            // Alipay counterpart of the WeChat branch; the Alipay order string
                            // sits two data levels deep in the reply.
                            HttpUtil.getInstance().getRetrofit().create(AppreciateTheRiderRetorfitInter.class)
                                    .getDaShang(ParmerUtil.getReqest(AppreciateTheRiderAdapter.requestBean(id, s, "alipay",
                                            order_id, rider_tips_id)))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<CommonResponse<DaShangBean>>() {
                                        @Override
                                        public void accept(CommonResponse<DaShangBean> commonResponse) throws Exception {
                                            if (commonResponse.error_code == 10000) {
                                                pay_code = commonResponse.getData().getData().getPay_code();
                                                // The Alipay result is posted to mHandler, which
                                                // handles only message code 1.
                                                PayUtils.goAlipay(pay_code, AppreciateTheRiderActivity.this,
                                                        mHandler);
                                                // The grid and the confirm button stay visible so
                                                // the user can try again until mHandler reports
                                                // success.
                                                riderRec.setVisibility(View.VISIBLE);
                                                quedingdashang.setVisibility(View.VISIBLE);

                                                GlideImgManager.glideRoundAngle(list.get(pos).getImage(), img_dashang, 1);
                                                        text_dashang.setText("¥" + s);
                                                        payFragment.onDestroyView();
                                                    } else {
                                                        Toast.makeText(AppreciateTheRiderActivity.this, commonResponse.message, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }, throwable -> Toast.makeText(AppreciateTheRiderActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show());

                                    } else {
                                            HttpUtil.getInstance().getRetrofit().create(AppreciateTheRiderRetorfitInter.class)
                                    .getDaShang(ParmerUtil.getReqest(AppreciateTheRiderAdapter.requestBean(id, money1, "alipay",
                                            order_id, rider_tips_id)))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<CommonResponse<DaShangBean>>() {
                                        @Override
                                        public void accept(CommonResponse<DaShangBean> commonResponse) throws Exception {
                                            if (commonResponse.error_code == 10000) {
                                                pay_code = commonResponse.getData().getData().getPay_code();
                                                PayUtils.goAlipay(pay_code,AppreciateTheRiderActivity.this,
                                                        mHandler);
                                                riderRec.setVisibility(View.VISIBLE);
                                                quedingdashang.setVisibility(View.VISIBLE);

                                                GlideImgManager.glideRoundAngle(list.get(pos).getImage(), img_dashang, 1);
                                                        text_dashang.setText(money1);
                                                        payFragment.onDestroyView();
                                                    } else {
                                                        Toast.makeText(AppreciateTheRiderActivity.this, commonResponse.message, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }, throwable -> Toast.makeText(AppreciateTheRiderActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show());

                                    }


                            }
                });

                        // The sheet is shown after the listener is set, so the choice made in it
                        // reaches the handlers above.
                        payFragment.show(getSupportFragmentManager(), "");

            }
        });


    }


    /**
     * A failed data load leaves this screen for MainActivity and closes it, so Back does not
     * return here.
     */
    @Override
    public void onError() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Shows the tip already recorded for this order. A status of "3" shows the thank-you summary;
     * any other status shows the option grid. The status is compared with equals, so it must not
     * be null.
     */
    @Override
    public void onSuccess(ScruessBean data) {
        // The list is rebuilt on each call and holds only the latest item.
        scruessBeans = new ArrayList<>();
        scruessBeans.add(data);
        Log.e("TAG", "onSuccess: " + data.toString());
        GlideImgManager.glideRoundAngle(data.getImage(), img_dashang, 1);
        text_dashang.setText("¥" + data.getMoney());
        appreciateTheRiderAdapter.notifyDataSetChanged();
        //获取打赏信息并赋值
        if (data.getRewardStatus().equals("3")) {
            think_rider.setText(R.string.think_rider);
            lin_dashang.setVisibility(View.VISIBLE);
            img_dashang.setVisibility(View.VISIBLE);
            riderRec.setVisibility(View.GONE);
            quedingdashang.setVisibility(View.GONE);
        } else {
            lin_dashang.setVisibility(View.GONE);
            img_dashang.setVisibility(View.GONE);
            riderRec.setVisibility(View.VISIBLE);
            quedingdashang.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Custom-amount popup for the option at position 3. textView is the amount label of the tapped
     * card, and it is updated when the user confirms.
     */
    private void initPopWindow(TextView textView) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popup, null, false);

        EditText edit_jine = contentView.findViewById(R.id.edit_jine);
        Button btn_quxiao = contentView.findViewById(R.id.btn_quxiao);
        Button btn_queding = contentView.findViewById(R.id.btn_queding);

        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        //设置小数位数
        moneyInputFilter.setDecimalLength(2);
        //设置输入的最大值
        moneyInputFilter.setMaxValue(200);

        // setFilters replaces every filter on the field, including any length limit set in the
        // layout.
        edit_jine.setFilters(new InputFilter[]{moneyInputFilter});
        // Numeric keyboard with a decimal point, matching the two-decimal filter.
        edit_jine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


        getResources().getDisplayMetrics();
        // The constructor's final true makes the popup focusable, so its EditText can receive
        // keyboard input.
        final PopupWindow popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popWindow.setTouchable(true);
        // Returning false lets each touch reach the popup's normal handling.
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable is set so that outside touches can dismiss the popup; the colour
        // is fully transparent.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);//获取焦点
        popWindow.setTouchable(true);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        btn_quxiao.setOnClickListener((v) -> {
            popWindow.dismiss();
        });
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity after cancel, confirm or an outside touch.
        setBackgroundAlpha(this, 0.9f);

        btn_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // s is overwritten even when the input is empty, so an empty confirm clears the
                // earlier custom amount.
                s = edit_jine.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    Toast toast = Toast.makeText(AppreciateTheRiderActivity.this, R.string.qingshuru, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // Writes "¥" plus the amount into the item at index 3 and shows the value that
                    // setMoney returns on the tapped label. Example: input "12.5" stores "¥12.5".
                    textView.setText(list.get(3).setMoney("¥" + s));
                    appreciateTheRiderAdapter.notifyDataSetChanged();
                    popWindow.dismiss();
                    //判断是否可点击
                    quedingdashang.setBackgroundResource(R.drawable.yellow_tag);
                    quedingdashang.setEnabled(true);

                }

            }
        });
        // Colours the confirm button by character count: an empty field gets the grey style, and 1
        // to 200 characters get the yellow style. The amount limit itself comes from the input
        // filter.
        edit_jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                if (length < 1 || length > 200) {
                    btn_queding.setBackgroundResource(R.drawable.dashang);
                } else {
                    btn_queding.setBackgroundResource(R.drawable.yellow_tag);
                }

            }
        });
        //关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(AppreciateTheRiderActivity.this, 1f);
            }
        });


    }

    /**
     * Sets the alpha of the whole window and adds FLAG_DIM_BEHIND on each call. It is static, so
     * it works on any Activity passed in.
     */
    public static void setBackgroundAlpha(Activity baseActivity, float a) {
        Window window = baseActivity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = a;
        baseActivity.getWindow().setAttributes(layoutParams);
        baseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Handler created with the no-argument constructor, so it runs on the looper of the thread
     * that builds the activity. It receives the Alipay result map as message code 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        lin_dashang.setVisibility(View.VISIBLE);
                        img_dashang.setVisibility(View.VISIBLE);
                        riderRec.setVisibility(View.GONE);
                        quedingdashang.setVisibility(View.GONE);

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //支付被取消
                        showCancelPayDialog();
                    }
                    else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        onPayError();
                    }
                    // Messages with any other code are ignored.
                    break;
            }
        }
    };

    /**
     * Shown when the Alipay payment is cancelled. Choice 0 resets the screen and closes it; choice
     * 1 reopens Alipay with the saved pay_code when one exists; any other value does nothing.
     */
    private void showCancelPayDialog() {
        new DialogUtils().isCancelPay(this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                if (which == 0) {
                    //取消支付，退出
                    onPayError();
                    finish();
                } else if (which == 1) {
                    //去支付
                    if (!TextUtils.isEmpty(pay_code)) { PayUtils.goAlipay(pay_code, AppreciateTheRiderActivity.this, mHandler);
                    }

                }
            }
        });

    }

    /**
     * WeChat counterpart of showCancelPayDialog; a retry reuses the saved daShangWXBean.
     */
    @Override
    public void onPayCancel() {
        new DialogUtils().isCancelPay(this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                if (which == 0) {
                    //取消支付，退出
                    onPayError();
                    finish();
                } else if (which == 1) {
                    //去支付
                    if (daShangWXBean != null) {
                        PayUtils.Wxpay(daShangWXBean, AppreciateTheRiderActivity.this, AppreciateTheRiderActivity.this);
                    }

                }
            }
        });
    }

    /**
     * Switches to the tipped summary. Its image and amount were already filled when the tip
     * request succeeded.
     */
    @Override
    public void onPaySuccess() {
        lin_dashang.setVisibility(View.VISIBLE);
        img_dashang.setVisibility(View.VISIBLE);
        riderRec.setVisibility(View.GONE);
        quedingdashang.setVisibility(View.GONE);
    }

    /**
     * Restores the option grid and confirm button so the user can pick an amount and pay again.
     */
    @Override
    public void onPayError() {
        riderRec.setVisibility(View.VISIBLE);
        quedingdashang.setVisibility(View.VISIBLE);
        lin_dashang.setVisibility(View.GONE);
        img_dashang.setVisibility(View.GONE);
    }
}
