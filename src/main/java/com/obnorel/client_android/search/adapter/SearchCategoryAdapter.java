/*
 * Backs an expandable list with a list of categories, each holding child entries. Rows are built
 * in code rather than inflated from a layout. newRow styles only freshly made rows, and recycled
 * rows are reused as they are. Child rows show a checkbox from the theme's multiple-choice
 * indicator. The checked state lives in the beans: each bind reads it and each tap flips it. A tap
 * then calls notifyDataSetChanged so every visible row redraws from the beans.
 */
package com.obnorel.client_android.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.PxDpUtil;

import java.util.List;

/**
 * Cuisine categories as groups and their sub-categories as checkable rows. A tap on a row flips
 * its checked flag in the bean itself, so the caller's list holds the selection.
 */
public class SearchCategoryAdapter extends BaseExpandableListAdapter {
    private final List<OtherConfigBean> mList;
    private final Context mContext;

    public SearchCategoryAdapter(List<OtherConfigBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getChild() must not return null for any group.
        return mList.get(groupPosition).getChild().size();
    }

    @Override
    public OtherConfigBean getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public OtherConfigBean.ChildBean getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not keep state by id
        // across data changes.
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
     * A recycled convertView is returned unchanged and the passed row is not used. Padding, size,
     * color and layout params are applied only to new rows, which is why they need no resetting.
     */
    private TextView newRow(View convertView, TextView row) {
        if (convertView != null) {
            return (TextView) convertView;
        }
        // The padding comes out as 16dp on the sides and 12dp at top and bottom.
        int padding = PxDpUtil.dp2px(12);
        row.setPadding(PxDpUtil.dp2px(16), padding, PxDpUtil.dp2px(16), padding);
        row.setTextSize(14);
        row.setTextColor(Color.parseColor("#FF333333"));
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView row = newRow(convertView, new TextView(mContext));
        // Bold is set on every bind, not only in newRow, so group rows keep their bold style on
        // each reuse.
        row.setTypeface(null, Typeface.BOLD);
        OtherConfigBean group = getGroup(groupPosition);
        // The text comes from LanguageUtil.getZhEn, given the group's Chinese and English names.
        row.setText(LanguageUtil.getZhEn(group.getName_zh_cn(), group.getName_en()));
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CheckedTextView row;
        if (convertView == null) {
            // Passing null forces newRow to style the new CheckedTextView. The check-mark setup
            // below also runs only for new rows.
            row = (CheckedTextView) newRow(null, new CheckedTextView(mContext));
            TypedValue value = new TypedValue();
            // Resolves the theme's multiple-choice indicator so the check box follows the app
            // theme.
            mContext.getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, value, true);
            row.setCheckMarkDrawable(value.resourceId);
        } else {
            row = (CheckedTextView) convertView;
        }
        OtherConfigBean.ChildBean child = getChild(groupPosition, childPosition);
        row.setText(LanguageUtil.getZhEn(child.getName_zh_cn(), child.getName_en()));
        // The checked state is set from the bean on every bind, so a recycled row never shows
        // another child's state.
        row.setChecked(child.isChecked());
        // The listener is replaced on each bind and captures this row's current child bean. A tap
        // flips that bean, and notifyDataSetChanged redraws all rows from the beans.
        row.setOnClickListener(v -> {
            child.setChecked(!child.isChecked());
            notifyDataSetChanged();
        });
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child taps are consumed by each row's own click listener, which does the toggling,
        // rather than by the list's child-click callback.
        return true;
    }
}
