/*
 * ButterKnife view binding for DrinksFragment. The constructor finds each view by id in the
 * inflated layout and stores it in the fragment's fields. unbind clears those fields, and it can
 * be called only once.
 */
package com.obnorel.client_android.shopcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class DrinksFragment_ViewBinding implements Unbinder {
    private DrinksFragment target;

    public DrinksFragment_ViewBinding(DrinksFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted field name appears in that error.
        target.mDrinksRecycler = Utils.findRequiredViewAsType(source, R.id.drinks_recycler, "field 'mDrinksRecycler'", RecyclerView.class);

        target.mEmptyOrder = Utils.findRequiredViewAsType(source, R.id.layout_drinks_empty, "field 'mEmptyOrder'", RelativeLayout.class);
        target.mErrorIV = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'mErrorIV'", ImageView.class);
        target.mErrorMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'mErrorMsgTV'", TextView.class);
        target.mErrorBtnLayout = Utils.findRequiredViewAsType(source, R.id.layout_error_btn, "field 'mErrorBtnLayout'", RelativeLayout.class);
        target.mErrorBtnMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_error_btn_msg, "field 'mErrorBtnMsgTV'", TextView.class);
    }

    @Override
    public void unbind() {
        DrinksFragment target = this.target;
        // A second unbind fails fast instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call to unbind hits the check
        // above.
        this.target = null;

        target.mDrinksRecycler = null;
        target.mEmptyOrder = null;

        target.mErrorIV = null;
        target.mErrorMsgTV = null;
        target.mErrorBtnLayout = null;
        target.mErrorBtnMsgTV = null;
    }
}
