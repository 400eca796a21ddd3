/*
 * Shows a restaurant's comments as a paged list that grows by load-more. initData sends page 1 for
 * the restaurant id set beforehand, and the presenter answers through the success or error
 * callback. The flag field tells those callbacks whether the response belongs to a first-page
 * request or to a load-more. Comments accumulate in mArrayList, which the adapter renders and
 * whose size is reported to the host activity.
 */
package com.obnorel.client_android.restaurant.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obnorel.client_android.base.BaseRecyclerAdapter;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.BrowseDetailsCommentInter;
import com.obnorel.client_android.mvp.presenter.BrowseDetailsCommentPresenter;
import com.obnorel.client_android.request.bean.BrowseDetailsCommentRequestBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.RestaurantCommentData;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.viewholder.RestaurantDetailsCommentViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class RestaurantNewProductCommentFragment extends MVPBaseFragment<BrowseDetailsCommentInter
        , BrowseDetailsCommentPresenter> implements BrowseDetailsCommentInter{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.iv_error_logo)
    ImageView ivErrorLogo;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    private BaseRecyclerAdapter<RestaurantCommentData.ListBean> adapter;
    /**
     * Backing list handed to the adapter in setAdapter, so it must already exist when initView
     * runs.
     */
    private ArrayList<RestaurantCommentData.ListBean> mArrayList;
    /**
     * Request object reused across load-more calls. Its page field is the paging cursor, raised on
     * load-more and stepped back when a load-more fails.
     */
    private BrowseDetailsCommentRequestBean mBean;
    private int mRestaurantId;
    /**
     * True while the pending response is for page 1 (initial load or refresh) and false while it
     * is for a load-more. It starts true so the initData response clears the list and can show the
     * empty state.
     */
    private boolean flag = true;

    @Override
    protected BrowseDetailsCommentPresenter createPresenter() {
        return new BrowseDetailsCommentPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_restaurant_new_product_comment;
    }

    @Override
    public void initData() {
        mArrayList = new ArrayList<>();
        mBean = new BrowseDetailsCommentRequestBean();
        // Copies the id given to setmRestaurantId, so that setter must be called before this runs;
        // otherwise the request carries the int default 0.
        mBean.id = mRestaurantId;
        mBean.page = 1;
        mPresenter.getBrowseDetailsComment(mBean);
    }

    @Override
    public void initView(View view) {
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getActivitySafely(), mRefresh);
        mRefresh.setEnableLoadmore(true);
        // Pull-to-refresh is switched off here, so the list grows only through load-more.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableOverScroll(false);

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                flag = true;
                // A fresh request resets paging to page 1 instead of reusing the load-more
                // counter.
                mBean = new BrowseDetailsCommentRequestBean();
                mBean.id = mRestaurantId;
                mBean.page = 1;
                mPresenter.getBrowseDetailsComment(mBean);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                flag = false;
                mBean.id = mRestaurantId;
                // The page advances before the call; for example, after page 2 has loaded, this
                // asks for page 3.
                mBean.page = mBean.page + 1;

                mPresenter.getBrowseDetailsComment(mBean);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivitySafely()));
        setAdapter();
    }

    private void setAdapter() {
        adapter = new BaseRecyclerAdapter<>(mArrayList, R.layout.item_browse_details_comment, RestaurantDetailsCommentViewHolder.class);
        recyclerView.setAdapter(adapter);
    }

    public void setmRestaurantId(int mRestaurantId) {
        this.mRestaurantId = mRestaurantId;
    }

    @Override
    public void onGetBrowseDetailsCommentSuccess(CommonResponse<RestaurantCommentData> bean) {
        final RestaurantCommentData data = bean.getData();
        // Both indicators are closed because the response may answer either kind of request.
        mRefresh.finishLoadmore();
        mRefresh.finishRefreshing();
        // A first-page response replaces the list rather than appending to it.
        if (flag) {
            mArrayList.clear();
        }
        if (data == null || ListUtils.isEmpty(data.list)) { //加载完毕
            // An empty or missing page ends paging by turning load-more off. The empty-state view
            // is shown only when page 1 itself is empty, so running out after page 3 keeps the
            // loaded comments visible.
            mRefresh.setEnableLoadmore(false);
            if (flag) {
                errorLayout.setVisibility(View.VISIBLE);
                ivErrorLogo.setImageResource(R.mipmap.icon_browse_empty);
                tvErrorInfo.setText(getResources().getString(R.string.empty_comment));
            }
        } else {
            mRefresh.setEnableLoadmore(true);
            mArrayList.addAll(data.list);
            // The adapter gets the whole accumulated list. The activity is told its size, which is
            // the number of comments loaded so far; with pages of 10, after two pages it reports
            // 20.
            adapter.replaceAll(mArrayList);
            ((RestaurantNewDetailActivity) getActivity()).setCommentNum(mArrayList.size());
        }
    }

    /**
     * On failure the indicators are closed, a failed load-more page is stepped back so it is
     * requested again, and the list is left as it was.
     */
    @Override
    public void onGetBrowseDetailsCommentError(String msg) {
        mRefresh.finishLoadmore();
        mRefresh.finishRefreshing();
        if (!flag) {
            mBean.page = mBean.page - 1;
        }
    }
}
