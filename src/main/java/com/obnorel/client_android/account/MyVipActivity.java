/*
 * Shows the user's membership card, a list of member benefits and a buy button, and runs the
 * purchase through WeChat Pay or Alipay. initData asks MyVipPresent for the membership data.
 * getVipSuccess turns the reply into one card row, fills both benefit lists from the same data
 * list, and wires the buy button to a PayFragment. Picking a payment method sends a
 * BuyCardRequestBean to the presenter, whose pre-order callbacks start the payment. Alipay results
 * come back through mHandler and WeChat results through the WXPayInter callbacks, while the fields
 * toast, pay_code and wxpay_data carry state from a pre-order reply to the success toast or to a
 * retry after cancel.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.account.fragment.PayFragment;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MyVipInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.mvp.presenter.MyVipPresent;
import com.obnorel.client_android.request.bean.BuyCardRequestBean;
import com.obnorel.client_android.request.bean.MyVipBean;
import com.obnorel.client_android.request.bean.VipBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.PayUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.ScreenUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

/**
 * Serves both as the presenter's view (MyVipInter) and as the WeChat payment listener
 * (WXPayInter), so one instance receives every step of the purchase flow.
 */
public class MyVipActivity extends MVPBaseActivity<MyVipInter, MyVipPresent> implements MyVipInter, WXPayInter {

    @BindView(R.id.im_vip)
    ImageView im_vip;

    @BindView(R.id.restaurant_back)
    ImageView restaurant_back;

    @BindView(R.id.vip_card_recyclerview)
    RecyclerView vip_card_recyclerview;

    private MyVipAdapter myVipAdapter;

    @BindView(R.id.vip_equity_recyclerview)
    RecyclerView vip_equity_recyclerview;

    private MyVipEquityOneAdapter myVipEquityOneAdapter;

    @BindView(R.id.vip_equity_recyclerview_2)
    RecyclerView vip_equity_recyclerview_2;

    private MyVipEquityTwoAdapter myVipEquityTwoAdapter;

    @BindView(R.id.vip_title)
    TextView vip_title;

    @BindView(R.id.vip_check)
    RTextView vip_check;

    /**
     * Toolbar container found by hand in onCreate instead of through the bound fields, so that it
     * can be pushed below the status bar.
     */
    RelativeLayout bar_layout;
    /**
     * Shared by every row of MyVipEquityOneAdapter: each convert call overwrites it with that
     * row's params before setting a width.
     */
    ViewGroup.LayoutParams layoutParams;
    /**
     * Card rows for the top list; each getVipSuccess call appends one entry without clearing
     * earlier ones.
     */
    private ArrayList<MyVipBean> myVipBeans;

