/*
 * Feeds an ExpandableListView of side-dish options. Each group is a RestaurantOptionData, and its
 * children are the RestaurantValueData list stored in a map under that option's id. Rows come from
 * recycled views through ButterKnife holders, and each child shows a single-choice or a
 * multi-choice checkbox depending on its isIssingle flag. Checkbox taps write the choice straight
 * into the shared data objects: the checked flag as "1" or "0", the quantity as 1 or 0, and the
 * group's choosed flag. Each tap then calls the ValueDataCallBack, and selectData hands the edited
 * groups back with their child lists attached.
 */
package com.obnorel.client_android.restaurant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.restaurant.dialog.ValueDataCallBack;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

public class SideDishesAdapter extends BaseExpandableListAdapter {
    /**
     * 分组数据集合
     */
    private ArrayList<RestaurantOptionData> groups;

    private Context mcontext;
    /**
     * 子节点数据集合
     */
    private Map<Integer, List<RestaurantValueData>> childrens;
    /**
     * Called after every checkbox tap so the owner can react to the changed selection.
     */
    private ValueDataCallBack valueDataCallBack;

    /**
     * Keeps the caller's list and map objects themselves, so every selection change below is
     * visible to the caller, and the adapter sees any edits the caller makes.
     */
    public SideDishesAdapter(ArrayList<RestaurantOptionData> groups, Map<Integer, List<RestaurantValueData>> childrens, Context mcontext, ValueDataCallBack valueDataCallBack) {
        this.groups = groups;
        this.childrens = childrens;
        this.mcontext = mcontext;
        this.valueDataCallBack = valueDataCallBack;
    }

    /**
     * 单选
     *
     * @param groupId       ID
     * @param childPosition 子条目索引
     * @param groupPosition 群组索引
     */
    public void select(Integer groupId, int childPosition, int groupPosition) {
        // Radio behaviour: only an unchecked child changes, and tapping an already checked one
        // leaves it checked. Example: children A, B and C with A checked; tapping B sets B to "1"
        // with quantity 1, and the loop resets A and C to "0" and 0.
        if (childrens.get(groupId).get(childPosition).getChecked().equals("0")) {
            groups.get(groupPosition).setChoosed(true);
            childrens.get(groupId).get(childPosition).setQuantity(1);
            childrens.get(groupId).get(childPosition).setChecked("1");
            for (int i = 0; i < childrens.get(groupId).size(); i++) {
                if (i != childPosition) {
                    childrens.get(groupId).get(i).setChecked("0");
                    childrens.get(groupId).get(i).setQuantity(0);
                }
            }
        }
        // Redraws even when nothing changed, so the tapped radio button is re-rendered from the
        // data.
        notifyDataSetChanged();
    }

    /**
     * 将子节点数据写回各分组
     *
     * @return 配菜数据
     */
    public ArrayList<RestaurantOptionData> selectData() {
        for (RestaurantOptionData restaurantOptionData : groups) {
            // The cast requires the map's lists to be ArrayList instances; an option with no map
            // entry gets null.
            restaurantOptionData.setValue((ArrayList<RestaurantValueData>) childrens.get(restaurantOptionData.getId()));
        }
        // Returns the same list the adapter was built with, not a copy.
        return groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * 获取指定组中子元素的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int id = groups.get(groupPosition).getId();
        // An option with no entry in the map shows no children instead of failing.
        return childrens.get(id) == null ? 0 : childrens.get(id).size();
    }

