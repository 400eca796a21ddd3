/*
 * Shows a restaurant's products grouped by category in one vertical RecyclerView, loading one
 * category at a time through the presenter as the user scrolls or taps a category. Category ids
 * come from the "left" argument in menu order. Indexes into that list track the lowest category
 * loaded downward (mIndex) and the topmost one (mIndex1). Reaching the bottom requests the next id
 * and reaching the top requests the previous one, while setData(int) jumps to a tapped category
 * and replaces the list when its reply arrives. Replies are flattened into mDatas, which the
 * adapter and the header decoration both read, and quantity changes are passed on to the hosting
 * activity.
 */
package com.obnorel.client_android.restaurant.testtwo;

import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.BannerBean3;
import com.obnorel.client_android.bean.ChildCategoryBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.ganged.CheckListener;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.request.bean.BrowseDetailsMenuRequestBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.restaurant.testtwo.Adapter.ItemHeaderDecoration;
import com.obnorel.client_android.restaurant.testtwo.View.DetailAdapter1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import studio.sytator.obnorel.R;

public class SortDetailFragment extends MVPBaseFragment<SortDetailInter, SortDetailPresenter> implements SortDetailInter, CheckListener {
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Flattened products from every loaded category, in display order; it is passed to both the
     * adapter and the decoration and is only cleared and added to, never reassigned after
     * initView.
     */
    private List<InfoListBean.ListBean.ProductBean> mDatas;
    private DetailAdapter1 detailAdapter;

    /**
     * Set when a jump target lay below the screen; a scroll listener then finishes aligning that
     * item to the top and clears the flag.
     */
    private boolean move = false;
    /**
     * Index in mIndexList of the last category loaded downward; each bottom-reached event
     * increments it, and replies after a tap reset it.
     */
    private int mIndex;
    /**
     * List position that the listener attached in initView aligns with the top when move is set.
     */
    private int mIndex2 = 0;
    private LinearLayoutManager mManager;
    private ArrayList<BannerBean3> browseDetailsMenuData;
    private LinkedHashMap<Integer, List> integerListLinkedHashMap;
    private RestaurantBean restaurantBean;
    private ItemHeaderDecoration mDecoration;
    /**
     * Category ids in menu order; a tapped position indexes into it, and a reply's group id is
     * mapped back to a position with indexOf.
     */
    private ArrayList<Integer> mIndexList;
    /**
     * Must be set through setListener before initView runs, because initView hands the value
     * current at that moment to the decoration.
     */
    private CheckListener checkListener;
    /**
     * Sort type from the arguments, sent with every getInfoListData request.
     */
    private int type;
    /**
     * True after a tap, so the next reply that is not a top load clears mDatas; a bottom-reached
     * event sets it false so later pages append.
     */
    private boolean isClean;
    private boolean isLoadingPrevious;  // Set while the category above the list is loading at its top.
    private int is_sale;
    /**
     * Index in mIndexList of the topmost loaded category; top-reached loads step it down, stopping
     * at 0.
     */
    private int mIndex1 = 0;

    @Override
    protected SortDetailPresenter createPresenter() {
        return new SortDetailPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_sort_detail;
    }


