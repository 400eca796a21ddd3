/*
 * Shows one menu product card with its name, description, price, image and an order count with
 * plus and minus buttons. Products with a non-empty option list show a blank count and hide the
 * minus button, and tapping plus opens the product details dialog. Products without options are
 * counted in place: the plus and minus handlers change productNum, write it into the bean's
 * quantity and post an UpdateRestaurantProductEvent on the default EventBus. Tapping the card also
 * opens the details dialog. The constructor sizes the image and fits the price area into the
 * card's remaining width.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obnorel.client_android.adapter.BrowseDetailsMenuProductAdapter;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantProductEvent;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import studio.sytator.obnorel.R;

public class RestaurantProductViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<ProductBean> {

    @BindView(R.id.card_view_browse_details_menu)
    CardView mCardView;
    @BindView(R.id.tv_browse_details_menu_name)
    TextView mTvName;
    @BindView(R.id.tv_browse_details_menu_info)
    TextView mTvInfo;
    @BindView(R.id.ral_browse_details_menu_price)
    RelativeLayout mRalPrice;
    @BindView(R.id.tv_browse_details_menu_price)
    TextView mTvPrice;
    @BindView(R.id.iv_browse_details_menu_content)
    ImageView mIvContent;

    @BindView(R.id.add_number)
    ImageView mIvAdd;
    @BindView(R.id.minus_number)
    ImageView mIvSubtract;
    @BindView(R.id.iv_browse_details_menu_num)
    TextView mTvNum;
    /**
     * Passed to every product details dialog opened from this card.
     */
    private RestaurantBean mRestaurantDBData;
    private BrowseDetailsMenuProductAdapter mBrowseDetailsMenuProductAdapter;

    private final Context ctx;
    private View mItemView;
    private final int mImageContentWith;
    private final int mImageContentHeight;

    private ProductBean productBean;
    /**
     * Count for products without options; the plus and minus handlers work from it, and updateData
     * reloads it from the bean.
     */
    private int productNum = 0;
    public RestaurantProductViewHolder(View itemView, RestaurantBean mRestaurantDBData, BrowseDetailsMenuProductAdapter mBrowseDetailsMenuProductAdapter) {
        super(itemView);
        mItemView = itemView;
        ctx = itemView.getContext();
        this.mRestaurantDBData = mRestaurantDBData;
        this.mBrowseDetailsMenuProductAdapter = mBrowseDetailsMenuProductAdapter;
        ButterKnife.bind(this, itemView);
        // DeviceUtils returns a single int here. With 1080, the image width becomes 360 and
        // mImageContentHeight becomes 280 (1080/4 + 10).
        int screenWithAndHeight = DeviceUtils.getScreenWidthAndHeight(ctx, true);
        mImageContentWith = screenWithAndHeight / 3;
        mImageContentHeight = screenWithAndHeight / 4 + 10;
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mCardView.getLayoutParams();
        RelativeLayout.LayoutParams mIvContentParams = (RelativeLayout.LayoutParams) mIvContent.getLayoutParams();
        // The params object is changed in place, so the new width applies when the row is laid
        // out.
        mIvContentParams.width = mImageContentWith;
        // This listener runs on every global layout pass and is not removed, so the price area is
        // recomputed each time. For example, a 1000 px card with a 360 px image gives a 640 px
        // price area.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int mCardViewWith = mCardView.getWidth();
                RelativeLayout.LayoutParams mRalPriceParams = (RelativeLayout.LayoutParams) mRalPrice.getLayoutParams();
                mRalPriceParams.width = mCardViewWith - mImageContentWith;
                mRalPrice.setLayoutParams(mRalPriceParams);
            }
        });


    }

    @Override
    public void updateData(ProductBean data, int position) {
        // For a null bean, only the count, the minus button, productNum and the tag are reset. It
        // returns before the texts, the image or the listeners are touched.
        if (data == null) {
            mTvNum.setText("");
            mIvSubtract.setVisibility(View.GONE);
            productNum = 0;
            mItemView.setTag(data);
            return;
        } else {
            if (!ListUtils.isEmpty(data.getProduct_option())) {
                //如果有口味，就设置数量为0，也就是不管之前是多少，数量为0
                mTvNum.setText("");
                mIvSubtract.setVisibility(View.GONE);
            } else {
                //没规格的情况下，一个规格对应一个明细
                mIvSubtract.setVisibility(View.VISIBLE);
                // The stored quantity seeds productNum, so the plus and minus buttons continue
                // from the bean's current count.
                mTvNum.setText(String.valueOf(data.getQuantity()));
                productNum = data.getQuantity();
            }
        }
        mItemView.setTag(data);
        mTvName.setText(data.getName_zh_cn());// 商品名称
        mTvInfo.setText(data.getDescription_zh_cn()); // 商品描述
        String price_fmt = ctx.getResources().getString(R.string.browse_details_menu_item_price);
        // The price is turned into a string, placed into the price format resource, and then
        // formatted by MoneyUtils.
        String price = StringUtils.format(price_fmt, String.valueOf(data.getPrice()));
        mTvPrice.setText(MoneyUtils.getMoneyStr(price));// 显示价格
        // A null or empty image URL falls back to loading the placeholder drawable.
        if (!TextUtils.isEmpty(data.getImage())) {
            itemView.getContext().getResources().getDrawable(R.mipmap.icon_placeholder_item);
            Glide.with(ctx).load(data.getImage()).into(mIvContent);
        } else {
            //没有图片的情况的处理方式
            Glide.with(ctx).load(R.mipmap.icon_placeholder_item).into(mIvContent);
        }
        // Listeners are set again on every bind so they capture the bean now shown; a recycled
        // card therefore acts on its current product.
        mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DialogUtils().showRestaurantProductDetailsDialog(ctx, data,
                        mRestaurantDBData,
                        new DialogUtils.OnWhichListener() {
                            @Override
                            public void onConfirmClick(int optionId) {
                                // Only option id 1 reaches the adapter's item click listener;
                                // other ids are ignored.
                                if (optionId == 1) {
                                    mBrowseDetailsMenuProductAdapter.mOnRestaurantProductItemClickListener.onRestaurantProductItemClickListener();
                                }
                            }
                        });
            }
        });

        /**
         * 点击+号
         */
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!ListUtils.isEmpty(data.getProduct_option())) {
                    //只要是有规格的，就弹窗
                    new DialogUtils().showRestaurantProductDetailsDialog(ctx, data, mRestaurantDBData, new DialogUtils.OnWhichListener() {
                        @Override
                        public void onConfirmClick(int optionId) {
                            if (optionId == 1) {
                                mBrowseDetailsMenuProductAdapter.mOnRestaurantProductItemClickListener.onRestaurantProductItemClickListener();
                            }
                        }
                    });
                } else {
                    //没有规格的时候才能直接操作
                    productNum++;
                    // The quantity is written into the same bean object that the event then
                    // carries, so subscribers see the new count.
                    data.setQuantity(productNum);
                    mIvSubtract.setVisibility(View.VISIBLE);
                    mTvNum.setText(String.valueOf(data.getQuantity()));
                    //通知修改数量
                    UpdateRestaurantProductEvent event = new UpdateRestaurantProductEvent();
                    event.setIs_update_restauran_bean(true);
                    event.setProductBean(data);
                    EventBus.getDefault().post(event);

                }
            }
        });

        /**
         * 点击-号
         */
        mIvSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements, then clamps at zero. From 1 the count reaches 0, which hides minus,
                // blanks the text and posts quantity 0; from 3 it shows and posts 2.
                productNum--;
                if (productNum <= 0) {
                    mIvSubtract.setVisibility(View.GONE);
                    mTvNum.setText("");
                    productNum = 0;
                    data.setQuantity(productNum);
                    UpdateRestaurantProductEvent event = new UpdateRestaurantProductEvent();
                    event.setIs_update_restauran_bean(true);
                    event.setProductBean(data);
                    // 通知商品数量的改变
                    EventBus.getDefault().post(event);
                } else {
                    // The count is still positive, so the minus button stays visible and only the
                    // text and the bean change.
                    data.setQuantity(productNum);
                    mTvNum.setText(String.valueOf(data.getQuantity()));
                    UpdateRestaurantProductEvent event = new UpdateRestaurantProductEvent();
                    event.setIs_update_restauran_bean(true);
                    event.setProductBean(data);
                    // 通知商品数量的改变
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    private void saveOrupdate(RestaurantBean mResBean) {
        if (mResBean != null) {
            RestaurantBean dbData = DataSupport.where("restaurantId=?").findFirst(RestaurantBean.class, true);

        }
    }

    @Override
    public void onViewRecycled() {

    }

}
