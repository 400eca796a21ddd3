/*
 * Searches the user's orders by keyword and shows them as a paged list whose rows can be swiped to
 * reveal a delete button. Pressing the keyboard's search action clears the list and starts a pull
 * refresh. The refresh and load-more callbacks set the page on the shared request bean and pass
 * the typed text through SearchKeyBoard to the presenter, which answers through the OrderListInter
 * callbacks below. Each page is appended to mResponseBean and the whole list is handed to the
 * adapter. Tapping a row opens that order's detail screen via a Handler message; the button under
 * a swiped row asks the presenter to delete the order, after which the list reloads.
 */
package com.obnorel.client_android.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.obnorel.client_android.adapter.OrderListAdapter;
import com.obnorel.client_android.bean.OrderShareCouponBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.event.bus.pojo.MainTabData;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.OrderListInter;
import com.obnorel.client_android.mvp.inter.PayInter;
import com.obnorel.client_android.mvp.presenter.OrderListFragmentPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.order.OrderNewDetailActivity;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderListRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.response.bean.OrderBannerBean;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.response.bean.OrderListToTalResponseBean;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.DeleteItemEventListener;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class SearchOrderActivity extends MVPBaseActivity<OrderListInter, OrderListFragmentPresenter>
        implements DeleteItemEventListener, TextView.OnEditorActionListener, OrderListInter, View.OnClickListener, PayInter {
    /**
     * True for a page-1 reload and false for load-more; GetOrderListSuccess only switches between
     * the empty view and the list when it is true.
     */
    private boolean isRefresh = false;//是否为刷新
    /**
     * Chooses what the error button does: true posts a MainTabData for tab position 0 and closes
     * this screen, false retries the search. It is set true on a missing or empty result and false
     * on a non-empty result or a network error.
     */
    private boolean isBrowse = false;//是否是browse--错误
    @BindView(R.id.dining_search_recycle)
    RecyclerView mSearchRecycle;
    /**
     * Both managers are kept as fields so onDestroy can release them.
     */
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
    private RecyclerViewSwipeManager mRecyclerViewSwipeManager;
    @BindView(R.id.edit_search)
    EditText mSearchET;
    @BindView(R.id.dining_search_twink)
    TwinklingRefreshLayout mRefresh;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The swipe-wrapped form of mAdapter; this, not mAdapter, is what the RecyclerView displays.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    /**
     * The same object as mAdapter, held as a plain adapter for wrapping.
     */
    private RecyclerView.Adapter mAdapterDel;
    private OrderListAdapter mAdapter;
    /**
     * Every order loaded so far across pages: cleared on a new search or refresh, appended per
     * page, and indexed by row position when a row is tapped or deleted.
     */
    private ArrayList<OrderListToTalResponseBean> mResponseBean;
    @BindView(R.id.search_back)
    RelativeLayout mBack;
    @BindView(R.id.layout_search_order_empty)
    RelativeLayout mEmptyOrder;

    @BindView(R.id.iv_error_icon)
    ImageView mErrorIV;
    @BindView(R.id.tv_error_desc)
    TextView mErrorMsgTV;
    @BindView(R.id.layout_error_btn)
    RelativeLayout mErrorBtnLayout;//buttom页面
    @BindView(R.id.tv_error_btn_msg)
    TextView mErrorBtnMsgTV;//buttom页面中的textView文本展示控件
    @BindView(R.id.view)
    View view;

    /**
     * Reset to 1 on refresh and incremented before each load-more, then copied into bean.page.
     */
    private int pageCount = 1;//当前页码
    private String restaurant_id;
    /**
     * Number of the order last tapped or swiped, shared by the click handlers, the Handler and the
     * delete request.
     */
    private String order_sn;

    private final int HANDLER_REQUEST_ORDER = 0;
    /**
     * Receives the message posted by a row tap and opens the detail screen for order_sn; nothing
     * opens if order_sn is empty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_REQUEST_ORDER) {
                if (!TextUtils.isEmpty(order_sn)) {
                    // 打开订单详情页
                    Intent intent = new Intent(SearchOrderActivity.this, OrderNewDetailActivity.class);
                    intent.putExtra("order_id", order_sn);
                    intent.putExtra("OTHER_ORDER_ID", "");
                    startActivity(intent);
                }

            }
        }
    };
    /**
     * The request reused for every search: status is set once in initData, while keyword and page
     * are rewritten before each call.
     */
    private OrderListRequestBean bean;


    @Override
    protected OrderListFragmentPresenter createPresenter() {
        return new OrderListFragmentPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(view);
    }

    @Override
    public void initData() {
        // initView wraps the mAdapter built here and the refresh callbacks use bean and
        // mResponseBean, so this must run before initView.
        bean = new OrderListRequestBean();
        mResponseBean = new ArrayList<>();
        detailRequest = new OrderDetailRequest();
        mAdapter = new OrderListAdapter(this, mResponseBean, mPresenter);
        bean.status = 0;
    }

    @Override
    public void initView() {
        // Loading dialog shown while a delete request is in flight and marked done or failed by
        // the callbacks.
        ld = new UpLoadDialog(SearchOrderActivity.this);
        ld.setLoadSpeed(speed).setLoadStyle(style);
        mSearchRecycle.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        // 初始化在回收器视图上拖动的捕获
        mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        // Holds back vertical scrolling while a swipe animation is still running.
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);
        // 初始化RecyclerView的滑动捕获管理器
        mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();
        mAdapterDel = mAdapter;
        mWrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(mAdapterDel);      // wrap for swiping
        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // Disable the change animation in order to make turning back animation of swiped item works properly.
        animator.setSupportsChangeAnimations(false);
        mSearchRecycle.setLayoutManager(mLayoutManager);
        mSearchRecycle.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        mSearchRecycle.setItemAnimator(animator);
        // NOTE:
        // The initialization order is very important! This order determines the priority of touch event handling.
        //
        // priority: TouchActionGuard > Swipe
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(mSearchRecycle);
        mRecyclerViewSwipeManager.attachRecyclerView(mSearchRecycle);
        mAdapter.setEventListener(this);
        // When the adapter records an open swiped item (lastID other than -1), any scroll closes
        // it; exceptions from that are printed and ignored.
        mSearchRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    if (mAdapter.lastID != -1) {
                        mAdapter.dismissSelectItem(mAdapter.lastID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBack.setOnClickListener(this);
        mErrorBtnLayout.setOnClickListener(this);
        mSearchET.setOnEditorActionListener(this);
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(this, mRefresh);

        //设置是否可以上拉加载更多
        mRefresh.setEnableLoadmore(true);
        //禁止越界滚动
        mRefresh.setEnableOverScroll(false);
        // Both callbacks end in SearchKeyBoard with the current text, so a refresh re-runs the
        // last query from page 1 and load-more fetches the next page.
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageCount = 1;
                bean.page = pageCount;
                // Cleared before the request so the response is appended to an empty list rather
                // than to the previous results.
                mResponseBean.clear();
                isRefresh = true;
                SearchKeyBoard(mSearchET.getText().toString());
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, after pages 1 and 2 have loaded, pageCount becomes 3 and the new
                // orders are appended after the existing ones.
                pageCount++;
                bean.page = pageCount;
                isRefresh = false;
                SearchKeyBoard(mSearchET.getText().toString());
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Blank or whitespace-only text returns false, leaving the key to default handling and
        // starting no search.
        if (TextUtils.isEmpty(mSearchET.getText().toString().trim())) {
            return false;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            try {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                mAdapter.cleanData();
                mResponseBean.clear();
                // Starting the refresh fires onRefresh, which resets the page and issues the
                // request, so a search and a pull-to-refresh share one path.
                mRefresh.startRefresh();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * EditText搜索的方法
     *
     * @param KeyBoard 搜索的文本值
     */
    private void SearchKeyBoard(String KeyBoard) {
        // With an empty uid, no request is sent; the spinners are stopped so the refresh layout
        // does not stay stuck.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()){
            mRefresh.finishRefreshing();
            mRefresh.finishLoadmore();
            return;
        }
        // The emptiness check trims the text, but the keyword is sent exactly as typed.
        if (!TextUtils.isEmpty(KeyBoard.trim())) {
            bean.keyword = KeyBoard;
            mPresenter.getOrderTotalList(bean);
        } else {
            mRefresh.finishRefreshing();
            mRefresh.finishLoadmore();
        }
    }

    @Override
    public void GetOrderListSuccess(CommonResponse<OrderListResponseBean> response) {
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        OrderListResponseBean bean = response.getData();
        // Missing data shows the empty view and blocks load-more; the error button then leads back
        // to the main tab.
        if (bean == null) {
            mEmptyOrder.setVisibility(View.VISIBLE);
            mSearchRecycle.setVisibility(View.GONE);
            mRefresh.setEnableLoadmore(false);
            isBrowse = true;
            return;
        }
        if (isRefresh) {
            // An empty first page shows the no-results view with its button hidden; an empty later
            // page leaves the current list visible.
            if (ListUtils.isEmpty(bean.orderList)) {
                mErrorIV.setImageResource(R.drawable.icon_local_empty_search);
                mErrorMsgTV.setText(R.string.search_global_noResults);
                mErrorBtnMsgTV.setText(R.string.orders_STATE_empty_action);
                mErrorBtnLayout.setVisibility(View.GONE);
                mEmptyOrder.setVisibility(View.VISIBLE);
                mSearchRecycle.setVisibility(View.GONE);
                mRefresh.setEnableLoadmore(false);
                mResponseBean.clear();
                isBrowse = true;
            } else {
                mEmptyOrder.setVisibility(View.GONE);
                mSearchRecycle.setVisibility(View.VISIBLE);
                isBrowse = false;
            }
        }
        // A full page is taken as 10 orders: with 10 returned, load-more stays on, while 7 or none
        // turns it off because no further page is expected.
        if (bean.orderList == null || bean.orderList.size() < 10) {
            mRefresh.setEnableLoadmore(false);
        } else {
            mRefresh.setEnableLoadmore(true);
        }
        //把本页返回的数据追加到集合中
        ArrayList<OrderListToTalResponseBean> temp = bean.orderList;
        if (!ListUtils.isEmpty(temp)) {
            for (int i = 0; i < temp.size(); i++) {
                OrderListToTalResponseBean data = temp.get(i);
                mResponseBean.add(data);
            }
        }
        // The adapter gets the whole accumulated list, not just this page.
        mAdapter.updateData(mResponseBean);
    }

    @Override
    public void GetOrderListError(String toast) {
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        mErrorIV.setImageResource(R.mipmap.icon_local_net_failed);
        mErrorMsgTV.setText(R.string.ERROR_network_serverInternal_NOTE);
        mErrorBtnMsgTV.setText(R.string.BUTTON_refresh);
        mEmptyOrder.setVisibility(View.VISIBLE);
        mSearchRecycle.setVisibility(View.GONE);
        mErrorBtnLayout.setVisibility(View.VISIBLE);
        mRefresh.setEnableLoadmore(false);
        isBrowse = false;
    }

    /**
     * Created in initView; the speed and style below configure it there.
     */
    private UpLoadDialog ld;
    UpLoadDialog.Speed speed = UpLoadDialog.Speed.SPEED_TWO;
    private int style = 1;
    private OrderDetailRequest detailRequest;

    @Override
    public void GetDeleteOrderSuccess(CommonListResponse<OrderDetailResponse> response) {
        try {
            if (ld != null) {
                ld.loadSuccess();
            }
            mRefresh.startRefresh();//订单删除成功刷新访问接口,然后判断集合是否为空
            ToastUtils.showShort(getResources().getString(R.string.TOAST_success_delete));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetDeleteOrderSuccess1() {

    }

    @Override
    public void GetOrderConfirmSuccess(CommonResponse response) {

    }

    @Override
    public void getOrderSuccess() {

    }

    @Override
    public void getOrderError(String toast) {

    }

    @Override
    public void GetOrderReminderSuccess(CommonListResponse response) {

    }

    @Override
    public void GetOrderReminderError(String toast) {
        try {
            if (ld != null) {
                ld.loadFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GetOrderDetailSuccess(CommonResponse<OrderDetailResponse> response) {

    }


    @Override
    public void cancelNoPaySucc(String s) {
        ToastUtils.showShort(s);
        mRefresh.startRefresh();
    }

    @Override
    public void cancelNoPayFail(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public void getOrderNoticeSuccess(ArrayList<MarketNoticeBean> mData) {

    }

    @Override
    public void GetOrderDetailError(String toast) {

    }

    @Override
    public void updateAddressSuccess(String status, int pos) {

    }

    @Override
    public void updateAddressFailed(String msg) {

    }

    @Override
    public void GetChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> baseResponse) {

    }

    @Override
    public void GetChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> baseResponse) {

    }

    @Override
    public void GetChangePayMethodCnp_AllinpaySuccess(CommonResponse<ChangePayMethodCnp_AllinpayResponse> baseResponse) {

    }

    @Override
    public void GetChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> baseResponse) {

    }

    @Override
    public void GetChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> baseResponse) {

    }

    @Override
    public void getOrderBannerSuccess(OrderBannerBean orderBannerBean) {

    }

    @Override
    public void getOrderBannerError(String s) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.layout_error_btn:
                if (isBrowse) {
                    MainTabData mData = new MainTabData();
                    mData.pos = 0;
                    EventBus.getDefault().post(mData);
                    finish();
                } else {
                    mRefresh.startRefresh();
                }
                break;
        }
    }

    @Override
    public void onPaySuccess() {
        mRefresh.startRefresh();
    }

    @Override
    public void onPayError() {
        mRefresh.startRefresh();
    }

    @Override
    public void onPayTypeSuccess(PayTypeBeans result) {

    }

    @Override
    public void onPayTypeError(String s) {

    }

    @Override
    public void onItemViewClicked(View v, int position) {
        handleOnItemViewClicked(v, position);
    }

    @Override
    public void onItemPinned(View view, int i) {

    }

    @Override
    public void onUnderSwipeableViewButtonClicked(View v, int position) {
        handleOnUnderSwipeableViewButtonClicked(v, position);
    }

    @Override
    public void onShareSuccess(OrderShareCouponBean orderShareCouponBean) {

    }

    @Override
    public void onShareError(String mErrorMsg) {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_search_dining_room_content;
    }

    /**
     * Returns early on an empty list or a position past its size; any other exception while
     * reading the row is printed and ignored.
     */
    private void handleOnItemViewClicked(View v, int position) {
        try {
            if (mResponseBean.size() < position || mResponseBean.size() == 0) {
                return;
            }
            order_sn = mResponseBean.get(position).getNumber();
            // Opening goes through the Handler, which reads order_sn, so the field must be set
            // before the message is sent.
            handler.sendEmptyMessage(HANDLER_REQUEST_ORDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, stores the row's order number in detailRequest and asks the
     * presenter to delete it; the result arrives in GetDeleteOrderSuccess.
     */
    private void handleOnUnderSwipeableViewButtonClicked(View v, int position) {
        try {
            if (mResponseBean.size() < position || mResponseBean.size() == 0) {
                return;
            }
            if (ld != null) {
                ld.setLoadingText(R.string.GENERAL_loading);
                ld.show();
            }
            order_sn = mResponseBean.get(position).getNumber();
            detailRequest.order_sn = order_sn;
            mPresenter.getDeleteOrderData(detailRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyItemChanged(int pos) {
        mAdapter.notifyItemChanged(pos);
    }

    /**
     * Scrolls to the new row after notifying so the inserted item comes into view.
     */
    public void notifyItemInserted(int pos) {
        mAdapter.notifyItemInserted(pos);
        mSearchRecycle.scrollToPosition(pos);
    }

    @Override
    public void onDestroy() {
        if (mRecyclerViewSwipeManager != null) {
            mRecyclerViewSwipeManager.release();
            mRecyclerViewSwipeManager = null;
        }

        if (mRecyclerViewTouchActionGuardManager != null) {
            mRecyclerViewTouchActionGuardManager.release();
            mRecyclerViewTouchActionGuardManager = null;
        }

        if (mSearchRecycle != null) {
            mSearchRecycle.setItemAnimator(null);
            mSearchRecycle.setAdapter(null);
            mSearchRecycle = null;
        }

        // releaseAll releases the wrapped adapter together with the adapters inside it.
        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        mAdapterDel = null;
        mLayoutManager = null;
        super.onDestroy();
    }
}
