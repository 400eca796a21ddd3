/*
 * Binds views for AccountChangePasswordActivity with Butter Knife. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It attaches debouncing
 * click listeners that route the submit button and close layout to onClickbt. unbind reverses
 * this: it nulls the fields and detaches the listeners, and it may be called only once.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;

import studio.sytator.obnorel.R;

public class AccountChangePasswordActivity_ViewBinding implements Unbinder {
  private AccountChangePasswordActivity target;

  /**
   * Kept so that unbind can remove the submit button's listener.
   */
  private View view7f090153;

  /**
   * Kept so that unbind can remove the close layout's listener.
   */
  private View view7f0900a0;

  @UiThread
  public AccountChangePasswordActivity_ViewBinding(AccountChangePasswordActivity target) {
    // The one-argument form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountChangePasswordActivity_ViewBinding(final AccountChangePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // description is used in that error message.
    target.left_menu_title = Utils.findRequiredViewAsType(source, R.id.left_menu_title, "field 'left_menu_title'", TextView.class);
    target.left_belwo_title = Utils.findRequiredViewAsType(source, R.id.left_belwo_title, "field 'left_belwo_title'", TextView.class);
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mEditCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edit_current_password, "field 'mEditCurrentPassword'", CEditText.class);
    target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", CEditText.class);
    target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'mEditConfirmPassword'", CEditText.class);
    // The same view serves as both a field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_submit_user_password, "field 'mBtnSubmitUserPassword' and method 'onClickbt'");
    target.mBtnSubmitUserPassword = Utils.castView(view, R.id.btn_submit_user_password, "field 'mBtnSubmitUserPassword'", Button.class);
    view7f090153 = view;
    // Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive while one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'onClickbt'");
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountChangePasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_menu_title = null;
    target.left_belwo_title = null;
    target.align_right_img = null;
    target.mView = null;
    target.mEditCurrentPassword = null;
    target.mEditNewPassword = null;
    target.mEditConfirmPassword = null;
    target.mBtnSubmitUserPassword = null;

    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
