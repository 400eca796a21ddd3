/*
 * Configures the product pane of a linked two-pane menu. It supplies the header and linear row
 * layouts, binds each product row and category header, and sends taps to the OnClick callback
 * passed in at construction or posts them as EventBus events. A row whose product id is 0 is drawn
 * as a past-order entry with a reorder button. Any other row is drawn as a product whose
 * availability, promotion, discount and quantity controls come from flags on the item and its
 * ProductBean. setSelCategory and setScrollProduId only store values, which are read the next time
 * the rows are bound. Add, subtract and size taps first need a non-empty uid; without one they
 * open login instead.
 */
package com.obnorel.client_android.restaurant.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnorel.client_android.bean.ChildCategoryBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductGroupBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantOrderEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantProductEvent;
import com.obnorel.client_android.mvp.BaseFragment;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.restaurant.linkage.ILinkageSecondaryAdapterConfig;
import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.obnorel.client_android.restaurant.linkage.bean.BaseGroupedItem;
import com.obnorel.client_android.restaurant.view.ReclassifyTagLinearLayout;
import com.obnorel.client_android.ui.SaleTimeDialog;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.Utils;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/**
 * The generic type is the grouped item payload, and every bind reads its ProductBean through
 * item.info.
 */
public class ElemeSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<ProductGroupBean.InfoBean> {


    private Context mContext;


    /**
     * Id of the product whose name is drawn highlighted, set by setScrollProduId. -1 means no
     * product, and it is also the value kept when the id string does not parse.
     */
    private int productID = -1;
    /**
     * Column count returned by getSpanCountOfGridMode.
     */
    private final int SPAN_COUNT_FOR_GRID_MODE = 2;//网格模式下的列数
    /**
     * May be null. The login checks in the tap handlers then start the login activity from
     * mContext instead.
     */
    private final BaseFragment baseFragment;

