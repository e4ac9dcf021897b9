/*
 * Shows one business log entry. The screen is first filled from the BusinessLogBean passed in the
 * intent, then a detail request by the entry's id overwrites the same fields with the server's
 * values. startSelf puts the bean under "extra_type", and onContentViewSet reads it back from that
 * key, so the activity must be started with that extra.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.company.bean.BusinessLogBean;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;

import java.util.HashMap;
import java.util.Map;

public class BusinessLogDetailActivity extends MVPActivity<CommonPresenter> {
    TextView et_type;
    TextView et_status;
    TextView et_content;
    TextView et_address;
    TextView et_time;


    public static void startSelf(Activity activity, BusinessLogBean item) {
        // The bean travels as an intent extra, which requires it to be Parcelable; it is read back
        // with getParcelableExtra.
        activity.startActivity(new Intent(activity, BusinessLogDetailActivity.class).putExtra("extra_type", item));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BusinessLogBean item = getIntent().getParcelableExtra("extra_type");
        et_type.setText(item.getEventTypeInfo());
        et_status.setText(item.getUrgencyTypeInfo());
        et_content.setText(item.getEventDesc());
        // The address stays blank until the detail answer arrives, because the passed bean's
        // fields are not used for it.
        et_address.setText("");
        et_time.setText(item.getEventTime());
        // The request is sent after the text is filled, so the values from the intent are visible
        // while the network call is pending.
        getPageData(item.getId());
    }


    private void getPageData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.compat()
                .getLogDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BusinessLogBean>() {

                    @Override
                    public void onFinish() {
                        // Closes the loading dialog when the request finishes.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BusinessLogBean data, String msg) {
                        // The detail answer is read through the businessLog-prefixed info getters,
                        // unlike the list bean's getters in onContentViewSet, and it also supplies
                        // the location text.
                        et_type.setText(data.getBusinessLogEventTypeInfo());
                        et_status.setText(data.getBusinessLogUrgencyTypeInfo());
                        et_content.setText(data.getEventDesc());
                        et_address.setText(data.getBusinessLogLocationTypeInfo());
                        et_time.setText(data.getEventTime());
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        // On failure the values from the intent stay on screen and only the
                        // message is shown.
                        showToast(msg);
                    }
                });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_business_log_detail;
    }
}
