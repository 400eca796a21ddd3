/*
 * Fills a ChildViewHolder's fields with the product row's widgets, found by resource id in the
 * inflated row, and sets them all back to null on unbind. The adapter's ChildViewHolder
 * constructor reaches this class through ButterKnife.bind. Every id listed must therefore exist in
 * item_shopcat_product_new, or the required-view lookup throws while the row is being built.
 * Unbind may run only once for each binding.
 */
package com.obnorel.client_android.shopcar.test.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class ShopcarAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ShopcarAdapter.ChildViewHolder target;

  @UiThread
  public ShopcarAdapter$ChildViewHolder_ViewBinding(ShopcarAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view and also casts it. A layout view whose type
    // differs from the field type therefore fails here, during binding, and not later inside the
    // adapter.
    target.singleCheckBox = Utils.findRequiredViewAsType(source, R.id.single_checkBox, "field 'singleCheckBox'", CheckBox.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goods_size = Utils.findRequiredViewAsType(source, R.id.goods_size, "field 'goods_size'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.old_goods_price = Utils.findRequiredViewAsType(source, R.id.old_goods_price, "field 'old_goods_price'", TextView.class);
    target.reduceGoodsNum = Utils.findRequiredViewAsType(source, R.id.reduce_goodsNum, "field 'reduceGoodsNum'", ImageView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_Num, "field 'goodsNum'", TextView.class);
    target.tv_no_product = Utils.findRequiredViewAsType(source, R.id.tv_no_product, "field 'tv_no_product'", TextView.class);
    target.increaseGoodsNum = Utils.findRequiredViewAsType(source, R.id.increase_goods_Num, "field 'increaseGoodsNum'", ImageView.class);
    // The divider is bound as a plain View because the adapter only switches its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcarAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleCheckBox = null;
    target.goodsName = null;
    target.goods_size = null;
    target.goodsPrice = null;
    target.old_goods_price = null;
    target.reduceGoodsNum = null;
    target.goodsNum = null;
    target.tv_no_product = null;
    target.increaseGoodsNum = null;
    target.line = null;
  }
}
