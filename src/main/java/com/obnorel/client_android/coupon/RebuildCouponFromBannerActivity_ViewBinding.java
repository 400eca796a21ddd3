/*
 * Connects the activity's annotated fields to views found by id, and forwards clicks on the rule
 * text and the back image to the activity's doClick. The constructor does every lookup at once and
 * throws if a required view is missing. unbind reverses this by nulling the fields and removing
 * both click listeners; it may run only once per binding.
 */
package com.obnorel.client_android.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import studio.sytator.obnorel.R;

public class RebuildCouponFromBannerActivity_ViewBinding implements Unbinder {

    private RebuildCouponFromBannerActivity target;

    private View viewTvRule;
    private View viewGoback;

    @UiThread
    public RebuildCouponFromBannerActivity_ViewBinding(RebuildCouponFromBannerActivity target) {
        // Without an explicit root, views are looked up in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RebuildCouponFromBannerActivity_ViewBinding(final RebuildCouponFromBannerActivity target, View view) {
        this.target = target;
        target.tab_layout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.rv_all = Utils.findRequiredViewAsType(view, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
        target.root_layout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
        View ruleView = Utils.findRequiredView(view, R.id.tv_rule, "field 'tv_rule' and method 'doClick'");
        target.tv_rule = Utils.castView(ruleView, R.id.tv_rule, "field 'tv_rule'", TextView.class);

        // The raw view is kept so that unbind can clear its click listener later.
        viewTvRule = ruleView;
        // ButterKnife's debouncing listener ignores further clicks until the main thread's next
        // frame, so a fast double tap calls doClick once.
        ruleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.bg_imgv = Utils.findRequiredViewAsType(view, R.id.bg_imgv, "field 'bg_imgv'", ImageView.class);
        View gobackView = Utils.findRequiredView(view, R.id.goback_imgv, "field 'goback_imgv' and method 'doClick'");

        target.goback_imgv = Utils.castView(gobackView, R.id.goback_imgv, "field 'goback_imgv'", ImageView.class);
        viewGoback = gobackView;
        gobackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RebuildCouponFromBannerActivity target = this.target;
        // A second unbind finds target null and throws, so each binding is cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tab_layout = null;
        target.rv_all = null;
        target.root_layout = null;
        target.tv_rule = null;
        target.bg_imgv = null;
        target.goback_imgv = null;


        // Removing the listeners stops the views from keeping the activity reachable through the
        // click callbacks.
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
        viewGoback.setOnClickListener(null);
        viewGoback = null;



    }
}
