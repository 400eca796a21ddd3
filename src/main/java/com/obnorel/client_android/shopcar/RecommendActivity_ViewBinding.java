/*
 * Fills RecommendActivity's @BindView fields by finding each id in a view tree and casting the
 * view to the field's type, and nulls them again on unbind. The ids and types here must match the
 * annotations on the activity.
 */
package com.obnorel.client_android.shopcar;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class RecommendActivity_ViewBinding implements Unbinder {
    private RecommendActivity target;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout.
     */
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type throws an exception naming the field, so a layout
     * change fails at bind time rather than later.
     */
    public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
        this.target = target;

        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleTV'", CTextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_title, "field 'mViewLine'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_recommend_tab, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_recommend, "field 'mViewPager'", ViewPager.class);
        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.vs_title_close, "field 'mViewStub'", ViewStub.class);
        target.mLinShopCar = Utils.findRequiredViewAsType(source, R.id.layout_recommend_first, "field 'mLinShopCar'", RelativeLayout.class);
        target.mTvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_num, "field 'mTvShopCarNum'", TextView.class);
        target.mTvShopCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_total, "field 'mTvShopCarTotalPrice'", TextView.class);
        target.mRalShopCar = Utils.findRequiredViewAsType(source, R.id.rl_browse_details_shop_car, "field 'mRalShopCar'", RelativeLayout.class);
        target.mTvShopCarPay = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_shop_pay, "field 'mTvShopCarPay'", TextView.class);
        target.mIvShopCar = Utils.findRequiredViewAsType(source, R.id.iv_browse_details_shop_car, "field 'mIvShopCar'", ImageView.class);
        target.title_layout = Utils.findRequiredView(source, R.id.layout_recommend_title, "field 'title_layout'");
    }

    @Override
    public void unbind() {
        RecommendActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleTV = null;
        target.mViewLine = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mViewStub = null;
        target.mLinShopCar = null;
        target.mTvShopCarNum = null;
        target.mTvShopCarTotalPrice = null;
        target.mRalShopCar = null;
        target.mTvShopCarPay = null;
        target.mIvShopCar = null;
        target.title_layout = null;
    }
}
