// Stand-in for the zaihuishou expandable adapter (not served): a parent row; while expanded its
// children are shown as the rows right after it.
package com.zaihuishou.expandablerecycleradapter.model;

import java.util.List;

public interface ExpandableListItem {
    List<?> getChildItemList();

    boolean isExpanded();
}
