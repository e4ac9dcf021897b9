/*
 * Shows the details of one inspection place and hands them to PlaceInspectionActivity when the
 * start button is pressed. startSelf passes the place code as the "extra_data" extra, and
 * onContentViewSet reads it back and requests the place data right away. A successful response
 * fills five text views and is kept in patrolBean, which the start button forwards. A failed
 * response shows a dialog that closes the screen. The page also finishes when an event tagged
 * "finish_page" arrives.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PatrolBean;
import com.elbevex.plice.module.dialog.SingleBtnDialog;
import com.elbevex.plice.rx.AsyncCall;

import java.util.HashMap;
import java.util.Map;

public class StartInspectionActivity extends MVPActivity {

    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_address_detail)
    TextView et_address_detail;
    @BindView(R.id.et_last_time)
    TextView et_last_time;
    @BindView(R.id.et_user)
    TextView et_user;

    /**
     * Read from the "extra_data" extra; it is null if the starting intent did not carry one.
     */
    private String placeCode;

    /**
     * Set only in the success callback of getPageData, so it stays null until the place request
     * has succeeded.
     */
    PatrolBean patrolBean;

    public static void startSelf(Activity activity, String placeCode) {
        activity.startActivity(new Intent(activity, StartInspectionActivity.class).putExtra("extra_data", placeCode));
        // overridePendingTransition must come right after startActivity to apply its slide
        // animations to this launch.
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_start_inspection;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        placeCode = getIntent().getStringExtra("extra_data");
        getPageData();
    }

    @OnClick({R.id.btn_start})
    void onClick() {
        startInspection();
    }


    private void getPageData() {
        Map<String, Object> params = new HashMap<>();
        params.put("placeCode", placeCode);
        HttpUtils.create().startPlaceScan(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PatrolBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PatrolBean patrolBean, String message) {
                        StartInspectionActivity.this.patrolBean = patrolBean;
                        // The views are filled by position, not by id meaning: et_last_time
                        // receives the manager name and et_user the manager phone.
                        et_address.setText(patrolBean.getOrgName());
                        et_name.setText(patrolBean.getPlaceName());
                        et_address_detail.setText(patrolBean.getPlaceAddress());
                        et_last_time.setText(patrolBean.getManagerName());
                        et_user.setText(patrolBean.getManagerPhone());
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                        // The dialog cannot be cancelled, so confirming is the only way to close
                        // it, and confirming finishes the activity.
                        SingleBtnDialog dialog = new SingleBtnDialog(StartInspectionActivity.this, message);
                        dialog.setOnDialogConfirmListener(new SingleBtnDialog.OnDialogConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                finish();
                                dialog.dismiss();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                });
    }

    private void startInspection() {
        // Forwards whatever patrolBean holds at click time.
        PlaceInspectionActivity.startSelf(this, patrolBean);
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Closes this page whenever any event tagged "finish_page" is received.
        if (event.tag.equals("finish_page"))
            finish();
    }
}
