/*
 * Connects RestaurantDetailsActivity to its inflated layout. The constructor looks up each
 * required view in source, casts it to the field's type and stores it on the activity. It also
 * wires six clickable views to the activity's single onClick. Those six views are kept here as
 * well, so unbind can detach their listeners after clearing the activity's view fields.
 * Construction needs the layout to be present already, and unbind may run only once.
 */
package com.obnorel.client_android.restaurant;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class RestaurantDetailsActivity_ViewBinding<T extends RestaurantDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the next five hold the clickable views, so unbind can still remove their
   * listeners after the activity's fields are nulled.
   */
  private View viewBack;

  private View viewSearch;

  private View viewCollect;

  private View viewInfo;

  private View viewAptitude;

  private View viewEnvironment;

  @UiThread
  public RestaurantDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is absent or the view has another type, so a layout lacking any of these
    // ids fails here rather than later.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_name, "field 'mTvName'", TextView.class);
    // Clickable views are fetched as a plain View and cast separately, and the uncast reference is
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_browse_details_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_browse_details_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a further click that arrives before its posted re-enable runs,
    // so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, so the activity must tell them apart
        // by the passed view, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_browse_details_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_browse_details_search, "field 'mIvSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_browse_details_collect, "field 'mIvCollect' and method 'onClick'");
    target.mIvCollect = Utils.castView(view, R.id.iv_browse_details_collect, "field 'mIvCollect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_content, "field 'mIvContent'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_type, "field 'mTvType'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_start, "field 'mTvStart'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_time, "field 'mTvTime'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvAptitudeNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_aptitude_num, "field 'mTvAptitudeNum'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_browser_details, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_browse_details, "field 'mViewPager'", ViewPager.class);
    // The info row is a LinearLayout, but it joins the same shared click handler as the icons.
    view = Utils.findRequiredView(source, R.id.lin_browse_details_info, "field 'mLinBrowseDetailsInfo' and method 'onClick'");
    target.mLinBrowseDetailsInfo = Utils.castView(view, R.id.lin_browse_details_info, "field 'mLinBrowseDetailsInfo'", LinearLayout.class);
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRalBrowseDetailsTime = Utils.findRequiredViewAsType(source, R.id.ral_browse_details_time, "field 'mRalBrowseDetailsTime'", RelativeLayout.class);
    target.mLinBrowseDetailsIntroduce = Utils.findRequiredViewAsType(source, R.id.lin_browse_details_introduce, "field 'mLinBrowseDetailsIntroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ral_browse_details_aptitude, "field 'mRelShopQualification' and method 'onClick'");
    target.mRelShopQualification = Utils.castView(view, R.id.ral_browse_details_aptitude, "field 'mRelShopQualification'", RelativeLayout.class);
    viewAptitude = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvBrowseEnvironment = Utils.findRequiredViewAsType(source, R.id.iv_browse_environment, "field 'mIvBrowseEnvironment'", ImageView.class);
    // The environment count uses the project's CTextView, so the layout must declare that class at
    // this id or the cast throws.
    target.mTvBrowseEnvironmentNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_environment_num, "field 'mTvBrowseEnvironmentNum'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.ral_browse_details_environment, "field 'mRalBrowseDetailsEnvironment' and method 'onClick'");
    target.mRalBrowseDetailsEnvironment = Utils.castView(view, R.id.ral_browse_details_environment, "field 'mRalBrowseDetailsEnvironment'", RelativeLayout.class);
    viewEnvironment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is a dimension, not a view: it is read in whole pixels from the source's resources, so
    // a value given in dp is scaled by screen density and rounded.
    target.mElevation = source.getResources().getDimensionPixelSize(R.dimen.standard_ss_small_margin);
  }

  /**
   * Because this is annotated CallSuper, an overriding unbind must call this one to release these
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity sees null in all these fields, so any of its code that runs
    // after unbind must check them.
    target.mTvName = null;
    target.mIvBack = null;
    target.mIvSearch = null;
    target.mIvCollect = null;
    target.mIvContent = null;
    target.mTvType = null;
    target.mIvLogo = null;
    target.mTvStart = null;
    target.mTvTime = null;
    target.mTvIntroduce = null;
    target.mTvAptitudeNum = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLinBrowseDetailsInfo = null;
    target.mRalBrowseDetailsTime = null;
    target.mLinBrowseDetailsIntroduce = null;
    target.mRelShopQualification = null;
    target.mIvBrowseEnvironment = null;
    target.mTvBrowseEnvironmentNum = null;
    target.mRalBrowseDetailsEnvironment = null;

    // The listeners are anonymous classes that hold the activity, so clearing them drops the
    // views' reference to it; the saved views are used because the activity fields are already
    // null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewAptitude.setOnClickListener(null);
    viewAptitude = null;
    viewEnvironment.setOnClickListener(null);
    viewEnvironment = null;

    // Setting target to null arms the double-unbind check above.
    this.target = null;
  }
}
