/*
 * Shows a restaurant's products as RecyclerView rows and lets the user add or remove them from the
 * cart. Each row is a scannerHander built from item_classify_detail. onBindViewHolder reads the
 * product bean to choose which controls are visible: the add and sub buttons, the count, the
 * sold-out label and the out-of-sale-time label. Add and sub taps first check the login uid and
 * the network, then the static RestaurantNewDetailActivity.is_update flag. They change the bean's
 * quantity and the row, then report to the OnClick listener. setOnItemClickInterface must be
 * called before any tap, because the handlers call the listener without a null check.
 */
package com.obnorel.client_android.restaurant.testtwo.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.ChildCategoryBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantProductEvent2;
import com.obnorel.client_android.mvp.BaseFragment;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.SaleTimeDialog;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/**
 * Rows reuse holders, so every binding sets each visibility it depends on. Any view a branch
 * leaves alone keeps the state from the previous product.
 */
public class DetailAdapter2 extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the caller's list itself, not a copy. The add and sub handlers write quantities
     * straight into these beans, so the caller sees the changes.
     */
    public List<InfoListBean.ListBean.ProductBean> mDatas;
    /**
     * Called from row, add and sub taps with no null check.
     */
    public OnClick onItemClickInterface;
    private int productID = -1;

    /**
     * May be null. In that case the add and sub handlers start NewLoginUIActivity directly instead
     * of asking the fragment to log in.
     */
    BaseFragment baseFragment;

    public DetailAdapter2(Context context, List<InfoListBean.ListBean.ProductBean> mDatas, BaseFragment baseFragment) {
        this.context = context;
        this.mDatas = mDatas;
        this.baseFragment = baseFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_detail, parent, false);
        RecyclerView.ViewHolder vh = new scannerHander(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        scannerHander hander = (scannerHander) holder;

        // Rows whose id is "0" get no product binding. Their holder is hidden, so nothing the
        // previous row left on it is shown or can be tapped.
        if (!mDatas.get(position).getId().equals("0")) {
            hander.itemView.setVisibility(View.VISIBLE);
            // Taken together, the two clauses accept any product with is_sale 0, whatever its
            // category_id. Any other is_sale goes to the out-of-sale-time branch.
            if (mDatas.get(position).getIs_sale() == 0 && !mDatas.get(position).getCategory_id().equals("888888")
                    || mDatas.get(position).getIs_sale() == 0 && mDatas.get(position).getCategory_id().equals("888888")) {
                hander.un_sales_time.setVisibility(View.GONE);
                hander.iv_add.setVisibility(View.VISIBLE);

                // Only "0" (sold out) and "1" (on sale) are handled. For any other is_sell value,
                // the add, sub and count views keep whatever state the reused holder had.
                if (mDatas.get(position).getIs_sell().equals("0")) {
                    hander.iv_sub.setVisibility(View.GONE);
                    hander.iv_add.setVisibility(View.GONE);
                    hander.tv_quantity.setVisibility(View.GONE);
                    hander.sell_out.setVisibility(View.VISIBLE);
                } else if (mDatas.get(position).getIs_sell().equals("1")) {
                    hander.iv_add.setVisibility(View.VISIBLE);
                    // The sub button only makes sense with something to remove. For example,
                    // quantity 2 shows it, and quantity 0 hides it.
                    hander.iv_sub.setVisibility(mDatas.get(position).getQuantity() > 0 ? View.VISIBLE : View.GONE);
                    hander.sell_out.setVisibility(View.GONE);

                }

            } else {
                // Outside sale time, every purchase control is hidden and only the un_sales_time
                // label shows.
                hander.sell_out.setVisibility(View.GONE);
                hander.un_sales_time.setVisibility(View.VISIBLE);
                hander.iv_sub.setVisibility(View.GONE);
                hander.iv_add.setVisibility(View.GONE);
                hander.tv_quantity.setVisibility(View.GONE);

            }
            if (!mDatas.isEmpty()) {
                hander.text_title.setText(mDatas.get(position).getName_zh_cn());
                hander.text_specifications.setText(mDatas.get(position).getDescription_zh_cn());
                hander.text_price.setText(mDatas.get(position).getPrice());
                GlideImgManager.glideLoader(mDatas.get(position).getImage(), hander.image);

                // The quota badge appears only when promotion_on is "1" and special_number is
                // above zero. Every other case hides it.
                if (mDatas.get(position).getPromotion_on().equals("1")) {
                    if (mDatas.get(position).getSpecial_number() > 0) {
                        hander.text_quota.setVisibility(View.VISIBLE);
                    } else {
                        hander.text_quota.setVisibility(View.GONE);
                    }

                } else {
                    hander.text_quota.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mDatas.get(position).getDiscount())) {
                    hander.text_discounts.setVisibility(View.VISIBLE);
                    hander.text_discounts.setText(mDatas.get(position).getDiscount());
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space, so the rest of the row
                    // does not shift between products.
                    hander.text_discounts.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(mDatas.get(position).getPromotion_price())) {
                    hander.text_old_price.setVisibility(View.VISIBLE);
                    // The promotion price is formatted through the price string resource and then
                    // MoneyUtils before it is shown.
                    hander.text_old_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price), String.valueOf(mDatas.get(position).getPromotion_price()))));

                    //加横线
                    hander.text_old_price.getPaint().setFlags(hander.text_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                } else {
                    hander.text_old_price.setVisibility(View.INVISIBLE);
                }
                // The constant-first equals calls return false for null fields instead of
                // throwing. The closed-shop text shows only when all three conditions hold.
                if ("1516".equals(mDatas.get(position).getRestaurant_id()) && !"1".equals(mDatas.get(position).getMarker_sale_status()) && "2".equals(mDatas.get(position).getLabel_sale_status())) {
                    hander.text_order.setText(R.string.shop_closed_info);
                    hander.text_order.setVisibility(View.VISIBLE);
                } else {
                    hander.text_order.setVisibility(View.GONE);
                }


                // Products with options show the specs label in place of a count. When add is
                // visible, sub is hidden, so these products are never decremented from the row.
                if (mDatas.get(position).getProduct_option() != null && mDatas.get(position).getProduct_option().size() != 0) {

                    hander.tv_quantity.setText(context.getResources().getString(R.string.specs));
                    if (hander.iv_add.getVisibility() != View.GONE) {
                        hander.iv_sub.setVisibility(View.GONE);
                    }
                } else {
                    // A quantity of zero or less hides the count. For example, 0 hides it and 3
                    // shows "3".
                    if (mDatas.get(position).getQuantity() <= 0) {
                        hander.tv_quantity.setVisibility(View.GONE);
                    } else {
                        hander.tv_quantity.setText(String.valueOf(mDatas.get(position).getQuantity()));
                        hander.tv_quantity.setVisibility(View.VISIBLE);
                    }

                }


                // Only on-sale products open the detail view. Clearing the listener otherwise
                // keeps a reused holder from running the previous product's click.
                if (mDatas.get(position).getIs_sell().equals("1")) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tap opens the detail only during sale time. The row is disabled
                            // while onOpenDetail runs and enabled again right after it returns.
                            if (mDatas.get(position).getIs_sale() == 0) {

                                holder.itemView.setEnabled(false);
                                onItemClickInterface.onOpenDetail(mDatas.get(position));
                                holder.itemView.setEnabled(true);

                            }
                        }
                    });
                } else {
                    holder.itemView.setOnClickListener(null);
                }


                // The add handler works on the position and holder captured at bind time.
                hander.iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty uid means the user is not logged in. The loginSucc callback is
                        // empty, so the tap is not retried after login.
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {

                            if (baseFragment != null) {
                                baseFragment.gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                    @Override
                                    public void loginSucc() {

                                    }
                                });
                            } else {
                                context.startActivity(new Intent(context, NewLoginUIActivity.class));
                            }
                            return;
                        }
                        if (NetWorkUtils.isNetworkAvailable(context, true)) {
                            // This static flag gates every add and sub. It is cleared before the
                            // work on products without options, so later taps do nothing until
                            // the flag is true again.
                            if (RestaurantNewDetailActivity.is_update) {

                                // products with options are not added directly here
                                if (mDatas.get(position).getProduct_option() == null || mDatas.get(position).getProduct_option().size() <= 0) {
                                    RestaurantNewDetailActivity.is_update = false;

                                    // The new count comes from the displayed text, with 0 as the
                                    // fallback, not from the bean. For example, "2" becomes 3, and
                                    // a blank view becomes 1.
                                    int quantity = StringUtils.convertToInt(hander.tv_quantity.getText().toString(), 0);
                                    quantity += 1;

                                    mDatas.get(position).setQuantity(quantity);
                                    if (hander.iv_sub.getVisibility() != View.VISIBLE) {
                                        hander.iv_sub.setVisibility(View.VISIBLE);
                                    }
                                    hander.tv_quantity.setText(quantity + "");

                                    // Unlike sub, add posts no EventBus event. The cart update
                                    // goes only through onAddProduct.
                                    onItemClickInterface.onAddProduct(mDatas.get(position));//更新购物车数据

                                }
                                // This runs whenever the flag was true, whether or not a quantity
                                // changed.
                                hander.iv_add.setEnabled(true);

                            }
                        }

                    }
                });

                // The sub handler follows the same login, network and is_update checks as add,
                // then lowers the count by one.
                hander.iv_sub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {

                            if (baseFragment != null) {
                                baseFragment.gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                    @Override
                                    public void loginSucc() {

                                    }
                                });
                            } else {
                                context.startActivity(new Intent(context, NewLoginUIActivity.class));
                            }
                            return;
                        }

                        if (!NetWorkUtils.isNetworkAvailable(context, true)) {
                            return;
                        }
                        if (!RestaurantNewDetailActivity.is_update) {
                            return;
                        }
                        RestaurantNewDetailActivity.is_update = false;
                        // iv_sub stays disabled until the event is posted, then is enabled again
                        // before onSubProduct runs.
                        hander.iv_sub.setEnabled(false);
                        int quantity = StringUtils.convertToInt(hander.tv_quantity.getText().toString(), 0);
                        // At a count of 1 the quantity becomes 0, the text is blanked and sub is
                        // hidden. A blank or unparsable text reads as 0, so the bean would get -1.
                        if (quantity <= 1) {
                            quantity -= 1;

                            hander.tv_quantity.setText("");
                            if (hander.iv_sub.getVisibility() != View.GONE) {
                                hander.iv_sub.setVisibility(View.GONE);
                            }
                            mDatas.get(position).setQuantity(quantity);
                        } else {
                            quantity -= 1;
                            mDatas.get(position).setQuantity(quantity);
                            hander.tv_quantity.setText(quantity + "");
                        }
                        // The event carries the already-updated bean and the update flag. It is
                        // posted before onSubProduct, so subscribers see the new quantity first.
                        UpdateRestaurantProductEvent2 restaurantProductEvent = new UpdateRestaurantProductEvent2();
                        restaurantProductEvent.setProductBean(mDatas.get(position));
                        restaurantProductEvent.setIs_update_restauran_bean(true);
                        EventBus.getDefault().post(restaurantProductEvent);

                        hander.iv_sub.setEnabled(true);
                        onItemClickInterface.onSubProduct(mDatas.get(position));//更新购物车数据

                    }
                });


            }
        } else {
            hander.itemView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Must be called before the list can be tapped, because every handler calls this listener
     * directly.
     */
    public void setOnItemClickInterface(OnClick onItemClickInterface) {
        this.onItemClickInterface = onItemClickInterface;
    }


    /**
     * The adapter calls onAddProduct after an add, onSubProduct after a sub and onOpenDetail after
     * a row tap. Each call passes the product bean whose quantity is already updated.
     */
    public interface OnClick {

        void onClickReClass(int position, HorizontalScrollView horizontalScrollView, float x, ChildCategoryBean childCategoryBean);

        void onAddProduct(InfoListBean.ListBean.ProductBean productBean);

        void onSubProduct(InfoListBean.ListBean.ProductBean productBean);

        void onOpenDetail(InfoListBean.ListBean.ProductBean productBean);

    }

    /**
     * Looks up each child view once per inflated row, so binding never searches the view tree
     * again.
     */
    class scannerHander extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView name;
        TextView text_title;
        TextView text_specifications;
        TextView text_price;
        TextView tv_quantity;
        TextView text_quota;
        TextView text_old_price;
        TextView sell_out;
        TextView un_sales_time;
        RTextView select_specifications;
        RTextView text_discounts;
        RTextView text_order;
        RImageView image;
        RImageView image_cover;
        ImageView iv_sub, iv_add;

        public scannerHander(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            name = itemView.findViewById(R.id.name);
            text_title = itemView.findViewById(R.id.text_title);
            text_specifications = itemView.findViewById(R.id.text_specifications);
            text_price = itemView.findViewById(R.id.text_price);
            tv_quantity = itemView.findViewById(R.id.tv_quantity);
            text_quota = itemView.findViewById(R.id.text_quota);
            text_old_price = itemView.findViewById(R.id.text_old_price);
            sell_out = itemView.findViewById(R.id.sell_out);
            un_sales_time = itemView.findViewById(R.id.un_sales_time);
            select_specifications = itemView.findViewById(R.id.select_specifications);
            text_discounts = itemView.findViewById(R.id.text_discounts);
            text_order = itemView.findViewById(R.id.text_order);
            image = itemView.findViewById(org.litepal.R.id.image);
            image_cover = itemView.findViewById(R.id.image_cover);
            iv_sub = itemView.findViewById(R.id.iv_sub);
            iv_add = itemView.findViewById(R.id.iv_add);

        }
    }

    /**
     * Builds one line per sale-time entry, in the form "week start-end", each ending in a newline,
     * and shows it in a SaleTimeDialog. A null list shows nothing, while an empty list still opens
     * the dialog with empty text.
     */
    private void showSaleTimeDialog(List<RestaurantMenuData.SaleTimesBean> list) {
        if (list == null) return;
        StringBuilder text = new StringBuilder();
        for (RestaurantMenuData.SaleTimesBean saleTimes : list) {
            text.append(saleTimes.getWeek_ch());
            text.append(" ");
            text.append(saleTimes.getStart_time());
            text.append("-");
            text.append(saleTimes.getEnd_time());
            text.append("\n");
        }
        SaleTimeDialog saleTimeDialog = new SaleTimeDialog(context, text.toString());
        saleTimeDialog.show();
    }

}
