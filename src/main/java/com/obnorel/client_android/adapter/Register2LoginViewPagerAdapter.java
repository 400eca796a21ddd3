package com.obnorel.client_android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obnorel.client_android.MyApplication;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Pages of the register, sign-in and validation screens. The titles are those of the register
 * tabs (social, mobile, e-mail); screens with other pages relabel their tabs.
 */
public class Register2LoginViewPagerAdapter extends FragmentPagerAdapter {
    private static final int[] TITLES = {R.string.user_social, R.string.user_mobile, R.string.user_email};
    private final List<Fragment> mFragments;

    public Register2LoginViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MyApplication.mContext.getString(TITLES[position]);
    }
}
