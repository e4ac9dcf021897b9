/*
 * Opens a place's detail screen from a place id passed in the intent and lays out eight tabbed
 * pages, each a fragment built for that same id. Titles and fragments are two parallel lists
 * handed to one pager adapter, and the tab strip is then attached to that pager.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseFragmentPagerAdapter;
import com.elbevex.plice.base.MVPActivity;

import java.util.ArrayList;
import java.util.List;

public class PlaceInfoDetailActivity extends MVPActivity {

    ViewPager viewPager;
    SlidingTabLayout tab_layout;


    /**
     * The slide-in transition is set right after startActivity so that it applies to this launch.
     */
    public static void startSelf(Activity activity, String id) {
        activity.startActivity(new Intent(activity, PlaceInfoDetailActivity.class)
                .putExtra("extra_id", id));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Null when the activity is not opened through startSelf, in which case every page
        // receives a null id.
        final String placeId = getIntent().getStringExtra("extra_id");
        List<String> tabs = new ArrayList<>();
        tabs.add("场所数据");
        tabs.add("基本信息");
        tabs.add("员工信息");
        tabs.add("场地信息");
        tabs.add("营业日志");
        tabs.add("场所预警");
        tabs.add("关联案情");
        tabs.add("禁毒信息");
        // Must match the order of tabs, since the adapter pairs the eight titles and eight
        // fragments by index. The drug page at index 7 nests its own two-page pager under a child
        // fragment manager.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PlaceDataFragment.getInstance(placeId));
        fragments.add(PlaceBaseFragment.getInstance(placeId));
        fragments.add(PlaceUserFragment.getInstance(placeId));
        fragments.add(PlaceInfoFragment.getInstance(placeId));
        fragments.add(PlaceLogFragment.getInstance(placeId));
        fragments.add(PlacePreviewLoadFragment.getInstance(placeId));
        fragments.add(PlacePoliceCaseFragment.getInstance(placeId));
        fragments.add(PlaceDrugFragment.getInstance(placeId));
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), tabs, fragments));
        tab_layout.setViewPager(viewPager);

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_place_info_detail;
    }


}
