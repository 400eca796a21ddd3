/*
 * Shows one category of drinks as a list. initData reads the category id from the arguments.
 * initView then builds the request and asks the presenter for data, which answers through
 * onGetDrinksListSuccess or onGetDrinksListError. On success, only entries with a non-empty brand
 * list reach the inner adapter. A null or empty result swaps the list for the empty layout, and so
 * does an error.
 */
package com.obnorel.client_android.shopcar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obnorel.client_android.adapter.BaseRecyclerAdapter;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.RecommendFragInter;
import com.obnorel.client_android.mvp.presenter.RecommendFragPresenter;
import com.obnorel.client_android.request.bean.RecommendRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.RecommendResponseBean;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.viewholder.RecommendProItemViewHolder;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class DrinksFragment extends MVPBaseFragment<RecommendFragInter, RecommendFragPresenter> implements RecommendFragInter {
    /**
     * Category id read from the "idList" argument. Bundle.getInt gives 0 when the key is missing,
     * and initView copies this value into the request.
     */
    private int                            tabID;
    /**
     * Holds the last response list. It is replaced on each success callback.
     */
    private ArrayList<RecommendResponseBean> mResBean;
    private RecommendListMenuAdapter recommendListMenuAdapter;
    private Context                        mContext;
    @BindView(R.id.drinks_recycler)
    RecyclerView           mDrinksRecycler;
    @BindView(R.id.layout_drinks_empty)
    RelativeLayout         mEmptyOrder;
    @BindView(R.id.tv_error_desc)
    TextView               mErrorMsgTV;
    @BindView(R.id.iv_error_icon)
    ImageView              mErrorIV;
    @BindView(R.id.layout_error_btn)
    RelativeLayout         mErrorBtnLayout;
    @BindView(R.id.tv_error_btn_msg)
    TextView               mErrorBtnMsgTV;
    private RecommendRequestBean             mReqBean;
    /**
     * Entries that passed the brand filter. Each success callback appends to this list, and only
     * initView creates a fresh one.
     */
    private ArrayList<RecommendResponseBean> arrayList;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_drinks;
    }

    /**
     * A null bundle leaves the arguments unset, and initData reads getArguments() without a null
     * check. Callers must therefore pass a bundle.
     */
    public static DrinksFragment newInstance(Bundle bundle) {
        DrinksFragment fragment = new DrinksFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected RecommendFragPresenter createPresenter() {
        return new RecommendFragPresenter();
    }

    @Override
    public void initData() {
        // This runs before initView uses tabID, so the request is built with the category taken
        // from the arguments.
        tabID = getArguments().getInt("idList");
    }

    @Override
    public void initView(View view) {
        mContext = getActivitySafely();
        mDrinksRecycler.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivitySafely());
        // Auto-measure lets the list size itself to its content rather than filling a fixed
        // height.
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDrinksRecycler.setLayoutManager(layoutManager);
        mDrinksRecycler.setFocusableInTouchMode(true);
        // The list takes focus once it is set up, and focusable-in-touch-mode is enabled so that
        // it can.
        mDrinksRecycler.requestFocus();
        mReqBean = new RecommendRequestBean();
        mResBean = new ArrayList<RecommendResponseBean>();
        arrayList = new ArrayList<RecommendResponseBean>();
        mReqBean.category_id = (tabID);
        recommendListMenuAdapter = new RecommendListMenuAdapter(mContext);
        mDrinksRecycler.setAdapter(recommendListMenuAdapter);
        // The request runs asynchronously. The list stays empty until the presenter calls one of
        // the two callbacks below.
        mPresenter.getBrowseDetailsComment(mReqBean);
    }

    @Override
    public void onGetDrinksListSuccess(CommonListResponse<RecommendResponseBean> data) {
        mResBean = data.getData();
        // A null list shows the empty layout without setting its icon or text, so it keeps the
        // layout's defaults or the text from an earlier error.
        if (mResBean == null) {
            mEmptyOrder.setVisibility(View.VISIBLE);
            mDrinksRecycler.setVisibility(View.GONE);
            return;
        }
        // An empty list shows the no-results icon and message and hides the retry button.
        if (ListUtils.isEmpty(mResBean)) {
            mErrorIV.setImageResource(R.mipmap.icon_local_empty_order);
            mErrorMsgTV.setText(R.string.search_global_noResults);
            mErrorBtnLayout.setVisibility(View.GONE);
            mEmptyOrder.setVisibility(View.VISIBLE);
            mDrinksRecycler.setVisibility(View.GONE);
            mResBean.clear();
        } else {
            mEmptyOrder.setVisibility(View.GONE);
            mDrinksRecycler.setVisibility(View.VISIBLE);
        }
        // Entries with no brands are dropped. For example, 3 entries where the second has an empty
        // brand list leave 2 rows. If every entry is dropped, the list stays visible but empty.
        if(!ListUtils.isEmpty(mResBean)){
            for (int i = 0; i < mResBean.size(); i++) {
                RecommendResponseBean recommendResponseBean = mResBean.get(i);//饮料列表
                if(!ListUtils.isEmpty(recommendResponseBean.brand)){//每一个品牌
                    arrayList.add(recommendResponseBean);
                }
            }
        }
        // This runs on every non-null response, so an empty response passes arrayList with
        // whatever it already held.
        recommendListMenuAdapter.updateData(arrayList);
    }

    @Override
    public void onGetDrinksListError(String error) {
        // The error message passed in is ignored, and a fixed server-error text with a refresh
        // label is shown in its place.
        mErrorIV.setImageResource(R.mipmap.icon_local_net_failed);
        mErrorMsgTV.setText(R.string.ERROR_network_serverInternal_NOTE);
        mErrorBtnMsgTV.setText(R.string.BUTTON_refresh);
        mEmptyOrder.setVisibility(View.VISIBLE);
        mDrinksRecycler.setVisibility(View.GONE);
    }

    /**
     * viewType is ignored, so every row uses item_restaurant_menu and a
     * RecommendProItemViewHolder. As a non-static inner class, each adapter keeps a reference to
     * its fragment.
     */
    public class RecommendListMenuAdapter extends BaseRecyclerAdapter<RecommendResponseBean, RecyclerView.ViewHolder> {
        public RecommendListMenuAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.item_restaurant_menu;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new RecommendProItemViewHolder(itemView);
        }
    }
}
