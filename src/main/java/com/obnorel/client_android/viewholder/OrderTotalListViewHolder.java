/*
 * Binds one order into a swipeable list row. updateData copies values from the order bean into
 * fields, fills the logo, status text, restaurant name and total, and builds a non-scrolling
 * nested list of at most three products. It then picks the status icon, the button labels and
 * visibility, and the swipe limits from the order status code. Every click on the row, the
 * restaurant header, the buttons or the photo link goes through onClick, which reads the fields
 * stored by the last updateData, so a bind must happen before any click. Clicks open order detail,
 * restaurant detail or rider tip screens, show delivery photos, or ask the adapter's presenter to
 * cancel an unpaid order.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.obnorel.client_android.adapter.OrderListAdapter;
import com.obnorel.client_android.mvp.presenter.OrderListFragmentPresenter;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.order.appreciate.AppreciateTheRiderActivity;
import com.obnorel.client_android.response.bean.OrderListToTalResponseBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.MyHideButton;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Row holder whose swipe range is opened only for orders with status "0"; every other status gets
 * a zero range in updateData.
 */
public class OrderTotalListViewHolder extends AbstractSwipeableItemViewHolder
        implements BaseViewHolderUpdateListener<OrderListToTalResponseBean>, View.OnClickListener {

    @BindView(R.id.layout_order)
    LinearLayout layoutOrder;
    @BindView(R.id.layout_restaurant)
    RelativeLayout layoutRestaurant;
    @BindView(R.id.show_photo)
    TextView show_photo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_tip)
    MyHideButton btnTip;
    @BindView(R.id.btn_appraise)
    Button btnAppraise;
    @BindView(R.id.btn_appraise_backup)
    Button btn_appraise_backup;
    @BindView(R.id.btn_order_again)
    Button btnOrderAgain;
    @BindView(R.id.btn_detail_pay_comment)
    Button btnDetailPayComment;
    @BindView(R.id.tv_order_state_name)
    TextView tvOrderStateName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_order_state_pic)
    ImageView ivOrderStatePic;
    @BindView(R.id.tv_restaurant_name)
    TextView tvRestaurantName;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.linear)
    LinearLayout linear;

    /**
     * Taken from the item view once; used for resources, dialogs, analytics and starting
     * activities.
     */
    private final Context mContext;
    private OrderListToTalResponseBean orderListToTalResponseBean;
    /**
     * Photo list of the bound order: null or empty hides the photo link, and onClick casts it to
     * ArrayList when opening the viewer.
     */
    List<String> deliveryPhotos;
    /**
     * Restaurant id parsed to int in updateData and passed to the restaurant detail screen by
     * orderAgain.
     */
    private int proID;
    private String proName;
    private String commentStatus;
    /**
     * Holds the order number (getNumber), passed as order_id when reordering; the separate id
     * field holds getId, which the tip screen receives.
     */
    private String orderID;
    private String pay_method;
    private String orderStatus;
    private String reward_status;
    private String delivery_person_id;
    private String id;
    private String latitude;
    private String longitude;
    private View mItemView;

    private OrderListAdapter mAdapter;
    /**
     * Captured in the constructor before any bind can zero them, so a reused holder that gets a
     * status "0" order can restore the library's original swipe limits.
     */
    private final float mDefaultMaxLeftSwipeAmount;
    private final float mDefaultMaxRightSwipeAmount;

    public OrderTotalListViewHolder(View itemView, ArrayList<OrderListToTalResponseBean> orderListToTalResponseBeanList, OrderListAdapter mAdapter) {
        super(itemView);
        mItemView = itemView;
        mContext = itemView.getContext();
        this.mAdapter = mAdapter;

        // Must run before anything reads the annotated view fields, including the swipe container
        // returned by getSwipeableContainerView.
        ButterKnife.bind(this, itemView);
        // Read right after super, so these are the initial limits rather than values set later by
        // updateData.
        mDefaultMaxLeftSwipeAmount = getMaxLeftSwipeAmount();
        mDefaultMaxRightSwipeAmount = getMaxRightSwipeAmount();


    }

    @Override
    public void updateData(OrderListToTalResponseBean data, int position) {
        this.orderListToTalResponseBean = data;

        // A null or non-numeric restaurant id makes Integer.valueOf throw NumberFormatException,
        // and the rest of the bind does not run.
        proID = Integer.valueOf(data.getRestaurant_id());
        deliveryPhotos = data.getDeliveryPhotos();
        // Called right after deliveryPhotos is set because initPhotoView reads that field.
        initPhotoView();
        commentStatus = data.getComment_status();
        orderStatus = data.getOrder_status();
        orderID = data.getNumber();
        proName = data.getName_zh_cn();
        delivery_person_id = data.delivery_person_id();
        id = data.getId();
        pay_method = data.getPay_method();
        latitude = data.getLatitude();
        longitude = data.getLongitude();
        GlideImgManager.glideRoundAngle(data.getLogo(), ivLogo, 2);
        tvOrderStateName.setText(LanguageUtil.getZhEn(data.getUser_status(), data.getUser_status_en()));
        tvRestaurantName.setText(proName);
        // The total is inserted into the rmb_price format string first, and that text is then
        // passed through MoneyUtils for display.
        tvPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.rmb_price),
                data.getOrder_total())));

        // Vertical scrolling is turned off so the product list never scrolls on its own inside the
        // order row.
        rvProduct.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        List<OrderListToTalResponseBean.OrderProductBean> orderProduct = new ArrayList<>();
        final List<OrderListToTalResponseBean.OrderProductBean> orderProductAll = data.getOrderProduct();
        // Trims the product list to its first three entries: with 5 products the loop visits all
        // five but copies only indexes 0 to 2; with 2 products both are copied unchanged.
        if (orderProductAll.size() > 3) {
            for (int i = 0; i < orderProductAll.size(); i++) {
                if (i < 3) {
                    OrderListToTalResponseBean.OrderProductBean orderProductBean = orderProductAll.get(i);
                    orderProduct.add(orderProductBean);
                }
            }
        } else {
            orderProduct.addAll(orderProductAll);
        }
       // A new adapter over the trimmed list is built on every bind, replacing the one from any
       // order this holder showed before.
       final BaseQuickAdapter<OrderListToTalResponseBean.OrderProductBean, BaseViewHolder> productAdapter = new BaseQuickAdapter<OrderListToTalResponseBean.OrderProductBean, BaseViewHolder>(R.layout.item_order_product, orderProduct) {
            @Override
            protected void convert(BaseViewHolder helper, OrderListToTalResponseBean.OrderProductBean item) {
                GlideImgManager.glideRoundAngle(item.getImage(), (ImageView) helper.getView(R.id.iv_logo), 2);
                helper.setText(R.id.tv_product_name, item.getName_zh_cn());
                helper.setText(R.id.tv_quantity, StringUtils.format(mContext.getResources().getString(R.string.product_quantity),
                        item.getQuantity()));

                // Only the third row (adapter position 2) can show the "more" marker, and only
                // when the full list had more than three items. For example, 4 products show it
                // under the third row, while exactly 3 show it nowhere. Every other row hides it
                // explicitly because product rows are reused.
                if (helper.getAdapterPosition() == 2) {
                    helper.setVisible(R.id.ll_more, orderProductAll.size() > 3);
                } else {
                    helper.setVisible(R.id.ll_more, false);
                }
            }
        };
        rvProduct.setAdapter(productAdapter);
       // Tapping any product row opens the same order detail screen as tapping the order body.
       productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               startOrderDetail();
           }
       });


        // Listeners are attached again on each bind. All of them lead to onClick, which acts on
        // the fields just stored above.
        btnTip.setOnClickListener(this);
        btnAppraise.setOnClickListener(this);
        btnDetailPayComment.setOnClickListener(this);
        btnOrderAgain.setOnClickListener(this);
        layoutOrder.setOnClickListener(this);
        layoutRestaurant.setOnClickListener(this);

        // Picks the status icon: "0" and "1" share one image. A status outside "0" to "8" matches
        // no case, so the icon from the previous bind stays.
        switch (orderStatus) {
            case "6":
                ivOrderStatePic.setImageResource(R.drawable.icon_order_state_done);
                break;
            case "5":
                ivOrderStatePic.setImageResource(R.drawable.icon_order_state_delivered);
                break;
            case "4":
                ivOrderStatePic.setImageResource(R.drawable.icon_order_state_delivery);
                break;
            case "3":
                ivOrderStatePic.setImageResource(R.drawable.icon_order_state_arrived);
                break;
            case "2":
                ivOrderStatePic.setImageResource(R.drawable.icon_order_state_meal);
                break;
            case "1":
            case "0":
                ivOrderStatePic.setImageResource(R.drawable.icon_order_state_loading);
                break;
            case "7":
                ivOrderStatePic.setImageResource(R.drawable.icon_order_state_refund);
                break;
            case "8":
                ivOrderStatePic.setImageResource(R.drawable.icon_order_state_abnormal);
                break;
        }

        // Sets the action buttons per status. The btnOrderAgain slot reads cancel order for "0",
        // order again for "5" to "8", and is invisible for "1" to "4". btnDetailPayComment reads
        // pay for "0" and order detail for the others. btnTip shows only for "5" and "6", and
        // btnAppraise only for "5".
        switch (orderStatus) {
            case "6":
                //已完成 显示再来一单、小费
                btnDetailPayComment.setText(mContext.getResources().getString(R.string.order_detail));
                btnDetailPayComment.setVisibility(View.VISIBLE);
                btnOrderAgain.setText(mContext.getString(R.string.BUTTON_orderAgain));
                btnOrderAgain.setVisibility(View.VISIBLE);
                btnAppraise.setVisibility(View.GONE);
                // INVISIBLE keeps this button's layout space while btnAppraise is GONE for this
                // status.
                btn_appraise_backup.setVisibility(View.INVISIBLE);
                btnTip.setMyVisibility(View.VISIBLE);
                break;
            case "5":
                //已到达 显示再来一单、显示评论、小费
                btn_appraise_backup.setVisibility(View.GONE);
                btnDetailPayComment.setVisibility(View.VISIBLE);
                btnOrderAgain.setText(mContext.getString(R.string.BUTTON_orderAgain));
                btnOrderAgain.setVisibility(View.VISIBLE);
                btnAppraise.setVisibility(View.VISIBLE);
                btnTip.setMyVisibility(View.VISIBLE);
                btnDetailPayComment.setText(mContext.getResources().getString(R.string.order_detail));
                break;
            case "4":
            case "3":
            case "2":
            case "1":
                //只显示订单详情
                btn_appraise_backup.setVisibility(View.GONE);
                btnDetailPayComment.setVisibility(View.VISIBLE);
                btnOrderAgain.setVisibility(View.INVISIBLE);
                btnAppraise.setVisibility(View.INVISIBLE);
                btnTip.setMyVisibility(View.INVISIBLE);
                btnDetailPayComment.setText(mContext.getResources().getString(R.string.order_detail));
                break;
            case "0":
                //待支付 取消订单、立即支付
                btn_appraise_backup.setVisibility(View.GONE);
                btnDetailPayComment.setVisibility(View.VISIBLE);
                btnOrderAgain.setVisibility(View.VISIBLE);
                btnOrderAgain.setText(mContext.getString(R.string.cancel_order));
                btnAppraise.setVisibility(View.INVISIBLE);
                btnTip.setMyVisibility(View.INVISIBLE);
                btnDetailPayComment.setText(mContext.getResources().getString(R.string.order_action_pay));
                break;
            case "8":
            case "7":
                //退款、异常 显示再来一单
                btnDetailPayComment.setVisibility(View.VISIBLE);
                btnOrderAgain.setText(mContext.getString(R.string.BUTTON_orderAgain));
                btnOrderAgain.setVisibility(View.VISIBLE);
                btnTip.setMyVisibility(View.INVISIBLE);
                btnAppraise.setVisibility(View.INVISIBLE);
                btn_appraise_backup.setVisibility(View.GONE);
                btnDetailPayComment.setText(mContext.getResources().getString(R.string.order_detail));
                break;
        }

        // Orders other than "0" get a zero swipe range in both directions, and the slide amount is
        // reset to 0 so a reused holder does not stay swiped open. Status "0" gets the default
        // limits back from the constructor.
        if (!orderStatus.equals("0")) {    //禁止侧滑
            setMaxLeftSwipeAmount(0);
            setMaxRightSwipeAmount(0);
            data.isPinned();
            setSwipeItemHorizontalSlideAmount(0);
        } else {
            setMaxLeftSwipeAmount(mDefaultMaxLeftSwipeAmount);
            setMaxRightSwipeAmount(mDefaultMaxRightSwipeAmount);
        }

    }

    /**
     * The click listener is attached only when there are photos; an empty or null list hides the
     * link instead.
     */
    private void initPhotoView() {
        if (deliveryPhotos != null && deliveryPhotos.size() != 0) {
            show_photo.setVisibility(View.VISIBLE);
            show_photo.setOnClickListener(this);
        } else {
            show_photo.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id. Every branch uses the values stored by the most recent
        // updateData.
        switch (view.getId()) {
            case R.id.layout_order:
                startOrderDetail();
                break;
            case R.id.layout_restaurant:
                // The restaurant header opens restaurant detail with a null order_id, while the
                // reorder button passes the order number.
                orderAgain(null);
                break;
            case R.id.btn_tip:
                //打赏骑手
                Intent intent = new Intent(mContext, AppreciateTheRiderActivity.class);
                intent.putExtra("delivery_person_id", delivery_person_id);
                intent.putExtra("pay_method", pay_method);
                intent.putExtra("order_id", id);
                mContext.startActivity(intent);
                break;
            case R.id.btn_order_again:
                // One button serves two actions that match its label from updateData: cancel for
                // status "0", reorder for any other status.
                if ("0".equals(orderStatus)) {
                    cancelOrder(orderListToTalResponseBean.getId());
                } else {
                    orderAgain(orderID);
                }
                break;
            case R.id.btn_detail_pay_comment:
                // Any status from "0" to "8" opens order detail; any other value does nothing.
                if (orderStatus.equals("1")
                        ||orderStatus.equals("2")
                        ||orderStatus.equals("3")
                        ||orderStatus.equals("4")
                        ||orderStatus.equals("5")
                        ||orderStatus.equals("6")
                        ||orderStatus.equals("7")
                        ||orderStatus.equals("8")) {
                    startOrderDetail();
                } else if (orderStatus.equals("0")) {

                    startOrderDetail();
                }
                break;
            case R.id.show_photo:
                // The cast needs the bean's list to be an ArrayList at runtime, otherwise it
                // throws ClassCastException. The viewer opens at index 0.
                new DialogUtils().showBigImage((ArrayList<String>) deliveryPhotos, mContext, 0);
                break;
        }
    }
    /**
     * Shows a confirmation dialog. Cancellation is requested only when the listener reports which
     * == 1 and the adapter's basePresenter is an OrderListFragmentPresenter; in every other case
     * nothing happens. The second argument passed to cancelNoPayOrder is an empty string.
     */
    private void cancelOrder(final String orderID) {
        DialogUtils mDialog = new DialogUtils();
        mDialog.LogOut(mContext, mContext.getString(R.string.ALERT_Cancel_Order),
                mContext.getString(R.string.BUTTON_cancel),
                mContext.getString(R.string.BUTTON_confirm),
                new DialogUtils.OnWhichListener() {
                    @Override
                    public void onConfirmClick(int which) {
                        if (which == 1) {
                            OrderListFragmentPresenter orderListFragmentPresenter = null;
                            if (mAdapter.basePresenter instanceof OrderListFragmentPresenter) {
                                orderListFragmentPresenter = (OrderListFragmentPresenter) (mAdapter).basePresenter;
                            }
                            if (orderListFragmentPresenter != null)
                                orderListFragmentPresenter.cancelNoPayOrder(orderID, "");
                        }

                    }
                });
    }

    /**
     * Reads the order number straight from the bound bean, sends an empty OTHER_ORDER_ID, and
     * passes the coordinates stored during the bind.
     */
    private void startOrderDetail() {
        Intent intent = new Intent(mContext, OrderNewDetailActivity.class);
        intent.putExtra("order_id", orderListToTalResponseBean.getNumber());
        intent.putExtra("OTHER_ORDER_ID", "");
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        mContext.startActivity(intent);
    }

    /**
     * Logs the reorder analytics event first, then opens restaurant detail with add_type 7, the
     * int restaurant id and name. orderId is null when the call comes from the restaurant header.
     */
    private void orderAgain(String orderId) {
        MobclickAgent.onEvent(mContext, "kTapOrderAgainBtnEvent");
        Intent intent = new Intent(mContext, RestaurantNewDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("add_type", 7);
        intent.putExtra("restaurant_id", proID);
        intent.putExtra("restaurant_name", proName);
        intent.putExtra("restaurant_at", "");
        mContext.startActivity(intent);
    }

    @Override
    public View getSwipeableContainerView() {
        return layoutOrder;
    }

    @Override
    public void onViewRecycled() {

    }
}
