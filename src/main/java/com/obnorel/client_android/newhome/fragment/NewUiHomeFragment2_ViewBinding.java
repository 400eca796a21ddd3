/*
 * Wires NewUiHomeFragment2's view fields to the views of an inflated layout and releases them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each view by resource
 * id under source and writes it straight into the fragment's field. unbind sets the same fields
 * back to null, so the fragment stops holding the view tree. The two methods must list the same
 * fields, and unbind may run only once per binding.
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
import com.obnorel.client_android.ui.CustomScrollView;
import com.obnorel.client_android.ui.TagLinearLayout;
import com.obnorel.client_android.ui.TimeLineView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import studio.sytator.obnorel.R;

public class NewUiHomeFragment2_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set by the constructor and cleared by unbind, which treats
     * null here as a repeated unbind.
     */
    private NewUiHomeFragment2 target;

    /**
     * source is the root of the inflated layout, and every id below must exist in it. The fields
     * are assigned directly, so they cannot be private in NewUiHomeFragment2, which shares this
     * package.
     */
    public NewUiHomeFragment2_ViewBinding(NewUiHomeFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class; the quoted text names the field in that message. Bindings run in
        // order, so a failure here leaves later fields unset while earlier ones stay assigned.
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", CTextView.class);
        target.tagsLinear = Utils.findRequiredViewAsType(source, R.id.tags_linear, "field 'tagsLinear'", TagLinearLayout.class);
        target.searchhot_linear = Utils.findRequiredViewAsType(source, R.id.searchhot_linear, "field 'searchhot_linear'", RelativeLayout.class);
        target.recycleViewOr1 = Utils.findRequiredViewAsType(source, R.id.recycle_view_or1, "field 'recycleViewOr1'", RecyclerView.class);
        target.homeRestaurantsRv = Utils.findRequiredViewAsType(source, R.id.home_restaurants_rv, "field 'homeRestaurantsRv'", RecyclerView.class);
        // Field names and ids differ in places; here the id sw feeds mRefreshLayout. Renaming an
        // id in the layout means editing this line, not the field.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.root_linear = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'root_linear'", LinearLayout.class);
        target.search_linear = Utils.findRequiredViewAsType(source, R.id.search_linear, "field 'search_linear'", LinearLayout.class);
        target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
        // ivErrorIcon through errorLayout are all required, so a layout missing any of them fails
        // at binding time rather than when the error state is shown.
        target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'ivErrorIcon'", ImageView.class);
        target.tvErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'tvErrorDesc'", TextView.class);
        target.tvErrorBtnMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_btn_msg, "field 'tvErrorBtnMsg'", CTextView.class);
        target.layoutErrorBtn = Utils.findRequiredViewAsType(source, R.id.layout_error_btn, "field 'layoutErrorBtn'", RelativeLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.root_rel = Utils.findRequiredViewAsType(source, R.id.root_rel, "field 'root_rel'", RelativeLayout.class);
        target.frame1_newuser = Utils.findRequiredViewAsType(source, R.id.frame1_newuser, "field 'frame1_newuser'", FrameLayout.class);
        target.bezierLayout = Utils.findRequiredViewAsType(source, R.id.bezier_layout, "field 'bezierLayout'", BezierLayout.class);
        target.address_image = Utils.findRequiredViewAsType(source, R.id.address_image, "field 'address_image'", ImageView.class);
        target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", RTextView.class);
        target.selector_a = Utils.findRequiredViewAsType(source, R.id.selector_a, "field 'selector_a'", TextView.class);
        target.selector_b = Utils.findRequiredViewAsType(source, R.id.selector_b, "field 'selector_b'", TextView.class);
        target.mlin_search = Utils.findRequiredViewAsType(source, R.id.mlin_search, "field 'mlin_search'", RLinearLayout.class);
        target.searchhot_image = Utils.findRequiredViewAsType(source, R.id.searchhot_image, "field 'searchhot_image'", ImageView.class);
        // findRequiredView only checks that the view is present and returns a plain View, so
        // banner_placeholder accepts a view of any class.
        target.banner_placeholder = Utils.findRequiredView(source, R.id.banner_placeholder, "field 'banner_placeholder'");
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", CustomScrollView.class);
        target.linear_address = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
        target.layout_jgq = Utils.findRequiredViewAsType(source, R.id.layout_jgq, "field 'layout_jgq'", LinearLayout.class);
        target.suggest_layout = Utils.findRequiredViewAsType(source, R.id.suggest_layout, "field 'suggest_layout'", RelativeLayout.class);
        target.button_more = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'button_more'", ImageView.class);
        target.hot_layout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hot_layout'", LinearLayout.class);
        target.recycler_hot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recycler_hot'", RecyclerView.class);
        target.text_parameter = Utils.findRequiredViewAsType(source, R.id.text_parameter, "field 'text_parameter'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.restaurant_name = Utils.findRequiredViewAsType(source, R.id.restaurant_name, "field 'restaurant_name'", TextView.class);
        // The layout id linear111 feeds linear_suggest_text; the id, not the field name, decides
        // which view is bound.
        target.linear_suggest_text = Utils.findRequiredViewAsType(source, R.id.linear111, "field 'linear_suggest_text'", LinearLayout.class);
        target.weather_notification = Utils.findRequiredViewAsType(source, R.id.weather_notification, "field 'weather_notification'", RRelativeLayout.class);
        // weather_image takes the view with id weather_item, and the next line gives weather_item
        // the view with id weather_text. Those views must be an ImageView and a TextView
        // respectively, or binding fails.
        target.weather_image = Utils.findRequiredViewAsType(source, R.id.weather_item, "field 'weather_image'", ImageView.class);
        target.weather_item = Utils.findRequiredViewAsType(source, R.id.weather_text, "field 'weather_item'", TextView.class);
        target.weather_reminder = Utils.findRequiredViewAsType(source, R.id.weather_reminder, "field 'weather_reminder'", TextView.class);
        target.weather_item_close = Utils.findRequiredViewAsType(source, R.id.weather_item_close, "field 'weather_item_close'", RRelativeLayout.class);
        target.close_item = Utils.findRequiredViewAsType(source, R.id.close_item, "field 'close_item'", ImageView.class);
        // vp is bound to the view under id example_vp, which must be a ViewPager or a subclass of
        // it.
        target.vp = Utils.findRequiredViewAsType(source, R.id.example_vp, "field 'vp'", ViewPager.class);
        target.text_show = Utils.findRequiredViewAsType(source, R.id.text_show, "field 'text_show'", LinearLayout.class);
        target.button_translate = Utils.findRequiredViewAsType(source, R.id.button_translate, "field 'button_translate'", ImageButton.class);
        target.linear_layout_ = Utils.findRequiredViewAsType(source, R.id.linear_layout_, "field 'linear_layout_'", LinearLayout.class);
        // button_1 to button_3 are RLinearLayout containers and button_1_text to button_3_text are
        // their RTextView labels. CategoryConfigCallback reads button_3 and button_3_text when a
        // category is picked.
        target.button_1 = Utils.findRequiredViewAsType(source, R.id.button_1, "field 'button_1'", RLinearLayout.class);
        target.button_2 = Utils.findRequiredViewAsType(source, R.id.button_2, "field 'button_2'", RLinearLayout.class);
        target.button_3 = Utils.findRequiredViewAsType(source, R.id.button_3, "field 'button_3'", RLinearLayout.class);
        target.button_1_text = Utils.findRequiredViewAsType(source, R.id.button_1_text, "field 'button_1_text'", RTextView.class);
        target.button_2_text = Utils.findRequiredViewAsType(source, R.id.button_2_text, "field 'button_2_text'", RTextView.class);
        target.button_3_text = Utils.findRequiredViewAsType(source, R.id.button_3_text, "field 'button_3_text'", RTextView.class);
        target.iv_list_change_rel = Utils.findRequiredViewAsType(source, R.id.iv_list_change_rel, "field 'iv_list_change_rel'", ImageView.class);
        target.linear_layout_bg = Utils.findRequiredViewAsType(source, R.id.linear_layout_bg, "field 'linear_layout_bg'", LinearLayout.class);
        target.layout_selector = Utils.findRequiredViewAsType(source, R.id.layout_selector, "field 'layout_selector'", LinearLayout.class);
        // Like banner_placeholder, view_mark is bound as a plain View with only a presence check.
        target.view_mark = Utils.findRequiredView(source, R.id.view_mark, "field 'view_mark'");
        target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", RLinearLayout.class);
        target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.order_image = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'order_image'", ImageView.class);
        target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", RLinearLayout.class);
        target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
        target.text_order_explicate = Utils.findRequiredViewAsType(source, R.id.text_order_explicate, "field 'text_order_explicate'", TextView.class);
        target.order_show_layout = Utils.findRequiredViewAsType(source, R.id.order_show_layout, "field 'order_show_layout'", RelativeLayout.class);
        target.order_button = Utils.findRequiredViewAsType(source, R.id.order_button, "field 'order_button'", TextView.class);
        target.image_rider = Utils.findRequiredViewAsType(source, R.id.image_rider, "field 'image_rider'", ImageView.class);
        // The class check uses TimeLineView itself, so a layout entry of an unrelated class fails
        // here.
        target.timelineview = Utils.findRequiredViewAsType(source, R.id.timelineview, "field 'timelineview'", TimeLineView.class);
        target.order_top_layout = Utils.findRequiredViewAsType(source, R.id.order_top_layout, "field 'order_top_layout'", RRelativeLayout.class);
        target.layout_button = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layout_button'", LinearLayout.class);
        // Last binding. A field added to the fragment needs a line here and a matching null
        // assignment at the end of unbind.
        target.image_rider_layout = Utils.findRequiredViewAsType(source, R.id.image_rider_layout, "field 'image_rider_layout'", LinearLayout.class);
    }

    /**
     * Releases every view reference this binding set, so the views can be collected once the
     * fragment's view is gone, even while the fragment itself lives on.
     */
    @Override
    public void unbind() {
        // Copies the target into a local, because the field is cleared before the views are
        // released.
        NewUiHomeFragment2 target = this.target;
        // A null target means unbind already ran for this binding, so a second call throws instead
        // of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field writes, so the binding holds no reference to the fragment once
        // unbind returns.
        this.target = null;

        // Nulls the fields in the same order they were bound; after this the fragment's view
        // fields stay null until a new binding is made.
        target.address = null;
        target.tagsLinear = null;
        target.searchhot_linear = null;
        target.recycleViewOr1 = null;
        target.homeRestaurantsRv = null;
        target.mRefreshLayout = null;
        target.mAppBarLayout = null;
        target.root_linear = null;
        target.search_linear = null;
        target.cart = null;
        target.ivErrorIcon = null;
        target.tvErrorDesc = null;
        target.tvErrorBtnMsg = null;
        target.layoutErrorBtn = null;
        target.errorLayout = null;
        target.root_rel = null;
        target.frame1_newuser = null;
        target.bezierLayout = null;
        target.address_image = null;
        target.search_text = null;
        target.selector_a = null;
        target.selector_b = null;
        target.mlin_search = null;
        target.searchhot_image = null;
        // banner_placeholder and view_mark, bound as plain View, are cleared the same way as the
        // typed fields.
        target.banner_placeholder = null;
        target.scroll_view = null;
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
        target.weather_image = null;
        target.weather_item = null;
        target.weather_reminder = null;
        target.weather_item_close = null;
        target.close_item = null;
        target.vp = null;
        target.text_show = null;
        target.button_translate = null;
        target.linear_layout_ = null;
        target.button_1 = null;
        target.button_2 = null;
        target.button_3 = null;
        target.button_1_text = null;
        target.button_2_text = null;
        target.button_3_text = null;
        target.iv_list_change_rel = null;
        target.linear_layout_bg = null;
        target.layout_selector = null;
        target.view_mark = null;
        target.notice_layout = null;
        target.notice_text = null;
        target.relativeLayout = null;
        target.order_image = null;
        target.order_layout = null;
        target.order_time = null;
        target.text_order_explicate = null;
        target.order_show_layout = null;
        target.order_button = null;
        target.image_rider = null;
        target.timelineview = null;
        target.order_top_layout = null;
        target.layout_button = null;
        // Last field cleared. This list must stay in step with the constructor, or a view left out
        // here stays referenced by the fragment.
        target.image_rider_layout = null;
    }
}
