/*
 * Shows one group's attendance totals for a day, a week or a month, and lets the user step that
 * period backward or forward. The mode comes from the fragment arguments. currentDate, and in week
 * mode currentEndDate, hold the selected range, which is formatted into tv_select_time and passed
 * to the presenter with loadFilter before each refresh starts. The presenter answers through the
 * View callbacks: list pages go through RecyclerUtils into the FasterAdapter, and loadPageData
 * fills the summary header. Pull-to-refresh and load-more gestures are forwarded to the presenter,
 * and tapping a row opens that person's detail screen.
 */
package com.elbevex.plice.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.module.adapter.WorkAttendTotalItemAdapter;
import com.elbevex.plice.module.bean.WorkAttendTotalItemBase;
import com.elbevex.plice.module.bean.WorkAttendTotalItemBean;
import com.elbevex.plice.module.company.UserWorkAttendDetailActivity;
import com.elbevex.plice.module.company.WorkAttendDetailActivity;
import com.elbevex.plice.module.contract.WorkAttendTotalItemContract;
import com.elbevex.plice.module.presenter.WorkAttendTotalItemPresenter;
import com.elbevex.plice.utils.TimeUtils;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.view.SportProgressView;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as the presenter's view, the refresh layout's listener and the adapter's row-click
 * listener, so all three callback paths reach this one object.
 */