    /**
     * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0 when
     * that resource is absent, so the result stays 0 and no margin is added.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public void initData() {
        // The reply arrives in getVipSuccess or getVipError.
        mPresenter.getVip();
        myVipBeans = new ArrayList<>();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bar_layout = findViewById(R.id.bar_layout);
        // The cast assumes bar_layout sits directly inside a RelativeLayout; a top margin equal to
        // the status bar height keeps the bar from drawing under it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bar_layout.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight(this);
        bar_layout.setLayoutParams(layoutParams);
    }

    @Override
    public void initView() {
        // The card list and the first benefit list scroll horizontally; the second benefit list
        // uses the default vertical layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vip_card_recyclerview.setLayoutManager(linearLayoutManager);
        // All three adapters start with no data and are filled in getVipSuccess.
        myVipAdapter = new MyVipAdapter(R.layout.vip_layout, null);
        vip_card_recyclerview.setAdapter(myVipAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vip_equity_recyclerview.setLayoutManager(linearLayoutManager1);
        myVipEquityOneAdapter = new MyVipEquityOneAdapter(R.layout.vip_equity_layout1, null);
        vip_equity_recyclerview.setAdapter(myVipEquityOneAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        vip_equity_recyclerview_2.setLayoutManager(linearLayoutManager2);
        myVipEquityTwoAdapter = new MyVipEquityTwoAdapter(R.layout.vip_equity_layout2, null);
        vip_equity_recyclerview_2.setAdapter(myVipEquityTwoAdapter);

        restaurant_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    class MyVipAdapter extends BaseQuickAdapter<MyVipBean, BaseViewHolder> {

        public MyVipAdapter(int layoutResId, ArrayList<MyVipBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyVipBean item) {
            TextView item_vip_day = holder.getView(R.id.item_vip_day);
            // isMember == 1 shows the member title and the validity range; any other value shows
            // the other title and hides the date line with INVISIBLE, which still keeps its space
            // in the layout.
            if (item.isMember==1) {
                holder.setText(R.id.item_vip_title,R.string.jss_viped);
                // Both timestamps are parsed and reformatted, every '-' inside each date becomes
                // '.', and the two are joined by a single '-', so the dates use dots while the
                // range separator stays a hyphen.
                holder.setText(R.id.item_vip_day, StringUtils.format(getResources().getString(R.string.jss_vip_desc),DateUtils.formatDate(DateUtils.str2Date(item.createTime)).replaceAll("-",".")+"-"+DateUtils.formatDate(DateUtils.str2Date(item.expiryTime)).replaceAll("-","."))
          );
                item_vip_day.setVisibility(View.VISIBLE);
            } else {
                holder.setText(R.id.item_vip_title,R.string.jss_viped_1);
                item_vip_day.setVisibility(View.INVISIBLE);
            }

        }

    }

    class MyVipEquityOneAdapter extends BaseQuickAdapter<VipBean.DataDTO, BaseViewHolder> {

        public MyVipEquityOneAdapter(int layoutResId, List<VipBean.DataDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, VipBean.DataDTO item) {
            // Any exception while sizing is swallowed, so the row keeps its layout width while the
            // name and image below are still filled in.
            try {
                layoutParams = holder.getView(R.id.ll_root).getLayoutParams();
                // Four cells fill the screen width when there are at most four items, otherwise
                // five. For example, on a 1080 px screen where 34 dp is 102 px: (1080 - 102) / 4 =
                // 244 px, or 978 / 5 = 195 px after integer division.
                if (getItemCount() <= 4) {

                    layoutParams.width = (ScreenUtils.getScreenWidth(MyVipActivity.this) - PxDpUtil.dp2px(34)) / 4;

                } else {
                    layoutParams.width = (ScreenUtils.getScreenWidth(MyVipActivity.this) - PxDpUtil.dp2px(34)) / 5;
                }
                holder.getView(R.id.ll_root).setLayoutParams(layoutParams);
            } catch (Exception e) {

            }
            holder.setText(R.id.tv_nane, LanguageUtil.getZhEn(item.cardNameZhCn, item.cardNameEn));
            GlideImgManager.glideLoader(item.image, (ImageView) holder.getView(R.id.iv_logo));
        }

    }

    /**
     * Vertical list of the same benefits as the horizontal strip, showing two title lines; tapping
     * a row opens showDeletePopu for that item.
     */
    class MyVipEquityTwoAdapter extends BaseQuickAdapter<VipBean.DataDTO, BaseViewHolder> {

        public MyVipEquityTwoAdapter(int layoutResId, List<VipBean.DataDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, VipBean.DataDTO item) {


            holder.setText(R.id.item_name, LanguageUtil.getZhEn(item.title1, item.title1En));
            holder.setText(R.id.item_title, LanguageUtil.getZhEn(item.title2, item.title2En));
            //图片加载
            GlideImgManager.glideLoader(item.image, (ImageView) holder.getView(R.id.iv_logo));
            holder.itemView.setOnClickListener(v -> {
                showDeletePopu(item);
            });

        }

    }

