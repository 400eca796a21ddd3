// Stand-in for the zaihuishou expandable adapter (not served): the row type of a parent row.
package com.zaihuishou.expandablerecycleradapter.viewholder;

public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem<Object> {

    public abstract void onExpansionToggled(boolean expanded);

    /** Parent rows need nothing bound beyond what the subclass does. */
    @Override
    public void onUpdateViews(Object model, int position) {
    }
}
