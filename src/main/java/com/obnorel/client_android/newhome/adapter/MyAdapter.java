/*
 * Binds a list of store records to one of four row layouts and sends taps on a store into its
 * detail screen, sometimes through a confirmation dialog first. convert branches on the holder's
 * view type, and each branch fills only the views that exist in that type's layout. Types 1–3
 * share two helpers: setTvClose derives an opening-status code from the app-wide current time and
 * the store's opening times, and setTags rebuilds the tag row. Type 4 hosts a horizontal nested
 * list driven by Mut_Adapter. Taps in that nested list go through restaurantSelect.
 */
package com.obnorel.client_android.newhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.coupon.CouponOutDistanceDiaolog;
import com.obnorel.client_android.coupon.ReservationDiaolog;
import com.obnorel.client_android.newhome.MutlistShopActivity;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.search.SearchDiningRoomContent;
import com.obnorel.client_android.ui.SpacesItemDecoration;
import com.obnorel.client_android.ui.TagLinearLayout;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.ScreenUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.TimeUtil;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Every item must report a type of 1–4 to get a layout. BrowseShopListNewHolder carries the union
 * of all four layouts' views.
 */
public class MyAdapter extends BaseMultiItemQuickAdapter<ShopListBean.StoreListBean, MyAdapter.BrowseShopListNewHolder> {

    /**
     * Column width in px for the type 4 grid cells. It is 0 until the first type 4 row is bound,
     * then it is computed once and reused for every later row.
     */
    float mut_with=0;
    /**
     * Passed on unchanged as the "add_type" extra to every screen this adapter launches.
     */
    int addtype=-1;



    /**
     * Registers one layout per view type. BaseMultiItemQuickAdapter then inflates the matching
     * layout for each item's type, so these four numbers must match the types the data reports.
     */
    public MyAdapter(List<ShopListBean.StoreListBean> data,int AddType) {
        super(data);
        this.addtype=AddType;
        addItemType(1, R.layout.search_recommend_item_new_info);
        addItemType(2, R.layout.include_search_item);
        addItemType(3, R.layout.newui_market_type_item);
        addItemType(4, R.layout.multity_item_layout);
    }


