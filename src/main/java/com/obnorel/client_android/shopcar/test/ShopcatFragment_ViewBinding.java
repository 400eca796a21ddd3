/*
 * Binds a ShopcatFragment's views from its inflated layout and routes clicks to the fragment's
 * single onClick method. The constructor looks up each required view by id and stores it, cast to
 * the expected type, in the matching field of the target. For clickable views it also installs a
 * debouncing listener and keeps the view in a private field. unbind must be called exactly once
 * afterwards to clear the target's fields and detach those listeners; a second call throws.
 */
package com.obnorel.client_android.shopcar.test;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class ShopcatFragment_ViewBinding<T extends ShopcatFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its "already cleared" marker.
     */
    protected T target;

    /**
     * These fields hold only the views that received listeners, so unbind can detach each
     * listener.
     */
    private View view2131297334;
    private View view2131297141;
    private View view2131296324;
    private View view2131296366;
    private View view2131297080;
    private View view2131297275;
    private View view2131297102;

    /**
     * Must be constructed on the main thread, since it touches views and sets listeners.
     */
    @UiThread
    public ShopcatFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClick'");
        // castView throws if the found view is not an ImageView, so a layout change to another
        // widget type fails at bind time.
        target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
        view2131297334 = view;
        // The debouncing listener ignores a further click that arrives before the current one has
        // been handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same target.onClick, so the fragment must tell
                // them apart by the clicked view's id.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType combines lookup and cast for views that only need a field and no
        // click handler.
        target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right_layout, "field 'right_layout' and method 'onClick'");
        target.right_layout = Utils.castView(view, R.id.right_layout, "field 'right_layout'", FrameLayout.class);
        view2131297141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.align_right_layout, "field 'align_right_layout' and method 'onClick'");
        target.align_right_layout = Utils.castView(view, R.id.align_right_layout, "field 'align_right_layout'", FrameLayout.class);
        view2131296324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'mTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ral_not_commodity, "field 'mNoCommodity' and method 'onClick'");
        target.mNoCommodity = Utils.castView(view, R.id.ral_not_commodity, "field 'mNoCommodity'", LinearLayout.class);
        view2131297080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_layout, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(view, R.id.submit_layout, "field 'mSubmit'", LinearLayout.class);
        view2131297275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvSurprise = Utils.findRequiredViewAsType(source, R.id.rv_surprise, "field 'mRvSurprise'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout' and method 'onClick'");
        target.bottom_layout = Utils.castView(view, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
        target.mEmptyShop = Utils.findRequiredViewAsType(source, R.id.layout_shop_empty, "field 'mEmptyShop'", RelativeLayout.class);
        target.iv_error_icon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'iv_error_icon'", ImageView.class);
        target.tv_error_desc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'tv_error_desc'", TextView.class);
        target.layout_error_btn = Utils.findRequiredViewAsType(source, R.id.layout_error_btn, "field 'layout_error_btn'", RelativeLayout.class);
        target.tv_error_btn_msg = Utils.findRequiredViewAsType(source, R.id.tv_error_btn_msg, "field 'tv_error_btn_msg'", TextView.class);
        target.tv_is_sell = Utils.findRequiredViewAsType(source, R.id.tv_is_sell, "field 'tv_is_sell'", TextView.class);
        // This view only gets a click handler and has no field on the target, so unbind detaches
        // its listener but has nothing to null.
        view = Utils.findRequiredView(source, R.id.ral_surprise_commend, "method 'onClick'");
        view2131297102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation so the fields and listeners
     * are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the null check and the field clearing work on the same reference.
        T target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields stops the fragment from holding onto views after its view
        // hierarchy is gone.
        target.top_menu_left = null;
        target.right_img = null;
        target.right_layout = null;
        target.align_right_img = null;
        target.align_right_layout = null;
        target.listView = null;
        target.totalPrice = null;
        target.mTitleName = null;
        target.mNoCommodity = null;
        target.mSubmit = null;
        target.mRvSurprise = null;
        target.bottom_layout = null;
        target.mRefresh = null;
        target.mEmptyShop = null;
        target.iv_error_icon = null;
        target.tv_error_desc = null;
        target.layout_error_btn = null;
        target.tv_error_btn_msg = null;
        target.tv_is_sell = null;

        // Removing each listener drops the anonymous listener's reference to the target, so the
        // views no longer keep the fragment reachable.
        view2131297334.setOnClickListener(null);
        view2131297334 = null;
        view2131297141.setOnClickListener(null);
        view2131297141 = null;
        view2131296324.setOnClickListener(null);
        view2131296324 = null;
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131297275.setOnClickListener(null);
        view2131297275 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;

        // Cleared last, so an exception in the steps above leaves the target set and the binding
        // not marked as cleared.
        this.target = null;
    }
}
