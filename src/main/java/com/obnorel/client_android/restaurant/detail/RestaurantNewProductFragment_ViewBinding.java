/*
 * Connects RestaurantNewProductFragment to its layout: the constructor finds the
 * LinkageRecyclerView at R.id.linkage and the ConstraintLayout at R.id.relativeLayout_main and
 * assigns them to the target, and unbind clears both fields and forgets the target, so a repeat
 * call throws.
 */
package com.obnorel.client_android.restaurant.detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.restaurant.linkage.LinkageRecyclerView;

import studio.sytator.obnorel.R;

public class RestaurantNewProductFragment_ViewBinding implements Unbinder {

	private RestaurantNewProductFragment target;

	public RestaurantNewProductFragment_ViewBinding(RestaurantNewProductFragment target, View source) {
		this.target = target;

		target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
		// The field named ConstraintLayout is filled from relativeLayout_main, so that id must
		// stay on a ConstraintLayout in the layout or the lookup throws.
		target.ConstraintLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_main, "field 'ConstraintLayout'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		RestaurantNewProductFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.linkage = null;
		target.ConstraintLayout = null;
	}
}
