/*
 * Shows a flat list of product beans as a RecyclerView, mixing title rows and product rows, with
 * the view type taken from each bean's isTitle flag. The holder looks up only the views of its own
 * type, and bindHolder sets each product row's visibility from its sale time, sold-out state,
 * quota, discount, promotion price and quantity. It then attaches the click handlers. The add and
 * subtract handlers need a logged-in uid, a network check and the shared static
 * RestaurantNewDetailActivity.is_update flag, and they clear that flag before changing the count.
 * The new count is read from the quantity label, written back to the bean and reported through
 * OnClick; subtract also posts an EventBus event. A row tap opens details through onOpenDetail,
 * and the sale-time label opens a dialog listing the sale windows.
 */
package com.obnorel.client_android.restaurant.testtwo.View;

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
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantProductEvent2;
import com.obnorel.client_android.ganged.RvHolder;
import com.obnorel.client_android.ganged.RvListener;
import com.obnorel.client_android.mvp.BaseFragment;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.SaleTimeDialog;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/**
 * adapter  类型0为标题 1为商品内容
 */
public class DetailAdapter1 extends RvAdapter<InfoListBean.ListBean.ProductBean> {
    public Context context;
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private int productID = -1;

    /**
     * Same list reference handed to the superclass; product rows are bound from
     * mDatas.get(position) rather than the bean passed to bindHolder, and quantity changes are
     * written straight into these beans.
     */
    public List<InfoListBean.ListBean.ProductBean> mDatas;
    /**
     * Called from the click handlers without a null check, so setOnItemClickInterface must run
     * before a product row can be tapped or its count changed.
     */
    public OnClick onItemClickInterface;
    /**
     * May be null; then the add and subtract handlers start NewLoginUIActivity directly instead of
     * going through the fragment's login flow.
     */
    BaseFragment baseFragment;


    /**
     * Host callbacks from product rows: onOpenDetail fires on a row tap, and onAddProduct and
     * onSubProduct fire after the displayed count has changed.
     */
    public interface OnClick {
        //打开详情数据
        void onOpenDetail(InfoListBean.ListBean.ProductBean mDatas);

        void onClickReClass(int position, HorizontalScrollView parent, float rawX, ChildCategoryBean child);
        //点击添加按钮
        void onAddProduct(InfoListBean.ListBean.ProductBean mDatas);
        //点击减少按钮
        void onSubProduct(InfoListBean.ListBean.ProductBean mDatas);
    }


