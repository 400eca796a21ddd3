/*
 * Connects each view field of SmallShopCarDialog to its view in the inflated layout, and clears
 * the fields again on unbind. ButterKnife.bind(target, view), as called in the dialog's onCreate,
 * goes through the two-argument constructor; the one-argument form searches the dialog window's
 * decor view instead. The target reference is the shared state: the constructor sets it once, and
 * unbind nulls it, so a second unbind fails.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class SmallShopCarDialog_ViewBinding implements Unbinder {
    private SmallShopCarDialog target;

    public SmallShopCarDialog_ViewBinding(SmallShopCarDialog target) {
        // Delegates to the two-argument form with the whole window tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public SmallShopCarDialog_ViewBinding(SmallShopCarDialog target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // is not of the given class, so layout ids and field types must stay in step with the
        // dialog.
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_menu_shop_car_close, "field 'tvClose'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_browse_details_menu_shop_car_content, "field 'recyclerView'", RecyclerView.class);
        target.rlSurprise = Utils.findRequiredViewAsType(source, R.id.ral_surprise_content, "field 'rlSurprise'", RelativeLayout.class);
        target.rlCommend = Utils.findRequiredViewAsType(source, R.id.ral_surprise_commend, "field 'rlCommend'", RelativeLayout.class);
        target.supRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_surprise, "field 'supRecyclerView'", RecyclerView.class);
        target.rlCommit = Utils.findRequiredViewAsType(source, R.id.ral_surprise_commit, "field 'rlCommit'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_surprise_content, "field 'tvContent'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_surprise_total, "field 'tvTotal'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tvDistributionFee'", TextView.class);
        target.tvInitialDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_initial_delivery_price, "field 'tvInitialDeliveryPrice'", TextView.class);
        target.tvBrowseDetailsShopPay = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_pay, "field 'tvBrowseDetailsShopPay'", CTextView.class);
        target.tv_is_sell = Utils.findRequiredViewAsType(source, R.id.tv_is_sell, "field 'tv_is_sell'", TextView.class);
        target.dest_tv = Utils.findRequiredViewAsType(source, R.id.dest_tv, "field 'dest_tv'", TextView.class);
        target.freight_text = Utils.findRequiredViewAsType(source, R.id.freight_text, "field 'freight_text'", TextView.class);
        target.freight_layout = Utils.findRequiredViewAsType(source, R.id.freight_layout, "field 'freight_layout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SmallShopCarDialog target = this.target;
        // Guards against a second unbind, since target is nulled just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the dialog no longer holds its views through these fields, and any code in
        // the dialog that reads them would get null.
        target.tvClose = null;
        target.recyclerView = null;
        target.rlSurprise = null;
        target.rlCommend = null;
        target.supRecyclerView = null;
        target.rlCommit = null;
        target.tvContent = null;
        target.tvTotal = null;
        target.tvCount = null;
        target.tvTotalPrice = null;
        target.tvDistributionFee = null;
        target.tvInitialDeliveryPrice = null;
        target.tvBrowseDetailsShopPay = null;
        target.tv_is_sell = null;
        target.dest_tv = null;
        target.freight_text = null;
        target.freight_layout = null;
    }
}
