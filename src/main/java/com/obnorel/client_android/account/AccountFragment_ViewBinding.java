/*
 * Wires each view field of an AccountFragment to the view with the matching ID inside a given root
 * view, and later clears those fields again. The constructor looks up every field once and fails
 * at once if an ID is absent or the view has the wrong type. unbind nulls the same fields and then
 * drops the target, so it can run only once per binding. The description string passed with each
 * lookup names the field, so a failure points at the field that could not be bound.
 */
package com.obnorel.client_android.account;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

/**
 * The type parameter lets a subclass of AccountFragment use this binding, and the target is kept
 * so unbind can reach the same instance.
 */
public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  /**
   * Held from construction until unbind; a null value here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread with source as the inflated layout; each lookup throws if the ID is
   * missing or the view is not the stated class, and fields assigned before the failing line stay
   * set.
   */
  @UiThread
  public AccountFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", CTextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.scroll_account, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mTvDiscountsNumData = Utils.findRequiredViewAsType(source, R.id.tv_account_discounts_num_data, "field 'mTvDiscountsNumData'", TextView.class);
    target.ral_account_discounts = Utils.findRequiredViewAsType(source, R.id.ral_account_discounts, "field 'ral_account_discounts'", RelativeLayout.class);
    target.mTvRedBar = Utils.findRequiredViewAsType(source, R.id.tv_account_red_bar, "field 'mTvRedBar'", TextView.class);
    target.mRalRedBar = Utils.findRequiredViewAsType(source, R.id.ral_account_red_bar, "field 'mRalRedBar'", RelativeLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_account_address, "field 'mTvAddress'", TextView.class);
    target.mRalAddress = Utils.findRequiredViewAsType(source, R.id.ral_account_address, "field 'mRalAddress'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'mTvTitle'", TextView.class);
    target.mRalTitle = Utils.findRequiredViewAsType(source, R.id.ral_account_title, "field 'mRalTitle'", RelativeLayout.class);
    target.mRalCollect = Utils.findRequiredViewAsType(source, R.id.ral_account_collect, "field 'mRalCollect'", RelativeLayout.class);
    target.mTvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_account_photo, "field 'mTvPhoto'", TextView.class);
    target.mRalPhoto = Utils.findRequiredViewAsType(source, R.id.ral_account_photo, "field 'mRalPhoto'", RelativeLayout.class);
    target.mRalService = Utils.findRequiredViewAsType(source, R.id.ral_account_service, "field 'mRalService'", RelativeLayout.class);
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_account_language, "field 'mTvLanguage'", TextView.class);
    target.mRalLanguage = Utils.findRequiredViewAsType(source, R.id.ral_account_language, "field 'mRalLanguage'", RelativeLayout.class);
    target.mRalShare = Utils.findRequiredViewAsType(source, R.id.ral_account_share, "field 'mRalShare'", RelativeLayout.class);
    target.ral_account_cards = Utils.findRequiredViewAsType(source, R.id.ral_account_cards, "field 'ral_account_cards'", RelativeLayout.class);
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_account_into_app_version, "field 'mTvAppVersion'", TextView.class);
    target.mRalIntoApp = Utils.findRequiredViewAsType(source, R.id.ral_account_into_app, "field 'mRalIntoApp'", RelativeLayout.class);
    target.mCollectSize = Utils.findRequiredViewAsType(source, R.id.tv_collect_size, "field 'mCollectSize'", TextView.class);
    target.ral_account_grade = Utils.findRequiredViewAsType(source, R.id.ral_account_grade, "field 'ral_account_grade'", RelativeLayout.class);
    // Bound with findRequiredView, which only checks that a view exists at this ID and applies no
    // class check.
    target.layout_order_total_title = Utils.findRequiredView(source, R.id.layout_order_total_title, "field 'layout_order_total_title'");
    target.ralAccountCoupon = Utils.findRequiredViewAsType(source, R.id.ral_account_coupon, "field 'ralAccountCoupon'", RelativeLayout.class);
  }

  /**
   * CallSuper makes an overriding subclass call this so the fields bound here are cleared; a
   * second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the fragment's references to these views, so they are not
    // kept alive by the fragment after unbind.
    target.mTvTitleName = null;
    target.mRefresh = null;
    target.mTvDiscountsNumData = null;
    target.ral_account_discounts = null;
    target.mTvRedBar = null;
    target.mRalRedBar = null;
    target.mTvAddress = null;
    target.mRalAddress = null;
    target.mTvTitle = null;
    target.mRalTitle = null;
    target.mRalCollect = null;
    target.mTvPhoto = null;
    target.mRalPhoto = null;
    target.mRalService = null;
    target.mTvLanguage = null;
    target.mRalLanguage = null;
    target.mRalShare = null;
    target.ral_account_cards = null;
    target.mTvAppVersion = null;
    target.mRalIntoApp = null;
    target.mCollectSize = null;
    target.ral_account_grade = null;
    target.layout_order_total_title = null;
    target.ralAccountCoupon = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
