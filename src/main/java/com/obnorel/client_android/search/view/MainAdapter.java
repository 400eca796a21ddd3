/*
 * Pager adapter that serves fragments from a list supplied through setFragments and titles pages
 * from a fixed three-entry array.
 */
package com.obnorel.client_android.search.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainAdapter extends FragmentPagerAdapter {
    private String[] titles = {"一页","二页","三页"};
    private List<Fragment> fragments;

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public MainAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * getCount reports 0 while the list is null, so the pager requests no items before
     * setFragments has supplied a list.
     */
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments!=null?fragments.size():0;
    }

    /**
     * 设置Indicator里面的显示内容
     */

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist for positions 0 to 2 only, so a fragment list longer than three fails here
        // with ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
