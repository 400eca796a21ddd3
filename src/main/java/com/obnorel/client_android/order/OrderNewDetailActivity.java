package com.obnorel.client_android.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.ApplyForInvoicingActivity;
import com.obnorel.client_android.account.InvoiceRecordsActivity;
import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.account.VisaWebActivity;
import com.obnorel.client_android.alipay.PayResult;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.OrderShareCouponBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ShanSongResponse;
import com.obnorel.client_android.bean.ShunFengResponse;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.OrderListInter;
import com.obnorel.client_android.mvp.inter.WXPayInter;
import com.obnorel.client_android.mvp.presenter.OrderListFragmentPresenter;
import com.obnorel.client_android.new_submitorder.dialog.ChangeUserInfoDialog;
import com.obnorel.client_android.new_submitorder.dialog.OrderGetDialog;
import com.obnorel.client_android.new_submitorder.dialog.SelfNavigateDialog;
import com.obnorel.client_android.new_submitorder.widget.TextViewWithoutPaddings;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.comments.CommentsActivity;
import com.obnorel.client_android.request.OrderShareCouponRequest;
import com.obnorel.client_android.request.bean.OrderBannerRequestBean;
import com.obnorel.client_android.request.bean.OrderChangePayMethodReq;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderBannerBean;
import com.obnorel.client_android.response.bean.OrderDetailCommonBean;
import com.obnorel.client_android.response.bean.OrderDetailProductResponse;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderDetailTopBean;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.MarqueeTextView;
import com.obnorel.client_android.ui.MyMapView;
import com.obnorel.client_android.ui.MyScrollview;
import com.obnorel.client_android.ui.OrderCouponDialog;
import com.obnorel.client_android.ui.OrderFinishCouponDialog;
import com.obnorel.client_android.utils.AnimationUtils;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.CopyUtils;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MapUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PayUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.ruffian.library.widget.RTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import studio.sytator.obnorel.R;

/**
 * Serves as the presenter's view (OrderListInter), the receiver of payment results (WXPayInter),
 * the map's LocationSource and AMapLocationListener, and the Map_work_Interface implementation
 * that places the map markers. Presenter callbacks update views directly.
 */
public class OrderNewDetailActivity extends MVPBaseActivity<OrderListInter, OrderListFragmentPresenter> implements OrderListInter, WXPayInter, LocationSource, AMapLocationListener, Map_work_Interface {

    /**
     * Minutes and seconds left to pay. GetOrderDetailSuccess sets them from the server's create
     * and current times, and computeTime lowers them by one second per tick. A negative mMin marks
     * the window as expired.
     */
    private long mMin = 0;
    private long mSecond = 0;
    /**
     * Keeps the countdown thread's loop running. It is cleared when the window expires and in
     * onDestroy, and the loop then ends after its current sleep.
     */
    private boolean mFlag = true;
    /**
     * Gate for goPay. It is true only when the last detail load found an unpaid order still inside
     * its payment window.
     */
    private boolean canPay = false;
    /**
     * Kept from onCreate so that initMap can call map_gd.onCreate later, when an order state first
     * needs the map.
     */
    Bundle savedInstanceState;

