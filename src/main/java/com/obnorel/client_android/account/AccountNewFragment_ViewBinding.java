/*
 * Binds the views of an account screen layout to fields of an AccountNewFragment and sends clicks
 * on fifteen of them to its single onViewClicked method. The constructor finds each view by
 * resource id under the given root, casts it and stores it on the fragment. For each clickable
 * view it also keeps its own reference so the listener can be removed later. unbind undoes both
 * steps and may run only once per binding; afterwards the fragment's bound fields are null.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can drop all its view references and click
 * handlers through one unbind call.
 */
public class AccountNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; a null value marks a binding that is already cleared,
   * which unbind checks before doing anything.
   */
  private AccountNewFragment target;

  /**
   * These fifteen fields each keep a clickable view so unbind can detach its listener. Four of
   * them (language, address, favorites, support) have no matching field on the fragment, so this
   * class holds the only reference to them.
   */
  private View tvUserNameView;

  private View ivPhotoView;

  private View layoutInvoiceView;

  private View buCouponView;

  private View layoutUserInfoView;

  private View layoutFeedbackView;

  private View layoutPolicyView;

  private View layoutAboutView;

  private View layoutMerchantsView;

  private View layoutLicenseView;

  private View layoutSuggestView;

  private View layoutLanguageView;

  private View tvAddressView;

  private View tvFavoritesView;

  private View tvSupportView;

  /**
   * source must be a root whose hierarchy contains every id used here, because each lookup is
   * required. A missing id throws IllegalStateException with the description string, naming the
   * field and method. A view of the wrong class also makes castView throw. Binding stops at the
   * first failure, and fields assigned before it stay set.
   */
  public AccountNewFragment_ViewBinding(final AccountNewFragment target, View source) {
    this.target = target;

    // One temporary is reused for each clickable lookup, because the found view is needed both for
    // the cast and for attaching the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    // Every listener forwards to the same onViewClicked, so the fragment must tell views apart by
    // v's id. The debouncing base class ignores further clicks on any debounced view until the
    // main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use the combined find-and-cast call. They get no listener and no stored
    // reference, so unbind only nulls their fragment fields.
    target.tvDistributionCard = Utils.findRequiredViewAsType(source, R.id.tv_distribution_card, "field 'tvDistributionCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", RImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invoice, "field 'layout_invoice' and method 'onViewClicked'");
    target.layout_invoice = Utils.castView(view, R.id.layout_invoice, "field 'layout_invoice'", LinearLayout.class);
    layoutInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_coupon, "field 'bu_coupon' and method 'onViewClicked'");
    target.bu_coupon = Utils.castView(view, R.id.bu_coupon, "field 'bu_coupon'", LinearLayout.class);
    buCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info, "field 'layoutUserInfo' and method 'onViewClicked'");
    target.layoutUserInfo = Utils.castView(view, R.id.layout_user_info, "field 'layoutUserInfo'", LinearLayout.class);
    layoutUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onViewClicked'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_policy, "field 'layoutPolicy' and method 'onViewClicked'");
    target.layoutPolicy = Utils.castView(view, R.id.layout_policy, "field 'layoutPolicy'", LinearLayout.class);
    layoutPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onViewClicked'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", LinearLayout.class);
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_merchants, "field 'layoutMerchants' and method 'onViewClicked'");
    target.layoutMerchants = Utils.castView(view, R.id.layout_merchants, "field 'layoutMerchants'", LinearLayout.class);
    layoutMerchantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mRefresh sits between click bindings but, like tvDistributionCard, gets no listener. Its
    // position here does not change the result, since every lookup reads the same hierarchy on its
    // own.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_license, "field 'layout_license' and method 'onViewClicked'");
    target.layout_license = Utils.castView(view, R.id.layout_license, "field 'layout_license'", LinearLayout.class);
    layoutLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_suggest, "field 'layout_suggest' and method 'onViewClicked'");
    target.layout_suggest = Utils.castView(view, R.id.layout_suggest, "field 'layout_suggest'", LinearLayout.class);
    layoutSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to bu_goto_vip every view is display-only; the three type_ containers and the card
    // views are only located and cast, and nothing in this class changes their content.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ImageView.class);
    target.type_1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type_1'", RelativeLayout.class);
    target.linear_backdrop = Utils.findRequiredViewAsType(source, R.id.linear_backdrop, "field 'linear_backdrop'", RLinearLayout.class);
    target.type_2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type_2'", RelativeLayout.class);
    target.vip_card_bg = Utils.findRequiredViewAsType(source, R.id.vip_card_bg, "field 'vip_card_bg'", RRelativeLayout.class);
    target.text_vip_day = Utils.findRequiredViewAsType(source, R.id.text_vip_day, "field 'text_vip_day'", TextView.class);
    target.type_3 = Utils.findRequiredViewAsType(source, R.id.type_3, "field 'type_3'", RelativeLayout.class);
    target.deliver_card = Utils.findRequiredViewAsType(source, R.id.deliver_card, "field 'deliver_card'", TextView.class);
    target.tv_delivery_day = Utils.findRequiredViewAsType(source, R.id.tv_delivery_day, "field 'tv_delivery_day'", TextView.class);
    target.deliver_card_boy = Utils.findRequiredViewAsType(source, R.id.deliver_card_boy, "field 'deliver_card_boy'", RTextView.class);
    target.linear_layout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linear_layout'", LinearLayout.class);
    target.bu_goto_vip = Utils.findRequiredViewAsType(source, R.id.bu_goto_vip, "field 'bu_goto_vip'", RTextView.class);
    // The last four clickable views use findRequiredView alone, with a description that names only
    // the method, because the fragment holds no field for them. They are still required, so a
    // layout without layout_language throws here.
    view = Utils.findRequiredView(source, R.id.layout_language, "method 'onViewClicked'");
    layoutLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favorites, "method 'onViewClicked'");
    tvFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support, "method 'onViewClicked'");
    tvSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target before anything else, so a repeated call on the same binding reaches the check
   * below and throws instead of nulling fields twice.
   */
  @Override
  public void unbind() {
    AccountNewFragment target = this.target;
    // Calling unbind a second time on the same object ends here with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound fragment field stops the fragment from holding on to the old view tree.
    // Any later use of these fields in the fragment will see null.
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
    target.tv_balance = null;
    target.tv_coupon = null;
    target.rv_coupon = null;
    target.backdrop = null;
    target.type_1 = null;
    target.linear_backdrop = null;
    target.type_2 = null;
    target.vip_card_bg = null;
    target.text_vip_day = null;
    target.type_3 = null;
    target.deliver_card = null;
    target.tv_delivery_day = null;
    target.deliver_card_boy = null;
    target.linear_layout = null;
    target.bu_goto_vip = null;

    // Listeners are removed before the view references are dropped because each anonymous listener
    // captures target. A view still referenced elsewhere would otherwise keep calling
    // onViewClicked on the fragment.
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    layoutInvoiceView.setOnClickListener(null);
    layoutInvoiceView = null;
    buCouponView.setOnClickListener(null);
    buCouponView = null;
    layoutUserInfoView.setOnClickListener(null);
    layoutUserInfoView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutPolicyView.setOnClickListener(null);
    layoutPolicyView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutMerchantsView.setOnClickListener(null);
    layoutMerchantsView = null;
    layoutLicenseView.setOnClickListener(null);
    layoutLicenseView = null;
    layoutSuggestView.setOnClickListener(null);
    layoutSuggestView = null;
    // The four click-only views are released here too; since the fragment has no fields for them,
    // this is the only place their listeners are detached.
    layoutLanguageView.setOnClickListener(null);
    layoutLanguageView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvFavoritesView.setOnClickListener(null);
    tvFavoritesView = null;
    tvSupportView.setOnClickListener(null);
    tvSupportView = null;
  }
}
