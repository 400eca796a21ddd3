/*
 * Binds the fragment's three @BindView fields to views from the source layout by id, and fails if
 * any view is missing or has the wrong type. unbind clears those same fields so the fragment no
 * longer holds its views.
 */
package com.obnorel.client_android.restaurant.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantNewProductDrinkFragment1_ViewBinding implements Unbinder {
    private RestaurantNewProductDrinkFragment1 target;

    public RestaurantNewProductDrinkFragment1_ViewBinding(RestaurantNewProductDrinkFragment1 target, View source) {
        this.target = target;

        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
        target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
        target.tvStickyHeaderView = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvStickyHeaderView'", TextView.class);

    }

    @Override
    public void unbind() {
        RestaurantNewProductDrinkFragment1 target = this.target;
        // A second unbind call throws because the target was already cleared, so each binding can
        // be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSort = null;
        target.rv_right = null;
        target.tvStickyHeaderView = null;
    }
}
