/*
 * Adapter for the list of store search results, with an optional header view at position 0. The
 * header position is wrapped in ShopListHeadViewHolder using the stored view. Every other position
 * is inflated from newui_search_item and bound by NewUiShopListViewHolder, which gets this
 * adapter's keyword and search-origin flag.
 */
package com.obnorel.client_android.search.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.adapter.BaseRecyclerAdapter;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.viewholder.ShopListHeadViewHolder;

import studio.sytator.obnorel.R;

public class SearchListAdapter extends BaseRecyclerAdapter<ShopListBean.StoreListBean, RecyclerView.ViewHolder> {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_NORMAL = 1;
    public View Viewhead;


    private Context context;
    private boolean isFromSearchActivity = false;
    private String keyword;

    public SearchListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The flag and keyword are copied into each holder when it is created. Calling this after rows
     * exist affects only holders created later.
     */
    public void setFromSearchActivity(boolean fromSearchActivity ,String keyword) {
        isFromSearchActivity = fromSearchActivity;
        this.keyword = keyword;

    }


    @Override
    public int getItemViewType(int position) {
        // A header is reported only if a header view has been added and the position is 0. Without
        // one, position 0 is an ordinary store row.
        if (isHeadState(position)) {
            return TYPE_HEAD;
        } else {
            return TYPE_NORMAL;
        }

    }



    @Override
    protected RecyclerView.ViewHolder createViewHolder(View rootView, int viewType) {
        if (viewType == TYPE_HEAD) {
            // The holder wraps the stored header view rather than the rootView passed in by the
            // base adapter.
            return new ShopListHeadViewHolder(Viewhead);
        }

        // The two branches differ only in the setFromSearchActivity(true) call. When the flag is
        // false, the holder's own default is already false.
        if (isFromSearchActivity) {
            NewUiShopListViewHolder newUiShopListViewHolder = new NewUiShopListViewHolder(context, rootView, keyword);
            newUiShopListViewHolder.setFromSearchActivity(isFromSearchActivity);
            return newUiShopListViewHolder;
        } else {
            return new NewUiShopListViewHolder(context, rootView, keyword);
        }
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.newui_search_item;
    }

    public boolean isHeadState(int position) {
        return Viewhead != null && position == 0;
    }

    /**
     * Only one header is held, so a second call replaces the first view.
     */
    public void addHeadView(View viewHead) {
        this.Viewhead = viewHead;
    }

    /**
     * Despite its name, this returns whether a header is set, not the view itself.
     */
    public boolean getHeadView() {
        return Viewhead != null;
    }


}
