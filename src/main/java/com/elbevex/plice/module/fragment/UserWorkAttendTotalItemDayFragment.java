/*
 * Shows one user's clock-in and clock-out state for a chosen day, under a paged month calendar.
 * onViewCreated reads the user id from the arguments, sets currentDate to a new CalendarDate and
 * shows it, builds the calendar adapter and pager, then requests the clock status for that date.
 * Tapping a day sets currentDate and sends a new request. Swiping to another month page updates
 * currentDate and the date label from that page's seed date. Each reply is drawn by loadPageData,
 * which matches list entries to the day and then lets the first record override the start row.
 */
package com.elbevex.plice.module.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.ClockInfoBean;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.view.dateview.CustomDayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class UserWorkAttendTotalItemDayFragment extends MVPFragment {
    @BindView(R.id.monthPager)
    MonthPager monthPager;

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_start_place)
    TextView tv_start_place;
    @BindView(R.id.tv_start_is_open)
    TextView tv_start_is_open;
    @BindView(R.id.tv_end_place)
    TextView tv_end_place;
    @BindView(R.id.tv_end_is_open)
    TextView tv_end_is_open;
    @BindView(R.id.ll_data_container)
    LinearLayout ll_data_container;
    @BindView(R.id.tv_not_start)
    TextView tv_not_start;
    @BindView(R.id.ll_start_2)
    LinearLayout llStart2;
    @BindView(R.id.ll_start_3)
    LinearLayout llStart3;
    @BindView(R.id.ll_end_2)
    LinearLayout llEnd2;
    @BindView(R.id.empty_data)
    TextView emptyData;
    /**
     * currentDate is shared state: day taps and page swipes set it, and both building the request
     * and handling its reply read it.
     */
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    private CalendarDate currentDate;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private String userId;


    /**
     * Stores the values in the arguments bundle so Android can restore them when it recreates the
     * fragment; onViewCreated reads extra_user_id back.
     */
    public static UserWorkAttendTotalItemDayFragment getInstance(String groupId, String userId, int status) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_group_id", groupId);
        bundle.putString("extra_user_id", userId);
        bundle.putInt("extra_status", status);
        UserWorkAttendTotalItemDayFragment fragment = new UserWorkAttendTotalItemDayFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_user_work_attend_total_item_day;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order below matters: currentDate must exist before getWorkClock builds queryDate,
        // and initCalendarView uses monthPager, which must already be bound.
        userId = getArguments().getString("extra_user_id");
        initCurrentDate();
        initCalendarView();
        getWorkClock();
    }

    private void initCurrentDate() {
        currentDate = new CalendarDate();
        // Month and day are printed without zero padding, so month 3 and day 7 appear after the
        // year as ".3.7".
        tv_date.setText(currentDate.getYear() + "." + currentDate.getMonth() + "." + currentDate.getDay());
    }

    private void initCalendarView() {
        // The listener is created first because the adapter constructor receives it; creating it
        // afterwards would pass null.
        initListener();
        CustomDayView customDayView = new CustomDayView(getContext(), R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                getContext(),
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);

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
                // A tap on a day that belongs to a neighbouring month moves the pager by the given
                // offset.
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        tv_date.setText(currentDate.getYear() + "." + currentDate.getMonth() + "." + currentDate.getDay());
        getWorkClock();
    }


    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Opens on the page index the calendar library defines for the current day.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades each page by its distance from the centre. Position 0 gives alpha 1,
                // position 0.75 gives sqrt(0.25) = 0.5, and position 1 gives 0.
                final float normalizedposition = (float) Math.sqrt(1.0F - Math.abs(position));
                page.setAlpha(normalizedposition);
            }
        });

        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("SSSSSSs", "onPageSelected: " + position);
                // The adapter position is folded onto the pager list with a modulo. With three
                // pagers, position 1000 maps to index 1.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    // A swipe changes only the label and currentDate; the clock rows keep the
                    // result of the last request until a day is tapped.
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    tv_date.setText(date.getYear() + "." + date.getMonth() + "." + date.getDay());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void getWorkClock() {
        Map<String, Object> map = new HashMap<>();
        // queryDate is built as year-month-day with unpadded numbers, so month 3 and day 7 give
        // "-3-7" after the year.
        map.put("queryDate", currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
        map.put("userId", userId);
        HttpUtils.create()
                .companyGetWorkClockStatus(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<ClockInfoBean>() {
                    @Override
                    public void onSuccess(ClockInfoBean result, String message) {
                        tv_start_place.setText(result.getPlaceName());
                        tv_end_place.setText(result.getPlaceName());
                        // currentDate is read when the reply arrives, not when the request was
                        // sent, so the day passed on is whichever date is current at that moment.
                        loadPageData(result, currentDate.getDay());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * A null or empty list shows the empty label. Otherwise entries are scanned in order: each
     * non-matching entry sets the empty state, and the first entry whose attendDay equals day
     * fills both rows, shows the container and stops the scan. For example, with days 5, 6 and 7
     * and day 6, the loop marks empty once and then shows day 6. If no entry matches, the empty
     * state remains.
     */
    private void loadPageData(ClockInfoBean result, int day) {
        List<ClockInfoBean.ClockInfoStatusBean> list = result.getList();
        if (list == null || list.size() == 0) {
            emptyData.setVisibility(View.VISIBLE);
            ll_data_container.setVisibility(View.GONE);
        } else {
            emptyData.setVisibility(View.GONE);
            ll_data_container.setVisibility(View.VISIBLE);
            for (ClockInfoBean.ClockInfoStatusBean bean : list) {
                if (bean.getAttendDay() == day) {
                    // A start time that is null or empty counts as not clocked in, and llStart2 is
                    // shown instead of llStart3.
                    if (bean.getStartTime() != null && !bean.getStartTime().equals("")) {
                        llStart2.setVisibility(View.GONE);
                        llStart3.setVisibility(View.VISIBLE);
                        tv_start_is_open.setText("已打卡 " + bean.getStartTime());

                    } else {
                        llStart2.setVisibility(View.VISIBLE);
                        llStart3.setVisibility(View.GONE);
                    }
                    // The end row follows the same rule, choosing between tv_not_start and llEnd2.
                    if (bean.getEndTime() != null && !bean.getEndTime().equals("")) {
                        tv_not_start.setVisibility(View.GONE);
                        llEnd2.setVisibility(View.VISIBLE);
                        tv_end_is_open.setText("已打卡 " + bean.getEndTime());
                    } else {
                        tv_not_start.setVisibility(View.VISIBLE);
                        llEnd2.setVisibility(View.GONE);
                    }
                    emptyData.setVisibility(View.GONE);
                    ll_data_container.setVisibility(View.VISIBLE);
                    break;
                } else {
                    emptyData.setVisibility(View.VISIBLE);
                    ll_data_container.setVisibility(View.GONE);
                }
            }

        }

        // Runs after the list handling, so when records exist, the first record overrides the
        // start row. attendStatus 2 shows llStart3 with that record's time, 3 shows llStart2, and
        // any other value leaves the row as the list set it. Records never change the visibility
        // of the empty label or the container.
        if (result.getRecords() != null && !result.getRecords().isEmpty()) {
            ClockInfoBean.ClockInfoStatusBean startBean = result.getRecords().get(0);
            if (startBean.getAttendStatus() == 2) {
                llStart2.setVisibility(View.GONE);
                llStart3.setVisibility(View.VISIBLE);
                tv_start_is_open.setText("已打卡 " + startBean.getTime());
            } else if (startBean.getAttendStatus() == 3) {
                llStart2.setVisibility(View.VISIBLE);
                llStart3.setVisibility(View.GONE);
            }
        }


    }
}
