/*
 * Connects MyExchangeActivity's view fields to views in its layout and sends taps on the back view
 * to onClick. The constructor finds each required view by id, casts it to the field's type and
 * stores it in the activity. unbind sets every bound field to null and removes the click listener.
 * It throws if called a second time.
 */
package com.obnorel.client_android.newshidou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import studio.sytator.obnorel.R;

public class MyExchangeActivity_ViewBinding implements Unbinder {
  private MyExchangeActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back view.
   */
  private View view7f0900d8;

  @UiThread
  public MyExchangeActivity_ViewBinding(MyExchangeActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExchangeActivity_ViewBinding(final MyExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a view with that id is missing or
    // has the wrong type.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.exchange_rb = Utils.findRequiredViewAsType(source, R.id.exchange_rb, "field 'exchange_rb'", RadioButton.class);
    target.withdrawal_rb = Utils.findRequiredViewAsType(source, R.id.withdrawal_rb, "field 'withdrawal_rb'", RadioButton.class);
    target.baserv = Utils.findRequiredViewAsType(source, R.id.baserv, "field 'baserv'", RecyclerView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // The back view needs both a field and a listener, so it is found once and then cast, instead
    // of using the combined lookup.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900d8 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one double tap calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smart_ref = Utils.findRequiredViewAsType(source, R.id.smart_ref, "field 'smart_ref'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExchangeActivity target = this.target;
    // The first call sets target to null, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.exchange_rb = null;
    target.withdrawal_rb = null;
    target.baserv = null;
    target.title_name = null;
    target.back = null;
    target.smart_ref = null;

    // Clearing the listener keeps the back view from calling into the activity after it has been
    // released.
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
