/*
 * Feeds an ExpandableListView of side-dish options: each group is a ProductOptionBean, and its
 * rows are the Value list stored in the map under that group's id. Each row shows a single-choice
 * or a multi-choice checkbox, chosen by the Value's isIssingle flag. A tap edits the Value's
 * checked flag and quantity directly, updates the group's choosed flag, then calls
 * ValueDataCallBack.valueData. selectData writes the edited lists back into their groups and
 * returns the same group list. Group and child beans are shared with the caller and changed in
 * place.
 */
package com.obnorel.client_android.restaurant.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.restaurant.dialog.ValueDataCallBack;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

public class SideDishesNewAdapter2 extends BaseExpandableListAdapter {

    /**
     * The order of this list fixes groupPosition; each bean's getId() is the key into childrens.
     */
    private List<InfoListBean.ListBean.ProductBean.ProductOptionBean> groups;
    /**
     * Maps a group id to that group's option values; an id with no entry gives a group with no
     * rows.
     */
    private Map<Integer, List<InfoListBean.ListBean.ProductBean.Value>> childrens;
    private Context mcontext;
    /**
     * Called after every checkbox tap, once the beans are updated, so the listener sees the new
     * state.
     */
    private ValueDataCallBack valueDataCallBack;


    public SideDishesNewAdapter2(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> groups, Map<Integer, List<InfoListBean.ListBean.ProductBean.Value>> childrens, Context mcontext,ValueDataCallBack valueDataCallBack) {
        this.groups = groups;
        this.childrens = childrens;
        this.mcontext = mcontext;
        this.valueDataCallBack=valueDataCallBack;
    }


    /**
     * 单选data 选中状态
     * @param position
     * @param groupPosition
     */
    public void select(Integer id, int position, int groupPosition) {
        // Runs only when the tapped value is unchecked, so tapping a checked single-choice value
        // changes nothing and cannot clear the choice. Example: values A, B, C with A checked;
        // select at position 1 sets B to "1" with quantity 1, and the loop resets A and C to "0"
        // with quantity 0. The id must have an entry in childrens or the lookup throws.
        if (childrens.get(id).get(position).getChecked().equals("0")) {
            groups.get(groupPosition).setChoosed(true);
            childrens.get(id).get(position).setQuantity(1);
            childrens.get(id).get(position).setChecked("1");

            for (int i = 0; i < childrens.get(id).size(); i++) {
                if (i != position) {
                    childrens.get(id).get(i).setChecked("0");
                    childrens.get(id).get(i).setQuantity(0);
                }

            }

        }
        // Redraws even when nothing changed, so every visible checkbox is reset from the beans.
        notifyDataSetChanged();
    }

    /**
     * Stores each group's current value list from childrens on its bean and returns the same
     * groups list, not a copy. The raw cast requires the stored lists to be ArrayList instances; a
     * group whose id has no entry gets null.
     */
    public List<InfoListBean.ListBean.ProductBean.ProductOptionBean> selectData() {

        for (InfoListBean.ListBean.ProductBean.ProductOptionBean bean : groups) {
            bean.setValue((ArrayList) childrens.get(bean.getId()));
        }

        return groups;
    }



