/*
 * Connects AccountModifyActivity's annotated fields to the views in its layout, and routes clicks
 * on the send, next-step and area-code views to onViewClicked. The constructor fills every field
 * through Utils, which fails if a required view is missing or has the wrong type. It keeps the
 * three clickable views so that unbind can detach their listeners. unbind clears the fields and
 * listeners, and a second call throws.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.CountTextView;

import studio.sytator.obnorel.R;

public class AccountModifyActivity_ViewBinding implements Unbinder {
    private AccountModifyActivity target;

    private View view7f09012f;
    private View view7f090131;
    private View view7f0900b9;

    public AccountModifyActivity_ViewBinding(AccountModifyActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AccountModifyActivity_ViewBinding(final AccountModifyActivity target, View source) {
        this.target = target;

        View view;
        target.editMobileAuthentication = Utils.findRequiredViewAsType(source, R.id.edit_mobile_authentication, "field 'editMobileAuthentication'", EditText.class);
        target.editMobileVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_mobile_verification_code, "field 'editMobileVerificationCode'", CEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_continue_send, "field 'btnContinueSend' and method 'onViewClicked'");
        target.btnContinueSend = Utils.castView(view, R.id.btn_continue_send, "field 'btnContinueSend'", CountTextView.class);
        view7f09012f = view;
        // doClick forwards to onViewClicked. All three clickable views share that one method,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue_to_update, "field 'btnContinueToNextStep' and method 'onViewClicked'");
        target.btnContinueToNextStep = Utils.castView(view, R.id.btn_continue_to_update, "field 'btnContinueToNextStep'", Button.class);
        view7f090131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPromptAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_prompt_authentication, "field 'tvPromptAuthentication'", CTextView.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mViewStubRight = Utils.findRequiredViewAsType(source, R.id.vs_title_close, "field 'mViewStubRight'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.area_code_tv, "field 'area_code_tv' and method 'onViewClicked'");
        target.area_code_tv = Utils.castView(view, R.id.area_code_tv, "field 'area_code_tv'", TextView.class);
        view7f0900b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountModifyActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMobileAuthentication = null;
        target.editMobileVerificationCode = null;
        target.btnContinueSend = null;
        target.btnContinueToNextStep = null;
        target.tvPromptAuthentication = null;
        target.mTvTitleName = null;
        target.mViewStubRight = null;
        target.area_code_tv = null;
        target.more_tv = null;

        // The listeners are removed so these views stop holding the anonymous listeners that
        // capture the activity.
        view7f09012f.setOnClickListener(null);
        view7f09012f = null;
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
    }
}
