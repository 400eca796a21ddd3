// Stand-in for the zaihuishou expandable adapter (not served): row click callback of the items.
package com.zaihuishou.expandablerecycleradapter;

public interface ItemOnClickListener {
    void ItemOnClick(int position, int type);
}
