/*
 * Serves the fragments of a control screen to a ViewPager by position: page n is the nth fragment
 * of the list given at construction, and the page count is that list's size.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a control screen, in list order.
 */
public class GsmFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public GsmFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
