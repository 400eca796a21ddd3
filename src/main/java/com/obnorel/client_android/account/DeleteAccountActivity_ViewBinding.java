/*
 * ButterKnife binding for DeleteAccountActivity. It finds four required views by id, throwing if
 * any id is missing, and assigns them to the activity's fields without attaching listeners,
 * because the activity sets its own click handlers in initView. unbind clears those fields and
 * throws if called a second time.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
  private DeleteAccountActivity target;

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    // The decor view is used as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target, View source) {
    this.target = target;

    target.top_menu_left = Utils.findRequiredViewAsType(source, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.delete_info_text = Utils.findRequiredViewAsType(source, R.id.delete_info_text, "field 'delete_info_text'", TextView.class);
    target.tv_account_info_delete = Utils.findRequiredViewAsType(source, R.id.tv_account_info_delete, "field 'tv_account_info_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_menu_left = null;
    target.center_title = null;
    target.delete_info_text = null;
    target.tv_account_info_delete = null;
  }
}
