/*
 * Connects AccountRemoveBindingActivity's annotated fields and click handler to views in its
 * layout, and undoes that on unbind. The constructor looks up each view by id, checks its type and
 * stores it in the target field. For the five clickable ids it also keeps the view and installs a
 * debouncing listener that forwards to onViewClicked. unbind may run only once: it nulls every
 * field and listener, and a second call throws.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class AccountRemoveBindingActivity_ViewBinding implements Unbinder {
  private AccountRemoveBindingActivity target;

  private View viewRalBack;

  private View viewAccountImg;

  private View viewRalRemoveBingWechat;

  private View viewRalRemoveBingQq;

  private View viewRalRemoveBingFb;

  public AccountRemoveBindingActivity_ViewBinding(AccountRemoveBindingActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public AccountRemoveBindingActivity_ViewBinding(final AccountRemoveBindingActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type, and the description
    // string names the field in that error.
    target.mAccoutBack = Utils.findRequiredViewAsType(source, R.id.accout_back, "field 'mAccoutBack'", ImageView.class);
    target.mAccoutFont = Utils.findRequiredViewAsType(source, R.id.accout_font, "field 'mAccoutFont'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.ral_back, "field 'mRalBack' and method 'onViewClicked'");
    target.mRalBack = Utils.castView(view, R.id.ral_back, "field 'mRalBack'", RelativeLayout.class);
    viewRalBack = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap cannot start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAccountMainTitle = Utils.findRequiredViewAsType(source, R.id.account_main_title, "field 'mAccountMainTitle'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.account_img, "field 'mAccountImg' and method 'onViewClicked'");
    target.mAccountImg = Utils.castView(view, R.id.account_img, "field 'mAccountImg'", ImageView.class);
    viewAccountImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleRal = Utils.findRequiredViewAsType(source, R.id.title_ral, "field 'mTitleRal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ral_remove_bing_wechat, "field 'mRalRemoveBingWechat' and method 'onViewClicked'");
    target.mRalRemoveBingWechat = Utils.castView(view, R.id.ral_remove_bing_wechat, "field 'mRalRemoveBingWechat'", RelativeLayout.class);
    viewRalRemoveBingWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_remove_bing_qq, "field 'mRalRemoveBingQq' and method 'onViewClicked'");
    target.mRalRemoveBingQq = Utils.castView(view, R.id.ral_remove_bing_qq, "field 'mRalRemoveBingQq'", RelativeLayout.class);
    viewRalRemoveBingQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvAccountRemoveBingWechat = Utils.findRequiredViewAsType(source, R.id.tv_account_remove_bing_wechat, "field 'mTvAccountRemoveBingWechat'", TextView.class);
    target.tv_account_remove_bing_fb = Utils.findRequiredViewAsType(source, R.id.tv_account_remove_bing_fb, "field 'tv_account_remove_bing_fb'", TextView.class);
    target.mTvAccountRemoveBingQq = Utils.findRequiredViewAsType(source, R.id.tv_account_remove_bing_qq, "field 'mTvAccountRemoveBingQq'", TextView.class);
    // This id has no field, only a listener, so it is kept solely in viewRalRemoveBingFb to let
    // unbind detach it.
    view = Utils.findRequiredView(source, R.id.ral_remove_bing_fb, "method 'onViewClicked'");
    viewRalRemoveBingFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRemoveBindingActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccoutBack = null;
    target.mAccoutFont = null;
    target.mRalBack = null;
    target.mAccountMainTitle = null;
    target.mAccountImg = null;
    target.mTitleRal = null;
    target.mRalRemoveBingWechat = null;
    target.mRalRemoveBingQq = null;
    target.mTvAccountRemoveBingWechat = null;
    target.tv_account_remove_bing_fb = null;
    target.mTvAccountRemoveBingQq = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    viewRalBack.setOnClickListener(null);
    viewRalBack = null;
    viewAccountImg.setOnClickListener(null);
    viewAccountImg = null;
    viewRalRemoveBingWechat.setOnClickListener(null);
    viewRalRemoveBingWechat = null;
    viewRalRemoveBingQq.setOnClickListener(null);
    viewRalRemoveBingQq = null;
    viewRalRemoveBingFb.setOnClickListener(null);
    viewRalRemoveBingFb = null;
  }
}
