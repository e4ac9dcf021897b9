/*
 * Runs an on-site inspection for a patrol passed in the intent. It loads the form template items
 * for the patrol's id into an editable list, shows the current date and weekday with a running
 * elapsed-time clock, and on upload hands the filled items to the signature screen. The clock is a
 * CountDownTimer used only for its one-second ticks, and each tick recomputes the time since the
 * screen opened. onDestroy cancels the timer, and an event tagged "finish_page" closes the screen.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.RecordDetailIndexAdapter;
import com.elbevex.plice.module.bean.PatrolBean;
import com.elbevex.plice.module.bean.RecordDetailFromDataBean;
import com.elbevex.plice.module.bean.RecordDetailListBean;
import com.elbevex.plice.module.company.bean.RecordListBean;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.TimeUtils;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class PlaceInspectionActivity extends MVPActivity<CommonPresenter> {

    TitleToolBar title;
    TextView tv_week;
    TextView tv_time;
    TextView tv_down_time;
    DisableRecyclerView recyclerView;


    private FasterAdapter<RecordDetailListBean> adapter;
    private RecordDetailIndexAdapter strategy;
    private String placeId;

    /**
     * Wall-clock millis taken when the content view is set. The clock counts from it, and it is
     * also copied into the uploaded record.
     */
    private long startTime;

    private CountDownTimer countDownTimer;
    /**
     * Starts as an empty string and is replaced by the template id of each form response that has
     * items.
     */
    private String templateId = "";
    private PatrolBean patrolBean;

    public static void startSelf(Activity activity, PatrolBean detailBean) {
        activity.startActivity(new Intent(activity, PlaceInspectionActivity.class)
                .putExtra("extra_data", detailBean));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_place_inspetion;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        //navigation icon事件
        title.setNavigationOnClickListener(view -> finish());
        // The activity must be opened through startSelf; without the parcelable extra, patrolBean
        // is null and getId fails on the next line.
        patrolBean = getIntent().getParcelableExtra("extra_data");
        // The patrol's id serves as the place id for both the form request and the place info
        // page.
        placeId = patrolBean.getId();
        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        strategy = new RecordDetailIndexAdapter();
        // Marked editable so the inspector can fill in items; the upload takes
        // adapter.getSnapList().
        strategy.setCanEdit(true);
        adapter = new FasterAdapter.Builder<RecordDetailListBean>().build();
        recyclerView.setAdapter(adapter);
        tv_time.setText(TimeUtils.formatYYYYMMddHHmmss(System.currentTimeMillis()));
        tv_week.setText("星期" + TimeUtils.getDayOfWeekString());
        // Placeholder until the timer's first tick replaces it.
        tv_down_time.setText("00:00:00");
        loadStartTime(TimeUtils.formatYYYYMMddHHmmss(startTime));
        getFormData();
    }

    private void getPageData() {
        Map<String, Object> params = new HashMap<>();
        params.put("patrolId", placeId);
        HttpUtils.create().patrolDetail(params)
                .compose(new AsyncCall<RecordListBean>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<RecordListBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RecordListBean entity, String msg) {
                        getFormData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * 表单数据
     */
    private void getFormData() {
        Map<String, Object> params = new HashMap<>();
        params.put("placeId", placeId);
        HttpUtils.create().patrolFormData(params)
                .compose(new AsyncCall<RecordDetailFromDataBean>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<RecordDetailFromDataBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RecordDetailFromDataBean entity, String msg) {
                        // A null response or one without items leaves both the list and templateId
                        // as they were.
                        if (entity != null && entity.getItemList() != null) {
                            templateId = entity.getTemplateId();
                            RecyclerUtils.processRefresh(entity.getItemList(), strategy, adapter);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * time holds the start formatted to whole seconds, and each tick parses it back and subtracts
     * it from now. For example, a start at 09:00:00.750 is stored as 09:00:00, so a tick at
     * 09:01:05.200 computes 65,200 ms. The null check keeps a single timer; calling again restarts
     * that same timer.
     */
    private void loadStartTime(String time) {
        if (countDownTimer == null) {
            // 60*60*24*6*1000 is 518,400,000 ms (six days) and still fits in an int. Ticks come
            // every 1000 ms, and after six days onFinish does nothing, so the clock stops.
            countDownTimer = new CountDownTimer(60 * 60 * 24 * 6 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long startMills = TimeUtils.parseYYYYMMddHHmmss(time);
                    long diffTime = System.currentTimeMillis() - startMills;
                    tv_down_time.setText(TimeUtils.formatDurationHHmmss(diffTime));
                }

                @Override
                public void onFinish() {

                }
            };
        }
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                // Because templateId begins as "", this check passes even before any form response
                // arrives; only a response carrying a null template id blocks upload.
                if (templateId != null) {
                    RecordDetailFromDataBean entity = new RecordDetailFromDataBean();
                    entity.setItemList(adapter.getSnapList());
                    entity.setConsumeTimeSec(startTime);
                    entity.setPlaceId(placeId);
                    entity.setTemplateId(templateId);
                    // The signature screen receives the built record, the place id and the manager
                    // phone taken from the patrol.
                    SignatureConfirmationActivity.startSelf(this, entity, placeId, patrolBean.getManagerPhone());
                }
                break;
            case R.id.tv_place_info:
                if (placeId != null) {
                    PlaceInfoDetailActivity.startSelf(this, placeId);
                }
                break;
        }

    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Any event with this tag closes the screen; every other event is handled only by the base
        // class.
        if (event.tag.equals("finish_page")) {
            finish();
        }
    }
}
