/*
 * Binds LargeBannerActivity's views by ID and later removes those bindings, in the style of Butter
 * Knife. The constructor finds each required view in the source view, by default the activity
 * window's decor view, and stores it in the activity's fields. It also forwards debounced clicks
 * on top_menu_left to the activity's onClick. unbind clears those fields and the listener, and may
 * be called only once.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class LargeBannerActivity_ViewBinding implements Unbinder {
    private LargeBannerActivity target;

    /**
     * Kept so that unbind can remove the click listener set below.
     */
    private View view2131298667;

    public LargeBannerActivity_ViewBinding(LargeBannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LargeBannerActivity_ViewBinding(final LargeBannerActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // findRequiredView fails with an exception naming the field and method if the ID is
        // missing from the source view.
        view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClick'");
        target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
        view2131298667 = view;
        // The debouncing listener ignores clicks that follow another one too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
        target.align_right_layout = Utils.findRequiredViewAsType(source, R.id.align_right_layout, "field 'align_right_layout'", FrameLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LargeBannerActivity target = this.target;
        // A second unbind throws, because the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.top_menu_left = null;
        target.left_menu_tv = null;
        target.view = null;
        target.align_right_img = null;
        target.align_right_layout = null;
        target.refresh = null;

        // Removing the listener drops the view's reference to the click handler that calls back
        // into the activity.
        view2131298667.setOnClickListener(null);
        view2131298667 = null;
    }
}
