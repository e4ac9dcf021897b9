/*
 * Shows one user's record: name, ID card number, two ID card photos, a two-column grid of
 * certificate images, and a month calendar with that user's clock-in and clock-out for a chosen
 * day. startSelf passes the user id as an intent extra, and onContentViewSet builds the grid and
 * calendar, then requests the user info over HTTP. On success loadUserInfo fills the views, shows
 * attendance for currentDate's day and marks attendance days on the calendar. Date taps and month
 * page changes replace currentDate and rewrite tv_time, and only date taps re-read the stored
 * userInfo. The view fields are assigned by PersonalBaseInfoActivity_ViewBinding.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.SkillAdapter;
import com.elbevex.plice.module.bean.ClockInfoBean;
import com.elbevex.plice.module.company.PersonInfoActivity;
import com.elbevex.plice.module.company.bean.UserInfoBean;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.AlbumUtils;
import com.elbevex.plice.utils.TimeUtils;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.view.NewMonthPager;
import com.elbevex.plice.view.dateview.CustomDayView;
import com.elbevex.plice.widget.image.Glide4Engine;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalBaseInfoActivity extends MVPActivity<CommonPresenter> {

    /**
     * setCanSwipe(false) is called on it in onContentViewSet; the date listener moves it with
     * selectOtherMonth.
     */
    NewMonthPager monthPager;
    DisableRecyclerView recyclerView;

    /**
     * Starts as a fresh CalendarDate and is replaced by date taps and page changes. Its year and
     * month build the calendar mark keys, and its day picks the attendance record on load.
     */
    private CalendarDate currentDate;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Replaced with calendarAdapter.getPagers() on every page selection.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    /**
     * Holds certificate image strings. A tap passes the tapped string to AlbumUtils.showPicture.
     */
    private FasterAdapter<String> adapter;
    private SkillAdapter strategy;
    private String userId;
    /**
     * Stays null until the request succeeds; refreshClickDate checks it before reading attendance.
     */
    UserInfoBean userInfo;

    TextView et_name;
    TextView et_id_card;
    ImageView img_sd_front;
    ImageView img_sd_back;

    TextView tv_time;
    LinearLayout llStart2;
    LinearLayout llStart3;


    TextView tv_start_is_open;
    TextView tv_start_place;
    TextView tv_not_start;
    LinearLayout llEnd2;
    TextView tv_end_is_open;
    TextView tv_end_place;
    TextView emptyData;
    LinearLayout ll_data_container;
    TextView tv_empty_certs;

    /**
     * The "extra_user_id" key must match the one read in onContentViewSet.
     */
    public static void startSelf(Activity activity, String userId) {
        activity.startActivity(new Intent(activity, PersonalBaseInfoActivity.class)
                .putExtra("extra_user_id", userId));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_personal_base_info;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("extra_user_id");
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        strategy = new SkillAdapter();
        adapter = new FasterAdapter.Builder<String>().build();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                String listItem = PersonalBaseInfoActivity.this.adapter.getListItem(position);
                AlbumUtils.showPicture(PersonalBaseInfoActivity.this, listItem);
            }
        });
        monthPager.setCanSwipe(false);
        // Order matters: initCurrentDate must run before the response arrives because loadUserInfo
        // reads currentDate.getDay(), and initCalendarView creates the calendarAdapter that
        // initMarkData uses.
        initCurrentDate();
        initCalendarView();
        getUserInfo();
    }

    /**
     * The user id is sent as "personalUserId". onFinish dismisses the loading dialog, onSuccess
     * fills the page, and onFailure shows the message as a toast.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("personalUserId", userId);
        HttpUtils.create().getPersonalInfo(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean data, String message) {
                        loadUserInfo(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Stores data so later date taps can look up that day's attendance. A null or empty
     * certificate list shows tv_empty_certs and hides the grid.
     */
    private void loadUserInfo(final UserInfoBean data) {
        this.userInfo = data;
        if (data.getCertificateList() == null || data.getCertificateList().isEmpty()) {
            tv_empty_certs.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_empty_certs.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        RecyclerUtils.processRefresh(data.getCertificateList(), strategy, adapter);
        Glide4Engine.loadImage(this, data.getIdCardFace(), img_sd_front);
        // The listener captures this response's data, so a tap opens the photo from the latest
        // load.
        img_sd_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumUtils.showPicture(PersonalBaseInfoActivity.this, data.getIdCardFace());
            }
        });
        Glide4Engine.loadImage(this, data.getIdCardEmblem(), img_sd_back);
        img_sd_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumUtils.showPicture(PersonalBaseInfoActivity.this, data.getIdCardEmblem());
            }
        });
        et_name.setText(data.getRealName());
        et_id_card.setText(data.getIdCard());
        // The label shows the current system time formatted by TimeUtils, while the attendance
        // shown is picked by currentDate's day.
        tv_time.setText(TimeUtils.formatYYYYMMdd(System.currentTimeMillis()));
        loadPageData(data.getDayAttendInfoRes().getList(), currentDate.getDay());
        // Marks are set after the day view is filled; both use the same attendance list.
        initMarkData(data.getDayAttendInfoRes().getList());
    }

    /**
     * Wired to tv_search_more by the binding class, and opens PersonInfoActivity for the same
     * userId.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_more:
                PersonInfoActivity.startSelf(PersonalBaseInfoActivity.this, userId);
                break;
        }
    }

    /**
     * Each key is currentDate's year, month and the record's attendDay joined by dashes without
     * zero padding. For month 3 and attendDay 7, the key ends in "-3-7". Every record is therefore
     * marked in currentDate's month. A null list still passes an empty map to the adapter.
     */
    private void initMarkData(List<ClockInfoBean.ClockInfoStatusBean> list) {
        HashMap<String, String> markData = new HashMap<>();
        if (list != null) {
            for (ClockInfoBean.ClockInfoStatusBean bean : list) {
                markData.put(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + bean.getAttendDay(),
                        "0");
            }
        }
        calendarAdapter.setMarkData(markData);
        calendarAdapter.notifyDataChanged();
    }

    private void initCurrentDate() {
        currentDate = new CalendarDate();
    }

    /**
     * initListener must run first, because the adapter constructor takes onSelectDateListener as
     * it is at that moment and would get null otherwise. initMonthPager then needs the adapter
     * that exists only after this constructor.
     */
    private void initCalendarView() {
        initListener();
        //Calendar inits
        CustomDayView customDayView = new CustomDayView(getContext(), R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                getContext(),
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView,
                false);
        initMonthPager();
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上个月 ， 1表示下个月
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    /**
     * Only the day of the month is passed on, so records are matched by day alone. tv_time uses
     * dots here, such as "Y.3.5", while page changes use dashes.
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        tv_time.setText(date.getYear() + "." + date.getMonth() + "." + date.getDay());
        if (userInfo != null) {
            loadPageData(userInfo.getDayAttendInfoRes().getList(), date.getDay());
        }
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Alpha is the square root of one minus the page offset: a centred page gets 1, a
                // half-shifted page gets about 0.71, and a page fully off-screen gets 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                Log.d("SSSSSSs", "onPageSelected: " + position);
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position %
                            currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    tv_time.setText(date.getYear() + "-" + date.getMonth() +
                            "-" + date.getDay());
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * A null or empty list shows the empty view. Otherwise the first record whose attendDay equals
     * day fills the clock-in and clock-out rows and returns. Every non-matching record seen before
     * it sets the empty state, so if nothing matches the empty view stays visible.
     */
    private void loadPageData(List<ClockInfoBean.ClockInfoStatusBean> list, int day) {
        if (list == null || list.size() == 0) {
            emptyData.setVisibility(View.VISIBLE);
            ll_data_container.setVisibility(View.GONE);
            return;
        }
        emptyData.setVisibility(View.GONE);
        ll_data_container.setVisibility(View.VISIBLE);
        for (ClockInfoBean.ClockInfoStatusBean bean : list) {
            if (bean.getAttendDay() == day) {
                // A non-empty startTime shows llStart3 with the time and the group address; a null
                // or "" value shows llStart2 instead.
                if (bean.getStartTime() != null && !bean.getStartTime().equals("")) { // 上班
                    llStart2.setVisibility(View.GONE);
                    llStart3.setVisibility(View.VISIBLE);
                    tv_start_is_open.setText("已打卡 " + bean.getStartTime());
                    tv_start_place.setText(bean.getAttendGroupAddress());
                } else {
                    llStart2.setVisibility(View.VISIBLE);
                    llStart3.setVisibility(View.GONE);
                }
                // A non-empty endTime shows llEnd2 with its time and address; otherwise
                // tv_not_start is shown.
                if (bean.getEndTime() != null && !bean.getEndTime().equals("")) {
                    tv_not_start.setVisibility(View.GONE);
                    llEnd2.setVisibility(View.VISIBLE);
                    tv_end_is_open.setText("已打卡 " + bean.getEndTime());
                    tv_end_place.setText(bean.getAttendGroupAddress());
                } else {
                    tv_not_start.setVisibility(View.VISIBLE);
                    llEnd2.setVisibility(View.GONE);
                }
                // Needed because earlier non-matching records in the loop may have switched to the
                // empty state.
                emptyData.setVisibility(View.GONE);
                ll_data_container.setVisibility(View.VISIBLE);
                return;
            } else {
                emptyData.setVisibility(View.VISIBLE);
                ll_data_container.setVisibility(View.GONE);
            }
        }
    }
}
