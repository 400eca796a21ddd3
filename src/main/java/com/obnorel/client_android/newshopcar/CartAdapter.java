/*
 * Shows a shopping cart grouped by restaurant. The outer adapter binds one CartInfoBean per
 * restaurant card, and each card holds a nested CartItemAdapter of ProductBean rows framed by a
 * header (name, status, select-all) and a footer (total, discount, pay button). Taps never
 * recompute totals here: they flip check flags on the beans, or report quantity, delete and pay
 * requests through listener interfaces the host sets, and the host is expected to recompute and
 * rebind. Decreasing a product whose quantity is 1 goes through a confirmation dialog before the
 * same request is sent.
 */
package com.obnorel.client_android.newshopcar;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.new_submitorder.widget.TextViewWithoutPaddings;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.CustomRoundAngleImageView;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Each element is one restaurant's cart. The layout must hold product_rv and forground_imgv,
 * because MyViewHolder looks both up when it is built.
 */
public class CartAdapter extends BaseQuickAdapter<CartInfoBean, CartAdapter.MyViewHolder> {
    /**
     * Any of the three listeners may be unset. Every call site checks for null and skips the
     * callback when it is missing.
     */
    private OnUsercheckCheckBoxListener onUsercheckCheckBoxListener;
    /**
     * The pay button returns early when this listener is null. That applies even to closed
     * restaurants, which are routed to the reservation listener instead.
     */
    private OnUserGoPayOnlyRestaurantListener onUserGoPayOnlyRestaurantListener;
    private OnPayHasYuYuShopListener onPayHasYuYuShopListener;
    /**
     * This flag is read in convert only, where it hides the closed-restaurant overlay.
     */
    private boolean inDel = false;

    /**
     * Stores the flag and nothing more. Rows already on screen show the change only when they are
     * bound again.
     */
    public void setDel(boolean inDel) {
        this.inDel = inDel;
    }

    public CartAdapter(int layoutResId, @Nullable List<CartInfoBean> data) {
        super(layoutResId, data);
    }

    public void setOnPayHasYuYuShopListener(OnPayHasYuYuShopListener onPayHasYuYuShopListener) {
        this.onPayHasYuYuShopListener = onPayHasYuYuShopListener;
    }

    public void setOnUserGoPayOnlyRestaurantListener(OnUserGoPayOnlyRestaurantListener onUserGoPayOnlyRestaurantListener) {
        this.onUserGoPayOnlyRestaurantListener = onUserGoPayOnlyRestaurantListener;
    }

    /**
     * The pay button always passes add_type 1 together with the whole restaurant bean.
     */
    public interface OnUserGoPayOnlyRestaurantListener {
        void userGoPay(String restaurant_id, String restaurant_name, String restaurant_name_en,
                       String restaurant_name_de,
                       CartInfoBean cartInfoBean, int add_type);
    }

    /**
     * Called in place of userGoPay when the restaurant state is "2", with the same arguments.
     */
    public interface OnPayHasYuYuShopListener {
        void showYuYueMessDialog(String restaurant_id, String restaurant_name, String restaurant_name_en,
                                 String restaurant_name_de,
                                 CartInfoBean cartInfoBean, int add_type);
    }

    public void setOnUsercheckCheckBoxListener(OnUsercheckCheckBoxListener onUsercheckCheckBoxListener) {
        this.onUsercheckCheckBoxListener = onUsercheckCheckBoxListener;
    }

    /**
     * updateProduNum gets add_type 0 from the add button and 1 from the subtract button.
     * onCheckedRestaur gets the new select-all value, and onDeleteListener gets the product's cart
     * id.
     */
    public interface OnUsercheckCheckBoxListener {
        void updateProduNum(String restaurant_id, String restaurant_name, String restaurant_name_en,
                            String restaurant_name_de,
                            ProductBean product, int add_type);

        void onCheckedRestaur(String restaurant_id, boolean isChecked);

        /**
         * Takes no arguments. The flag of the row that was toggled has already been changed on its
         * ProductBean before this runs.
         */
        void onCheckedProdu();

        void onDeleteListener(String cartId);
    }

