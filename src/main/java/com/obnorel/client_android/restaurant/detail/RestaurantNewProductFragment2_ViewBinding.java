/*
 * Binds the single RecyclerView of RestaurantNewProductFragment2 from R.id.rv_sort into its rvSort
 * field, throwing with the field named if the view is missing, and unbind nulls it again; a second
 * unbind throws IllegalStateException because the first one dropped the target.
 */
package com.obnorel.client_android.restaurant.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantNewProductFragment2_ViewBinding implements Unbinder {

    private RestaurantNewProductFragment2 target;

    public RestaurantNewProductFragment2_ViewBinding(RestaurantNewProductFragment2 target, View source) {
        this.target = target;
        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        RestaurantNewProductFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSort = null;

    }

}
