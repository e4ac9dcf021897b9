/*
 * Shows a place's anti-drug section as a two-page pager: a patrol log page and a personnel page,
 * both built for the place id held in the fragment arguments. Two text views act as a hand-made
 * tab header. Their selected states are always kept opposite each other, and they follow the pager
 * whether the user clicks a header or swipes.
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseFragmentPagerAdapter;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.view.tui.TUITextView;

import java.util.ArrayList;
import java.util.List;

public class PlaceDrugFragment extends MVPFragment {

    ViewPager viewPager;
    SlidingTabLayout tab_layout;
    TUITextView tv_log;
    TUITextView tv_person;

    /**
     * Stores the place id under the key "extra_status", which onViewCreated reads back; a fragment
     * made without this factory has no arguments and fails there.
     */
    public static PlaceDrugFragment getInstance(String placeId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_status", placeId);
        PlaceDrugFragment fragment = new PlaceDrugFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_place_drug;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page 0 is shown first, so the log header starts selected.
        tv_log.setSelected(true);
        tv_person.setSelected(false);
        List<String> tabs = new ArrayList<>();
        tabs.add("禁毒日志");
        tabs.add("禁毒人员");
        String placeId = getArguments().getString("extra_status");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PlacePatrolLogFragment.getInstance(placeId));
        // This list must stay in the same order as the tab titles above, because the adapter pairs
        // titles and fragments by index.
        fragments.add(DrugControlManagementActivity.getInstance(placeId));
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), tabs, fragments));
        tab_layout.setViewPager(viewPager);
        // Keeps the header in step when the page changes by swipe: position 1 selects the
        // personnel header, and any other position selects the log header.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    tv_log.setSelected(false);
                    tv_person.setSelected(true);
                } else {
                    tv_log.setSelected(true);
                    tv_person.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reached through the debounced click listeners set by the view binding. Setting the current
     * item also fires onPageSelected, which applies the same selection again.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_log:
                tv_log.setSelected(true);
                tv_person.setSelected(false);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_person:
                tv_log.setSelected(false);
                tv_person.setSelected(true);
                viewPager.setCurrentItem(1);
                break;
        }

    }
}
