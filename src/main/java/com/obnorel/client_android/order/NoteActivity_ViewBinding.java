/*
 * Binds the views of the NoteActivity layout into that activity's fields, and routes clicks on
 * top_menu_left and align_right_layout to target.onClick through debouncing listeners. The
 * constructor looks each view up under the source root and throws if one is missing or has the
 * wrong class. unbind() clears the fields and detaches both listeners, and it may be called only
 * once.
 */
package com.obnorel.client_android.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import studio.sytator.obnorel.R;

public class NoteActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null, which marks the binding as cleared.
   */
  private NoteActivity target;

  /**
   * The two views that got listeners are kept here so that unbind() can detach the listeners after
   * it has nulled the activity's fields.
   */
  private View topMenuLeftView;

  private View alignRightLayoutView;

  public NoteActivity_ViewBinding(NoteActivity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'onClick'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    topMenuLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.align_right_layout, "field 'align_right_layout' and method 'onClick'");
    target.align_right_layout = Utils.castView(view, R.id.align_right_layout, "field 'align_right_layout'", FrameLayout.class);
    alignRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.align_right_img = Utils.findRequiredViewAsType(source, R.id.align_right_img, "field 'align_right_img'", ImageView.class);
    target.note_edit = Utils.findRequiredViewAsType(source, R.id.note_edit, "field 'note_edit'", EditText.class);
    target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    // A second unbind() throws here instead of running again; running again would call
    // setOnClickListener on the already-nulled kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_menu_left = null;
    target.view = null;
    target.left_menu_tv = null;
    target.align_right_layout = null;
    target.align_right_img = null;
    target.note_edit = null;
    target.flexbox = null;

    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
    alignRightLayoutView.setOnClickListener(null);
    alignRightLayoutView = null;
  }
}
