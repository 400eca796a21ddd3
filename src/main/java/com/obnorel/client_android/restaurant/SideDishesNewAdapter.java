/*
 * Shows a product's option groups as an expandable list, with each group's values as checkable
 * rows, and records the buyer's picks directly on the beans it was given. Groups come from the
 * list, and their values come from the map keyed by each group's id. Checkbox taps update checked
 * and quantity on the value bean and recompute the group's chosen flag. They then call
 * valueDataCallBack.valueData so the host can react. selectData later copies each group's values
 * onto the group for the caller.
 */
package com.obnorel.client_android.restaurant;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.restaurant.dialog.ValueDataCallBack;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

public class SideDishesNewAdapter extends BaseExpandableListAdapter {
    private List<ProductOptionBean> groups;
    /**
     * Keyed by ProductOptionBean.getId(), not by group position, so every child lookup goes
     * through the group's id.
     */
    private Map<Integer,List<ProductOptionValueBean>> childrens;
    private Context mcontext;
    private ValueDataCallBack valueDataCallBack;
    public SideDishesNewAdapter(List<ProductOptionBean> groups, Map<Integer,List<ProductOptionValueBean>> childrens, Context mcontext,ValueDataCallBack valueDataCallBack) {
        this.groups = groups;
        this.childrens = childrens;
        this.mcontext = mcontext;
        this.valueDataCallBack=valueDataCallBack;
    }

    /**
     * Radio-style pick: k is the group's id, i the row within that group, and temp the group's
     * position in groups. Picking row 1 of a three-value group leaves checked as 0,1,0 and
     * quantities as 0,1,0. Tapping a row that is already "1" changes nothing, so a single-choice
     * value cannot be unticked here, though the list is still refreshed.
     */
    public void select(Integer k,int i,int temp ){
        if (childrens.get(k).get(i).getChecked().equals("0")) {
            groups.get(temp).setChoosed(true);
            childrens.get(k).get(i).setQuantity(1);
            childrens.get(k).get(i).setChecked("1");
            for (int a = 0; a < childrens.get(k).size(); a++) {
                if (a != i) {
                    childrens.get(k).get(a).setChecked("0");
                    childrens.get(k).get(a).setQuantity(0);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets each group's value to its current value list and returns the same groups list, not a
     * copy. A group with no map entry gets null, and a stored list must be an ArrayList for the
     * cast to succeed.
     */
    public List<ProductOptionBean>  selectData(){
        for(ProductOptionBean productOptionBean:groups){
            productOptionBean.setValue((ArrayList)childrens.get(productOptionBean.getId()));
        }
        return groups;
    }
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int k = groups.get(groupPosition).getId();
        // A group absent from the map counts as having no rows.
        return (childrens.get(k) == null) ? 0 : childrens.get(k).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        int k = groups.get(groupPosition).getId();
        return childrens.get(k).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        GroupViewHolder holder;
        // A recycled header brings its holder in the view tag; only a fresh inflate builds a
        // holder, and that is when the badge's original look is captured.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.side_dished_parent_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        ProductOptionBean group = (ProductOptionBean) getGroup(groupPosition);
        holder.dishes_name.setText(group.getName_zh_cn());
        // A min_select above zero marks the group as required; INVISIBLE rather than GONE keeps
        // the badge's space in the layout.
        if(group.getMin_select()>0){
            holder.required.setVisibility(View.VISIBLE);
        }else {
            holder.required.setVisibility(View.INVISIBLE);
        }
        // Once any value in the group is chosen, the badge switches to the completed text with
        // green colours; otherwise it returns to the look it had when the header was inflated.
        if(group.isChoosed()){
            holder.required.setTextColor(mcontext.getResources().getColor(R.color.FF24BF53));
            holder.required.setText(mcontext.getResources().getString(R.string.completed));
            RTextViewHelper helper1 = holder.required.getHelper();
            helper1.setBackgroundColorNormal(mcontext.getResources().getColor(R.color.FFDEFFE8));
            helper1.setBorderColorNormal(mcontext.getResources().getColor(R.color.FFDEFFE8));
        }else {
            holder.required.setTextColor(holder.requiredTextColors);
            holder.required.setText(holder.requiredText);
            RTextViewHelper helper1 = holder.required.getHelper();
            helper1.setBackgroundColorNormal(holder.requiredBackground);
            helper1.setBorderColorNormal(holder.requiredBorder);
        }
        return convertView;
    }
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        final ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.side_dishes_item, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ProductOptionValueBean childrensbean=childrens.get(groups.get(groupPosition).getId()).get(childPosition);
        holder.side_dishes_name.setText(childrensbean.getName_zh_cn());
        //加料份
        if(StringUtils.convertToDouble(childrensbean.getAmount(),0)>0){
             holder.side_dishes_price.setText(MoneyUtils.getMoneyStr("+ "+StringUtils.format(StringUtils.getResString(convertView.getContext(), R.string.browse_details_menu_item_price), String.valueOf(childrensbean.getAmount()))));
        }else {
            holder.side_dishes_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(convertView.getContext(), R.string.browse_details_menu_item_price), String.valueOf(childrensbean.getAmount()))));
        }
        // The divider is hidden only under the group's last row; both branches set visibility, so
        // a recycled row never keeps the previous row's state.
        if(childPosition==childrens.get(groups.get(groupPosition).getId()).size()-1){
            holder.view_line.setVisibility(View.GONE);
        }else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        childViewHolder=holder;
        // isIssingle picks which of the two checkboxes is shown, and the other is GONE. Either
        // way, a value checked "1" gets quantity 1 and marks its group chosen, and any other value
        // is forced to quantity 0. Binding only ever sets the group flag to true; clearing it is
        // left to the multi-select click handler.
        if (childrensbean.isIssingle()) {
            holder.checkbox_single.setVisibility(View.VISIBLE);
            holder.checkbox.setVisibility(View.GONE);
            if ("1".equals(childrensbean.getChecked())) {
                childrensbean.setQuantity(1);
                holder.checkbox_single.setChecked(true);
                groups.get(groupPosition).setChoosed(true);
            } else {
                childrensbean.setQuantity(0);
                holder.checkbox_single.setChecked(false);
            }
        } else {
            holder.checkbox_single.setVisibility(View.GONE);
            holder.checkbox.setVisibility(View.VISIBLE);
            if (childrensbean.getChecked().equals("1")) {
                childrensbean.setQuantity(1);
                holder.checkbox.setChecked(true);
                groups.get(groupPosition).setChoosed(true);
            } else {
                childrensbean.setQuantity(0);
                holder.checkbox.setChecked(false);
            }
        }

