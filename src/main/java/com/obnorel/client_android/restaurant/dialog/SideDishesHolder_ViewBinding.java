/*
 * Connects SideDishesHolder to its row view by looking up the name text and the checkbox, and
 * routes checkbox clicks through a debouncing listener to onCheckBox. unbind clears both fields
 * and detaches the listener, and a repeated unbind throws IllegalStateException.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class SideDishesHolder_ViewBinding implements Unbinder {
    private SideDishesHolder target;

    private View viewCheckbox;

    public SideDishesHolder_ViewBinding(final SideDishesHolder target, View source) {
        this.target = target;

        View view;
        target.side_dishes_name = Utils.findRequiredViewAsType(source, R.id.side_dishes_name, "field 'side_dishes_name'", TextView.class);
        // The checkbox id comes from org.litepal.R, the same R class the holder's annotations and
        // switch use, so the looked-up view and the id tested in onCheckBox agree.
        view = Utils.findRequiredView(source, org.litepal.R.id.checkbox, "field 'checkbox' and method 'onCheckBox'");
        target.checkbox = Utils.castView(view, org.litepal.R.id.checkbox, "field 'checkbox'", CheckBox.class);
        viewCheckbox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckBox(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SideDishesHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.side_dishes_name = null;
        target.checkbox = null;

        viewCheckbox.setOnClickListener(null);
        viewCheckbox = null;
    }
}
