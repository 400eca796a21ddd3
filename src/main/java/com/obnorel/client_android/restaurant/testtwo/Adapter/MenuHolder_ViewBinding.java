/*
 * Binds MenuHolder's left_list_item field to the TextView with id left_list_item inside a given
 * view, and clears that field on unbind.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class MenuHolder_ViewBinding implements Unbinder {
    private MenuHolder target;

    public MenuHolder_ViewBinding(MenuHolder target, View source) {
        this.target = target;

        target.left_list_item = Utils.findRequiredViewAsType(source, R.id.left_list_item, "field 'left_list_item'", TextView.class);
    }

    @Override
    public void unbind() {
        MenuHolder target = this.target;
        // Once cleared, target is null, so calling unbind again throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left_list_item = null;
    }
}
