/*
 * Shows a swipeable list of orders. Swipe callbacks set or clear the pinned flag on beans in the
 * list given to the constructor, then ask for redraws. That same list is passed to every view
 * holder, and the swipe result actions read it through the adapter. lastID records the row whose
 * swipe started most recently, so that a swipe starting on a different row first unpins that
 * earlier row. Row clicks are forwarded to an optional DeleteItemEventListener.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.response.bean.OrderListToTalResponseBean;
import com.obnorel.client_android.utils.DeleteItemEventListener;
import com.obnorel.client_android.utils.DeleteItemViewUtils;
import com.obnorel.client_android.viewholder.OrderTotalListViewHolder;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

/**
 * 全部订单
 */
public class OrderListAdapter extends BaseRecyclerAdapter<OrderListToTalResponseBean, RecyclerView.ViewHolder> implements SwipeableItemAdapter<OrderTotalListViewHolder> {
    /**
     * Optional receiver for the two click forwarders below; while it is null, both forwarders do
     * nothing.
     */
    private DeleteItemEventListener mEventListener;
    /**
     * Position of the row whose swipe started last, or -1 when none is recorded.
     * onSwipeItemStarted reads it to unpin the earlier row, and dismissSelectItem resets it.
     */
    public int lastID =-1;
    /**
     * Refers only to the holder created most recently, because each createViewHolder call
     * overwrites it.
     */
    private OrderTotalListViewHolder totalListViewHolder;

    /**
     * The same list reference is handed to every view holder and read by the result actions
     * through mAdapter, so every position below indexes into this list.
     */
    private ArrayList<OrderListToTalResponseBean> responseBeans;

    public MVPBasePresenter basePresenter;

    public OrderListAdapter(Context context, ArrayList<OrderListToTalResponseBean> responseBeans, MVPBasePresenter basePresenter) {
        super(context);
        this.responseBeans = responseBeans;
        this.basePresenter = basePresenter;
        setHasStableIds(true); // this is required for swiping feature.
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Each holder gets the shared bean list and this adapter, so the holder and the adapter
        // both work on the same bean objects.
        totalListViewHolder =new OrderTotalListViewHolder(view, responseBeans, this);
        return totalListViewHolder;
    }

    @Override
    public void onSetSwipeBackground(@NonNull OrderTotalListViewHolder holder, int position, int type) {
    }

    public void setEventListener(DeleteItemEventListener eventListener) {
        mEventListener = eventListener;
    }

    /**
     * Forwards a tap to the listener with the item view of the row that contains v, found through
     * the parent view holder, plus the row position.
     */
    public void onSwipeableViewContainerClick(View v, int position) {

        if (mEventListener != null) {
            mEventListener.onItemViewClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(v), position);
        }
    }

    /**
     * Unpins the bean at position and redraws that row only if it was pinned, then forgets the
     * last swiped row either way. The position must be a valid index into responseBeans, or get
     * throws.
     */
    public void dismissSelectItem(int position){
        OrderListToTalResponseBean beanItem = responseBeans.get(position);
        if (beanItem.isPinned()){
            beanItem.setPinned(false);
            notifyItemChanged(position);
        }
        lastID=-1;
    }

    /**
     * Same forwarding as onSwipeableViewContainerClick, but for the button that sits under the
     * swipeable layer.
     */
    public void onUnderSwipeableViewButtonClick(View v, int position) {
        if (mEventListener != null) {
            mEventListener.onUnderSwipeableViewButtonClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(v), position);
        }
    }

    /**
     * x and y are tested against the holder's swipeable container view: a hit returns the fixed
     * reaction type 8194 and a miss returns 0.
     */
    @Override
    public int onGetSwipeReactionType(@NonNull OrderTotalListViewHolder holder, int position, int x, int y) {
        // only touches inside the swipeable container may start a swipe
        if (DeleteItemViewUtils.hitTest(holder.getSwipeableContainerView(), x, y)) {
            return 8194;
        } else {
            return 0;
        }
    }

    /**
     * Example: lastID is 3 and a swipe starts on row 5. If bean 3 is pinned, it is unpinned and
     * row 3 is redrawn, and lastID becomes 5. Swiping row 5 again, or starting with lastID at -1,
     * unpins nothing. lastID must still be a valid index when this runs. The whole list is redrawn
     * at the end.
     */
    @Override
    public void onSwipeItemStarted(@NonNull OrderTotalListViewHolder holder, int position) {
        if (lastID != position &&lastID != -1){
            OrderListToTalResponseBean beanItem = responseBeans.get(lastID);
            if (beanItem.isPinned()){
                beanItem.setPinned(false);
                notifyItemChanged(lastID);
            }
        }
        lastID = position;
        notifyDataSetChanged();
    }

    /**
     * Maps the swipe result code to an action. Code 2 gives a pin action; every other code, cancel
     * included, gives an unpin action for a real position, or null when the position is
     * NO_POSITION.
     */
    @Override
    public SwipeResultAction onSwipeItem(@NonNull OrderTotalListViewHolder holder, int position, int result) {
        switch (result) {
            // swipe left -- pin
            case 2:
                return new SwipeLeftResultAction(this, position);
            // other --- do nothing
            case Swipeable.RESULT_CANCELED:
            default:
                if (position != RecyclerView.NO_POSITION) {
                    return new UnpinResultAction(this, position);
                } else {
                    return null;
                }
        }
    }

    /**
     * Runs after a leftward swipe. It pins the bean at mPosition if it is not pinned yet, redraws
     * that row, and records in mSetPinned that it changed the flag.
     */
    private static class SwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {
        private OrderListAdapter mAdapter;
        private final int mPosition;
        private boolean mSetPinned;

        SwipeLeftResultAction(OrderListAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            // Skips positions that are past the end of the list. For example, with 3 beans and
            // mPosition 3, nothing is changed.
            if (mAdapter.responseBeans.size() > mPosition) {
                OrderListToTalResponseBean orderListToTalResponseBean = mAdapter.responseBeans.get(mPosition);
                if (!orderListToTalResponseBean.isPinned()) {
                    orderListToTalResponseBean.setPinned(true);
                    mAdapter.notifyItemChanged(mPosition);
                    mSetPinned = true;
                }
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();

            if (mSetPinned && mAdapter.mEventListener != null) {
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * Counterpart of SwipeLeftResultAction: it clears the pinned flag at mPosition and redraws
     * that row, but only when the bean was pinned and the position is still inside the list.
     */
    private static class UnpinResultAction extends SwipeResultActionDefault {
        private OrderListAdapter mAdapter;
        private final int mPosition;

        UnpinResultAction(OrderListAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();
            if (mAdapter.responseBeans.size() > mPosition) {
                OrderListToTalResponseBean orderListToTalResponseBean = mAdapter.responseBeans.get(mPosition);
                if (orderListToTalResponseBean.isPinned()) {
                    orderListToTalResponseBean.setPinned(false);
                    mAdapter.notifyItemChanged(mPosition);
                }

            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();
            // clear the references
            mAdapter = null;
        }
    }

    /**
     * Only inherits the library constants so that the switch in onSwipeItem can name them as
     * Swipeable.RESULT_CANCELED.
     */
    private interface Swipeable extends SwipeableItemConstants{}

    /**
     * Every viewType gets the same row layout.
     */
    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.item_new_order;
    }
}
