/*
 * Renders one line of a restaurant shopping cart list from a ProductBean. updateData shows the
 * checked option names, a price-change notice, the quantity and the line subtotal. For promotion
 * items it also shows a struck-through promotion total, and it shows a sold-out or delisted state.
 * It then wires the add, subtract and delete buttons. The subtotal is worked out the same way at
 * bind time and again in the add and subtract handlers, always from the bean's current quantity.
 * The add and subtract clicks change the bean's quantity directly and report through listener
 * fields on the adapter. They are gated by the static RestaurantNewDetailActivity.is_update flag:
 * each accepted click sets it false, so the next click is accepted only once it is true again.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.RestaurantShopCarAdapter;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

/**
 * The adapter calls updateData for each bind; the holder keeps the adapter so its click handlers
 * can reach the adapter's add, subtract and delete listeners.
 */
public class RestaurantShopCarViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<ProductBean> {
    @BindView(R.id.tv_restaurant_shop_car_product_name)
    TextView mTvName;
    // 价格
    @BindView(R.id.tv_restaurant_shop_car_product_price)
    TextView mTvPrice;
    // 数量
    @BindView(R.id.tv_restaurant_shop_car_product_num)
    TextView mTvNum;
    // 加号（点添加点+）
    @BindView(R.id.iv_restaurant_shop_car_product_add)
    ImageView mIvAdd;
    // 减号（购物车点—）
    @BindView(R.id.iv_restaurant_shop_car_product_subtract)
    ImageView mIvSub;
    /**
     * Shows the names of every checked option value, and is hidden when the product has no
     * options.
     */
    @BindView(R.id.tv_product_option)
    TextView tv_product_option;
    /**
     * Shows the sold-out or delisted text for unavailable items and is hidden otherwise.
     */
    @BindView(R.id.tv_no_product)
    TextView tv_no_product;
    /**
     * Shows promotion_price times quantity with a strike-through for promotion items, and empty
     * text for all others.
     */
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    /**
     * Visible only when label_sale_status is "2", marker_sale_status is not "1" and the restaurant
     * id equals 1516.
     */
    @BindView(R.id.onlyyy_ty)
    TextView onlyyy_ty;
    /**
     * Visible only for sold-out or delisted items; a click passes the item's cart_id to the
     * adapter's delete listener.
     */
    @BindView(R.id.bu_dell)
    ImageView bu_dell;
    /**
     * Hidden whenever bu_dell is shown, and shown again for available items.
     */
    @BindView(R.id.layout_restaurant_shop_car_product)
    LinearLayout layout_restaurant_shop_car_product;

    /**
     * Shows how far the price has moved from old_price, and is hidden when old_price is empty.
     */
    @BindView(R.id.tv_restaurant_shop_car_price_change)
    TextView tv_price_change;


    /**
     * The item view is tagged with the bean on each bind, and the subtract handler reads that tag
     * back when it reports a change.
     */
    private View mItemView;
    private final Context ctx;
    private RestaurantShopCarAdapter mAdapter;
    /**
     * Holds the computed subtotal only until it is displayed; after that it is overwritten with
     * the parsed unit price. The click handlers use their own local price instead.
     */
    private double price;

