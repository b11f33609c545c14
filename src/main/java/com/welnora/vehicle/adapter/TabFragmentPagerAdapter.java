/*
 * Pages a list of fragments through a FragmentStatePagerAdapter whose destroyItem is overridden
 * with an empty body. As a result, the base class never removes pages it has added when the user
 * swipes away.
 */
package com.welnora.vehicle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mlist;

    public TabFragmentPagerAdapter(FragmentManager fm,
                                   List<Fragment> list) {
        super(fm);
        this.mlist = list;
    }

    // 不销毁页面，保留已创建的 Fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getCount() {
        // A null list means zero pages, so getItem is not asked for any position.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }
}
