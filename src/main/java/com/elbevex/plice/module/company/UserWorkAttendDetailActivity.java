/*
 * Opens a per-user attendance screen with three tabs, day, week and month, for one attendance
 * group and one user. startSelf packs the group id, user id and display name into intent extras.
 * onContentViewSet reads them back, puts the name in the toolbar and builds one fragment per tab.
 * A pager adapter then pairs the fragments with the tab titles by position, and the sliding tab
 * layout is attached to the pager.
 */
package com.elbevex.plice.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseFragmentPagerAdapter;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.module.fragment.UserWorkAttendTotalItemDayFragment;
import com.elbevex.plice.module.fragment.UserWorkAttendTotalItemFragment;
import com.elbevex.plice.view.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

public class UserWorkAttendDetailActivity extends MVPActivity {

    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;

    private String groupId;
    private String userId;

    /**
     * The extra keys must match the ones read in onContentViewSet; overridePendingTransition
     * follows startActivity so the slide-in animation applies to this transition.
     */
    public static void startSelf(Activity activity, String group_id, String user_id, String userName) {
        activity.startActivity(new Intent(activity, UserWorkAttendDetailActivity.class).putExtra("extra_group_id", group_id).putExtra("extra_user_id", user_id).putExtra("extra_user_name", userName));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("extra_group_id");
        userId = getIntent().getStringExtra("extra_user_id");
        title.setTitle(getIntent().getStringExtra("extra_user_name"));

        // Titles and fragments are paired by index: index 0 is the day tab with type 1, index 1 is
        // week with type 2, index 2 is month with type 3, so a new tab needs an entry at the same
        // position in both lists.
        List<String> titles = new ArrayList<>();
        titles.add("日");
        titles.add("周");
        titles.add("月");

        List<Fragment> fragments = new ArrayList<>();
        // The day tab uses its own fragment class, while week and month share one class and differ
        // only in the third argument.
        fragments.add(UserWorkAttendTotalItemDayFragment.getInstance(groupId, userId,  1));
        fragments.add(UserWorkAttendTotalItemFragment.getInstance(groupId, userId,  2));
        fragments.add(UserWorkAttendTotalItemFragment.getInstance(groupId, userId,  3));
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // The tab layout reads its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        tab_layout.setViewPager(viewPager);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_work_attend_detail;
    }
}