    /**
     * Recycled holders keep the visibility and text left by the previous item. So each branch sets
     * both the shown and the hidden state of every conditional view instead of only one of them.
     */
    @Override
    protected void convert(BrowseShopListNewHolder holder, ShopListBean.StoreListBean item) {
        if(holder.getItemViewType()==1){
            // Type 1 row: logo, localized name, fee and time line, cuisine text, opening status,
            // tags and three flag badges.
            GlideImgManager.glideLoader(item.getLogo_url(), holder.iv_logo);
            holder.tv_name.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
            // With is_china set, the delivery fee and minimum order are both shown, and the time
            // line uses getNew_distance. Otherwise the fee view is hidden and the distance comes
            // from getDistance.
            if (MyApplication.is_china) {
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.starting_delivery.setVisibility(View.VISIBLE);
                holder.tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.delivery_fee), item.getDelivery_fee())));
                holder.starting_delivery.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), item.getMin_price())));
                // A market store with no new_distance gets the time-only template, so the line has
                // no empty distance slot.
                if ("market".equals(item.getMerchant_type()) && TextUtils.isEmpty(item.getNew_distance())) {
                    holder.tv_time.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_min), item.getNew_delivery_time()));
                } else {
                    holder.tv_time.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getNew_distance()));
                }
            } else {
                holder.tv_price.setVisibility(View.GONE);
                holder.starting_delivery.setVisibility(View.VISIBLE);
                holder.starting_delivery.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), item.getMin_price())));
                holder.tv_time.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getDistance()));
            }
            // getZhEn is called a second time for the text itself. An empty result hides the
            // cuisine view instead of leaving an empty label.
            if (!TextUtils.isEmpty(LanguageUtil.getZhEn(item.getCuisines_zh_cn(), item.getCuisines_en(), item.getCuisines_de()))) {
                holder.tv_tag.setVisibility(View.VISIBLE);
                holder.tv_tag.setText(LanguageUtil.getZhEn(item.getCuisines_zh_cn(), item.getCuisines_en(), item.getCuisines_de()));
            } else {
                holder.tv_tag.setVisibility(View.GONE);
            }
            setTvClose(item, holder.tv_close, holder.linear_layout);
            // Tags here are measured against a fixed 300dp width. Types 2 and 3 use other widths.
            setTags(item.getTagNameByLanguage(), holder.tags_linear, 300);
            // Each badge appears only for the exact string "1". null or any other value hides it.
            if ("1".equals(item.getWeight_type())) {
                holder.tag_rec_tv.setVisibility(View.VISIBLE);
            } else {
                holder.tag_rec_tv.setVisibility(View.GONE);
            }
            if ("1".equals(item.getIs_new_store())) {
                holder.n_shop_tag.setVisibility(View.VISIBLE);
            } else {
                holder.n_shop_tag.setVisibility(View.GONE);
            }
            if ("1".equals(item.getIs_purchasing())) {
                holder.tag_ber.setVisibility(View.VISIBLE);
            } else {
                holder.tag_ber.setVisibility(View.GONE);
            }
        } else if(holder.getItemViewType()==2){
            // Three mutually exclusive cases on the product list. Two or more products show the
            // first two, with any extras ignored. Exactly one product shows the first slot and
            // hides the second. null or empty hides both. Prices are the raw price prefixed with
            // "¥" before getMoneyStr formats it.
            if (item.getProduct() != null && item.getProduct().size() > 1) {
                holder.product_1.setVisibility(View.VISIBLE);
                holder.name1.setText(LanguageUtil.getZhEn(item.getProduct().get(0).getName_zh_cn(), item.getProduct().get(0).getName_en(),
                        item.getProduct().get(0).getName_de()));
                holder.price1.setText(MoneyUtils.getMoneyStr("¥" + item.getProduct().get(0).getPrice()));
                GlideImgManager.glideLoader(item.getProduct().get(0).getImage(), holder.image1);
                holder.product_2.setVisibility(View.VISIBLE);
                holder.name2.setText(LanguageUtil.getZhEn(item.getProduct().get(1).getName_zh_cn(), item.getProduct().get(1).getName_en(), item.getProduct().get(1).getName_de()));
                holder.price2.setText(MoneyUtils.getMoneyStr("¥" + item.getProduct().get(1).getPrice()));
                GlideImgManager.glideLoader(item.getProduct().get(1).getImage(), holder.image2);
            }
            if (item.getProduct() != null && item.getProduct().size() == 1) {
                holder.product_1.setVisibility(View.VISIBLE);
                holder.name1.setText(LanguageUtil.getZhEn(item.getProduct().get(0).getName_zh_cn(), item.getProduct().get(0).getName_en(),
                        item.getProduct().get(0).getName_de()));
                holder.price1.setText(MoneyUtils.getMoneyStr("¥" + item.getProduct().get(0).getPrice()));
                GlideImgManager.glideLoader(item.getProduct().get(0).getImage(), holder.image1);
                holder.product_2.setVisibility(View.GONE);
            }
            if (item.getProduct() == null || item.getProduct().size() == 0) {
                holder.product_1.setVisibility(View.GONE);
                holder.product_2.setVisibility(View.GONE);
            }
            // An empty product_count hides the whole "search in this store" row. Otherwise the
            // count is shown with the result-title string appended.
            if (TextUtils.isEmpty(item.getProduct_count())) {
                holder.go_restaurant_search.setVisibility(View.GONE);
            } else {
                holder.search_count.setText(item.getProduct_count() +
                        MyApplication.mContext.getResources().getString(R.string.search_list_card_shop_matchingResult_TITLE));
                holder.go_restaurant_search.setVisibility(View.VISIBLE);
            }
            // Must run before the tag width check below, because that check reads tv_close
            // visibility as set here.
            setTvClose(item, holder.tv_close, holder.linear_layout);
            holder.name.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
            String s = LanguageUtil.getZhEn(item.getCuisines_zh_cn(), item.getCuisines_en(), item.getCuisines_de());
            if (TextUtils.isEmpty(s)) {
                holder.caipin.setVisibility(View.GONE);
            } else {
                holder.caipin.setVisibility(View.VISIBLE);
                holder.caipin.setText(s);
            }
            // Same fee, minimum order and time rules as type 1, except that the time and distance
            // text goes into the rating view.
            if (MyApplication.is_china) {
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.starting_delivery.setVisibility(View.VISIBLE);
                holder.tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.delivery_fee), item.getDelivery_fee())));
                holder.starting_delivery.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), item.getMin_price())));
                if ("market".equals(item.getMerchant_type()) && TextUtils.isEmpty(item.getNew_distance())) {
                    holder.rating.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_min), item.getNew_delivery_time()));
                } else {
                    holder.rating.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getNew_distance()));
                }
            } else {
                holder.tv_price.setVisibility(View.GONE);
                holder.starting_delivery.setVisibility(View.VISIBLE);
                holder.starting_delivery.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), item.getMin_price())));
                holder.rating.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getDistance()));
            }
            //评论
            if (TextUtils.isEmpty(item.getRating()) || "0.0".equals(item.getRating())) {
                // An empty rating or exactly "0.0" hides the stars and drops the minimum height to
                // 0. Any other value shows the rating and review count and keeps the row at least
                // 60dp tall.
                holder.rl1.setMinimumHeight(0);
                holder.xing_linear.setVisibility(View.GONE);
            } else {
                holder.xing_linear.setVisibility(View.VISIBLE);
                holder.rl1.setMinimumHeight(PxDpUtil.dp2px(60));
                holder.xing_tv.setText(item.getRating());
                holder.pinglun_tv.setText(String.valueOf(item.getReviews_count()));
            }

            GlideImgManager.glideLoader(item.getImage_url(), holder.img);
            GlideImgManager.glideLoader(item.getLogo_url(), holder.logo);
            // The listener is replaced on every bind so it captures the current item.
            // Integer.parseInt needs the id to be a numeric string. The search keyword comes from
            // shared preferences, defaulting to "".
            holder.go_restaurant_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SearchDiningRoomContent.class);
                    intent.putExtra("add_type", addtype);
                    intent.putExtra("restaurant_id", Integer.parseInt(item.getId()));
                    intent.putExtra("restaurant_name", LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
                    intent.putExtra("restaurant_keyword", (String)SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", ""));
                    mContext.startActivity(intent);
                }
            });

            // Runs after caipin, tv_close and xing_linear have all been set for this item. Tags
            // get 260dp only when cuisine and status text are both hidden and the stars are shown.
            // Every other combination gets 330dp.
            if (holder.caipin.getVisibility() == View.GONE &&
                    holder.tv_close.getVisibility() == View.GONE) {
                if (holder.xing_linear.getVisibility() != View.GONE) {
                    setTags(item.getTagNameByLanguage(), holder.tags_linear, 260);
                } else {
                    setTags(item.getTagNameByLanguage(), holder.tags_linear, 330);
                }
            } else {
                setTags(item.getTagNameByLanguage(), holder.tags_linear, 330);
            }
            // Badge rules match type 1: each one is visible only for "1".
            if ("1".equals(item.getWeight_type())) {
                holder.tag_rec_tv.setVisibility(View.VISIBLE);
            } else {
                holder.tag_rec_tv.setVisibility(View.GONE);
            }
            if ("1".equals(item.getIs_purchasing())) {
                holder.tag_ber.setVisibility(View.VISIBLE);
            } else {
                holder.tag_ber.setVisibility(View.GONE);
            }
            if ("1".equals(item.getIs_new_store())) {
                holder.n_shop_tag.setVisibility(View.VISIBLE);
            } else {
                holder.n_shop_tag.setVisibility(View.GONE);
            }
        }else if(holder.getItemViewType()==3){
            // Home change type 1 gives the compact variant: type_1 is shown, and the logo,
            // distance block, stars and minimum-order text are hidden. Any other value does the
            // reverse and fills the rating and review count.
            if(SharePreferenceUtil.getHomeChangeType()==1){
                holder.type_1.setVisibility(View.VISIBLE);
                holder.newui_store_logo.setVisibility(View.GONE);
                holder.distence_lin.setVisibility(View.GONE);
                holder.xing_linear.setVisibility(View.GONE);
                holder.newui_start_delivery_money_tv.setVisibility(View.GONE);
            }else {
                holder.type_1.setVisibility(View.GONE);
                holder.newui_store_logo.setVisibility(View.VISIBLE);
                holder.distence_lin.setVisibility(View.VISIBLE);
                holder.xing_linear.setVisibility(View.VISIBLE);
                holder.newui_start_delivery_money_tv.setVisibility(View.VISIBLE);
                holder.xing_tv.setText(item.getRating());
                holder.pinglun_tv.setText(String.valueOf(item.getReviews_count()));
            }
            GlideImgManager.glideLoader(item.getLogo_url(), holder.newui_store_logo);
            GlideImgManager.glideLoader(item.getImage_url(), holder.newui_store_special_icon);
            holder.newui_store_name.setText(LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
            // Cuisine text, when non-empty, fills newui_store_special_tv. An empty value hides it.
            String tags = LanguageUtil.getZhEn(item.getCuisines_zh_cn(), item.getCuisines_en(), item.getCuisines_de());
            if (!TextUtils.isEmpty(tags)) {
                holder.newui_store_special_tv.setVisibility(View.VISIBLE);
                holder.newui_store_special_tv.setText(LanguageUtil.getZhEn(item.getCuisines_zh_cn(), item.getCuisines_en(), item.getCuisines_de()));
            } else {
                holder.newui_store_special_tv.setVisibility(View.GONE);
            }
            // Both layout variants' text views are filled, whichever variant is visible, so
            // switching the home type needs no special rebind. Fee and start-price strings use the
            // same templates as types 1 and 2.
            if (MyApplication.is_china) {
                holder.newui_start_delivery_money_tv.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), item.getMin_price())));
                holder.text_fee.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), item.getMin_price())));
                holder.tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.delivery_fee), item.getDelivery_fee())));
                holder.text_delivery_fee.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.delivery_fee), item.getDelivery_fee())));
                // Same market rule as type 1: a market with no new_distance shows only the
                // delivery time.
                if ("market".equals(item.getMerchant_type()) && TextUtils.isEmpty(item.getNew_distance())) {
                    holder.newui_time_distence_info_tv.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_min), item.getNew_delivery_time()));
                    holder.text_time.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_min), item.getNew_delivery_time()));
                } else {
                    holder.newui_time_distence_info_tv.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getNew_distance()));
                    holder.text_time.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getNew_distance()));
                }
            } else {
                holder.newui_start_delivery_money_tv.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), item.getMin_price())));
                holder.text_fee.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice), item.getMin_price())));
                holder.newui_time_distence_info_tv.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getDistance()));
                holder.text_time.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getDistance()));
            }
            // The status goes into newuiu_tv_close, and tags get the full 330dp.
            setTvClose(item, holder.newuiu_tv_close, holder.linear_layout);
            setTags(item.getTagNameByLanguage(), holder.newui_tags_linear, 330);
        }else if(holder.getItemViewType()==4){
            // The title uses the two-argument getZhEn, with no third-language title.
            holder.setText(R.id.mut_title_tv,LanguageUtil.getZhEn(item.getTitle_zh_cn(),item.getTitle_en()));
            // item width: screen width minus margins, split into three columns
            if(mut_with==0){
                // Screen width minus 56dp of margins, cast to int and then divided by 3 with
                // integer division. For example, 1080px wide at a density of 3 gives (1080 − 168)
                // / 3 = 304px per cell.
                int x=(int)(ScreenUtil.getScreenWidth(MyApplication.mContext)-PxDpUtil.dp2px(56))/3;
                mut_with=x;
            }

            // The nested list's layout manager, spacing decoration and adapter are set up only
            // once per holder. Rebinding a recycled holder would otherwise stack one more
            // decoration each time. Later binds only swap the data.
            if(holder.mut_recy.getAdapter()==null){
                holder.mut_recy.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                holder.mut_recy.addItemDecoration(new SpacesItemDecoration(0, 0, 0, PxDpUtil.dp2px(10), 0));

               Mut_Adapter mutAdapter= new Mut_Adapter(R.layout.multity_item_item,null,mut_with);
                holder.mut_recy.setAdapter(mutAdapter);
            }
            Mut_Adapter mutAdapter=(Mut_Adapter)holder.mut_recy.getAdapter();
            mutAdapter.setNewData(item.getList());
            // A tap in the grid passes fromt_4 = true, so stores with weight_type "2" still open
            // from here.
            mutAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ShopListBean.StoreListBean storeListBean=(ShopListBean.StoreListBean)adapter.getItem(position);
                    restaurantSelect(mContext,storeListBean,true);
                }
            });
            // Sends the whole item as the "storebean" extra, together with the localized title, to
            // the list screen for this group.
            holder.mut_more_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, MutlistShopActivity.class);
                    intent.putExtra("add_type",addtype);
                    intent.putExtra("storebean",item);
                    intent.putExtra("title",LanguageUtil.getZhEn(item.getTitle_zh_cn(),item.getTitle_en()));
                    mContext.startActivity(intent);

                }
            });

        }
    }

    /**
     * The tag row is always cleared first, so a recycled holder never shows the previous store's
     * tags. An empty tag string leaves the row cleared and hidden. Otherwise the dp width is
     * converted to px before the tags are added, so TagLinearLayout can fit them.
     */
    private void setTags(String tagNameByLanguage, TagLinearLayout linear, int width) {
        if (!TextUtils.isEmpty(tagNameByLanguage)) {
            linear.removeAllViews();
            linear.setVisibility(View.VISIBLE);
            linear.setMeasureWidth(PxDpUtil.dp2px(width));
            linear.addTagViews(tagNameByLanguage);
        } else {
            linear.removeAllViews();
            linear.setVisibility(View.GONE);
        }
    }

    /**
     * The close time string is computed first and then used in the status call. getShopClosed
     * returns a code, and only the codes 0–3 change the view. Codes 0, 2 and 3 each set
     * orientation, color, a clock icon and text. Code 1 only hides the text.
     */
    private void setTvClose(ShopListBean.StoreListBean item, TextView tv_close, LinearLayout linearLayout) {
        // current_datatime comes from the app instance, so every row is judged against the same
        // time.
        String time = new TimeUtil().getthisCloseTime(MyApplication.getInstance().current_datatime, item.getOpend_time());
        int closed = new TimeUtil().getShopClosed(item.getOpened(), MyApplication.getInstance().current_datatime, time, item.getNext_opend_time());
        if (closed == 0) {
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Code 0 shows the nearly_close template filled with the computed close time, in red.
            tv_close.setText(StringUtils.format(mContext.getResources().getString(R.string.nearly_close), time));
            tv_close.setVisibility(View.VISIBLE);
            tv_close.setTextColor(mContext.getResources().getColor(R.color.FF0000));
            Drawable img = mContext.getResources().getDrawable(R.drawable.list_nearly_clock);
            // setCompoundDrawables draws using the drawable's own bounds, so the 36×36 px bounds
            // must be set first or the icon would not show at a usable size.
            img.setBounds(0, 0, 36, 36);
            tv_close.setCompoundDrawables(img, null, null, null);
        } else if (closed == 1) {
            tv_close.setVisibility(View.GONE);

        } else if (closed == 2) {
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            tv_close.setVisibility(View.VISIBLE);
            tv_close.setTextColor(mContext.getResources().getColor(R.color.C717171));
            Drawable img = mContext.getResources().getDrawable(R.drawable.list_close_clock);
            img.setBounds(0, 0, 36, 36);
            tv_close.setCompoundDrawables(img, null, null, null);
            tv_close.setText(mContext.getResources().getString(R.string.POPUP_shopClosed_TITLE));
        } else if (closed == 3) {
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            String s = new TimeUtil().getNextOpenTime(MyApplication.getInstance().current_datatime, item.getOpend_time(), item.getNext_opend_time());
            tv_close.setVisibility(View.VISIBLE);
            tv_close.setTextColor(mContext.getResources().getColor(R.color.FF6C00));
            Drawable img = mContext.getResources().getDrawable(R.drawable.list_clock);
            img.setBounds(0, 0, 36, 36);
            tv_close.setCompoundDrawables(img, null, null, null);
            tv_close.setText(StringUtils.format(mContext.getResources().getString(R.string.detail_yuyue), s));
        }
    }

    /**
     * Opens a store from a tap. The status is computed just as in setTvClose. Stores with
     * weight_type "2" are ignored unless fromt_4 is true. Code 3 shows a reservation dialog first,
     * and any other code opens the detail screen at once.
     */
    public  void restaurantSelect(final Context context, ShopListBean.StoreListBean item,boolean fromt_4) {
        String time = new TimeUtil().getthisCloseTime(MyApplication.getInstance().current_datatime, item.getOpend_time());
        int closed = new TimeUtil().getShopClosed(item.getOpened(), MyApplication.getInstance().current_datatime, time, item.getNext_opend_time());
        Log.e("ljg","========"+closed);
        // This check comes after the status calculation, so the log still records the code for
        // skipped stores.
        if ("2".equals(item.getWeight_type()) &&!fromt_4) {
            return;
        }
        if (closed == 3) {
            Log.e("ljg","========预约"+item.getWeight_type());
            // The dialog needs a support fragment manager, so when the context is not an
            // AppCompatActivity a code 3 tap does nothing. A fragment already tagged "reservation"
            // means a dialog is showing, so a repeat tap returns without stacking a second one.
            if(context instanceof AppCompatActivity){
                AppCompatActivity activity=(AppCompatActivity)context;
                if(activity.getSupportFragmentManager().findFragmentByTag("reservation")!=null){
                    return;
                }
               ReservationDiaolog couponOutDistanceDiaolog=new ReservationDiaolog();
               couponOutDistanceDiaolog.setCallBackListener(new ReservationDiaolog.CallBackListener() {
                   @Override
                   public void gorestaurant() {
                       couponOutDistanceDiaolog.dismiss();
                       Intent intent1 = new Intent(context, RestaurantNewDetailActivity.class);
                       intent1.putExtra("restaurant_id", Integer.parseInt(item.getId()));
                       intent1.putExtra("restaurant_name", LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
                       intent1.putExtra("add_type", addtype);
                       intent1.putExtra("distance",item.getNew_distance());
                       context.startActivity(intent1);
                   }
               });
               couponOutDistanceDiaolog.show(activity.getSupportFragmentManager(),"reservation");
            }
        } else {
            // The detail screen receives the numeric id, localized name, add_type and the
            // new_distance string.
            Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
            intent.putExtra("restaurant_id", Integer.parseInt(item.getId()));
            intent.putExtra("restaurant_name", LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en(), item.getName_de()));
            intent.putExtra("add_type", addtype);
            intent.putExtra("distance",item.getNew_distance());
            context.startActivity(intent);
        }
    }



    /**
     * When isInfence is false, a CouponOutDistanceDiaolog is shown before the normal flow.
     * Confirming it runs the three-argument restaurantSelect, which may then show the reservation
     * dialog too. When true, the normal flow runs at once.
     */
    public void restaurantSelect(final Context context, ShopListBean.StoreListBean item,boolean fromt_4,boolean isInfence) {
        if(isInfence){
            restaurantSelect(context,item,fromt_4);
            return;
        }

        // As with the reservation dialog, this needs an AppCompatActivity and returns without
        // acting if "couponoutdistance" is already shown.
        if(context instanceof AppCompatActivity){
            AppCompatActivity activity=(AppCompatActivity)context;
            if(activity.getSupportFragmentManager().findFragmentByTag("couponoutdistance")!=null){

                return;
            }
            CouponOutDistanceDiaolog couponOutDistanceDiaolog=new CouponOutDistanceDiaolog();
            couponOutDistanceDiaolog.setCallBackListener(new CouponOutDistanceDiaolog.CallBackListener() {
                @Override
                public void gorestaurant() {
                    couponOutDistanceDiaolog.dismiss();
                   restaurantSelect(context,item,fromt_4);
                }
            });
            couponOutDistanceDiaolog.show(activity.getSupportFragmentManager(),"couponoutdistance");
        }



    }

    /**
     * Cells of the type 4 horizontal grid. Every cell gets the width computed in mut_with, and its
     * logo is given the same height, so the image area is square.
     */
    class Mut_Adapter  extends BaseQuickAdapter<ShopListBean.StoreListBean, BaseViewHolder> {
          float mutwidth=0;
        public Mut_Adapter(int layoutResId, List<ShopListBean.StoreListBean> data,float mutwidth) {
            super(layoutResId, data);
            this.mutwidth=mutwidth;
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopListBean.StoreListBean item) {
            LinearLayout mut_linear=(LinearLayout)helper.getView(R.id.item_item_linear);
            // The width is written straight into the existing layout params, with no
            // setLayoutParams call, during binding.
            mut_linear.getLayoutParams().width=(int)mutwidth;
            ImageView logo=(ImageView)helper.getView(R.id.iv_logo);
            logo.getLayoutParams().height=(int)mutwidth;
            GlideImgManager.glideLoader(item.getLogo_url(),logo);
            helper.setText(R.id.shop_name,LanguageUtil.getZhEn(item.getName_zh_cn(),item.getName_en(),item.getName_de()));
            // The time line always uses new_distance. The market and is_china rules of the outer
            // rows do not apply here.
            helper.setText(R.id.shop_time_tv,StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), item.getNew_delivery_time(), item.getNew_distance()));
        }
    }



    /**
     * The view lookups run once when the holder is created. Each layout holds only some of these
     * ids, so findViewById returns null for the rest, and convert touches only the fields of the
     * holder's own type.
     */
    public class BrowseShopListNewHolder extends BaseViewHolder {
        TextView tv_name;
        TextView tv_price;
        TextView tv_time;
        TextView tv_tag;
        TextView tv_close;
        ImageView iv_logo;
        TagLinearLayout tags_linear;
        LinearLayout linear_layout;
        TextView starting_delivery;

        TextView name;
        TextView caipin;
        TextView rating;
        ImageView img;
        ImageView logo;
        TextView search_count;
        RelativeLayout go_restaurant_search;
        RelativeLayout product_1;
        TextView name1;
        TextView price1;
        ImageView image1;
        RelativeLayout product_2;
        TextView name2;
        TextView price2;
        ImageView image2;
        LinearLayout xing_linear;
        TextView xing_tv;
        TextView pinglun_tv;
        RelativeLayout rl1;
        RImageView newui_store_logo;
        RImageView newui_store_special_icon;
        TextView newui_store_name;
        TextView newui_store_special_tv;
        TextView newui_start_delivery_money_tv;
        TextView newui_time_distence_info_tv;
        TextView newuiu_tv_close;
        TagLinearLayout newui_tags_linear;
        ImageView tag_title_tv;
        ImageView tag_rec_tv;
        TextView mut_title_tv;
        TextView mut_more_bt;
        RecyclerView mut_recy;
        LinearLayout mut_linear;
        ImageView n_shop_tag;
        TextView tag_ber;
        RLinearLayout type_1;

        RLinearLayout  distence_lin;
        TextView text_delivery_fee;
        TextView text_time;
        TextView text_fee;
        View new_layout_view;
        View old_layout_view;
        /**
         * Type 4 rows also use BaseViewHolder.setText by id for the title. The fields here are
         * looked up by id the same way.
         */
        public BrowseShopListNewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time = view.findViewById(R.id.tv_time);
            tv_tag = view.findViewById(R.id.tv_tag);
            tv_close = view.findViewById(R.id.tv_close);
            iv_logo = view.findViewById(R.id.iv_logo);
            tags_linear = view.findViewById(R.id.tags_linear);
            linear_layout = view.findViewById(R.id.linear_layout);
            starting_delivery = view.findViewById(R.id.starting_delivery);

            name = view.findViewById(R.id.name);
            caipin = view.findViewById(R.id.caipin);
            rating = view.findViewById(R.id.rating);
            img = view.findViewById(R.id.img);
            logo = view.findViewById(R.id.logo);
            search_count = view.findViewById(R.id.search_count);
            go_restaurant_search = view.findViewById(R.id.go_restaurant_search);
            product_1 = view.findViewById(R.id.product_1);
            name1 = view.findViewById(R.id.name1);
            price1 = view.findViewById(R.id.price1);
            image1 = view.findViewById(R.id.image1);
            product_2 = view.findViewById(R.id.product_2);
            name2 = view.findViewById(R.id.name2);
            price2 = view.findViewById(R.id.price2);
            image2 = view.findViewById(R.id.image2);
            xing_linear=view.findViewById(R.id.xing_linear);
            xing_tv=view.findViewById(R.id.xing_tv);
            pinglun_tv=view.findViewById(R.id.pinglun_tv);
            rl1=view.findViewById(R.id.rl1);


            newui_store_logo=view.findViewById(R.id.newui_store_logo);
            newui_store_special_icon=view.findViewById(R.id.newui_store_special_icon);
            newui_store_name=view.findViewById(R.id.newui_store_name);
            newui_store_special_tv=view.findViewById(R.id.newui_store_special_tv);
            newui_start_delivery_money_tv=view.findViewById(R.id.newui_start_delivery_money_tv);
            newui_time_distence_info_tv=view.findViewById(R.id.newui_time_distence_info_tv);
            newuiu_tv_close=view.findViewById(R.id.newuiu_tv_close);
            newui_tags_linear=view.findViewById(R.id.newui_tags_linear);
            tag_title_tv=view.findViewById(R.id.tag_title_tv);
            tag_rec_tv=view.findViewById(R.id.tag_rec_tv);
            mut_title_tv=view.findViewById(R.id.mut_title_tv);
            mut_more_bt=view.findViewById(R.id.mut_more_bt);
            mut_recy=view.findViewById(R.id.mut_recy);
            mut_linear=view.findViewById(R.id.mut_linear);
            n_shop_tag=view.findViewById(R.id.n_shop_tag);
            tag_ber=view.findViewById(R.id.tag_ber);
            type_1=view.findViewById(R.id.type_1);

            distence_lin=view.findViewById(R.id.distence_lin);
            text_delivery_fee=view.findViewById(R.id.text_delivery_fee);
            text_time=view.findViewById(R.id.text_time);
            text_fee=view.findViewById(R.id.text_fee);

        }
    }
}