        // Listeners are set again on every bind, so a recycled row acts on the bean and positions
        // it now shows. When onClick runs the CheckBox has already toggled, so isChecked is the
        // new state.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                boolean isChecked = cb.isChecked();
                if (isChecked) {
                    childrensbean.setChecked("1");
                    childrensbean.setQuantity(1);
                }else {
                    childrensbean.setQuantity(0);
                    childrensbean.setChecked("0");
                }
                childViewHolder.checkbox.setChecked(cb.isChecked());
                // The group counts as chosen while any of its values is "1". Unticking the last
                // one, e.g. 0,1,0 becoming 0,0,0, clears the flag so the header can revert. Unlike
                // select, this handler does not call notifyDataSetChanged itself.
                boolean g=false;
                for(ProductOptionValueBean productOptionValueBean :childrens.get(groups.get(groupPosition).getId())){
                    if(productOptionValueBean.getChecked().equals("1")){
                      g=true;
                    }
                }
                groups.get(groupPosition).setChoosed(g);
                valueDataCallBack.valueData();
            }
        });

        holder.checkbox_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the group's id as the map key and its position for flagging the group;
                // select refreshes the list before the host is told.
                select( groups.get(groupPosition).getId(),childPosition,groupPosition);
                valueDataCallBack.valueData();

            }
        });
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }


    /**
     * Holds a header's views plus the required badge's inflated text, text colours, background and
     * border, captured once per holder.
     */
    static class GroupViewHolder {
        @BindView(R.id.dishes_name)
        TextView dishes_name;
        @BindView(R.id.required)
        RTextView required;
        CharSequence requiredText;
        ColorStateList requiredTextColors;
        int requiredBackground;
        int requiredBorder;
        public GroupViewHolder(View view) {
            // The snapshot is taken right after binding, before getGroupView recolours the badge,
            // so the unchosen branch can restore the layout's own look on a recycled header.
            ButterKnife.bind(this, view);
            requiredText = required.getText();
            requiredTextColors = required.getTextColors();
            requiredBackground = required.getHelper().getBackgroundColorNormal();
            requiredBorder = required.getHelper().getBorderColorNormal();
        }
    }


    static class ChildViewHolder {
        @BindView(R.id.side_dishes_name)
        TextView side_dishes_name;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.checkbox_single)
        CheckBox checkbox_single;
        @BindView(R.id.side_dishes_price)
        TextView side_dishes_price;
        @BindView(R.id.view_line)
        View view_line;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
