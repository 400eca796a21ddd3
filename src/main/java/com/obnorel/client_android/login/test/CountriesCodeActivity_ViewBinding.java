/*
 * Connects `CountriesCodeActivity`'s annotated fields to views found under a root view. Only
 * `top_menu_left` gets a click listener, which forwards to `OnClickBt`. The one-argument
 * constructor uses the activity window's decor view as the root. `unbind` nulls every bound field
 * and removes that listener, and it can run only once.
 */
package com.obnorel.client_android.login.test;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class CountriesCodeActivity_ViewBinding implements Unbinder {
  private CountriesCodeActivity target;

  /**
   * Kept so that `unbind` can remove the click listener it was given.
   */
  private View topMenuLeftView;

  public CountriesCodeActivity_ViewBinding(CountriesCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountriesCodeActivity_ViewBinding(final CountriesCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_menu_left, "field 'top_menu_left' and method 'OnClickBt'");
    target.top_menu_left = Utils.castView(view, R.id.top_menu_left, "field 'top_menu_left'", ImageView.class);
    topMenuLeftView = view;
    // Clicks pass through a debouncing listener, so a tap arriving while an earlier bound click is
    // being handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBt(p0);
      }
    });
    target.left_menu_tv = Utils.findRequiredViewAsType(source, R.id.left_menu_tv, "field 'left_menu_tv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_layout_catalog, "field 'title'", TextView.class);
    target.tvNofriends = Utils.findRequiredViewAsType(source, R.id.title_layout_no_friends, "field 'tvNofriends'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    // `findRequiredViewAsType` both looks the view up and checks that it is a `SideBar`, failing
    // with an exception if the view is missing or of another type.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.search_city = Utils.findRequiredViewAsType(source, R.id.search_city, "field 'search_city'", EditText.class);
    // `label_layout` is bound as a plain `View`, so no type check is made for it.
    target.label_layout = Utils.findRequiredView(source, R.id.label_layout, "field 'label_layout'");
  }

  @Override
  public void unbind() {
    CountriesCodeActivity target = this.target;
    // A second call to `unbind` throws, because the first call sets `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_menu_left = null;
    target.left_menu_tv = null;
    target.titleLayout = null;
    target.title = null;
    target.tvNofriends = null;
    target.sortListView = null;
    target.sideBar = null;
    target.search_city = null;
    target.label_layout = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity through its handler.
    topMenuLeftView.setOnClickListener(null);
    topMenuLeftView = null;
  }
}
