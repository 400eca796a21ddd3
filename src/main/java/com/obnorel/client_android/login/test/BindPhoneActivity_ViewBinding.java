/*
 * Connects `BindPhoneActivity`'s annotated fields to views found under a root view and routes
 * clicks on four views to `btOnClick`. The one-argument constructor uses the activity window's
 * decor view as that root. `unbind` clears the fields and listeners so the activity no longer
 * holds the views. It can run only once.
 */
package com.obnorel.client_android.login.test;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CountTextView;

import studio.sytator.obnorel.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Views that received click listeners are kept here so that `unbind` can remove those listeners.
   */
  private View areaCodeTvView;

  private View sendSmsView;

  private View loginBtView;

  private View backLoginView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.left_menu_title = Utils.findRequiredViewAsType(source, R.id.left_menu_title, "field 'left_menu_title'", TextView.class);
    target.left_belwo_title = Utils.findRequiredViewAsType(source, R.id.left_belwo_title, "field 'left_belwo_title'", TextView.class);
    // `findRequiredView` fails with an exception if the layout lacks this id. The error text names
    // the field and method bound to it.
    view = Utils.findRequiredView(source, R.id.area_code_tv, "field 'area_code_tv' and method 'btOnClick'");
    target.area_code_tv = Utils.castView(view, R.id.area_code_tv, "field 'area_code_tv'", TextView.class);
    areaCodeTvView = view;
    // `DebouncingOnClickListener` ignores a click that arrives while an earlier click on any bound
    // view is still being handled. This keeps rapid taps from starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.sms_code_et = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'sms_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_sms, "field 'send_sms' and method 'btOnClick'");
    target.send_sms = Utils.castView(view, R.id.send_sms, "field 'send_sms'", CountTextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    // The login button and the back link have no matching field; they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'btOnClick'");
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_login, "method 'btOnClick'");
    backLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call to `unbind` throws, because `target` is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_menu_title = null;
    target.left_belwo_title = null;
    target.area_code_tv = null;
    target.phone_et = null;
    target.sms_code_et = null;
    target.send_sms = null;

    // Listeners are removed before the view references are dropped. This stops the views from
    // keeping the activity reachable through the handlers.
    areaCodeTvView.setOnClickListener(null);
    areaCodeTvView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    backLoginView.setOnClickListener(null);
    backLoginView = null;
  }
}
