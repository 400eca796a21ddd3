/*
 * Container activity for the cart screen: it places a single ShopcatNewFragment in
 * cart_fragment_content and requests dark status-bar text.
 */
package com.obnorel.client_android.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.shopcar.test.ShopcatNewFragment;

import studio.sytator.obnorel.R;

public class ShopCartActivity extends BaseActivity {

    @BindView(R.id.cart_fragment_content)
    FrameLayout cart_fragment_content;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_shopcart;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The fragment manager restores fragments when the activity is recreated, so a new one is
        // only added when the container is empty; this avoids stacking duplicates.
        if (getSupportFragmentManager().findFragmentById(R.id.cart_fragment_content) == null) {
            getSupportFragmentManager().beginTransaction()
            .add(R.id.cart_fragment_content, new ShopcatNewFragment())
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call lets FragmentActivity pass results to fragments that started the request.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
