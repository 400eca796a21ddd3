/*
 * Shows the user's bean history as a paged list that supports both pull-to-refresh and load-more
 * at the bottom. The page field holds the next page to request, starting at 1. A refresh resets it
 * to 1, and each non-empty result advances it. Results from the presenter arrive in
 * getShidouHistorySucc, which either replaces the list on page 1 or appends later pages. Errors
 * arrive in getShidouHistoryError and leave page unchanged.
 */
package com.obnorel.client_android.newshidou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.bean.ShidouHistoryBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.newshidou.adapter.ShidouHistoryAdapter;
import com.obnorel.client_android.newshidou.mvp.inter.ShidouHistoryAcitivytInter;
import com.obnorel.client_android.newshidou.mvp.presenter.ShidouHistoyrActivityPresenter;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class ShidouHistoryActivity extends MVPBaseActivity<ShidouHistoryAcitivytInter, ShidouHistoyrActivityPresenter> implements ShidouHistoryAcitivytInter, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.smart_ref)
    SmartRefreshLayout smart_ref;
    ShidouHistoryAdapter shidouHistoryAdapter = new ShidouHistoryAdapter(R.layout.item_shidouhistory_layout, null);
    /**
     * Advanced only when a non-empty page arrives, so a failed or empty request is repeated with
     * the same number.
     */
    int page = 1;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_shidou_history;
    }

    @Override
    public void initView() {
        title_name.setText(R.string.shidouhistory);
        smart_ref.setRefreshHeader(new ClassicsHeader(this));
        smart_ref.setOnRefreshListener(this);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(shidouHistoryAdapter);
        shidouHistoryAdapter.setEnableLoadMore(true);
        // Load-more fires when recycle_view scrolls near its end and calls onLoadMoreRequested.
        shidouHistoryAdapter.setOnLoadMoreListener(this, recycle_view);
        mPresenter.getShidouHistory(page);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected ShidouHistoyrActivityPresenter createPresenter() {
        return new ShidouHistoyrActivityPresenter();
    }

    @Override
    public void getShidouHistorySucc(ArrayList<ShidouHistoryBean> data) {
        smart_ref.finishRefresh();
        LoadingDialog.stopLoading();
        // On page 1 the old rows are dropped first, so a refresh replaces the list rather than
        // appending to it.
        if (page == 1) {
            shidouHistoryAdapter.setNewData(new ArrayList<>());
        }
        // An empty result shows "nodata" only on page 1, and loadMoreEnd stops further load-more
        // calls.
        if (ListUtils.isEmpty(data)) {
            if (page == 1) {
                ToastUtils.showShort(R.string.nodata);
            }
            shidouHistoryAdapter.loadMoreEnd();
        } else {
            // For example, page 1 returns 20 rows: the list is empty, so setNewData fills it and
            // page becomes 2. Page 2's rows are then appended with addData, and an empty page 3
            // ends paging.
            page++;
            if (ListUtils.isEmpty(shidouHistoryAdapter.getData())) {
                shidouHistoryAdapter.setNewData(data);
            } else {
                shidouHistoryAdapter.loadMoreComplete();
                shidouHistoryAdapter.addData(data);
            }
        }
    }

    @Override
    public void getShidouHistoryError(String msg) {
        // Closes the loading dialog, ends the refresh and load-more states and shows the message.
        LoadingDialog.stopLoading();
        // Marks the refresh as failed. Because page is not advanced, a retry asks for the same
        // page.
        smart_ref.finishRefresh(false);
        shidouHistoryAdapter.loadMoreFail();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page left by the last success, for example 2 after the first page loaded.
        mPresenter.getShidouHistory(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh is not started while a load-more request is still in flight.
        if (shidouHistoryAdapter.isLoading()) {
            refreshLayout.finishRefresh();
            return;
        }
        // The reset makes getShidouHistorySucc treat the result as page 1 and clear the old rows.
        page = 1;
        mPresenter.getShidouHistory(page);
    }
}
