/*
 * Two-column linked menu built in code: a fixed-width group list on the left and a right-hand
 * frame holding the item list with a pinned header drawn over its top. init splits the flat item
 * list into headers and groups, records each header's position, and wires both adapters; the other
 * methods expect init to have run. Tapping a group scrolls its header to the top, while scrolling
 * the items rebinds the pinned header to the group on top, pushes it up as the next header arrives
 * and selects that group on the left. The mPrimaryClicked flag keeps a tapped or programmatic
 * selection from being overwritten by the scroll that follows it until the user drags again.
 */
package com.obnorel.client_android.restaurant.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.ChildCategoryBean;
import com.obnorel.client_android.bean.ProductGroupBean;
import com.obnorel.client_android.restaurant.linkage.adapter.LinkagePrimaryAdapter;
import com.obnorel.client_android.restaurant.linkage.adapter.LinkageSecondaryAdapter;
import com.obnorel.client_android.restaurant.linkage.bean.BaseGroupedItem;
import com.obnorel.client_android.restaurant.view.ReclassifyTagLinearLayout;
import com.obnorel.client_android.utils.PxDpUtil;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Linked menu: groups on the left, their items on the right under a pinned group header. Tapping a
 * group scrolls the items to it; scrolling the items selects the group on top. The pinned header
 * shows the group's child-category tags, whose taps go to the ClickReclassifyLiserner.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LinkageRecyclerView extends LinearLayout {
    private final RecyclerView mRvPrimary;
    private final RecyclerView mRvSecondary;
    private final FrameLayout mHeaderContainer;
    private final LinearLayoutManager mSecondaryManager;
    private LinkagePrimaryAdapter mPrimaryAdapter;
    private LinkageSecondaryAdapter mSecondaryAdapter;
    private ILinkageSecondaryAdapterConfig mSecondaryConfig;
    private ClickReclassifyLiserner mClickReclassifyLiserner;
    // Adapter positions of the header rows in ascending order; index i holds the position of group
    // i's header.
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    // Inflated once per init from the header layout and rebound when the top group changes.
    private View mStickyView;
    // Position of the header currently bound into mStickyView; -1 forces the next scroll to
    // rebind.
    private int mStickyPosition = -1;
    private ChildCategoryBean mChosenChild;
    // True after a group tap or primaryAdapterScrollPosition; while set, scrolling does not change
    // the selected group.
    private boolean mPrimaryClicked;

    public interface ClickReclassifyLiserner {
        void onClickReClass(int position, HorizontalScrollView hori_scroll, float xV, ChildCategoryBean childCategoryBean);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mRvPrimary = new RecyclerView(context);
        mRvPrimary.setLayoutManager(new LinearLayoutManager(context));
        // The group list is fixed at 80dp; the weighted frame added next takes the rest of the
        // width.
        addView(mRvPrimary, new LayoutParams(PxDpUtil.dp2px(80), LayoutParams.MATCH_PARENT));
        FrameLayout right = new FrameLayout(context);
        addView(right, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mRvSecondary = new RecyclerView(context);
        mSecondaryManager = new LinearLayoutManager(context);
        mRvSecondary.setLayoutManager(mSecondaryManager);
        right.addView(mRvSecondary, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mHeaderContainer = new FrameLayout(context);
        // Added after the item list so the FrameLayout draws the pinned header on top of it.
        right.addView(mHeaderContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mRvSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a user drag clears the flag; scrolls started by scrollToPositionWithOffset
                // do not enter the dragging state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mPrimaryClicked = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateSticky();
            }
        });
    }

    public void setClickReclassifyLiserner(ClickReclassifyLiserner liserner) {
        mClickReclassifyLiserner = liserner;
    }

    // Can be called again with new items: header positions, the pinned view, the bound position
    // and the chosen tag are all reset.
    public void init(List<? extends BaseGroupedItem> items, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig secondaryConfig) {
        mSecondaryConfig = secondaryConfig;
        secondaryConfig.setContext(getContext());
        List<BaseGroupedItem> headers = new ArrayList<>();
        List<List<BaseGroupedItem>> groups = new ArrayList<>();
        mHeaderPositions.clear();
        // Example: items [H(A), x, y, H(B), z] give headers [A, B], groups [[x, y], [z]] and
        // header positions [0, 3].
        for (int i = 0; i < items.size(); i++) {
            BaseGroupedItem item = items.get(i);
            if (item.isHeader) {
                headers.add(item);
                groups.add(new ArrayList<>());
                mHeaderPositions.add(i);
            } else if (!groups.isEmpty()) {
                groups.get(groups.size() - 1).add(item);
            }
        }
        mPrimaryAdapter = new LinkagePrimaryAdapter(headers, groups, primaryConfig, groupIndex -> {
            mPrimaryClicked = true;
            // Puts the tapped group's header row at the very top of the item list.
            mSecondaryManager.scrollToPositionWithOffset(mHeaderPositions.get(groupIndex), 0);
        });
        mRvPrimary.setAdapter(mPrimaryAdapter);
        // The adapter gets its own copy of the list, so later additions or removals in the
        // caller's list do not reach it.
        mSecondaryAdapter = new LinkageSecondaryAdapter(new ArrayList<>(items), secondaryConfig);
        mRvSecondary.setAdapter(mSecondaryAdapter);
        mHeaderContainer.removeAllViews();
        // The pinned header reuses the header row layout, which therefore must contain the header
        // text view and the tag and scroll views bindSticky looks up.
        mStickyView = LayoutInflater.from(getContext()).inflate(secondaryConfig.getHeaderLayoutId(), mHeaderContainer, false);
        mHeaderContainer.addView(mStickyView);
        mStickyPosition = -1;
        mChosenChild = null;
        // With no headers there is nothing to pin, and updateSticky returns early.
        mHeaderContainer.setVisibility(mHeaderPositions.isEmpty() ? GONE : VISIBLE);
    }

    public List getItems() {
        return mSecondaryAdapter.getItems();
    }

    public LinkagePrimaryAdapter getPrimaryAdapter() {
        return mPrimaryAdapter;
    }

    public LinkageSecondaryAdapter getSecondaryAdapter() {
        return mSecondaryAdapter;
    }

    /**
     * Scrolls the items so that secondaryPosition is on top and selects group primaryPosition.
     */
    public void primaryAdapterScrollPosition(int secondaryPosition, int primaryPosition) {
        // Set before scrolling so the onScrolled caused by this jump does not reselect the group
        // from the new top row.
        mPrimaryClicked = true;
        mSecondaryManager.scrollToPositionWithOffset(secondaryPosition, 0);
        selectPrimary(primaryPosition);
    }

    /**
     * Marks the rows of this category as selected.
     */
    public void setItemBackground(int categoryId) {
        mSecondaryConfig.setSelCategory(categoryId);
        // A full refresh, because any row may gain or lose the selected look.
        mSecondaryAdapter.notifyDataSetChanged();
    }

    /**
     * Selects a child-category tag: it is highlighted in the pinned header and the first item of
     * that child category is scrolled to just below the header.
     */
    public void setChoosed(ChildCategoryBean child) {
        mChosenChild = child;
        ((ReclassifyTagLinearLayout) mStickyView.findViewById(R.id.reclassify_tags)).setChoosed(child.getId());
        List<BaseGroupedItem> items = mSecondaryAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            BaseGroupedItem item = items.get(i);
            if (!item.isHeader && item.info instanceof ProductGroupBean.InfoBean
                    && child.getId().equals(((ProductGroupBean.InfoBean) item.info).getProductBean().getCategory_child_id())) {
                // Offsetting by the pinned header's height puts the item just below it instead of
                // under it; only the first matching item is used, and with no match nothing
                // scrolls.
                mSecondaryManager.scrollToPositionWithOffset(i, mStickyView.getHeight());
                return;
            }
        }
    }

    private void selectPrimary(int groupIndex) {
        // Indexes outside the group list, such as -1, are ignored.
        if (groupIndex < 0 || groupIndex >= mPrimaryAdapter.getItemCount()) {
            return;
        }
        mPrimaryAdapter.setSelected(groupIndex);
        mRvPrimary.scrollToPosition(groupIndex);
    }

    private void updateSticky() {
        if (mSecondaryAdapter == null || mHeaderPositions.isEmpty()) {
            return;
        }
        int first = mSecondaryManager.findFirstVisibleItemPosition();
        // A negative position, as for an empty list, leaves the pinned header as it is.
        if (first < 0) {
            return;
        }
        // Finds the last header at or before the top row: with header positions [0, 3, 7] and
        // first row 5, group becomes 1 and headerPosition 3; rows above the first header fall to
        // group 0.
        int group = 0;
        while (group + 1 < mHeaderPositions.size() && mHeaderPositions.get(group + 1) <= first) {
            group++;
        }
        int headerPosition = mHeaderPositions.get(group);
        // Rebinding only when the group changes avoids rebuilding the tag views on every scroll
        // step.
        if (headerPosition != mStickyPosition) {
            mStickyPosition = headerPosition;
            bindSticky((BaseGroupedItem) mSecondaryAdapter.getItems().get(headerPosition));
        }
        float translation = 0;
        // When the next row is a header that has moved into the pinned header's area, the pinned
        // header slides up with it: a next header at top 20 with a pinned height of 48 gives a
        // translation of -28; otherwise it stays at 0.
        if (mSecondaryAdapter.isGroupHeader(first + 1)) {
            View next = mSecondaryManager.findViewByPosition(first + 1);
            if (next != null && next.getTop() < mStickyView.getHeight()) {
                translation = next.getTop() - mStickyView.getHeight();
            }
        }
        mHeaderContainer.setTranslationY(translation);
        // After a tap the left selection stays on the tapped group until the user drags the items.
        if (!mPrimaryClicked) {
            selectPrimary(group);
        }
    }

    private void bindSticky(BaseGroupedItem header) {
        ((TextView) mStickyView.findViewById(mSecondaryConfig.getHeaderTextViewId())).setText(header.header);
        ReclassifyTagLinearLayout tags = mStickyView.findViewById(R.id.reclassify_tags);
        HorizontalScrollView scroll = mStickyView.findViewById(R.id.hori_scroll);
        List<ChildCategoryBean> children = header.getChildCategoryBeanLists();
        // Old tags are cleared first so a group without children shows none of the previous
        // group's tags.
        tags.removeAllViews();
        if (children == null || children.isEmpty()) {
            tags.setVisibility(GONE);
            scroll.setVisibility(GONE);
            return;
        }
        tags.setVisibility(VISIBLE);
        scroll.setVisibility(VISIBLE);
        tags.addTagViews(children);
        // The chosen tag is highlighted again only when it belongs to this group; contains relies
        // on ChildCategoryBean's equals.
        if (mChosenChild != null && children.contains(mChosenChild)) {
            tags.setChoosed(mChosenChild.getId());
        }
        tags.setOnItemClickListener((position, xV) -> {
            // children is captured per bind, so the position is checked against this group's list
            // before use.
            if (mClickReclassifyLiserner != null && position < children.size()) {
                mClickReclassifyLiserner.onClickReClass(position, scroll, xV, children.get(position));
            }
        });
    }
}