    public ElemeSecondaryAdapterConfig(Context context, BaseFragment baseFragment, OnClick onClick) {
        this.mContext = context;
        this.onClick = onClick;
        this.baseFragment = baseFragment;
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getHeaderTextViewId() {
        return R.id.secondary_header;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;//不需要Footer
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.default_adapter_linkage_secondary_header;
    }

    @Override
    public int getGridLayoutId() {
        return 0;
    }

    @Override
    public int getSpanCountOfGridMode() {
        return SPAN_COUNT_FOR_GRID_MODE;
    }

    @Override
    public int getLinearLayoutId() {
        return R.layout.adapter_eleme_secondary_linear;//线性模式布局
    }

    /**
     * Selected category written by setSelCategory. At -1 neither background branch in
     * onBindViewHolder runs.
     */
    int category_id = -1;

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, final BaseGroupedItem<ProductGroupBean.InfoBean> item) {
        ProductBean productBean = item.info.getProductBean();

        // Reset first because holders are reused. The unavailable-product branch below turns it
        // back on.
        holder.getView(R.id.tv_sale).setVisibility(View.GONE);
        // When a category is selected, its rows get the highlight background and all other rows
        // are set to white.
        if (item.info.getCategory_id() == category_id) {
            holder.getView(R.id.iv_goods_item).setBackgroundColor(mContext.getResources().getColor(R.color.FFFBE5));
        } else if (category_id != -1) {
            holder.getView(R.id.iv_goods_item).setBackgroundColor(mContext.getResources().getColor(R.color.FFFFFFFF));
        }
        // Product id 0 marks a past-order row: the product layout is hidden, the last_order layout
        // is shown, and the row itself stops responding to clicks.
        if (productBean.getId() == 0) {
            holder.getView(R.id.layout_product).setVisibility(View.GONE);
            holder.getView(R.id.last_order).setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
            ((TextView) holder.getView(R.id.tv_ever_goods_name)).setText(productBean.getName_zh_cn());
            // A last_time of 0 picks the "today" string, which formats only the price. Any other
            // value picks the date string, with the time as the first format argument and the
            // price as the second.
            if (productBean.getLast_time() == 0) {
                ((TextView) holder.getView(R.id.tv_ever_goods_price)).setText(MoneyUtils.getMoneyStr(
                        StringUtils.format(
                        mContext.getResources().getString(R.string.once_order_today), productBean.getPrice())));
            } else {
                int time = productBean.getLast_time();
                ((TextView) holder.getView(R.id.tv_ever_goods_price)).setText(MoneyUtils.getMoneyStr(
                        StringUtils.format(
                        mContext.getResources().getString(R.string.once_order_date), time, productBean.getPrice())));
            }
            // Reorder only posts an UpdateRestaurantOrderEvent with the last order number and
            // restaurant id. Nothing in the row changes here.
            holder.getView(R.id.tv_ever_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpdateRestaurantOrderEvent updateRestaurantOrderEvent = new UpdateRestaurantOrderEvent();
                    updateRestaurantOrderEvent.setOrder_number(productBean.getLast_order_number());
                    updateRestaurantOrderEvent.setRestaurant_id(productBean.getRestaurant_id());
                    EventBus.getDefault().post(updateRestaurantOrderEvent);
                }
            });
        } else {
            // The product whose id equals productID gets the highlight name colour, and every
            // other row is reset to black, so the highlight follows setScrollProduId across
            // rebinds.
            if (productID == productBean.getId()) {
                ((TextView) holder.getView(R.id.tv_goods_name)).setTextColor(mContext.getResources().getColor(R.color.F6C608));
            } else {
                ((TextView) holder.getView(R.id.tv_goods_name)).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            }
            holder.getView(R.id.layout_product).setVisibility(View.VISIBLE);
            holder.getView(R.id.last_order).setVisibility(View.GONE);
            // Availability test. For category 888888 the is_sale flag is read from the
            // ProductBean; for any other category it is read from the item. Example: category 12
            // with item is_sale 0 counts as available even when the ProductBean's is_sale is 1.
            if ((item.info.getIs_sale() == 0 && item.info.getCategory_id() != 888888) || (productBean.getIs_sale() == 0 && item.info.getCategory_id() == 888888)) {
                holder.getView(R.id.iv_goods_item).setAlpha(1);
                holder.getView(R.id.tv_sale).setVisibility(View.GONE);
                holder.getView(R.id.ll_add).setVisibility(View.VISIBLE);
                // Within an available item, is_sell 0 hides the size and add controls and shows
                // tv_none, and is_sell 1 shows add and hides tv_none. Any other value leaves
                // tv_none as it was.
                if (productBean.getIs_sell() == 0) {
                    holder.getView(R.id.tv_size).setVisibility(View.GONE);
                    holder.getView(R.id.ll_add).setVisibility(View.GONE);
                    holder.getView(R.id.tv_none).setVisibility(View.VISIBLE);

                } else if (productBean.getIs_sell() == 1) {
                    holder.getView(R.id.ll_add).setVisibility(View.VISIBLE);

                    holder.getView(R.id.tv_none).setVisibility(View.GONE);
                }

            } else {
                // Unavailable: the image fades to half opacity and the sale-time label replaces
                // the add and size controls. That label opens the sale-time dialog further down.
                holder.getView(R.id.iv_goods_item).setAlpha(0.5f);
                holder.getView(R.id.tv_none).setVisibility(View.GONE);
                holder.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_add).setVisibility(View.GONE);
                holder.getView(R.id.tv_size).setVisibility(View.GONE);

            }


            ((TextView) (holder.getView(R.id.tv_goods_name))).setText(item.info.getTitle());

            ((TextView) (holder.getView(R.id.tv_goods_detail))).setText(productBean.getDescription_zh_cn());

            ((TextView) (holder.getView(R.id.tv_goods_price))).setText(MoneyUtils.getMoneyStr(
                    StringUtils.format(
                            StringUtils.getResString(R.string.browse_details_menu_item_price),
                            String.valueOf(productBean.getPrice()))));
            GlideImgManager.glideLoader(productBean.getImage(),
                    (ImageView) holder.getView(R.id.iv_goods_img));


            //促销商品价格显示红色，否则黑色
            if (productBean.getPromotion_on().equals("1")) {
                ((TextView) (holder.getView(R.id.tv_goods_price))).setTextColor(mContext.getResources().getColor(R.color.red));
                // The limited-quantity text appears only for a promoted product with a positive
                // special_number. INVISIBLE keeps the row height the same as when the text is
                // shown.
                if (productBean.getSpecial_number() > 0) {
                    holder.getView(R.id.tv_only_count).setVisibility(View.VISIBLE);
                    ((TextView) (holder.getView(R.id.tv_only_count))).setText(LanguageUtil.getZhEn(productBean.getSpecial_value_zh(), productBean.getSpecial_value_en(), productBean.getSpecial_value_de()));
                } else {
                    holder.getView(R.id.tv_only_count).setVisibility(View.INVISIBLE);
                }
            } else {
                ((TextView) (holder.getView(R.id.tv_goods_price))).setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                holder.getView(R.id.tv_only_count).setVisibility(View.INVISIBLE);
            }

            ((TextView) holder.getView(R.id.discount_title)).setText(productBean.getDiscount());

            // This label ends up showing discount1 when it is non-empty and is hidden when
            // discount1 is empty.
            String  discounte = productBean.getDiscount1();
            if (!TextUtils.isEmpty(discounte)) {
                holder.getView(R.id.discount_title).setVisibility(View.VISIBLE);
                ((RTextView)  holder.getView(R.id.discount_title)).setText(discounte);
            } else {
                holder.getView(R.id.discount_title).setVisibility(View.GONE);
            }


            // A non-empty promotion price goes into the old-price view with strike-through. The
            // flag is added by OR-ing it into the existing paint flags, which keeps the other
            // flags.
            if (!TextUtils.isEmpty(productBean.getPromotion_price())) {
                ((TextView) (holder.getView(R.id.tv_goods_old_price))).setText(MoneyUtils.getMoneyStr(
                        StringUtils.format(
                                StringUtils.getResString(R.string.browse_details_menu_item_price),
                                String.valueOf(productBean.getPromotion_price()))));
                ((TextView) (holder.getView(R.id.tv_goods_old_price))).getPaint().setFlags(((TextView) (holder.getView(R.id.tv_goods_old_price))).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                ((TextView) (holder.getView(R.id.tv_goods_old_price))).setText(null);
            }
            TextView food_closed_tv = (TextView) holder.getView(R.id.food_closed_tv);
            // The closed notice needs all three conditions: restaurant id 1516, marker_sale_status
            // not "1", and label_sale_status "2". Any other combination hides it. The order
            // "1".equals(...) avoids a null receiver.
            if(productBean.getRestaurant_id()==1516&&!"1".equals(productBean.getMarker_sale_status())&&
                    "2".equals(productBean.getLabel_sale_status())){
                food_closed_tv.setText(R.string.shop_closed_info);
                food_closed_tv.setVisibility(View.VISIBLE);
            }else{
                food_closed_tv.setVisibility(View.GONE);
            }


            /**
             * +-图标显示逻辑
             * 如果商品条目中的 product_option =[], 就显示+图标；
             * 如果商品条目中的 product_option !=[], 就显示尺寸符号
             */

            //配菜数组为空
            if (null == productBean.getProduct_option() || productBean.getProduct_option().size() == 0) {
                // No options: the count shows next to the add and minus buttons. A quantity of 0
                // or less clears the text and hides minus, and the empty text is later read back
                // as 0 by the add and subtract handlers.
                holder.getView(R.id.tv_size).setVisibility(View.GONE);
                holder.getView(R.id.size_number).setVisibility(View.GONE);

                if (productBean.getQuantity() <= 0) {
                    ((TextView) (holder.getView(R.id.tv_quantity))).setText(null);

                    holder.getView(R.id.iv_sub).setVisibility(View.GONE);
                } else {
                    ((TextView) (holder.getView(R.id.tv_quantity))).setText(String.valueOf(productBean.getQuantity()));
                    holder.getView(R.id.iv_sub).setVisibility(View.VISIBLE);
                }
            } else {//配菜数组有值

                // With options, the plain add button gives way to the size button, and the count
                // moves to size_number. Example: quantity 3 shows "3" in size_number; quantity 0
                // hides it.
                holder.getView(R.id.ll_add).setVisibility(View.GONE);
                holder.getView(R.id.tv_size).setVisibility(View.VISIBLE);

                if (productBean.getQuantity() <= 0) {

                    holder.getView(R.id.size_number).setVisibility(View.GONE);
                } else {

                    holder.getView(R.id.size_number).setVisibility(View.VISIBLE);
                    ((TextView) (holder.getView(R.id.size_number))).setText(String.valueOf(productBean.getQuantity()));
                }
                // Same availability test as above, run again because the options branch decides
                // the size button on its own: shown when available unless is_sell is 0, hidden
                // otherwise.
                if ((item.info.getIs_sale() == 0 && item.info.getCategory_id() != 888888) || (productBean.getIs_sale() == 0 && item.info.getCategory_id() == 888888)) {
                    holder.getView(R.id.tv_size).setVisibility(View.VISIBLE);
                    if (productBean.getIs_sell() == 0) {
                        holder.getView(R.id.tv_size).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.tv_size).setVisibility(View.GONE);
                }
            }

            // The row opens the detail only for sellable products. The listener is set to null
            // otherwise, so a reused holder does not keep the previous product's listener.
            if (productBean.getIs_sell() == 1) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap goes through Utils.isFastClick, and the detail opens only when
                        // the ProductBean's is_sale is 0. The item view is disabled for the
                        // duration of the callback.
                        if (Utils.isFastClick()) {
                            if (productBean.getIs_sale() == 0) {
                                holder.itemView.setEnabled(false);
                                onClick.onOpenDetail(productBean, item.info.getIs_sale());
                                holder.itemView.setEnabled(true);

                            }
                        }
                    }
                });
            } else {
                holder.itemView.setOnClickListener(null);
            }




            //营业时间
            holder.getView(R.id.tv_sale).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sale times come from the same source as the availability test: the
                    // ProductBean for category 888888, the item for any other category.
                    if (item.info.getCategory_id() == 888888) {
                        showSaleTimeDialog(item.info.getProductBean().getSale_times());
                    } else {
                        showSaleTimeDialog(item.info.getSale_times());
                    }

                }
            });
            //+
            holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty uid means no logged-in user. The handler goes to login through the
                    // fragment, or starts the login activity directly when no fragment was given,
                    // and the tap is dropped.
                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                        if (baseFragment != null) {
                            baseFragment.gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {
                                }
                            });
                        } else {
                            mContext.startActivity(new Intent(mContext, NewLoginUIActivity.class));
                        }
                        return;
                    }


                    // Both add and subtract need the network check to pass and the static
                    // is_update flag to be true. Clearing the flag here means further add or
                    // subtract taps anywhere do nothing until the flag is set true again.
                    if (NetWorkUtils.isNetworkAvailable(mContext, true)) {
                        if (RestaurantNewDetailActivity.is_update) {
                            RestaurantNewDetailActivity.is_update = false;
                            // Products with options open SideDishesNewDialog. Only its
                            // noSideDishes callback updates the row, the bean and the host; the
                            // two haveSideDishes callbacks do nothing.
                            if (null != productBean.getProduct_option() && productBean.getProduct_option().size() > 0) {
                                SideDishesNewDialog SideDishesNewDialog = null;
                                    SideDishesNewDialog = new SideDishesNewDialog(0, mContext, productBean, productBean.getRestaurant_id() + "",new SideDishesNewCallBack() {
                                        @Override
                                        public void noSideDishes(int addCount) {
                                            // An addCount of 0 or less shows "0" and hides minus;
                                            // otherwise the count is shown with minus visible. In
                                            // both cases the bean receives addCount as it is
                                            // before onAddProduct is called.
                                            if (addCount <= 0) {
                                                ((TextView) (holder.getView(R.id.tv_quantity))).setText(String.valueOf(0));
                                                if(holder.getView(R.id.iv_sub).getVisibility()!=View.GONE){
                                                    holder.getView(R.id.iv_sub).setVisibility(View.GONE);}
                                            } else {
                                                ((TextView) (holder.getView(R.id.tv_quantity))).setText(String.valueOf(addCount));
                                                if(holder.getView(R.id.iv_sub).getVisibility()!=View.VISIBLE){
                                                holder.getView(R.id.iv_sub).setVisibility(View.VISIBLE);}
                                            }
                                            productBean.setQuantity(addCount);
                                            onClick.onAddProduct(productBean);
                                        }

                                        @Override
                                        public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> optionBeansList, int selectCount) {

                                        }

                                        @Override
                                        public void haveSideDishes(List<ProductOptionBean> optionBeansList, int selectCount) {

                                        }
                                    });
                                    SideDishesNewDialog.show();
                            } else {
                                // Without options, the current count is parsed from the displayed
                                // text, with 0 for empty or non-numeric text. Example: "2" becomes
                                // quantity 3, and an empty label becomes 1.
                                int addcount = StringUtils.convertToInt(((TextView) (holder.getView(R.id.tv_quantity))).getText().toString(), 0);

                                productBean.setQuantity(addcount + 1);
                                if(holder.getView(R.id.iv_sub).getVisibility()!=View.VISIBLE){
                                    holder.getView(R.id.iv_sub).setVisibility(View.VISIBLE);}
                                ((TextView) (holder.getView(R.id.tv_quantity))).setText(addcount + 1 + "");
                                onClick.onAddProduct(productBean);

                            }
                            holder.getView(R.id.iv_add).setEnabled(true);
                        }
                    }
                }
            });
            holder.getView(R.id.tv_size).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                        if (baseFragment != null) {
                            baseFragment.gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {
                                }
                            });
                        } else {
                            mContext.startActivity(new Intent(mContext, NewLoginUIActivity.class));
                        }
                        return;
                    }
                    // Size taps skip the network and is_update checks and go straight to
                    // onClickSize once the user is logged in.
                    onClick.onClickSize(productBean);
                }
            });
            holder.getView(R.id.iv_sub).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                        if (baseFragment != null) {
                            baseFragment.gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {
                                }
                            });
                        } else {
                            mContext.startActivity(new Intent(mContext, NewLoginUIActivity.class));
                        }
                        return;
                    }

                    if (NetWorkUtils.isNetworkAvailable(mContext, true)) {
                        if (RestaurantNewDetailActivity.is_update) {
                            RestaurantNewDetailActivity.is_update = false;
                            int addcount = 0;
                            // Minus is disabled while the count changes and enabled again before
                            // onSubProduct is called.
                            holder.getView(R.id.iv_sub).setEnabled(false);
                            {
                                // Count is parsed from the label, defaulting to 0. Example: "1"
                                // becomes 0, which clears the label and hides minus; "3" becomes 2
                                // and is displayed.
                                addcount = StringUtils.convertToInt(((TextView) (holder.getView(R.id.tv_quantity))).getText().toString(), 0);

                                if (addcount <= 1) {
                                    addcount=addcount-1;
                                    ((TextView) (holder.getView(R.id.tv_quantity))).setText("");
                                    if(holder.getView(R.id.iv_sub).getVisibility()!=View.GONE) {
                                        holder.getView(R.id.iv_sub).setVisibility(View.GONE);
                                    }
                                    productBean.setQuantity(addcount);
                                } else {
                                    addcount=addcount-1;
                                    productBean.setQuantity(addcount);
                                    ((TextView) (holder.getView(R.id.tv_quantity))).setText((addcount) + "");
                                }
                                // The product event carries the bean already holding the new
                                // quantity, with is_update_restauran_bean set. It is posted before
                                // onSubProduct is called.
                                UpdateRestaurantProductEvent updateRestaurantProductEvent = new UpdateRestaurantProductEvent();
                                updateRestaurantProductEvent.setProductBean(productBean);
                                updateRestaurantProductEvent.setIs_update_restauran_bean(true);
                                EventBus.getDefault().post(updateRestaurantProductEvent);

                                holder.getView(R.id.iv_sub).setEnabled(true);
                                onClick.onSubProduct(productBean);
                            }

                        }
                    }

                }
            });

        }
    }

    /**
     * Builds one line per sale time in the form week, space, start, dash, end, newline, and shows
     * the text in SaleTimeDialog. Example: start 10:00 and end 14:00 give "<week> 10:00-14:00\n".
     * A null list shows nothing, and an empty list shows an empty dialog.
     */
    private void showSaleTimeDialog(List<RestaurantMenuData.SaleTimesBean> bean) {
        if (bean == null) {
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (RestaurantMenuData.SaleTimesBean saleTimesBean : bean) {
            stringBuffer.append(saleTimesBean.getWeek_ch());
            stringBuffer.append(" ");
            stringBuffer.append(saleTimesBean.getStart_time());
            stringBuffer.append("-");
            stringBuffer.append(saleTimesBean.getEnd_time());
            stringBuffer.append("\n");
        }
        new SaleTimeDialog(mContext, stringBuffer.toString()).show();
    }


    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, final BaseGroupedItem<ProductGroupBean.InfoBean> baseGroupedItem) {
        ((TextView) (holder.getView(R.id.secondary_header))).setText(baseGroupedItem.header);

        //可复用的单标签的标签控件
        ReclassifyTagLinearLayout reclassify_tags = (ReclassifyTagLinearLayout) holder.getView(R.id.reclassify_tags);
        // Tags sit in one non-wrapping row, so this scroll view is what lets the user reach tags
        // beyond the screen width.
        HorizontalScrollView hori_scroll = (HorizontalScrollView) holder.getView(R.id.hori_scroll);
        //子分类数据
        final List<ChildCategoryBean> category_child_ids = baseGroupedItem.getChildCategoryBeanLists();
        reclassify_tags.setOnItemClickListener(new ReclassifyTagLinearLayout.OnItemClickListener() {
            @Override
            public void doClick(int position, float xV) {
                // Positions outside the child-category list, including any position when the list
                // is null, are ignored. A valid tap passes the scroll view and tap x value along
                // with the chosen child category.
                if (category_child_ids != null && category_child_ids.size() > position) {
                    onClick.onClickReClass(position, hori_scroll, xV, category_child_ids.get(position));
                }
            }
        });
        // The listener is set before the tags are filled, and the same holder is reused for other
        // headers, so each bind replaces both.
        setTags(category_child_ids, reclassify_tags, hori_scroll);
    }

    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<ProductGroupBean.InfoBean> baseGroupedItem) {//不需要Footer

    }

    /**
     * 给标题 绑定上  标签数据
     * 标题和标签映射关系
     * reclassify_tags：标签控件
     * hori_scroll==水平滚动试图，因为标签是一行的，所以不能换行，只能响应滚动
     */
    private void setTags(List<ChildCategoryBean> tagList, ReclassifyTagLinearLayout reclassify_tags, HorizontalScrollView hori_scroll) {

        // Null or empty list: both the tag layout and its scroll view are hidden. Old tag views
        // are removed in every case, since the layout may still hold tags from a previously bound
        // header.
        if (tagList == null || tagList.size() == 0) {

            reclassify_tags.removeAllViews();
            reclassify_tags.setVisibility(View.GONE);
            hori_scroll.setVisibility(View.GONE);
            return;
        }
        reclassify_tags.removeAllViews();
        reclassify_tags.setVisibility(View.VISIBLE);
        reclassify_tags.addTagViews(tagList);
        hori_scroll.setVisibility(View.VISIBLE);
    }


    //UI绑定对象
    private OnClick onClick;

    @Override
    public void setSelCategory(int category_id) {
        // Only stored here. Row backgrounds change when each row is next bound.
        this.category_id = category_id;
    }

    /**
     * Host callbacks. onAddProduct and onSubProduct receive the bean with its quantity already
     * updated.
     */
    public interface OnClick {
        void onAddProduct(ProductBean productBean);

        void onSubProduct(ProductBean productBean);

        void onClickSize(ProductBean productBean);

        void onClickReClass(int position, HorizontalScrollView hori_scroll, float xV, ChildCategoryBean childCategoryBean);

        /**
         * sale_status receives the item's is_sale value, while the click handler checks the
         * ProductBean's is_sale before calling this.
         */
        void onOpenDetail(ProductBean productBean, int sale_status);
    }


    /**
     * Parses the id string. Null or non-numeric input is caught and sets productID to -1, which
     * removes the highlight at the next bind.
     */
    public void setScrollProduId(String product_id) {
        int id = -1;
        try {
            id = Integer.parseInt(product_id);
        } catch (Exception e) {

        }
        this.productID = id;
    }

}