public class WorkAttendTotalItemFragment extends MVPFragment<WorkAttendTotalItemPresenter> implements WorkAttendTotalItemContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;


    @BindView(R.id.tv_select_time)
    TextView tv_select_time;//日期
    @BindView(R.id.ll_container_week)
    LinearLayout llContainerWeek; //周模式下工时
    @BindView(R.id.tv_work_time)
    TextView tv_work_time;
    @BindView(R.id.ll_container_day)
    LinearLayout llContainerDay;//日模式下图形
    @BindView(R.id.sportProgressView)
    SportProgressView sportProgressView;
    @BindView(R.id.tv_number)
    TextView tv_number;//日模式下考勤数目
    @BindView(R.id.tv_day_detail)
    TextView tv_day_detail;
    @BindView(R.id.tv_day_hour)
    TextView tv_day_hour;//日模式下工时

    /**
     * Row strategy handed to RecyclerUtils together with adapter whenever a page arrives; only
     * adapter is set on the RecyclerView.
     */
    private WorkAttendTotalItemAdapter strategy;
    private FasterAdapter<WorkAttendTotalItemBean> adapter;
    private String groupId;
    /**
     * Every branch below treats any value other than 1 or 2 as month mode, including the 0 default
     * when the argument is missing.
     */
    private int status;//1:日 2:周 3:月

    /**
     * Start of the selected period; each arrow tap moves it by one day, seven days or one month,
     * depending on status.
     */
    private Calendar currentDate;
    /**
     * End of the selected week; only week mode reads it, and there it stays exactly seven days
     * after currentDate.
     */
    private Calendar currentEndDate;


    /**
     * Puts the group id and mode into the arguments that onViewCreated reads back; a fragment
     * created without arguments would fail there, because getArguments() would return null.
     */
    public static WorkAttendTotalItemFragment getInstance(String groupId, int status) {
        Bundle args = new Bundle();
        args.putString("extra_group_id", groupId);
        args.putInt("extra_status", status);
        WorkAttendTotalItemFragment fragment = new WorkAttendTotalItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        groupId = getArguments().getString("extra_group_id");
        status = getArguments().getInt("extra_status", 0);

        // The listener must be in place before autoRefresh below, since that call leads to
        // onRefresh and the first pullToRefresh.
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new WorkAttendTotalItemAdapter();
        // The empty view stays disabled until the first refresh result arrives, so an empty list
        // does not show the empty page while data is still loading.
        adapter = new FasterAdapter.Builder<WorkAttendTotalItemBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Both calendars start at the current moment; only the week branch moves the end forward.
        currentDate = Calendar.getInstance();
        currentEndDate = Calendar.getInstance();
        if (this.status == 1) {

            long time = currentDate.getTimeInMillis();
            tv_select_time.setText(TimeUtils.formatYYYYMMdd(time));
            // The label text itself is passed as the filter value; day and month modes send an
            // empty end value.
            mPresenter.loadFilter(groupId, this.status, tv_select_time.getText().toString(), "");
        } else if (this.status == 2) {

            long time = currentDate.getTimeInMillis();
            // The week covers the start day plus seven more, so a start on day 10 gives an end on
            // day 17; both are sent as formatted dates.
            currentEndDate.add(Calendar.DAY_OF_MONTH, 7);
            long endTime = currentEndDate.getTimeInMillis();
            tv_select_time.setText(TimeUtils.formatYYYYMMdd(time) + " - " + TimeUtils.formatYYYYMMdd(endTime));
            mPresenter.loadFilter(groupId, this.status, TimeUtils.formatYYYYMMdd(time), TimeUtils.formatYYYYMMdd(endTime));
        } else {

            long time = currentDate.getTimeInMillis();
            tv_select_time.setText(TimeUtils.formatYYYY_MM(time));
            mPresenter.loadFilter(groupId, this.status, tv_select_time.getText().toString(), "");
        }


        // Only day mode shows the container with the progress ring; week and month modes both use
        // the working-hours row.
        if (this.status == 1) {
            llContainerDay.setVisibility(View.VISIBLE);
            llContainerWeek.setVisibility(View.GONE);
        } else {
            llContainerDay.setVisibility(View.GONE);
            llContainerWeek.setVisibility(View.VISIBLE);
        }

        // Starts the first load through onRefresh, after the filter was passed to the presenter
        // above.
        swipeLayout.autoRefresh();

        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_work_attend_total_item;
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation, so a refresh that the presenter starts itself does not
        // trigger onRefresh and a second pullToRefresh.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<WorkAttendTotalItemBean> dataList) {
        swipeLayout.finishRefresh();
        // From now on, an empty result may show the empty view.
        adapter.setEmptyEnabled(true);

        RecyclerUtils.processRefresh(dataList, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable exception) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // The adapter switches to its error view first, then the header animation ends as failed.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<WorkAttendTotalItemBean> dataList) {

        RecyclerUtils.processLoad(dataList, strategy, adapter);
        // A null or empty page means the end of the list, so load-more is switched off.
        if (dataList == null || dataList.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }


    @Override
    public void onLoadFailure(Throwable exception) {
        // The adapter marks the failed page and the footer animation stops without setting
        // no-more-data, so another load-more can be tried.
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        // Reads the row from the field adapter rather than the parameter; position indexes its
        // list items.
        WorkAttendTotalItemBean workAttendTotalItemBean = this.adapter.getListItem(position);
        UserWorkAttendDetailActivity.startSelf(getActivity(), groupId, workAttendTotalItemBean.getPersonalUserId(), workAttendTotalItemBean.getRealName());
    }

    @Override
    public void loadPageData(WorkAttendTotalItemBase data) {
        if (status == 1) {
            // Percentage of members who clocked in, truncated toward zero: 3 of 8 gives 3/8*100 =
            // 37.5, so progress is 37. If either count is 0, progress is 0, which also avoids
            // dividing by zero.
            int progress = data.getClockedNum() == 0 || data.getPunchInNum() == 0 ? 0 : (int) ((float) data.getClockedNum() / data.getPunchInNum() * 100);
            sportProgressView.setProgress(progress);
            tv_number.setText(data.getClockedNum() + "/" + data.getPunchInNum());
            tv_day_hour.setText(data.getWorkingHours());
        } else if (status == 2) {
            tv_work_time.setText(data.getWorkingHours() + "小时");
            // Week mode replaces the label with the week bounds from the data, joined by "-"
            // without spaces. currentDate and currentEndDate do not change here, so the next arrow
            // tap rebuilds the label from them.
            tv_select_time.setText(data.getWeekStartDay() + "-" + data.getWeekEndDay());
        } else {
            tv_work_time.setText(data.getWorkingHours() + "小时");
        }
    }

    /**
     * Arrow taps shift the period and then refresh. loadFilter must hand the new range to the
     * presenter before pullToRefresh fetches with it.
     */
    @OnClick({R.id.img_last, R.id.img_next, R.id.tv_day_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_last:
                if (status == 1) {
                    // Calendar.add carries across month and year bounds, so stepping back from the
                    // first of a month lands on the last day of the previous month.
                    currentDate.add(Calendar.DAY_OF_MONTH, -1);
                    long time = currentDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYYMMdd(time));
                    mPresenter.loadFilter(groupId, status, tv_select_time.getText().toString(), "");
                } else if (status == 2) {
                    // Both ends move together, so the week keeps its seven-day span.
                    currentDate.add(Calendar.DAY_OF_MONTH, -7);
                    currentEndDate.add(Calendar.DAY_OF_MONTH, -7);
                    long time = currentDate.getTimeInMillis();
                    long endTime = currentEndDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYYMMdd(time) + " - " + TimeUtils.formatYYYYMMdd(endTime));
                    mPresenter.loadFilter(groupId, status, TimeUtils.formatYYYYMMdd(time), TimeUtils.formatYYYYMMdd(endTime));

                } else {
                    // Only year and month show in the label, so the day-of-month left in
                    // currentDate does not reach the filter.
                    currentDate.add(Calendar.MONTH, -1);
                    long time = currentDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYY_MM(time));
                    mPresenter.loadFilter(groupId, status, tv_select_time.getText().toString(), "");
                }
                mPresenter.pullToRefresh();
                break;
            case R.id.img_next:
                if (status == 1) {
                    currentDate.add(Calendar.DAY_OF_MONTH, 1);
                    long time = currentDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYYMMdd(time));
                    mPresenter.loadFilter(groupId, status, tv_select_time.getText().toString(), "");
                } else if (status == 2) {
                    currentDate.add(Calendar.DAY_OF_MONTH, 7);
                    currentEndDate.add(Calendar.DAY_OF_MONTH, 7);
                    long time = currentDate.getTimeInMillis();
                    long endTime = currentEndDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYYMMdd(time) + " - " + TimeUtils.formatYYYYMMdd(endTime));
                    mPresenter.loadFilter(groupId, status, TimeUtils.formatYYYYMMdd(time), TimeUtils.formatYYYYMMdd(endTime));
                } else {
                    currentDate.add(Calendar.MONTH, 1);
                    long time = currentDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYY_MM(time));
                    mPresenter.loadFilter(groupId, status, tv_select_time.getText().toString(), "");
                }
                mPresenter.pullToRefresh();
                break;
            case R.id.tv_day_detail:
                Intent intent = new Intent(getActivity(), WorkAttendDetailActivity.class);
                intent.putExtra("extra_group_id", groupId);
                // The detail screen receives the label text as its time. In week mode this is the
                // range text, which may be the bounds set by loadPageData.
                intent.putExtra("extra_time", tv_select_time.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
