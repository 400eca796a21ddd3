/*
 * Feeds an ExpandableListView with restaurant menus as groups and their dishes as children, and
 * lets the user change a dish's quantity by tapping the row, by the plus and minus buttons, or
 * through the side-dish dialog. setRestauranData swaps in the restaurant's menu list and rebuilds
 * the menu-id-to-products map for the adapter's type. It then sends message 101 so the handler
 * re-expands every group. In type 0 only non-drink menus count as groups, and realGroupPosition
 * maps shown positions back to indexes in groups. Each quantity change is written into the shown
 * ProductBean and posted as an UpdateRestaurantProductEvent on the default EventBus.
 */
package com.obnorel.client_android.restaurant.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.event.bus.pojo.UpdateRestaurantProductEvent;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.restaurant.testtwo.RestaurantDetailsActivity;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class DishesAdapter extends BaseExpandableListAdapter {
    /**
     * Menu groups are kept in source order. For type 0 some of them are not shown, so a list
     * position must pass through realGroupPosition before it indexes this list.
     */
    private List<RestaurantMenuData> groups;
    /**
     * Maps a menu id to its products. A group with no entry here reports zero children.
     */
    private Map<Integer,List<ProductBean>> childrens;
    /**
     * With 0, only non-drink menus are shown. With 1, all menus are kept, but only drink menus get
     * children and a visible header. The value is set once, in the constructor.
     */
    private int type;

    /**
     * Opens the side-dish dialog for the first product whose id matches productId, searching the
     * groups in order. isHaveChildNeedShow stops a product listed in several groups from opening
     * more than one dialog. setRestauranData must already have stored non-null restaurant data,
     * because the dialog is given its restaurant id.
     */
    public void showSideDialog(final int productId){
        boolean isHaveChildNeedShow = false;
        for (final RestaurantMenuData either:groups){
            // A group whose product list is null is skipped, and the search goes on with the
            // next group.
            if(either.getProduct() == null){
                continue;
            }
            for (ProductBean productData : either.getProduct()) {
                if (productData.getId() == productId) {
                    if(!isHaveChildNeedShow){
                        isHaveChildNeedShow = true;
                        SideDishesNewDialog sideDishesDialog = new SideDishesNewDialog(type, mcontext, productData, mRestaurantDBData.getRestaurantId() + "", new SideDishesNewCallBack() {
                            @Override
                            public void haveSideDishes(List<ProductOptionBean> beansOptions, int quantity) {
                                productData.setQuantity(quantity);
                                productData.setProduct_option(beansOptions);
                                UpdateRestaurantProductEvent updateEvent = new UpdateRestaurantProductEvent();
                                updateEvent.setProductBean(productData);
                                updateEvent.setIs_update_restauran_bean(true);
                                EventBus.getDefault().post(updateEvent);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void noSideDishes(int quantity) {
                                productData.setQuantity(quantity);

                                UpdateRestaurantProductEvent updateEvent = new UpdateRestaurantProductEvent();
                                updateEvent.setProductBean(productData);
                                updateEvent.setIs_update_restauran_bean(true);
                                EventBus.getDefault().post(updateEvent);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> beansOptions, int quantity) {

                            }
                        }
                        );
                        sideDishesDialog.show();
                    }

                }
            }
        }

    }

    public HashMap<String, ProductBean> getMap() {
        return map;
    }

    public void setMap(HashMap<String, ProductBean> map) {
        this.map = map;
    }

    /**
     * An empty list clears map, and a null list leaves it unchanged.
     */
    public void setMap(ArrayList<ProductBean> list) {

        if(list != null){

            if(list.size() == 0){
                map.clear();
            }else{
                for (ProductBean bean:
                        list) {
                }
            }
        }

    }

    private HashMap<String,ProductBean > map = new HashMap<>();

    private Context mcontext;
    // Message 101: collapse and re-expand every group, then refresh the list
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Any other message code falls through to the base handler untouched.
            if(msg.what == 101){
                // If no list view has been handed in yet, only the data refresh below happens.
                if(listView != null ){
                    // Collapsing then expanding each shown group, from 0 to getGroupCount()-1,
                    // leaves every group open after the data changes.
                    for(int i = 0;i<getGroupCount();i++){
                        listView.collapseGroup(i);
                        listView.expandGroup(i);
                    }

                }
                notifyDataSetChanged();

            }
            super.handleMessage(msg);
        }
    };
    private RestaurantBean mRestaurantDBData;
    private ExpandableListView listView;
    /**
     * The lists passed in here stay in use until setRestauranData replaces them. type fixes which
     * menus are shown for the adapter's whole lifetime.
     */
    public DishesAdapter(Context mcontext, List<RestaurantMenuData> groups, Map<Integer,List<ProductBean>> childrens, int type){
        this.groups = groups;
        this.childrens = childrens;
        this.mcontext = mcontext;
        this.type = type;
    }
    /**
     * Replaces groups and childrens from background's menu list and keeps listView for the
     * re-expand done by message 101. If the data or its menu list is null, only the two references
     * are stored and no message is sent. Example with type 1 and menus A (empty drink) and B
     * (drink set): groups holds both, but childrens holds only B's products, so A becomes a hidden
     * header with no children.
     */
    public void setRestauranData(RestaurantBean background, ExpandableListView listView) {
        mRestaurantDBData = background;
        this.listView = listView;
        if(mRestaurantDBData !=null&&mRestaurantDBData.getList()!=null) {

            List<RestaurantMenuData> groupsLocal = mRestaurantDBData.getList();
            groups = groupsLocal;
            // An empty menu list leaves the previous childrens map in place, while groups is
            // already the new empty list.
            if(groups != null && groups.size() != 0){
                Map<Integer,List<ProductBean>> map = new HashMap<>();
                for (RestaurantMenuData data : groups){
                    // Menus with an empty drink value feed type 0, and the rest feed type 1. Any
                    // other type leaves childrens as an empty map.
                    if(type == 0){
                        if(TextUtils.isEmpty(data.getDrink())){
                            map.put(data.getMenuId(), data.getProduct());
                        }
                    }else if(type == 1){
                        if(!TextUtils.isEmpty(data.getDrink())){
                            map.put(data.getMenuId(), data.getProduct());
                        }
                    }

                }
                childrens = map;
            }
            // The re-expand is sent as a message rather than run here, so it happens on the
            // handler's looper after this call returns.
            handler.sendEmptyMessage(101);
        }
    }

    /**
     * Empties map, groups and childrens in place rather than replacing them. Any other holder of
     * those same list or map objects therefore sees them emptied too.
     */
    public void clearMapAndList(){
        map.clear();
        if(groups != null){
            groups.clear();
        }
        if (childrens != null){
            childrens.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Stores listView. When productDatas is non-null and there are groups, it sends message 101 to
     * re-expand and redraw the list.
     */
    public void refreshProduct(List<ProductBean> productDatas, ExpandableListView listView){
        this.listView = listView;
        if(productDatas != null && groups != null && groups.size() != 0){
            for (RestaurantMenuData data : groups){
                if(childrens.get(data.getMenuId()) != null){
                    for (int i = 0; i < childrens.get(data.getMenuId()).size(); i++){
                        for (ProductBean productData : productDatas){
                        }

                    }
                }

            }
            handler.sendEmptyMessage(101);
        }

    }
    /**
     * Turns a shown group position into an index in groups. Only type 0 hides groups, and it
     * counts non-drink menus until the count reaches groupPosition. Example: drink values "", "x",
     * "" with groupPosition 1. Index 0 makes count 0, index 1 is skipped without counting, and
     * index 2 makes count 1, so 2 is returned. A position past the last shown group comes back
     * unchanged.
     */
    private int realGroupPosition(int groupPosition) {
        if (type != 0) {
            return groupPosition;
        }
        int count = -1;
        for (int i = 0; i < groups.size(); i++) {
            // isEmpty is tested first so that ++count runs only for shown groups. With the
            // operands swapped, hidden groups would be counted too.
            if (TextUtils.isEmpty(groups.get(i).getDrink()) && ++count == groupPosition) {
                return i;
            }
        }
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        int count = 0;
        for(int i = 0; i < groups.size(); i++){
            if(type == 0){
                if(TextUtils.isEmpty(groups.get(i).getDrink())){
                    count++;
                }
            }else{
                count++;
            }
        }
        return count;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // In type 1 a non-drink menu has no childrens entry, so it reports 0 here and its rows are
        // never requested.
        int key = groups.get(realGroupPosition(groupPosition)).getMenuId();
        return childrens.get(key) == null ? 0 : childrens.get(key).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groups != null && groups.size() > 0){
            return groups.get(realGroupPosition(groupPosition));
        }
        return null;
    }

    @Override
    public ProductBean getChild(int groupPosition, int childPosition) {
        if(groups != null && groups.size() != 0 && childrens != null && childrens.size() > 0){
            // The menu id is looked up in childrens without a null check. This relies on
            // getChildrenCount having reported 0 for groups with no entry, so the list never asks
            // for their children.
            return childrens.get(groups.get(realGroupPosition(groupPosition)).getMenuId()).get(childPosition);
        }
       return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which fits hasStableIds returning false: the same id can name a
        // different group after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // groupPosition is remapped once here, and the code below indexes groups directly with the
        // result.
        groupPosition = realGroupPosition(groupPosition);
        // Rows are recycled. A new row builds its holder and stores it as the tag, while a reused
        // row reads it back, so every visible field must be set again below.
        if (convertView == null){
            convertView = View.inflate(mcontext, R.layout.restaurant_menu_item,null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // In type 1, non-drink menus still count as groups, so their header is set to GONE to keep
        // them out of sight.
        if(type == 1){
            if(TextUtils.isEmpty(groups.get(groupPosition).getDrink())){
                groupViewHolder.ral_browse_details_menu.setVisibility(View.GONE);
            }else{
                groupViewHolder.ral_browse_details_menu.setVisibility(View.VISIBLE);
            }
        }
        groupViewHolder.title_name.setText(groups.get(groupPosition).getName_zh_cn());
        // The indicator's selected state mirrors whether the group is open.
        if(isExpanded){
            groupViewHolder.title_logo_img.setSelected(true);
        }else{
            groupViewHolder.title_logo_img.setSelected(false);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null){
            convertView = View.inflate(mcontext, R.layout.item_restaurant_product,null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // getChild remaps the position itself, so the raw groupPosition is passed here, unlike in
        // getGroupView. The result is used without a null check.
        final ProductBean productData = getChild(groupPosition, childPosition);
        GlideImgManager.glideLoader(productData.getImage(), childViewHolder.product_img);
        childViewHolder.name_tv.setText(productData.getName_zh_cn());
        childViewHolder.info_tv.setText(productData.getDescription_zh_cn());
        childViewHolder.price_tv.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price),String.valueOf(productData.getPrice()))));
        // is_sell 0 swaps the add controls for the tv_none label, and 1 swaps them back. Any other
        // value keeps whatever a recycled row showed before.
        if (productData.getIs_sell() == 0) {
            childViewHolder.ll_add.setVisibility(View.GONE);
            childViewHolder.tv_none.setVisibility(View.VISIBLE);
        } else if (productData.getIs_sell() == 1) {
            childViewHolder.ll_add.setVisibility(View.VISIBLE);
            childViewHolder.tv_none.setVisibility(View.GONE);
        }

        // The extra count line appears only when promotion_on is "1" and special_number is above
        // 0, with its text chosen by LanguageUtil from the three language variants. Otherwise it
        // is hidden, so a recycled row loses it.
        if (productData.getPromotion_on().equals("1")) {
            if (productData.getSpecial_number() > 0) {
                childViewHolder.tv_only_count.setVisibility(View.VISIBLE);
                childViewHolder.tv_only_count.setText(LanguageUtil.getZhEn(productData.getSpecial_value_zh(),productData.getSpecial_value_en(),productData.getSpecial_value_de()));
            } else {
                childViewHolder.tv_only_count.setVisibility(View.GONE);
            }
        }else {
            childViewHolder.tv_only_count.setVisibility(View.GONE);
        }

        // A non-empty promotion price uses the same price format string. The strike-through is
        // ORed into the paint flags, so the other flags are kept.
        if (!productData.getPromotion_price().isEmpty())
        {
            childViewHolder.promotion_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price),String.valueOf(productData.getPromotion_price()))));
            childViewHolder.promotion_price.getPaint().setFlags(childViewHolder.promotion_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }else {
            childViewHolder.promotion_price.setText(null);
        }

        // A product with no options shows its count and a minus button, and a count of 0 gives an
        // empty number with minus hidden. A product with options never shows a count or minus
        // here, so its quantity changes only through the dialog.
        if(productData.getProduct_option() == null || productData.getProduct_option().size() == 0){
            if(productData.getQuantity() == 0){
                childViewHolder.number_tv.setText(null);
                childViewHolder.minus_number.setVisibility(View.GONE);
            }else{
                childViewHolder.number_tv.setText(String.valueOf(productData.getQuantity()));
                childViewHolder.minus_number.setVisibility(View.VISIBLE);
                // Binding a row with a nonzero count also stamps the restaurant id onto the
                // product. This needs setRestauranData to have stored non-null data.
                productData.setRestaurant_id(mRestaurantDBData.getRestaurantId());
            }
        }else {
            childViewHolder.number_tv.setText(null);
            if(childViewHolder.minus_number.getVisibility() != View.GONE){
                childViewHolder.minus_number.setVisibility(View.GONE);
            }
        }

        // Only sellable dishes get a row click. Otherwise the listener is removed, so a recycled
        // row does not keep an earlier dish's click.
        if (productData.getIs_sell() == 1) {
            final ChildViewHolder finalChildViewHolder1 = childViewHolder;
            childViewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is disabled while the dialog is built and shown, and enabled again
                    // as soon as show returns.
                    finalChildViewHolder1.item_layout.setEnabled(false);
                    SideDishesNewDialog sideDishesDialog = new SideDishesNewDialog(type, mcontext, productData, mRestaurantDBData.getRestaurantId() + "", new SideDishesNewCallBack() {
                        @Override
                        public void haveSideDishes(List<ProductOptionBean> beansOptions, int quantity) {
                            productData.setQuantity(quantity);
                            productData.setProduct_option(beansOptions);
                            UpdateRestaurantProductEvent updateEvent = new UpdateRestaurantProductEvent();
                            updateEvent.setProductBean(productData);
                            updateEvent.setIs_update_restauran_bean(true);
                            EventBus.getDefault().post(updateEvent);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void noSideDishes(int quantity) {
                            // The captured holder is updated at once, then notifyDataSetChanged
                            // redraws the row from productData. For quantity 0, the "0" written
                            // here is replaced by an empty number and minus stays hidden.
                            if (quantity <= 0) {
                                finalChildViewHolder1.number_tv.setText(String.valueOf(0));
                                if (finalChildViewHolder1.minus_number.getVisibility() != View.GONE) {
                                    finalChildViewHolder1.minus_number.setVisibility(View.GONE);
                                }
                            } else {
                                finalChildViewHolder1.number_tv.setText(String.valueOf(quantity));
                                if (finalChildViewHolder1.minus_number.getVisibility() != View.VISIBLE) {
                                    finalChildViewHolder1.minus_number.setVisibility(View.VISIBLE);
                                }
                            }
                            productData.setQuantity(quantity);
                            UpdateRestaurantProductEvent updateEvent = new UpdateRestaurantProductEvent();
                            updateEvent.setProductBean(productData);
                            updateEvent.setIs_update_restauran_bean(true);
                            EventBus.getDefault().post(updateEvent);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> beansOptions, int quantity) {

                        }
                    }
                    );
                    sideDishesDialog.show();
                    finalChildViewHolder1.item_layout.setEnabled(true);
                }
            });
        } else {
            childViewHolder.item_layout.setOnClickListener(null);
        }
        // The holder is captured in a final local so the listeners can reach it. The listeners are
        // replaced on every bind, so each acts on the product bound last.
        final ChildViewHolder finalChildViewHolder = childViewHolder;
        childViewHolder.add_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int last;
                // A user without a uid is sent to the login screen, and the tap changes nothing.
                if(BaseInterceptor.getBaseInterceptor().getUid().isEmpty()){
                    mcontext.startActivity(new Intent(mcontext, NewLoginUIActivity.class));
                }else {
                    if(!NetWorkUtils.isNetworkAvailable(mcontext, true)){
                        return;
                    }
                    // is_update is a static gate shared by all rows: while it is false, add and
                    // minus taps return without change. This handler clears it only on the
                    // no-options path, just before the count changes.
                    if(!RestaurantDetailsActivity.is_update){
                        return;
                    }

                    finalChildViewHolder.add_number.setEnabled(false);
                    if(productData.getProduct_option() == null || productData.getProduct_option().size() <= 0){
                        RestaurantDetailsActivity.is_update = false;
                        // The new count is read from the shown number, with empty or unparsable
                        // text taken as 0. So "" gives 1 and "3" gives 4.
                        last = StringUtils.convertToInt(finalChildViewHolder.number_tv.getText().toString(), 0)+1;
                        productData.setQuantity(last);
                        if(finalChildViewHolder.minus_number.getVisibility() != View.VISIBLE){
                            finalChildViewHolder.minus_number.setVisibility(View.VISIBLE);
                        }
                        finalChildViewHolder.number_tv.setText(last + "");

                        UpdateRestaurantProductEvent updateEvent = new UpdateRestaurantProductEvent();
                        updateEvent.setProductBean(productData);
                        updateEvent.setIs_update_restauran_bean(true);
                        EventBus.getDefault().post(updateEvent);
                    }else{
                        // A product with options goes through the dialog instead, and is_update is
                        // left untouched on this path.
                        SideDishesNewDialog sideDishesDialog = new SideDishesNewDialog(type, mcontext, productData, mRestaurantDBData.getRestaurantId() + "", new SideDishesNewCallBack() {
                            @Override
                            public void haveSideDishes(List<ProductOptionBean> beansOptions, int q) {
                                productData.setProduct_option(beansOptions);
                                productData.setQuantity(q);
                                notifyDataSetChanged();
                                UpdateRestaurantProductEvent updateEvent = new UpdateRestaurantProductEvent();
                                updateEvent.setProductBean(productData);
                                updateEvent.setIs_update_restauran_bean(true);
                                EventBus.getDefault().post(updateEvent);
                            }

                            @Override
                            public void noSideDishes(int quantity) {
                                // The two checks run one after the other, so minus ends up VISIBLE
                                // whatever its state was before.
                                if (finalChildViewHolder.minus_number.getVisibility() != View.GONE) {
                                    finalChildViewHolder.minus_number.setVisibility(View.GONE);
                                }
                                if (finalChildViewHolder.minus_number.getVisibility() != View.VISIBLE) {
                                    finalChildViewHolder.minus_number.setVisibility(View.VISIBLE);
                                }
                                productData.setQuantity(quantity);
                                notifyDataSetChanged();
                                UpdateRestaurantProductEvent updateEvent = new UpdateRestaurantProductEvent();
                                updateEvent.setProductBean(productData);
                                updateEvent.setIs_update_restauran_bean(true);
                                EventBus.getDefault().post(updateEvent);
                            }

                            @Override
                            public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> beansOptions, int quantity) {

                            }
                        }
                        );
                        sideDishesDialog.show();
                    }
                    // add_number is re-enabled at once on both paths, including right after the
                    // dialog is shown.
                    finalChildViewHolder.add_number.setEnabled(true);
                }


            }
        });

        childViewHolder.minus_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int last;
                if(BaseInterceptor.getBaseInterceptor().getUid().isEmpty()){
                    mcontext.startActivity(new Intent(mcontext, NewLoginUIActivity.class));
                }else {
                    if(!NetWorkUtils.isNetworkAvailable(mcontext, true)){
                        return;
                    }
                    if(!RestaurantDetailsActivity.is_update){
                        return;
                    }
                    // The gate is cleared before the count changes, so a second tap returns early
                    // for as long as it stays false.
                    RestaurantDetailsActivity.is_update = false;
                    finalChildViewHolder.minus_number.setEnabled(false);
                    last = StringUtils.convertToInt(finalChildViewHolder.number_tv.getText().toString(), 0);
                    // A count of 1 or less empties the number, hides minus and stores one less:
                    // "1" gives quantity 0, and an empty text reads as 0 and gives -1. A higher
                    // count drops by one and is shown, so "3" becomes 2.
                    if(last <= 1){
                        finalChildViewHolder.number_tv.setText("");
                        if (finalChildViewHolder.minus_number.getVisibility() != View.GONE) {
                            finalChildViewHolder.minus_number.setVisibility(View.GONE);
                        }
                        productData.setQuantity(--last);
                    }else{
                        productData.setQuantity(--last);
                        finalChildViewHolder.number_tv.setText(last + "");
                    }

                    UpdateRestaurantProductEvent updateEvent = new UpdateRestaurantProductEvent();
                    updateEvent.setProductBean(productData);
                    updateEvent.setIs_update_restauran_bean(true);
                    EventBus.getDefault().post(updateEvent);
                    finalChildViewHolder.minus_number.setEnabled(true);
                }

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the list does not treat children as clickable items. Taps on a
        // dish go to item_layout's own listener instead.
        return false;
    }

    /**
     * Holds the views of one dish row. The generated binding fills the fields when the holder is
     * built.
     */
    static class ChildViewHolder {
        @BindView(R.id.card_view_browse_details_menu)
        View item_layout;
        @BindView(R.id.tv_browse_details_menu_name)
        TextView name_tv;
        @BindView(R.id.tv_browse_details_menu_info)
        TextView info_tv;
        @BindView(R.id.tv_browse_details_menu_price)
        TextView price_tv;
        @BindView(R.id.iv_browse_details_menu_num)
        TextView number_tv;
        @BindView(R.id.iv_browse_details_menu_content)
        ImageView product_img;
        @BindView(R.id.add_number)
        ImageView add_number;
        @BindView(R.id.minus_number)
        ImageView minus_number;
        @BindView(R.id.promotion_price)
        TextView promotion_price;
        @BindView(R.id.ll_add)
        LinearLayout ll_add;

        @BindView(R.id.tv_none)
        TextView tv_none;

        @BindView(R.id.tv_only_count)
        TextView tv_only_count;


        public ChildViewHolder(View view) {
            // The Unbinder returned here is not kept, so this class never releases these bindings.
            ButterKnife.bind(this, view);
        }
    }

    static class GroupViewHolder {
        @BindView(R.id.tv_browse_details_menu_type)
        TextView title_name;
        @BindView(R.id.iv_browse_details_menu_close)
        ImageView title_logo_img;
        @BindView(R.id.ral_browse_details_menu)
        RelativeLayout ral_browse_details_menu;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void refreshProduct(HashMap<String, ProductBean> map, ExpandableListView listView) {
    }


}
