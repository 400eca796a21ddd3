/*
 * Butter Knife binding for SearchAddressActivity. The constructor finds five views in the given
 * root, stores them in the activity's fields, and wires the close image and the my-address row to
 * the activity's onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners and can succeed only once per binding object; a second call throws.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CEditText;

import studio.sytator.obnorel.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  private View closeImgView;

  private View myAddressView;

  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id, Butter Knife throws, and the message names
    // this field and method.
    view = Utils.findRequiredView(source, R.id.close_img, "field 'mCloseImg' and method 'onViewClicked'");
    target.mCloseImg = Utils.castView(view, R.id.close_img, "field 'mCloseImg'", ImageView.class);
    // Kept so unbind can remove the click listener from this exact view after the activity's
    // fields are cleared.
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFuzzyAddressEditView = Utils.findRequiredViewAsType(source, R.id.fuzzy_address_edit_view, "field 'mFuzzyAddressEditView'", CEditText.class);
    target.mFuzzyAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.fuzzy_address_recycler_view, "field 'mFuzzyAddressRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_address, "field 'mMyAddress' and method 'onViewClicked'");
    target.mMyAddress = Utils.castView(view, R.id.my_address, "field 'mMyAddress'", LinearLayout.class);
    myAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind needs no extra reference for it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    SearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later unbind fails the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.mCloseImg = null;
    target.mFuzzyAddressEditView = null;
    target.mFuzzyAddressRecyclerView = null;
    target.mMyAddress = null;
    target.view = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the activity is
    // not kept alive through its views.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;
  }
}
