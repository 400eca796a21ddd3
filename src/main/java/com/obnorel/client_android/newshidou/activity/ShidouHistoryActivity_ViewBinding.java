/*
 * Connects ShidouHistoryActivity's four annotated fields to layout views and forwards clicks on
 * back to the activity's onClick. unbind clears all four fields and detaches the single click
 * listener, and it may run only once.
 */
package com.obnorel.client_android.newshidou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import studio.sytator.obnorel.R;

public class ShidouHistoryActivity_ViewBinding implements Unbinder {
	private ShidouHistoryActivity target;

	private View backView;

	public ShidouHistoryActivity_ViewBinding(ShidouHistoryActivity target) {
		// Searches from the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public ShidouHistoryActivity_ViewBinding(final ShidouHistoryActivity target, View source) {
		this.target = target;

		View view;
		target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
		// Only back needs its view kept in backView, so that unbind can remove its listener.
		view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
		target.smart_ref = Utils.findRequiredViewAsType(source, R.id.smart_ref, "field 'smart_ref'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		ShidouHistoryActivity target = this.target;
		// Calling unbind a second time throws, because target was set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title_name = null;
		target.back = null;
		target.recycle_view = null;
		target.smart_ref = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
