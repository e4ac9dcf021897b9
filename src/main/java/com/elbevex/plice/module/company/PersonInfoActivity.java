/*
 * Shows one person's record read-only: identity fields, the two ID-card photos and a two-column
 * grid of certificate images, all filled from a single network request. startSelf puts the
 * person's id, and optionally a scan flag, into the Intent. onContentViewSet reads them back,
 * builds the grid and then calls getUserInfo. getUserInfo picks the endpoint by the flag and
 * passes a successful result to loadPageData. Tapping the phone number opens the dialer, and
 * tapping any image opens it full screen through AlbumUtils.
 */
package com.elbevex.plice.module.company;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.SkillAdapter;
import com.elbevex.plice.module.bean.Response;
import com.elbevex.plice.module.company.bean.UserInfoBean;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.AlbumUtils;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.view.tui.TUITextView;
import com.elbevex.plice.widget.image.Glide4Engine;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 人员列表查看
 */
public class PersonInfoActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.img_sd_front)
    ImageView img_sd_front;

    @BindView(R.id.img_sd_back)
    ImageView img_sd_back;

    @BindView(R.id.et_name)
    TextView et_name;

    @BindView(R.id.et_sex)
    TextView et_sex;

    @BindView(R.id.et_phone)
    TextView et_phone;

    @BindView(R.id.et_id_card)
    TextView et_id_card;

    @BindView(R.id.et_address)
    TextView et_address;

    @BindView(R.id.et_address_detail)
    TextView et_address_detail;

    @BindView(R.id.et_part)
    TUITextView et_part;

    @BindView(R.id.et_user_type)
    TextView et_user_type;

    @BindView(R.id.et_position)
    TextView et_position;

    @BindView(R.id.et_nickname)
    TextView et_nickname;

    @BindView(R.id.et_job_num)
    TextView et_job_num;

    @BindView(R.id.et_job_time)
    TextView et_job_time;

    @BindView(R.id.et_place_name)
    TextView et_place_name;

    @BindView(R.id.recycler_content)
    DisableRecyclerView recyclerView;

    @BindView(R.id.tv_empty_certs)
    TextView tv_empty_certs;


    /**
     * Row-binding strategy passed with adapter to RecyclerUtils.processRefresh whenever the
     * certificate list is replaced.
     */
    private SkillAdapter strategy;
    private FasterAdapter<String> adapter;
    /**
     * Holds either a user id or a scanned personal code, depending on isScan; it is read once from
     * the Intent before the request is built.
     */
    private String userId;
    private boolean isScan;

    @OnClick({R.id.et_phone})
    void onClick() {
        // The text is whatever loadPageData last put in the field; ACTION_DIAL only prefills the
        // dialer, so the user still has to place the call.
        String phone = et_phone.getText().toString();
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Opens the screen with a slide-in animation; isScan set to true means id is a scanned
     * personal code rather than a user id.
     */
    public static void startSelf(Activity activity, String id, boolean isScan) {
        Intent intent = new Intent(activity, PersonInfoActivity.class);
        intent.putExtra("extra_user_id", id);
        intent.putExtra("extra_scan", isScan);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Leaves the scan extra unset, so onContentViewSet reads it as false and the id is sent as
     * personalUserId.
     */
    public static void startSelf(Activity activity, String id) {
        Intent intent = new Intent(activity, PersonInfoActivity.class);
        intent.putExtra("extra_user_id", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Both extras must be read before getUserInfo runs at the end of this method, because the
        // request body depends on them.
        userId = getIntent().getStringExtra("extra_user_id");
        isScan = getIntent().getBooleanExtra("extra_scan", false);
        // Certificate pictures are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        strategy = new SkillAdapter();
        adapter = new FasterAdapter.Builder<String>().build();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter faster, View view, int position) {
                // Each list item is an image URL string, so the tapped position directly gives the
                // picture to enlarge.
                String picUrl = adapter.getListItem(position);
                AlbumUtils.showPicture(PersonInfoActivity.this, picUrl);
            }
        });

        getUserInfo();
    }

    private void getUserInfo() {
        Map<String, Object> maps = new HashMap<>();
        Observable<Response<UserInfoBean>> observable;
        // With isScan true the id is sent under "personalCode" to the scan endpoint; otherwise it
        // is sent under "personalUserId" to the plain one. Both return a Response of UserInfoBean,
        // so the same callback serves either case.
        if (isScan) {
            maps.put("personalCode", userId);
            observable = HttpUtils.create().getPersonalInfoScan(maps);
        } else {
            maps.put("personalUserId", userId);
            observable = HttpUtils.create().getPersonalInfo(maps);
        }
        // The request is composed with AsyncCall and then bindOnDestroy before subscribing;
        // onFinish dismisses the loading dialog, and a failure only shows the server message as a
        // toast.
        observable.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void loadPageData(final UserInfoBean data) {
        // A null or empty certificate list shows the empty-state text and hides the grid; any
        // non-empty list does the reverse.
        if (data.getCertificateList() == null || data.getCertificateList().isEmpty()) {
            tv_empty_certs.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_empty_certs.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        RecyclerUtils.processRefresh(data.getCertificateList(), strategy, adapter);
        Glide4Engine.loadImage(this, data.getIdCardFace(), img_sd_front);
        // Each listener captures data, so a tap shows the image from the load that set the
        // listener.
        img_sd_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumUtils.showPicture(PersonInfoActivity.this, data.getIdCardFace());
            }
        });

        Glide4Engine.loadImage(this, data.getIdCardEmblem(), img_sd_back);
        img_sd_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumUtils.showPicture(PersonInfoActivity.this, data.getIdCardEmblem());
            }
        });

        et_name.setText(data.getRealName());
        // Only gender 0 shows "男"; every other value shows "女".
        et_sex.setText(data.getGender() == 0 ? "男" : "女");
        et_phone.setText(data.getPhone());
        et_id_card.setText(data.getIdCard());
        // Province, city and district are concatenated with no separator between them.
        et_address.setText(data.getProvince() + data.getCity() + data.getDistrict());
        et_address_detail.setText(data.getAddress());
        et_place_name.setText(data.getPlaceName());
        // The department field repeats the place name, followed by "-" and the department name.
        et_part.setText(data.getPlaceName() + "-" + data.getDeptName());
        // Only employeeType 1 shows "正式"; every other value shows "非正式".
        et_user_type.setText(data.getEmployeeType() == 1 ? "正式" : "非正式");
        et_position.setText(data.getPosition());
        et_nickname.setText(data.getStageName());
        et_job_num.setText(data.getWorkNo());
        et_job_time.setText(data.getEntryDate());

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_person_info;
    }
}
