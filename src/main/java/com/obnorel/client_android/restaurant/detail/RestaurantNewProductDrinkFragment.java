/*
 * Shows a restaurant's drink menu in a two-level linked list and keeps product quantities in step
 * with the hosting detail activity. initData reads the restaurant and the navigation targets from
 * the arguments. The list is only built when a RestaurantProductDrinkEvent arrives on the main
 * thread, and that event also stores the RestaurantBean that later quantity changes search. Add,
 * subtract and side-dish dialog results all go through updateProductBean. It writes the new
 * quantity into the cached drink menus, refreshes both adapters and asks the activity to update
 * the cart.
 */
package com.obnorel.client_android.restaurant.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnorel.client_android.bean.ChildCategoryBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductGroupBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.event.bus.pojo.RestaurantProductDrinkEvent;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.restaurant.linkage.LinkageRecyclerView;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.RestaurantProductGroupUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class RestaurantNewProductDrinkFragment extends MVPBaseFragment implements ElemeSecondaryAdapterConfig.OnClick, LinkageRecyclerView.ClickReclassifyLiserner {
    @BindView(R.id.linkage)
    LinkageRecyclerView linkage;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.iv_error_logo)
    ImageView ivErrorLogo;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    private RestaurantBean restaurantBean;
    private int mRestaurantId;
    private String mRestaurantName_en;
    private String mRestaurantName_de;
    private String mRestaurantAt;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Asks for event bus registration, which onRestaurantBeanEvent needs in order to receive
        // the drink menu.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter is used; the fragment handles its own events and list updates.
        return null;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_restaurant_new_product_drink;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Missing int keys read as 0 and missing string keys as null. A categoryId of 0 turns off
        // the category jump in smoothToItemfromSearch, because both branches there require a value
        // above 0.
        mRestaurantId = arguments.getInt("mRestaurantId");
        mRestaurantName_en = arguments.getString("mRestaurantName_en");
        mRestaurantName_de = arguments.getString("mRestaurantName_de");
        mRestaurantAt = arguments.getString("mRestaurantAt");
        categoryId = arguments.getInt("mCategoryId");
        reqOrderSn = arguments.getString("mOrderID");
        productID = arguments.getString("product_id");
        // Taken from the activity's intent rather than the fragment arguments, and false when the
        // extra is absent.
        addCart = getActivity().getIntent().getBooleanExtra("add_cart", false);
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public void onAddProduct(ProductBean productBean) {
        updateProductBean(productBean);
    }

    @Override
    public void onSubProduct(ProductBean productBean) {
        updateProductBean(productBean);
    }

    @Override
    public void onOpenDetail(ProductBean productBean, int quantity) {
        if (productBean == null) {
            return;
        }
        // The restaurant id is passed to the dialog as a string. Both handled callbacks change
        // this same bean and then send it through onAddProduct, so the cached quantity and the
        // cart are updated the same way as a plain tap.
        SideDishesNewDialog dialog = new SideDishesNewDialog(getActivitySafely(), productBean, quantity, productBean.getRestaurant_id() + "", new SideDishesNewCallBack() {
            @Override
            public void haveSideDishes(List<ProductOptionBean> product_option_list, int quantity) {
                productBean.setProduct_option(product_option_list);
                productBean.setQuantity(quantity);
                onAddProduct(productBean);
            }

            @Override
            public void noSideDishes(int quantity) {
                productBean.setQuantity(quantity);
                onAddProduct(productBean);
            }

            // Results in this option type are ignored, so this callback changes no quantity.
            @Override
            public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> productOptionList, int quantity) {

            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestaurantBeanEvent(RestaurantProductDrinkEvent restaurantBeanEvent) {
        // A null bean still replaces the stored one, so later calls to updateProductBean return
        // without doing anything until a non-null event arrives.
        restaurantBean = restaurantBeanEvent.getRestaurantBean();
        if (restaurantBean == null) {
            return;
        }
        List<RestaurantMenuData> restaurantMenuData = restaurantBean.getList();
        List<ProductGroupBean> drinkProductGroupBean = RestaurantProductGroupUtils.getDrinkProductGroupBean(restaurantBean);
        if (!ListUtils.isEmpty(drinkProductGroupBean)) {
            errorLayout.setVisibility(View.GONE);
            // The reclassify listener is attached before init, so chip taps from the first built
            // list reach onClickReClass.
            linkage.setClickReclassifyLiserner(this);
            linkage.init(drinkProductGroupBean,
                    new ElemePrimaryAdapterConfig(),
                    new ElemeSecondaryAdapterConfig(getActivitySafely(), this, this));
        } else {
            // With no drink groups, the error layout shows the empty-drink icon and message
            // instead of the list.
            errorLayout.setVisibility(View.VISIBLE);
            ivErrorLogo.setImageResource(R.mipmap.icon_browse_empty);
            tvErrorInfo.setText(getResources().getString(R.string.empty_drink));
        }
    }

    private boolean addCart;
    private int categoryId;
    private String reqOrderSn;
    private String productID;  //菜品id


    /**
     * Finds the first product that belongs to categoryId, or in the second branch also matches
     * productID, and scrolls the primary list to it.
     */
    private void smoothToItemfromSearch(ArrayList<RestaurantMenuData> menuList_data) { //从外面的搜索搜索进入

        if (categoryId > 0 && TextUtils.isEmpty(productID)) {  //搜素进入时的分类跳转

            int inofoItem = 0;
            boolean isSmoomth = false;
            // inofoItem counts products up to and including the current one, and inofoItem + a
            // adds one row per earlier menu. With menus of 3 and 2 products, the first product of
            // menu 1 gives 4 + 1 = 5. That is its row if each menu shows a header row followed by
            // its products.
            for (int a = 0; a < menuList_data.size(); a++) {
                ArrayList<ProductBean> product = menuList_data.get(a).getProduct();
                for (int b = 0; b < product.size(); b++) {
                    inofoItem++;
                    // Menus with these two ids are still counted for position but never match.
                    if (menuList_data.get(a).getMenuId() != 999999 && menuList_data.get(a).getMenuId() != 888888) {
                        if (categoryId == menuList_data.get(a).getMenuId() && categoryId == product.get(b).getCategory_id()) {
                            linkage.primaryAdapterScrollPosition(inofoItem + a, a);
                            isSmoomth = true;
                            break;
                        }
                    }
                }
                // The flag carries the inner break out of the outer loop, so only the first match
                // scrolls.
                if (isSmoomth) {
                    break;
                }
            }
        } else if (categoryId > 0 && !TextUtils.isEmpty(productID)) {
            int inofoItem = 0;
            boolean isSmoomth = false;
            for (int a = 0; a < menuList_data.size(); a++) {
                ArrayList<ProductBean> product = menuList_data.get(a).getProduct();
                for (int b = 0; b < product.size(); b++) {
                    inofoItem++;

                    if (menuList_data.get(a).getMenuId() != 999999 && menuList_data.get(a).getMenuId() != 888888) {
                        if (categoryId == menuList_data.get(a).getMenuId() && categoryId == product.get(b).getCategory_id()) {
                            // The id is compared as a string because productID comes from the
                            // arguments as a String.
                            if (productID.equals(String.valueOf((product.get(b).getId())))) {
                                linkage.primaryAdapterScrollPosition(inofoItem + a, a);
                                isSmoomth = true;
                                break;
                            }
                        }
                    }

                }
                if (isSmoomth) {
                    break;
                }
            }
        }
        // The targets are cleared so the jump happens once per set of arguments.
        categoryId = 0;
        productID = null;
    }

    @Override
    public void onClickReClass(int parentPosition, HorizontalScrollView horizontalScrollView, float x, ChildCategoryBean groupBean) {
        try {
            //HorizontalScrollView的位置
            int[] location = new int[2];
            // The strip's left edge in window coordinates, moved in by 16dp, is the point taps are
            // measured from.
            horizontalScrollView.getLocationInWindow(location);
            float recyclerViewX = (float) (location[0] + PxDpUtil.dp2px(16));
            // Both branches come to scrollX + (x - edge). For example, with the edge at 148px, a
            // tap at 300 and scrollX 50, the strip scrolls to 202, which brings the tapped chip
            // toward the edge. Any exception skips both the scroll and the selection.
            if (x >= recyclerViewX) {
                horizontalScrollView.smoothScrollTo(Math.round(horizontalScrollView.getScrollX() + Math.abs(x - recyclerViewX)), 0);
            } else {
                horizontalScrollView.smoothScrollTo(Math.round(horizontalScrollView.getScrollX() - Math.abs(x - recyclerViewX)), 0);
            }
            linkage.setChoosed(groupBean);
        } catch (Exception e) {
        }

    }

    /**
     * Size taps do nothing here.
     */
    @Override
    public void onClickSize(ProductBean productBean) {}

    //点击菜品时触发
    public void updateProductBean(ProductBean productBean) {
        // Runs when a product is tapped. Without a received menu there is nothing to update and
        // the cart is not told.
        if (restaurantBean == null) {
            return;
        }

        boolean cache = false;
        //找到缓存对象的位置修改位置
        List<RestaurantMenuData> restaurantMenuBeans = restaurantBean.getList();

        for (RestaurantMenuData restaurantMenuBean : restaurantMenuBeans) {
            // Only menus with a non-empty drink value are searched, so products in other menus
            // keep their quantity.
            if (TextUtils.isEmpty(restaurantMenuBean.getDrink())) {
                continue;
            }
            List<ProductBean> productBeans = restaurantMenuBean.getProduct();
            for (int a = 0; a < productBeans.size(); a++) {
                ProductBean product = productBeans.get(a);
                // Products are matched by id. A product listed in several drink menus is updated
                // in each one, and both adapters are refreshed on every match.
                if (product.getId() == productBean.getId()) {
                    cache = true;
                    product.setQuantity(productBean.getQuantity());
                    linkage.getSecondaryAdapter().notifyDataSetChanged();
                    linkage.getPrimaryAdapter().notifyDataSetChanged();
                }
            }
        }

        // The cart is updated only when a cached copy was found. This requires the host activity
        // to be RestaurantNewDetailActivity.
        if (cache) {
            //通知购物车更新商品数量
            ((RestaurantNewDetailActivity)getActivitySafely()).updateProductNum(productBean);
        }
    }


    public void scrollToTablevare(String categoryId) {
        try {
            List<ProductGroupBean> lists = linkage.getItems();
            int index = 0;
            boolean tablevare = false;
            // The first group's isadd flag is read on the first pass and applies to every later
            // match.
            for (int a = 0; a < lists.size(); a++) {
                if (a == 0) {
                    ProductGroupBean productGroupBean = lists.get(0);
                    tablevare = productGroupBean.isadd;
                }
                ProductGroupBean productGroupBean = lists.get(a);
                int category_id = productGroupBean.getCategory_id();
                // The category id is compared as text. The matching group is highlighted before
                // the scroll.
                if (String.valueOf(category_id).equals(categoryId)) {
                    index = index + a;
                    linkage.setItemBackground(category_id);
                    if (tablevare) {
                        // When the first group is marked isadd, the target is moved by two rows.
                        // For example, a match at a = 3 scrolls to 5. If nothing matches, nothing
                        // scrolls.
                        index += 2;
                    }
                    linkage.primaryAdapterScrollPosition(index, a);
                    return;
                }
            }

        } catch (Exception e) {

        }
    }
}
