// Stand-in for the zaihuishou expandable adapter (not served): one row type: its layout, view
// look-up (once per row view) and binding (each time a model is shown).
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;

public abstract class AbstractAdapterItem<T> {
    /** The adapter's listener, set before each onUpdateViews. */
    protected ItemOnClickListener itemOnClickListener;

    public abstract int getLayoutResId();

    public abstract void onBindViews(View root);

    public abstract void onSetViews();

    public abstract void onUpdateViews(T model, int position);

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
