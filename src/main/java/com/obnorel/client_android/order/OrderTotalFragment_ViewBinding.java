/*
 * Connects OrderTotalFragment's bound fields and its onClick method to the views of an inflated
 * layout, and undoes this on unbind. The constructor looks up each view by id in source, casts it
 * to its field's type and assigns it. search_orders and contact also get a debouncing click
 * listener that forwards to target.onClick, and both views are kept so unbind can detach those
 * listeners. unbind may run only once: it nulls the fragment's fields and the stored views, and a
 * second call throws IllegalStateException.
 */
package com.obnorel.client_android.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.ui.NoScrollViewPager;
import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

public class OrderTotalFragment_ViewBinding implements Unbinder {
    private OrderTotalFragment target;

    private View viewContact;
    private View viewSearchOrders;

    public OrderTotalFragment_ViewBinding(final OrderTotalFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field, so a missing or mistyped view fails with a
        // message that points to it.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_total_tab, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_order_total, "field 'mViewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.search_orders, "field 'search_orders' and method 'onClick'");
        target.search_orders = Utils.castView(view, R.id.search_orders, "field 'search_orders'", RTextView.class);
        viewSearchOrders = view;
        // The debouncing listener ignores rapid repeat clicks before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onClick'");
        target.contact = Utils.castView(view, R.id.contact, "field 'contact'", ImageView.class);
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.red_envelope = Utils.findRequiredViewAsType(source, R.id.red_envelope, "field 'red_envelope'", ImageView.class);
        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderTotalFragment target = this.target;
        // A null target means unbind already ran, so the second call fails instead of doing
        // nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTabLayout = null;
        target.mViewPager = null;
        target.search_orders = null;
        target.contact = null;
        target.red_envelope = null;
        target.layout_title = null;

        // Removing the listeners stops these views from keeping a reference to the fragment
        // through target.
        viewSearchOrders.setOnClickListener(null);
        viewSearchOrders = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
    }
}
