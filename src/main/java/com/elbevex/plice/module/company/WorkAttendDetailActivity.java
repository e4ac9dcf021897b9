/*
 * Shows, for one attendance group on one query date, who has clocked in and who has not, as two
 * tabs. onContentViewSet takes the group id and date from the intent and asks the server for the
 * detail, so the pager and tabs stay empty until the response comes back. On success the two
 * counts go into the tab titles and each user list goes to its own fragment. On failure only a
 * toast with the message is shown, and no tabs are built.
 */
package com.elbevex.plice.module.company;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseFragmentPagerAdapter;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.WorkAttendanceDetailBean;
import com.elbevex.plice.module.fragment.WorkAttendDetailFragment;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.view.TitleToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 考勤组打卡详情
 */
public class WorkAttendDetailActivity extends MVPActivity {

    @BindView(R.id.title)
    TitleToolBar mTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    /**
     * Both values come from intent extras and are sent to the server as they are, including null
     * when the caller left an extra out.
     */
    private String queryDate;
    private String groupId;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("extra_group_id");
        queryDate = getIntent().getStringExtra("extra_time");
        getPageData();
    }

    private void getPageData() {
        // The map keys are the request parameter names, so renaming them changes what the server
        // receives.
        Map<String, Object> map = new HashMap<>();
        map.put("queryDate", queryDate);
        map.put("attendGroupId", groupId);
        HttpUtils.create()
                .companyGetWorkClockDetail(map)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<WorkAttendanceDetailBean>() {
                    @Override
                    public void onSuccess(WorkAttendanceDetailBean workAttendanceDetailBean, String msg) {
                        List<String> title = new ArrayList<>();
                        // Counts are written into the titles, so with 5 clocked and 2 not the tabs
                        // read "已打卡(5)" and "未打卡(2)".
                        title.add("已打卡(" + workAttendanceDetailBean.getClockedUserCount() + ")");
                        title.add("未打卡(" + workAttendanceDetailBean.getUnClockedUserCount() + ")");

                        List<Fragment> fragments = new ArrayList<>();
                        // getInstance takes an ArrayList, so the bean's lists are cast; a list of
                        // any other class would fail this cast at runtime.
                        fragments.add(WorkAttendDetailFragment.getInstance((ArrayList) workAttendanceDetailBean.getClockedUsers()));
                        fragments.add(WorkAttendDetailFragment.getInstance((ArrayList) workAttendanceDetailBean.getUnClockedUsers()));

                        // The adapter is set only here, so after a failed request the pager has no
                        // adapter and the tab layout is never attached.
                        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), title, fragments));
                        tab_layout.setViewPager(viewPager);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_work_attend_detail;
    }
}
