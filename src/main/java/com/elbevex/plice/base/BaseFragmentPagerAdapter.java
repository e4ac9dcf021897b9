/*
 * Serves fragments and their titles from two lists matched by position.
 */
package com.elbevex.plice.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        // Arrays.asList wraps the arrays without copying them, so the lists are fixed-size views
        // of those arrays.
        this(fm, Arrays.asList(titles), Arrays.asList(fragments));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows fragments only, so titles needs at least as many entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
