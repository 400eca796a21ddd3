/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. One
 * constructor looks the views up under the window's decor view, the other under a given root. Each
 * field is found by its resource id and checked against the field's type. unbind nulls every field
 * and the target reference, and a second call throws.
 */
package com.obnorel.client_android.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
    private SearchOrderActivity target;

    public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
        // Uses the activity's whole window as the root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SearchOrderActivity_ViewBinding(SearchOrderActivity target, View source) {
        this.target = target;

        target.mSearchRecycle = Utils.findRequiredViewAsType(source, R.id.dining_search_recycle, "field 'mSearchRecycle'", RecyclerView.class);
        target.mSearchET = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearchET'", EditText.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.dining_search_twink, "field 'mRefresh'", TwinklingRefreshLayout.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'mBack'", RelativeLayout.class);
        target.mEmptyOrder = Utils.findRequiredViewAsType(source, R.id.layout_search_order_empty, "field 'mEmptyOrder'", RelativeLayout.class);
        target.mErrorIV = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'mErrorIV'", ImageView.class);
        target.mErrorMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'mErrorMsgTV'", TextView.class);
        target.mErrorBtnLayout = Utils.findRequiredViewAsType(source, R.id.layout_error_btn, "field 'mErrorBtnLayout'", RelativeLayout.class);
        target.mErrorBtnMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_error_btn_msg, "field 'mErrorBtnMsgTV'", TextView.class);
        // The plain view for this field needs no cast, so it uses the untyped lookup.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        SearchOrderActivity target = this.target;
        // Clearing target first makes any later unbind call fail with IllegalStateException
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchRecycle = null;
        target.mSearchET = null;
        target.mRefresh = null;
        target.mBack = null;
        target.mEmptyOrder = null;
        target.mErrorIV = null;
        target.mErrorMsgTV = null;
        target.mErrorBtnLayout = null;
        target.mErrorBtnMsgTV = null;
        target.view = null;
    }
}
