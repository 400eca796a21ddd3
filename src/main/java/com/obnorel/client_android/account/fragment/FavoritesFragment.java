/*
 * Shows the user's favourite stores in an expandable RecyclerView inside a pull-to-refresh layout.
 * A load starts when initView begins a refresh, on each pull, and on every UpdateFavorites event.
 * Each load sends the stored location to the presenter. onThreadFavoritesSuccess refills the list
 * shared with the adapter and switches between the list and the empty view. Tapping a store row
 * opens its detail screen, or starts login first when no user id is set.
 */
package com.obnorel.client_android.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obnorel.client_android.account.holder.CollectionItem;
import com.obnorel.client_android.account.holder.CollectionTypeItem;
import com.obnorel.client_android.bean.CollectionBean;
import com.obnorel.client_android.bean.CollectionTypeBean;
import com.obnorel.client_android.event.bus.pojo.MainTabData;
import com.obnorel.client_android.event.bus.pojo.UpdateFavorites;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.AccountFavoritesInter;
import com.obnorel.client_android.mvp.presenter.AccountFavoritesPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.AccountUserFavoritesRequestBean;
import com.obnorel.client_android.response.bean.AccountFavoritesData;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.search.listener.OnCallBackListener;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class FavoritesFragment extends MVPBaseFragment<AccountFavoritesInter, AccountFavoritesPresenter> implements AccountFavoritesInter, ItemOnClickListener {

    @BindView(R.id.rv_browse)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.un_collection_btn)
    CTextView mUnCollectionBtn;
    @BindView(R.id.un_collection_ral)
    RelativeLayout mUnCollectionRal;
    OnCallBackListener listener;
    /**
     * The adapter is built over this raw list, and every load clears and refills the same instance
     * before handing it to updateData.
     */
    private List mCompanylist;

    //itemtype相关标识
    private final int ITEM_TYPE_COMPANY = 1;
    /**
     * These type codes link CollectionTypeBean rows to CollectionTypeItem and CollectionBean rows
     * to CollectionItem.
     */
    private final int ITEM_TYPE_EMPLOYEE = 2;
    private BaseExpandableAdapter mBaseExpandableAdapter;

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }
    @Override
    protected AccountFavoritesPresenter createPresenter() {
        return new AccountFavoritesPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void initData() {
        mCompanylist = new ArrayList();
    }

    @Override
    public void initView(View view) {
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getActivitySafely(), refresh);
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getBrowseData();
            }
        });
        // The refresh triggers onRefresh, which calls getBrowseData, so the first load needs no
        // separate call.
        refresh.startRefresh();
        mBaseExpandableAdapter = new BaseExpandableAdapter(mCompanylist) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object o) {
                // Unboxes the Integer returned by getItemViewType; the -1 for unknown objects
                // matches no case, so it falls to null.
                switch ((int) o) {
                    case ITEM_TYPE_COMPANY:
                        return new CollectionTypeItem();
                    case ITEM_TYPE_EMPLOYEE:
                        return new CollectionItem(getActivitySafely());
                }
                return null;
            }

            @Override
            public Object getItemViewType(Object o) {
                if (o instanceof CollectionTypeBean) {
                    return ITEM_TYPE_COMPANY;
                } else if (o instanceof CollectionBean) {
                    return ITEM_TYPE_EMPLOYEE;
                }
                return -1;
            }
        };

        mBaseExpandableAdapter.setItemOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mBaseExpandableAdapter);

        // With no arguments, the tap goes to the listener if one is set and otherwise does
        // nothing. With arguments, it posts MainTabData for tab 0 and finishes the host activity.
        mUnCollectionBtn.setOnClickListener(v -> {
            if (getArguments() == null) {
                if (listener != null) {
                    listener.onCallBackListener();
                }
            }
            else {
                MainTabData mainTabData = new MainTabData();
                mainTabData.pos = 0;
                EventBus.getDefault().post(mainTabData);
                getActivity().finish();
                }
        });
    }

    private void getBrowseData() {
        AccountUserFavoritesRequestBean bean = new AccountUserFavoritesRequestBean();
        bean.latitude = SharePreferenceUtil.getNowLat();
        bean.longitude = SharePreferenceUtil.getNowLong();
        mPresenter.getFavoritesList(bean);
    }

    @Override
    public void onThreadFavoritesSuccess(AccountFavoritesData bean) {
        // Clearing before the check means a null or empty store list leaves the adapter empty
        // while the empty view is shown.
        mCompanylist.clear();
        if (bean.getStoreList()!= null && bean.getStoreList().size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mUnCollectionRal.setVisibility(View.GONE);
            mCompanylist.addAll(bean.getStoreList());
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mUnCollectionRal.setVisibility(View.VISIBLE);
        }
        mBaseExpandableAdapter.updateData(mCompanylist);
        refresh.finishRefreshing();
    }

    @Override
    public void onThreadFavoritesError(String msg) {
        // On error, the empty view appears but the list keeps its previous rows and the
        // RecyclerView keeps its visibility.
        mUnCollectionRal.setVisibility(View.VISIBLE);
        refresh.finishRefreshing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needed so the UpdateFavorites subscriber below receives events.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(UpdateFavorites bean) {
        getBrowseData();
    }

    /**
     * 点击事件
     *
     * @param data
     */
    @Override
    public void ItemOnClick(int data, int childPos) {
        // data indexes mCompanylist and childPos is ignored. Only CollectionBean rows respond, so
        // taps on type header rows do nothing.
        if (mCompanylist.get(data) instanceof CollectionBean) {
            CollectionBean collectionBean = (CollectionBean) mCompanylist.get(data); if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                // The login callback is empty, so after logging in the user has to tap the store
                // again to open it.
                gotoLogin(() -> {

                });

            } else {
                Intent intent = new Intent(getContext(), RestaurantNewDetailActivity.class);
                intent.putExtra("restaurant_id", collectionBean.getId());
                startActivity(intent);
            }
        }
    }
}
