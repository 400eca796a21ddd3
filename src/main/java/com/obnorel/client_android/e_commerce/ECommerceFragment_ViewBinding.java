/*
 * Connects an ECommerceFragment to its layout. The constructor looks up each view by id under the
 * given root view and stores it, cast to the declared type, in the matching fragment field; unbind
 * later clears those fields. findRequiredViewAsType throws, naming the field, when a view is
 * absent or of the wrong type, so the layout must contain every listed id. The binding keeps a
 * reference to the fragment until unbind runs, and unbind may run only once.
 */
package com.obnorel.client_android.e_commerce;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import studio.sytator.obnorel.R;

public class ECommerceFragment_ViewBinding implements Unbinder {
  private ECommerceFragment target;

  public ECommerceFragment_ViewBinding(ECommerceFragment target, View source) {
    this.target = target;

    // The quoted description appears only in the exception message when this lookup fails.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_ecommerce, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.root_rel_ecommerce, "field 'linearLayout'", RLinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_ecommerce, "field 'recyclerView'", RecyclerView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_ecommerce, "field 'address'", CTextView.class);
    target.search_linear = Utils.findRequiredViewAsType(source, R.id.search_linear_ecommerce, "field 'search_linear'", LinearLayout.class);
    target.banner_card = Utils.findRequiredViewAsType(source, R.id.banner_card_ecommerce, "field 'banner_card'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_ecommerce, "field 'banner'", Banner.class);
    target.num_indicator_tv = Utils.findRequiredViewAsType(source, R.id.num_indicator_tv, "field 'num_indicator_tv'", TextView.class);
    target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout_ecommerce, "field 'notice_layout'", RLinearLayout.class);
    target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text_ecommerce, "field 'notice_text'", TextView.class);
    target.festival_push = Utils.findRequiredViewAsType(source, R.id.festival_push, "field 'festival_push'", ImageView.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cart_ecommerce, "field 'cart'", ImageView.class);
  }

  @Override
  public void unbind() {
    ECommerceFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // fails at the check above.
    this.target = null;

    // Nulling each field lets the fragment drop its references to the view hierarchy once the
    // views are gone.
    target.mRefreshLayout = null;
    target.linearLayout = null;
    target.recyclerView = null;
    target.address = null;
    target.search_linear = null;
    target.banner_card = null;
    target.banner = null;
    target.num_indicator_tv = null;
    target.notice_layout = null;
    target.notice_text = null;
    target.festival_push = null;
    target.cart = null;
  }
}
