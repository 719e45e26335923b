/*
 * Feeds a ViewPager one Fragment per page from a list held by reference, so the page count and
 * order follow that list as the caller leaves it.
 */
package com.code.clkj.menggong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器: 每页一个 Fragment
 */
public class NearAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public NearAdapter(FragmentManager fm, List<Fragment> fragments) {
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
}
