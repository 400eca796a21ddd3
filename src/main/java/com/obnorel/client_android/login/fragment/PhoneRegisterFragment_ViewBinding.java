/*
 * Connects the fragment to its inflated layout through ButterKnife. The constructor finds each
 * required view by id, casts it into the matching fragment field and reads two dimension
 * resources. It also routes clicks on the send-code view, the agreement row and the submit view to
 * the fragment's onClick. unbind reverses this once, clearing the fields and click listeners, and
 * a second call throws IllegalStateException.
 */
package com.obnorel.client_android.login.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CountTextView;

import studio.sytator.obnorel.R;

public class PhoneRegisterFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; null marks the bindings as already released.
	 */
	private PhoneRegisterFragment target;
	/**
	 * The three clickable views are kept so unbind can detach their listeners.
	 */
	private View view7f090aa5;
	private View view7f0907be;
	private View view7f090aa4;

	public PhoneRegisterFragment_ViewBinding(final PhoneRegisterFragment target, View source) {
		this.target = target;

		View view;
		// The description string names the field in the error raised when the view is missing or
		// has another type.
		target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_register_info, "field 'mTvInfo'", TextView.class);
		target.mEdPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phone_register_num, "field 'mEdPhoneNum'", EditText.class);
		target.mEdPhoneCode = Utils.findRequiredViewAsType(source, R.id.ed_phone_register_code, "field 'mEdPhoneCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_phone_register_send_code, "field 'mTvSendCode' and method 'onClick'");
		target.mTvSendCode = Utils.castView(view, R.id.tv_phone_register_send_code, "field 'mTvSendCode'", CountTextView.class);
		view7f090aa5 = view;
		// Repeated rapid clicks are suppressed before being forwarded, so a double tap does not
		// run onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_phone_register, "field 'mPhoneAgree' and method 'onClick'");
		target.mPhoneAgree = Utils.castView(view, R.id.rl_phone_register, "field 'mPhoneAgree'", RelativeLayout.class);
		view7f0907be = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_phone_register, "field 'mCheckBox'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.tv_phone_register_login, "field 'mTvRegisterLogin' and method 'onClick'");
		target.mTvRegisterLogin = Utils.castView(view, R.id.tv_phone_register_login, "field 'mTvRegisterLogin'", TextView.class);
		view7f090aa4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		Context context = source.getContext();
		Resources res = context.getResources();
		// getDimensionPixelSize converts each dimension to whole pixels.
		target.TimerStartTextSize = res.getDimensionPixelSize(R.dimen.text_size2);
		target.TimerFinishTextSize = res.getDimensionPixelSize(R.dimen.text_size3);
	}

	@Override
	public void unbind() {
		PhoneRegisterFragment target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvInfo = null;
		target.mEdPhoneNum = null;
		target.mEdPhoneCode = null;
		target.mTvSendCode = null;
		target.mPhoneAgree = null;
		target.mCheckBox = null;
		target.mTvRegisterLogin = null;

		view7f090aa5.setOnClickListener(null);
		view7f090aa5 = null;
		view7f0907be.setOnClickListener(null);
		view7f0907be = null;
		view7f090aa4.setOnClickListener(null);
		view7f090aa4 = null;
	}
}
