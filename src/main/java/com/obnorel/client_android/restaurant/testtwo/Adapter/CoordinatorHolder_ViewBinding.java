/*
 * Binds CoordinatorHolder's left_list_item field to the TextView with id left_list_item inside a
 * given view, and clears that field again on unbind.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class CoordinatorHolder_ViewBinding implements Unbinder {
    private CoordinatorHolder target;

    public CoordinatorHolder_ViewBinding(CoordinatorHolder target, View source) {
        this.target = target;

        target.left_list_item = Utils.findRequiredViewAsType(source, R.id.left_list_item, "field 'left_list_item'", TextView.class);
    }

    @Override
    public void unbind() {
        CoordinatorHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left_list_item = null;
    }
}
