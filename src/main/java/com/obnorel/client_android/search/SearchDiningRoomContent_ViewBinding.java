/*
 * Binds the search activity's view fields to views in a layout and later clears them, following
 * the Butter Knife binding pattern. The one-argument constructor uses the window's decor view as
 * the root. The two-argument one looks up each id and casts it to the field's type, throwing if a
 * required view is missing. unbind nulls every field and may run only once.
 */
package com.obnorel.client_android.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class SearchDiningRoomContent_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private SearchDiningRoomContent target;

  public SearchDiningRoomContent_ViewBinding(SearchDiningRoomContent target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDiningRoomContent_ViewBinding(SearchDiningRoomContent target, View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown when the id is missing or the view
    // has another type.
    target.mSearchRecycle = Utils.findRequiredViewAsType(source, R.id.dining_search_recycle, "field 'mSearchRecycle'", RecyclerView.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearchET'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.dining_search_twink, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'mBack'", RelativeLayout.class);
    target.mEmptyOrder = Utils.findRequiredViewAsType(source, R.id.layout_search_order_empty, "field 'mEmptyOrder'", RelativeLayout.class);
    target.mErrorIV = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'mErrorIV'", ImageView.class);
    target.mErrorMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'mErrorMsgTV'", TextView.class);
    target.mErrorBtnLayout = Utils.findRequiredViewAsType(source, R.id.layout_error_btn, "field 'mErrorBtnLayout'", RelativeLayout.class);
    target.mErrorBtnMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_error_btn_msg, "field 'mErrorBtnMsgTV'", TextView.class);
    // Bound as a plain View with no cast; initView passes it to the immersion bar as the title
    // bar.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    SearchDiningRoomContent target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding views past unbinding.
    target.mSearchRecycle = null;
    target.mSearchET = null;
    target.mRefresh = null;
    target.mBack = null;
    target.mEmptyOrder = null;
    target.mErrorIV = null;
    target.mErrorMsgTV = null;
    target.mErrorBtnLayout = null;
    target.mErrorBtnMsgTV = null;
    target.view = null;
  }
}