    public RestaurantShopCarViewHolder(View itemView, RestaurantShopCarAdapter adapter) {
        super(itemView);
        mItemView = itemView;
        ctx = itemView.getContext();
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Because holders are reused, every visibility, colour and listener is set on both branches,
     * so nothing from the previously bound item stays behind.
     */
    @Override
    public void updateData(final ProductBean productDBData, final int position) {

        //显示规格类型
        if (productDBData.getProduct_option() != null && productDBData.getProduct_option().size() > 0) {
            // Values are read as option i, value i1, and an option with a null value list is
            // skipped by the inner loop condition.
            tv_product_option.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < productDBData.getProduct_option().size(); i++) {
                for (int i1 = 0; productDBData.getProduct_option().get(i).getValue() != null && i1 < productDBData.getProduct_option().get(i).getValue().size(); i1++) {

                    // getChecked() is compared with equals, so a null checked value throws here.
                    if (productDBData.getProduct_option().get(i).getValue().get(i1).getChecked().equals("1")) {
                        // Each checked name is followed by " · ", so checked values "A" and "B"
                        // give "A · B · ". If options exist but none is checked, the view is
                        // visible with empty text.
                        sb.append(productDBData.getProduct_option().get(i).getValue().get(i1).getName_zh_cn());
                        sb.append(" · ");
                    }
                }
            }
            tv_product_option.setText(sb.toString());
        } else {
            tv_product_option.setVisibility(View.GONE);
        }

        //显示价格变化
        if (productDBData.getOld_price().isEmpty()) {
            tv_price_change.setVisibility(View.GONE);
        } else {
            tv_price_change.setVisibility(View.VISIBLE);
            // When compare returns true, price minus old_price is formatted into price_up;
            // otherwise old_price minus price is formatted into price_drop. Both differences are
            // taken to 2 decimal places.
            if (BigDecimalUtils.compare(productDBData.getPrice(), productDBData.getOld_price())) {
                tv_price_change.setText(StringUtils.format(ctx.getResources().getString(R.string.price_up), BigDecimalUtils.sub(productDBData.getPrice(), productDBData.getOld_price(), 2)));
            } else {
                tv_price_change.setText(StringUtils.format(ctx.getResources().getString(R.string.price_drop), BigDecimalUtils.sub(productDBData.getOld_price(), productDBData.getPrice(), 2)));
            }
        }

        mTvName.setText(productDBData.getName_zh_cn());
        mTvNum.setText(String.valueOf(productDBData.getQuantity()));
        // The constants are compared as strings, with the literal first, so null statuses do not
        // throw here.
        if ("2".equals(productDBData.getLabel_sale_status()) && !"1".equals(productDBData.getMarker_sale_status())&&productDBData.getRestaurant_id()==1516) {
            onlyyy_ty.setVisibility(View.VISIBLE);
        } else {
            onlyyy_ty.setVisibility(View.GONE);
        }

        //计算价格
        double price1 = 0.0;
        //规格的价钱
        double optionAmount = 0;
        // Builds price1, the per-unit extra for options. Each checked value adds its amount times
        // its quantity, rounded to 2 places, and an unconvertible amount is passed 0 as the
        // fallback. For example, two checked values with amount "1.5" and quantity 2 give 3.00
        // each, so price1 is 6.00.
        if (productDBData.getProduct_option() != null) {
            for (ProductOptionBean productOptionBean : productDBData.getProduct_option()) {
                if (productOptionBean.getValue() != null) {
                    for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                        if (productOptionValueBean.getChecked().equals("1")) {
                            optionAmount = BigDecimalUtils.mul(StringUtils.convertToDouble(productOptionValueBean.getAmount(), 0.000), productOptionValueBean.getQuantity(), 2);//规格价格*规格数量
                            price1 += optionAmount;
                        }
                    }
                }
            }
        }
        // 普通商品加payment。小计
        if (productDBData.getPromotion_on().equals("1")) {
            //需要*特价数量
            if (productDBData.getQuantity() > productDBData.getSpecial_number() && productDBData.getSpecial_number() > 0) {
                // When quantity exceeds a positive special_number, the first special_number units
                // are charged at price plus price1 and the rest at promotion_price plus price1.
                // For example, with price 10, promotion 8, price1 1, special 2 and quantity 5, the
                // subtotal is 11×2 + 9×3 = 49.
                price = BigDecimalUtils.add(BigDecimalUtils.add(
                        0.00, BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPrice(), 0.000) + price1, productDBData.getSpecial_number(), 2)),
                        BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPromotion_price(), 0.0000) + price1, productDBData.getQuantity() - productDBData.getSpecial_number(), 2));
            } else {
                // Used when quantity is not above special_number, or special_number is 0 or less:
                // every unit is charged at the regular price plus price1.
                price = BigDecimalUtils.add(0.00, BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPrice(), 0.000) + price1, productDBData.getQuantity(), 2));
            }
        } else {
            price = BigDecimalUtils.add(0.00, BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPrice(), 0.000) + price1, productDBData.getQuantity(), 2));
        }
        //特价商品显示划线价
        if (productDBData.getPromotion_on().equals("1")) {
            // The struck total ignores options: promotion_price 8 with quantity 5 gives "¥ 40.0".
            // Double.valueOf throws NumberFormatException if promotion_price is not numeric.
            if (!TextUtils.isEmpty(productDBData.getPromotion_price())) {
                double promotion_price = BigDecimalUtils.mul(Double.valueOf(productDBData.getPromotion_price()), productDBData.getQuantity(), 2);
                tv_old_price.setText(MoneyUtils.getMoneyStr("\u00a5 " + promotion_price));
                // The flag is ORed into the existing paint flags, so the other flags are kept.
                tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // 抗锯齿
                tv_old_price.getPaint().setAntiAlias(true);
            } else {
                tv_old_price.setText("");
            }
        } else {
            tv_old_price.setText("");
        }
        // The double's default text form is appended after "¥ " (49 becomes "¥ 49.0") before
        // MoneyUtils formats it.
        mTvPrice.setText(MoneyUtils.getMoneyStr("\u00a5 " + price));
        // Parsing getPrice with Double.parseDouble throws if the price is not a plain number,
        // unlike the convertToDouble calls above.
        price = Double.parseDouble(productDBData.getPrice());


        mIvSub.setEnabled(true);
        // Must be set on every bind so the subtract handler's getTag() returns the bean now shown.
        mItemView.setTag(productDBData);
        //是否售罄
        if (productDBData.getIs_sell() == 0) {
            tv_no_product.setText(ctx.getResources().getString(R.string.sold_out));
            tv_no_product.setVisibility(View.VISIBLE);
            mTvName.setTextColor(ctx.getResources().getColor(R.color.text_gray));
            mTvPrice.setTextColor(ctx.getResources().getColor(R.color.text_gray));
            mTvNum.setTextColor(ctx.getResources().getColor(R.color.text_gray));
            bu_dell.setVisibility(View.VISIBLE);
            layout_restaurant_shop_car_product.setVisibility(View.GONE);
        } else {

            // Resets the available state, because a reused holder may still carry the gray colours
            // and hidden controls of a sold-out item.
            tv_no_product.setVisibility(View.GONE);
            bu_dell.setVisibility(View.GONE);
            layout_restaurant_shop_car_product.setVisibility(View.VISIBLE);
            mTvName.setTextColor(ctx.getResources().getColor(R.color.colorBlack));
            // Promotion items get a red subtotal; all other available items get black.
            if (productDBData.getPromotion_on().equals("1")) {
                mTvPrice.setTextColor(ctx.getResources().getColor(R.color.red));
            } else {
                mTvPrice.setTextColor(ctx.getResources().getColor(R.color.colorBlack));
            }
            mTvNum.setTextColor(ctx.getResources().getColor(R.color.colorBlack));
            // "0"是下架。"1"是上架。
            if (productDBData.getPublished().equals("0")) {
                tv_no_product.setVisibility(View.VISIBLE);
                tv_no_product.setText(ctx.getResources().getString(R.string.delist));
                mTvName.setTextColor(ctx.getResources().getColor(R.color.text_gray));
                mTvPrice.setTextColor(ctx.getResources().getColor(R.color.text_gray));
                mTvNum.setTextColor(ctx.getResources().getColor(R.color.text_gray));
                bu_dell.setVisibility(View.VISIBLE);
                layout_restaurant_shop_car_product.setVisibility(View.GONE);

            }

        }
        // The increment happens before the subtotal is recomputed, so the new subtotal uses the
        // new quantity. The add listener is told before the subtotal text changes.
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the network check and the static flag must pass; otherwise the click does
                // nothing. Clearing the flag blocks further add and subtract clicks until it is
                // set true again.
                if (NetWorkUtils.isNetworkAvailable(ctx, true) && RestaurantNewDetailActivity.is_update) {
                    RestaurantNewDetailActivity.is_update = false;
                    productDBData.setQuantity(productDBData.getQuantity() + 1);
                    mTvNum.setText(String.valueOf(productDBData.getQuantity()));
                    mAdapter.mOnShopCarAddListener.onShopCarAddListener(productDBData);
                    double price1 = 0.00;
                    //规格的价钱
                    double optionAmount = 0;
                    if (productDBData.getProduct_option() != null) {
                        for (ProductOptionBean productOptionBean : productDBData.getProduct_option()) {
                            if (productOptionBean.getValue() != null) {
                                for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                                    if (productOptionValueBean.getChecked().equals("1")) {
                                        optionAmount = BigDecimalUtils.mul(StringUtils.convertToDouble(productOptionValueBean.getAmount(), 0.000), productOptionValueBean.getQuantity(), 2);//规格价格*规格数量
                                        price1 += optionAmount;
                                    }
                                }
                            }
                        }
                    }
                    // This local price shadows the field, so the field is not touched by clicks.
                    double price;
                    // 普通商品加payment。小计
                    if (productDBData.getPromotion_on().equals("1")) {
                        //需要*特价数量
                        if (productDBData.getQuantity() > productDBData.getSpecial_number() && productDBData.getSpecial_number() > 0) {
                            price = BigDecimalUtils.add(BigDecimalUtils.add(
                                    0.00, BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPrice(), 0.000) + price1, productDBData.getSpecial_number(), 2)),
                                    BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPromotion_price(), 0.0000) + price1, productDBData.getQuantity() - productDBData.getSpecial_number(), 2));
                        } else {
                            price = BigDecimalUtils.add(0.00, BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPrice(), 0.000) + price1, productDBData.getQuantity(), 2));
                        }
                    } else {
                        price = BigDecimalUtils.add(0.00, BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPrice(), 0.000) + price1, productDBData.getQuantity(), 2));
                    }

                    mTvPrice.setText(MoneyUtils.getMoneyStr("\u00a5 " + price));
                }
            }
        });

        mIvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtils.isNetworkAvailable(ctx, true) && RestaurantNewDetailActivity.is_update) {
                    RestaurantNewDetailActivity.is_update = false;
                    // At 1 or below the quantity is set to 0 and "¥ 0.0" is shown. The subtract
                    // listener gets the bean and the position captured when this holder was last
                    // bound.
                    if (productDBData.getQuantity() <= 1) {
                        mTvNum.setText(String.valueOf(0));
                        mTvPrice.setText(MoneyUtils.getMoneyStr("\u00a5 " + 0.00));
                        productDBData.setQuantity(0);
                        mAdapter.mOnShopCarSubListener.onShopCarSubListener(productDBData, position);
                    } else {
                        // Decrements first, so the recomputed subtotal below matches the new
                        // quantity.
                        productDBData.setQuantity(productDBData.getQuantity() - 1);
                        mTvNum.setText(String.valueOf(productDBData.getQuantity()));
                        double price1 = 0.00;
                        //规格的价钱
                        double optionAmount = 0;
                        if (productDBData.getProduct_option() != null) {
                            for (ProductOptionBean productOptionBean : productDBData.getProduct_option()) {
                                if (productOptionBean.getValue() != null) {
                                    for (ProductOptionValueBean productOptionValueBean : productOptionBean.getValue()) {
                                        if (productOptionValueBean.getChecked().equals("1")) {
                                            optionAmount = BigDecimalUtils.mul(StringUtils.convertToDouble(productOptionValueBean.getAmount(), 0.000), productOptionValueBean.getQuantity(), 2);//规格价格*规格数量
                                            price1 += optionAmount;
                                        }
                                    }
                                }
                            }
                        }
                        double price;
                        // 普通商品加payment。小计
                        if (productDBData.getPromotion_on().equals("1")) {
                            //需要*特价数量
                            if (productDBData.getQuantity() > productDBData.getSpecial_number() && productDBData.getSpecial_number() > 0) {
                                price = BigDecimalUtils.add(BigDecimalUtils.add(
                                        0.00, BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPrice(), 0.000) + price1, productDBData.getSpecial_number(), 2)),
                                        BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPromotion_price(), 0.0000) + price1, productDBData.getQuantity() - productDBData.getSpecial_number(), 2));
                            } else {
                                price = BigDecimalUtils.add(0.00, BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPrice(), 0.000) + price1, productDBData.getQuantity(), 2));
                            }
                        } else {
                            price = BigDecimalUtils.add(0.00, BigDecimalUtils.mul(StringUtils.convertToDouble(productDBData.getPrice(), 0.000) + price1, productDBData.getQuantity(), 2));
                        }
                        // Passes the bean read from the item view's tag, which is the one set at
                        // the latest bind, together with the bind-time position.
                        mAdapter.mOnShopCarSubListener.onShopCarSubListener((ProductBean) mItemView.getTag(), position);
                        mTvPrice.setText(MoneyUtils.getMoneyStr("\u00a5 " + price));
                    }

                }
            }
        });
        // Deletion is reported by cart_id only; this handler does not check the network or the
        // is_update flag.
        bu_dell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.mOnDeleteListener.onDeleteListener(productDBData.getCart_id());
            }
        });
    }


    /**
     * Nothing is released here; the next updateData replaces every listener and view state.
     */
    @Override
    public void onViewRecycled() {

    }
}