    public DetailAdapter1(Context context, List<InfoListBean.ListBean.ProductBean> dataList, BaseFragment baseFragment) {
        super(context, dataList, baseFragment);
        this.baseFragment = baseFragment;
        this.context = context;
        this.mDatas = dataList;
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no binding call reaches mDatas.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
            // Type 0 is a title row and type 1 a product row; getLayoutId and the holder switches
            // rely on exactly these two values.
            return (mDatas.get(position).isTitle() ? 0 : 1);
    }


    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 0 ?
                R.layout.item_title :
                R.layout.item_classify_detail2;



    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        // Passes the adapter's listener on, with the view type, so the holder can find only that
        // layout's views.
        return new ClassifyHolder(view, viewType, listener);
    }


    public class ClassifyHolder extends RvHolder<InfoListBean.ListBean.ProductBean> {
        /**
         * ------标题------
         */
        TextView tvTitle;

        /**
         * ------内容------
         */
        TextView text_title;//商品的名字
        TextView text_specifications;//商品的次要信息
        TextView text_price;//商品的价格
        TextView tv_quantity, text_quota;
        RImageView image;

        ImageView iv_sub, iv_add;
        TextView text_old_price;//原价
        RImageView image_cover;

        RTextView text_discounts;//折扣
        TextView sell_out;//售罄
        RTextView text_order;//闭店提示
        RTextView select_specifications;

        TextView un_sales_time;


        TextView titleView;


        public ClassifyHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);

            // Only the views of the matching layout are looked up, and the other type's fields
            // stay null; bindHolder must therefore see the same type for the position, which holds
            // because both come from getItemViewType.
            switch (viewType) {
                //1内容
                case 1:
                    /**ITEM内容**/
                    tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                    text_title = (TextView) itemView.findViewById(R.id.text_title);
                    text_specifications = (TextView) itemView.findViewById(R.id.text_specifications);
                    text_price = (TextView) itemView.findViewById(R.id.text_price);
                    tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
                    text_quota = (TextView) itemView.findViewById(R.id.text_quota);
                    text_old_price = (TextView) itemView.findViewById(R.id.text_old_price);
                    sell_out = (TextView) itemView.findViewById(R.id.sell_out);
                    un_sales_time = itemView.findViewById(R.id.un_sales_time);
                    select_specifications = itemView.findViewById(R.id.select_specifications);
                    text_discounts = itemView.findViewById(R.id.text_discounts);
                    text_order = itemView.findViewById(R.id.text_order);
                    image = itemView.findViewById(R.id.image);
                    image_cover = itemView.findViewById(R.id.image_cover);
                    iv_sub = itemView.findViewById(R.id.iv_sub);
                    iv_add = itemView.findViewById(R.id.iv_add);
                    break;
                //标题
                case 0:
                    titleView = (TextView) itemView.findViewById(R.id.tv_title);
                    break;
            }
        }

        @Override
        public void bindHolder(InfoListBean.ListBean.ProductBean t, int position) {

            // Recomputes the type from the position instead of keeping it from construction.
            int viewType = DetailAdapter1.this.getItemViewType(position);
            switch (viewType) {
                //标题
                case 0:
                    titleView.setText(t.getName());
                    break;

                case 1:
                    // Products with id "0" lose all click handlers. The return skips every step
                    // below, so their text and visibility stay as the views last held them.
                    if (mDatas.get(position).getId().equals("0")) {
                        itemView.setOnClickListener(null);
                        un_sales_time.setOnClickListener(null);
                        iv_add.setOnClickListener(null);
                        iv_sub.setOnClickListener(null);
                        return;
                    }

                    // Both halves differ only in the category test, so the whole condition is true
                    // exactly when getIs_sale() is 0, which this branch treats as being within
                    // sale time.
                    if (mDatas.get(position).getIs_sale() == 0 && !mDatas.get(position).getCategory_id().equals("888888")
                            || mDatas.get(position).getIs_sale() == 0 && mDatas.get(position).getCategory_id().equals("888888")) {
                        un_sales_time.setVisibility(View.GONE);
                        iv_add.setVisibility(View.VISIBLE);
                        // Is_sell "0" hides both buttons and the count and shows the sold-out
                        // label and cover. "1" shows the add button only. Any other value leaves
                        // those views unchanged.
                        if (mDatas.get(position).getIs_sell().equals("0")) {//售罄
                            iv_sub.setVisibility(View.GONE);
                            iv_add.setVisibility(View.GONE);
                            tv_quantity.setVisibility(View.GONE);
                            sell_out.setVisibility(View.VISIBLE);
                            image_cover.setVisibility(View.VISIBLE);
                        } else if (mDatas.get(position).getIs_sell().equals("1")) {
                            iv_add.setVisibility(View.VISIBLE);
                            sell_out.setVisibility(View.GONE);
                            image_cover.setVisibility(View.GONE);

                        }

                    } else {/*不在售卖时间内*/
                        // Outside sale time only the sale-time label stays visible among the count
                        // controls; tapping it opens the sale-time dialog.
                        sell_out.setVisibility(View.GONE);
                        un_sales_time.setVisibility(View.VISIBLE);
                        iv_sub.setVisibility(View.GONE);
                        iv_add.setVisibility(View.GONE);
                        tv_quantity.setVisibility(View.GONE);

                    }
                    if (!mDatas.isEmpty()) {
                        text_title.setText(mDatas.get(position).getName_zh_cn());
                        text_specifications.setText(mDatas.get(position).getDescription_zh_cn());
                        text_price.setText(mDatas.get(position).getPrice());

                        GlideImgManager.glideLoader(mDatas.get(position).getImage(),image);

                        // The quota text shows only when promotion_on is "1" and special_number is
                        // above 0. LanguageUtil picks among the zh, en and de texts.
                        if (mDatas.get(position).getPromotion_on().equals("1")) {//1为开启限购功能
                            if (mDatas.get(position).getSpecial_number() > 0) {
                                text_quota.setVisibility(View.VISIBLE);
                                text_quota.setText(LanguageUtil.getZhEn(mDatas.get(position).getSpecial_value_zh(), mDatas.get(position).getSpecial_value_en(), mDatas.get(position).getSpecial_value_de()));
                            } else {
                                text_quota.setVisibility(View.GONE);
                            }
                        } else {
                            text_quota.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(mDatas.get(position).getDiscount())) {
                            text_discounts.setVisibility(View.VISIBLE);
                            text_discounts.setText(mDatas.get(position).getDiscount());

                        } else {
                            // INVISIBLE keeps the badge's space in the layout, unlike GONE, so the
                            // row's layout does not shift between products.
                            text_discounts.setVisibility(View.INVISIBLE);
                        }

                        if (!TextUtils.isEmpty(mDatas.get(position).getPromotion_price())) {
                            text_old_price.setVisibility(View.VISIBLE);
                            // Fills the price resource string with the promotion price, and the
                            // result gets the strike-through paint flag below.
                            String str = StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price), String.valueOf(mDatas.get(position).getPromotion_price()));
                            text_old_price.setText(MoneyUtils.getMoneyStr(str));
                            // setFlags adds strike-through to the existing paint flags.
                            text_old_price.getPaint().setFlags(text_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        } else {
                            text_old_price.setVisibility(View.INVISIBLE);
                        }
                        String restaurant_id = "1516";

                        // The closed-shop hint shows only when the restaurant id equals the
                        // hard-coded value, marker_sale_status is not "1" and label_sale_status is
                        // "2"; every other combination hides it. The constant-first equals calls
                        // tolerate null fields.
                        if (restaurant_id.equals(mDatas.get(position).getRestaurant_id())) {
                            if (!"1".equals(mDatas.get(position).getMarker_sale_status())) {
                                if ("2".equals(mDatas.get(position).getLabel_sale_status())) {
                                    text_order.setText(R.string.shop_closed_info);
                                    text_order.setVisibility(View.VISIBLE);
                                } else {
                                    text_order.setVisibility(View.GONE);
                                }
                            } else {
                                text_order.setVisibility(View.GONE);
                            }
                        } else {
                            text_order.setVisibility(View.GONE);
                        }

                        // Without options the label shows the bean's quantity, or is cleared and
                        // hidden at zero or below. With options it shows the specs string instead,
                        // and subtract is hidden whenever add is not GONE.
                        if (mDatas.get(position).getProduct_option() == null || mDatas.get(position).getProduct_option().size() == 0) {
                            if (mDatas.get(position).getQuantity() <= 0) {
                                tv_quantity.setText("");
                                tv_quantity.setVisibility(View.GONE);
                            } else {
                                tv_quantity.setText(String.valueOf(mDatas.get(position).getQuantity()));
                                tv_quantity.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tv_quantity.setText(context.getResources().getString(R.string.specs));
                            if (iv_add.getVisibility() != View.GONE) {
                                iv_sub.setVisibility(View.GONE);
                            }
                        }
                            /*点击弹窗*/
                        if (mDatas.get(position).getIs_sell().equals("1")) {
                            // The handler re-checks is_sale at tap time and uses the position
                            // captured at bind, so it acts on whatever bean sits at that index
                            // when tapped.
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mDatas.get(position).getIs_sale() == 0) {
                                        // The row is disabled only while onOpenDetail runs on the
                                        // click thread, then re-enabled right after it returns.
                                        itemView.setEnabled(false);

                                        onItemClickInterface.onOpenDetail(mDatas.get(position));

                                        itemView.setEnabled(true);
                                    }

                                }
                            });
                        } else {
                            itemView.setOnClickListener(null);
                            /*弹窗抑制*/
                        }

                        un_sales_time.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null sale_times list leaves the tap without effect, because
                                // showSaleTimeDialog returns early.
                                showSaleTimeDialog(mDatas.get(position).getSale_times());
                            }
                        });


                        iv_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no uid the tap only starts login: through the fragment with
                                // an empty success callback, or by starting the login activity.
                                // The count is never changed then.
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

                                // Clearing the shared static flag blocks the add and subtract
                                // handlers of every row until it becomes true again.
                                if (NetWorkUtils.isNetworkAvailable(context, true) && RestaurantNewDetailActivity.is_update) {
                                    //无规格直接添加
                                    if (mDatas.get(position).getProduct_option() == null || mDatas.get(position).getProduct_option().size() <= 0) {//无规格
                                        RestaurantNewDetailActivity.is_update = false;//防止重复点击
                                        // The count comes from the label text, not the bean, with
                                        // 0 passed as the default; label "2" gives number 3, which
                                        // is stored in the bean and shown before onAddProduct
                                        // fires.
                                        int number = StringUtils.convertToInt(tv_quantity.getText().toString(), 0);
                                        number++;
                                        mDatas.get(position).setQuantity(number);

                                        // After the first add the subtract button appears, since a
                                        // non-zero count can now go down.
                                        if (iv_sub.getVisibility() != View.VISIBLE) {
                                            iv_sub.setVisibility(View.VISIBLE);
                                        }

                                        tv_quantity.setText("" + number);
                                        onItemClickInterface.onAddProduct(mDatas.get(position));
                                    }

                                    // Products with options reach this line with no count change,
                                    // no callback and the gate still open.
                                    iv_add.setEnabled(true);
                                }
                            }
                        });


                        iv_sub.setOnClickListener(new View.OnClickListener() {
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
                                        context.startActivity(new Intent(context, NewLoginUIActivity.class));
                                    }
                                    return;
                                }

                                if (NetWorkUtils.isNetworkAvailable(context, true) && RestaurantNewDetailActivity.is_update) {
                                    // Unlike add, subtract clears the flag without checking for
                                    // options; the button itself is disabled only until the end of
                                    // this handler.
                                    RestaurantNewDetailActivity.is_update = false;//防止重复点击
                                    iv_sub.setEnabled(false);

                                    int number = StringUtils.convertToInt(tv_quantity.getText().toString(), 0);//显示的数量

                                    // With label "3", number becomes 2 and is shown. With label
                                    // "1", the else branch takes it to 0, clears the label, hides
                                    // subtract and stores 0 in the bean.
                                    if (number > 1) {
                                        number--;
                                        mDatas.get(position).setQuantity(number);
                                        tv_quantity.setText("" + number);
                                    } else {
                                        number--;
                                        tv_quantity.setText("");

                                        if (iv_sub.getVisibility() != View.GONE) {
                                            iv_sub.setVisibility(View.GONE);
                                        }
                                        mDatas.get(position).setQuantity(number);
                                    }
                                    // The changed bean is posted on the default EventBus with the
                                    // update flag set before the host hears of it through
                                    // onSubProduct.
                                    UpdateRestaurantProductEvent2 productEvent2 = new UpdateRestaurantProductEvent2();
                                    productEvent2.setProductBean(mDatas.get(position));
                                    productEvent2.setIs_update_restauran_bean(true);
                                    EventBus.getDefault().post(productEvent2);
                                    iv_sub.setEnabled(true);
                                    onItemClickInterface.onSubProduct(mDatas.get(position));
                                }
                            }
                        });

                    }
            }
        }

    }

    /**
     * 显示营业时间
     *
     * @param sale_times
     */
    private void showSaleTimeDialog(List<InfoListBean.ListBean.ProductBean.Sale_times> sale_times) {
        // A null list shows no dialog, while an empty list still opens one with empty text.
        if (sale_times == null) {
            return;
        }

        // Each entry adds one line of weekday text, start and end, e.g. start 10:00 and end 14:00
        // give " 10:00-14:00" after the weekday, then a newline.
        StringBuilder saleTimeBud = new StringBuilder();
        for (InfoListBean.ListBean.ProductBean.Sale_times sale_time : sale_times) {
            saleTimeBud.append(sale_time.getWeek_ch());
            saleTimeBud.append(" ");
            saleTimeBud.append(sale_time.getStart_time());
            saleTimeBud.append("-");
            saleTimeBud.append(sale_time.getEnd_time());
            saleTimeBud.append("\n");
        }
        SaleTimeDialog saleTimeDialog = new SaleTimeDialog(context, saleTimeBud.toString());
        saleTimeDialog.show();
    }

    /**
     * Must be called before users can tap product rows, since the handlers dereference this
     * callback directly.
     */
    public void setOnItemClickInterface(OnClick onItemClickInterface) {
        this.onItemClickInterface = onItemClickInterface;
    }
}
