/*
 * Shows one place police case as a form, either to add a new case or to view and edit an existing
 * one. The optional "extra_id" passed by startSelf decides the mode: with an id, the case detail
 * is fetched, filled into the fields and locked or unlocked by its isEditable flag; without one,
 * the form starts blank with the handler prefilled from the logged-in user. A place is chosen in
 * PublicSecuritySearchActivity and comes back as an "extra_select_place" event, not as an activity
 * result. Submitting checks six required fields, then posts to the edit or add endpoint,
 * broadcasts "refresh_page" and closes.
 */
package com.elbevex.plice.module.company;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.manu.mdatepicker.MDatePickerDialog;
import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PlaceInfoBean;
import com.elbevex.plice.module.bean.PlacePoliceDetailBean;
import com.elbevex.plice.module.bean.Response;
import com.elbevex.plice.module.police.PublicSecuritySearchActivity;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.TimeUtils;
import com.elbevex.plice.view.TitleToolBar;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PlacePoliceAddActivity extends MVPActivity<CommonPresenter> {


    /**
     * The id is stored under "extra_id" and may be null, which opens the screen in add mode;
     * onContentViewSet reads it back under the same key.
     */
    public static void startSelf(Activity activity, String id) {
        activity.startActivity(new Intent(activity, PlacePoliceAddActivity.class)
                .putExtra("extra_id", id));
        activity.overridePendingTransition( R.anim.in_from_right,R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_place_police_add;
    }


    @BindView(R.id.tv_place_name)
    TextView tv_place_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_controller_time)
    TextView tv_controller_time;
    @BindView(R.id.et_controller_result)
    EditText et_controller_result;
    @BindView(R.id.et_police)
    EditText et_police;
    @BindView(R.id.et_manager_name)
    TextView et_manager_name;
    @BindView(R.id.et_manager_phone)
    TextView et_manager_phone;
    @BindView(R.id.et_address)
    TextView et_address;

    @BindView(R.id.btn_add)
    FrameLayout btn_add;


    @BindView(R.id.title)
    TitleToolBar title;

    /**
     * Set by loadPageData from the fetched case, or by onEventReceived when a place is picked, and
     * sent as "placeId" on submit.
     */
    private String placeId;
    /**
     * Null in add mode. When non-null it selects the detail fetch on open and the edit endpoint on
     * submit, and is sent as "caseId" in both.
     */
    private String caseId;


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        caseId = getIntent().getStringExtra("extra_id");
        if (caseId != null) {

            getPageData();
            title.setTitle("案件详情");

        }
        // In detail mode the button starts hidden; loadPageData shows it again only if the fetched
        // case is editable.
        btn_add.setVisibility(caseId == null ? View.VISIBLE : View.GONE);
        // The handler field defaults to the user's nickname. In detail mode the fetch is
        // asynchronous, so this runs first and loadPageData later overwrites it with the stored
        // handler name.
        et_police.setText(App.user.getNickname());

    }


    /**
     * Fetches the case by caseId. bindOnDestroy ties the subscription to this activity's
     * lifecycle. On failure only the server message is toasted, so the form keeps whatever values
     * onContentViewSet put in it.
     */
    private void getPageData() {
        Map<String, Object> bodys = new HashMap<>();
        bodys.put("caseId", caseId);
        HttpUtils.compat()
                .getPlacePoliceDetail(bodys)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PlacePoliceDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PlacePoliceDetailBean data, String message) {
                        loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        showToast(message );
                    }
                });
    }

    private void loadPageData(PlacePoliceDetailBean data) {

        // The place id is kept so that a submit without picking a new place resends the case's
        // current place.
        placeId=data.getPlaceId();
        tv_place_name.setText(data.getPlaceName());
        tv_time.setText(data.getCaseTime());
        et_content.setText(data.getCaseDsc());
        tv_controller_time.setText(data.getHandlingTime());
        et_controller_result.setText(  data.getHandlingResult());
        et_police.setText(data.getHandlingName());
        et_manager_name.setText(data.getManagerName());
        et_manager_phone.setText(data.getManagerPhone());
        et_address.setText(data.getPlaceAddress());

        // A single isEditable flag drives the enabled state of the fields and the visibility of
        // the submit button, so a non-editable case is shown read-only with no way to submit.
        tv_place_name.setEnabled(data.isEditable());
        tv_time.setEnabled(data.isEditable());
        et_content.setEnabled(data.isEditable());
        tv_controller_time.setEnabled(data.isEditable());
        et_controller_result.setEnabled(data.isEditable());
        et_police.setEnabled(data.isEditable());
        et_manager_name.setEnabled(data.isEditable());
        et_content.setEnabled(data.isEditable());
        btn_add.setVisibility(data.isEditable() ? View.VISIBLE : View.GONE);

    }

    @OnClick({
            R.id.tv_controller_time,
            R.id.tv_time,
            R.id.et_manager_phone,
            R.id.tv_place_name,
            R.id.btn_add,
    }

    )
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                // An empty field is first seeded with the current time, so the picker, which is
                // built from the field's text, opens at now rather than at an empty value.
                if (tv_time.getText().toString().equals("")) {
                    tv_time.setText(TimeUtils.formatYYYYMMddHHmmss(System.currentTimeMillis()));
                }
                MDatePickerDialog mDatePickerDialog = new MDatePickerDialog.Builder(getContext(), tv_time.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(true)
                        .setTwelveHour(false)
                        .setCanceledTouchOutside(false)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long millis) {
                                // The chosen millis are written back with the same formatter, so
                                // the text stays in the format the seeding step uses.
                                tv_time.setText(TimeUtils.formatYYYYMMddHHmmss(millis));
                            }
                        })
                        .build();
                mDatePickerDialog.show();
                break;
            case R.id.tv_controller_time:
                // Same seeding as for the case time, applied to the handling time field.
                if (tv_controller_time.getText().toString().equals("")) {
                    tv_controller_time.setText(TimeUtils.formatYYYYMMddHHmmss(System.currentTimeMillis()));
                }
                mDatePickerDialog = new MDatePickerDialog.Builder(getContext(), tv_controller_time.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(true)
                        .setTwelveHour(false)
                        .setCanceledTouchOutside(false)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long millis) {
                                tv_controller_time.setText(TimeUtils.formatYYYYMMddHHmmss(millis));
                            }
                        })
                        .build();
                mDatePickerDialog.show();
                break;
            case R.id.tv_place_name:
                // The "extra_select" flag opens the search in pick mode; the picked place returns
                // through onEventReceived.
                Intent intent = new Intent(this, PublicSecuritySearchActivity.class);
                intent.putExtra("extra_select", true);
                startActivity(intent);
                break;
            case R.id.et_manager_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call;
                // an empty field gives the bare "tel:" uri.
                String phone = et_manager_phone.getText().toString();
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
            case R.id.btn_add:
               add();
                break;
        }
    }

    private void add() {
        // Six fields are read as text. Manager name, manager phone and address are not part of the
        // required check.
        String place = tv_place_name.getText().toString() ;
        String case_time = tv_time.getText().toString() ;
        String case_dsc = et_content.getText().toString() ;
        String handling_time = tv_controller_time.getText().toString() ;
        String handling_result = et_controller_result.getText().toString() ;
        String handling_name = et_police.getText().toString() ;


        // If any of the six values is the empty string, the method toasts and returns before
        // building a request.
        if (place.equals("")
                || case_time.equals("")
                || case_dsc.equals("")
                || handling_time.equals("")
                || handling_result.equals("")
                || handling_name.equals("")

        ) {
            showToast("必填项未填");
            return;
        }


        Map<String, Object> bodys = new HashMap<>();
        bodys.put("caseDsc", case_dsc);
        bodys.put("caseTime", case_time);
        bodys.put("handlingResult", handling_result);
        bodys.put("handlingName", handling_name);
        bodys.put("handlingTime", handling_time);
        bodys.put("placeId", placeId  );


        // existing case is edited, otherwise a new one is added
        Observable<Response<Object>> observable;
        // Edit mode adds caseId to the same body and calls the edit endpoint; add mode sends the
        // body without it.
        if (caseId != null) {
            bodys.put("caseId", caseId);
            observable = HttpUtils.compat()
                    .editPlacePolice(bodys);
        } else {
            observable = HttpUtils.compat()
                    .addPlacePolice(bodys);

        }

        // The same lifecycle binding as the detail fetch applies, and onFinish dismisses the
        // loading dialog on both success and failure.
        observable.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String message) {
                        showToast("提交成功");
                        // PlacePoliceMineActivity and PlacePoliceSearchActivity both reload their
                        // lists on this tag, so the case just saved shows up there after finish().
                        EventHelper.postByTag("refresh_page");
                        finish();

                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // The base handling runs first, then the server message is toasted; the
                        // form stays open so the user can resubmit.
                        super.onFailure(e, message);
                        showToast(message );
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);

        // Only this tag is handled here, and its body is cast to PlaceInfoBean. Picking a place
        // fills placeId and all four place fields at once, replacing any values loaded from the
        // case.
        if (event.tag.equals("extra_select_place")) {
            PlaceInfoBean place = (PlaceInfoBean) event.body;
            placeId = place.getId() ;
            tv_place_name.setText(place.getPlaceName());
            et_manager_name.setText(place.getManagerName());
            et_manager_phone.setText(place.getManagerPhone());
            et_address.setText(place.getPlaceAddress());

        }
    }
}
