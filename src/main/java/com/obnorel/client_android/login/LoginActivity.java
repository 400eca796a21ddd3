/*
 * Hosts three pages — social, phone and e-mail — in a view pager with one tab each, under a title
 * set to R.string.user_login with close and service icons in the title bar. It registers with the
 * event bus before the base onCreate and adds itself to Constants.ACTIVITIES in initData. It
 * finishes when a RegisterFinishEBData event arrives. Closing goes through onBackPressed, and the
 * service icon hands off to ImUtils.
 */
package com.obnorel.client_android.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.adapter.Register2LoginViewPagerAdapter;
import com.obnorel.client_android.event.bus.pojo.RegisterFinishEBData;
import com.obnorel.client_android.login.fragment.EmailRegisterFragment;
import com.obnorel.client_android.login.fragment.PhoneRegisterFragment;
import com.obnorel.client_android.login.fragment.SocialRegisterFragment;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.ImUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

/**
 * Login counterpart of RegisterActivity: the social, phone and e-mail pages, which switch to their
 * login mode when hosted here. Closes when a login finishes.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // enableEventBus has to precede super.onCreate, because BaseActivity registers with the
        // bus during its own onCreate.
        enableEventBus();
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_register_login;
    }

    @Override
    public void initData() {
        Constants.ACTIVITIES.add(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.user_login);
        // Only view_title is hidden. The close and service icons exist only after their ViewStubs
        // are inflated, so each findViewById for an icon must follow its inflate call or it
        // returns null.
        findViewById(R.id.view_title).setVisibility(View.GONE);
        ((ViewStub) findViewById(R.id.vs_title_close)).inflate();
        ((ImageView) findViewById(R.id.image_view_close)).setOnClickListener(this);
        ((ViewStub) findViewById(R.id.vs_title_sevice)).inflate();
        ((ImageView) findViewById(R.id.image_view_title_service)).setOnClickListener(this);

        // The list order fixes the page order: index 0 is social, 1 is phone and 2 is e-mail,
        // matching the tab texts set below.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SocialRegisterFragment());
        fragmentList.add(new PhoneRegisterFragment());
        fragmentList.add(new EmailRegisterFragment());
        ViewPager viewPager = findViewById(R.id.view_pager_register);
        TabLayout tabLayout = findViewById(R.id.tab_layout_register);
        viewPager.setAdapter(new Register2LoginViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // With three pages, a limit of 2 keeps every other page alive from any current page (from
        // page 0, pages 1 and 2), so no page's view is destroyed while swiping.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager has built one per adapter page, so their texts
        // are set afterwards. getTabAt returns null if the adapter reports fewer than three pages.
        tabLayout.getTabAt(0).setText(R.string.user_social);
        tabLayout.getTabAt(1).setText(R.string.user_mobile);
        tabLayout.getTabAt(2).setText(R.string.user_email);
    }

    @Override
    public void onClick(View v) {
        // Both ids belong to views inflated from stubs in initView; any other view passed in is
        // ignored.
        switch (v.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;
            case R.id.image_view_title_service:
                ImUtils.shooseService(this, 0, null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(RegisterFinishEBData data) {
        finish();
    }
}
