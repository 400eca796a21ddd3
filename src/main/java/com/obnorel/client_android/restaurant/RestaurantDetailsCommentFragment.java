/*
 * Shows a restaurant's comments in a paged list with pull-to-refresh and load-more. initData reads
 * the restaurant id, sets up the refresh layout, starts a refresh and registers the listener. A
 * refresh sends a new request for page 1, and a load-more reuses that request with the next page
 * number. The presenter answers through the success or error callback. The flag field records
 * which kind of request is pending, so success knows whether to replace or append rows and error
 * knows whether to roll back the page. initView builds the adapter over mArrayList, so it relies
 * on initData having created that list first.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.ImageView;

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
import com.obnorel.client_android.viewholder.RestaurantDetailsCommentViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class RestaurantDetailsCommentFragment extends MVPBaseFragment<BrowseDetailsCommentInter, BrowseDetailsCommentPresenter> implements BrowseDetailsCommentInter {

    @BindView(R.id.iv_browse_details_comment)
    ImageView mEmptyIV;
    @BindView(R.id.rv_browse_details_comment)
    RecyclerView mRecyclerView;
    /**
     * The container that drives both refresh and load-more requests and shows their progress
     * indicators.
     */
    @BindView(R.id.scroll_comment)
    TwinklingRefreshLayout mRefresh;


    /**
     * Built over mArrayList in initView, so the adapter and the callbacks work on the same list
     * instance.
     */
    private BaseRecyclerAdapter<RestaurantCommentData.ListBean> adapter;
    private ArrayList<RestaurantCommentData.ListBean> mArrayList;
    private int mRestaurantId;
    /**
     * True while the pending request is a refresh (page 1) and false for a load-more; both result
     * callbacks branch on it.
     */
    private boolean flag = true;
    /**
     * Replaced on every refresh and reused by load-more, so its page field always holds the last
     * page requested.
     */
    private BrowseDetailsCommentRequestBean mBean;

    @Override
    public void initData() {
        // The caller must supply this argument; Bundle.getInt yields 0 when the key is absent.
        mRestaurantId = getArguments().getInt("mRestaurantId");
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getActivitySafely(),mRefresh);
        mRefresh.setEnableLoadmore(true);
        mRefresh.setEnableOverScroll(false);
        //默认开始就加载刷新
        mRefresh.startRefresh();
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from page 1 with a new request object, discarding the
                // old page count.
                flag = true;
                mBean = new BrowseDetailsCommentRequestBean();
                mBean.id = mRestaurantId;
                mBean.page = 1;
                mPresenter.getBrowseDetailsComment(mBean);
                // Rows are dropped at once; the success callback clears them again because flag is
                // true.
                if (mArrayList != null) {
                    mArrayList.clear();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more depends on mBean having been created by an earlier refresh.
                flag = false;
                mBean.id = mRestaurantId;
                // Example: after a refresh for page 1, the first load-more asks for page 2 and the
                // next for page 3.
                mBean.page = mBean.page + 1;
                mPresenter.getBrowseDetailsComment(mBean);
            }
        });
        // Created here so that initView can hand the list to the adapter.
        mArrayList = new ArrayList<>();
    }

    @Override
    protected BrowseDetailsCommentPresenter createPresenter() {
        return new BrowseDetailsCommentPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_browse_details_comment;
    }

    @Override
    public void initView(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivitySafely());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<>(mArrayList, R.layout.item_browse_details_comment, RestaurantDetailsCommentViewHolder.class);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onGetBrowseDetailsCommentSuccess(CommonResponse<RestaurantCommentData> data) {

        // A refresh replaces the rows, while a load-more appends to what is already shown.
        if (flag) {
            mArrayList.clear();
        }

        RestaurantCommentData responseData = data.getData();
        // Both indicators are stopped whichever kind of request this was.
        mRefresh.finishLoadmore();
        mRefresh.finishRefreshing();
        // A response with no data or no list adds nothing, and the rows already shown stay.
        if (responseData != null && responseData.list != null) {
            mArrayList.addAll(responseData.list);
        }

        adapter.replaceAll(mArrayList);

    }

    @Override
    public void onGetBrowseDetailsCommentError(String msg) {
        // The indicators are stopped and the items already shown stay; a failed load-more steps
        // the page back so the next one asks for it again.
        if (!flag) {
            // Example: a failed request for page 3 sets page back to 2, so the next load-more asks
            // for 3 again.
            mBean.page = mBean.page - 1;
        }
        mRefresh.finishLoadmore();
        mRefresh.finishRefreshing();
    }


}
