/*
 * Shows one product row in a restaurant product search list and lets the user change how many of
 * that product are in the cart. The constructor sizes the image and card from the screen width.
 * After each layout pass it gives the price area whatever card width the image leaves. updateData
 * then fills name, description, price, stock state and count from a ProductBean and installs the
 * click listeners. Row clicks, and add clicks on products with options, open SideDishesNewDialog,
 * while plain add and subtract clicks change the count shown in mTvNum directly. Each quantity
 * change is written into the same ProductBean and posted as an UpdateRestaurantSearchProductEvent
 * on the default EventBus, carrying isRestaurant.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.RestaurantShopSearchAdapter;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantSearchProductEvent;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/**
 * Implements BaseViewHolderUpdateListener<ProductBean>, so a caller fills the row through
 * updateData and notifies it through onViewRecycled.
 */
public class RestaurantShopCarSearchViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<ProductBean> {
    @BindView(R.id.lin_shop_search_menu_sub)
    LinearLayout mLayoutSub;
    @BindView(R.id.lin_shop_search_menu_add)
    LinearLayout mLayoutAdd;
    @BindView(R.id.card_view_browse_details_menu)
    CardView mCardView;
    @BindView(R.id.layout_shop_search_product_price)
    RelativeLayout mRalPrice;
    @BindView(R.id.tv_shop_search_product_name)
    TextView mTvName;
    @BindView(R.id.tv_shop_search_product_price)
    TextView mTvPrice;
    /**
     * Holds the cart count as text, and the add and subtract handlers read their starting count
     * back from it, so the text must stay in step with the product's quantity.
     */
    @BindView(R.id.iv_shop_search_product_num)
    TextView mTvNum;
    @BindView(R.id.tv_shop_search_product_content)
    TextView mTvContent;
    @BindView(R.id.iv_search_details_menu_content)
    ImageView mIvContent;
    @BindView(R.id.iv_shop_search_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_shop_search_sub)
    ImageView mIvSub;

    /**
     * Shown only when the product's stock is exactly 0, always opposite to layout_add.
     */
    @BindView(R.id.tv_sold_out)
    TextView tv_sold_out;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;

    private View mItemView;
    private ProductBean productBean;
    private final Context ctx;
    /**
     * Supplies the restaurant id for the add button's dialog and for plain increments, whereas a
     * row click uses the product's own restaurant_id.
     */
    private RestaurantBean mRestaurantDBData;
    private RestaurantShopSearchAdapter mAdapter;
    private HashMap<String, ProductBean> map;
    private boolean isRestaurant;
    /**
     * Example: a 1080 px screen gives an image 360 px wide and 1080 / 4 + 10 = 280 px tall, and a
     * card 280 + 32 = 312 px tall.
     */
    private int screenWidth;
    private final int mImageContentWith;
    private final int mImageContentHeight;
    /**
     * Set only in updateData, from the bound product's quantity, and reset to 0 in the null
     * branch.
     */
    private int productNum;

