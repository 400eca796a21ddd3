package com.obnorel.client_android.restaurant.testtwo.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Expandable list that takes part in nested scrolling, so it scrolls together with a collapsing
 * header around it.
 */
public class NestedListview extends ExpandableListView {

    public NestedListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
