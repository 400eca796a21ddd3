/*
 * Connects SocialRegisterFragment's annotated fields to the views of its layout by id, and routes
 * clicks on the WeChat, QQ, Weibo and agreement views to target.onClick. Each clickable view is
 * also kept in its own field so that unbind can remove its listener later. unbind may run only
 * once, and after it the fragment's view fields are null.
 */
package com.obnorel.client_android.login.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class SocialRegisterFragment_ViewBinding implements Unbinder {
  private SocialRegisterFragment target;

  private View view2131298102;

  private View view2131298101;

  private View view2131298103;

  private View view2131299049;

  /**
   * If any required view is missing from source, the Utils lookup throws, and the field named in
   * the message identifies which one.
   */
  public SocialRegisterFragment_ViewBinding(final SocialRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mTvSocialRegister = Utils.findRequiredViewAsType(source, R.id.tv_social_register, "field 'mTvSocialRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ral_social_we_chat, "field 'mRalSocialWeChat' and method 'onClick'");
    target.mRalSocialWeChat = Utils.castView(view, R.id.ral_social_we_chat, "field 'mRalSocialWeChat'", RelativeLayout.class);
    view2131298102 = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession before it
    // forwards the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_social_qq, "field 'mRalSocialQq' and method 'onClick'");
    target.mRalSocialQq = Utils.castView(view, R.id.ral_social_qq, "field 'mRalSocialQq'", RelativeLayout.class);
    view2131298101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Weibo tile is bound and forwarded like the others; onClick decides what a tap on it
    // does.
    view = Utils.findRequiredView(source, R.id.ral_social_wei_bo, "field 'mRalSocialWeiBo' and method 'onClick'");
    target.mRalSocialWeiBo = Utils.castView(view, R.id.ral_social_wei_bo, "field 'mRalSocialWeiBo'", RelativeLayout.class);
    view2131298103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement row and the checkbox are bound without listeners; the checkbox is only read
    // inside onClick.
    target.mRalAgree = Utils.findRequiredViewAsType(source, R.id.ral_social_agree, "field 'mRalAgree'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_social_register_agree, "field 'mTvSocialRegisterAgree' and method 'onClick'");
    target.mTvSocialRegisterAgree = Utils.castView(view, R.id.tv_social_register_agree, "field 'mTvSocialRegisterAgree'", TextView.class);
    view2131299049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbSocial = Utils.findRequiredViewAsType(source, R.id.cb_social, "field 'mCbSocial'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SocialRegisterFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners lets the fragment and its views be released independently
    // of each other.
    target.mTvSocialRegister = null;
    target.mRalSocialWeChat = null;
    target.mRalSocialQq = null;
    target.mRalSocialWeiBo = null;
    target.mRalAgree = null;
    target.mTvSocialRegisterAgree = null;
    target.mCbSocial = null;

    view2131298102.setOnClickListener(null);
    view2131298102 = null;
    view2131298101.setOnClickListener(null);
    view2131298101 = null;
    view2131298103.setOnClickListener(null);
    view2131298103 = null;
    view2131299049.setOnClickListener(null);
    view2131299049 = null;
  }
}
