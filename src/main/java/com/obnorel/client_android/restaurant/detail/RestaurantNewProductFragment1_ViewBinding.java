/*
 * Binds and releases the three views of RestaurantNewProductFragment1 with ButterKnife: the
 * constructor finds the category list, the right-hand list and the header text by id and stores
 * them in the target's fields, and unbind clears them again.
 */
package com.obnorel.client_android.restaurant.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class RestaurantNewProductFragment1_ViewBinding implements Unbinder {

    private RestaurantNewProductFragment1 target;

    public RestaurantNewProductFragment1_ViewBinding(RestaurantNewProductFragment1 target, View source) {
        this.target = target;
        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
        target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
        // The header text view is looked up under R.id.name; each lookup throws if the id is
        // absent or holds another view type, and the message names the field.
        target.tvStickyHeaderView = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvStickyHeaderView'", TextView.class);

    }

    @Override
    public void unbind() {
        RestaurantNewProductFragment1 target = this.target;
        // A second unbind throws, because the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSort = null;
        target.rv_right = null;
        target.tvStickyHeaderView = null;

    }

}
