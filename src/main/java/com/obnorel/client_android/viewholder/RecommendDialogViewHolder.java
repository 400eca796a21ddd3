/*
 * Binds one recommended product row in a dialog list: name, description, prices and a quantity
 * stepper. updateData fills the views from a ProductBean and attaches new add and subtract
 * listeners tied to that bean. Products with options change quantity only through
 * SideDishesNewDialog, while the rest step productNum directly. Each quantity change is written
 * back to the bean and announced by posting an UpdateRecommendProductEvent that carries it on the
 * default EventBus.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.RecommendDialogAdapter;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.event.bus.pojo.UpdateRecommendProductEvent;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class RecommendDialogViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<ProductBean> {

    @BindView(R.id.tv_restaurant_shop_car_product_name)
    TextView           mTvName;
    @BindView(R.id.tv_restaurant_shop_car_product_price)
    TextView           mTvPrice;
    @BindView(R.id.tv_restaurant_shop_car_product_num)
    TextView           mTvNum;
    @BindView(R.id.tv_restaurant_shop_car_product_content)
    TextView           mTvContent;
    @BindView(R.id.iv_restaurant_shop_car_product_add)
    ImageView          mIvAdd;
    @BindView(R.id.iv_restaurant_shop_car_product_subtract)
    ImageView          mIvSub;
    @BindView(R.id.promotion_price)
    TextView          promotion_price;

    /**
     * Context of the item view, used for resources, the network check and the options dialog.
     */
    private final Context                ctx;
    private View                         mItemView;
    private RecommendDialogAdapter mAdapter;
    private final int mImageContentWith;
    private final int mImageContentHeight;
    /**
     * Working count for the +/- buttons. It is taken from the bean for products without options,
     * and is 0 when the quantity is zero or less.
     */
    private int productNum;
    private int screenWidth;


    public RecommendDialogViewHolder(View itemView, RecommendDialogAdapter mAdapter) {
        super(itemView);
        mItemView = itemView;
        this.ctx = itemView.getContext();
        this.mAdapter = mAdapter;
        // Must run before any bound view field is touched, since it fills those fields from
        // itemView.
        ButterKnife.bind(this, itemView);
        screenWidth = DeviceUtils.getScreenWidthAndHeight(ctx, true);
        // Sizes come from the screen width: a 1080 px width gives 360 here and 1080 / 4 + 10 = 280
        // for the height below.
        mImageContentWith = screenWidth / 3;
        mImageContentHeight = (screenWidth / 4 + 10);
    }

    @Override
    public void updateData(ProductBean data, int index) {
        mTvName.setText(data.getName_zh_cn());
        mTvContent.setText(data.getDescription_zh_cn());
        // Promotion price is shown struck through
        if (!data.getPromotion_price().isEmpty()) {
            promotion_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price),
                    String.valueOf(data.getPromotion_price()))));
            promotion_price.getPaint().setFlags(promotion_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            promotion_price.setText(null);
        }
        // The price string is converted to a double, with 0.0 used when conversion fails, then
        // formatted with the shared price template.
        mTvPrice.setText(MoneyUtils.getMoneyStr(StringUtils.format(ctx.getResources().getString(R.string.browse_details_menu_item_price),
                Double.valueOf(StringUtils.convertToDouble(data.getPrice(), 0.0)))));
        List<ProductOptionBean> options = data.getProduct_option();
        // Products with options never show the count or the subtract button here; their quantity
        // is set only through the options dialog.
        if (!ListUtils.isEmpty(options)) {
            mTvNum.setText("");
            mIvSub.setVisibility(View.GONE);
        } else {
             // Without options, the shown count and productNum are both seeded from the bean, so
             // the stepper continues from the saved quantity.
             if (data.getQuantity() > 0) {
                 mIvSub.setVisibility(View.VISIBLE);
                 mTvNum.setText(String.valueOf(data.getQuantity()));
                 productNum = data.getQuantity();
             } else {
                 mTvNum.setText("");
                 mIvSub.setVisibility(View.GONE);
                 productNum = 0;
             }
        }
        mItemView.setTag(data);
        //添加点击事件
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the network check fails, the click has no effect.
                if (NetWorkUtils.isNetworkAvailable(ctx, true)) {

                    List<ProductOptionBean> options = data.getProduct_option();
                    if (!ListUtils.isEmpty(options)) {
                        // The dialog reports the chosen quantity back; these callbacks update the
                        // bean and post the event but do not change this row's views.
                        new SideDishesNewDialog(0, ctx, data, data.getRestaurant_id() + "", new SideDishesNewCallBack() {
                            @Override
                            public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> options, int quantity) {

                            }
                            @Override
                            public void haveSideDishes(List<ProductOptionBean> options, int quantity) {
                                data.setQuantity(quantity);
                                // The chosen options replace the bean's option list before the
                                // event is posted.
                                data.setProduct_option(options);
                                UpdateRecommendProductEvent event = new UpdateRecommendProductEvent();
                                event.setProductBean(data);
                                EventBus.getDefault().post(event);
                            }
                            @Override
                            public void noSideDishes(int quantity) {
                                data.setQuantity(quantity);
                                UpdateRecommendProductEvent event = new UpdateRecommendProductEvent();
                                event.setProductBean(data);
                                EventBus.getDefault().post(event);
                            }
                        }).show();

                    } else {
                        // Example: a count of 2 becomes 3, is stored on the bean and shown, and
                        // the subtract button is revealed.
                        productNum++;
                        data.setQuantity(productNum);
                        mIvSub.setVisibility(View.VISIBLE);
                        mTvNum.setText(String.valueOf(data.getQuantity()));
                        UpdateRecommendProductEvent event = new UpdateRecommendProductEvent();
                        event.setProductBean(data);
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });
        mIvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetWorkUtils.isNetworkAvailable(ctx, true)) {
                    // The count is clamped at 0. From 1, a click gives 0, hides the subtract
                    // button and clears the text, and the bean still gets quantity 0 and the event
                    // is still posted.
                    productNum--;
                    if (productNum <= 0) {
                        mIvSub.setVisibility(View.GONE);
                        mTvNum.setText("");
                        productNum = 0;
                    } else {
                        mTvNum.setText(String.valueOf(productNum));
                    }
                    data.setQuantity(productNum);
                    UpdateRecommendProductEvent event = new UpdateRecommendProductEvent();
                    event.setProductBean(data);
                    EventBus.getDefault().post(event);
                }
            }
        });


    }


    @Override
    public void onViewRecycled() {

    }
}