    @Override
    public void initView(View root) {
        mDatas = new ArrayList<>();
        integerListLinkedHashMap = new LinkedHashMap<>();
        // Requires arguments with a non-empty "left" list; its first category is requested before
        // the adapter and decoration are created.
        browseDetailsMenuData= (ArrayList<BannerBean3>)getArguments().getSerializable("left");
        type=getArguments().getInt("type");
        mIndexList=new ArrayList<>();
        for(int i=0;i<browseDetailsMenuData.size();i++){
            mIndexList.add(browseDetailsMenuData.get(i).getId());
        }
        Log.d("ljg","===="+mIndexList.toString());
        getInfoListData(browseDetailsMenuData.get(0).getId());
        mManager=new LinearLayoutManager(getContext());
        mRv.setLayoutManager(mManager);
        if(mDatas!=null){
            detailAdapter=new DetailAdapter1(getContext(), mDatas,this);
        }
        mDecoration=new ItemHeaderDecoration(getContext(), mDatas,mIndexList);
        mRv.addItemDecoration(mDecoration);
        // Passes only the listener set so far; a later setListener call does not reach the
        // decoration.
        mDecoration.setCheckListener(checkListener);
        mRv.setAdapter(detailAdapter);
        // Adding and subtracting both sync the new quantity into mDatas and the activity; opening
        // details and reclassing do nothing here.
        detailAdapter.setOnItemClickInterface(new DetailAdapter1.OnClick() {
            @Override
            public void onAddProduct(InfoListBean.ListBean.ProductBean productBean) {
                updateProductBean(productBean);
            }

            @Override
            public void onOpenDetail(InfoListBean.ListBean.ProductBean productBean) {

            }

            @Override
            public void onSubProduct(InfoListBean.ListBean.ProductBean productBean) {
                updateProductBean(productBean);
            }

            @Override
            public void onClickReClass(int pos, HorizontalScrollView hs, float scrollLeft, ChildCategoryBean bean) {

            }
        });
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is SCROLL_STATE_IDLE. Both branches can run on the same idle event when the
                // list cannot scroll either way.
                if(newState==0){
                    // When the list is at the top, step mIndex1 back and load the
                    // preceding category, which goes in front of the list; it stops at index 0.
                    if(!recyclerView.canScrollVertically(-1)){
                        Log.d("ljg","滑动到顶部");
                        if(mIndex1>0){
                            mIndex1--;
                            isLoadingPrevious=true;
                            getInfoListData(mIndexList.get(mIndex1));
                        }
                    }
                    if(!recyclerView.canScrollVertically(1)){
                        Log.d("ljg","滑动到底部");
                        // A bottom hit ends the tap's clear mode so the next reply appends; mIndex
                        // keeps growing past the last id, and from then on no request is made.
                        isClean=false;
                        mIndex++;
                        if(mIndex<mIndexList.size()){
                            getInfoListData(mIndexList.get(mIndex));
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Finishes a jump to mIndex2: with mIndex2 10 and item 7 first visible, n is 3,
                // and child 3 (item 10) has its top offset, say 240 px, scrolled away so item 10
                // sits at the top.
                if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    move = false;
                    //获取要置顶的项在当前屏幕的位置，mIndex2是记录的要置顶项在RecyclerView中的位置
                    int n = mIndex2 - mManager.findFirstVisibleItemPosition();
                    Log.d("ljg",String.valueOf(n));
                    if (0 <= n && n < mRv.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = mRv.getChildAt(n).getTop();
                        Log.d("ljg",String.valueOf(top));
                        //最后的移动
                        mRv.smoothScrollBy(0, top);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same alignment as on idle, applied at once with scrollBy on a scroll callback;
                // whichever branch runs first clears move, so the alignment happens once.
                if (move) {
                    move = false;
                    //获取要置顶的项在当前屏幕的位置，mIndex2是记录的要置顶项在RecyclerView中的位置
                    int n = mIndex2 - mManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < mRv.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = mRv.getChildAt(n).getTop();
                        //最后的移动
                        mRv.scrollBy(0, top);
                    }
                }
            }

        });
    }
    /**
     * Copies the quantity onto every entry in mDatas with the same id and redraws for each match;
     * the activity is told only if at least one entry matched, and the host must be a
     * RestaurantNewDetailActivity for the cast.
     */
    public void updateProductBean(InfoListBean.ListBean.ProductBean productBean) {
        boolean updateSuccess = false;
            for (int j = 0; j < mDatas.size(); j++) {
                if (mDatas.get(j).getId().equals(productBean.getId())) {
                    mDatas.get(j).setQuantity(productBean.getQuantity());
                    detailAdapter.notifyDataSetChanged();
                    updateSuccess = true;
                }
            }
        if (updateSuccess) {
            ((RestaurantNewDetailActivity) getActivitySafely()).updateProductNum1(productBean);
        }
    }

    /**
     * Only sends the request, with the fragment's sort type, slide type 1 and the app-wide country
     * and restaurant; the products are added to the list in onGetInfoListSuccess.
     */
    public void getInfoListData(int id){
        BrowseDetailsMenuRequestBean requestBean=new BrowseDetailsMenuRequestBean();
        Log.d("ljg","请求的ID"+id);
        requestBean.setCategory_id(id);
        requestBean.setSort_type(type);
        requestBean.setCountry(MyApplication.country);
        requestBean.setSlide_type(1);
        requestBean.restaurant_id = MyApplication.restaurant;
        mPresenter.getInfoList(requestBean);
    }
    /**
     * Same request as getInfoListData, but the sort type is fixed at 1 instead of the argument
     * value.
     */
    private void getRestaurantProductData(int id){
        Log.d("ljg","请求的ID"+id);
        BrowseDetailsMenuRequestBean requestBean=new BrowseDetailsMenuRequestBean();
        requestBean.setCategory_id(id);
        requestBean.setSort_type(1);
        requestBean.setCountry(MyApplication.country);
        requestBean.setSlide_type(1);
        requestBean.restaurant_id = MyApplication.restaurant;
        mPresenter.getInfoList(requestBean);
    }
    @Override
    public void initData() {

    }

