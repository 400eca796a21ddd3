/*
 * Wires the about-us screen's views into an AccountAboutUsActivity. The constructor finds each
 * view by id under a root view, stores it in the activity's matching field, and gives eighteen of
 * them a debounced click listener that forwards to the activity's onViewClicked. Each clicked view
 * is also kept in a private field here, so unbind can later detach its listener, even for the
 * three views the activity has no field for. The constructor must run once the layout is in place.
 * unbind may run only once: it clears the activity's fields and then the listeners.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class AccountAboutUsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private AccountAboutUsActivity target;

  /**
   * This and the following View fields hold only views given a click listener, one field per
   * listener, and are read only by unbind.
   */
  private View accoutBackView;

  private View accoutFontView;

  private View weiBoView;

  private View weChatView;

  private View facebookView;

  private View twitterView;

  private View instagramView;

  private View ralClosePushView;

  private View ralAccountRefundView;

  private View ralAccountInvoiceView;

  private View ralVersionView;

  private View userAgreementView;

  private View legalInformationView;

  private View appRegistrationNumberView;

  private View ralAccountGdprView;

  private View ralBackView;

  private View ralAccountBusinessView;

  private View ralAccountGoodSafeNetView;

  public AccountAboutUsActivity_ViewBinding(AccountAboutUsActivity target) {
    // Uses the window's decor view as the search root, so this works only after the activity's
    // content view is set; any id missing from it makes the other constructor fail.
    this(target, target.getWindow().getDecorView());
  }

  public AccountAboutUsActivity_ViewBinding(final AccountAboutUsActivity target, View source) {
    this.target = target;

    View view;
    // A view with no click handler is found and type-checked in one call, and the lookup throws
    // with the quoted description when the id is absent.
    target.accountBg = Utils.findRequiredViewAsType(source, R.id.account_bg, "field 'accountBg'", ImageView.class);
    // A view that gets a listener is first found as a plain View and cast separately, so the same
    // object can be stored in the activity, kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.accout_back, "field 'accoutBack' and method 'onViewClicked'");
    target.accoutBack = Utils.castView(view, R.id.accout_back, "field 'accoutBack'", ImageView.class);
    accoutBackView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked, which therefore has to tell the views
        // apart from p0, the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.accountImg = Utils.findRequiredViewAsType(source, R.id.account_img, "field 'accountImg'", ImageView.class);
    // Typed as the app's CTextView, so the layout view with this id must be that class or a
    // subclass, or the cast fails.
    target.accountMainTitle = Utils.findRequiredViewAsType(source, R.id.account_main_title, "field 'accountMainTitle'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.accout_font, "field 'accoutFont' and method 'onViewClicked'");
    target.accoutFont = Utils.castView(view, R.id.accout_font, "field 'accoutFont'", TextView.class);
    accoutFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAboutUsTv = Utils.findRequiredViewAsType(source, R.id.about_us_tv, "field 'mAboutUsTv'", CTextView.class);
    view = Utils.findRequiredView(source, R.id.wei_bo, "field 'mWeiBo' and method 'onViewClicked'");
    target.mWeiBo = Utils.castView(view, R.id.wei_bo, "field 'mWeiBo'", ImageView.class);
    weiBoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_chat, "field 'mWeChat' and method 'onViewClicked'");
    target.mWeChat = Utils.castView(view, R.id.we_chat, "field 'mWeChat'", ImageView.class);
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "field 'mFacebook' and method 'onViewClicked'");
    target.mFacebook = Utils.castView(view, R.id.facebook, "field 'mFacebook'", ImageView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "field 'mTwitter' and method 'onViewClicked'");
    target.mTwitter = Utils.castView(view, R.id.twitter, "field 'mTwitter'", ImageView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "field 'mInstagram' and method 'onViewClicked'");
    target.mInstagram = Utils.castView(view, R.id.instagram, "field 'mInstagram'", ImageView.class);
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_close_push, "field 'ral_close_push' and method 'onViewClicked'");
    target.ral_close_push = Utils.castView(view, R.id.ral_close_push, "field 'ral_close_push'", RelativeLayout.class);
    ralClosePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field mRalRefund does not follow the id's name, while the private field here
    // does; a rename must change the id, the description strings and the unbind lines together.
    view = Utils.findRequiredView(source, R.id.ral_account_refund, "field 'mRalRefund' and method 'onViewClicked'");
    target.mRalRefund = Utils.castView(view, R.id.ral_account_refund, "field 'mRalRefund'", RelativeLayout.class);
    ralAccountRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_account_invoice, "field 'mRalInvoice' and method 'onViewClicked'");
    target.mRalInvoice = Utils.castView(view, R.id.ral_account_invoice, "field 'mRalInvoice'", RelativeLayout.class);
    ralAccountInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_version, "field 'ral_version' and method 'onViewClicked'");
    target.ral_version = Utils.castView(view, R.id.ral_version, "field 'ral_version'", RelativeLayout.class);
    ralVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // switch_bt is bound with no click listener, so its events do not pass through this class.
    target.switch_bt = Utils.findRequiredViewAsType(source, R.id.switch_bt, "field 'switch_bt'", Switch.class);
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", RelativeLayout.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // privacy_policy is only stored; unlike its neighbours it gets no listener here, so its clicks
    // never reach onViewClicked from this binding.
    target.privacy_policy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacy_policy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.legal_information, "field 'legalInformation' and method 'onViewClicked'");
    target.legalInformation = Utils.castView(view, R.id.legal_information, "field 'legalInformation'", RelativeLayout.class);
    legalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_registration_number, "field 'app_registration_number' and method 'onViewClicked'");
    target.app_registration_number = Utils.castView(view, R.id.app_registration_number, "field 'app_registration_number'", RelativeLayout.class);
    appRegistrationNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are display-only in this binding.
    target.versionNumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'versionNumber'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ral_account_gdpr, "field 'ralAccountGdpr' and method 'onViewClicked'");
    target.ralAccountGdpr = Utils.castView(view, R.id.ral_account_gdpr, "field 'ralAccountGdpr'", RelativeLayout.class);
    ralAccountGdprView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three ids have no activity field; the private View field is the only reference
    // kept, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.ral_back, "method 'onViewClicked'");
    ralBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_account_business, "method 'onViewClicked'");
    ralAccountBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ral_account_good_safe_net, "method 'onViewClicked'");
    ralAccountGoodSafeNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAboutUsActivity target = this.target;
    // A second unbind throws; this.target is cleared before anything else, so the check holds even
    // if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared in binding order, so every view field this class set on the
    // activity is null again.
    target.accountBg = null;
    target.accoutBack = null;
    target.accountImg = null;
    target.accountMainTitle = null;
    target.accoutFont = null;
    target.mAboutUsTv = null;
    target.mWeiBo = null;
    target.mWeChat = null;
    target.mFacebook = null;
    target.mTwitter = null;
    target.mInstagram = null;
    target.ral_close_push = null;
    target.mRalRefund = null;
    target.mRalInvoice = null;
    target.ral_version = null;
    target.switch_bt = null;
    target.userAgreement = null;
    target.privacy_policy = null;
    target.legalInformation = null;
    target.app_registration_number = null;
    target.versionNumber = null;
    target.tvVersionName = null;
    target.ralAccountGdpr = null;

    // The listeners captured the constructor's target parameter, not the field, so clearing the
    // field alone would still let clicks call into the activity. Each listener is removed here and
    // the View reference dropped.
    accoutBackView.setOnClickListener(null);
    accoutBackView = null;
    accoutFontView.setOnClickListener(null);
    accoutFontView = null;
    weiBoView.setOnClickListener(null);
    weiBoView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    ralClosePushView.setOnClickListener(null);
    ralClosePushView = null;
    ralAccountRefundView.setOnClickListener(null);
    ralAccountRefundView = null;
    ralAccountInvoiceView.setOnClickListener(null);
    ralAccountInvoiceView = null;
    ralVersionView.setOnClickListener(null);
    ralVersionView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    legalInformationView.setOnClickListener(null);
    legalInformationView = null;
    appRegistrationNumberView.setOnClickListener(null);
    appRegistrationNumberView = null;
    ralAccountGdprView.setOnClickListener(null);
    ralAccountGdprView = null;
    ralBackView.setOnClickListener(null);
    ralBackView = null;
    ralAccountBusinessView.setOnClickListener(null);
    ralAccountBusinessView = null;
    // The three views with no activity field are released only through these private fields.
    ralAccountGoodSafeNetView.setOnClickListener(null);
    ralAccountGoodSafeNetView = null;
  }
}
