/*
 * Binds the views of the account page's layout to fields of an AccountNewFragment2 and sends their
 * clicks to its onViewClicked method. Its one constructor takes a root view, looks up each
 * required view, casts it and assigns it to the fragment, and attaches a debouncing click listener
 * to the clickable ones. Each clickable view is also kept in a field of this class so that unbind
 * can detach its listener. Some clickable rows get only a listener and no field on the fragment.
 * unbind may be called once: it nulls the fragment's fields, then removes every listener.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

/**
 * Holds the fragment it filled in and every view it gave a click listener. The fragment's bound
 * fields must be reachable from this package, because they are assigned directly here.
 */
public class AccountNewFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to reject a repeated call.
   */
  private AccountNewFragment2 target;

  /**
   * One field per clickable view, such as tv_user_name here. It is kept only so unbind can call
   * setOnClickListener(null) on it. These fields are the only reference this class keeps to the
   * click-only rows.
   */
  private View view2131299079;
  private View view2131297392;
  private View view2131297478;
  private View view2131296601;
  private View view2131297550;
  private View view2131297473;
  private View view2131297522;
  private View view2131297455;
  private View view2131297488;
  private View view2131297482;
  private View view2131297545;
  private View view2131298850;
  private View view2131297371;
  private View view2131297394;
  private View view2131297481;
  private View view2131298710;
  private View view2131298820;
  private View view2131299057;

  /**
   * There is no form that takes the fragment alone, so the caller must pass the root of the
   * fragment's inflated layout. Each required id must exist under that root, or an exception stops
   * the binding at that point.
   */
  public AccountNewFragment2_ViewBinding(final AccountNewFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw View gets the listener, while castView fills the
    // typed field.
    View view;
    // findRequiredView throws when the id is absent. The quoted text, which names the field and
    // the handler, appears in that exception. The user-name text view is clickable here, not just
    // a label.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view2131299079 = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
    // click's re-enable post has run. Otherwise it forwards the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this handler, so onViewClicked must branch on the clicked
        // view, for example by its id, to know which row was tapped.
        target.onViewClicked(v);
      }
    });
    // This text view is bound for display only. findRequiredViewAsType also throws if the view is
    // not a TextView.
    target.tvDistributionCard = Utils.findRequiredViewAsType(source, R.id.tv_distribution_card, "field 'tvDistributionCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The invoice and coupon rows are bound as LinearLayout containers. A tap anywhere in the row
    // reaches the handler.
    view = Utils.findRequiredView(source, R.id.layout_invoice, "field 'layout_invoice' and method 'onViewClicked'");
    target.layout_invoice = Utils.castView(view, R.id.layout_invoice, "field 'layout_invoice'", LinearLayout.class);
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_coupon, "field 'bu_coupon' and method 'onViewClicked'");
    target.bu_coupon = Utils.castView(view, R.id.bu_coupon, "field 'bu_coupon'", LinearLayout.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info, "field 'layoutUserInfo' and method 'onViewClicked'");
    target.layoutUserInfo = Utils.castView(view, R.id.layout_user_info, "field 'layoutUserInfo'", LinearLayout.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onViewClicked'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_policy, "field 'layoutPolicy' and method 'onViewClicked'");
    target.layoutPolicy = Utils.castView(view, R.id.layout_policy, "field 'layoutPolicy'", LinearLayout.class);
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onViewClicked'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", LinearLayout.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_merchants, "field 'layoutMerchants' and method 'onViewClicked'");
    target.layoutMerchants = Utils.castView(view, R.id.layout_merchants, "field 'layoutMerchants'", LinearLayout.class);
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout is bound without a click listener. This class does not wire its
    // pull-to-refresh callbacks.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_license, "field 'layout_license' and method 'onViewClicked'");
    target.layout_license = Utils.castView(view, R.id.layout_license, "field 'layout_license'", LinearLayout.class);
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_suggest, "field 'layout_suggest' and method 'onViewClicked'");
    target.layout_suggest = Utils.castView(view, R.id.layout_suggest, "field 'layout_suggest'", LinearLayout.class);
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitle and tv_balance below are display-only fields, so they have no listener field and
    // nothing to detach in unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_login is typed as RTextView. The description string names the field tv_login, and that
    // name is used in any cast failure message.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", RTextView.class);
    view2131298850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_invite_friends, "field 'inviteFriends' and method 'onViewClicked'");
    target.inviteFriends = Utils.castView(view, R.id.iv_invite_friends, "field 'inviteFriends'", ImageView.class);
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_receive_coupon, "field 'receiveCoupon' and method 'onViewClicked'");
    target.receiveCoupon = Utils.castView(view, R.id.iv_receive_coupon, "field 'receiveCoupon'", ImageView.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views (card background, card logo, coupon text and the coupon RecyclerView) are
    // bound as fields only. Filling the list, including its adapter, is left to the fragment.
    target.card_bg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'card_bg'", RRelativeLayout.class);
    target.iv_card_logo = Utils.findRequiredViewAsType(source, R.id.iv_card_logo, "field 'iv_card_logo'", RImageView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
    // From here on, each view gets a click listener but no fragment field: its description
    // mentions only the method. The fragment cannot reach these rows through a field, while their
    // clicks still arrive at onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_language, "method 'onViewClicked'");
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    view2131298710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorites, "method 'onViewClicked'");
    view2131298820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last click-only binding. Its listener field is cleared in unbind like the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_support, "method 'onViewClicked'");
    view2131299057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the binding. It is safe to call only once, after which the fragment's bound fields read
   * null.
   */
  @Override
  public void unbind() {
    AccountNewFragment2 target = this.target;
    // A repeated call sees target already null and throws IllegalStateException, so no field or
    // listener is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as released before any field is touched.
    this.target = null;

    // Nulls each fragment field that the constructor assigned. The four click-only rows have no
    // field, so they are absent from this list.
    target.tvUserName = null;
    target.tvDistributionCard = null;
    target.ivPhoto = null;
    target.layout_invoice = null;
    target.bu_coupon = null;
    target.layoutUserInfo = null;
    target.layoutFeedback = null;
    target.layoutPolicy = null;
    target.layoutAbout = null;
    target.layoutMerchants = null;
    target.mRefresh = null;
    target.layout_license = null;
    target.layout_suggest = null;
    target.tvTitle = null;
    target.tv_login = null;
    target.tv_balance = null;
    target.inviteFriends = null;
    target.receiveCoupon = null;
    target.card_bg = null;
    target.iv_card_logo = null;
    target.tv_coupon = null;
    target.rv_coupon = null;

    // Each anonymous listener captured the final target parameter. Detaching every listener and
    // then dropping the view reference keeps the views from holding the fragment after unbind.
    view2131299079.setOnClickListener(null);
    view2131299079 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131298850.setOnClickListener(null);
    view2131298850 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131298710.setOnClickListener(null);
    view2131298710 = null;
    view2131298820.setOnClickListener(null);
    view2131298820 = null;
    view2131299057.setOnClickListener(null);
    view2131299057 = null;
  }
}