    /**
     * @return 获取分组的个数
     */
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * @param groupPosition
     * @return 获取指定分组中的子选项的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        int id = groups.get(groupPosition).getId();
        // Returns 0 for a group id missing from the map, so the list never asks getChild or
        // getChildView for rows of that group.
        return childrens.get(id) == null ? 0 : childrens.get(id).size();
    }

    /**
     * @param groupPosition
     * @return 获取指定的分组数据
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * @param groupPosition
     * @param childPosition
     * @return 获取指定分组中的指定子选项数据
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrens.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    /**
     * @param groupPosition
     * @return 获取分组的ID, 这个ID必须是唯一的
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds reports false.
        return groupPosition;
    }

    /**
     * @param groupPosition
     * @param childPosition
     * @return 获取子选项的ID, 这个ID必须是唯一的
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * @return 分组和子选项是否持有稳定的ID, 就是说底层数据的改变会不会影响到非常的变化
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }


    /**
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @param parent        获取显示指定分组的视图
     * @return
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        // Recycles convertView: a new row is inflated only when none is passed in, and its holder
        // is kept in the view tag for reuse.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.side_dished_parent_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        InfoListBean.ListBean.ProductBean.ProductOptionBean group = (InfoListBean.ListBean.ProductBean.ProductOptionBean) getGroup(groupPosition);
        holder.dishes_name.setText(group.getName_zh_cn());

        return convertView;
    }

    /**
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @param parent        获取一个视图, 显示给定分组中的给定子选项的数据
     * @return
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.side_dishes_item, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Uses the same id lookup as getChildrenCount, so it runs only for groups that have an
        // entry.
        InfoListBean.ListBean.ProductBean.Value child = childrens.get(groups.get(groupPosition).getId()).get(childPosition);
        holder.side_dishes_name.setText(child.getName_zh_cn());
        // The amount is parsed as a double with 0.0 as the fallback. A zero, negative or
        // unparsable amount shows the plain formatted price. An amount of 3, for example, shows
        // the price prefixed with "+ ".
        if (StringUtils.convertToDouble(child.getAmount(), 0.0) <= 0){
            holder.side_dishes_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(convertView.getContext(),R.string.browse_details_menu_item_price), String.valueOf(child.getAmount()))));
        }else{
            holder.side_dishes_price.setText(MoneyUtils.getMoneyStr("+ "+StringUtils.format(StringUtils.getResString(convertView.getContext(),R.string.browse_details_menu_item_price), String.valueOf(child.getAmount()))));
        }
        // Only one of the two checkboxes is visible per row, picked by isIssingle; both still get
        // listeners below.
        if (child.isIssingle()) {
            holder.checkbox_single.setVisibility(View.VISIBLE);
            holder.checkbox.setVisibility(View.GONE);
            if ("1".equals(child.getChecked())){
                // Rendering also writes the quantity, 1 for checked and 0 otherwise, so the beans
                // match the flag even for rows never tapped. Here the group's choosed flag is only
                // ever set to true, never cleared.
                child.setQuantity(1);
                holder.checkbox_single.setChecked(true);
                groups.get(groupPosition).setChoosed(true);
            }else{
                child.setQuantity(0);
                holder.checkbox_single.setChecked(false);
            }
        } else {
            holder.checkbox_single.setVisibility(View.GONE);
            holder.checkbox.setVisibility(View.VISIBLE);
            if (child.getChecked().equals("1")){
                child.setQuantity(1);
                holder.checkbox.setChecked(true);
                groups.get(groupPosition).setChoosed(true);
            }else{
                child.setQuantity(0);
                holder.checkbox.setChecked(false);
            }
        }

        // Listeners are set again on every bind, so a recycled row always acts on its current
        // child and positions.
        final ChildViewHolder childViewHolder = holder;
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // By the time onClick runs, the CheckBox has already toggled, so isChecked gives
                // the new state.
                if (checkBox.isChecked()) {
                    child.setChecked("1");
                    child.setQuantity(1);
                } else {
                    child.setQuantity(0);
                    child.setChecked("0");
                }
                childViewHolder.checkbox.setChecked(checkBox.isChecked());
                // Despite its name, this becomes true when at least one value in the group is
                // checked: one of three checked gives true, none gives false.
                boolean isAllChecked=false;
                for (InfoListBean.ListBean.ProductBean.Value value: childrens.get(groups.get(groupPosition).getId())) {
                    if (value.getChecked().equals("1")){
                        isAllChecked=true;
                    }
                }
                groups.get(groupPosition).setChoosed(isAllChecked);
                valueDataCallBack.valueData();
            }
        });
        holder.checkbox_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select applies the one-choice rule and redraws; the callback follows so the
                // listener reads the updated beans.
                select(groups.get(groupPosition).getId(),childPosition,groupPosition);
                valueDataCallBack.valueData();
            }
        });




        return convertView;

    }

    /**
     * @param groupPosition
     * @param childPosition
     * @return 设置指定位置的子选项是否可以选中
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable, so taps reach only the checkbox listeners above.
        return false;
    }


    /**
     * Holds the group header's name view, bound by Butter Knife when constructed.
     */
    static class GroupViewHolder {
        @BindView(R.id.dishes_name)
        TextView dishes_name;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a child row's views; ButterKnife.bind fills all four fields from the inflated row.
     */
    static class ChildViewHolder {

        @BindView(R.id.side_dishes_name)
        TextView side_dishes_name;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.checkbox_single)
        CheckBox checkbox_single;
        @BindView(R.id.side_dishes_price)
        TextView side_dishes_price;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
