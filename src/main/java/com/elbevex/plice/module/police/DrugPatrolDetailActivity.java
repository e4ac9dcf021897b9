/*
 * Shows one drug patrol record, fetched by its id. startSelf puts the id in the intent,
 * onContentViewSet sets up the option list and reads the id back, and getPageData requests the
 * record and fills the views from the answer. Each yes/no answer is shown by selecting one of a
 * pair of TUITextViews, the two signature images are loaded by URL with Glide, and the record's
 * options go into the recycler view.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.DrugPatrolAdapter;
import com.elbevex.plice.module.bean.DrugPatrolDetailBean;
import com.elbevex.plice.module.bean.DrugPatrolItemBean;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.view.tui.TUITextView;
import com.elbevex.plice.widget.image.GlideApp;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class DrugPatrolDetailActivity extends MVPActivity {
    DisableRecyclerView recyclerView;
    TUITextView tv_exception_yes;
    TUITextView tv_exception_no;
    TUITextView tv_update_yes;
    TUITextView tv_update_no;
    TextView et_content;
    TextView et_tag;
    TextView et_video;
    ImageView img_1;
    ImageView img_2;

    /**
     * Read from the intent under "extra_data" before the request is sent; it is null if the
     * activity was started without startSelf.
     */
    private String patrolRecordId;
    private DrugPatrolAdapter strategy;
    private FasterAdapter<DrugPatrolItemBean> adapter;


    public static void startSelf(Activity activity,String patrolRecordId) {
        activity.startActivity(new Intent(activity, DrugPatrolDetailActivity.class).putExtra("extra_data", patrolRecordId));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The strategy and adapter are created before getPageData, so the success callback has
        // something to fill.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        strategy = new DrugPatrolAdapter();

        adapter = new FasterAdapter.Builder<DrugPatrolItemBean>().build();
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        patrolRecordId=intent.getStringExtra("extra_data");
        getPageData();
    }

    private void getPageData() {
        Map<String,Object> map=new HashMap<>();
        map.put("patrolRecordId",patrolRecordId);
        HttpUtils.compat()
                .drugLogDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<DrugPatrolDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(DrugPatrolDetailBean data, String msg) {
                        // Exactly one view of the pair is selected: a normal record selects
                        // tv_exception_no and an abnormal one selects tv_exception_yes.
                        tv_exception_yes.setSelected(!data.isNormal());
                        tv_exception_no.setSelected(data.isNormal());

                        // The update flag uses the same pattern, so true selects tv_update_yes and
                        // false selects tv_update_no.
                        tv_update_yes.setSelected(data.isSsWsNeedUpdate());
                        tv_update_no.setSelected(!data.isSsWsNeedUpdate());

                        et_content.setText(data.getRemark());
                        et_tag.setText(data.getWarningSign());
                        et_video.setText(data.getScreensaver());

                        // with(this) ties each signature image load to this activity's lifecycle.
                        GlideApp
                                .with(DrugPatrolDetailActivity.this)
                                .load(data.getPatrolSignUrl())
                                .into(img_1);
                        GlideApp
                                .with(DrugPatrolDetailActivity.this)
                                .load(data.getManagerSignUrl())
                                .into(img_2);



                        // The options fill the list using the strategy built in onContentViewSet.
                        RecyclerUtils.processRefresh(data.getOptions(), strategy, adapter);

                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        // The base failure handling runs first and then the message is shown; the
                        // views keep whatever the layout gives them.
                        super.onFailure(error, msg);
                        showToast(msg);
                    }
                });

    }


    @Override
    protected int layoutId() {
        return R.layout.activity_drug_patrol_detail;
    }
}