    @BindView(R.id.testimg)
    ImageView testimg;
    @BindView(R.id.map_gd)
    MyMapView map_gd;
    @BindView(R.id.around_time)
    TextView around_time;
    @BindView(R.id.wechat_num)
    TextView wechat_num;
    @BindView(R.id.wechat_code)
    ImageView wechat_code;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.scrollview)
    MyScrollview scrollView;

    /**
     * 保存
     */
    private String orderId;
    private String order_types;
    private String other_orderId;
    private String pay_method;
    private String pay_show;
    private String orderType;
    private int restaurant_id;
    /**
     * Order status code from the last detail load. It is null before the first load, and
     * onViewClicked uses it to decide what the pay/remind button does.
     */
    private String orderStatus;
    private String commentStatus;
    private String is_ecommerce;
    /**
     * The adapter receives this same list instance in setAdapter, so GetOrderDetailSuccess refills
     * it in place and then only has to call notifyDataSetChanged.
     */
    private ArrayList<OrderDetailProductResponse> productList;
    private NewOrderDetailgoodAdapter productAdapter;
    /**
     * One request object reused by every refresh, reminder and confirmation. Its order_sn is the
     * intent's order_id.
     */
    private OrderDetailRequest detailRequest;
    /**
     * Latest order detail from the server. Many click handlers and dialogs read it, so they depend
     * on at least one successful load.
     */
    public OrderDetailResponse detailResponse;
    private boolean isShare = false;
    private int mRestaurantId;
    private AMap aMap;
    /**
     * Ids from the detail's share_active. While share_coupon_id is 0, neither the coupon dialog
     * nor the share claim in onStart runs.
     */
    private int share_coupon_id;
    private int share_active_id;
    /**
     * Delivery photo URLs from the detail. The thumbnails show at most the first three, while the
     * full-size viewer receives the whole list.
     */
    ArrayList<String> deliveryPhotos;
    private String shareImage;
    /**
     * Countdown thread. startRun creates it only while this field is null.
     */
    private Thread countDown;
    /**
     * Status dialog reused between taps. The statedialog fragment tag keeps a second copy from
     * being shown.
     */
    MyOrderStatusDialog2 myOrderStatusDialog;
    OrderGetDialog orderGetDialog;
    /**
     * Banner request built once in initData from the coordinates stored in preferences.
     */
    private OrderBannerRequestBean requestBean;

    /**
     * 支付
     */
    private List<PayTypeBeans.PayDataBean> payTypeList;
    private ChangePayMethodAlipayResponse aliPayResponse;
    /**
     * Kept so that a cancelled WeChat payment can be started again from onPayCancel with the same
     * server data.
     */
    private ChangePayMethodWXPayResponse wxPayResponse;
    /**
     * Payment request whose order_sn is fixed in initData. goPay sets pay_method on it before each
     * call.
     */
    private OrderChangePayMethodReq payReq;


    /**
     * Amap地图相关
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;// 定位参数
    /**
     * Listener the map passes to activate. It is null after deactivate, and then fixes no longer
     * reach the map's location dot.
     */
    private OnLocationChangedListener mListener = null;// 定位监听
    private boolean isFirstLoc = true;// 标志为第一次进入

    /**
     * Previous location fix. drawLines needs it to be non-null, so the first fix never draws a
     * line.
     */
    private AMapLocation privLocation;
    private OrderCouponDialog couponDialog;
    private OrderFinishCouponDialog finishCouponDialog;
    private OrderDetailCommonBean orderDetailCommonBean;
    private OrderDetailTopBean orderDetailTopBean;
    /**
     * Pay code from the last Alipay change-pay-method response. It is kept so that the cancel
     * dialog can restart the same payment.
     */
    private String pay_code;
    private OrderBannerBean orderBannerBean;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // 根据回传resultStatus判断支付状态
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // Status 6001 leads to a dialog asking whether to give up or try again.
                        showCancelPayDialog();
                    } else {
                        onPayError();
                    }
                    break;
            }
        }

        ;
    };

    /**
     * In the dialog, choice 0 gives up and reloads the order through onPayError. Choice 1 calls
     * Alipay again with the stored pay_code, and does nothing when no code has been stored yet.
     */
    private void showCancelPayDialog() {
        new DialogUtils().isCancelPay(OrderNewDetailActivity.this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(pay_code)) {
                            PayUtils.goAlipay(pay_code, OrderNewDetailActivity.this, mHandler);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Called by the 30-second timer, when the countdown expires, and after payment success,
     * offline payment, cancellation and the refresh icon. Only the detail callbacks call
     * LoadingDialog.stopLoading, so the loading dialog stays up until the detail request succeeds
     * or fails.
     */
    private void startRefresh() {
        mPresenter.getOrderDetailBanner(requestBean);
        mPresenter.getOrderDetailData(detailRequest);
        LoadingDialog.showLoading(this);
    }
    /**
     * Drives the 30-second refresh. onDestroy cancels it.
     */
    Timer timer;
    @Override
    public int getLayoutContentId() {
        return R.layout.activity_order_new_detail2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From KitKat on, makes the status bar translucent so the layout can draw behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        this.savedInstanceState = savedInstanceState;
        Intent intent = getIntent();
        // Coordinates passed by the caller. drawLines uses them as the fixed start of each line
        // drawn to a new location fix.
        this.longitude = intent.getStringExtra("longitude");
        this.latitude = intent.getStringExtra("latitude");
        Log.e("TAG", "onCreate: 经度: " + longitude + "维度: " + latitude);
        // The map view's lifecycle starts only in China mode. onResume, onPause and
        // onSaveInstanceState check the same flag before forwarding.
        if (MyApplication.is_china)
            map_gd.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isShare && share_coupon_id > 0) {
            mPresenter.getShare(new OrderShareCouponRequest(share_coupon_id, share_active_id, detailResponse.getId()));
            isShare = false;
        }
    }

    @Override
    protected OrderListFragmentPresenter createPresenter() {
        return new OrderListFragmentPresenter();
    }

    @Override
    public void initData() {
        detailRequest = new OrderDetailRequest();
        payTypeList = new ArrayList<>();
        productList = new ArrayList<>();
        orderId = getIntent().getStringExtra("order_id");
        other_orderId = getIntent().getStringExtra("OTHER_ORDER_ID");
        // order_type is copied only when the caller supplied one, so the first detail request goes
        // out without it otherwise.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("order_type"))) {
            orderType = getIntent().getStringExtra("order_type");
            detailRequest.order_type = orderType;
        }
        detailRequest.order_sn = orderId;

        payReq = new OrderChangePayMethodReq();
        payReq.order_sn = orderId;

        orderDetailCommonBean = new OrderDetailCommonBean();
        orderDetailTopBean = new OrderDetailTopBean();
        aliPayResponse = new ChangePayMethodAlipayResponse();
        wxPayResponse = new ChangePayMethodWXPayResponse();
        requestBean=new OrderBannerRequestBean();
        // The banner request uses the coordinates saved in preferences, not the intent's
        // coordinates.
        requestBean.setLatitude(SharePreferenceUtil.getLat());
        requestBean.setLongitude(SharePreferenceUtil.getLong());
        // Tapping the state row opens the status dialog. The tag lookup stops a second copy from
        // being added while one is already attached.
        linear_order_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOrderStatusDialog == null) {
                    myOrderStatusDialog = new MyOrderStatusDialog2();
                }
                Fragment fragmentByTag2 = getSupportFragmentManager().findFragmentByTag("statedialog");
                if (fragmentByTag2 == null) {
                    myOrderStatusDialog.show(getSupportFragmentManager(), "statedialog");
                }
            }
        });
    }
    /**
     * Dims the given activity's window. For example, bgAlpha 0.5f makes the whole window half
     * transparent, and the FLAG_DIM_BEHIND flag darkens what lies behind it.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    @Override
    public void initView() {
        payTime.setVisibility(View.GONE);
        layoutBtn.setVisibility(View.GONE);
        // The products sit inside the page's scroll view, so the list's own vertical scrolling is
        // turned off and the outer view scrolls the page.
        rvProduct.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
         timer = new Timer();
        // The delay is 0, so the first detail load comes from this timer. Each tick posts what 999
        // to timeHandler, because the TimerTask runs on the Timer's own thread and cannot touch
        // views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 999;
                timeHandler.sendMessage(msg);
            }
        }, 0, 30000);// 立即执行，之后每30秒刷新一次
        setAdapter();
    }



    /**
     * The adapter shares productList, so later updates only need to refill the list and notify the
     * adapter.
     */
    private void setAdapter() {
        productAdapter = new NewOrderDetailgoodAdapter(R.layout.recycleview_newsubmitorder_item, productList, this);
        rvProduct.setAdapter(productAdapter);
    }

    @Override
    public void GetOrderListError(String msg) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> data) {

    }


    @Override
    public void GetDeleteOrderSuccess(CommonListResponse<OrderDetailResponse> data) {

    }

    /**
     * @param types true–看AroundDeliveryTime false-不看
     */
    private void setAroundTime(boolean types, OrderDetailResponse detailResponse) {
        // Tells the scroll view whether the map area is shown, then fills around_time. When types
        // is true, the field detailResponse must be set, because the reservation check and the
        // order type come from the field while the times come from the argument.
        scrollView.setShowMap(types);
        if (types) {
            around_time.setVisibility(View.VISIBLE);
            //判断下时间
            String aroundTimeText = "";
            // A reservation time is shown as it is. Order type 2 uses the door-time text and the
            // other types use the delivery-time text.
            if (!TextUtils.isEmpty(this.detailResponse.getReserved_at())) {
                //订座
                if("2".equals(this.detailResponse.getOrder_types())) {
                    aroundTimeText = StringUtils.format(getResources().getString(R.string.submit_order_door_time), detailResponse.getReserved_at());
                }else {
                    aroundTimeText = StringUtils.format(getResources().getString(R.string.submit_order_delivery_time), detailResponse.getReserved_at());
                }
            } else if (DateUtils.isSameData(MyApplication.getInstance().dateTime, detailResponse.getNew_delivery_time())) {
                // For a delivery time on the current date, only characters 11 to 15 are shown, the
                // HH:mm part of a yyyy-MM-dd HH:mm:ss value. A shorter string makes substring
                // throw.
                if("2".equals(this.detailResponse.getOrder_types())) {
                    aroundTimeText = StringUtils.format(getResources().getString(R.string.submit_order_door_time), detailResponse.getNew_delivery_time().substring(11, 16));
                }else {
                    aroundTimeText = StringUtils.format(getResources().getString(R.string.submit_order_delivery_time), detailResponse.getNew_delivery_time().substring(11, 16));
                }
            } else {
                // A delivery time on another date is shown in full.
                if("2".equals(this.detailResponse.getOrder_types())) {
                    aroundTimeText = StringUtils.format(getResources().getString(R.string.submit_order_door_time), detailResponse.getNew_delivery_time());
                }else {
                    aroundTimeText = StringUtils.format(getResources().getString(R.string.submit_order_delivery_time), detailResponse.getNew_delivery_time());
                }
            }
            // The gold span uses fixed character offsets into the formatted text. Language 0
            // colors from index 2 to two characters before the end. Other languages color from
            // index 14 for order type 2 and from index 7 otherwise. These offsets must change
            // whenever the wording of these strings changes, because setSpan throws when the start
            // offset goes past the end.
            int lang = LanguageUtil.languageType();
            SpannableStringBuilder builder2 = new SpannableStringBuilder(aroundTimeText);
            if (lang == 0) {
                builder2.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.gold_light)), 2, aroundTimeText.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                if ("2".equals(this.detailResponse.getOrder_types())) {
                    builder2.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.gold_light)), 14, aroundTimeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    builder2.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.gold_light)), 7, aroundTimeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

            }
            around_time.setText(builder2);
        } else {
            around_time.setVisibility(View.GONE);
        }
    }


    /**
     * Highlights the time inside the formatted text by finding where it occurs. For example, for
     * "09:05" the span runs from that substring to the end of the text.
     */
    private void setPayTimeLeft(String time) {
        String payTimeText = StringUtils.format(getResources().getString(R.string.paytime_last), time);
        SpannableStringBuilder builder = new SpannableStringBuilder(payTimeText);

        builder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.gold_light2)), payTimeText.indexOf(time), payTimeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_paytime_last.setText(builder);
    }
    @Override
    public void doSetmap(OrderDetailResponse detailResponse1){
        // Refreshes the status dialog's content if it is open, so each periodic reload also
        // updates it.
        if (myOrderStatusDialog!=null&&myOrderStatusDialog.isVisible()){
            myOrderStatusDialog.initData();
        }
        String description = LanguageUtil.getZhEn(this.detailResponse.getDescribe(), this.detailResponse.getDescribe_en(), this.detailResponse.getDescribe_en());
        if (TextUtils.isEmpty(description)) {
            describe.setVisibility(View.GONE);
        } else {
            describe.setVisibility(View.VISIBLE);
            describe.setText(description);
        }
        String state = detailResponse1.getState();
        String status = detailResponse1.getOrder_status();
        //控制点1出现/不出现，mMap的初始化，setAroundTime，改变点2–5的数据4个数据注意mMap有无初始化//合作的直接去掉坐标
        if ("order_cancelled".equals(state) || "0".equals(status) || "6".equals(status)) {
            hideMap();
            setAroundTime(false, null);
        } else {
            setAroundTime(true, detailResponse1);
        }
        //等待商家接单不显示骑手
        if ("pending_confirmation".equals(state) && !"0".equals(status)) {
            // Each map branch calls initMap first, because the map view is created lazily and can
            // be destroyed again by hideMap.
            initMap();
            MapUtils.getInstance(this).initMarchantMarker(detailResponse1.getLatitude(), detailResponse1.getLongitude(), getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).changeMarchantMarkTitle(getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).drawMarker(1, "", "");
        }
        if ("2".equals(status) && "order_confirmed".equals(state)) {
            initMap();
            MapUtils.getInstance(this).initMarchantMarker(detailResponse1.getLatitude(), detailResponse1.getLongitude(), getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).changeMarchantMarkTitle(getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).drawMarker(1, "", "");
        }
        if ("2".equals(status) && "order_placed".equals(state)) {
            initMap();
            MapUtils.getInstance(this).initMarchantMarker(detailResponse1.getLatitude(), detailResponse1.getLongitude(), getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).changeMarchantMarkTitle(getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).drawMarker(1, "", "");
        }
        if ("2".equals(status) && "dispatched".equals(state)) {
            initMap();
            MapUtils.getInstance(this).initMarchantMarker(detailResponse1.getLatitude(), detailResponse1.getLongitude(), getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).changeMarchantMarkTitle(getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).drawMarker(1, "", "");
        }
        if ("2".equals(status) && "dispatcher_distributed".equals(state)) {
            // From here on the rider marker is drawn at the rider's position, which
            // getDriverLatitude and getDriverLongitude resolve from qs_type. The first argument of
            // drawMarker is the same stage number passed to getMapmarkState and getMapmarkNum.
            initMap();
            MapUtils.getInstance(this).initMarchantMarker(detailResponse1.getLatitude(), detailResponse1.getLongitude(), getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).initDirverMarker(getDriverLatitude(detailResponse1), getDriverLongitude(detailResponse1), getMapmarkState(2, detailResponse1));
            MapUtils.getInstance(this).changeDriverMarkTitle(getMapmarkState(2, detailResponse1));
            MapUtils.getInstance(this).changeDriverMarkSnip(getMapmarkNum(2, detailResponse1));
            MapUtils.getInstance(this).drawMarker(2, getDriverLatitude(detailResponse1), getDriverLongitude(detailResponse1));
        }
        if ("3".equals(status) && "arrived_store".equals(state)) {
            initMap();
            MapUtils.getInstance(this).initMarchantMarker(detailResponse1.getLatitude(), detailResponse1.getLongitude(), getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).initDirverMarker(getDriverLatitude(detailResponse1), getDriverLongitude(detailResponse1), getMapmarkState(3, detailResponse1));
            MapUtils.getInstance(this).changeDriverMarkTitle(getMapmarkState(3, detailResponse1));
            MapUtils.getInstance(this).changeDriverMarkSnip(getMapmarkNum(3, detailResponse1));
            MapUtils.getInstance(this).drawMarker(3, getDriverLatitude(detailResponse1), getDriverLongitude(detailResponse1));
        }
        if ("4".equals(status) && "dish_fetched".equals(state)) {
            // Once the food is picked up, the merchant marker is no longer set. The rider is
            // placed with their distance to the user, and the user marker title joins the place
            // name and head image with ----.
            initMap();
            MapUtils.getInstance(this).initDirverMarker(getDriverLatitude(detailResponse1), getDriverLongitude(detailResponse1), getMapmarkState(4, detailResponse1));
            MapUtils.getInstance(this).changeDriverMarkTitle(getMapmarkState(4, detailResponse1));
            MapUtils.getInstance(this).changeDriverMarkSnip(getMapmarkNum(4, detailResponse1));
            MapUtils.getInstance(this).initSelfMarker(detailResponse1.getUser_latitude(), detailResponse1.getUser_longitude(), getMapmarkState(1, detailResponse1));
            MapUtils.getInstance(this).changeUserMarkTitle(LanguageUtil.getZhEn(detailResponse1.getUser_place(), detailResponse1.getUser_place_en()) + "----" + detailResponse1.getUser_head());
            MapUtils.getInstance(this).drawMarker(4, getDriverLatitude(detailResponse1), getDriverLongitude(detailResponse1));
        }
        if ("5".equals(status) && "delivered".equals(state)) {
            // A delivered order drops the map and the time banner.
            hideMap();
            setAroundTime(false, null);
        }

    }
    /**
     * Used for order types 2 and 3 in China mode. It decides only whether the expected-time banner
     * is visible and never touches the map. The checks run in order and later matches override
     * earlier ones. For example, state pending_confirmation with status 6 is first set to hidden
     * and then set back to visible. A combination not listed here keeps the default of visible.
     */
    public void doSetValue(OrderDetailResponse detailResponse1){
        String description = LanguageUtil.getZhEn(this.detailResponse.getDescribe(), this.detailResponse.getDescribe_en(), this.detailResponse.getDescribe_en());
        if (TextUtils.isEmpty(description)) {
            describe.setVisibility(View.GONE);
        } else {
            describe.setVisibility(View.VISIBLE);
            describe.setText(description);
        }
        String state = detailResponse1.getState();
        String status = detailResponse1.getOrder_status();
        //控制点1出现/不出现，mMap的初始化，setAroundTime，改变点2–5的数据4个数据注意mMap有无初始化//合作的直接去掉坐标
        boolean isvisible = true;
        if ("order_cancelled".equals(state) || "0".equals(status) || "6".equals(status)) {
            isvisible = false;
        }
        //等待商家接单不显示骑手
        if ("pending_confirmation".equals(state) && !"0".equals(status)) {
            isvisible = true;
        }
        if ("2".equals(status) && "order_confirmed".equals(state)) {
            isvisible = true;
        }
        if ("2".equals(status) && "order_placed".equals(state)) {
            isvisible = false;
        }
        if ("2".equals(status) && "dispatched".equals(state)) {
            isvisible = false;
        }
        if ("2".equals(status) && "dispatcher_distributed".equals(state)) {
            isvisible = false;
        }
        if ("3".equals(status) && "arrived_store".equals(state)) {
            isvisible = false;
        }
        if ("4".equals(status) && "dish_fetched".equals(state)) {
            isvisible = false;
        }
        if ("5".equals(status) && "delivered".equals(state)) {
            isvisible = false;
        }
        // Passes the detail only when the banner is shown, since setAroundTime ignores it
        // otherwise.
        setAroundTime(isvisible, isvisible?detailResponse1:null);
    }
    /**
     * Fills the self-pickup section: status text, pickup time, pickup code, merchant address, and
     * the navigate and copy actions. Any exception stops the rest of the section from being filled
     * and is swallowed.
     */
    public void doSetSelf(OrderDetailResponse detailResponse2){
        try {
            if (MyApplication.is_china){
                // China mode shows the localized user status. Other regions show the server's
                // status name.
                order_status.setText(LanguageUtil.getZhEn(detailResponse2.getUser_status(), detailResponse2.getUser_status_en()));
            }else {
                order_status.setText(detailResponse2.getOrder_status_name());
            }
            order_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myOrderStatusDialog == null) {
                        myOrderStatusDialog = new MyOrderStatusDialog2();
                    }
                    Fragment fragmentByTag2 = getSupportFragmentManager().findFragmentByTag("statedialog");
                    if (fragmentByTag2 == null) {
                        myOrderStatusDialog.show(getSupportFragmentManager(), "statedialog");
                    }
                }
            });

            // Chooses the pickup time in the same way as setAroundTime: the reservation time,
            // otherwise HH:mm for the current date, otherwise the full delivery time.
            String reserved_at = "";
            if (!TextUtils.isEmpty(detailResponse.getReserved_at())) {
                reserved_at = detailResponse2.getReserved_at();

            } else if (DateUtils.isSameData(MyApplication.getInstance().dateTime, detailResponse2.getNew_delivery_time())) {

                reserved_at = detailResponse2.getNew_delivery_time().substring(11, 16);
            } else {
                reserved_at = detailResponse2.getNew_delivery_time();
            }
            // The grey span starts where the time value begins, so the label before the colon
            // keeps its default color.
            String deliveryTimeText = getString(R.string.delivery_time_3) + ":" + reserved_at;
            SpannableStringBuilder builder22 = new SpannableStringBuilder(deliveryTimeText);
            builder22.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.C666666)), deliveryTimeText.indexOf(reserved_at), deliveryTimeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            order_odd.setText(getString(R.string.pickup_code)+" "+detailResponse.getOdd_numbers());
            self_time2_tv.setText(builder22);
            self_time.setText(deliveryTimeText);
            // Hides both time views when the status read from orderStatus is 7 or 8.
            if ("7".equals(orderStatus)||"8".equals(orderStatus)){
                self_time2_tv.setVisibility(View.GONE);
                self_time.setVisibility(View.GONE);
            }else {
                self_time2_tv.setVisibility(View.VISIBLE);
                self_time.setVisibility(View.VISIBLE);
            }

            // Like the pickup time, only the address part after the label is colored grey.
            String address = detailResponse2.getMerchant_Address();
            String merchantAddressText = getString(R.string.merchant_address) + ":" + address;
            SpannableStringBuilder builder = new SpannableStringBuilder(merchantAddressText);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.C666666)), merchantAddressText.indexOf(address), merchantAddressText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            address_official.setText(builder);
            // The navigate dialog receives the merchant's name, longitude, latitude and logo as
            // bundle arguments.
            navigate_tv.setOnClickListener(view -> showNavigateDialog(detailResponse.getRestaurant_zh_cn_name(), detailResponse.getLongitude(), detailResponse.getLatitude(), detailResponse2.getLogo()));
            copy_tv.setOnClickListener(view -> new StringUtils().copy(address));
        }catch (Exception e) {

        }
    }

    /**
     * Opens the pickup navigation dialog with the merchant's name, coordinates and logo. The
     * navigate tag keeps repeated taps from opening a second dialog.
     */
    private void showNavigateDialog(String official_address, String official_long, String official_lat, String official_icon) {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("navigate");
        if (fragmentByTag == null) {
            SelfNavigateDialog navigateDialog = new SelfNavigateDialog();
            Bundle bundle = new Bundle();
            bundle.putString("official_address", official_address);
            bundle.putString("official_long", official_long);
            bundle.putString("official_lat", official_lat);
            bundle.putString("official_icon", official_icon);
            navigateDialog.setArguments(bundle);
            navigateDialog.show(getSupportFragmentManager(), "navigate");
        }
    }

    @Override
    public void initMap() {
        if (aMap == null) {
            map_gd.onCreate(savedInstanceState);
            map_gd.setVisibility(View.VISIBLE);
            map_gd.getForeground().setAlpha(0);
            aMap = map_gd.getMap();
            MapUtils.getInstance(this).setUpMap(aMap, true);
        } else if (!MapUtils.isinit()) {
            MapUtils.getInstance(this).setUpMap(aMap, true);
        }

    }

    /**
     * 根据状态切换页面
     */
    @Override
    @Deprecated
    public void switchByStatus(OrderDetailResponse data) {
        // Sets up the map from qs_type alone. Type 1 hides the map and the banner. Types 2 and 3
        // create the map when it is missing and place the rider and the user at stage 4 with no
        // distance text. A null qs_type makes the string switch throw a NullPointerException.
        String qs_type = data.getQs_type();
        int i = -1;
        switch (qs_type) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
        }
        switch (i) {
            case 0:
                //小哥
                hideMap();
                setAroundTime(false, null);
                break;
            case 1:
                //闪送
            case 2:
                //顺丰
                if (aMap == null) {
                    map_gd.setVisibility(View.VISIBLE);
                    map_gd.getForeground().setAlpha(0);
                    aMap = map_gd.getMap();
                    MapUtils.getInstance(this).setUpMap(aMap, true);
                    MapUtils.getInstance(this).setIsshowMarker(true);
                }
                MapUtils.getInstance(this).initDirverMarker(getDriverLatitude(data), getDriverLongitude(data), getMapmarkState(4, data));
                MapUtils.getInstance(this).changeDriverMarkTitle(getMapmarkState(4, data));
                MapUtils.getInstance(this).changeDriverMarkSnip("");
                MapUtils.getInstance(this).initSelfMarker(data.getUser_latitude(), data.getUser_longitude(), getMapmarkState(1, data));
                MapUtils.getInstance(this).changeUserMarkTitle(data.getUser_place() + "----" + data.getUser_head());
                MapUtils.getInstance(this).drawMarker(4, getDriverLatitude(data), getDriverLongitude(data));
                break;

        }
    }

    /**
     * 获取运送状态的纬度
     */
    @Override
    public String getDriverLatitude(OrderDetailResponse detailResponse) {
        // Maps qs_type to a rider latitude. For 1 it is the detail's own qs_latitude, for 2 it
        // comes from getShansong().getData(), and for 3 from getShunfeng().getResult(). A missing
        // nested response or an unknown type gives an empty string, and a null qs_type throws in
        // the switch.
        String qs_type = detailResponse.getQs_type();
        int i = -1;
        switch (qs_type) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
        }
        String latitude = "";
        switch (i) {
            case 0:
                //小哥
                latitude = detailResponse.getQs_latitude();
                break;
            case 1:
                //闪送
                ShanSongResponse ss_response = detailResponse.getShansong();
                if (ss_response != null && ss_response.getData() != null) {
                    latitude = ss_response.getData().getLatitude();
                }
                break;
            case 2:
                //顺丰
                ShunFengResponse sf_response = detailResponse.getShunfeng();
                if (sf_response != null && sf_response.getResult() != null) {
                    latitude = sf_response.getResult().getRider_lat();
                }
                break;
        }
        return latitude;
    }

    /**
     * 获取运送状态的经度
     */
    @Override
    public String getDriverLongitude(OrderDetailResponse detailResponse) {
        // Uses the same qs_type mapping as getDriverLatitude, returning the matching longitude, or
        // an empty string when the nested data is missing.
        String qs_type = detailResponse.getQs_type();
        int i = -1;
        switch (qs_type) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
        }
        String longitude = "";
        switch (i) {
            case 0:
                //小哥
                longitude = detailResponse.getQs_longitude();
                break;
            case 1:
                //闪送
                ShanSongResponse ss_response = detailResponse.getShansong();
                if (ss_response != null && ss_response.getData() != null) {
                    longitude = ss_response.getData().getLongitude();
                }
                break;
            case 2:
                //顺丰
                ShunFengResponse sf_response = detailResponse.getShunfeng();
                if (sf_response != null && sf_response.getResult() != null) {
                    longitude = sf_response.getResult().getRider_lng();
                }
                break;
            default:
        }
        return longitude;
    }


    @Override
    public String getMapmarkState(int type, OrderDetailResponse detailResponse) {
        // Builds a marker title as status text, then ----, then the head or logo image. Type 1 is
        // the merchant. Any other type is the rider, whose image is pt_head for qs_type 1 and
        // other_head for 2 and 3. An unknown qs_type gives an empty string.
        String state = "";
        if (type == 1) {
            //商家
            state = LanguageUtil.getZhEn(detailResponse.getMap_bus_status(), detailResponse.getMap_bus_status_en()) + "----" + detailResponse.getLogo();
        } else {
            String qs_type = detailResponse.getQs_type();
            int i = -1;
            switch (qs_type) {
                case "1":
                    i = 0;
                    break;
                case "2":
                    i = 1;
                    break;
                case "3":
                    i = 2;
                    break;
            }
            switch (i) {
                case 0:
                    //小哥
                    state = LanguageUtil.getZhEn(detailResponse.getMap_qs_status(), detailResponse.getMap_qs_status_en()) + "----" + detailResponse.getPt_head();
                    break;
                case 1:
                    //闪送
                    state = LanguageUtil.getZhEn(detailResponse.getMap_qs_status(), detailResponse.getMap_qs_status_en())+ "----" + detailResponse.getOther_head();
                    break;
                case 2:
                    //顺丰
                    state = LanguageUtil.getZhEn(detailResponse.getMap_qs_status(), detailResponse.getMap_qs_status_en()) + "----" + detailResponse.getOther_head();
                    break;
            }
        }

        return state;
    }
    @Override
    public String getMapMarklogo(int type, OrderDetailResponse detailResponse) {
        // Returns the rider image for the order's qs_type: pt_head for 1, other_head for 2 and 3,
        // and an empty string otherwise.
        String qs_type = detailResponse.getQs_type();
        int i = -1;
        switch (qs_type) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
        }
        String state = "";
        switch (i) {
            case 0:
                //小哥
                state = detailResponse.getPt_head();
                break;
            case 1:
                //闪送
                state = detailResponse.getOther_head();
                break;
            case 2:
                //顺丰
                state = detailResponse.getOther_head();
                break;
            default:
        }
        return state;
    }

    @Override
    public String getMapmarkNum(int type, OrderDetailResponse detailResponse) {
        // Builds the rider distance text. Stage 2 uses the rider-to-merchant distance and stage 4
        // the rider-to-user distance. Values above 1.0 are shown as given with km, and others are
        // converted to whole meters: 2.4 gives 2.4km, 0.35 gives 350m, and 1 gives 1000m. A null
        // or unparsable value, stage 3 and any other stage give an empty string.
        String snip = "";
        double tempo = 0;
        if (type == 2) {
            String shangjia = detailResponse.getQishou_shangjia();
            try {
                tempo = Double.parseDouble(shangjia);
                if (tempo > 1.0) {
                    snip = String.format(getString(R.string.dis_map_shangjia), shangjia + "km");
                } else {
                    snip = String.format(getResources().getString(R.string.dis_map_shangjia), Math.round(tempo * 1000) + "m");
                }
            } catch (Exception e) {
                snip = "";
            }
        }
        if (type == 3) {
            snip = "";
        }
        if (type == 4) {
            String yonghu = detailResponse.getQishou_user();
            try {
                tempo = Double.parseDouble(yonghu);
                if (tempo > 1.0) {
                    snip = String.format(getResources().getString(R.string.dis_map_yonghu), yonghu + "km");
                } else {
                    snip = String.format(getResources().getString(R.string.dis_map_yonghu), Math.round(tempo * 1000) + "m");
                }
            } catch (Exception e) {
                snip = "";
            }
        }

        return snip;
    }
    /**
     * Runs on the main thread, where it was created, so the countdown thread and the Timer can
     * hand work to it. Message 1 is a countdown tick and message 999 is the periodic refresh.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    computeTime();
                    if (mMin >= 0) {
                        // Pads both parts to two digits. For example, mMin 9 and mSecond 5 show as
                        // 09:05.
                        setPayTimeLeft((mMin < 10 ? "0" + mMin : mMin) + ":" + (mSecond < 10 ? "0" + mSecond : mSecond));
                    } else {
                        // When the window expires, the loop stops, the order is reloaded so the
                        // server's new status replaces this view, and the header shows the overdue
                        // text.
                        mFlag = false;
                        startRefresh();
                        tv_paytime_last.setVisibility(View.GONE);
                        tvPayTime.setText(getResources().getString(R.string.order_STATE_overdue_HEADER_TINT));
                    }
                    break;
                case 999:
                    startRefresh();
                    break;
            }
        }
    };

    /**
     * Moves one second down. For example, 1:00 becomes 0:59, and 0:00 becomes -1:59, which
     * timeHandler treats as expired.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
        }
    }
    /**
     * Mark which photo slots already have a Glide load. They stay set for the life of the
     * activity, so the periodic reloads do not load the same slot again.
     */
    boolean pic1=false,pic2=false,pic3=false;
    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> data) {
        // The periodic refresh can deliver a response after the activity has been destroyed. The
        // views must not be touched then.
        if (isDestroyed()) {
            return;
        }
        LoadingDialog.stopLoading();
        detailResponse=data.getData();
        // With no data the loading dialog is already gone and the screen keeps its previous
        // content.
        if(detailResponse==null){
            return;
        }
        is_ecommerce = detailResponse.getMerchant_type();

        // The cast requires the server list to be an ArrayList, since deliveryPhotos is declared
        // as one.
        deliveryPhotos = (ArrayList<String>) detailResponse.getDeliveryPhotos();
        initWechat(detailResponse.getWechat(),detailResponse.getWechat_code());
        initPhotos();

        order_types=detailResponse.getOrder_types();
        // changeView needs is_ecommerce, which is set just above, and the fresh detailResponse.
        changeView(detailResponse.getOrder_types(),detailResponse.getIs_self_mention());
        coupon = detailResponse.getCoupon();
        shareImage = detailResponse.getShare_image();
        // Share data is used only when share_active is present and its code is not 500. Reading
        // the first share coupon requires that list to be non-empty.
        if (detailResponse.getShare_active() != null) {
            if(null!=detailResponse.getShare_active()&&detailResponse.getShare_active().getCode()!=500){
                shareTitle = detailResponse.getShare_active().getShare_title();
                share_coupon_id = detailResponse.getShare_active().getShare_coupon().get(0).getIdX();
                share_active_id = detailResponse.getShare_active().getIdX();
            }
        }
        // Opens the coupon dialog automatically when the order has a coupon and a share coupon
        // exists. showCouponDialog(false) does nothing once the dialog exists, so the reloads do
        // not reopen it.
        if (coupon != null && !coupon.getIdX().equals("0")  && share_coupon_id>0) {
            showCouponDialog(false);
        }
        productList.clear();
        productList.addAll(detailResponse.getOrderProduct());
        productAdapter.notifyDataSetChanged();
        mRestaurantId = detailResponse.getRestaurant_id();
        tvRestaurantName.setText(detailResponse.getRestaurant_zh_cn_name());
        // initOrdeNotice runs before restaurant_id is assigned below.
        initOrdeNotice();
        if (MyApplication.is_china) {
            tvOrderStateName.setText(LanguageUtil.getZhEn(detailResponse.getUser_status(),detailResponse.getUser_status_en()));
        }else {
            tvOrderStateName.setText(detailResponse.getOrder_status_name());
        }
        // Missing or unparsable amounts count as 0, so their rows are hidden.
        double delivery_subsidy = StringUtils.convertToDouble(detailResponse.getDelivery_preferential(), 0);
        double promotion_price = StringUtils.convertToDouble(detailResponse.getPromotion_price(), 0);
        double voucher_price = StringUtils.convertToDouble(detailResponse.getVoucher_price(),0);

        // With no delivery subsidy the original-price line is hidden. With a subsidy the
        // crossed-out original fee shows the delivery count in the price format, and the discount
        // block becomes visible.
        if(delivery_subsidy==0){
            tv_olddelivery_price.setVisibility(View.GONE);
            tvDeliveryFee.setTextValueColor(getResources().getColor(R.color.C666666));
        }else {
            order_dis_rel.setVisibility(View.VISIBLE);
            tv_olddelivery_price.setVisibility(View.VISIBLE);
            tv_olddelivery_price.setText(MoneyUtils.getMoneyStr( StringUtils.format(this.getResources().getString(R.string.browse_details_menu_item_price), detailResponse.getDelivery_count())));
        }
        if (voucher_price == 0) {
            voucher_rel.setVisibility(View.GONE);
        } else {
            voucher_rel.setVisibility(View.VISIBLE);
            order_dis_rel.setVisibility(View.VISIBLE);
            tv_voucher_discount.setText("-" + MoneyUtils.getMoneyStr(StringUtils.format(this.getResources().getString(R.string.browse_details_menu_item_price), StringUtils.doubleToString(voucher_price, 2))));

        }
        if (promotion_price == 0) {
            di_dis_rel.setVisibility(View.GONE);
        } else {
            di_dis_rel.setVisibility(View.VISIBLE);
            order_dis_rel.setVisibility(View.VISIBLE);
            tvTotalDiscount.setText("-" +  MoneyUtils.getMoneyStr(StringUtils.format(this.getResources().getString(R.string.browse_details_menu_item_price), StringUtils.doubleToString(promotion_price, 2))));
        }
        if (TextUtils.isEmpty(detailResponse.getOrder_delivery_cards().getCard_name_en())) {
            delivery_card_layout.setVisibility(View.GONE);
        }else {
            delivery_card_layout.setVisibility(View.VISIBLE);
            delivery_card_text.setText(LanguageUtil.getZhEn(detailResponse.getOrder_delivery_cards().getCard_name_zh_cn(),detailResponse.getOrder_delivery_cards().getCard_name_en()));
            delivery_card_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(this.getResources().getString(R.string.browse_details_menu_item_price), detailResponse.getOrder_delivery_cards().getPrice())));

        }
        // The discount total is the sum of the three amounts with two decimals. For example, 3 + 2
        // + 5 shows as 10.00 in the price format.
        tvOrderdiscountAmount.setText( MoneyUtils.getMoneyStr(  StringUtils.format(this.getResources().getString(R.string.browse_details_menu_item_price),StringUtils.doubleToString(promotion_price+delivery_subsidy+voucher_price,2))));
        tvDeliveryFee.setText( MoneyUtils.getMoneyStr(StringUtils.format(this.getResources().getString(R.string.browse_details_menu_item_price), detailResponse.getDelivery_fee())));
        tvBoxFee.setText( MoneyUtils.getMoneyStr(StringUtils.format(this.getResources().getString(R.string.browse_details_menu_item_price), detailResponse.getPacking_fee())));

        if (MyApplication.is_china) {
            layoutDeliveryTime.setVisibility(View.VISIBLE);
            // Order type 4 keeps the e-commerce text that changeView put in the delivery time
            // view.
            if(!"4".equals(order_types)) {
                if (TextUtils.isEmpty(detailResponse.getReserved_at())) {
                    //改变一下日期的显示方式
                    if (DateUtils.isSameData(MyApplication.getInstance().dateTime, detailResponse.getNew_delivery_time())) {
                        if("2".equals(detailResponse.getOrder_types())) {
                            tvDeliveryTime.setText(StringUtils.format(this.getResources().getString(R.string.submit_order_door_time), detailResponse.getNew_delivery_time().substring(11, 16)));
                        }else {
                            tvDeliveryTime.setText(StringUtils.format(this.getResources().getString(R.string.submit_order_delivery_time), detailResponse.getNew_delivery_time().substring(11, 16)));
                        }
                    } else {
                        if("2".equals(detailResponse.getOrder_types())) {
                            tvDeliveryTime.setText(StringUtils.format(this.getResources().getString(R.string.submit_order_door_time), detailResponse.getNew_delivery_time()));

                        }else {
                            tvDeliveryTime.setText(StringUtils.format(this.getResources().getString(R.string.submit_order_delivery_time), detailResponse.getNew_delivery_time()));
                        }
                    }
                } else {
                    tvDeliveryTime.setText( detailResponse.getReserved_at());
                }
            }
        } else {
            layoutDeliveryTime.setVisibility(View.GONE);
        }

            //自提
            if ("1".equals(detailResponse.getIs_self_mention())) {
                layoutDeliveryTime.setVisibility(View.GONE);
                self_hint_view.setVisibility(View.GONE);
                self_hint_view1.setVisibility(View.GONE);
                self_hint_view2.setVisibility(View.GONE);
                self_hint_view3.setVisibility(View.GONE);
                user_address_rel.setVisibility(View.GONE);
                user_address_title.setVisibility(View.GONE);
            }

        // The area, when present, is put directly in front of the street address with no
        // separator.
        String receiverAddress = "";
        if (TextUtils.isEmpty(detailResponse.getAddress_cache().getArea())) {
            receiverAddress = detailResponse.getAddress_cache().getAddress();
        } else {
            receiverAddress = detailResponse.getAddress_cache().getArea() + detailResponse.getAddress_cache().getAddress();
        }
        String address_name2 = "";
        // A phone number starting with 00 is shown without those two digits. For example, 00123
        // shows as 123.
        if (detailResponse.getAddress_cache().getPhone()!=null&&!detailResponse.getAddress_cache().getPhone().isEmpty()&&detailResponse.getAddress_cache().getPhone().substring(0, 2).equals("00")) {
            address_name2 = detailResponse.getAddress_cache().getPhone().substring(2) + "  " + detailResponse.getAddress_cache().getName();
            order_receiver_phone.setText(detailResponse.getAddress_cache().getPhone().substring(2));
        } else {
            order_receiver_phone.setText(detailResponse.getAddress_cache().getPhone());
            address_name2 = detailResponse.getAddress_cache().getPhone() + "  " + detailResponse.getAddress_cache().getName();
        }

        order_remarks.setText(detailResponse.getSpecial_instructions());
        order_receiver_name.setText(detailResponse.getAddress_cache().getName());
        tvAddress.setText(receiverAddress);
        order_receiver_address.setText(receiverAddress);
        username_address.setText(address_name2);

        // The waybill block is shown only when the detail has a waybill number.
        if (!detailResponse.getWaybill_number().isEmpty()) {
            waybill_layout.setVisibility(View.VISIBLE);
            waybill_title.setText(detailResponse.getExpress_name());
            waybill_number.setText(detailResponse.getWaybill_number());
        } else {
            waybill_layout.setVisibility(View.GONE);
        }

        tvOrderNumber.setText(detailResponse.getNumber());
        tvOrderTime.setText(detailResponse.getCreate_time());
        tvOrderPayType.setText(detailResponse.getPay_method_name());
        tvPayType.setText(detailResponse.getPay_method_name());
        tvOrderNote.setText(detailResponse.getSpecial_instructions());
        // The invoice row is offered only for status 5.
        if (detailResponse.getOrder_status().equals("5")) {
            order_bill_layout.setVisibility(View.VISIBLE);
        } else {
            order_bill_layout.setVisibility(View.GONE);
        }
        if(detailResponse.getInvoice_status().equals("1")){//申请过跳转申请发票历史记录
            tvOrderBill.setText(getString(R.string.invoice_history));
        }else {//未申跳转申请发票
            tvOrderBill.setText(getString(R.string.apply_for_invoicing));
        }
        // Reads detailResponse when tapped, so it always uses the latest reload.
        tvOrderBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailResponse.getInvoice_status().equals("1")){//申请过跳转申请发票历史记录
                    ToastUtils.showShort(getString(R.string.go_invoice_history));
                    Intent i;
                    i = new Intent(OrderNewDetailActivity.this, InvoiceRecordsActivity.class);
                    //跳转申请发票历史记录界面
                    startActivity(i);

                }else {//未申跳转申请发票
                    // compareDate returning 1 for the order's create time sends the customer to
                    // customer service instead of the invoice form.
                    if (DateUtils.compareDate(detailResponse.getCreate_time(),"2024-08-10 00:00:00")==1){//订单大于8.10号
                        ToastUtils.showShort(getString(R.string.invoice_time_limit));
                        //人工申请
                        ImUtils.shooseService(OrderNewDetailActivity.this, 1, orderId);
                    }else {//跳转申请发票
                        Intent intent= new Intent(OrderNewDetailActivity.this, ApplyForInvoicingActivity.class);
                        intent.putExtra("number",detailResponse.getNumber());//订单编号
                        // The amount passed to the invoice form is the customer's paid total minus
                        // the delivery fee, to two decimals. For example, 58.50 paid with a 6 fee
                        // gives 52.50.
                        intent.putExtra("customer_paid_total", BigDecimalUtils.sub(detailResponse.getCustomer_paid_total(),detailResponse.getDelivery_fee(),2));//菜品总价
                        intent.putExtra("delivery_fee",detailResponse.getDelivery_fee());
                        intent.putExtra("r_name_zh_cn",detailResponse.getName_zh_cn());//商户名称简
                        intent.putExtra("r_name_en",detailResponse.getName_en());//商户名称全
                        startActivity(intent);
                        // Closing this screen means the detail is loaded fresh when the user comes
                        // back to it.
                        finish();
                    }

                }

            }
        });
        // A customer total that is zero or negative is shown as 0. Double.valueOf throws when the
        // value is null or not a number.
        tvOrderAmountPay.setText( MoneyUtils.getMoneyStr(StringUtils.format(this.getResources().getString(R.string.order_total), Double.valueOf(detailResponse.getCustomer_total()) > 0 ? detailResponse.getCustomer_total() : "0")));
        tv_order_total_amount.setText("¥"+(Double.valueOf(detailResponse.getCustomer_total()) > 0 ? detailResponse.getCustomer_total() : "0") );

        pay_method = detailResponse.getPay_method();
        restaurant_id = detailResponse.getRestaurant_id();
        orderStatus = detailResponse.getOrder_status();
        commentStatus = detailResponse.getComment_status();

        payTime.setVisibility(View.GONE);
        layoutPolicyRefund.setVisibility(View.GONE);
        Log.e("OrderDetail",orderStatus+"====order_status");

        // The bar holding the contact, reminder and amend actions is shown only while the order is
        // in progress (statuses 1 to 4).
        if ( orderStatus.equals("1") || orderStatus.equals("2") || orderStatus.equals("3") ||orderStatus.equals("4")) {
            view_line.setVisibility(View.VISIBLE);

            linear_layout.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
            linear_layout.setVisibility(View.GONE);
        }
        // Only an unpaid order shows the pay countdown and the cancel button. The amend row is
        // hidden for self-pickup as well.
        if ("0".equals(orderStatus)) {
            tv_paytime_last.setVisibility(View.VISIBLE);
            tvPayTime.setVisibility(View.VISIBLE);
            order_change_linear.setVisibility("1".equals(detailResponse.getIs_self_mention())?View.GONE:View.VISIBLE);
            cancel_order_bt.setVisibility(View.VISIBLE);
        }else {
            tv_paytime_last.setVisibility(View.GONE);
            tvPayTime.setVisibility(View.GONE);
            order_change_linear.setVisibility(View.GONE);
            cancel_order_bt.setVisibility(View.GONE);
        }
        // Sets which buttons are shown for each status code. Status 9 and any unlisted code leave
        // the buttons as the previous reload set them.
        switch (orderStatus) {
            case "1"://待接单
                tvOrderAmountPay.setVisibility(View.GONE);
                btnOrderAgain.setVisibility(View.GONE);
                btnPayReset.setVisibility(View.GONE);
                break;
            case "2"://已接单
            case "3"://已确认
            case "4"://已取货
                tvOrderAmountPay.setVisibility(View.GONE);
                btnOrderAgain.setVisibility(View.GONE);
                layoutBtn.setVisibility(View.VISIBLE);

                btnPayReset.setEnabled(true);
                btnPayReset.setVisibility(View.VISIBLE);
                btnPayReset.setText(getResources().getString(R.string.order_action_sendReminder));
                break;
            case "0"://待付款
                payTime.setVisibility(View.VISIBLE);
                tvOrderAmountPay.setVisibility(View.VISIBLE);
                btnPayReset.setVisibility(View.VISIBLE);
                btnOrderAgain.setVisibility(View.GONE);
                btnPayReset.setText(getResources().getString(R.string.order_action_pay));
                // An empty result from compareDateTime means the 10 * 60 payment window has
                // passed. The pay button is then disabled and canPay stays false.
                if (TextUtils.isEmpty(StringUtils.compareDateTime(10 * 60L, detailResponse.getCreate_time(),detailResponse.getCurrent_time()))) {
                    btnPayReset.setBackground(getResources().getDrawable(R.drawable.bt_unclick_bg));
                    btnPayReset.setEnabled(false);
                    tvPayTime.setText(getResources().getString(R.string.order_STATE_overdue_HEADER_TINT));
                    canPay = false;
                } else {
                    canPay = true;
                    btnPayReset.setEnabled(true);
                    btnPayReset.setBackground(getResources().getDrawable(R.drawable.yellow_order_bt_bgshape));
                    // The same 10 * 60 window goes to both helpers so that the countdown matches
                    // the enabled state. startRun starts the ticking thread.
                    mMin = StringUtils.callBackMinutes(10 * 60L, detailResponse.getCreate_time(), detailResponse.getCurrent_time());
                    mSecond = StringUtils.callBackSecond(10 * 60L, detailResponse.getCreate_time(),detailResponse.getCurrent_time());
                    startRun();
                }
                layoutBtn.setVisibility(View.VISIBLE);
                break;
            case "5"://已完成
            case "6"://已评价
                tvOrderAmountPay.setVisibility(View.GONE);
                btnPayReset.setVisibility(View.GONE);
                btnOrderAgain.setBackgroundResource(R.drawable.yellow_order_bt_bgshape);
                btnOrderAgain.setVisibility(View.VISIBLE);
                layoutBtn.setVisibility(View.VISIBLE);
                break;

            case "7"://已退单
            case "8"://已取消
                layoutPolicyRefund.setVisibility(View.VISIBLE);
                tvOrderAmountPay.setVisibility(View.GONE);
                btnPayReset.setVisibility(View.GONE);
                btnOrderAgain.setVisibility(View.VISIBLE);
                btnOrderAgain.setBackgroundResource(R.drawable.yellow_order_bt_bgshape);
                layoutBtn.setVisibility(View.VISIBLE);
                break;
            case "9"://失败单
                break;
        }

        // The confirm/comment button is hidden for statuses 0, 1, 7, 8 and 9.
        sure_bt.setVisibility(("0".equals(orderStatus) || "1".equals(orderStatus) || "7".equals(orderStatus) || "8".equals(orderStatus) || "9".equals(orderStatus)) ? View.GONE : View.VISIBLE);
        // Completed or commented orders open the comment screen. Other shown statuses confirm
        // receipt first.
        if("6".equals(orderStatus) || "5".equals(orderStatus)){
            sure_bt.setText(getString(R.string.comment));
            sure_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CommentsActivity.getStartIntent(OrderNewDetailActivity.this, orderId, restaurant_id + ""));
                    finish();
                }
            });
        }else {
            sure_bt.setText(getString(R.string.confirm_get));
            sure_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("orderget");
                    if (fragmentByTag == null) {
                        orderGetDialog = new OrderGetDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("image_logo", detailResponse.getLogo());
                        orderGetDialog.setArguments(bundle);
                        // Confirming sends the order number with order_state 4 through
                        // mPresenter.orderGet. The result comes back in getOrderSuccess or
                        // getOrderError.
                        orderGetDialog.setSureBtClickListener(new OrderGetDialog.SureBtClickListener() {
                            @Override
                            public void sureClick() {
                                LoadingDialog.showLoading(OrderNewDetailActivity.this);
                                Map<String, String> params = new HashMap<>();
                                params.put("order_sn", detailResponse.getNumber());
                                params.put("order_state", "4");
                                mPresenter.orderGet(params);
                            }
                        });
                        orderGetDialog.show(getSupportFragmentManager(), "orderget");
                    }

                }
            });
        }

        resetDetaliInfo(orderStatus);
    }

    /**
     * Shows the WeChat number and QR image. A tap opens the image full size, and a long press
     * loads the same URL into testimg through GlideImgManager.getNetImageByUrl. Returning false
     * does not consume the long press.
     */
    private void initWechat(String number,String wechat_code) {
        wechat_num.setText(StringUtils.format(getString(R.string.wechat_num),number));
        GlideImgManager.glideLoader(wechat_code, this.wechat_code);
        this.wechat_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new GlideImgManager().getNetImageByUrl(wechat_code,testimg);
                return false;
            }
        });
        this.wechat_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(wechat_code);
                new DialogUtils().showBigImage(urls, OrderNewDetailActivity.this, 0);
            }
        });
    }

    private void resetDetaliInfo(String orderStatus) {
        "0".equals(orderStatus);
    }
    /**
     * Shows up to three delivery photos in src_1 to src_3, or hides the whole photo block when
     * there are none. Photos beyond the third get no thumbnail.
     */
    private void initPhotos() {
        if (deliveryPhotos==null||deliveryPhotos.isEmpty()){
            user_images_linear.setVisibility(View.GONE);
            user_images_title.setVisibility(View.GONE);
            pic_view.setVisibility(View.GONE);
            return;
        }
        user_images_title.setVisibility(View.VISIBLE);
        user_images_linear.setVisibility(View.VISIBLE);
        pic_view.setVisibility(View.VISIBLE);
        // Each slot is loaded only the first time its index appears, using 30% thumbnails and
        // centerCrop, with an error image if the load fails.
        for (int i=0;i<deliveryPhotos.size();i++){
            if (i==0) {
                if (!pic1){
                    pic1=true;
                    Glide.with(OrderNewDetailActivity.this)
                            .load(deliveryPhotos.get(i))
                            .error(R.drawable.loging_erro)//默认失败显示的图片
                            .thumbnail(0.3f)        //先加载30%尺寸的缩略图，加载更快
                            .centerCrop()//裁剪显示效果，图片如果小的话，图片会被拉伸。
                            .into(src_1);

                }
            }
            if (i==1) {
                if (!pic2){
                    pic2=true;
                    Glide.with(OrderNewDetailActivity.this)
                            .load(deliveryPhotos.get(i))
                            .error(R.drawable.loging_erro)//默认失败显示的图片
                            .thumbnail(0.3f)        //先加载30%尺寸的缩略图，加载更快
                            .centerCrop()//裁剪显示效果，图片如果小的话，图片会被拉伸。
                            .into(src_2);
                }
            }
            if (i==2) {
                if (!pic3){
                    pic3=true;
                    Glide.with(OrderNewDetailActivity.this)
                            .load(deliveryPhotos.get(i))
                            .error(R.drawable.loging_erro)//默认失败显示的图片
                            .thumbnail(0.3f)        //先加载30%尺寸的缩略图，加载更快
                            .centerCrop()//裁剪显示效果，图片如果小的话，图片会被拉伸。
                            .into(src_3);
                }
            }
        }
    }
    /**
     * Reports an Ordershare event with the user id, device id and click time to the MobclickAgent
     * analytics.
     */
    private void mobClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("Userid", BaseInterceptor.getBaseInterceptor().getUid());
        map.put("UserUUID", DeviceUtils.getInstance().getUniqueId(OrderNewDetailActivity.this));
        map.put("Clicktime", DateUtils.currentDatetime());
        MobclickAgent.onEventObject(OrderNewDetailActivity.this, "Ordershare", map);
    }
    private OrderDetailResponse.CouponBean coupon;
    /**
     * isButton false means the automatic showing from a reload, which is skipped once the dialog
     * has been created. The coupon icon passes true and shows it again. The dialog is built once,
     * with the first share coupon.
     */
    private void showCouponDialog(boolean isButton) {
        if (!isButton && couponDialog != null) return;
        if (couponDialog == null) {
            couponDialog = new OrderCouponDialog(this, share_coupon_id, coupon, detailResponse.getShare_active().getShare_coupon().get(0), new OrderCouponDialog.OnDialogClick() {
                @Override
                public void share() {
                    mobClick();
                    shareRestaurant();
                }
            });
            // Closing the dialog reveals the coupon icon, which is the only way to open the dialog
            // again.
            couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ivCoupon.setVisibility(View.VISIBLE);
                }
            });

        }
        couponDialog.show();
    }

    /**
     * The dialog is built from the first share result. Later results show the same instance with
     * its original data.
     */
    private void showFinishCouponDialog(OrderShareCouponBean data) {
        if (finishCouponDialog == null) {
            finishCouponDialog = new OrderFinishCouponDialog(this, data);
            finishCouponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        finishCouponDialog.show();

    }

    private String shareTitle = "";
    /**
     * Lets goPay skip the WeChat client check while it calls itself from the check's callback.
     */
    private boolean wechatClientChecked = false;

    /**
     * Starts the one-second tick thread unless it already exists. Interrupting an existing thread
     * only cuts its current sleep short: the exception is caught, the loop continues while mFlag
     * is true, and no new thread is created.
     */
    private void startRun() {
        if (countDown != null) {
            countDown.interrupt();
        }
        try {
            if (countDown == null) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The thread only posts messages. The countdown arithmetic and the view
                        // updates run in timeHandler on the main thread.
                        while (mFlag) {
                            try {
                                Thread.sleep(1000);
                                Message message = Message.obtain();
                                message.what = 1;
                                timeHandler.sendMessage(message);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    }
                };

                countDown = new Thread(runnable);
                countDown.start();
            }

        } catch (Exception e) {
            mFlag = false;
            e.printStackTrace();
        }
    }

    @Override
    public void GetOrderDetailError(String msg) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> data) {

        try {
            aliPayResponse = data.getData();
            if (aliPayResponse == null || aliPayResponse.getData() == null) {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                return;
            }
            // Stores the pay code before starting Alipay, so a cancelled payment can be retried
            // from showCancelPayDialog. The result comes back to mHandler as message 1.
            pay_code = aliPayResponse.getData().getPay_code();
            PayUtils.goAlipay(aliPayResponse.getData().getPay_code(), this, mHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> data) {
        try {
            wxPayResponse = data.getData();
            if (wxPayResponse == null || wxPayResponse.getData() == null) {
                ToastUtils.showShort(getResources().getString(R.string.TOAST_error_payment_failed));
                return;
            }
            PayUtils.doWxpay(wxPayResponse, this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> data) {
        startActivity(new Intent(OrderNewDetailActivity.this, VisaWebActivity.class)
                .putExtra("webUrl", data.getData().getData().getPay_code().getRedirectUrl())
                .putExtra("orderSn", orderId));
        LoadingDialog.stopLoading();
        finish();
    }

    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> data) {
        startActivity(new Intent(OrderNewDetailActivity.this, VisaWebActivity.class)
                .putExtra("webUrl", data.getData().getData().getPay_code().getRedirectUrl())
                .putExtra("orderSn", orderId));
        LoadingDialog.stopLoading();
        finish();

    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> data) {
        ToastUtils.showShort(getResources().getString(R.string.TOAST_success_payment_success));
        LoadingDialog.stopLoading();
        startRefresh();
    }

    @Override
    public void GetOrderConfirmSuccess(CommonResponse data) {
        LoadingDialog.stopLoading();
        startActivity(CommentsActivity.getStartIntent(OrderNewDetailActivity.this, orderId, restaurant_id + ""));
        finish();
    }

    @Override
    public void GetOrderReminderSuccess(CommonListResponse data) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(getResources().getString(R.string.TOAST_success_order_reminder_sent));
    }

    @Override
    public void GetOrderReminderError(String msg) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(msg);
    }

    @Override
    public void getOrderBannerSuccess(OrderBannerBean orderBannerBean) {
        this.orderBannerBean = orderBannerBean;
        if (orderBannerBean != null) {
            TextUtils.isEmpty(orderBannerBean.getImg_zh_cn());
        }
    }

    @Override
    public void getOrderBannerError(String errMsg) {

    }

    @Override
    public void onPayTypeError(String errMsg) {
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void onShareSuccess(OrderShareCouponBean data) {
        if (data != null) {
            showFinishCouponDialog(data);
        }
    }

    @Override
    public void onShareError(String errMsg) {
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void getOrderError(String errMsg) {
        LoadingDialog.stopLoading();
        if (orderGetDialog != null) {
            orderGetDialog.dismiss();
        }
        ToastUtils.showShort(errMsg);
    }

    @Override
    public void getOrderSuccess() {
        sure_bt.setText(getString(R.string.comment));
        LoadingDialog.stopLoading();
        if (orderGetDialog != null) {
            orderGetDialog.dismiss();
        }
        sure_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CommentsActivity.getStartIntent(OrderNewDetailActivity.this, orderId, restaurant_id + ""));
                finish();
            }
        });
    }

    @BindView(R.id.delevery_fee_relat)
    RelativeLayout delevery_fee_relat;
    @BindView(R.id.packing_fee_relat)
    RelativeLayout packing_fee_relat;
    @BindView(R.id.di_dis_rel)
    RelativeLayout di_dis_rel;
    @BindView(R.id.voucher_rel)
    RelativeLayout voucher_rel;
    @BindView(R.id.order_dis_rel)
    RelativeLayout order_dis_rel;
    @BindView(R.id.order_remarks)
    TextView order_remarks;
    @BindView(R.id.discount_dishes)
    TextView discount_dishes;
    @BindView(R.id.delivery_time_title)
    TextView delivery_time_title;
    @BindView(R.id.copy_tv)
    TextView copy_tv;
    @BindView(R.id.navigate_tv)
    TextView navigate_tv;
    @BindView(R.id.delivery_card_layout)
    RelativeLayout delivery_card_layout;
    @BindView(R.id.delivery_card_text)
    TextView delivery_card_text;
    @BindView(R.id.order_odd)
    TextView order_odd;
    @BindView(R.id.delivery_card_price)
    TextView delivery_card_price;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.address_official)
    TextView address_official;
    @BindView(R.id.self_time)
    TextView self_time;
    @BindView(R.id.self_time2_tv)
    TextView self_time2_tv;
    @BindView(R.id.layout_policy_refund)
    RelativeLayout layoutPolicyRefund;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.self_hint_view)
    View self_hint_view;
    @BindView(R.id.self_hint_view1)
    View self_hint_view1;
    @BindView(R.id.self_hint_view2)
    View self_hint_view2;
    @BindView(R.id.self_hint_view3)
    View self_hint_view3;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.order_receiver_phone)
    TextView order_receiver_phone;
    @BindView(R.id.order_receiver_name)
    TextView order_receiver_name;
    @BindView(R.id.tv_olddelivery_price)
    TextView tv_olddelivery_price;
    @BindView(R.id.tv_order_amount_pay)
    TextView tvOrderAmountPay;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_bill)
    RTextView tvOrderBill;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_discount_amount)
    TextView tvOrderdiscountAmount;//优惠明细
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_restaurant_name)
    TextView tvRestaurantName;
    @BindView(R.id.tv_order_state_name)
    TextView tvOrderStateName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_note)
    TextView tvOrderNote;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.tv_box_fee)
    TextView tvBoxFee;
    @BindView(R.id.tv_delivery_fee)
    TextViewWithoutPaddings tvDeliveryFee;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.sure_bt)
    TextView sure_bt;
    @BindView(R.id.waybill_number)
    TextView waybill_number;
    @BindView(R.id.copy_wechat)
    TextView copy_wechat;
    @BindView(R.id.waybill_title)
    TextView waybill_title;
    @BindView(R.id.waybill_layout)
    LinearLayout waybill_layout;
    @BindView(R.id.pay_time)
    LinearLayout payTime;
    @BindView(R.id.linear_state_2)
    LinearLayout linear_state_2;
    @BindView(R.id.self_layout_linear)
    LinearLayout self_layout_linear;
    @BindView(R.id.layout_btn)
    LinearLayout layoutBtn;
    @BindView(R.id.layout_pay_type)
    RelativeLayout layoutPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.layout_delivery_time)
    RelativeLayout layoutDeliveryTime;
    @BindView(R.id.button_amend_order)
    TextView button_amend_order;
    @BindView(R.id.button_cancel_order)
    TextView button_cancel_order;
    @BindView(R.id.order_change_linear)
    LinearLayout order_change_linear;
    @BindView(R.id.btn_order_again)
    Button btnOrderAgain;
    @BindView(R.id.btn_pay_reset)
    Button btnPayReset;
    @BindView(R.id.tv_total_discount)
    TextView tvTotalDiscount;//活动减免
    @BindView(R.id.order_receiver_address)
    TextView order_receiver_address;
    @BindView(R.id.user_address_title)
    TextView user_address_title;
    @BindView(R.id.bill)
    TextView bill;
    @BindView(R.id.button_copy)
    TextView button_copy;
    @BindView(R.id.button_reminder)
    TextView button_reminder;
    @BindView(R.id.button_contact)
    TextView button_contact;
    @BindView(R.id.username_address)
    TextView username_address;
    @BindView(R.id.iv_customer)
    ImageView ivCustomer;
    @BindView(R.id.src_3)
    ImageView src_3;
    @BindView(R.id.src_2)
    ImageView src_2;
    @BindView(R.id.src_1)
    ImageView src_1;
    @BindView(R.id.cancel_order_bt)
    TextView cancel_order_bt;
    @BindView(R.id.user_images_linear)
    LinearLayout user_images_linear;
    @BindView(R.id.order_bill_layout)
    RelativeLayout order_bill_layout;
    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;
    @BindView(R.id.user_address_rel)
    RelativeLayout user_address_rel;
    @BindView(R.id.pic_view)
    View pic_view;
    @BindView(R.id.tv_paytime_last)
    TextView tv_paytime_last;
    @BindView(R.id.express_number_layout)
    RelativeLayout express_number_layout;
    @BindView(R.id.tv_voucher_discount)
    TextView tv_voucher_discount;
    @BindView(R.id.tv_order_total_amount)
    TextView tv_order_total_amount;
    @BindView(R.id.tv_express_number)
    TextView tv_express_number;
    @BindView(R.id.user_images_title)
    TextView user_images_title;
    @BindView(R.id.linear_order_state)
    LinearLayout linear_order_state;

    @Override
    public void activate(OnLocationChangedListener listener) {
        try {
            mListener = listener;
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                // 设置定位监听
                mLocationClient.setLocationListener(this);
                // 设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // Requests a fix every 2000 ms.
                mLocationOption.setInterval(2000);
                mLocationOption.setNeedAddress(true);
                // 设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                // 每隔固定时间发起一次定位请求
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        map_gd.onSaveInstanceState(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (MyApplication.is_china) {
            map_gd.onSaveInstanceState(outState);
        }
    }

    /**
     * Chooses the layout for the order kind. The pay types are fetched once, with 3 for ECommerce
     * merchants and 1 otherwise, together with the self-pickup flag. A self-pickup order fills its
     * own section and returns before any map work. A reservation (type 2) hides the fees, and
     * e-commerce (type 4) changes the labels.
     */
    private void changeView(String order_types, String is_self_mention) {
        if(payTypeList == null || payTypeList.size() == 0){
            if("ECommerce".equals(is_ecommerce)){
                mPresenter.payType("3", is_self_mention);
            }else {
                mPresenter.payType("1", is_self_mention);
            }
        }
        // Self-pickup skips the map and the time banner entirely.
        if("1".equals(is_self_mention)){
            status_linear.setVisibility(View.GONE);
            linear_state_2.setBackgroundColor(Color.WHITE);
            self_layout_linear.setVisibility(View.VISIBLE);
            delevery_fee_relat.setVisibility(View.GONE);
            doSetSelf(detailResponse);
            return;
        }
        if("2".equals(order_types)){
            //订位隐藏
            delevery_fee_relat.setVisibility(View.GONE);
            packing_fee_relat.setVisibility(View.GONE);
            delivery_time_title.setText(getResources().getString(R.string.door_time));

        }
        if("4".equals(order_types)){
            //电商隐藏
            packing_fee_relat.setVisibility(View.GONE);
            discount_dishes.setText(getResources().getString(R.string.discount_name_ecommerce));
            delivery_time_title.setText(getResources().getString(R.string.delivery_time_ecommerce));
            tvDeliveryTime.setText(getResources().getString(R.string.time_preOrder_ecommerce));
        }
        //地图展示
        if (MyApplication.is_china) {
            // In China mode, order types 2 and 3 get only the time banner, and the other types get
            // the map. ECommerce merchants then have the map removed again.
            if("2".equals(detailResponse.getOrder_types()) || "3".equals(detailResponse.getOrder_types())){
                doSetValue(detailResponse);
            }else {
                doSetmap(detailResponse);
            }
            if ("ECommerce".equals(is_ecommerce)) {
                hideMap();
                setAroundTime(false, null);
            }
        } else {
            // Outside China there is no map. The banner is hidden for cancelled orders and for
            // statuses 0, 5 and 6.
            if ("order_cancelled".equals(detailResponse.getState()) || "0".equals(detailResponse.getOrder_status()) || "6".equals(detailResponse.getOrder_status()) || "5".equals(detailResponse.getOrder_status())) {
                setAroundTime(false, null);
            } else {
                setAroundTime(true,  detailResponse);
            }
        }
    }
    /**
     * Opens the edit dialog for the receiver's name (type 1), phone (type 2) or remark (type 3),
     * with the current text filled in. The userinfo tag stops a second dialog from opening.
     */
    private void changeOrderInfoDialog(String phone, String title, int layout_res, int type) {
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("userinfo");
        if (fragmentByTag == null) {
            ChangeUserInfoDialog changeUserInfoDialog = new ChangeUserInfoDialog();
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            bundle.putString("title", title);
            bundle.putInt("type", type);
            bundle.putInt("layout_res", layout_res);
            changeUserInfoDialog.setArguments(bundle);
            changeUserInfoDialog.show(getSupportFragmentManager(), "userinfo");
            // The edited text and its type go to setChangeValue, which sends them to the server.
            changeUserInfoDialog.setChangeUserInfoListener((remark, changeType) -> {
                //接口修改数据
                setChangeValue(remark, changeType);
            });
        }
    }

    /**
     * Sends one edited field under its own key: name, phone or special_instructions. The type
     * number is also sent. An unknown type sends only order_id and type.
     */
    private void setChangeValue(String remark, int type) {
        //更新内容
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", detailResponse.getId());
        switch (type) {
            case 1:
                //姓名
                params.put("name", remark);
                break;
            case 2:
                //手机号
                params.put("phone", remark);
                break;
            case 3:
                //备注
                params.put("special_instructions", remark);
                break;
            default:
                break;
        }
        params.put("type", String.valueOf(type));
        LoadingDialog.showLoading(this);
        mPresenter.doUpdateAddress(params, remark, type);

    }

    @Override
    public void updateAddressSuccess(String remark , int type) {
        LoadingDialog.stopLoading();
        //更新成功
        switch (type){
            case 1:
                order_receiver_name.setText(remark);
                break;
            case 2:
                order_receiver_phone.setText(remark);
                break;
            case 3:
                order_remarks.setText(remark);
                break;
            default:
                break;
        }
        ToastUtils.showShort(R.string.change_success);

    }

    @Override
    public void updateAddressFailed(String msg) {
        ToastUtils.showShort(msg);
        LoadingDialog.stopLoading();
    }

    @Override
    public void cancelNoPaySucc(String msg) {
        ToastUtils.showShort(msg);
        LoadingDialog.stopLoading();
        startRefresh();
    }

    @Override
    public void cancelNoPayFail(String msg) {
        ToastUtils.showShort(msg);
        LoadingDialog.stopLoading();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                if (isFirstLoc) {
                    //地图的中心点
                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
                    isFirstLoc = false;
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }


        if (null != amapLocation) {
            if (mListener != null) {
                mListener.onLocationChanged(amapLocation);//显示系统蓝点
            }
            int locType = amapLocation.getLocationType();
            amapLocation.getAccuracy();
            amapLocation.getBearing();
            amapLocation.getSpeed();
            int type = amapLocation.getLocationType();
            Log.e("TAG", "获取经纬度集合" + amapLocation);
            Log.e("TAG", "获取点的类型" + type);
            drawLines(amapLocation);
            privLocation = amapLocation;
            Log.e("DDDDDDDDD", String.valueOf(Distance(amapLocation)));
            if (amapLocation.getLatitude() != 0) {

                if (amapLocation.getLongitude() == 0) {

                } else {

                }
            }
        } else {
            String errText = "location Error: location is null";
            Log.e("AmapError", errText);
        }

    }

    /**
     * Caller's coordinates as strings. drawLines parses them and uses 0.0 when one is missing or
     * unparsable.
     */
    private String longitude, latitude;

    /**
     * Adds a green geodesic polyline, 10 wide, from the intent coordinates to the new fix. Nothing
     * is drawn until a previous fix exists, or when any coordinate is exactly 0.0. Each call adds
     * a new line and none are removed here.
     */
    public void drawLines(AMapLocation amapLocation) {
        //绘制两点之间的连线start
        if (privLocation == null) {
            return;
        }
        if (amapLocation.getLatitude() == 0.0 || amapLocation.getLongitude() == 0.0 || privLocation.getLongitude() == 0.0 || privLocation.getLatitude() == 0.0) {

            return;
        }
        PolylineOptions polylineOptions = new PolylineOptions();
        double latitude2 = convertToDouble(latitude, 0.0);
        double longitude2 = convertToDouble(longitude, 0.0);

        polylineOptions.add(new LatLng(latitude2, longitude2));
        polylineOptions.add(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));

        polylineOptions.width(10).geodesic(true).color(Color.GREEN);
        aMap.addPolyline(polylineOptions);
        //绘制两点之间的连线end
    }

    /**
     * Parses a decimal string, returning defaultValue for null, empty or unparsable input. For
     * example, "12.5" gives 12.5 and "abc" gives the default.
     */
    public static double convertToDouble(String number, double defaultValue) {
        if (TextUtils.isEmpty(number)) return defaultValue;
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            return defaultValue;
        }
    }


    /**
     * Measures the straight-line distance in meters from privLocation to the given fix with
     * AMapUtils.calculateLineDistance and returns it doubled. privLocation must not be null.
     */
    private double Distance(AMapLocation amapLocation) {
        LatLng s = new LatLng(privLocation.getLatitude(), privLocation.getLongitude());
        LatLng d = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        double distance = AMapUtils.calculateLineDistance(s, d);
        distance = distance + distance;
        return distance;
    }

    /**
     * 订单详情点击
     *
     * @param view
     */
    @OnClick({R.id.tv_restaurant_name,R.id.iv_back, R.id.iv_customer, R.id.iv_ref, R.id.btn_pay_reset, R.id.layout_pay_type, R.id.btn_order_again, R.id.iv_coupon, R.id.order_receiver_name, R.id.order_receiver_phone, R.id.order_remarks, R.id.layout_policy_refund,
    R.id.cancel_order_bt,R.id.src_1,R.id.src_2,R.id.src_3,R.id.button_reminder,R.id.button_amend_order,R.id.copy_wechat,R.id.button_contact,R.id.button_cancel_order,R.id.button_copy})
    public void onViewClicked(View view) {
        // Routes the bound clicks. Most branches read detailResponse or orderStatus, so they
        // expect a completed detail load.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cancel_order_bt:
                cancelOrder(detailResponse.getId());
                break;
            case R.id.iv_ref:
                startRefresh();
                break;
            case R.id.layout_pay_type:
                showPayTypeDialog();
                break;
            case R.id.btn_order_again:
                orderAgain(orderId);
                break;
            case R.id.tv_restaurant_name:
                // Tapping the restaurant name opens the restaurant without an order id, which
                // orderAgain turns into a different add_type.
                orderAgain(null);
                break;
            case R.id.btn_pay_reset:
                // The pay/remind button acts by status: 0 pays, 1 to 4 send a reminder, 5 confirms
                // and then leads to comments, and 6 opens comments directly.
                if (orderStatus.equals("0")) {//待付款
                    goPay();
                } else if (orderStatus.equals("1") ||  orderStatus.equals("2") || orderStatus.equals("3") || orderStatus.equals("4")) {
                    //催单
                    LoadingDialog.showLoading(OrderNewDetailActivity.this);
                    mPresenter.getOrderReminderData(detailRequest);
                } else if (orderStatus.equals("5")) {
                    //已完成,去评论
                    mPresenter.getOrderConfirmData(detailRequest);
                }else if (orderStatus.equals("6")) {
                    startActivity(CommentsActivity.getStartIntent(OrderNewDetailActivity.this, orderId, restaurant_id + ""));
                    finish();
                }

                break;
            case R.id.button_amend_order:
            case R.id.button_contact:
            case R.id.button_cancel_order:
            case R.id.iv_customer:
                // Amend, contact, cancel-order and the customer icon all open the customer service
                // chat for this order.
                ImUtils.shooseService(this, 1, orderId);
                break;
            case R.id.button_reminder:
                LoadingDialog.showLoading(OrderNewDetailActivity.this);
                mPresenter.getOrderReminderData(detailRequest);
                break;
            case R.id.order_receiver_name:
                // Name and phone edits use the dialog's default layout (-1). The remark edit uses
                // its own layout.
                changeOrderInfoDialog(order_receiver_name.getText().toString(), getString(R.string.change_username_title), -1, 1);
                break;
            case R.id.order_receiver_phone:
                changeOrderInfoDialog(order_receiver_phone.getText().toString(), getString(R.string.order_change_phone), -1, 2);
                break;
            case R.id.order_remarks:
                changeOrderInfoDialog(order_remarks.getText().toString(), getString(R.string.remarks), R.layout.dialog_changeremark_layout, 3);
                break;
            case R.id.iv_coupon:
                showCouponDialog(true);
                break;
            case R.id.layout_policy_refund:
                Intent intent = new Intent(OrderNewDetailActivity.this, OurWebActivity.class);
                intent.putExtra("webUrl",  LanguageUtil.getZhEn("https://api.app.example/pages/refundCn.html","https://api.app.example/pages/refundEn.html","https://api.app.example/pages/refundEn.html"));
                startActivity(intent);
                break;
            case R.id.copy_wechat:
                CopyUtils.doCopy(detailResponse.getWechat());
                break;
            case R.id.button_copy:
                CopyUtils.doCopy(detailResponse.getWaybill_number());
                break;
            case R.id.src_1:
                // Each photo opens the viewer at its own index only when the list is long enough
                // for that slot.
                if(deliveryPhotos!=null&&deliveryPhotos.size()>0)
                new DialogUtils().showBigImage(deliveryPhotos, OrderNewDetailActivity.this, 0);
                break;
            case R.id.src_2:
                if(deliveryPhotos!=null&&deliveryPhotos.size()>1)
                new DialogUtils().showBigImage(deliveryPhotos, OrderNewDetailActivity.this, 1);
                break;
            case R.id.src_3:
                if(deliveryPhotos!=null&&deliveryPhotos.size()>2)
                new DialogUtils().showBigImage(deliveryPhotos, OrderNewDetailActivity.this, 2);
                break;

        }
    }

    /**
     * Starts payment with the chosen pay_method, which may differ from the order's original one
     * after showPayTypeDialog. Nothing happens unless canPay is set.
     */
    private void goPay() {

        if (!canPay) return;
        // For WeChat, the client check is asynchronous. Its callback calls goPay again with the
        // flag set, so the check is skipped that time, and then clears the flag so the next tap
        // checks again.
        if (pay_method != null && pay_method.contains("wechat") && !wechatClientChecked) {
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.isClientValid(new ShareSDKCallback<Boolean>() {

                @Override
                public void onCallback(Boolean isValid) {
                    if (!isValid) {
                        ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
                        return;
                    }
                    wechatClientChecked = true;
                    goPay();
                    wechatClientChecked = false;
                }
            });
            return;
        }
        // An order whose own pay method is empty is not paid from here.
        if (TextUtils.isEmpty(detailResponse.getPay_method())) {
            return;
        }
        if (detailResponse.getPay_method().equals(pay_method)) {
            payReq.setPay_method(pay_method);
            // Methods are matched in order: any name containing alipay, then wechat, then offline,
            // then exactly visa_master or paypal in any case, then exactly cnp_allinpay. For
            // example, wechat_app goes down the WeChat path. An unmatched name does nothing. Only
            // the offline path shows a loading dialog here.
            if (pay_method.contains("alipay")) {//支付宝
                mPresenter.getChangedPayMethodAliPayData(payReq);
            } else if (pay_method.contains("wechat")) {//微信
                mPresenter.getChangedPayMethodWXPayData(payReq);
            } else if (pay_method.contains("offline")) {
                LoadingDialog.showLoading(OrderNewDetailActivity.this);
                mPresenter.getChangedPayMethodOfflineData(payReq);
            }else if (pay_method.equals("visa_master")||"paypal".equalsIgnoreCase(pay_method)) {
                mPresenter.getPayMethodVisaData(payReq);
            }else if ("cnp_allinpay".equals(pay_method)) {
                mPresenter.getPayMethodCnp_AllinpayData(payReq);
            }

        } else {
            payReq.setPay_method(pay_method);
            if (pay_method.contains("alipay")) {//支付宝
                mPresenter.getChangedPayMethodAliPayData(payReq);
            } else if (pay_method.contains("wechat")) {//微信
                mPresenter.getChangedPayMethodWXPayData(payReq);

            } else if (pay_method.contains("offline")) {
                LoadingDialog.showLoading(OrderNewDetailActivity.this);
                mPresenter.getChangedPayMethodOfflineData(payReq);
            }else if (pay_method.equals("visa_master")||"paypal".equalsIgnoreCase(pay_method)) {
                mPresenter.getPayMethodVisaData(payReq);
            }else if ("cnp_allinpay".equals(pay_method)) {
                mPresenter.getPayMethodCnp_AllinpayData(payReq);
            }

        }
    }

    /**
     * Lets the user pick a pay method from the list loaded by onPayTypeSuccess. The choice only
     * updates pay_method and its label, and goPay uses it on the next tap.
     */
    private void showPayTypeDialog() {
        DialogUtils dialog = new DialogUtils();
        dialog.showChoosePayDialog(this, payTypeList, pay_show, new DialogUtils.OnPayTypeListener() {
            @Override
            public void onPayTypeClick(PayTypeBeans.PayDataBean data) {
                pay_method = data.getPay_class();
                tvPayType.setText(LanguageUtil.getZhEn(data.getPay_name_zh_cn(),data.getPay_name_en()));
            }
        });
    }

    /**
     * Opens the restaurant page for ordering again and reports the tap to analytics. With an order
     * id, add_type is 7 so the previous order can be reused. Without one it is 14.
     */
    private void orderAgain(String order_id) {
        MobclickAgent.onEvent(this, "kTapOrderAgainBtnEvent");
        Intent intent = new Intent(this, RestaurantNewDetailActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("add_type", order_id==null?14:7);
        intent.putExtra("restaurant_id", restaurant_id);
        intent.putExtra("restaurant_name", tvRestaurantName.getText().toString());
        intent.putExtra("restaurant_at", "");
        startActivity(intent);

    }


    @Override
    public void onPaySuccess() {
        LoadingDialog.stopLoading();
        detailRequest.order_sn = orderId;
        startRefresh();
    }

    @Override
    public void onPayError() {
        LoadingDialog.stopLoading();
        detailRequest.order_sn = orderId;
        // order_type "1" marks a failed payment, as the screens that open this one after a failed
        // payment pass it. Later refreshes, reminders and confirmations share detailRequest.
        detailRequest.order_type = "1";
        // Reloads the detail directly instead of calling startRefresh, so no banner request is
        // made and no loading dialog is shown.
        mPresenter.getOrderDetailData(detailRequest);
    }

    @Override
    public void onPayCancel() {
        new DialogUtils().isCancelPay(OrderNewDetailActivity.this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                switch (which) {
                    case 0:
                        onPayError();
                        break;
                    case 1:
                        if (wxPayResponse != null) {
                            PayUtils.doWxpay(wxPayResponse, OrderNewDetailActivity.this, OrderNewDetailActivity.this);
                        }
                        break;
                }
            }
        });
    }

    private int index = 0;

    /**
     * 分享
     */
    private void shareRestaurant() {
        // The WeChat client check is asynchronous. The share is built only in its callback, and a
        // missing client shows a toast instead.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean isValid) {
                if (isValid) {
                    // onStart claims the share coupon on the next start while it is set.
                    isShare = true;
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setWxUserName("YOUR_MINIPROGRAM_ID");//这里写小程序的原始ID
                    // The path opens this order's restaurant, using mRestaurantId from the last
                    // detail.
                    sp.setWxPath("/pages/browse/shop?shopID=" + mRestaurantId);//这里写传递的路径参数
                    sp.setTitle(shareTitle);
                    sp.setText("app.example");
                    // The share image is the server's URL when given, otherwise the bundled
                    // share_pic bitmap.
                    if (!TextUtils.isEmpty(shareImage)) {
                        sp.setImageUrl(shareImage);
                    } else {
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.share_pic));
                    }
                    sp.setUrl("app.example");
                    sp.setShareType(11);//小程序分享类型
                    wechat.share(sp);
                } else {
                    ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
                    return;
                }
            }
        });

    }

    @Override
    public void onPayTypeSuccess(PayTypeBeans data) {
        payTypeList.clear();
        pay_show = data.getPay_show();
        payTypeList.addAll(data.getPay_data());
    }

    /**
     * Asks for confirmation and cancels only on choice 1. The caller's OTHER_ORDER_ID is sent when
     * present, otherwise an empty string.
     */
    private void cancelOrder(String orderId) {
        new DialogUtils().LogOut(this, getString(R.string.ALERT_Cancel_Order), getString(R.string.BUTTON_cancel), getString(R.string.BUTTON_confirm), which -> {

            if (which == 1) {
                LoadingDialog.showLoading(this);
                if (!TextUtils.isEmpty(other_orderId)) {
                    mPresenter.cancelNoPayOrder(orderId, other_orderId);

                } else {
                    mPresenter.cancelNoPayOrder(orderId, "");
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.is_china){
            map_gd.onResume();
            MapUtils.getInstance(this).setIsPauseMarker(true);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (MyApplication.is_china){
            map_gd.onPause();
            MapUtils.getInstance(this).setIsPauseMarker(false);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Removes the map, destroys the MapUtils state and the map view. In China mode only. initMap
     * sets MapUtils up again if a later reload needs the map.
     */
    private void hideMap(){
        if (MyApplication.is_china){
            map_gd.setVisibility(View.GONE);
            MapUtils.getInstance(this).destoryUtil();
            map_gd.onDestroy();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideMap();
        setAroundTime(false, null);
        if (timer!=null) {
            timer.cancel();
        }
        // Clearing the flag ends the tick loop, and the interrupt cuts short its current
        // one-second sleep.
        mFlag = false;
        if (countDown != null) {
            countDown.interrupt();
        }
        // Drops queued ticks and refreshes so none of them run after the activity is gone.
        timeHandler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
    /**
     * Requests the restaurant notice only while restaurant_id is still 0. GetOrderDetailSuccess
     * calls this before it assigns restaurant_id, so the first load sends the request and later
     * reloads skip it once a nonzero id is stored.
     */
    private void initOrdeNotice() {
        if(restaurant_id == 0) {
            Map<String, String> params = new HashMap<>();
            params.put("restaurant_ids", mRestaurantId + "");
            params.put("notice_type", "1");
            params.put("longitude", SharePreferenceUtil.getNowLong());
            params.put("latitude", SharePreferenceUtil.getNowLat());
            mPresenter.getOrderNotice(params);
        }
    }
    @BindView(R.id.viewflipper_linear)
    MarqueeTextView viewflipper_linear;
    @BindView(R.id.status_linear)
    LinearLayout status_linear;

    @Override
    public void getOrderNoticeSuccess(ArrayList<MarketNoticeBean> data) {
        if (data==null||data.isEmpty()||SharePreferenceUtil.hideNotice("show_detail_notice")){
            viewflipper_linear.setVisibility(View.GONE);
            viewflipper_linear.setShow(false);
        }else {
            viewflipper_linear.setVisibility(View.VISIBLE);
            viewflipper_linear.setShow(true);
            // Each notice becomes a NoticeBeans carrying its Chinese, English and German texts.
            ArrayList<BannerBean2.NoticeBeans> arrs = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                BannerBean2.NoticeBeans noticeBeans = new BannerBean2.NoticeBeans();
                noticeBeans.setClanguage(data.get(i).getNotice_zh_cn_only());
                noticeBeans.setEnglish(data.get(i).getNotice_en());
                noticeBeans.setGermany(data.get(i).getNotice_de());
                arrs.add(noticeBeans);
            }
            // Closing the bar releases it, stores the closed choice so later visits keep it
            // hidden, and animates it away over 300 ms.
            viewflipper_linear.setTextArraysAndClickListener(arrs, v -> {
                viewflipper_linear.releaseResources();
                viewflipper_linear.setShow(false);
                SharePreferenceUtil.saveCloseNotice("show_detail_notice");
                AnimationUtils.showAndGoneAnimation(viewflipper_linear, AnimationUtils.AnimationState.STATE_HIDDEN, 300);
            });
        }
    }

    @Override
    public void GetDeleteOrderSuccess1() {

    }

}
