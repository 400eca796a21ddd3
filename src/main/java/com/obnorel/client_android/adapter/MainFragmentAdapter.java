/*
 * Pager adapter serving the caller's fragment list by position.
 */
package com.obnorel.client_android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the main screen, one fragment per bottom tab.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments;

    public MainFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, not a copy, so later edits to it change the pages and
        // need notifyDataSetChanged.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks here only when it has no fragment stored for the position, so
        // each fragment is normally handed out once.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
