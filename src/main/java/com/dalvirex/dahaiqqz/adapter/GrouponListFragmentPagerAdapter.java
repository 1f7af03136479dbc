/*
 * Backs a ViewPager with a list of fragments: page i is fragments.get(i), and the page count is
 * the list size.
 */
package com.dalvirex.dahaiqqz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of fragments, one per list entry. */
public class GrouponListFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held as passed; the caller's list decides the order of the pages.
     */
    private List<Fragment> fragments;

    public GrouponListFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
