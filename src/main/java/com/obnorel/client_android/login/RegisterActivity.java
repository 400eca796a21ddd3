/*
 * Hosts the sign-up screen. It fills in the shared title bar, inflates a close button and a
 * service button from two view stubs, and pages between three sign-up fragments (social, phone,
 * email) through a ViewPager linked to a TabLayout. initView reads the bound view fields, so the
 * view binding must have run before it. Both page scrolling and tab selection set the inherited
 * isSlide flag through the two listener fields.
 */
package com.obnorel.client_android.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.adapter.Register2LoginViewPagerAdapter;
import com.obnorel.client_android.login.fragment.EmailRegisterFragment;
import com.obnorel.client_android.login.fragment.PhoneRegisterFragment;
import com.obnorel.client_android.login.fragment.SocialRegisterFragment;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public final class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.vs_title_close)
    ViewStub mViewStubRight;
    @BindView(R.id.vs_title_sevice)
    ViewStub mViewStubRightLeft;
    @BindView(R.id.view_title)
    View mView;
    @BindView(R.id.tab_layout_register)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_register)
    ViewPager mViewPager;


    private static final String AUTH_TYPE = "rerequest";
    private static final String EMAIL = "email";
    private static final String USER_POSTS = "user_posts";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status-bar icon colour is applied before super.onCreate, so it happens ahead of any
        // creation work the base class does.
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_register_login;
    }

    @Override
    public void initData() {
        // Adds this activity to the shared Constants.ACTIVITIES list, so code that holds that list
        // can reach this screen.
        Constants.ACTIVITIES.add(this);
    }
    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
            mTvTitleName.setText( R.string.user_signup);
            ViewUtils.setViewVisibility(mView,View.GONE);
            // A ViewStub can be inflated only once, so initView must not run twice.
            // image_view_close exists only after this inflate, which is why the lookup comes after
            // it.
            mViewStubRight.inflate();
            ImageView close_imageView = (ImageView) this.findViewById(R.id.image_view_close);
            close_imageView.setOnClickListener(this);
            // The service button follows the same pattern: inflate the stub first, then find
            // image_view_title_service and wire it.
            mViewStubRightLeft.inflate();
            ImageView service_imageView = (ImageView) this.findViewById(R.id.image_view_title_service);
            service_imageView.setOnClickListener(this);
            initViewPager();
    }

    /**
     * Pages follow list order: index 0 is social, 1 is phone and 2 is email. The tab labels below
     * rely on that order.
     */
    private void initViewPager() {
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SocialRegisterFragment());
        fragmentList.add(new PhoneRegisterFragment());
        fragmentList.add(new EmailRegisterFragment());
        Register2LoginViewPagerAdapter adapter = new Register2LoginViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        // With three pages, an offscreen limit of 2 keeps every page's fragment alive whichever
        // page is shown.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter and keeps tabs and pages in step.
        // The labels are therefore set after it, using the same indices as the fragment list.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText(R.string.user_social);
        mTabLayout.getTabAt(1).setText(R.string.user_mobile);
        mTabLayout.getTabAt(2).setText(R.string.user_email);
        // Both listeners are added after setup. Either a page scroll or a tab selection sets
        // isSlide to true.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
    }

    @Override
    public void onClick(View v) {
        // Both title-bar buttons send their clicks here and are told apart by view id. The close
        // button acts like the back key.
        switch (v.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;
            case R.id.image_view_title_service:
                ImUtils.shooseService(this, 0, null);
                break;
        }
    }

    /**
     * Sets isSlide on every scroll callback, which fires repeatedly during one swipe. This class
     * never sets the flag back to false.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            isSlide = true;
        }

        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Tapping a tab sets isSlide just as swiping does. Unselect and reselect events are ignored.
     */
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
}
