/*
 * Expandable-list header row that shows a CollectionTypeBean's name, choosing between its two
 * language versions.
 */
package com.obnorel.client_android.account.holder;

import android.view.View;
import android.widget.TextView;

import com.obnorel.client_android.bean.CollectionTypeBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import studio.sytator.obnorel.R;

/**
 * Group header of the favourites list: the name of the kind of shop whose favourites follow.
 */
public class CollectionTypeItem extends AbstractExpandableAdapterItem {
    private TextView mName;

    @Override
    public int getLayoutResId() {
        return R.layout.item_company;
    }

    @Override
    public void onBindViews(View root) {
        // Looks the name view up once per item, so each update only sets text.
        mName = root.findViewById(R.id.tv_name);
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        // Assumes the adapter gives this item only CollectionTypeBean models; any other type
        // throws ClassCastException.
        CollectionTypeBean bean = (CollectionTypeBean) model;
        // LanguageUtil.getZhEn decides which of the two names is shown.
        mName.setText(LanguageUtil.getZhEn(bean.getName_zh_cn(), bean.getName_en()));
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
    }
}
