/*
 * Welcome screen with two buttons: one starts LoginActivity and the other RegisterActivity, each
 * after logging a Umeng analytics event. It stays behind them on the back stack. It finishes
 * itself when a RegisterFinishEBData event is posted on EventBus.
 */
package com.obnorel.client_android.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.event.bus.pojo.RegisterFinishEBData;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.utils.Constants;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public final class Login2RegisterActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.tv_login_login)
  TextView mTvLogin;
  @BindView(R.id.tv_login_register)
  TextView mTvRegister;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The EventBus flag and the status icon setting are applied before super.onCreate so the base
    // activity setup can use them.
    enableEventBus();
    setStatusIConColor();
    super.onCreate(savedInstanceState);
    // Logged on every creation, including when the activity is recreated.
    MobclickAgent.onEvent(this,"kWelcomePageShowEvent");
    // Puts this activity into the shared Constants.ACTIVITIES collection so other code holding
    // that collection can reach it.
    Constants.ACTIVITIES.add(this);
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_login;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {

  }

  /**
   * Both buttons are routed here by Butter Knife. The class does not set them itself; the
   * interface is only used for the method signature.
   */
  @OnClick({R.id.tv_login_login, R.id.tv_login_register})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_login_login:
        MobclickAgent.onEvent(this,"kWelcomeTapLoginBtnEvent");
        startActivity(new Intent(Login2RegisterActivity.this, LoginActivity.class));
        break;
      case R.id.tv_login_register:
        MobclickAgent.onEvent(this,"kWelcomeTapRegisterBtnEvent");
        startActivity(new Intent(Login2RegisterActivity.this, RegisterActivity.class));
        break;
    }
  }

  /**
   * Not sticky, so only events posted while this activity is registered close it, and finish runs
   * on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void finishActivity(RegisterFinishEBData data) {
    finish();
  }
}
