/*
 * Connects ShidouActivity's annotated fields to views in the layout and routes clicks on eight
 * views into the activity's single onClick, which switches on the view id. Each clickable view is
 * also kept in its own field so unbind can detach its listener later. unbind reverses the whole
 * setup and may run only once. Clicks pass through DebouncingOnClickListener, which suppresses
 * rapid repeated clicks before they reach onClick.
 */
package com.obnorel.client_android.newshidou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class ShidouActivity_ViewBinding implements Unbinder {
	private ShidouActivity target;

	private View backView;
	private View rightTitleView;
	private View shidouExchangeRulesView;
	private View explainTvView;
	private View withdrawalBtView;
	private View shidouNumView;
	private View shidouIconView;
	private View shidounumTitleView;

	public ShidouActivity_ViewBinding(ShidouActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public ShidouActivity_ViewBinding(final ShidouActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent from the layout. The description string
		// names the field and method in that error.
		view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		// castView throws if the found view is not an ImageView. The id and field name are used
		// only for the error message.
		target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// title_name, shidou_rv and cul_shidou take no clicks, so they are found and cast in one
		// step with no listener attached.
		target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
		view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'onClick'");
		target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
		rightTitleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.shidou_exchange_rules, "field 'shidou_exchange_rules' and method 'onClick'");
		target.shidou_exchange_rules = Utils.castView(view, R.id.shidou_exchange_rules, "field 'shidou_exchange_rules'", TextView.class);
		shidouExchangeRulesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.explain_tv, "field 'explain_tv' and method 'onClick'");
		target.explain_tv = Utils.castView(view, R.id.explain_tv, "field 'explain_tv'", TextView.class);
		explainTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.shidou_rv = Utils.findRequiredViewAsType(source, R.id.shidou_rv, "field 'shidou_rv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.withdrawal_bt, "field 'withdrawal_bt' and method 'onClick'");
		target.withdrawal_bt = Utils.castView(view, R.id.withdrawal_bt, "field 'withdrawal_bt'", TextView.class);
		withdrawalBtView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.shidou_num, "field 'shidou_num' and method 'onClick'");
		target.shidou_num = Utils.castView(view, R.id.shidou_num, "field 'shidou_num'", TextView.class);
		shidouNumView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.cul_shidou = Utils.findRequiredViewAsType(source, R.id.cul_shidou, "field 'cul_shidou'", TextView.class);
		view = Utils.findRequiredView(source, R.id.shidou_icon, "field 'shidou_icon' and method 'onClick'");
		target.shidou_icon = Utils.castView(view, R.id.shidou_icon, "field 'shidou_icon'", ImageView.class);
		shidouIconView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.shidounum_title, "field 'shidounum_title' and method 'onClick'");
		target.shidounum_title = Utils.castView(view, R.id.shidounum_title, "field 'shidounum_title'", TextView.class);
		shidounumTitleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * A second call throws because target is already null. Nulling the activity's fields releases
	 * its view references.
	 */
	@Override
	public void unbind() {
		ShidouActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.back = null;
		target.title_name = null;
		target.right_title = null;
		target.shidou_exchange_rules = null;
		target.explain_tv = null;
		target.shidou_rv = null;
		target.withdrawal_bt = null;
		target.shidou_num = null;
		target.cul_shidou = null;
		target.shidou_icon = null;
		target.shidounum_title = null;

		// Clearing the listeners removes the views' links back to the activity through the
		// anonymous click classes.
		backView.setOnClickListener(null);
		backView = null;
		rightTitleView.setOnClickListener(null);
		rightTitleView = null;
		shidouExchangeRulesView.setOnClickListener(null);
		shidouExchangeRulesView = null;
		explainTvView.setOnClickListener(null);
		explainTvView = null;
		withdrawalBtView.setOnClickListener(null);
		withdrawalBtView = null;
		shidouNumView.setOnClickListener(null);
		shidouNumView = null;
		shidouIconView.setOnClickListener(null);
		shidouIconView = null;
		shidounumTitleView.setOnClickListener(null);
		shidounumTitleView = null;
	}
}
