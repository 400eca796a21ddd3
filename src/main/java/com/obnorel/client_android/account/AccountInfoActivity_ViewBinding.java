/*
 * Binds AccountInfoActivity's account-settings views. The constructor finds each id under a root
 * view, stores it in the activity's field, and gives twelve views a debounced listener that
 * forwards the clicked view to the activity's onClick. Those twelve views are also kept in private
 * fields, since align_right_layout has no activity field and unbind has to reach every listener.
 * unbind runs once, clearing the activity's fields before detaching the listeners.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the binding as already
   * released.
   */
  private AccountInfoActivity target;

  /**
   * Each private View field pairs with exactly one listener set in the constructor and is read
   * only in unbind.
   */
  private View ralAccountInfoUserIconView;

  private View ralAccountInfoBirthdayView;

  private View ralAccountInfoGenderView;

  private View topMenuLeftView;

  private View ralAccountInfoPasswordView;

  private View ralAccountInfoCountryView;

  private View ralAccountInfoDeleteView;

  private View tvAccountInfoExitView;

  private View ralAccountInfoPhoneView;

  private View ralAccountInfoEmailView;

  private View ralRemoveBingView;

  private View alignRightLayoutView;

  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // The one-argument form searches the activity's decor view, so the activity must already have
    // its layout set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched untyped, then castView checks it against the field's type, so
    // one View object serves the field, the listener and unbind.
    view = Utils.findRequiredView(source, R.id.ral_account_info_user_icon, "field 'ralAccountInfoUserIcon' and method 'onClick'");
    target.ralAccountInfoUserIcon = Utils.castView(view, R.id.ral_account_info_user_icon, "field 'ralAccountInfoUserIcon'", RelativeLayout.class);
    ralAccountInfoUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners forward to one onClick, which must branch on p0's id to act.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_account_info_birthday, "field 'ralAccountInfoBirthday' and method 'onClick'");
    target.ralAccountInfoBirthday = Utils.castView(view, R.id.ral_account_info_birthday, "field 'ralAccountInfoBirthday'", RelativeLayout.class);
    ralAccountInfoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_account_info_gender, "field 'ralAccountInfoGender' and method 'onClick'");
    target.ralAccountInfoGender = Utils.castView(view, R.id.ral_account_info_gender, "field 'ralAccountInfoGender'", RelativeLayout.class);
    ralAccountInfoGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // top_menu_left is an ImageView that takes clicks like the row layouts.
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClick'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    topMenuLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // center_title and align_right_img are stored but get no listener.
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    // The password row's field is named mChangePassword, not after its id; the description strings
    // quote the field name, so a rename must update them too.
    view = Utils.findRequiredView(source, R.id.ral_account_info_password, "field 'mChangePassword' and method 'onClick'");
    target.mChangePassword = Utils.castView(view, R.id.ral_account_info_password, "field 'mChangePassword'", RelativeLayout.class);
    ralAccountInfoPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPasswordReminder = Utils.findRequiredViewAsType(source, R.id.tv_account_info_password, "field 'mTvPasswordReminder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ral_account_info_country, "field 'ralAccountInfoCountry' and method 'onClick'");
    target.ralAccountInfoCountry = Utils.castView(view, R.id.ral_account_info_country, "field 'ralAccountInfoCountry'", RelativeLayout.class);
    ralAccountInfoCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_account_info_delete, "field 'ral_account_info_delete' and method 'onClick'");
    target.ral_account_info_delete = Utils.castView(view, R.id.ral_account_info_delete, "field 'ral_account_info_delete'", RelativeLayout.class);
    ralAccountInfoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit entry is cast as a TextView; a view of another type under this id fails the cast.
    view = Utils.findRequiredView(source, R.id.tv_account_info_exit, "field 'mTvExit' and method 'onClick'");
    target.mTvExit = Utils.castView(view, R.id.tv_account_info_exit, "field 'mTvExit'", TextView.class);
    tvAccountInfoExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_account_info_phone, "field 'ralAccountInfoPhone' and method 'onClick'");
    target.ralAccountInfoPhone = Utils.castView(view, R.id.ral_account_info_phone, "field 'ralAccountInfoPhone'", RelativeLayout.class);
    ralAccountInfoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_account_info_email, "field 'ralAccountInfoEmail' and method 'onClick'");
    target.ralAccountInfoEmail = Utils.castView(view, R.id.ral_account_info_email, "field 'ralAccountInfoEmail'", RelativeLayout.class);
    ralAccountInfoEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six text views only display values and are bound without listeners.
    target.tvAccountInfoGender = Utils.findRequiredViewAsType(source, R.id.tv_account_info_gender, "field 'tvAccountInfoGender'", TextView.class);
    target.tvAccountInfoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_account_info_birthday, "field 'tvAccountInfoBirthday'", TextView.class);
    target.tvAccountInfoCountry = Utils.findRequiredViewAsType(source, R.id.tv_account_info_country, "field 'tvAccountInfoCountry'", TextView.class);
    target.tvAccountInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_info_phone, "field 'tvAccountInfoPhone'", TextView.class);
    target.tvAccountInfoEmail = Utils.findRequiredViewAsType(source, R.id.tv_account_info_email, "field 'tvAccountInfoEmail'", TextView.class);
    target.mHeaderState = Utils.findRequiredViewAsType(source, R.id.header_state, "field 'mHeaderState'", TextView.class);
    // The id ral_remove_bing and the field ralRemoveBinding are spelled differently; lookups go by
    // the id, so only the id must match the layout.
    view = Utils.findRequiredView(source, R.id.ral_remove_bing, "field 'ralRemoveBinding' and method 'onClick'");
    target.ralRemoveBinding = Utils.castView(view, R.id.ral_remove_bing, "field 'ralRemoveBinding'", RelativeLayout.class);
    ralRemoveBingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // align_right_layout has no activity field, so this binding's private field holds the sole
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.align_right_layout, "method 'onClick'");
    alignRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountInfoActivity target = this.target;
    // Calling unbind twice throws, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every view field this class set on the activity is null again.
    target.ralAccountInfoUserIcon = null;
    target.ralAccountInfoBirthday = null;
    target.ralAccountInfoGender = null;
    target.top_menu_left = null;
    target.center_title = null;
    target.align_right_img = null;
    target.mChangePassword = null;
    target.mTvPasswordReminder = null;
    target.ralAccountInfoCountry = null;
    target.ral_account_info_delete = null;
    target.mTvExit = null;
    target.ralAccountInfoPhone = null;
    target.ralAccountInfoEmail = null;
    target.tvAccountInfoGender = null;
    target.tvAccountInfoBirthday = null;
    target.tvAccountInfoCountry = null;
    target.tvAccountInfoPhone = null;
    target.tvAccountInfoEmail = null;
    target.mHeaderState = null;
    target.ralRemoveBinding = null;

    // Detaching matters because each listener holds the constructor's target directly; without it,
    // a click after unbind would still reach onClick.
    ralAccountInfoUserIconView.setOnClickListener(null);
    ralAccountInfoUserIconView = null;
    ralAccountInfoBirthdayView.setOnClickListener(null);
    ralAccountInfoBirthdayView = null;
    ralAccountInfoGenderView.setOnClickListener(null);
    ralAccountInfoGenderView = null;
    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
    ralAccountInfoPasswordView.setOnClickListener(null);
    ralAccountInfoPasswordView = null;
    ralAccountInfoCountryView.setOnClickListener(null);
    ralAccountInfoCountryView = null;
    ralAccountInfoDeleteView.setOnClickListener(null);
    ralAccountInfoDeleteView = null;
    tvAccountInfoExitView.setOnClickListener(null);
    tvAccountInfoExitView = null;
    ralAccountInfoPhoneView.setOnClickListener(null);
    ralAccountInfoPhoneView = null;
    ralAccountInfoEmailView.setOnClickListener(null);
    ralAccountInfoEmailView = null;
    ralRemoveBingView.setOnClickListener(null);
    ralRemoveBingView = null;
    // The final pair releases the only reference to align_right_layout that this class keeps.
    alignRightLayoutView.setOnClickListener(null);
    alignRightLayoutView = null;
  }
}
