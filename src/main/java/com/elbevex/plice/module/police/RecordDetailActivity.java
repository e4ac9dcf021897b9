/*
 * Shows one patrol record in detail. The record passed in through the intent supplies only its id,
 * which is sent as patrolId to the patrolDetail request. The response fills the status, time
 * range, weekday, duration, form item list, two signature images and phone text. The response is
 * also kept in recordListBean, which both click handlers read, so neither handler does anything
 * until a response arrives. onContentViewSet must build the adapter and strategy before calling
 * getPageData, because the success callback pushes items into them.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.RecordDetailIndexAdapter;
import com.elbevex.plice.module.bean.RecordDetailFromDataBean;
import com.elbevex.plice.module.bean.RecordDetailListBean;
import com.elbevex.plice.module.company.bean.RecordListBean;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class RecordDetailActivity extends MVPActivity<CommonPresenter> {

    /**
     * View fields stay package-private so RecordDetailActivity_ViewBinding, in the same package,
     * can assign them and null them again on unbind.
     */
    TextView tv_status;
    TextView tv_time;
    TextView tv_week;
    TextView tv_time1;
    DisableRecyclerView recyclerView;
    ImageView img_sign1;
    ImageView img_sign2;
    TextView tv_phone;
    TextView tv_place_info;
    private FasterAdapter<RecordDetailListBean> adapter;
    private RecordDetailIndexAdapter strategy;
    /**
     * Holds the fetched detail, unlike bean, which is only the list item used to open this screen.
     * It stays null until the request succeeds.
     */
    private RecordListBean recordListBean;
    RecordListBean bean;

    /**
     * The record travels under the key extra_data, the same key onContentViewSet reads it back
     * with.
     */
    public static void startSelf(Activity activity, RecordListBean bean) {
        activity.startActivity(new Intent(activity, RecordDetailActivity.class).putExtra("extra_data", bean));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        bean = getIntent().getParcelableExtra("extra_data");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        strategy = new RecordDetailIndexAdapter();
        strategy.setCanEdit(false);
        adapter = new FasterAdapter.Builder<RecordDetailListBean>().build();
        recyclerView.setAdapter(adapter);
        getPageData();
    }

    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        // This screen requires the extra_data bean, because that bean's id is the only request
        // parameter.
        map.put("patrolId", bean.getId());
        HttpUtils.create().patrolDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<RecordListBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RecordListBean bean, String message) {
                        // Inside this callback, bean is the response parameter and hides the field
                        // of the same name. It is stored so the click handlers can use it later.
                        recordListBean = bean;
                        // Status 1 selects the completed label. Every other value, including 0 or
                        // an unknown code, shows the in-progress label.
                        if(bean.getStatus()==1){
                            tv_status.setText("检查完成");
                        }else {
                            tv_status.setText("---检查中---");
                        }
                        tv_time.setText(bean.getStartTime() + " ~ " + bean.getEndTime());
                        tv_week.setText(bean.getDayOfWeek());
                        tv_time1.setText(bean.getConsumeTime());

                        RecordDetailFromDataBean formData = bean.getFormData();
                        // Without formData, the list keeps the empty adapter built in
                        // onContentViewSet.
                        if (formData != null) {
                            RecyclerUtils.processRefresh(formData.getItemList(), strategy, adapter);
                        }
                        // If a signature URL fails to load, the color_999 color is drawn in its
                        // place.
                        Glide.with(RecordDetailActivity.this).load(bean.getJurySignUrl())
                                .error(R.color.color_999)
                                .into(img_sign1);
                        Glide.with(RecordDetailActivity.this).load(bean.getInspectorSignUrl())
                                .error(R.color.color_999)
                                .into(img_sign2);
                        tv_phone.setText(bean.getJuryPhone());

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The base handling runs first, and then the message is also shown as a
                        // toast.
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    void onClickPhone() {
        // Tapping is ignored until the detail request has succeeded, because the number comes from
        // the response rather than from the intent bean.
        if (recordListBean == null) return;
        IntentUtils.callPhone(this, recordListBean.getJuryPhone());
    }

    void onClick() {
        if (recordListBean == null) return;
        PlaceInfoDetailActivity.startSelf(this, recordListBean.getPlaceId());
    }
}
