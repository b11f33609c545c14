/*
 * Feeds a ViewPager a fixed list of fragments, with one tab title per page looked up by the same
 * index.
 */
package com.welnora.vehicle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class IndexTabPagerAdatper extends FragmentPagerAdapter {
    List<Fragment> fragments;
    String[] titles;
    public IndexTabPagerAdatper(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed by page position, so it needs at least as many entries as fragments or
        // this throws.
        return titles[position];
    }
}
