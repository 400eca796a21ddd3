/*
 * Butter Knife binding that fills the fragment's recyclerView from the given root view and sets it
 * back to null on unbind.
 */
package com.obnorel.client_android.fair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class FairNewProductFragment_ViewBinding implements Unbinder {
  private FairNewProductFragment target;

  public FairNewProductFragment_ViewBinding(FairNewProductFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FairNewProductFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
