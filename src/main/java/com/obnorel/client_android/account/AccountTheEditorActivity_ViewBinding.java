/*
 * Binds AccountTheEditorActivity's profile-editing form. The constructor stores each found view in
 * the activity's field and gives six of them a debounced listener that passes the clicked view to
 * onViewClicked, keeping those six in private fields for unbind. The nickname box and four text
 * fields get no listener. unbind may run once; it nulls the activity's fields and then detaches
 * and drops the six listeners.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class AccountTheEditorActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private AccountTheEditorActivity target;

  private View lineBirthdayYearView;

  private View lineBirthdayView;

  private View lineSexSelectionView;

  private View tvCountriesAndRegionsView;

  private View lineCountriesAndRegionsView;

  private View btnSavePersonalInformationView;

  public AccountTheEditorActivity_ViewBinding(AccountTheEditorActivity target) {
    // Relies on the window's decor view, so construct it only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountTheEditorActivity_ViewBinding(final AccountTheEditorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", CTextView.class);
    // editNickname is the app's CEditText; a view of another class under this id fails the type
    // check.
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", CEditText.class);
    target.editBirthdayYear = Utils.findRequiredViewAsType(source, R.id.edit_birthday_year, "field 'editBirthdayYear'", CTextView.class);
    // Each clickable row is looked up as a View and cast afterwards, so one object feeds the
    // field, the listener and the private field.
    view = Utils.findRequiredView(source, R.id.line_birthday_year, "field 'lineBirthdayYear' and method 'onViewClicked'");
    target.lineBirthdayYear = Utils.castView(view, R.id.line_birthday_year, "field 'lineBirthdayYear'", LinearLayout.class);
    lineBirthdayYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, which must pick its action from p0's id.
        target.onViewClicked(p0);
      }
    });
    target.editBirthday = Utils.findRequiredViewAsType(source, R.id.edit_birthday, "field 'editBirthday'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.line_birthday, "field 'lineBirthday' and method 'onViewClicked'");
    target.lineBirthday = Utils.castView(view, R.id.line_birthday, "field 'lineBirthday'", LinearLayout.class);
    lineBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSexSelection = Utils.findRequiredViewAsType(source, R.id.edit_sex_selection, "field 'editSexSelection'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.line_sex_selection, "field 'lineSexSelection' and method 'onViewClicked'");
    target.lineSexSelection = Utils.castView(view, R.id.line_sex_selection, "field 'lineSexSelection'", LinearLayout.class);
    lineSexSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the countries label and the countries row take clicks here, so either one reaches
    // onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.tv_countries_and_regions, "field 'editCountriesAndRegions' and method 'onViewClicked'");
    target.editCountriesAndRegions = Utils.castView(view, R.id.tv_countries_and_regions, "field 'editCountriesAndRegions'", CTextView.class);
    tvCountriesAndRegionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_countries_and_regions, "field 'lineCountriesAndRegions' and method 'onViewClicked'");
    target.lineCountriesAndRegions = Utils.castView(view, R.id.line_countries_and_regions, "field 'lineCountriesAndRegions'", LinearLayout.class);
    lineCountriesAndRegionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is cast as a Button; its click goes through the same debounced path as the
    // rows.
    view = Utils.findRequiredView(source, R.id.btn_save_personal_information, "field 'btnSavePersonalInformation' and method 'onViewClicked'");
    target.btnSavePersonalInformation = Utils.castView(view, R.id.btn_save_personal_information, "field 'btnSavePersonalInformation'", Button.class);
    btnSavePersonalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountTheEditorActivity target = this.target;
    // A second unbind throws, since this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.editNickname = null;
    target.editBirthdayYear = null;
    target.lineBirthdayYear = null;
    target.editBirthday = null;
    target.lineBirthday = null;
    target.editSexSelection = null;
    target.lineSexSelection = null;
    target.editCountriesAndRegions = null;
    target.lineCountriesAndRegions = null;
    target.btnSavePersonalInformation = null;

    // The listeners hold the constructor's target, so they are detached one by one; otherwise a
    // click after unbind would still call into the activity.
    lineBirthdayYearView.setOnClickListener(null);
    lineBirthdayYearView = null;
    lineBirthdayView.setOnClickListener(null);
    lineBirthdayView = null;
    lineSexSelectionView.setOnClickListener(null);
    lineSexSelectionView = null;
    tvCountriesAndRegionsView.setOnClickListener(null);
    tvCountriesAndRegionsView = null;
    lineCountriesAndRegionsView.setOnClickListener(null);
    lineCountriesAndRegionsView = null;
    btnSavePersonalInformationView.setOnClickListener(null);
    btnSavePersonalInformationView = null;
  }
}