    /**
     * Builds a centred PopupWindow with the benefit's title1, title3 and image, and dims the
     * activity while it is open.
     */
    private void showDeletePopu(VipBean.DataDTO vodtOd) {

        View contentview = LayoutInflater.from(this).inflate(R.layout.view_vip_popupwindow, null);
        PopupWindow popupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView pp_tv_name = contentview.findViewById(R.id.pp_tv_name);
        TextView pp_tv_title = contentview.findViewById(R.id.pp_tv_title);
        ImageView pp_iv_logo = contentview.findViewById(R.id.pp_iv_logo);
        pp_tv_name.setText(LanguageUtil.getZhEn(vodtOd.title1, vodtOd.title1En));
        pp_tv_title.setText(LanguageUtil.getZhEn(vodtOd.title3, vodtOd.title3En));
        GlideImgManager.glideLoader(vodtOd.image, pp_iv_logo);
        View iv_close = contentview.findViewById(R.id.iv_close);
        // Dismissing here also runs the dismiss listener below, which undoes the dimming.
        iv_close.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.setOutsideTouchable(true);
        // The popup does not take input focus away from the activity.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        // 弹框显示时调暗背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha 0.7 together with FLAG_DIM_BEHIND dims the activity; the dismiss listener
        // restores alpha 1 and clears the flag, so any dismissal undoes it.
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });
        // layout_linear only supplies the window token; Gravity.CENTER with zero offsets centres
        // the popup on screen.
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);
    }


    @Override
    protected MyVipPresent createPresenter() {
        return new MyVipPresent();
    }

    /**
     * Copies the top-level card fields of VipBean into one MyVipBean for the card list; the nested
     * data list feeds both benefit lists, and its size is the count shown in vip_title.
     */
    @Override
    public void getVipSuccess(VipBean data) {
        MyVipBean myVipBean = new MyVipBean();
        myVipBean.setIsMember(data.isMember);
        myVipBean.setCardId(data.cardId);
        myVipBean.setCardNameEn(data.cardNameEn);
        myVipBean.setCardNameZhCn(data.cardNameZhCn);
        myVipBean.setCreateTime(data.createTime);
        myVipBean.setExpiryTime(data.expiryTime);
        myVipBean.setPrice(data.price);
        myVipBean.setUpdateTime(data.updateTime);
        myVipBeans.add(myVipBean);
        myVipAdapter.setNewData(myVipBeans);
        myVipEquityOneAdapter.setNewData(data.getData());
        myVipEquityTwoAdapter.setNewData(data.getData());
        vip_title.setText(StringUtils.format(getResources().getString(R.string.vip_title), data.getData().size()));
        // The same price shown on the button is sent unchanged in the purchase request.
        vip_check.setText(StringUtils.format(getResources().getString(R.string.vip_check), data.price));
        // Each tap creates a fresh PayFragment. Both choices build the same request except for
        // pay_method, each with pay_type "2", pass it to the presenter and close the sheet; the
        // reply arrives in preWXOrderSuccess/Error or preALiOrderSuccess/Error.
        vip_check.setOnClickListener(new View.OnClickListener() {
            private PayFragment payFragment;

            @Override
            public void onClick(View v) {
                payFragment=new PayFragment();
                payFragment.setPayListener(new PayFragment.PayListener() {
                    @Override
                    public void clickwxPay() {
                        BuyCardRequestBean buyCardRequestBean = new BuyCardRequestBean();
                        buyCardRequestBean.card_id=data.cardId;
                        buyCardRequestBean.price=data.price ;
                        buyCardRequestBean.pay_method="wechat";
                        buyCardRequestBean.pay_type="2";
                        mPresenter.byWX(buyCardRequestBean);
                        payFragment.dismiss();
                    }

                    @Override
                    public void clickaLiPay() {
                        BuyCardRequestBean buyCardRequestBean = new BuyCardRequestBean();
                        buyCardRequestBean.card_id=data.cardId;
                        buyCardRequestBean.price=data.price ;
                        buyCardRequestBean.pay_method="alipay";
                        buyCardRequestBean.pay_type="2";
                        mPresenter.byALi(buyCardRequestBean);
                        payFragment.dismiss();
                    }
                });
                payFragment.show(getSupportFragmentManager(), "");

            }

        });
    }

    /**
     * Server message from the last successful pre-order, shown as the toast in onPaySuccess.
     */
    private String toast;

    @Override
    public void getVipError(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void preALiOrderSuccess(CommonResponse<ChangePayMethodAlipayResponse> commonResponse) {
        toast = commonResponse.message;
        //支付宝支付
        String pay_code = commonResponse.getData().getData().getPay_code();
        // The assignment inside the argument saves pay_code for a retry from showCancelPayDialog;
        // mHandler is passed so that the Alipay result can be posted back to it.
        PayUtils.goAlipay(this.pay_code=pay_code,this, mHandler);
    }
    /**
     * Stays null until an Alipay pre-order succeeds; while it is empty, the Alipay retry does
     * nothing.
     */
    private String pay_code;
    @Override
    public void preALiOrderError(CommonResponse<ChangePayMethodAlipayResponse> commonResponse) {
        Toast.makeText(this, commonResponse.message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Kept so that onPayCancel can start the same WeChat payment again without a new pre-order.
     */
    private ChangePayMethodWXPayResponse wxpay_data;
    /**
     * 预下微信待支付订单 成功
     */
    @Override
    public void preWXOrderSuccess(CommonResponse<ChangePayMethodWXPayResponse> commonResponse) {
        toast = commonResponse.message;
        //微信支付
        wxpay_data = commonResponse.getData();
        // The activity is passed in both roles after wxpay_data; it implements WXPayInter, whose
        // callbacks below end the flow.
        PayUtils.doWxpay(wxpay_data, this, this);
    }

    /**
     * 预下微信待支付订单 失败
     */
    @Override
    public void preWXOrderError(CommonResponse<ChangePayMethodWXPayResponse> commonResponse) {
        Toast.makeText(this, commonResponse.message, Toast.LENGTH_SHORT).show();
    }
    /**
     * 支付成功
     */
    @Override
    public void onPaySuccess() {
        // mHandler calls this on Alipay success; it shows the saved pre-order message and closes
        // the screen.
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onPayError() {
        // Failure closes the screen without a message; it is also the "no retry" choice in both
        // cancel dialogs.
        finish();
    }

    /**
     * 支付取消，询问是否重试
     */
    @Override
    public void onPayCancel() {
        // Choice 0 ends as a failure and choice 1 reruns the WeChat payment with the saved
        // wxpay_data. Any other value, or a null wxpay_data, leaves the screen open with nothing
        // started.
        DialogUtils payDialog = new DialogUtils();
        payDialog.isCancelPay(this,  (which) -> {
            if (which == 0) {
                onPayError();
            } else if (which == 1) {
                if (wxpay_data != null) {
                    PayUtils.doWxpay(wxpay_data, this, this);
                }
            }
        });
    }

    /**
     * Handles only messages with what == 1, and msg.obj is cast unchecked to a String map, so
     * senders must post the raw result map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    onPaySuccess();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // Status "6001" opens the retry dialog; every other status besides "9000"
                    // counts as failure and closes the screen.
                    showCancelPayDialog();
                } else {
                    onPayError();
                }
            }
        }
    };

    /**
     * 支付取消，询问是否重试
     */
    private void showCancelPayDialog() {
        // Alipay counterpart of onPayCancel: choice 1 reuses the saved pay_code and starts nothing
        // when it is empty.
        DialogUtils payDialog = new DialogUtils();
        payDialog.isCancelPay(this,  (which) -> {
            if (which == 0) {
                onPayError();
            } else if (which == 1) {
                //重试
                if (!TextUtils.isEmpty(pay_code)) {
                    PayUtils.goAlipay(pay_code, this, mHandler);
                }
            }
        });
    }


    @Override
    public int getLayoutContentId() {
        // Content layout supplied to the base activity.
        return R.layout.activity_my_vip;
    }
}
