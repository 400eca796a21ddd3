/*
 * Runs a two-level shopping-cart list. Each group is a CartInfoBean store entry, and its children
 * are the ProductBean items stored in the map under that store's restaurant id. getGroupView and
 * getChildView reuse row views through holders kept in the view tags. They fill in names, prices,
 * option text and stock state, and attach listeners that change the beans' chosen flags and pass
 * selection and quantity changes to the CheckInterface and ModifyCountInterface set by the owner.
 * refresh swaps in new data, then posts a handler message that collapses and re-expands every
 * group, so all items end up shown open.
 */
package com.obnorel.client_android.shopcar.test.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.shopcar.test.ShopcatNewFragment;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

public class ShopcarAdapter extends BaseExpandableListAdapter{
    /**
     * Working quantity for the change-count dialog. It is seeded from the product when the dialog
     * opens and changed by the dialog's plus and minus buttons.
     */
    private int count = 0;
    /**
     * Keyed by restaurant id. A group whose id has no entry shows zero children.
     */
    private Map<String, List<ProductBean>> childrens;
    private List<CartInfoBean> groups;
    private Context mcontext;
    /**
     * Set only by refresh; until then the handler skips the collapse-and-expand pass.
     */
    private ExpandableListView listView;
    private CheckInterface  checkInterface;
    private ModifyCountInterface modifyCountInterface;
    /**
     * Overwritten on every group bind, so it holds the edit state of the group drawn last.
     */
    private boolean flag;//是否处于编辑状态
    private refreshNmu refreshNmu;



