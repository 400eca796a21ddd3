/*
 * Binds a flat list of menu products into rows of one layout, each showing a product's name,
 * price, image, promotions and cart controls. A row shows its group name as a header, and its view
 * is tagged first, new-group or plain depending on whether its name differs from the previous
 * row's, so sticky headers can be drawn. Sale state chooses among off-hours, sold-out and
 * available controls. The add and subtract buttons first require a logged-in uid and network, then
 * pass a static gate on RestaurantNewDetailActivity, change the bean's quantity and the shown
 * count, and report through OnClick; subtract also posts an EventBus event. Quantities are written
 * into the beans of the list handed to the constructor.
 */
package com.obnorel.client_android.restaurant.testtwo;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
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
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class DetailAdapter extends RecyclerView.Adapter {

    private int productID = -1;
    public Context context;

    /**
     * Rows in display order; onBindViewHolder compares each entry's name with the one before it,
     * so a group header appears once only if all entries of that group are adjacent.
     */
    public List<InfoListBean.ListBean.ProductBean> mDatas;
    /**
     * Must be set through setOnItemClickInterface before any tap, because the row and button
     * listeners call it without a null check.
     */
    public OnClick onItemClickInterface;

    /**
     * Values stored as a row view's tag in onBindViewHolder: the first row, a row whose name
     * differs from its predecessor, or a row that continues the previous group.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    /**
     * When not null, login is requested through this fragment; when null, the add and subtract
     * buttons start NewLoginUIActivity from context instead.
     */
    BaseFragment baseFragment;

    public DetailAdapter(Context context, List<InfoListBean.ListBean.ProductBean> mDatas,BaseFragment baseFragment) {
        this.context = context;
        this.mDatas = mDatas;
        this.baseFragment = baseFragment;
    }

    public void setOnItemClickInterface(OnClick interFace) {
        this.onItemClickInterface = interFace;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every view type gets the same item_classify_detail layout and holder; title and product
        // rows differ only in what onBindViewHolder shows.
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_detail, parent, false);
        return new scannerHander(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final scannerHander hander = (scannerHander) holder;
        final InfoListBean.ListBean.ProductBean bean = mDatas.get(position);


        // The first row takes this branch. Later rows take the else-if when their name differs
        // from the previous row's name.
        if (position == 0) {
            //第一个itemview吸顶
            hander.name.setVisibility(View.VISIBLE);
            hander.name.setText(bean.getName());
            ((scannerHander) holder).itemView.setTag(FIRST_STICKY_VIEW);
        } else if (!TextUtils.equals(bean.getName(), mDatas.get(position - 1).getName())) {
            //当前自定义name与它的上一个itemview自定义不同吸顶
            hander.name.setVisibility(View.VISIBLE);
            hander.name.setText(bean.getName());
            ((scannerHander) holder).itemView.setTag(HAS_STICKY_VIEW);
        } else {
            //其它的不需要吸顶
            hander.name.setVisibility(View.GONE);
            ((scannerHander) holder).itemView.setTag(NONE_STICKY_VIEW);
        }
        // The content description is the group name, not the product title, and it is set even on
        // category rows that stop right after.
        hander.itemView.setContentDescription(mDatas.get(position).getName());
        // Rows with id "0" get only the header and tag above, so none of the product views or
        // listeners below are bound for them.
        if(mDatas.get(position).getId().equals("0")){//判断是不是类目
            return;
        }
        // Either half holds exactly when is_sale is 0, whatever the category id, so is_sale alone
        // picks the branch: 0 hides the off-hours label and shows add before the is_sell check,
        // and any other value shows the off-hours label and hides all cart controls.
        if ( (mDatas.get(position).getIs_sale() == 0 && !mDatas.get(position).getCategory_id().equals("888888")) || (mDatas.get(position).getIs_sale() == 0 && mDatas.get(position).getCategory_id().equals("888888"))){
            hander.un_sales_time.setVisibility(View.GONE);
            hander.iv_add.setVisibility(View.VISIBLE);
            // is_sell "0" hides all three cart controls and shows the sold-out label over a cover
            // image; "1" clears that label and cover again, so a recycled row does not keep a
            // previous product's sold-out look.
            if (mDatas.get(position).getIs_sell().equals("0")){//售罄
                    hander.iv_sub.setVisibility(View.GONE);
                    hander.iv_add.setVisibility(View.GONE);
                    hander.tv_quantity.setVisibility(View.GONE);
                    hander.sell_out.setVisibility(View.VISIBLE);
                    hander.image_cover.setVisibility(View.VISIBLE);
            } else if (mDatas.get(position).getIs_sell().equals("1")){
                hander.iv_add.setVisibility(View.VISIBLE);
                hander.sell_out.setVisibility(View.GONE);
                hander.image_cover.setVisibility(View.GONE);
            }
        }else {
            hander.sell_out.setVisibility(View.GONE);
            hander.un_sales_time.setVisibility(View.VISIBLE);
            hander.iv_sub.setVisibility(View.GONE);
            hander.iv_add.setVisibility(View.GONE);
            hander.tv_quantity.setVisibility(View.GONE);
        }

        if (!mDatas.isEmpty()) {
            hander.text_title.setText(mDatas.get(position).getName_zh_cn());
            hander.text_specifications.setText(mDatas.get(position).getDescription_zh_cn());//介绍
            hander.text_price.setText(mDatas.get(position).getPrice());
            GlideImgManager.glideLoader(mDatas.get(position).getImage(), hander.image);
            if (mDatas.get(position).getPromotion_on().equals(String.valueOf(1))){
                // The limit label appears only when promotion_on is "1" and special_number is
                // above 0; its text is picked by LanguageUtil from the zh, en and de variants.
                if (mDatas.get(position).getSpecial_number()>0){
                    hander.text_quota.setVisibility(View.VISIBLE);
                    hander.text_quota.setText(LanguageUtil.getZhEn(mDatas.get(position).getSpecial_value_zh(),mDatas.get(position).getSpecial_value_en(),mDatas.get(position).getSpecial_value_de()));
                }else {
                    hander.text_quota.setVisibility(View.GONE);
                }
            }else{
                hander.text_quota.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mDatas.get(position).getDiscount())){
                hander.text_discounts.setVisibility(View.VISIBLE);
                hander.text_discounts.setText(mDatas.get(position).getDiscount());
            }else {
                // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
                // shift between products with and without a discount.
                hander.text_discounts.setVisibility(View.INVISIBLE);
            }

            // The promotion price is put into the menu price string, passed through MoneyUtils,
            // shown in the old-price view and struck through.
            if (!TextUtils.isEmpty(mDatas.get(position).getPromotion_price())){
                hander.text_old_price.setVisibility(View.VISIBLE);
                hander.text_old_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price), String.valueOf(mDatas.get(position).getPromotion_price()))));
                // setFlags adds the strike-through to the paint's existing flags.
                hander.text_old_price.getPaint().setFlags(hander.text_old_price.getPaint().getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
            }else {
                hander.text_old_price.setVisibility(View.INVISIBLE);
            }
            // The closed notice shows only for one fixed restaurant id, and only when the marker
            // status is not "1" and the label status is "2".
            if ("1516".equals(mDatas.get(position).getRestaurant_id())
                    && !"1".equals(mDatas.get(position).getMarker_sale_status())
                    && "2".equals(mDatas.get(position).getLabel_sale_status())){
                hander.text_order.setText(R.string.shop_closed_info);
                hander.text_order.setVisibility(View.VISIBLE);
            }else{
                hander.text_order.setVisibility(View.GONE);
            }

            // Products without options show their cart quantity as the count; a quantity of 0 or
            // less shows neither a count nor a subtract button, while quantity 2 shows "2".
            if (mDatas.get(position).getProduct_option() == null || mDatas.get(position).getProduct_option().size() == 0) {
                if(mDatas.get(position).getQuantity() <= 0){
                    hander.tv_quantity.setText("");
                    hander.tv_quantity.setVisibility(View.GONE);
                    hander.iv_sub.setVisibility(View.GONE);
                }else{
                    hander.tv_quantity.setText(String.valueOf(mDatas.get(position).getQuantity()));
                    hander.tv_quantity.setVisibility(View.VISIBLE);
                    // Subtract appears only if add is still present, so off-hours and sold-out
                    // rows, which hid add earlier in this bind, keep subtract hidden.
                    if (hander.iv_add.getVisibility() != View.GONE){
                        hander.iv_sub.setVisibility(View.VISIBLE);
                    }
                }
            } else {//有规格
                // Products with options show the specs label in place of a count, and the add
                // handler adds nothing for them.
                hander.tv_quantity.setText(context.getResources().getString(R.string.specs));
                if (hander.iv_add.getVisibility() != View.GONE){
                    hander.iv_sub.setVisibility(View.GONE);
                }
            }
            // Only rows with is_sell "1" are tappable; other rows have their listener cleared so a
            // recycled view does not keep one from a previous product.
            if (mDatas.get(position).getIs_sell().equals("1")){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail opens only during sale time (is_sale 0); the row view is
                        // disabled while onOpenDetail runs and is enabled again right after.
                        if (mDatas.get(position).getIs_sale() == 0 ){//营业时间
                            holder.itemView.setEnabled(false);
                            onItemClickInterface.onOpenDetail(mDatas.get(position));
                            holder.itemView.setEnabled(true);
                        }

                    }
                });
            }else {
                holder.itemView.setOnClickListener(null);
            }


            // Without a uid this asks for login and changes nothing. Otherwise it needs network
            // and the static is_update flag to be true; it clears that flag before calling
            // onAddProduct, and since this adapter never sets it back, later add and subtract taps
            // are ignored until other code does.
            hander.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                         if (baseFragment != null){
                             baseFragment.gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                 @Override
                                 public void loginSucc() {
                                 }
                             });
                         }else {
                             context.startActivity(new Intent(context, NewLoginUIActivity.class));
                         }
                        return;
                    }
                    if (NetWorkUtils.isNetworkAvailable(context, true)
                            && RestaurantNewDetailActivity.is_update) {
                        // For products with options nothing is added here, and the gate stays
                        // open.
                        if (mDatas.get(position).getProduct_option() == null || mDatas.get(position).getProduct_option().size()<=0) {//没有规格
                            RestaurantNewDetailActivity.is_update = false;
                            // The new count comes from the shown text, parsed with 0 given as the
                            // fallback, so "2" becomes 3; the bean's quantity is updated before
                            // the host is told.
                            int s = StringUtils.convertToInt(hander.tv_quantity.getText().toString(), 0);
                            s = s + 1;
                            mDatas.get(position).setQuantity(s);
                            // The first add shows the subtract button that a zero count had
                            // hidden.
                            if (hander.iv_sub.getVisibility() != View.VISIBLE) {
                                hander.iv_sub.setVisibility(View.VISIBLE);
                            }
                            hander.tv_quantity.setText("" + s);
                            onItemClickInterface.onAddProduct(mDatas.get(position));
                        }
                        hander.iv_add.setEnabled(true);
                    }
                }
            });


            // Subtract uses the same login, network and is_update checks as add, and it also
            // disables itself while it updates.
            hander.iv_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                        if (baseFragment != null){
                            baseFragment.gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {
                                }
                            });
                        }else {
                            context.startActivity(new Intent(context, NewLoginUIActivity.class));
                        }
                        return;
                    }
                    if (NetWorkUtils.isNetworkAvailable(context, true)
                            && RestaurantNewDetailActivity.is_update) {
                        RestaurantNewDetailActivity.is_update = false;
                        hander.iv_sub.setEnabled(false);
                        int s = StringUtils.convertToInt(hander.tv_quantity.getText().toString(), 0);
                        // At a count of 1 or below, the count text and subtract button are
                        // cleared, so 1 becomes quantity 0 with an empty count; above 1 the count
                        // only drops, so 3 becomes 2.
                        if (s <= 1) {
                            s = s-1;
                            hander.tv_quantity.setText("");
                            if (hander.iv_sub.getVisibility() != View.GONE) {
                                hander.iv_sub.setVisibility(View.GONE);
                            }
                            mDatas.get(position).setQuantity(s);
                        } else{
                            s = s-1;
                            mDatas.get(position).setQuantity(s);
                            hander.tv_quantity.setText("" + s);
                        }
                        // Unlike add, subtract posts an UpdateRestaurantProductEvent2 carrying the
                        // changed bean on the default EventBus before it calls onSubProduct.
                        UpdateRestaurantProductEvent2 event2 = new UpdateRestaurantProductEvent2();
                        event2.setProductBean(mDatas.get(position));
                        event2.setIs_update_restauran_bean(true);
                        EventBus.getDefault().post(event2);
                        hander.iv_sub.setEnabled(true);
                        onItemClickInterface.onSubProduct(mDatas.get(position));
                    }
                }
            });
        }

    }

    //营业时间
    private void showSaleTimeDialog(List<RestaurantMenuData.SaleTimesBean> list) {
        // A null list shows no dialog; otherwise each sale time becomes one line of week, start
        // and end, such as "Mon 10:00-14:00", and the lines are shown in a SaleTimeDialog.
        if (list == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (RestaurantMenuData.SaleTimesBean bean : list) {
            builder.append(bean.getWeek_ch());
            builder.append(" ");
            builder.append(bean.getStart_time());
            builder.append("-");
            builder.append(bean.getEnd_time());
            builder.append("\n");
        }
        new SaleTimeDialog(context,builder.toString()).show();
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mDatas.get(position).isTitle()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Holder that looks up the item layout's views once, so each bind reuses them.
     */
    class scannerHander extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView text_title;
        TextView text_specifications;
        TextView text_price;
        TextView name;
        TextView tv_quantity;
        TextView text_quota;
        TextView text_old_price;
        RTextView select_specifications, text_discounts,text_order;

        TextView sell_out;
        TextView un_sales_time;

        RImageView image;
        RImageView image_cover;

        ImageView iv_sub;
        ImageView iv_add;

        public scannerHander(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            name = itemView.findViewById(R.id.name);
            text_title = itemView.findViewById(R.id.text_title);
            text_specifications = itemView.findViewById(R.id.text_specifications);
            text_price = itemView.findViewById(R.id.text_price);
            tv_quantity = itemView.findViewById(R.id.tv_quantity);
            text_quota = itemView.findViewById(R.id.text_quota);
            select_specifications = itemView.findViewById(R.id.select_specifications);
            text_discounts = itemView.findViewById(R.id.text_discounts);
            text_old_price = itemView.findViewById(R.id.text_old_price);
            image = itemView.findViewById(R.id.image);
            image_cover = itemView.findViewById(R.id.image_cover);
            iv_sub = itemView.findViewById(R.id.iv_sub);
            iv_add = itemView.findViewById(R.id.iv_add);
            text_order = itemView.findViewById(R.id.text_order);


            sell_out = itemView.findViewById(R.id.sell_out);
            un_sales_time = itemView.findViewById(R.id.un_sales_time);
        }
    }

    /**
     * Callbacks to the host: onOpenDetail comes from a row tap, and onAddProduct and onSubProduct
     * come after the bean's quantity has changed.
     */
    public interface OnClick {
        void onClickReClass(int selectposition, HorizontalScrollView layout, float x, ChildCategoryBean childCategoryBean);

        void onSubProduct(InfoListBean.ListBean.ProductBean productBean);

        void onAddProduct(InfoListBean.ListBean.ProductBean productBean);

        void onOpenDetail(InfoListBean.ListBean.ProductBean productBean);
    }
}
