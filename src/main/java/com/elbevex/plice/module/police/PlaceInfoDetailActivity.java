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


    public static void startSelf(Activity activity, String id) {
        activity.startActivity(new Intent(activity, PlaceInfoDetailActivity.class)
                .putExtra("extra_id", id));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        final String companyId = getIntent().getStringExtra("extra_id");
        List<String> tabs = new ArrayList<>();
        tabs.add("场所数据");
        tabs.add("基本信息");
        tabs.add("员工信息");
        tabs.add("场地信息");
        tabs.add("营业日志");
        tabs.add("场所预警");
        tabs.add("关联案情");
        tabs.add("禁毒信息");
        List<Fragment> datas = new ArrayList<>();
        datas.add(PlaceDataFragment.getInstance(companyId));
        datas.add(PlaceBaseFragment.getInstance(companyId));
        datas.add(PlaceUserFragment.getInstance(companyId));
        datas.add(PlaceInfoFragment.getInstance(companyId));
        datas.add(PlaceLogFragment.getInstance(companyId));
        datas.add(PlacePreviewLoadFragment.getInstance(companyId));
        datas.add(PlacePoliceCaseFragment.getInstance(companyId));
        datas.add(PlaceDrugFragment.getInstance(companyId));
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), tabs, datas));
        tab_layout.setViewPager(viewPager);

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_place_info_detail;
    }


}