    /**
     * Image and card sizes are fixed here once per holder, so every product later bound to it uses
     * the same dimensions.
     */
    public RestaurantShopCarSearchViewHolder(View itemView, RestaurantBean restaurantDBData, RestaurantShopSearchAdapter adapter
            , HashMap<String, ProductBean> productDBs
            , boolean isRestaurant) {
        super(itemView);
        mItemView = itemView;
        ctx = mItemView.getContext();
        this.mRestaurantDBData = restaurantDBData;
        this.mAdapter = adapter;
        this.map = productDBs;
        this.isRestaurant = isRestaurant;
        // Must run before the layout-param code below, because mCardView and mIvContent are filled
        // by this call.
        ButterKnife.bind(this, mItemView);
        screenWidth = DeviceUtils.getScreenWidthAndHeight(ctx, true);
        mImageContentWith = screenWidth / 3;
        mImageContentHeight = screenWidth / 4 + 10;
        // Edits the existing layout params object in place rather than calling setLayoutParams, so
        // the new heights take effect when the views are next laid out.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mCardView.getLayoutParams();
        params1.height = mImageContentHeight + 32;

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mIvContent.getLayoutParams();
        params2.width = mImageContentWith;
        params2.height = mImageContentHeight;
        // The card width is only known after layout. The price area gets whatever the image
        // leaves, for example 700 - 360 = 340 px on a 700 px card, or the whole card when the
        // row shows no image.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is never removed, so it runs on every layout pass and picks up
                // image visibility changes made later in updateData.
                int width = mCardView.getWidth();
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) mRalPrice.getLayoutParams();
                params3.width = mIvContent.getVisibility() == View.GONE ? width : width - mImageContentWith;
                mRalPrice.setLayoutParams(params3);
            }
        });
    }

    @Override
    public void updateData(final ProductBean data, int position) {
        mTvName.setText(data.getName_zh_cn());
        mTvContent.setText(data.getDescription_zh_cn());
        // The raw price goes through StringUtils.convertToDouble, with 0.00 as the second
        // argument, and is then formatted with the string resource before MoneyUtils.getMoneyStr
        // produces the shown text.
        String priceS = StringUtils.format(ctx.getResources().getString(R.string.browse_details_menu_item_price)
                , StringUtils.convertToDouble(data.getPrice(), 0.00));

        mTvPrice.setText(MoneyUtils.getMoneyStr(priceS));

        // Only a stock of exactly 0 counts as sold out, and any other value, negative included,
        // keeps the add controls visible.
        if (data.getStock() == 0){
            tv_sold_out.setVisibility(View.VISIBLE);
            layout_add.setVisibility(View.GONE);
        }else {
            layout_add.setVisibility(View.VISIBLE);
            tv_sold_out.setVisibility(View.GONE);
        }

        // A null or empty image URL hides the image, and the layout listener then gives the price
        // area the full card width.
        if (!TextUtils.isEmpty(data.getImage())) {
            //如果有图片
            mIvContent.setVisibility(View.VISIBLE);
            GlideImgManager.glideLoader(data.getImage(), mIvContent);
        } else {
            //如果没有图片
            mIvContent.setVisibility(View.GONE);
        }

        //加减数量显示
        if (data == null) {
            mTvNum.setText("");
            mLayoutSub.setVisibility(View.GONE);
            productNum = 0;
        } else if (!ListUtils.isEmpty(data.getProduct_option())) {
            mTvNum.setText("");
            mLayoutSub.setVisibility(View.GONE);
        } else {
            // Example: a quantity of 3 shows "3" with subtract visible, while 0 or a negative
            // value shows blank text with subtract hidden.
            if (data.getQuantity() > 0) {
                mLayoutSub.setVisibility(View.VISIBLE);
                mTvNum.setText(String.valueOf(data.getQuantity()));
                productNum = data.getQuantity();
            } else {
                mTvNum.setText("");
                mLayoutSub.setVisibility(View.GONE);
            }
        }

        //商品点击事件
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row click opens the dialog whether or not the product has options, passing the
                // product's own restaurant_id rather than mRestaurantDBData's id.
                new SideDishesNewDialog(ctx, data, String.valueOf(data.getRestaurant_id())
                        , new SideDishesNewCallBack() {
                    @Override
                    public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> product_option, int num) {

                    }

                    // Replaces the product's options and quantity with the dialog's choice and
                    // posts the event, but this row's count text is not updated.
                    @Override
                    public void haveSideDishes(List<ProductOptionBean> selectedOption, int quantity) {
                        data.setProduct_option(selectedOption);
                        data.setQuantity(quantity);
                        UpdateRestaurantSearchProductEvent event = new UpdateRestaurantSearchProductEvent();
                        event.setProductBean(data);
                        event.setIs_update_restauran_bean(true);
                        event.setIs_restaurant(isRestaurant);
                        EventBus.getDefault().post(event);
                    }

                    // A quantity of 0 or less shows "0", not the blank text used elsewhere, and
                    // hides subtract. A positive quantity, for example 2, shows "2" and reveals
                    // subtract.
                    @Override
                    public void noSideDishes(int quantity) {
                        if (quantity <= 0) {
                            mTvNum.setText(String.valueOf(0));
                            if (mLayoutSub.getVisibility() != View.GONE) {
                                mLayoutSub.setVisibility(View.GONE);
                            }
                        } else {
                            mTvNum.setText(String.valueOf(quantity));
                            if (mLayoutSub.getVisibility() != View.VISIBLE) {
                                mLayoutSub.setVisibility(View.VISIBLE);
                            }
                        }
                        data.setQuantity(quantity);
                        UpdateRestaurantSearchProductEvent event = new UpdateRestaurantSearchProductEvent();
                        event.setProductBean(data);
                        event.setIs_update_restauran_bean(true);
                        event.setIs_restaurant(isRestaurant);
                        EventBus.getDefault().post(event);
                    }
                }).show();
            }
        });
        // Lets code holding only the row view reach the product bound to it.
        mItemView.setTag(data);


        mLayoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the network check fails, nothing changes, so the count and product stay as
                // they were.
                if (NetWorkUtils.isNetworkAvailable(ctx, true)) {
                    // Disabled while the tap is handled and re-enabled at the end of the branch.
                    mLayoutAdd.setEnabled(false);
                    //如果有规格，弹出规格
                    if (data.getProduct_option() != null && data.getProduct_option().size() > 0) {
                        if (NetWorkUtils.isNetworkAvailable(ctx, true)) {
                            mLayoutAdd.setEnabled(false);
                            //如果有规格，弹出规格
                            if (data.getProduct_option() != null && data.getProduct_option().size() > 0) {
                                // Unlike the row click, this dialog gets the restaurant id from
                                // mRestaurantDBData.
                                new SideDishesNewDialog(ctx, data, String.valueOf(mRestaurantDBData.getRestaurantId())
                                        , new SideDishesNewCallBack() {
                                    @Override
                                    public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> product_option, int num) {

                                    }

                                    @Override
                                    public void haveSideDishes(List<ProductOptionBean> selectedOption, int quantity) {
                                        data.setProduct_option(selectedOption);
                                        data.setQuantity(quantity);
                                        UpdateRestaurantSearchProductEvent event = new UpdateRestaurantSearchProductEvent();
                                        event.setProductBean(data);
                                        event.setIs_update_restauran_bean(true);
                                        event.setIs_restaurant(isRestaurant);
                                        EventBus.getDefault().post(event);
                                    }

                                    @Override
                                    public void noSideDishes(int quantity) {
                                        if (quantity <= 0) {
                                            mTvNum.setText(String.valueOf(0));
                                            if (mLayoutSub.getVisibility() != View.GONE) {
                                                mLayoutSub.setVisibility(View.GONE);
                                            }
                                        } else {
                                            mTvNum.setText(String.valueOf(quantity));
                                            if (mLayoutSub.getVisibility() != View.VISIBLE) {
                                                mLayoutSub.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        data.setQuantity(quantity);
                                        UpdateRestaurantSearchProductEvent event = new UpdateRestaurantSearchProductEvent();
                                        event.setProductBean(data);
                                        event.setIs_update_restauran_bean(true);
                                        event.setIs_restaurant(isRestaurant);
                                        EventBus.getDefault().post(event);
                                    }
                                }).show();
                            } else {
                                int currentNum = StringUtils.convertToInt(mTvNum.getText().toString(), 0);
                                int quantity = currentNum + 1;
                                data.setRestaurant_id(mRestaurantDBData.getRestaurantId());
                                data.setQuantity(quantity);
                                if (mLayoutSub.getVisibility() != View.VISIBLE) {
                                    mLayoutSub.setVisibility(View.VISIBLE);
                                }
                                mTvNum.setText(String.valueOf(data.getQuantity()));
                                UpdateRestaurantSearchProductEvent event = new UpdateRestaurantSearchProductEvent();
                                event.setProductBean(data);
                                event.setIs_restaurant(isRestaurant);
                                event.setIs_update_restauran_bean(true);
                                EventBus.getDefault().post(event);
                            }
                            mLayoutAdd.setEnabled(true);
                        }
                    } else {
                        // Plain increment: the count text "2" gives a quantity of 3, and blank
                        // text parses as 0, giving 1. The restaurant id is copied onto the product
                        // before the event is posted.
                        int currentNum = StringUtils.convertToInt(mTvNum.getText().toString(), 0);
                        int quantity = currentNum + 1;
                        data.setRestaurant_id(mRestaurantDBData.getRestaurantId());
                        data.setQuantity(quantity);
                        if (mLayoutSub.getVisibility() != View.VISIBLE) {
                            mLayoutSub.setVisibility(View.VISIBLE);
                        }
                        mTvNum.setText(String.valueOf(data.getQuantity()));
                        UpdateRestaurantSearchProductEvent event = new UpdateRestaurantSearchProductEvent();
                        event.setProductBean(data);
                        event.setIs_restaurant(isRestaurant);
                        event.setIs_update_restauran_bean(true);
                        EventBus.getDefault().post(event);
                    }
                    mLayoutAdd.setEnabled(true);
                }
            }
        });

        // Decrements by reading the count text, so the text must reflect the current quantity.
        mLayoutSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtils.isNetworkAvailable(ctx, true)) {
                    mLayoutSub.setEnabled(false);
                    int currentNum = StringUtils.convertToInt(mTvNum.getText().toString(), 0);
                    // A count of 1 or less, including blank text read as 0, clears the text, hides
                    // subtract and sets the quantity to 0. A count of 3 becomes 2.
                    if (currentNum <= 1) {
                        mTvNum.setText("");
                        if (mLayoutSub.getVisibility() != View.GONE) {
                            mLayoutSub.setVisibility(View.GONE);
                        }
                        data.setQuantity(0);
                    } else {
                        currentNum--;
                        data.setQuantity(currentNum);
                        mTvNum.setText(String.valueOf(data.getQuantity()));
                    }
                    // Posted in both branches, without setting restaurant_id, unlike the add path.
                    UpdateRestaurantSearchProductEvent event = new UpdateRestaurantSearchProductEvent();
                    event.setProductBean(data);
                    event.setIs_update_restauran_bean(true);
                    event.setIs_restaurant(isRestaurant);
                    EventBus.getDefault().post(event);
                    mLayoutSub.setEnabled(true);
                }
            }
        });

    }

    /**
     * Nothing is released when the row is recycled, and the next updateData call replaces the
     * listeners.
     */
    @Override
    public void onViewRecycled() {

    }
}