    /**
     * 获取指定组中的数据
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * 获取指定组中指定子元素数据
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are keyed by the option's id, not by its position.
        return childrens.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, which is why hasStableIds reports false.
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

    /**
     * 获取显示指定组的视图对象
     *
     * @param groupPosition 组位置
     * @param isExpanded    该组是展开状态还是伸缩状态
     * @param convertView   重用已有的视图(View)对象
     * @param parent        返回的视图(View)对象始终依附于的视图组
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Inflates a view and binds a holder only when no view is offered for reuse; a recycled
        // view carries its holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.side_dished_parent_item, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (GroupViewHolder) convertView.getTag();
        RestaurantOptionData groupData = (RestaurantOptionData) getGroup(groupPosition);
        holder.dishes_name.setText(groupData.getName_zh_cn());
        return convertView;
    }

    /**
     * 获取一个视图对象，显示指定组中的指定子元素数据。
     *
     * @param groupPosition 组位置
     * @param childPosition 子元素位置
     * @param isLastChild   子元素是否处于组中的最后一个
     * @param convertView   重用已有的视图对象
     * @param parent        返回的视图对象始终依附于的视图组
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.side_dishes_item, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ChildViewHolder) convertView.getTag();
        final RestaurantValueData child = childrens.get(groups.get(groupPosition).getId()).get(childPosition);
        holder.side_dishes_name.setText(child.getName_zh_cn());
        // An amount that is zero, negative or not a number (converted to 0.0) is shown as is. A
        // positive one gets a leading "+ "; for example, amount "3" gives "+ " followed by the
        // formatted price string.
        if (StringUtils.convertToDouble(child.getAmount(), 0.0) <= 0.0) {
            holder.side_dishes_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(convertView.getContext(), R.string.browse_details_menu_item_price), String.valueOf(child.getAmount()))));
        } else {
            holder.side_dishes_price.setText(MoneyUtils.getMoneyStr("+ " + StringUtils.format(StringUtils.getResString(convertView.getContext(), R.string.browse_details_menu_item_price), String.valueOf(child.getAmount()))));
        }
        // Only one of the two checkboxes is visible per row, chosen by the child's isIssingle
        // flag.
        if (child.isIssingle()) {
            holder.checkbox_single.setVisibility(View.VISIBLE);
            holder.checkbox.setVisibility(View.GONE);
            // Drawing also syncs the quantity to the checked flag and marks the group chosen. It
            // never clears the group's flag; only the multi-choice listener does that.
            if ("1".equals(child.getChecked())) {
                child.setQuantity(1);
                holder.checkbox_single.setChecked(true);
                groups.get(groupPosition).setChoosed(true);
            } else {
                child.setQuantity(0);
                holder.checkbox_single.setChecked(false);
            }
        } else {
            holder.checkbox_single.setVisibility(View.GONE);
            holder.checkbox.setVisibility(View.VISIBLE);
            if (child.getChecked().equals("1")) {
                child.setQuantity(1);
                holder.checkbox.setChecked(true);
                groups.get(groupPosition).setChoosed(true);
            } else {
                child.setQuantity(0);
                holder.checkbox.setChecked(false);
            }
        }
        final ChildViewHolder finalholder = holder;
        // Listeners are set on every bind, so a recycled row acts on the child and positions it
        // currently shows.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkbox = (CheckBox) v;
                boolean flag = false;
                if (checkbox.isChecked()) {
                    child.setChecked("1");
                    child.setQuantity(1);
                } else {
                    child.setQuantity(0);
                    child.setChecked("0");
                }
                finalholder.checkbox.setChecked(checkbox.isChecked());
                // Recomputes the group's flag from all its children: it is true if any child is
                // checked, so unticking the last one clears it.
                for (RestaurantValueData valueData : childrens.get(groups.get(groupPosition).getId())) {
                    if (valueData.getChecked().equals("1")) {
                        flag = true;
                    }
                }
                groups.get(groupPosition).setChoosed(flag);
                valueDataCallBack.valueData();
            }
        });
        holder.checkbox_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select updates the data and redraws before the owner is told through the
                // callback.
                select(groups.get(groupPosition).getId(), childPosition, groupPosition);
                valueDataCallBack.valueData();
            }
        });
        return convertView;
    }

    /**
     * 子元素是否可选中
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable rows, so input comes only through the checkbox listeners.
        return false;
    }

    /**
     * Its field is filled by SideDishesAdapter$GroupViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    static class GroupViewHolder {
        @BindView(R.id.dishes_name)
        TextView dishes_name;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both the single and the multi checkbox exist in every child row; getChildView toggles their
     * visibility.
     */
    static class ChildViewHolder {
        @BindView(R.id.checkbox_single)
        CheckBox checkbox_single;
        @BindView(org.litepal.R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.side_dishes_name)
        TextView side_dishes_name;
        @BindView(R.id.side_dishes_price)
        TextView side_dishes_price;
        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
