/*
 * Hosts the day, week and month attendance tabs for one group. onViewCreated reads the group id
 * and creates one child page per tab, with statuses 1, 2 and 3. It then links the pager to the
 * sliding tab strip.
 */
package com.elbevex.plice.module.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseFragmentPagerAdapter;
import com.elbevex.plice.base.MVPFragment;

import java.util.ArrayList;
import java.util.List;

public class WorkAttendTotalFragment extends MVPFragment {

    ViewPager viewPager;
    SlidingTabLayout tab_layout;

    private String groupId;
    
    public static WorkAttendTotalFragment getInstance(String groupId){
        Bundle args = new Bundle();
        args.putString("extra_group_id", groupId);
        WorkAttendTotalFragment fragment = new WorkAttendTotalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_work_attend_total;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        groupId = getArguments().getString("extra_group_id");
        // Titles and pages are paired by list index, so both lists must keep the same order: day,
        // week, month.
        List<String> titles = new ArrayList<>();
        titles.add("日");
        titles.add("周");
        titles.add("月");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WorkAttendTotalItemFragment.getInstance(groupId, 1));
        fragments.add(WorkAttendTotalItemFragment.getInstance(groupId, 2));
        fragments.add(WorkAttendTotalItemFragment.getInstance(groupId, 3));

        // The child fragment manager ties the pages to this fragment. setViewPager needs the
        // pager's adapter to be set already, so this order must stay.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), titles, fragments));
        tab_layout.setViewPager(viewPager);
    }
}
