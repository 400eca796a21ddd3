/*
 * Connects the home fragment's fields to the views of its inflated layout and later releases them.
 * The constructor looks up each view in the given root by its resource id and stores it, cast to
 * the field's type, in the matching field of the fragment. unbind reverses this by setting the
 * same fields back to null and dropping the stored fragment reference. The binding object and the
 * fragment share that set of fields, so the constructor must run after the layout is inflated and
 * before any field is read, and unbind must run at most once per binding.
 */
package com.obnorel.client_android.newhome.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.obnorel.client_android.ui.BezierLayout;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.TagLinearLayout;
import com.obnorel.client_android.ui.TimeLineView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import studio.sytator.obnorel.R;

public class NewUiHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private NewUiHomeFragment target;

  /**
   * The source must be the root view that contains every id listed below; each lookup is required,
   * so a single missing id or a view of an unexpected class stops construction with an exception
   * and leaves the fragment only partly bound.
   */
  public NewUiHomeFragment_ViewBinding(NewUiHomeFragment target, View source) {
    // Stored before any lookup so that unbind later clears the same fragment instance that was
    // filled here.
    this.target = target;

    // The quoted text argument only feeds the error message when the lookup fails; it has no
    // effect on which view is found.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", CTextView.class);
    target.tagsLinear = Utils.findRequiredViewAsType(source, R.id.tags_linear, "field 'tagsLinear'", TagLinearLayout.class);
    target.searchhot_linear = Utils.findRequiredViewAsType(source, R.id.searchhot_linear, "field 'searchhot_linear'", RelativeLayout.class);
    target.recycleViewOr1 = Utils.findRequiredViewAsType(source, R.id.recycle_view_or1, "field 'recycleViewOr1'", RecyclerView.class);
    target.homeRestaurantsRv = Utils.findRequiredViewAsType(source, R.id.home_restaurants_rv, "field 'homeRestaurantsRv'", RecyclerView.class);
    // Field names need not match id names: this refresh layout field is filled from the view with
    // id sw.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.search_linear = Utils.findRequiredViewAsType(source, R.id.search_linear, "field 'search_linear'", LinearLayout.class);
    target.search_linear1 = Utils.findRequiredViewAsType(source, R.id.search_linear1, "field 'search_linear1'", LinearLayout.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
    target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'ivErrorIcon'", ImageView.class);
    target.tvErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'tvErrorDesc'", TextView.class);
    target.tvErrorBtnMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_btn_msg, "field 'tvErrorBtnMsg'", CTextView.class);
    target.layoutErrorBtn = Utils.findRequiredViewAsType(source, R.id.layout_error_btn, "field 'layoutErrorBtn'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.frame1_newuser = Utils.findRequiredViewAsType(source, R.id.frame1_newuser, "field 'frame1_newuser'", FrameLayout.class);
    target.bezierLayout = Utils.findRequiredViewAsType(source, R.id.bezier_layout, "field 'bezierLayout'", BezierLayout.class);
    target.address_image = Utils.findRequiredViewAsType(source, R.id.address_image, "field 'address_image'", ImageView.class);
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", RTextView.class);
    target.selector_a = Utils.findRequiredViewAsType(source, R.id.selector_a, "field 'selector_a'", TextView.class);
    target.selector_b = Utils.findRequiredViewAsType(source, R.id.selector_b, "field 'selector_b'", TextView.class);
    target.searchhot_image = Utils.findRequiredViewAsType(source, R.id.searchhot_image, "field 'searchhot_image'", ImageView.class);
    target.linear_address = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
    target.layout_jgq = Utils.findRequiredViewAsType(source, R.id.layout_jgq, "field 'layout_jgq'", LinearLayout.class);
    target.suggest_layout = Utils.findRequiredViewAsType(source, R.id.suggest_layout, "field 'suggest_layout'", RelativeLayout.class);
    target.button_more = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'button_more'", ImageView.class);
    target.hot_layout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hot_layout'", LinearLayout.class);
    target.recycler_hot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recycler_hot'", RecyclerView.class);
    target.text_parameter = Utils.findRequiredViewAsType(source, R.id.text_parameter, "field 'text_parameter'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.restaurant_name = Utils.findRequiredViewAsType(source, R.id.restaurant_name, "field 'restaurant_name'", TextView.class);
    // The suggestion text container is read from id linear111, so renaming that id in the layout
    // requires changing this line.
    target.linear_suggest_text = Utils.findRequiredViewAsType(source, R.id.linear111, "field 'linear_suggest_text'", LinearLayout.class);
    target.weather_notification = Utils.findRequiredViewAsType(source, R.id.weather_notification, "field 'weather_notification'", RRelativeLayout.class);
    // The image field is filled from the view with id weather_item, while the next line fills the
    // field named weather_item from id weather_text; the names cross, so changes to either must
    // follow these ids rather than the field names.
    target.weather_image = Utils.findRequiredViewAsType(source, R.id.weather_item, "field 'weather_image'", ImageView.class);
    target.weather_item = Utils.findRequiredViewAsType(source, R.id.weather_text, "field 'weather_item'", TextView.class);
    target.weather_reminder = Utils.findRequiredViewAsType(source, R.id.weather_reminder, "field 'weather_reminder'", TextView.class);
    target.weather_item_close = Utils.findRequiredViewAsType(source, R.id.weather_item_close, "field 'weather_item_close'", RRelativeLayout.class);
    target.close_item = Utils.findRequiredViewAsType(source, R.id.close_item, "field 'close_item'", ImageView.class);
    // The pager comes from id example_vp, and its declared class here must agree with the layout
    // or the required lookup fails.
    target.vp = Utils.findRequiredViewAsType(source, R.id.example_vp, "field 'vp'", ViewPager.class);
    target.text_show = Utils.findRequiredViewAsType(source, R.id.text_show, "field 'text_show'", LinearLayout.class);
    target.button_translate = Utils.findRequiredViewAsType(source, R.id.button_translate, "field 'button_translate'", ImageButton.class);
    // Each of the three buttons and its label are bound separately, so every button_N id must be
    // present in the layout, even when a button is never shown.
    target.button_1 = Utils.findRequiredViewAsType(source, R.id.button_1, "field 'button_1'", RLinearLayout.class);
    target.button_2 = Utils.findRequiredViewAsType(source, R.id.button_2, "field 'button_2'", RLinearLayout.class);
    target.button_3 = Utils.findRequiredViewAsType(source, R.id.button_3, "field 'button_3'", RLinearLayout.class);
    target.button_1_text = Utils.findRequiredViewAsType(source, R.id.button_1_text, "field 'button_1_text'", RTextView.class);
    target.button_2_text = Utils.findRequiredViewAsType(source, R.id.button_2_text, "field 'button_2_text'", RTextView.class);
    target.button_3_text = Utils.findRequiredViewAsType(source, R.id.button_3_text, "field 'button_3_text'", RTextView.class);
    target.iv_list_change_rel = Utils.findRequiredViewAsType(source, R.id.iv_list_change_rel, "field 'iv_list_change_rel'", ImageView.class);
    target.linear_layout_bg = Utils.findRequiredViewAsType(source, R.id.linear_layout_bg, "field 'linear_layout_bg'", LinearLayout.class);
    target.layout_selector = Utils.findRequiredViewAsType(source, R.id.layout_selector, "field 'layout_selector'", LinearLayout.class);
    target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", RLinearLayout.class);
    target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
    target.order_image = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'order_image'", ImageView.class);
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", RLinearLayout.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.text_order_explicate = Utils.findRequiredViewAsType(source, R.id.text_order_explicate, "field 'text_order_explicate'", TextView.class);
    target.order_show_layout = Utils.findRequiredViewAsType(source, R.id.order_show_layout, "field 'order_show_layout'", RelativeLayout.class);
    target.order_button = Utils.findRequiredViewAsType(source, R.id.order_button, "field 'order_button'", TextView.class);
    target.image_rider = Utils.findRequiredViewAsType(source, R.id.image_rider, "field 'image_rider'", ImageView.class);
    // The timeline view is bound by its own class, so the layout must declare this exact view type
    // for the cast to succeed.
    target.timelineview = Utils.findRequiredViewAsType(source, R.id.timelineview, "field 'timelineview'", TimeLineView.class);
    target.order_top_layout = Utils.findRequiredViewAsType(source, R.id.order_top_layout, "field 'order_top_layout'", RRelativeLayout.class);
    target.layout_button = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layout_button'", LinearLayout.class);
    target.image_rider_layout = Utils.findRequiredViewAsType(source, R.id.image_rider_layout, "field 'image_rider_layout'", LinearLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", LinearLayout.class);
    target.rlTitleLayoutOff = Utils.findRequiredViewAsType(source, R.id.rl_title_layout_off, "field 'rlTitleLayoutOff'", LinearLayout.class);
    // mLin is filled from id mLinear_layout, another case where field and id names differ.
    target.mLin = Utils.findRequiredViewAsType(source, R.id.mLinear_layout, "field 'mLin'", LinearLayout.class);
    // This is the last lookup; any field added to the fragment for binding needs a line here and a
    // matching null assignment in unbind.
    target.mRelative_layout = Utils.findRequiredViewAsType(source, R.id.mRelative_layout, "field 'mRelative_layout'", RelativeLayout.class);
  }

  /**
   * Called when the fragment's view is torn down; afterwards all bound fields are null, so
   * fragment code must not touch them until a new binding is created.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the member reference is dropped
    // on the following lines.
    NewUiHomeFragment target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding object no longer keeps the fragment
    // reachable, even though the clearing below still uses the local copy.
    this.target = null;

    // Nulling each field lets the old view hierarchy be garbage collected while the fragment
    // instance itself survives, as happens when its view is destroyed and recreated; the list must
    // mirror the constructor's assignments one for one.
    target.address = null;
    target.tagsLinear = null;
    target.searchhot_linear = null;
    target.recycleViewOr1 = null;
    target.homeRestaurantsRv = null;
    target.mRefreshLayout = null;
    target.mAppBarLayout = null;
    target.search_linear = null;
    target.search_linear1 = null;
    target.cart = null;
    target.ivErrorIcon = null;
    target.tvErrorDesc = null;
    target.tvErrorBtnMsg = null;
    target.layoutErrorBtn = null;
    target.errorLayout = null;
    target.frame1_newuser = null;
    target.bezierLayout = null;
    target.address_image = null;
    target.search_text = null;
    target.selector_a = null;
    target.selector_b = null;
    target.searchhot_image = null;
    target.linear_address = null;
    target.layout_jgq = null;
    target.suggest_layout = null;
    target.button_more = null;
    target.hot_layout = null;
    target.recycler_hot = null;
    target.text_parameter = null;
    target.name = null;
    target.restaurant_name = null;
    target.linear_suggest_text = null;
    target.weather_notification = null;
    // This field was filled from id weather_item, and the next field from id weather_text; both
    // are cleared here regardless of those ids.
    target.weather_image = null;
    target.weather_item = null;
    target.weather_reminder = null;
    target.weather_item_close = null;
    target.close_item = null;
    target.vp = null;
    target.text_show = null;
    target.button_translate = null;
    target.button_1 = null;
    target.button_2 = null;
    target.button_3 = null;
    target.button_1_text = null;
    target.button_2_text = null;
    target.button_3_text = null;
    target.iv_list_change_rel = null;
    target.linear_layout_bg = null;
    target.layout_selector = null;
    target.notice_layout = null;
    target.notice_text = null;
    target.order_image = null;
    target.order_layout = null;
    target.order_time = null;
    target.text_order_explicate = null;
    target.order_show_layout = null;
    target.order_button = null;
    target.image_rider = null;
    // Clearing the timeline view field matters as much as the plain views, because any reference
    // left behind keeps its whole parent hierarchy in memory.
    target.timelineview = null;
    target.order_top_layout = null;
    target.layout_button = null;
    target.image_rider_layout = null;
    target.rlTitleLayout = null;
    target.rlTitleLayoutOff = null;
    target.mLin = null;
    // After this line every field set by the constructor is null again, matching the state before
    // binding.
    target.mRelative_layout = null;
  }
}
