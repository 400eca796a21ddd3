/*
 * Connects SuggestionsActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id in a source view and fails if one is missing or has the wrong type. It
 * routes clicks on the submit button and the back area to onClick through
 * DebouncingOnClickListener. unbind reverses all of this and can succeed only once.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class SuggestionsActivity_ViewBinding implements Unbinder {
  private SuggestionsActivity target;

  /**
   * Submit view kept so unbind can detach its listener; view7f0900dd does the same for the back
   * area.
   */
  private View view7f0908cf;

  private View view7f0900dd;

  /**
   * Uses the window's decor view as the source, so the activity's content must already be set.
   */
  public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
    this.target = target;

    View view;
    target.input_sugg_edt = Utils.findRequiredViewAsType(source, R.id.input_sugg_edt, "field 'input_sugg_edt'", EditText.class);
    target.thankslist_rv = Utils.findRequiredViewAsType(source, R.id.thankslist_rv, "field 'thankslist_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_suggest_bt, "field 'submit_suggest_bt' and method 'onClick'");
    target.submit_suggest_bt = Utils.castView(view, R.id.submit_suggest_bt, "field 'submit_suggest_bt'", TextView.class);
    view7f0908cf = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on submit does not call onClick twice in the same pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rel, "field 'back_rel' and method 'onClick'");
    target.back_rel = Utils.castView(view, R.id.back_rel, "field 'back_rel'", RelativeLayout.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addpic_rv = Utils.findRequiredViewAsType(source, R.id.addpic_rv, "field 'addpic_rv'", RecyclerView.class);
    target.thanks_title = Utils.findRequiredViewAsType(source, R.id.thanks_title, "field 'thanks_title'", TextView.class);
    target.thanks_title2 = Utils.findRequiredViewAsType(source, R.id.thanks_title2, "field 'thanks_title2'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException; removing the listeners
   * stops the held views from reaching the activity.
   */
  @Override
  public void unbind() {
    SuggestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_sugg_edt = null;
    target.thankslist_rv = null;
    target.submit_suggest_bt = null;
    target.back_rel = null;
    target.addpic_rv = null;
    target.thanks_title = null;
    target.thanks_title2 = null;

    view7f0908cf.setOnClickListener(null);
    view7f0908cf = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
