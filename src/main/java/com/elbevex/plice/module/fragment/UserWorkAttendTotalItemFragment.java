/*
 * Shows one user's attendance summary for a week or a month and lets the user step backward and
 * forward through periods. onViewCreated reads the group id, user id and mode from the arguments
 * written by getInstance. It sets both calendars to now, labels the period and calls getPageData.
 * getPageData calls the week or month endpoint and fills the hour and day labels from the first
 * entry of the result. onClick moves the shared calendars by one period and repeats the
 * label-and-fetch step, so onViewCreated must have initialised the calendars before any click
 * arrives.
 */
package com.elbevex.plice.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.WorkAttendTotalItemBase;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.TimeUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class UserWorkAttendTotalItemFragment extends MVPFragment {

    /**
     * 统计状态， 1：日统计，2：周统计 3：月统计
     */
    private int status;
    private String groupId;
    private String userId;
    /**
     * End of the week range. It is used only when status is 2, and every shift keeps it seven days
     * after currentDate.
     */
    private Calendar currentEndDate;
    /**
     * In week mode this is the start of the week. In month mode it is any day inside the shown
     * month, and only its year and month are formatted and sent.
     */
    private Calendar currentDate;

    /**
     * The period label. The view binding assigns it the view with id tv_date. The other two labels
     * show the avgManHour and day values from the response.
     */
    TextView tv_select_time;
    TextView tv_work_time;
    TextView tv_work_day;

    
    /**
     * The values travel in a Bundle so that a fragment recreated by the system gets the same
     * arguments. The keys must match those read in onViewCreated.
     */
    public static UserWorkAttendTotalItemFragment getInstance(String groupId, String userId, int status){
        Bundle args = new Bundle();
        args.putString("extra_group_id", groupId);
        args.putString("extra_user_id", userId);
        args.putInt("extra_status", status);
        UserWorkAttendTotalItemFragment fragment = new UserWorkAttendTotalItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_user_work_attend_total_item;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        groupId = getArguments().getString("extra_group_id");
        userId = getArguments().getString("extra_user_id");
        // A missing status defaults to 0. Status 0, like 1 and 3, takes the month branch below;
        // only 2 selects the week branch.
        status = getArguments().getInt("extra_status", 0);
        currentDate = Calendar.getInstance();
        currentEndDate = Calendar.getInstance();

        if(status == 2){//周统计
            long firstDay = currentDate.getTimeInMillis();
            // Week range example: opened on day N, both the label and the query run from day N to
            // day N+7, formatted as year-month-day.
            currentEndDate.add(Calendar.DATE, 7);
            long lastDay = currentEndDate.getTimeInMillis();
            tv_select_time.setText(TimeUtils.formatYYYYMMdd(firstDay) + " - " + TimeUtils.formatYYYYMMdd(lastDay));
            getPageData(TimeUtils.formatYYYYMMdd(firstDay), TimeUtils.formatYYYYMMdd(lastDay));
        }else {//月统计
            long time = currentDate.getTimeInMillis();
            tv_select_time.setText(TimeUtils.formatYYYY_MM(time));
            // Month mode sends only the year-month string. The empty second argument is not read
            // by getPageData when status is not 2.
            getPageData(TimeUtils.formatYYYY_MM(time), "");
        }
    }

    /**
     * queryEndDate is put into the request only in week mode.
     */
    private void getPageData(String queryDate, String queryEndDate) {
        Map<String, Object> params = new HashMap<>();
        // One page of up to 1000 rows is requested, but only the first returned entry is
        // displayed.
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        params.put("attendId", groupId);
        params.put("userId", userId);
        if(status == 2){//周统计
            params.put("queryStartDate", queryDate);
            params.put("queryEndDate", queryEndDate);
        }else {//月统计
            params.put("queryDate", queryDate);
        }

        (status == 2 ? HttpUtils.create().userWorkAttendWeek(params) : HttpUtils.create().userWorkAttendMouth(params))
                .compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<WorkAttendTotalItemBase>() {
            @Override
            public void onSuccess(WorkAttendTotalItemBase data, String msg) {
                // A null or empty list clears both labels, so the figures from the previously
                // shown period do not stay on screen.
                if(data.getList() == null || data.getList().isEmpty()){
                    tv_work_time.setText("");
                    tv_work_day.setText("");
                    return;
                }

                tv_work_time.setText(data.getList().get(0).getAvgManHour());
                tv_work_day.setText(data.getList().get(0).getDay());
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                // On failure the labels keep their previous values and only the message is shown.
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Package-private so the generated binding can call it. Views other than the two arrows match
     * no case and do nothing.
     */
    void onClick(View view){
        switch (view.getId()){
            case R.id.img_last://上一页
                if(status == 2){//周统计
                    // Both calendars move together, so the range keeps its length. For example,
                    // N..N+7 becomes N-7..N.
                    currentDate.add(Calendar.DATE, -7);
                    currentEndDate.add(Calendar.DATE, -7);
                    long firstDay = currentDate.getTimeInMillis();
                    long lastDay = currentEndDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYYMMdd(firstDay) + " - " + TimeUtils.formatYYYYMMdd(lastDay));
                    getPageData(TimeUtils.formatYYYYMMdd(firstDay), TimeUtils.formatYYYYMMdd(lastDay));
                }else {//月统计
                    // Calendar.add carries into the year, so stepping back from January gives
                    // December of the previous year.
                    currentDate.add(Calendar.MONTH, -1);
                    long time = currentDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYY_MM((time)));
                    getPageData(TimeUtils.formatYYYY_MM(time), "");
                }
                break;
            case R.id.img_next://下一页
                if(status == 2){//周统计
                    currentDate.add(Calendar.DATE, 7);
                    currentEndDate.add(Calendar.DATE, 7);
                    long firstDay = currentDate.getTimeInMillis();
                    long lastDay = currentEndDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYYMMdd(firstDay) + " - " + TimeUtils.formatYYYYMMdd(lastDay));
                    getPageData(TimeUtils.formatYYYYMMdd(firstDay), TimeUtils.formatYYYYMMdd(lastDay));
                }else {//月统计
                    currentDate.add(Calendar.MONTH, 1);
                    long time = currentDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYY_MM((time)));
                    getPageData(TimeUtils.formatYYYY_MM(time), "");
                }
                break;
        }
    }
}
