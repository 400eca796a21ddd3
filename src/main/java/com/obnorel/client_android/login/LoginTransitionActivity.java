package com.obnorel.client_android.login;

import android.os.Bundle;
import android.widget.TextView;

import com.obnorel.client_android.event.bus.pojo.RegisterFinishEBData;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.mvp.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Shown after a WeChat/QQ login whose account is not known yet: the user binds it to an existing
 * account (BindingOldAccountActivity, which reads the same sticky ThreeParametersData) or signs up
 * a new one. Closes when a login or sign-up finishes.
 */
public class LoginTransitionActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_login_transition;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_bind_old).setOnClickListener(v -> startActivity(BindingOldAccountActivity.class));
        findViewById(R.id.tv_register_new).setOnClickListener(v -> startActivity(RegisterActivity.class));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onThreeParties(ThreeParametersData data) {
        // Delivered while BaseActivity registers, before initView, so the view is looked up here.
        ((TextView) findViewById(R.id.tv_nickname)).setText(data.nickname);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(RegisterFinishEBData data) {
        finish();
    }
}
