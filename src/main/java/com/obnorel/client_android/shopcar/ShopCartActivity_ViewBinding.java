/*
 * Binds ShopCartActivity's cart_fragment_content field to the FrameLayout with that id and
 * releases it on unbind. The one-argument constructor searches the window's whole decor view.
 */
package com.obnorel.client_android.shopcar;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(ShopCartActivity target, View source) {
    this.target = target;

    // Binding fails here if the id is missing or belongs to another view type.
    target.cart_fragment_content = Utils.findRequiredViewAsType(source, R.id.cart_fragment_content, "field 'cart_fragment_content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cart_fragment_content = null;
  }
}
