/*
 * Binds a SideDishesNewDialog to the views in its layout, and later releases them. The constructor
 * looks up each view by resource ID and stores it in the matching field of the dialog. It gives
 * six of those views a click listener that forwards the click to the dialog's onClickBt. It also
 * keeps each of those six views in its own field here. unbind() then clears the dialog's fields
 * and removes those listeners.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CommonUtilTextView;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

import studio.sytator.obnorel.R;

public class SideDishesNewDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. It is set by the constructor and cleared by unbind(), so null here
     * means the bindings were already released.
     */
    private SideDishesNewDialog target;

    /**
     * This field and the five below each hold one clickable view. unbind() uses them to remove
     * listeners after the dialog's own fields are already cleared.
     */
    private View view7f0a07e0;

    private View view7f0a0380;

    private View view7f0a0217;

    private View view7f0a04a1;

    private View view7f0a04a6;

    private View view7f0a0120;

    /**
     * Uses the dialog window's decor view as the root for every lookup, so the dialog must already
     * have a window when this runs.
     */
    public SideDishesNewDialog_ViewBinding(SideDishesNewDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the target's fields from source in a fixed order. A missing required view or one of
     * the wrong type throws during this lookup, so later fields stay unset.
     */
    public SideDishesNewDialog_ViewBinding(final SideDishesNewDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and casts it to the given class in one step; the
        // quoted text names the field in the exception if the lookup fails.
        target.dishes_name = Utils.findRequiredViewAsType(source, R.id.dishes_name, "field 'dishes_name'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
        // Clickable views are found and cast in two steps because the raw view is kept for both
        // the cast field and the listener set below.
        view = Utils.findRequiredView(source, R.id.reduction_img, "field 'reduction_img' and method 'onClickBt'");
        target.reduction_img = Utils.castView(view, R.id.reduction_img, "field 'reduction_img'", ImageView.class);
        view7f0a07e0 = view;
        // The debouncing listener filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views call the same onClickBt, so that method must tell them
                // apart by the view it receives.
                target.onClickBt(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_img, "field 'add_img' and method 'onClickBt'");
        target.add_img = Utils.castView(view, R.id.add_img, "field 'add_img'", ImageView.class);
        view7f0a0380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBt(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_cart, "field 'add_cart' and method 'onClickBt'");
        target.add_cart = Utils.castView(view, R.id.add_cart, "field 'add_cart'", TextView.class);
        view7f0a0217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBt(v);
            }
        });
        target.scroll_dishes = Utils.findRequiredViewAsType(source, R.id.scroll_dishes, "field 'scroll_dishes'", ScrollView.class);
        target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
        target.promotion_price = Utils.findRequiredViewAsType(source, R.id.promotion_price, "field 'promotion_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClickBt'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
        view7f0a04a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBt(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickBt'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f0a04a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBt(v);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.purchase_limit_tv = Utils.findRequiredViewAsType(source, R.id.purchase_limit_tv, "field 'purchase_limit_tv'", CommonUtilTextView.class);
        target.detail_image = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'detail_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back_linear, "field 'back_linear' and method 'onClickBt'");
        target.back_linear = Utils.castView(view, R.id.back_linear, "field 'back_linear'", RelativeLayout.class);
        view7f0a0120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBt(v);
            }
        });
        target.discount_title = Utils.findRequiredViewAsType(source, R.id.discount_title, "field 'discount_title'", TextView.class);
        // add_to_cart is only bound as a field and gets no click listener here, unlike add_cart
        // above.
        target.add_to_cart = Utils.findRequiredViewAsType(source, R.id.add_to_cart, "field 'add_to_cart'", RTextView.class);
        target.lin_describe = Utils.findRequiredViewAsType(source, R.id.lin_describe, "field 'lin_describe'", LinearLayout.class);
        target.lin_detail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'lin_detail'", LinearLayout.class);
        target.layout_add = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
        target.back_masks = Utils.findRequiredViewAsType(source, R.id.back_masks, "field 'back_masks'", LinearLayout.class);
        target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", RelativeLayout.class);
        target.text_left1 = Utils.findRequiredViewAsType(source, R.id.text_left1, "field 'text_left1'", TextView.class);
        target.text_left2 = Utils.findRequiredViewAsType(source, R.id.text_left2, "field 'text_left2'", TextView.class);
        target.text_left3 = Utils.findRequiredViewAsType(source, R.id.text_left3, "field 'text_left3'", TextView.class);
    }

    @Override
    public void unbind() {
        SideDishesNewDialog target = this.target;
        // A second call throws instead of silently doing nothing, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the dialog's views, so any later call sees null and fails on
        // the check above.
        this.target = null;

        // Dropping these references lets the views be collected even though the dialog object
        // itself may live longer.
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
        target.iv_share = null;
        target.iv_back = null;
        target.banner = null;
        target.purchase_limit_tv = null;
        target.detail_image = null;
        target.back_linear = null;
        target.discount_title = null;
        target.add_to_cart = null;
        target.lin_describe = null;
        target.lin_detail = null;
        target.layout_add = null;
        target.back_masks = null;
        target.show = null;
        target.text_left1 = null;
        target.text_left2 = null;
        target.text_left3 = null;

        // Each anonymous listener holds the dialog, so detaching it breaks the view-to-dialog
        // reference before the stored view is dropped.
        view7f0a07e0.setOnClickListener(null);
        view7f0a07e0 = null;
        view7f0a0380.setOnClickListener(null);
        view7f0a0380 = null;
        view7f0a0217.setOnClickListener(null);
        view7f0a0217 = null;
        view7f0a04a1.setOnClickListener(null);
        view7f0a04a1 = null;
        view7f0a04a6.setOnClickListener(null);
        view7f0a04a6 = null;
        view7f0a0120.setOnClickListener(null);
        view7f0a0120 = null;
    }
}
