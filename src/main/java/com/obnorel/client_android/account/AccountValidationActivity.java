/*
 * Shows the verification screen with one tab per method the account offers: password, mobile and
 * e-mail, in that order. The account data arrives as a sticky AccountNTLMAuthenticationData event
 * and is kept across recreation through the saved state. initViewPager uses it to choose the
 * fragments and copies the mobile number, e-mail and country code into the fields that the getters
 * expose. The title bar gets a close button and a service button from two view stubs.
 */
package com.obnorel.client_android.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.account.fragment.EmailAuthenticationFragment;
import com.obnorel.client_android.account.fragment.MobileAuthenticationFragment;
import com.obnorel.client_android.account.fragment.PasswordAuthenticationFragment;
import com.obnorel.client_android.adapter.Register2LoginViewPagerAdapter;
import com.obnorel.client_android.event.bus.pojo.AccountNTLMAuthenticationData;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.ViewUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class AccountValidationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.vs_title_close)
    ViewStub mViewStubRight;
    @BindView(R.id.view_title)
    View mView;
    @BindView(R.id.vs_title_sevice)
    ViewStub mViewStubRightLeft;
    @BindView(R.id.tab_layout_register)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_register)
    ViewPager mViewPager;
    /**
     * Position of the last titled tab. It starts at -1 and is pre-incremented, so the first title
     * goes to tab 0.
     */
    int index = -1;
    private AccountNTLMAuthenticationData messageEventall;
    private String mMobile;
    private String mEmail;
    private String country_codel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        // messageEventall is set by the sticky subscriber, or from the saved state below, and
        // initViewPager reads it. Registration therefore has to happen before the view is built.
        enableEventBus();
        // The sticky event is consumed on its first delivery, so a recreated screen takes the
        // account data from its saved state. It is set before super.onCreate, where the restored
        // tabs read the mobile number, e-mail and country code.
        if (savedInstanceState != null && savedInstanceState.containsKey("mobile")) {
            // The "mobile" key is written whenever event data existed, even with a null value, so
            // its presence marks a saved event rather than a non-empty number.
            messageEventall = new AccountNTLMAuthenticationData();
            messageEventall.setIs_exist_pwd(savedInstanceState.getInt("is_exist_pwd"));
            messageEventall.setMobile(mMobile = savedInstanceState.getString("mobile"));
            messageEventall.setEmail(mEmail = savedInstanceState.getString("email"));
            messageEventall.setCountry_codel(country_codel = savedInstanceState.getString("country_codel"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written without event data, so a later recreation finds no "mobile" key and
        // relies on a sticky event again.
        if (messageEventall != null) {
            outState.putInt("is_exist_pwd", messageEventall.getIs_exist_pwd());
            outState.putString("mobile", messageEventall.getMobile());
            outState.putString("email", messageEventall.getEmail());
            outState.putString("country_codel", messageEventall.getCountry_codel());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_account_validation;
    }

    @Override
    public void initView() {
        mTvTitleName.setText(getString(R.string.verification));
        ViewUtils.setViewVisibility(mView, View.GONE);
        mViewStubRight.inflate();
        ImageView btnClose = (ImageView) findViewById(R.id.image_view_close);
        btnClose.setOnClickListener(this);
        mViewStubRightLeft.inflate();
        ImageView btn = (ImageView) findViewById(R.id.image_view_title_service);
        btn.setOnClickListener(this);
        initViewPager();
    }

    private void initViewPager() {
        // If no event arrived and nothing was restored, messageEventall is null. The first access
        // then throws inside the try, and the exception is printed, leaving the pager without an
        // adapter.
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            // Fragments are added in the order password, mobile, e-mail, each only when its
            // condition holds.
            if (1 == messageEventall.getIs_exist_pwd()) {
                fragments.add(new PasswordAuthenticationFragment());
            }
            mMobile = messageEventall.getMobile();
            country_codel = messageEventall.getCountry_codel();
            if (!TextUtils.isEmpty(mMobile)) {
                fragments.add(new MobileAuthenticationFragment());
            }
            mEmail = messageEventall.getEmail();
            if (!TextUtils.isEmpty(mEmail)) {
                fragments.add(new EmailAuthenticationFragment());
            }
            Register2LoginViewPagerAdapter register2LoginViewPagerAdapter = new Register2LoginViewPagerAdapter(getSupportFragmentManager(),
                    fragments);
            mViewPager.setAdapter(register2LoginViewPagerAdapter);
            // Keeps every page alive; with three tabs the limit is 2. With one tab the value 0 is
            // below ViewPager's minimum, so ViewPager uses its default of 1.
            mViewPager.setOffscreenPageLimit(fragments.size() - 1);
            mTabLayout.setupWithViewPager(mViewPager);
            // Titles repeat the same three tests in the same order as the fragments, so each title
            // lands on its own page. The tabs exist only after setupWithViewPager.
            if (1 == messageEventall.getIs_exist_pwd()) {
                mTabLayout.getTabAt(++index).setText(R.string.FORM_password);
            }
            if (!TextUtils.isEmpty(messageEventall.getMobile())) {
                mTabLayout.getTabAt(++index).setText(R.string.user_mobile);
            }
            if (!TextUtils.isEmpty(messageEventall.getEmail())) {
                mTabLayout.getTabAt(++index).setText(R.string.FORM_email);
            }
            mViewPager.addOnPageChangeListener(mOnPageChangeListener);
            mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both listeners only raise isSlide, whether the change came from a swipe or from a tab tap.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            isSlide = true;
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_view_close:
                finish();
                break;
            case R.id.image_view_title_service:
                ImUtils.shooseService(this, 1, null);
                break;
        }
    }

    /**
     * Because the subscription is sticky, an event posted before this screen registered is still
     * delivered on the main thread during registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserInformationyShowEvent(AccountNTLMAuthenticationData messageEventall) {
        this.messageEventall = messageEventall;
        // Removing the sticky event consumes it once. A later opening of this screen needs a fresh
        // post; a recreated screen takes the data from its saved state instead.
        EventBus.getDefault().removeStickyEvent(messageEventall);
    }

    /**
     * Filled by initViewPager, or from the saved state on recreation, and null until then.
     */
    public String getmMobile() {
        return mMobile;
    }

    public String getmEmail() {
        return mEmail;
    }

    public String getCountry_codel() {
        return country_codel;
    }

    /**
     * Changes only this field. onSaveInstanceState stores the event's country code, so a value set
     * here is not kept across recreation.
     */
    public void setCountry_codel(String country_codel) {
        this.country_codel = country_codel;
    }
}