    /**
     * Takes the lists as given; listView stays null until refresh supplies it.
     */
    public ShopcarAdapter(List<CartInfoBean> groups, Map<String, List<ProductBean>> childrens, Context context) {
        this.groups = groups;
        this.childrens = childrens;
        this.mcontext = context;

    }
    /**
     * If either argument is null, the current data is kept and nothing is notified. Otherwise the
     * change is announced at once, and message 101 is queued so that the expand pass runs after
     * the list has taken in the new data.
     */
    public void refresh(List<CartInfoBean> groups, Map<String, List<ProductBean>> childrens, ExpandableListView listView){
        if (groups == null){
            return;
        }
        if (childrens == null){
            return;
        }
        this.groups = groups;
        this.childrens = childrens;
        this.listView = listView;
        notifyDataSetChanged();
        handler.sendEmptyMessage(101);
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter. The
     * adapter must therefore be created on a thread that has a Looper, normally the main thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101){
                if (listView != null) {
                    // Collapsing before expanding leaves every group expanded, whatever its
                    // earlier state. With three groups, indices 0, 1 and 2 are each closed and
                    // then opened.
                    for (int i = 0; i < getGroupCount(); i++) {
                        listView.collapseGroup(i);
                        listView.expandGroup(i);
                    }
                }
                notifyDataSetChanged();
            }
            super.handleMessage(msg);
            // Runs for every message, not only 101, and sets the fragment's static is_update_num
            // flag.
            ShopcatNewFragment.is_update_num = true;
        }
    };
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Like getGroupCount, this expects groups to be set. The group's restaurant id selects the
        // child list.
        String restaurant_id = groups.get(groupPosition).getRestaurant_id();
        return childrens.get(restaurant_id) == null ? 0 : childrens.get(restaurant_id).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // An out-of-range position is caught and returned as null, and getGroupView then leaves
        // the row unfilled.
        if (groups != null && groups.size() > 0){
            try {
                return groups.get(groupPosition);
            }catch (Exception e){
                return null;
            }
        }else {
            return null;
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groups == null || groups.size() == 0
                || childrens == null || childrens.size() <=0){
            return null;
        }else {
            try {
                // A store with no child list and a bad child index both end in the catch and
                // return null.
                return childrens.get(groups.get(groupPosition).getRestaurant_id()).get(childPosition);
            }catch (Exception e){
                return null;
            }
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder mGroupViewHolder;
        // A new row is inflated only when the list has none to reuse. Reused rows carry their
        // holder in the tag, so every value and listener below must be set again on each bind.
        if (convertView == null){
            convertView = View.inflate(mcontext, R.layout.item_shopcat_group, null);
            mGroupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(mGroupViewHolder);
        }else {
            mGroupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        final CartInfoBean group = (CartInfoBean) getGroup(groupPosition);
        if (group != null) {
            mGroupViewHolder.storeName.setText(group.getRestaurant_name());
            mGroupViewHolder.storeCheckBox.setChecked(group.isChoosed());
            // The listener captures this call's group and position, so it is replaced on every
            // bind to match the row's current data.
            mGroupViewHolder.storeCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    group.setChoosed(((CheckBox) v).isChecked());
                    checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());// 暴露组选接口
                }
            });
            // In edit mode, setEditor(false) is called on the group and its checkbox is shown.
            // Otherwise the checkbox is hidden.
            if (group.isActionBarEditor()){
                group.setEditor(false);
                mGroupViewHolder.storeCheckBox.setVisibility(View.VISIBLE);
                flag = true;
            }else {
                flag = false;
                mGroupViewHolder.storeCheckBox.setVisibility(View.GONE);
            }
            mGroupViewHolder.group_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mcontext != null) {
                        Intent mIntent = new Intent(mcontext, RestaurantNewDetailActivity.class);
                        mIntent.putExtra("restaurant_id", StringUtils.convertToInt(group.getRestaurant_id(), 0));
                        mIntent.putExtra("restaurant_name", group.getRestaurant_name());
                        mcontext.startActivity(mIntent);
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View  convertView, ViewGroup parent) {
        final ChildViewHolder mChildViewHolder;
        if (convertView == null){
            convertView = View.inflate(mcontext, R.layout.item_shopcat_product_new, null);
            mChildViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(mChildViewHolder);
        }else {
            mChildViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final ProductBean child = (ProductBean) getChild(groupPosition, childPosition);
        if (child != null) {
            // A child's checkbox follows its parent group's edit state, not the product's.
            if (groups.get(groupPosition).isActionBarEditor()){
                mChildViewHolder.singleCheckBox.setVisibility(View.VISIBLE);
            }else {
                mChildViewHolder.singleCheckBox.setVisibility(View.GONE);

            }
            mChildViewHolder.goodsName.setText(child.getName_zh_cn());
            // Adds up amount times quantity for every option value whose checked flag is "1". This
            // per-unit surcharge is added to whichever unit price applies below. Example: checked
            // values with amount "2", quantity 1 and amount "1.5", quantity 2 give 2 + 3 = 5.
            double option_price = 0;
            if (child.getProduct_option() != null){
                for (ProductOptionBean bean :
                        child.getProduct_option()) {
                    if (bean.getValue() != null){
                        for (ProductOptionValueBean valueBean :
                                bean.getValue()) {
                            // A null getChecked() counts as unchecked here.
                            if ("1".equals(valueBean.getChecked())) {
                                option_price += BigDecimalUtils.mul(StringUtils.convertToDouble(valueBean.getAmount(), 0.0), valueBean.getQuantity(), 2);
                            }
                        }
                    }
                }
            }
            double goods_price = 0;
            if (child.getPromotion_on().equals("1")){
                // With promotion on and a quantity above a positive special number, the first
                // special-number units are charged at price and the rest at promotion price, each
                // plus option_price. Example: price "10", promotion price "8", option_price 2,
                // special number 2 and quantity 5 give 12 × 2 + 10 × 3 = 54. In every other case
                // all units are charged at price, so quantity 2 gives 24.
                if (child.getQuantity() > child.getSpecial_number() && child.getSpecial_number() > 0){
                    goods_price = BigDecimalUtils.add(goods_price, BigDecimalUtils.mul(StringUtils.convertToDouble(child.getPrice(), 0.0) + option_price, child.getSpecial_number(), 2));
                    goods_price = BigDecimalUtils.add(goods_price, BigDecimalUtils.mul(StringUtils.convertToDouble(child.getPromotion_price(), 0.0) + option_price, child.getQuantity() - child.getSpecial_number(),2));

                }else {
                    goods_price = BigDecimalUtils.add(goods_price, BigDecimalUtils.mul(StringUtils.convertToDouble(child.getPrice(), 0.0) + option_price, child.getQuantity(), 2));
                }
            }else {
                goods_price = BigDecimalUtils.add(goods_price, BigDecimalUtils.mul(StringUtils.convertToDouble(child.getPrice(), 0.0) + option_price, child.getQuantity(),2));

            }
            // Shows the computed total with the currency sign in front, passed through
            // MoneyUtils.getMoneyStr.
            mChildViewHolder.goodsPrice.setText(MoneyUtils.getMoneyStr("¥ "+goods_price));
            mChildViewHolder.goodsNum.setText(String.valueOf(child.getQuantity()));
            mChildViewHolder.singleCheckBox.setChecked(child.isChoosed());
            if (child.getPromotion_on().equals("1")){
                mChildViewHolder.goodsPrice.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.red));
                // When a promotion price is present, a struck-through second price is shown. It is
                // built from promotion price times quantity with no option surcharge, for example
                // 8 × 5 = 40. This branch parses the promotion price with Double.valueOf, so text
                // that is not a number throws NumberFormatException.
                if (!TextUtils.isEmpty(child.getPromotion_price())){
                    mChildViewHolder.old_goods_price.setVisibility(View.VISIBLE);
                    mChildViewHolder.old_goods_price.setText(
                            MoneyUtils.getMoneyStr(
                                    StringUtils.format(MyApplication.getInstance().getResources().getString(R.string.browse_details_menu_item_price),
                                            BigDecimalUtils.mul(Double.valueOf(child.getPromotion_price()), child.getQuantity()))
                            ));
                    //删除线
                    mChildViewHolder.old_goods_price.getPaint().setFlags(mChildViewHolder.old_goods_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    //抗锯齿
                    mChildViewHolder.old_goods_price.getPaint().setAntiAlias(true);
                }else {
                    mChildViewHolder.old_goods_price.setText("");
                    mChildViewHolder.old_goods_price.setVisibility(View.GONE);
                }
            }else {
                mChildViewHolder.goodsPrice.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.colorBlack));
                mChildViewHolder.old_goods_price.setText("");
                mChildViewHolder.old_goods_price.setVisibility(View.GONE);
            }
            // This block runs after the promotion colouring, so an unsold item's price always
            // turns gray. For items on sale, the price keeps the colour set above, while name and
            // count are reset to black because a reused row may have been gray.
            if (child.getIs_sell() == 0){
                mChildViewHolder.tv_no_product.setVisibility(View.VISIBLE);
                mChildViewHolder.goodsName.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
                mChildViewHolder.goodsPrice.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
                mChildViewHolder.goodsNum.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
            }else {
                mChildViewHolder.tv_no_product.setVisibility(View.GONE);
                mChildViewHolder.goodsName.setTextColor(mcontext.getResources().getColor(R.color.colorBlack));
                mChildViewHolder.goodsNum.setTextColor(mcontext.getResources().getColor(R.color.colorBlack));
            }
            // Lists the names of checked option values whose quantity is above zero, each followed
            // by "、"; two such values give "Large、Spicy、". The divider shows whenever options
            // exist. Without options it shows only for unsold items.
            if (child.getProduct_option() != null && child.getProduct_option().size() > 0){
                StringBuilder option_str = new StringBuilder();
                for (ProductOptionBean bean :
                        child.getProduct_option()) {
                    if (bean.getValue() != null){
                        for (ProductOptionValueBean valueBean :
                                bean.getValue()) {
                            if(valueBean.getChecked() != null) {
                                if (valueBean.getChecked().equals("1") && valueBean.getQuantity() > 0) {
                                    option_str.append(valueBean.getName_zh_cn() + "、");
                                }
                            }
                        }
                    }
                }
                mChildViewHolder.goods_size.setText(option_str.toString());
                mChildViewHolder.goods_size.setVisibility(View.VISIBLE);
                mChildViewHolder.line.setVisibility(View.VISIBLE);
            }else {
                mChildViewHolder.goods_size.setVisibility(View.GONE);
                if (child.getIs_sell() == 0){
                    mChildViewHolder.line.setVisibility(View.VISIBLE);
                }else {
                    mChildViewHolder.line.setVisibility(View.GONE);
                }
            }

            // These listeners capture this bind's child and positions. checkInterface and
            // modifyCountInterface are called without a null check, so they must be set through
            // their setters before the user taps.
            mChildViewHolder.singleCheckBox.setOnClickListener(new View.OnClickListener() {// 商品选择事件（item每个checkBox）
                @Override
                public void onClick(View v) {
                    // The bean's chosen flag is updated before checkChild runs, so anything that
                    // reads the bean during the callback sees the new value.
                    child.setChoosed(((CheckBox) v).isChecked());
                    mChildViewHolder.singleCheckBox.setChecked(((CheckBox) v).isChecked());
                    checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());
                }
            });
            mChildViewHolder.increaseGoodsNum.setOnClickListener(new View.OnClickListener() {// 商品加数量事件（item每个加数量的按钮）
                @Override
                public void onClick(View v) {
                    // The change is passed on only when NetWorkUtils reports a network. The count
                    // TextView and the checkbox's current state go with it, so the callee can show
                    // the new number.
                    if (NetWorkUtils.isNetworkAvailable(mcontext, true)) {
                        modifyCountInterface.doIncrease(groupPosition, childPosition, mChildViewHolder.goodsNum, mChildViewHolder.singleCheckBox.isChecked());// 暴露增加接口
                    }
                }
            });
            mChildViewHolder.reduceGoodsNum.setOnClickListener(new View.OnClickListener() {// 商品减数量事件（item每个减数量的按钮）
                @Override
                public void onClick(View v) {
                    if (NetWorkUtils.isNetworkAvailable(mcontext, true)) {
                        // A decrease is passed on only while the bean's quantity is above zero.
                        if (child.getQuantity() > 0) {
                            modifyCountInterface.doDecrease(groupPosition, childPosition, mChildViewHolder.goodsNum, mChildViewHolder.singleCheckBox.isChecked());// 暴露删减接口
                        }
                    }
                }
            });
            mChildViewHolder.goodsNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        return convertView;
    }

    /**
     * Opens a dialog for typing a quantity directly. Its plus and minus buttons change the shared
     * count field and copy it into the text box. Confirm then parses the box, so a typed value
     * overrides the buttons.
     */
    private void showDialog(final int groupPosition, final int childPosition, final View showCountView, final boolean isChecked, final ProductBean child){
        final AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
        View dialog_layout = LayoutInflater.from(mcontext).inflate(R.layout.dialog_change_num,null);
        final AlertDialog dialog = builder.create();
        dialog.setView(dialog_layout);
        //数量
        count = child.getQuantity();
        final EditText num = dialog_layout.findViewById(R.id.dialog_num);
        num.setText(count + "");

        //显示时弹出键盘
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ToastUtils.showKeyboard(mcontext,showCountView);
            }
        });
        //增加数量
        TextView increaseNum = (TextView) dialog_layout.findViewById(R.id.dialog_increaseNum);
        //减少数量
        TextView reduceNum = (TextView) dialog_layout.findViewById(R.id.dialog_reduceNum);
        //确定选项
        TextView Pbutton = (TextView) dialog_layout.findViewById(R.id.dialog_Pbutton);
        //取消选项
        TextView Nbutton = (TextView) dialog_layout.findViewById(R.id.dialog_Nbutton);

        // 取消按钮事件监听
        Nbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // 确定按钮监听
        Pbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or non-numeric text makes parseInt throw NumberFormatException. A value of
                // 0 closes the dialog without an update. Any other value, including a typed
                // negative one, is written to the bean before doUpdate is called.
                int Pcount = Integer.parseInt(num.getText().toString().trim());
                if (Pcount == 0){
                    dialog.dismiss();
                }else {
                        num.setText(Pcount + "");
                        child.setQuantity(Pcount);
                        modifyCountInterface.doUpdate(groupPosition, childPosition, showCountView, isChecked); //暴露修改接口
                    dialog.dismiss();
                }
            }
        });

        // 加号按钮监听
        increaseNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count ++;
                num.setText(count + "");
            }
        });

        // 减号按钮监听
        reduceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The minus button never takes count below 1, and the plus button has no upper
                // limit.
                if (count > 1){
                    count --;
                    num.setText(count + "");
                }

            }
        });
        dialog.show(); // 开启设置数量的dialog
    }
    public refreshNmu getRefreshNmu() {
        return refreshNmu;
    }

    public void setRefreshNmu(refreshNmu refreshNmu) {
        this.refreshNmu = refreshNmu;
    }
    /**
     * Single-method callback, stored by setRefreshNmu and returned by getRefreshNmu.
     */
    public interface refreshNmu{
        void refresh();
    }

    /**
     * Returning false means child rows cannot be selected as list items. Interaction goes through
     * each row's own checkbox, buttons and listeners.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {

        return false;
    }

    // 复选框接口
    public interface CheckInterface{
        /**
         * 组选框状态改变触发的事件
         * @param groupPosition 组元素位置
         * @param isChecked 组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);
        /**
         * 子选框状态改变时触发的事件
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked 子元素选中与否
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    // 改变商品数量接口
    public interface ModifyCountInterface{
        /**
         *
         * 增加操作
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked 子元素选中与否
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删减操作
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked 子元素选中与否
         */
        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);
        /**
         * Called from the dialog's confirm button after the bean's quantity has already been set
         * to the entered value.
         */
        void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删除子item
         * @param groupPosition
         * @param childPosition
         */
        void childDelete(int groupPosition, int childPosition);


    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields by id through
     * ShopcarAdapter$GroupViewHolder_ViewBinding.
     */
    static class GroupViewHolder{
        @BindView(R.id.store_checkBox)
        CheckBox storeCheckBox;
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.store_edit)
        Button storeEdit;
        @BindView(R.id.group_layout)
        RelativeLayout group_layout;
        public GroupViewHolder (View view){
            ButterKnife.bind(this,view);

        }
    }

    /**
     * Product-row holder, filled by ButterKnife.bind through
     * ShopcarAdapter$ChildViewHolder_ViewBinding. It is stored in the row's tag so that reused
     * rows skip the lookup.
     */
    static class ChildViewHolder{
        @BindView(R.id.single_checkBox)
        CheckBox singleCheckBox;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_size)
        TextView goods_size;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.old_goods_price)
        TextView old_goods_price;
        @BindView(R.id.reduce_goodsNum)
        ImageView reduceGoodsNum;
        @BindView(R.id.goods_Num)
        TextView goodsNum;
        @BindView(R.id.tv_no_product)
        TextView tv_no_product;
        @BindView(R.id.increase_goods_Num)
        ImageView increaseGoodsNum;
        @BindView(R.id.line)
        View line;
        public ChildViewHolder(View view){
            ButterKnife.bind(this,view);

        }
    }

    public CheckInterface getCheckInterface() {
        return checkInterface;
    }

    public void setCheckInterface(CheckInterface  checkInterface) {
        this.checkInterface  = checkInterface ;
    }

    public ModifyCountInterface getModifyCountInterface() {
        return modifyCountInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface  modifyCountInterface) {
        this.modifyCountInterface  = modifyCountInterface ;
    }

    /**
     * Reflects the group most recently bound by getGroupView, unless setFlag was called after
     * that.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
