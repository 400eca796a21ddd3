/*
 * Connects AccountFavoritesActivity to its layout. The constructor finds the back icon, font text,
 * title and account image by id and stores them in the activity's fields. It then sends clicks on
 * the account image and on the back area to the activity's onViewClicked through debouncing
 * listeners. unbind reverses this, nulling the fields and detaching both listeners; the two
 * clickable views are kept here only so unbind can reach them.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class AccountFavoritesActivity_ViewBinding implements Unbinder {
  private AccountFavoritesActivity target;

  private View accountImgView;
  private View ralBackView;

  /**
   * Uses the window's decor view as the search root, so every required id must already be in the
   * activity's content.
   */
  public AccountFavoritesActivity_ViewBinding(AccountFavoritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountFavoritesActivity_ViewBinding(final AccountFavoritesActivity target, View source) {
    this.target = target;

    target.accoutBack = Utils.findRequiredViewAsType(source, R.id.accout_back, "field 'accoutBack'", ImageView.class);
    target.accoutFont = Utils.findRequiredViewAsType(source, R.id.accout_font, "field 'accoutFont'", TextView.class);
    target.accountMainTitle = Utils.findRequiredViewAsType(source, R.id.account_main_title, "field 'accountMainTitle'", CTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.account_img, "field 'accountImg' and method 'onViewClicked'");
    target.accountImg = Utils.castView(view, R.id.account_img, "field 'accountImg'", ImageView.class);
    accountImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area gets a click handler but no field, so its view is held only for unbind.
    view = Utils.findRequiredView(source, R.id.ral_back, "method 'onViewClicked'");
    ralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountFavoritesActivity target = this.target;
    // A second unbind fails at once instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accoutBack = null;
    target.accoutFont = null;
    target.accountMainTitle = null;
    target.accountImg = null;

    accountImgView.setOnClickListener(null);
    accountImgView = null;
    ralBackView.setOnClickListener(null);
    ralBackView = null;
  }
}
