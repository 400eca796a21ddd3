/*
 * Connects the views of the MyRecommendActivity layout to the activity's fields and routes clicks
 * on back and recommend_now_bt to its onClick. The first constructor binds against the window's
 * decor view, so the content view must be set before it runs; the second takes any root view. Each
 * view is looked up by id and cast to the field's type, and a missing or mistyped view throws. The
 * two clicked views are kept so unbind can remove their listeners; unbind clears every field and
 * works once, as a second call throws.
 */
package com.obnorel.client_android.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  private MyRecommendActivity target;

  private View backView;

  private View recommendNowBtView;

  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecommendActivity_ViewBinding(final MyRecommendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_now_bt, "field 'recommend_now_bt' and method 'onClick'");
    target.recommend_now_bt = Utils.castView(view, R.id.recommend_now_bt, "field 'recommend_now_bt'", TextView.class);
    recommendNowBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addpic_rv = Utils.findRequiredViewAsType(source, R.id.addpic_rv, "field 'addpic_rv'", RecyclerView.class);
    target.recommend_name = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'recommend_name'", EditText.class);
    target.name_title_tv = Utils.findRequiredViewAsType(source, R.id.name_title_tv, "field 'name_title_tv'", TextView.class);
    target.pic_value_title = Utils.findRequiredViewAsType(source, R.id.pic_value_title, "field 'pic_value_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRecommendActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title_name = null;
    target.recommend_now_bt = null;
    target.addpic_rv = null;
    target.recommend_name = null;
    target.name_title_tv = null;
    target.pic_value_title = null;

    backView.setOnClickListener(null);
    backView = null;
    recommendNowBtView.setOnClickListener(null);
    recommendNowBtView = null;
  }
}
