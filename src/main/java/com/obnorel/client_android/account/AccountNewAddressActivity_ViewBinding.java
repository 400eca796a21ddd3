/*
 * Binds the views of the new-address screen's layout to fields of an AccountNewAddressActivity and
 * routes their clicks to its onViewClicked method. The two-argument constructor looks up each view
 * under a root, casts it to the field's type and assigns it, and attaches a debouncing click
 * listener to the views the screen reacts to. Clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind must be called at most once: it
 * clears every field it set on the activity, then removes the listeners.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;
import com.obnorel.client_android.ui.CTextView;
import com.ruffian.library.widget.RRadioButton;

import studio.sytator.obnorel.R;

/**
 * Holds the activity it filled in and the clickable views it wired. The activity's fields must be
 * reachable from this package, because they are assigned directly here.
 */
public class AccountNewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a second unbind call is
   * detected.
   */
  private AccountNewAddressActivity target;

  /**
   * Each of these fields keeps one clickable view, such as edit_city here, only so that unbind can
   * call setOnClickListener(null) on it. Views bound without a listener get no such field.
   */
  private View view2131296965;
  private View view2131297599;
  private View view2131296979;
  private View view2131297600;
  private View view2131297950;
  private View view2131299167;
  private View view2131296588;
  private View view2131296565;
  private View view2131296441;
  private View view2131296442;
  private View view2131297951;

  /**
   * Uses the window's decor view as the lookup root. setContentView must already have run, or
   * every required lookup fails with an exception.
   */
  public AccountNewAddressActivity_ViewBinding(AccountNewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view in the tree under source can be found. If a lookup fails partway through, the
   * bindings made before it keep their values and listeners.
   */
  public AccountNewAddressActivity_ViewBinding(final AccountNewAddressActivity target,
                                               View source) {
    this.target = target;

    // Reused for each clickable view, because the listener must be set on the uncast View after
    // castView has filled the typed field.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted string names the field in that exception's message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", CTextView.class);
    target.vsTitleClose = Utils.findRequiredViewAsType(source, R.id.vs_title_close, "field 'vsTitleClose'", ViewStub.class);
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", CEditText.class);
    // The lookup is split in two steps, findRequiredView and castView, so the raw view stays
    // available for the field and the listener below. editCity is clickable, so it is bound as a
    // CTextView and not as an editable field.
    view = Utils.findRequiredView(source, R.id.edit_city, "field 'editCity' and method 'onViewClicked'");
    target.editCity = Utils.castView(view, R.id.edit_city, "field 'editCity'", CTextView.class);
    view2131296965 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes before the re-enable post
    // of an earlier debounced click has run. doClick then passes the view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here ends in this same handler, so onViewClicked must tell them
        // apart by v, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_countries_and_regions, "field 'lineCountriesAndRegions' and method 'onViewClicked'");
    target.lineCountriesAndRegions = Utils.castView(view, R.id.line_countries_and_regions, "field 'lineCountriesAndRegions'", LinearLayout.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", CTextView.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_search, "field 'lineSearch' and method 'onViewClicked'");
    target.lineSearch = Utils.castView(view, R.id.line_search, "field 'lineSearch'", LinearLayout.class);
    view2131297600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four text inputs are bound as fields only, with no listener, so their content is read
    // by the activity itself.
    target.buildingNo = Utils.findRequiredViewAsType(source, R.id.building_no, "field 'buildingNo'", CEditText.class);
    target.editNameCall = Utils.findRequiredViewAsType(source, R.id.edit_name_call, "field 'editNameCall'", CEditText.class);
    target.editphone_number = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editphone_number'", CEditText.class);
    target.editphone_number_standby = Utils.findRequiredViewAsType(source, R.id.edit_phone_number_standby, "field 'editphone_number_standby'", CEditText.class);
    view = Utils.findRequiredView(source, R.id.photo_included, "field 'photoIncluded' and method 'onViewClicked'");
    target.photoIncluded = Utils.castView(view, R.id.photo_included, "field 'photoIncluded'", RelativeLayout.class);
    view2131297950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_included, "field 'voiceIncluded' and method 'onViewClicked'");
    target.voiceIncluded = Utils.castView(view, R.id.voice_included, "field 'voiceIncluded'", RelativeLayout.class);
    view2131299167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save and delete buttons use the same shared handler as the other clickable views.
    // Whether deleting applies is left to the activity.
    view = Utils.findRequiredView(source, R.id.btn_save_address, "field 'btnSaveAddress' and method 'onViewClicked'");
    target.btnSaveAddress = Utils.castView(view, R.id.btn_save_address, "field 'btnSaveAddress'", Button.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_address, "field 'btnDeleteAddress' and method 'onViewClicked'");
    target.btnDeleteAddress = Utils.castView(view, R.id.btn_delete_address, "field 'btnDeleteAddress'", Button.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These containers are bound for direct access only, with no click handling.
    target.mLin_City = Utils.findRequiredViewAsType(source, R.id.lin_city, "field 'mLin_City'", LinearLayout.class);
    target.mLin_NameCall = Utils.findRequiredViewAsType(source, R.id.lin_name_call, "field 'mLin_NameCall'", LinearLayout.class);
    // The two area-code views map to separate fields and separate listener fields, yet both call
    // the same handler with their own view.
    view = Utils.findRequiredView(source, R.id.area_code_tv, "field 'area_code_tv' and method 'onViewClicked'");
    target.area_code_tv = Utils.castView(view, R.id.area_code_tv, "field 'area_code_tv'", TextView.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_code_tv2, "field 'area_code_tv2' and method 'onViewClicked'");
    target.area_code_tv2 = Utils.castView(view, R.id.area_code_tv2, "field 'area_code_tv2'", TextView.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three radio buttons and their group get fields but no listener from this class. Any
    // reaction to a change of selection must be set up elsewhere.
    target.radioButton_home = Utils.findRequiredViewAsType(source, org.litepal.R.id.home, "field 'radioButton_home'", RRadioButton.class);
    target.radioButton_school = Utils.findRequiredViewAsType(source, R.id.school, "field 'radioButton_school'", RRadioButton.class);
    target.radioButton_company = Utils.findRequiredViewAsType(source, R.id.company, "field 'radioButton_company'", RRadioButton.class);
    target.radioGroup_tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'radioGroup_tag_layout'", RadioGroup.class);
    target.text = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'text'", Button.class);
    // This is the last clickable binding. Its view is the image inside the photo area, and it also
    // routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.photo_included_img, "field 'mIncludedImage' and method 'onViewClicked'");
    target.mIncludedImage = Utils.castView(view, R.id.photo_included_img, "field 'mIncludedImage'", ImageView.class);
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's view references and this object's listeners. It throws
   * IllegalStateException on a second call.
   */
  @Override
  public void unbind() {
    AccountNewAddressActivity target = this.target;
    // A second call finds target already null and fails fast, so no field is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears this.target before any other work, so even if a later step throws, the bindings count
    // as released.
    this.target = null;

    // Nulls each field that the constructor assigned on the activity, so the activity no longer
    // holds views from its torn-down layout.
    target.tvTitleName = null;
    target.vsTitleClose = null;
    target.editNickname = null;
    target.editCity = null;
    target.lineCountriesAndRegions = null;
    target.editSearch = null;
    target.lineSearch = null;
    target.buildingNo = null;
    target.editNameCall = null;
    target.editphone_number = null;
    target.editphone_number_standby = null;
    target.photoIncluded = null;
    target.voiceIncluded = null;
    target.btnSaveAddress = null;
    target.btnDeleteAddress = null;
    target.mLin_City = null;
    target.mLin_NameCall = null;
    target.area_code_tv = null;
    target.area_code_tv2 = null;
    target.radioButton_home = null;
    target.radioButton_school = null;
    target.radioButton_company = null;
    target.radioGroup_tag_layout = null;
    target.text = null;
    target.mIncludedImage = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners stops
    // the views from keeping the activity reachable, and nulling the fields lets go of the views.
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131297600.setOnClickListener(null);
    view2131297600 = null;
    view2131297950.setOnClickListener(null);
    view2131297950 = null;
    view2131299167.setOnClickListener(null);
    view2131299167 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
  }
}
