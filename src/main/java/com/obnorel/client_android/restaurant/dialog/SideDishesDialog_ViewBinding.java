/*
 * Connects SideDishesDialog to its layout. The constructor looks up each required view under a
 * root view and assigns it into the dialog's package-visible fields. Five clickable views get a
 * debouncing listener that forwards to onClickBt. The clickable views are also kept here so that
 * unbind can detach their listeners and drop every reference. A second unbind throws
 * IllegalStateException.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CustomExpandableListView;

import studio.sytator.obnorel.R;

public class SideDishesDialog_ViewBinding implements Unbinder {
    private SideDishesDialog target;

    /**
     * Kept only so unbind can remove their listeners. align_right_layout has no field in the
     * dialog, so this is its only reference.
     */
    private View viewReductionImg;
    private View viewAddImg;
    private View viewAddCart;
    private View viewTopMenuLeft;
    private View viewAlignRightLayout;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the content view is
     * set, or the required lookups throw.
     */
    public SideDishesDialog_ViewBinding(SideDishesDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SideDishesDialog_ViewBinding(final SideDishesDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of the wrong type; the quoted text names the field in
        // that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.side_dishes_rv, "field 'listView'", CustomExpandableListView.class);
        target.dishes_name = Utils.findRequiredViewAsType(source, R.id.dishes_name, "field 'dishes_name'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
        // The view is first fetched untyped, so the same instance can be cast into the field and
        // also given the listener.
        view = Utils.findRequiredView(source, R.id.reduction_img, "field 'reduction_img' and method 'onClickBt'");
        target.reduction_img = Utils.castView(view, R.id.reduction_img, "field 'reduction_img'", ImageView.class);
        viewReductionImg = view;
        // ButterKnife's debouncing listener ignores further clicks until its reset is posted on
        // the main thread, so a fast double tap may count once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBt(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_img, "field 'add_img' and method 'onClickBt'");
        target.add_img = Utils.castView(view, R.id.add_img, "field 'add_img'", ImageView.class);
        viewAddImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBt(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_cart, "field 'add_cart' and method 'onClickBt'");
        target.add_cart = Utils.castView(view, R.id.add_cart, "field 'add_cart'", TextView.class);
        viewAddCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBt(p0);
            }
        });
        target.scroll_dishes = Utils.findRequiredViewAsType(source, R.id.scroll_dishes, "field 'scroll_dishes'", ScrollView.class);
        target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
        target.promotion_price = Utils.findRequiredViewAsType(source, R.id.promotion_price, "field 'promotion_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClickBt'");
        target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
        viewTopMenuLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBt(p0);
            }
        });
        target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
        target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
        // Only the click is bound here, because the dialog declares no field for this view.
        view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'onClickBt'");
        viewAlignRightLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBt(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SideDishesDialog target = this.target;
        // Clearing target first makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.dishes_name = null;
        target.describe = null;
        target.price = null;
        target.number_tv = null;
        target.reduction_img = null;
        target.add_img = null;
        target.add_cart = null;
        target.scroll_dishes = null;
        target.product_price = null;
        target.promotion_price = null;
        target.top_menu_left = null;
        target.left_menu_tv = null;
        target.align_right_img = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the dialog.
        viewReductionImg.setOnClickListener(null);
        viewReductionImg = null;
        viewAddImg.setOnClickListener(null);
        viewAddImg = null;
        viewAddCart.setOnClickListener(null);
        viewAddCart = null;
        viewTopMenuLeft.setOnClickListener(null);
        viewTopMenuLeft = null;
        viewAlignRightLayout.setOnClickListener(null);
        viewAlignRightLayout = null;
    }
}
