/*
 * Shows one restaurant's menu as a vertical expandable list of menu headers and products, with a
 * horizontal tab strip of the menus kept in step with it. initData reads the restaurant id and
 * names from the arguments and asks FairProductPresenter for the menu.
 * onGetBrowseDetailsMenuSuccess then fills both the flat list behind the expandable adapter and
 * the menu-only list behind the tabs. A tab tap scrolls the list to that menu, and a scroll-state
 * change re-syncs the tab; both go through setChecked and share isMoved and groupPosition. Product
 * clicks reach ItemOnClick, which may open a side-dish dialog before passing the product to the
 * SelectProuct host.
 */
package com.obnorel.client_android.fair;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.ganged.ItemHeaderDecoration;
import com.obnorel.client_android.ganged.RvListener;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.request.bean.BrowseDetailsMenuRequestBean;
import com.obnorel.client_android.restaurant.dialog.SideDishesCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesDialog;
import com.obnorel.client_android.restaurant.testtwo.Adapter.SortAdapter;
import com.obnorel.client_android.utils.ToastUtils;
import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class FairProductFragment extends MVPBaseFragment<FairProductInter, FairProductPresenter> implements FairProductInter, ItemOnClickListener {


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ImmersionBar fit the toolbar view to the status bar area of the host activity.
        ImmersionBar.setTitleBar(getActivity(), toolbar);
    }

    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;
    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.label_list)
    RecyclerView rvSort;
    @BindView(R.id.toolbar)
    View toolbar;

    private RestaurantData mRestaurantDBData;
    private BaseExpandableAdapter mBaseExpandableAdapter;
    private SortAdapter mSortAdapter;
    /**
     * Flat list of RestaurantMenuData headers and RestaurantProductData rows in display order; the
     * adapter is built on it, and it is replaced by the server list on success.
     */
    private List mCompanylist;
    /**
     * Only the menu headers, in the same order as in mCompanylist, so tab i in the strip is
     * element i here.
     */
    private List<RestaurantMenuData> mDatas = new ArrayList<>();
    /**
     * Set when a tab tap starts the scroll, so the next scroll-state sync in setChecked only
     * clears it instead of checking a tab again.
     */
    private boolean isMoved;
    private int targetPosition;
    /**
     * Menu group last synced with the tabs; setChecked skips work while the first visible row is
     * still in this group.
     */
    private int groupPosition;
    private String mRestaurantName;
    private String mRestaurantName_en;
    private int mRestaurantId;
    /**
     * Host callback for back, search and product picks; it must be set before clicks reach onClick
     * or ItemOnClick, which call it without checking.
     */
    private SelectProuct selectProuct;

    public SelectProuct getSelectProuct() {
        return selectProuct;
    }

    public void setSelectProuct(SelectProuct selectProuct) {
        this.selectProuct = selectProuct;
    }

    final private int ITEM_TYPE_COMPANY = 1;
    final private int ITEM_TYPE_EMPLOYEE = 2;


    /**
     * Only products without options are touched: each is reset to 0, then takes the quantity of
     * every selected product with the same productId, so an unselected product ends at 0 and among
     * duplicates the last match wins. Products with options keep their own quantity.
     */
    public void refirshList(ArrayList<RestaurantProductData> mSelectedProducts) {
        if (mCompanylist != null) {
            for (int i = 0; i < mCompanylist.size(); i++) {
                if (mCompanylist.get(i) instanceof RestaurantProductData) {
                    RestaurantProductData restaurantProductData = (RestaurantProductData) mCompanylist.get(i);
                    if (restaurantProductData.getProduct_option() == null || restaurantProductData.getProduct_option().size() <= 0) {
                        restaurantProductData.setQuantity(0);
                        for (RestaurantProductData productData : mSelectedProducts) {
                            if (restaurantProductData.getProductId() == productData.getProductId()) {
                                restaurantProductData.setQuantity(productData.getQuantity());
                            }
                        }
                    }
                }
            }
        }
        mBaseExpandableAdapter.refreshData(mCompanylist);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FairProductPresenter createPresenter() {
        return new FairProductPresenter();
    }


    /**
     * Expects arguments carrying mRestaurantId and both names. An empty mCompanylist is created so
     * the adapter built in initView has a list before the menu answer arrives.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        mRestaurantId = bundle.getInt("mRestaurantId");
        mRestaurantName = bundle.getString("mRestaurantName");
        mRestaurantName_en = bundle.getString("mRestaurantName_en");
        mRestaurantDBData = new RestaurantData();
        mRestaurantDBData.setRestaurantName(mRestaurantName);
        mRestaurantDBData.setRestaurantName_en(mRestaurantName_en);
        mCompanylist = new ArrayList<>();
        getRestaurantProductData();
    }

    private void getRestaurantProductData() {
        // 获取菜单数据
        BrowseDetailsMenuRequestBean bean = new BrowseDetailsMenuRequestBean();
        // Only the restaurant id is sent; the answer returns through onGetBrowseDetailsMenuSuccess
        // or onGetBrowseDetailsMenuError.
        bean.restaurant_id = mRestaurantId;
        mPresenter.getBrowseDetailsMenu(bean);
    }

    @Override
    public void initView(View view) {
        top_menu_left.setImageResource(R.drawable.icon_back);
        align_right_img.setImageResource(R.drawable.icon_search);
        // mRestaurantDBData is created in initData, so initView relies on initData having run
        // first.
        left_menu_tv.setText(mRestaurantDBData.getRestaurantName());

        // 滚动停止时同步选中的分类标签
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                    // The first visible flat position goes in with isMove false, so setChecked
                    // maps it to its menu group; a negative result is ignored there.
                    int position = mLayoutManager.findFirstVisibleItemPosition();
                    setChecked(position, false);
                }
            }
        });
        (mBaseExpandableAdapter = new BaseExpandableAdapter(mCompanylist) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                switch ((int) type) {
                    case ITEM_TYPE_COMPANY:
                        return new RestaurantMenuItem();
                    case ITEM_TYPE_EMPLOYEE:
                        return new RestaurantProductItem(FairProductFragment.this);
                }
                // Reached for any type other than the two constants, such as the -1 returned below
                // for other data classes.
                return null;
            }

            @Override
            public Object getItemViewType(Object t) {
                //根据实体来指定cell的样式
                if (t instanceof RestaurantMenuData) {
                    return ITEM_TYPE_COMPANY;
                } else if (t instanceof RestaurantProductData) {
                    return ITEM_TYPE_EMPLOYEE;
                }
                return -1;
            }
        }).setItemOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mBaseExpandableAdapter);

        // The listener's id argument is taken as the menu index; isMoved marks the coming scroll
        // as tab-driven.
        mSortAdapter = new SortAdapter(getContext(), mDatas, new RvListener() {
            @Override
            public void onItemClick(int position, int id) {
                isMoved = true;
                targetPosition = id;
                setChecked(id, true);
            }
        });
        rvSort.setAdapter(mSortAdapter);
        rvSort.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
    }

    @OnClick({R.id.top_menu_left, R.id.align_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_menu_left:
                selectProuct.callback();
                break;
            case R.id.align_right_layout:
                selectProuct.search();
                break;
            default:
                break;
        }
    }


    /**
     * With isMove true, position is a menu index: the tab is checked and brought into view, and
     * the list jumps to that header. With isMove false, position is a flat row position that
     * PositionGroup turns into a group index; nothing changes if that group is current, and a
     * scroll started by a tab tap only clears isMoved, since its tab is already checked. Negative
     * positions are ignored.
     */
    private void setChecked(int position, boolean isMove) {
        if (position < 0) {
            return;
        }
        if (isMove) {
            targetPosition = position;
            ItemHeaderDecoration.setCurrentTag(position + "");
            mSortAdapter.setCheckedPosition(position);
            moveToCenter(position);
            groupPosition = position;
            int z = 0;
            // Example: menus with 3 and 2 products, tab 2 chosen: z = 5 and the header sits at 2 +
            // 5 = 7 (header 0, products 1–3, header 4, products 5–6). This holds only if every
            // product row is in the flat list.
            for (int i = 0; i < position; i++) {
                z += mDatas.get(i).getProduct().size();
            }
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(position + z, 0);
            mLayoutManager.setStackFromEnd(false);
        } else {
            int index = mBaseExpandableAdapter.PositionGroup(position);
            if (groupPosition == index) {
                isMoved = false;
                return;
            }
            if (isMoved) {
                isMoved = false;
            } else {
                mSortAdapter.setCheckedPosition(index);
            }
            ItemHeaderDecoration.setCurrentTag(index + "");
            moveToCenter(index);
            groupPosition = index;
        }
    }

    /**
     * Despite the name, index is matched against each menu's getMenuId, and the first match's tab
     * is checked as a tab tap would; an unknown or negative id does nothing.
     */
    public void selectLable(int index) {
        if (mDatas == null || index < 0) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            RestaurantMenuData sortEntity = mDatas.get(i);
            if (sortEntity.getMenuId() == index) {
                setChecked(i, true);
                break;
            }
        }
    }

    private void moveToCenter(int position) {
        // Smooth-scrolls the tab strip just far enough to bring the tab into view.
        rvSort.smoothScrollToPosition(position);
    }


    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantData restaurantData, ArrayList<RestaurantProductData> mSelectedProducts) {
        mCompanylist = restaurantData.getList();
        ArrayList<Object> objects = (ArrayList) restaurantData.getList();
        mBaseExpandableAdapter.updateData(objects);

        mDatas.clear();
        for (Object o : restaurantData.getList()) {
            if (o instanceof RestaurantMenuData) {
                mDatas.add((RestaurantMenuData) o);
            }
        }
        mSortAdapter.setData(mDatas);
    }

    @Override
    public void onGetBrowseDetailsMenuError(String error) {
        ToastUtils.showShort(error);
    }


    @Override
    public void ItemOnClick(int position, int type) {
        // Header rows are ignored. The restaurant id is set on the product before any path hands
        // it to selectProuct.
        if (mBaseExpandableAdapter.getDataList().get(position) instanceof RestaurantProductData) {
            RestaurantProductData restaurantProductData = (RestaurantProductData) mBaseExpandableAdapter.getDataList().get(position);
            restaurantProductData.setRestaurantId(mRestaurantId);
            // Type 1 opens the side-dish dialog and forwards the product with the count and
            // options it reports; any other type forwards the product as is.
            if (type == 1) {
                SideDishesDialog mSideDishesDialog = new SideDishesDialog(getContext(), restaurantProductData, mRestaurantId, new SideDishesCallBack() {
                    @Override
                    public void haveSideDishes(ArrayList<RestaurantOptionData> mRestaurantOptionDataList, int num) {
                        restaurantProductData.setQuantity(num);
                        restaurantProductData.setProduct_option(mRestaurantOptionDataList);
                        selectProuct.selectProuct(restaurantProductData);
                    }

                    @Override
                    public void noSideDishes(int num) {
                        restaurantProductData.setQuantity(num);
                        selectProuct.selectProuct(restaurantProductData);
                    }
                });
                mSideDishesDialog.show();
            } else {
                selectProuct.selectProuct(restaurantProductData);
            }
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_fair_product;
    }

}