    /**
     * Jumps to the tapped category: its position becomes the top index, isClean makes the reply
     * replace the list, and clearing isLoadingPrevious makes that reply count as a downward load
     * even while a top load is pending.
     */
    public void setData(int position) {
        Log.e("ljg", "点击了" + position);
        mIndex1=position;
        getInfoListData(mIndexList.get(position));
        isClean=true;
        isLoadingPrevious=false;

    }


    public void setListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Same jump-completion logic as the listener added in initView, but it aligns the item at
     * position mIndex instead of mIndex2.
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                Log.d("ljg",String.valueOf(n));
                if (0 <= n && n < mRv.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mRv.getChildAt(n).getTop();
                    Log.d("ljg",String.valueOf(top));
                    //最后的移动
                    mRv.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if (0 <= n && n < mRv.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mRv.getChildAt(n).getTop();
                    //最后的移动
                    mRv.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * Brings a position to the top. Above the screen, scrollToPosition already puts it first. On
     * screen, the list scrolls by that child's top offset. Below the screen, scrollToPosition only
     * makes it visible at the bottom, so move is set and a scroll listener finishes the alignment.
     */
    private void smoothMoveToPosition(int position) {
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        Log.d("first--->", String.valueOf(firstItem));
        Log.d("last--->", String.valueOf(lastItem));
        //然后区分情况
        if (position <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRv.scrollToPosition(position);
        } else if (position <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            Log.d("pos---->", String.valueOf(position) + "VS" + firstItem);
            // Children are indexed from the first visible item, e.g. position 9 with item 6 first
            // visible reads child 3.
            int t = mRv.getChildAt(position - firstItem).getTop();
            Log.d("top---->", String.valueOf(t));
            mRv.scrollBy(0, t);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRv.scrollToPosition(position);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }

    @Override
    public void onGetInfoListSuccess(List<InfoListBean.ListBean> listBeans) {
        // Reads and clears the top-load flag first, so each top load puts only one reply at the
        // front.
        boolean previous=isLoadingPrevious;
        isLoadingPrevious=false;
        if(isClean && !previous){
         // mIndex becomes the index of the last group received, e.g. ids [12, 15, 20] and a last
         // group 15 give 1, so the next downward load asks for 20; an empty answer keeps the tapped
         // category. An unknown id gives -1, then 0 after the next increment.
         mIndex=listBeans.isEmpty() ? mIndex1 : mIndexList.indexOf(listBeans.get(listBeans.size()-1).getId());
           mDatas.clear();
        }
        // A reply holding several groups moves mIndex to its last group, so the next bottom load
        // continues after it; a top load leaves mIndex unchanged.
        if(listBeans.size()>1 && !previous){
            mIndex=mIndexList.indexOf(listBeans.get(listBeans.size()-1).getId());
        }
        // Flattens groups into mDatas in order: each product takes its group's Chinese name and id
        // as tag, and only the first of each group is flagged as a title. A category loaded at the
        // top goes in front of the shown products, otherwise at the end.
        int at=previous ? 0 : mDatas.size();
        for(int i=0;i<listBeans.size();i++){
            for(int j=0;j<listBeans.get(i).getProduct().size();j++){
                listBeans.get(i).getProduct().get(j).setName(listBeans.get(i).getName_zh_cn());
                if(j==0){
                    listBeans.get(i).getProduct().get(0).setTitle(true);
                }
                listBeans.get(i).getProduct().get(j).setTag(listBeans.get(i).getId().toString());
                mDatas.add(at++,listBeans.get(i).getProduct().get(j));
            }
        }
        for(int i=0;i<mDatas.size();i++){
            Log.d("ljg","===="+mDatas.get(i).toString());
        }
        // Redraws the list and gives the decoration the same list and ids, so its headers match
        // the new positions.
        detailAdapter.notifyDataSetChanged();
        mDecoration.setData(mDatas,mIndexList);
    }

    public void setData(List<InfoListBean.ListBean> data) {

    }

    /**
     * A failed request clears the top-load flag, so the next reply is appended instead of placed
     * at the front.
     */
    @Override
    public void onGetBrowseDetailsMenuError(String error) {
        isLoadingPrevious=false;
    }

    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantBean restaurantBean, ArrayList<RestaurantProductData> browseDetailsMenuData) {

    }

    /**
     * Forwards check events this fragment receives as a CheckListener (the adapter is given this
     * fragment) to the listener from setListener.
     */
    @Override
    public void check(int position, boolean isTop) {
        checkListener.check(position,isTop);
    }
}
