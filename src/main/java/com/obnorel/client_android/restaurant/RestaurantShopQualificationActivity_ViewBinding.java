/*
 * Butter Knife binding for the shop qualification activity. The one-argument constructor uses the
 * window's decor view as the root, and the other looks up fourteen views by id and stores them in
 * the activity's fields. It also puts a click listener on the company block that calls
 * onViewClicked. unbind clears every field and removes that listener.
 */
package com.obnorel.client_android.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class RestaurantShopQualificationActivity_ViewBinding implements Unbinder {
  private RestaurantShopQualificationActivity target;
  private View llCompanyInfoView;

  public RestaurantShopQualificationActivity_ViewBinding(
      RestaurantShopQualificationActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantShopQualificationActivity_ViewBinding(
      final RestaurantShopQualificationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", CTextView.class);
    target.mRecyclerShopQualification = Utils.findRequiredViewAsType(source, R.id.recycler_shop_qualification, "field 'mRecyclerShopQualification'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyPeople = Utils.findRequiredViewAsType(source, R.id.tv_company_people, "field 'tvCompanyPeople'", TextView.class);
    target.tvCompanyNumber = Utils.findRequiredViewAsType(source, R.id.tv_company_number, "field 'tvCompanyNumber'", TextView.class);
    target.tvCompanyArea = Utils.findRequiredViewAsType(source, R.id.tv_company_area, "field 'tvCompanyArea'", TextView.class);
    target.tvCompanyDate = Utils.findRequiredViewAsType(source, R.id.tv_company_date, "field 'tvCompanyDate'", TextView.class);
    target.mImage_view_close = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImage_view_close'", ImageView.class);
    // Fetched untyped first so the same view can be cast into the field and also given the click
    // listener; the text names both for error messages.
    view = Utils.findRequiredView(source, R.id.ll_company_info, "field 'llCompanyInfo' and method 'onViewClicked'");
    target.llCompanyInfo = Utils.castView(view, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
    // Kept so unbind can remove the listener after the target field has been cleared.
    llCompanyInfoView = view;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks before calling into the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivSafePic = Utils.findRequiredViewAsType(source, R.id.iv_safe_pic, "field 'ivSafePic'", ImageView.class);
    target.tvSafeResult = Utils.findRequiredViewAsType(source, R.id.tv_safe_result, "field 'tvSafeResult'", TextView.class);
    target.llFoodSafeResult = Utils.findRequiredViewAsType(source, R.id.ll_food_safe_result, "field 'llFoodSafeResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RestaurantShopQualificationActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mRecyclerShopQualification = null;
    target.tvShopName = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvCompanyPeople = null;
    target.tvCompanyNumber = null;
    target.tvCompanyArea = null;
    target.tvCompanyDate = null;
    target.mImage_view_close = null;
    target.llCompanyInfo = null;
    target.ivSafePic = null;
    target.tvSafeResult = null;
    target.llFoodSafeResult = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    llCompanyInfoView.setOnClickListener(null);
    llCompanyInfoView = null;
  }
}