    /**
     * Binds one restaurant card. Each callback below captures this item, and rebinding the holder
     * replaces the callbacks, so a recycled card never acts on a stale restaurant.
     */
    @Override
    protected void convert(MyViewHolder holder, CartInfoBean item) {
        try {
            // The overlay covers the card for state "3" unless delete mode is on. Tapping it shows
            // the closed message.
            holder.forground_imgv.setVisibility("3".equals(item.getRestaurants_states()) && !inDel ? View.VISIBLE : View.GONE);
            holder.forground_imgv.setOnClickListener(v -> ToastUtils.showShort(mContext.getString(R.string.resta_close)));
            // The cast always holds, because MyViewHolder installs a CartItemAdapter on
            // product_rv.
            CartItemAdapter cartItemAdapter = (CartItemAdapter) holder.product_rv.getAdapter();
            // Replaces the nested rows with this restaurant's products. The header and footer
            // views stay in place.
            cartItemAdapter.setNewData(item.getData());
            TextView restaurant_state = (TextView) holder.headerView.findViewById(R.id.restaurant_state);
            TextView restaurant_name_tv = (TextView) holder.headerView.findViewById(R.id.restaurant_name_tv);
            RelativeLayout check_restaurant_rel = holder.headerView.findViewById(R.id.check_restaurant_rel);
            ImageView check_restaurant = holder.headerView.findViewById(R.id.check_restaurant);
            restaurant_name_tv.setText(item.getRestaurant_name());
            // State "3" shows one status text, state "2" another, and any other state leaves the
            // label empty.
            restaurant_state.setText("3".equals(item.getRestaurants_states()) ? mContext.getResources().getString(R.string.detail_dayang) : ("2".equals(item.getRestaurants_states()) ? mContext.getResources().getString(R.string.shop_closed_info) : ""));
            // The header and footer belong to the holder and are attached only once. Adding the
            // same view again would give it a second parent, which Android refuses.
            if (cartItemAdapter.getHeaderLayoutCount() == 0) {
                cartItemAdapter.addHeaderView(holder.headerView);
            }
            if (cartItemAdapter.getFooterLayoutCount() == 0) {
                cartItemAdapter.addFooterView(holder.footerView);
            }
            TextView total_count = (TextView) holder.footerView.findViewById(R.id.total_count);
            TextView total_title = (TextView) holder.footerView.findViewById(R.id.total_title);
            TextView discount_num = (TextView) holder.footerView.findViewById(R.id.discount_num);
            TextView discount_title = (TextView) holder.footerView.findViewById(R.id.discount_title);
            TextView pay_bt = (TextView) holder.footerView.findViewById(R.id.pay_bt);
            // The total is formatted to 2 decimals and placed into the price template.
            total_count.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price), StringUtils.doubleToString(item.getmTotalmoney(), 2))));
            // The discount is the original total minus the current one. For example, 12.50 - 10.00
            // shows 2.50.
            discount_num.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price), StringUtils.doubleToString(item.getmProto_totalmoney() - item.getmTotalmoney(), 2))));

            // The totals, discount and pay button appear only when the restaurant has at least one
            // checked product.
            if (item.isHascheckedpro()) {
                total_title.setVisibility(View.VISIBLE);
                pay_bt.setVisibility(View.VISIBLE);
                total_count.setVisibility(View.VISIBLE);
                // Uses an exact double comparison. Only a difference of exactly zero hides the
                // discount lines.
                if (item.getmProto_totalmoney() - item.getmTotalmoney() == 0) {
                    discount_num.setVisibility(View.GONE);
                    discount_title.setVisibility(View.GONE);
                } else {

                    discount_num.setVisibility(View.VISIBLE);
                    discount_title.setVisibility(View.VISIBLE);
                }
            } else {
                total_title.setVisibility(View.GONE);
                discount_num.setVisibility(View.GONE);
                discount_title.setVisibility(View.GONE);
                pay_bt.setVisibility(View.GONE);
                total_count.setVisibility(View.GONE);

            }
            pay_bt.setOnClickListener(v -> {
                if (onUserGoPayOnlyRestaurantListener == null) return;
                // A restaurant in state "2" can only take a reservation, so it opens the
                // reservation dialog instead of paying.
                if ("2".equals(item.getRestaurants_states())) {//打烊店铺，只能预定
                    if (onPayHasYuYuShopListener != null) {
                        onPayHasYuYuShopListener.showYuYueMessDialog(item.getRestaurant_id() + "", item.getRestaurant_name(),
                                item.getRestaurant_name_en(), item.getRestaurant_name_de(),
                                item, 1);
                    }
                } else {
                    onUserGoPayOnlyRestaurantListener.userGoPay(item.getRestaurant_id() + "", item.getRestaurant_name(),
                            item.getRestaurant_name_en(), item.getRestaurant_name_de(),
                            item, 1);
                }

            });

            restaurant_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Navigation is blocked when the first product is flagged as in deletion.
                        // An empty list throws here, the catch absorbs it, and the tap does
                        // nothing.
                        if (item.getData().get(0).isNewcart_isIndel()) return;
                        Intent intent = new Intent(mContext, RestaurantNewDetailActivity.class);
                        // The detail screen receives add_type 8.
                        intent.putExtra("add_type", 8);
                        // A restaurant id that cannot be parsed is sent as 0.
                        intent.putExtra("restaurant_id", StringUtils.convertToInt(item.getRestaurant_id(), 0));
                        intent.putExtra("restaurant_name", item.getRestaurant_name());
                        mContext.startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            });
            // The enabled state of the image serves as the checked indicator. The same convention
            // is used for product rows.
            check_restaurant.setEnabled(item.isNewcart_checkall());
            check_restaurant_rel.setOnClickListener(v -> {
                // Only the restaurant's select-all flag is flipped here. The products' own flags
                // are left to the host in onCheckedRestaur.
                item.setNewcart_checkall(!item.isNewcart_checkall());
                check_restaurant.setEnabled(item.isNewcart_checkall());
                if (onUsercheckCheckBoxListener != null) {
                    onUsercheckCheckBoxListener.onCheckedRestaur(item.getRestaurant_id(), item.isNewcart_checkall());
                }
            });

        } catch (Exception e) {
            // Any failure while binding aborts the rest of convert and shows its message as a
            // toast. Views set before the failure keep their new state, and the rest keep older
            // content.
            ToastUtils.showShort(e.getLocalizedMessage());
        }
    }

    /**
     * An inner class, because it needs the adapter's mContext. Each holder builds its own nested
     * list, header and footer once and reuses them across rebinds.
     */
    class MyViewHolder extends BaseViewHolder {
        RecyclerView product_rv;
        View headerView;
        ImageView forground_imgv;
        View footerView;

        public MyViewHolder(View view) {
            super(view);
            product_rv = view.findViewById(R.id.product_rv);
            forground_imgv = view.findViewById(R.id.forground_imgv);
            // The nested list always gets a vertical LinearLayoutManager and an empty
            // CartItemAdapter. convert fills in the rows later.
            product_rv.setLayoutManager(new LinearLayoutManager(mContext));
            product_rv.setAdapter(new CartItemAdapter(R.layout.cart_produ_item_item, null));
            // Inflated without a parent, so the root's layout_ attributes from the header and
            // footer layouts are not applied.
            headerView = LayoutInflater.from(mContext).inflate(R.layout.cart_produ_item_head, null);
            footerView = LayoutInflater.from(mContext).inflate(R.layout.cart_produ_item_foot, null);
        }
    }

    /**
     * A non-static inner class, so rows can reach the outer adapter's checkbox listener and
     * showDelDialog.
     */
    class CartItemAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {


        public CartItemAdapter(int layoutResId, @Nullable List<ProductBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductBean item) {
            // The name and description come from the zh_cn fields, whatever the device language.
            holder.setText(R.id.produ_name_tv, item.getName_zh_cn());
            holder.setText(R.id.produ_num, item.getQuantity() + "");
            TextViewWithoutPaddings produ_price_tv = holder.getView(R.id.produ_price_tv);
            TextViewWithoutPaddings produ_old_price = holder.getView(R.id.produ_old_price);
            TextView produ_name_tv = holder.getView(R.id.produ_name_tv);
            holder.setText(R.id.describe_tv, item.getDescription_zh_cn());
            // The main price text is the product's total money, not its unit price.
            holder.setText(R.id.produ_price_tv, MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price), item.getProdu_totalMoney())));
            CustomRoundAngleImageView produ_logo = holder.getView(R.id.produ_logo);
            GlideImgManager.glideLoader(item.getImage(), produ_logo);
            RelativeLayout check_produ_rel = holder.getView(R.id.check_produ_rel);
            ImageView check_produ_ck = holder.getView(R.id.check_produ_ck);
            // When is_sell is 0 the row shows as unavailable: grey text, the cover image, the
            // delete button and the omit view, with the checkbox, price and quantity controls
            // hidden.
            if (item.getIs_sell() == 0) {
                produ_name_tv.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                produ_price_tv.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                holder.getView(R.id.image_cover).setVisibility(View.VISIBLE);
                produ_old_price.setVisibility(View.GONE);
                holder.getView(R.id.layout_restaurant_shop_car_product).setVisibility(View.GONE);
                holder.getView(R.id.image_delist).setVisibility(View.GONE);
                holder.getView(R.id.produ_price_tv).setVisibility(View.GONE);
                holder.getView(R.id.tv_price_change).setVisibility(View.GONE);
                holder.getView(R.id.bu_dell).setVisibility(View.VISIBLE);
                check_produ_ck.setVisibility(View.GONE);
                holder.getView(R.id.omit).setVisibility(View.VISIBLE);
            } else {
                produ_name_tv.setTextColor(mContext.getResources().getColor(R.color.C333333));
                produ_price_tv.setTextColor(mContext.getResources().getColor(R.color.C333333));
                holder.getView(R.id.bu_dell).setVisibility(View.GONE);
                holder.getView(R.id.layout_restaurant_shop_car_product).setVisibility(View.VISIBLE);
                holder.getView(R.id.produ_price_tv).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_price_change).setVisibility(View.VISIBLE);
                holder.getView(R.id.image_delist).setVisibility(View.GONE);
                holder.getView(R.id.image_cover).setVisibility(View.GONE);
                check_produ_ck.setVisibility(View.VISIBLE);
                holder.getView(R.id.omit).setVisibility(View.GONE);

                // A product that can be sold but has published "0" overrides the normal state. It
                // is greyed out, the delisted image and delete button show, and the checkbox and
                // price are hidden.
                if (item.getPublished().equals("0")) {
                    produ_name_tv.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    produ_price_tv.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    holder.getView(R.id.bu_dell).setVisibility(View.VISIBLE);
                    holder.getView(R.id.image_delist).setVisibility(View.VISIBLE);
                    holder.getView(R.id.image_cover).setVisibility(View.GONE);
                    holder.getView(R.id.tv_price_change).setVisibility(View.GONE);
                    holder.getView(R.id.layout_restaurant_shop_car_product).setVisibility(View.GONE);
                    holder.getView(R.id.produ_price_tv).setVisibility(View.GONE);
                    check_produ_ck.setVisibility(View.GONE);
                    holder.getView(R.id.omit).setVisibility(View.VISIBLE);

                }
                // Promotion "1" colours the price red and shows the old price from
                // pro_produ_totalMoney. Otherwise the price stays in the default colour.
                if ("1".equals(item.getPromotion_on())) {
                    produ_price_tv.setTextColor(mContext.getResources().getColor(R.color.F00909));
                    produ_old_price.setVisibility(View.VISIBLE);
                    produ_old_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.browse_details_menu_item_price), item.getPro_produ_totalMoney())));
                } else {
                    produ_old_price.setVisibility(View.GONE);
                    produ_price_tv.setTextColor(mContext.getResources().getColor(R.color.C333333));
                }
            }
            // This runs after both branches; rows hidden above as unsold or unpublished keep
            // tv_price_change hidden. It expects getOld_price
            // to be non-null.
            if (item.getOld_price().isEmpty() || item.getIs_sell() == 0 || "0".equals(item.getPublished())) {
                holder.getView(R.id.tv_price_change).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_price_change).setVisibility(View.VISIBLE);
                // The text states the size of the change as a positive amount rounded to 2 places.
                // When compare returns true, the amount is price minus old price. Otherwise it is
                // old price minus price, so an old price of 5.00 and a price of 4.20 show 0.80 in
                // the drop text.
                if (BigDecimalUtils.compare(item.getPrice(), item.getOld_price())) {
                    holder.setText(R.id.tv_price_change, StringUtils.format(mContext.getResources().getString(R.string.price_up), BigDecimalUtils.sub(item.getPrice(), item.getOld_price(), 2)));
                } else {
                    holder.setText(R.id.tv_price_change, StringUtils.format(mContext.getResources().getString(R.string.price_drop), BigDecimalUtils.sub(item.getOld_price(), item.getPrice(), 2)));
                }
            }
            check_produ_ck.setEnabled(item.isNewcart_check());
            check_produ_rel.setOnClickListener(v -> {
                // Flips the product flag in place. The host then recomputes totals and the
                // restaurant's select-all state through onCheckedProdu.
                item.setNewcart_check(!item.isNewcart_check());
                check_produ_ck.setEnabled(item.isNewcart_check());
                if (onUsercheckCheckBoxListener != null) {
                    onUsercheckCheckBoxListener.onCheckedProdu();
                }
            });
            /**
             * 减菜
             */
            holder.getView(R.id.sub_produ_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quantity changes are ignored while the product is flagged as in deletion.
                    if (item.isNewcart_isIndel()) return;
                    // At quantity 1, the subtract request with add_type 1 is sent only after the
                    // user confirms in the dialog.
                    if (item.getQuantity() == 1) {
                        showDelDialog(item.getRestaurant_id() + "", item.getRestaurant_name(),
                                item.getRestaurant_name_en(), item.getRestaurant_name_de(), item, 1, onUsercheckCheckBoxListener);
                    } else {
                        if (onUsercheckCheckBoxListener != null)
                            onUsercheckCheckBoxListener.updateProduNum(item.getRestaurant_id() + "", item.getRestaurant_name(),
                                    item.getRestaurant_name_en(), item.getRestaurant_name_de(), item, 1);
                    }
                }
            });
            /**
             * 加菜
             */
            holder.getView(R.id.add_produ_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isNewcart_isIndel()) return;
                    // The add button sends add_type 0 at any quantity, with no upper limit checked
                    // here.
                    if (onUsercheckCheckBoxListener != null)
                        onUsercheckCheckBoxListener.updateProduNum(item.getRestaurant_id() + "", item.getRestaurant_name(),
                                item.getRestaurant_name_en(), item.getRestaurant_name_de(), item, 0);
                }
            });
            // The delete button shows only on unsold or unpublished rows. It reports the product's
            // cart id.
            holder.getView(R.id.bu_dell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUsercheckCheckBoxListener != null)

                        onUsercheckCheckBoxListener.onDeleteListener(item.getCart_id());
                }
            });
        }


    }

    /**
     * Does nothing unless mContext is an AppCompatActivity. A dialog already registered under
     * "del_cart" blocks a second one, so repeated taps do not stack dialogs.
     */
    public void showDelDialog(String restaurant_id, String restaurant_name, String err_restaurant_name_en,
                              String err_restaurant_name_de, final ProductBean product, int add_type, OnUsercheckCheckBoxListener onUsercheckCheckBoxListener) {
        if (mContext instanceof AppCompatActivity) {
            AppCompatActivity uu = (AppCompatActivity) mContext;
            Fragment fx = uu.getSupportFragmentManager().findFragmentByTag("del_cart");
            if (fx != null) {
                return;
            }
            final CartDeleteProductDialog cartDeleteProductDialog = new CartDeleteProductDialog();

            // On confirmation, sends the subtract request that was deferred and then closes the
            // dialog. Closing the dialog any other way sends nothing.
            cartDeleteProductDialog.setCallBackListener(() -> {
                if (onUsercheckCheckBoxListener != null)
                    onUsercheckCheckBoxListener.updateProduNum(restaurant_id, restaurant_name,
                            err_restaurant_name_en, err_restaurant_name_de, product, add_type);
                cartDeleteProductDialog.dismiss();
            });
            // The tag passed here is the one checked above to stop duplicate dialogs.
            cartDeleteProductDialog.show(uu.getSupportFragmentManager(), "del_cart");
        }
    }

}
