/*
 * Shows a two-tab pager of phone and email registration fragments under a title bar with close and
 * service buttons. Both fragments are handed the ThreeParametersData that the sticky EventBus
 * subscriber stored in mMessageEvent. That value is read only once, in initData, so the event has
 * to have been delivered by then; otherwise both fragments get null. Page scrolls and tab
 * selections both set isSlide.
 */
package com.obnorel.client_android.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.adapter.Register2LoginViewPagerAdapter;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.login.fragment.EmailRegisterFragment;
import com.obnorel.client_android.login.fragment.PhoneRegisterFragment;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.ImUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class BindingOldAccountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.view_pager_binding)
    ViewPager mViewPagerBinding;
    @BindView(R.id.tab_layout_binding)
    TabLayout mTabLayoutBinding;
    @BindView(R.id.tv_title_name)
    CTextView mTvTitleName;
    @BindView(R.id.vs_title_close)
    ViewStub mVsTitleClose;
    @BindView(R.id.vs_title_sevice)
    ViewStub mVsTitleSevice;
    /**
     * The fragment at index 0 of the pager, titled with the mobile tab string.
     */
    private PhoneRegisterFragment mPhoneRegisterFragment;
    private EmailRegisterFragment mEmailRegisterFragment;
    /**
     * Stays null until Event receives a sticky ThreeParametersData. Fragments only see the value
     * held at the moment initData runs.
     */
    private ThreeParametersData mMessageEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the subscription is requested before the base setup
        // runs. A sticky event posted before this activity existed can then reach Event in time
        // for initData.
        enableEventBus();
        super.onCreate(savedInstanceState);
        // Puts this activity into the shared Constants.ACTIVITIES collection so other code holding
        // that collection can reach it.
        Constants.ACTIVITIES.add(this);
    }

    @Override
    public void initData() {
        ArrayList<Fragment> list = new ArrayList<>();
        mPhoneRegisterFragment = new PhoneRegisterFragment();
        mEmailRegisterFragment = new EmailRegisterFragment();
        // Both fragments get the same event object; neither is told to read it again later.
        mEmailRegisterFragment.setThreeParties(mMessageEvent);
        mPhoneRegisterFragment.setThreeParties(mMessageEvent);
        list.add(mPhoneRegisterFragment);
        list.add(mEmailRegisterFragment);
        Register2LoginViewPagerAdapter adapter = new Register2LoginViewPagerAdapter(getSupportFragmentManager(), list);
        mViewPagerBinding.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        mViewPagerBinding.setOffscreenPageLimit(2);

        mTabLayoutBinding.addTab(mTabLayoutBinding.newTab());
        mTabLayoutBinding.addTab(mTabLayoutBinding.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so titles are set after
        // this call. getTabAt(0) and getTabAt(1) are non-null because the adapter holds exactly
        // two fragments.
        mTabLayoutBinding.setupWithViewPager(mViewPagerBinding);
        mTabLayoutBinding.getTabAt(0).setText(R.string.login_TABS_mobile);
        mTabLayoutBinding.getTabAt(1).setText(R.string.GENERAL_account);


        mViewPagerBinding.addOnPageChangeListener(mOnPageChangeListener);
        mTabLayoutBinding.addOnTabSelectedListener(mOnTabSelectedListener);



    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Fires on every scroll frame, including programmatic page changes, so isSlide becomes
            // true as soon as any movement happens.
            isSlide = true;
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
        @Override
        public void onPageSelected(int position) {
        }
    };

    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Also sets isSlide when the user taps a tab, covering a page switch that starts
            // without a swipe.
            isSlide = true;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void initView() {
        mTvTitleName.setText(R.string.user_social_binding_TITLE);
        // A ViewStub can be inflated only once, so the image views are looked up by id after
        // inflating, and initView must not run twice.
        mVsTitleClose.inflate();
        ((ImageView) findViewById(R.id.image_view_close)).setOnClickListener(this);
        mVsTitleSevice.inflate();
        ((ImageView) findViewById(R.id.image_view_title_service)).setOnClickListener(this);
    }




    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ThreeParametersData event) {
        mMessageEvent = event;
    }





    @Override
    public int getLayoutContentId() {
        return R.layout.activity_binding_old_account;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_view_close:
                finish();
                break;
            case R.id.image_view_title_service:
                // Opens the service helper through ImUtils with a zero mode and no extra data.
                ImUtils.shooseService(this, 0, null);
                break;
        }
    }

}
