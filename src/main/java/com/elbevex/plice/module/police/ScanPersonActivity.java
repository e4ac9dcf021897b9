/*
 * Shows one worker's profile, fetched once when the page opens, as read-only text, two ID-card
 * images and two lists. startSelf puts the id and a scan flag into the intent, and
 * onContentViewSet reads them back. That setup builds both lists and then calls getUserInfo, which
 * picks the endpoint from the flag. A successful response goes to loadPageData, which fills every
 * view. A failed response shows a toast and closes the page. The view fields are filled from
 * outside by ScanPersonActivity_ViewBinding before onContentViewSet runs.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.PersonJobStrategy;
import com.elbevex.plice.module.adapter.SkillAdapter;
import com.elbevex.plice.module.company.bean.UserInfoBean;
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

public class ScanPersonActivity extends MVPActivity {


    /**
     * Views are package-private, not private, because ScanPersonActivity_ViewBinding writes them
     * directly and sets them back to null in unbind.
     */
    ImageView img_sd_front;
    ImageView img_sd_back;

    /**
     * 姓名
     */
    TextView et_name;
    /**
     * 性别
     */
    TextView et_sex;
    /**
     * 手机号
     */
    TextView et_phone;
    /**
     * 身份证
     */
    TextView et_id_card;

    /**
     * 所在地
     */
    TextView et_address;


    /**
     * 详细地址
     */
    TextView et_address_detail;
    /**
     * 班组名称
     */
    TUITextView et_part;

    /**
     * 岗位
     */
    TextView et_position;
    /**
     * 昵称
     */
    TextView et_nickname;
    /**
     * 工号
     */
    TextView et_job_num;
    /**
     * 所属项目
     */
    TextView et_place_name;
    /**
     * Bound to the view id recycler_content; it holds the certificate image URLs in a two-column
     * grid.
     */
    DisableRecyclerView recyclerView;
    private FasterAdapter<String> adapter;
    /**
     * Not given to the adapter's builder; it is passed with the adapter to
     * RecyclerUtils.processRefresh each time the list is refreshed.
     */
    private SkillAdapter strategy;
    private FasterAdapter<String> personJobAdapter;
    private PersonJobStrategy personJobStrategy;
    TextView tv_empty_certs;

    DisableRecyclerView recycler_content_job;
    TUITextView tv_all_time;
    /**
     * Holds a scanned personal code when isScan is true, otherwise a personal user id; getUserInfo
     * sends it under a different key in each case.
     */
    private String userId;
    private boolean isScan;

    @Override
    protected int layoutId() {
        return R.layout.activity_scan_person;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // These keys must match the ones startSelf writes; if the flag is absent, isScan defaults
        // to false and userId is sent as a user id.
        userId = getIntent().getStringExtra("extra_user_id");
        isScan = getIntent().getBooleanExtra("extra_scan", false);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        strategy = new SkillAdapter();
        adapter = new FasterAdapter.Builder<String>().build();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // The listener reads the URL at the tapped position from the activity's own
                // adapter field and hands it to AlbumUtils.showPicture.
                String listItem = ScanPersonActivity.this.adapter.getListItem(position);
                AlbumUtils.showPicture(ScanPersonActivity.this, listItem);

            }
        });


        recycler_content_job.setLayoutManager(new LinearLayoutManager(getContext()));
        personJobStrategy = new PersonJobStrategy();
        personJobAdapter = new FasterAdapter.Builder<String>().build();
        recycler_content_job.setAdapter(personJobAdapter);

        // Called last, so both adapters exist before loadPageData can fill them.
        getUserInfo();


    }

    private void getUserInfo() {
        Map<String, Object> param = new HashMap<>();
        Observable call = null;
        // true sends {personalCode: userId} to getPersonalInfoScan; false sends {personalUserId:
        // userId} to getPersonalInfo; both responses are parsed as UserInfoBean.
        if (isScan) {
            param.put("personalCode", userId);
            call = HttpUtils.create().getPersonalInfoScan(param);
        } else {
            param.put("personalUserId", userId);
            call = HttpUtils.create().getPersonalInfo(param);
        }
        call.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        ScanPersonActivity.this.loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The page has nothing to show without the profile, so after the error
                        // toast it closes instead of staying blank.
                        showToast(errorMsg);
                        ScanPersonActivity.this.finish();


                    }
                });
    }

    private void loadPageData(final UserInfoBean data) {

        // A null or empty certificate list shows the empty-state text and hides the grid; the same
        // list is still passed to processRefresh below.
        if (data.getCertificateList() == null || data.getCertificateList().isEmpty()) {

            tv_empty_certs.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_empty_certs.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        RecyclerUtils.processRefresh(data.getCertificateList(), strategy, adapter);
        // Each click listener captures this response's data, so a tap opens the same URL that was
        // loaded into that image.
        Glide4Engine.loadImage(this, data.getIdCardFace(), img_sd_front);
        img_sd_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumUtils.showPicture(ScanPersonActivity.this, data.getIdCardFace());
            }
        });
        Glide4Engine.loadImage(this, data.getIdCardEmblem(), img_sd_back);
        img_sd_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumUtils.showPicture(ScanPersonActivity.this, data.getIdCardEmblem());
            }
        });

        // 姓名
        et_name.setText(data.getRealName());

        //性别
        et_sex.setText(data.getGender() == 0 ? "男" : "女");

        //手机号
        et_phone.setText(data.getPhone());

        // 身份证号
        et_id_card.setText(data.getIdCard());

        //所在地
        et_address.setText(data.getProvince() + data.getCity() + data.getDistrict());

        //详细地址
        et_address_detail.setText(data.getAddress());
        //所属项目
        et_place_name.setText(data.getPlaceName());
        //班组名称
        et_part.setText(data.getPlaceName() + "-" + data.getDeptName());

        // 岗位
        et_position.setText(data.getPosition());

        // 昵称
        et_nickname.setText(data.getStageName());

        // 工号
        et_job_num.setText(data.getWorkNo());
        // The total is the number of attendance entries followed by 天, e.g. 12 entries show "12天";
        // the list's size is read directly, so the response has to include it.
        tv_all_time.setText(data.getAttendList().size() + "天");
        RecyclerUtils.processRefresh(data.getAttendList(), personJobStrategy, personJobAdapter);


    }


    /**
     * 打电话
     */

    void onClick() {
        // Dials whatever number loadPageData last put into et_phone.
        String phone = et_phone.getText().toString();

        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
        // call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    void onClick1() {

    }

    /**
     * Pass fromScan true when userId is a scanned personal code and false when it is a user id;
     * the flag decides which endpoint getUserInfo calls.
     */
    public static void startSelf(Activity from, String userId, boolean fromScan) {
        from.startActivity(new Intent(from, ScanPersonActivity.class)
                .putExtra("extra_user_id", userId)
                .putExtra("extra_scan", fromScan)
        );
        // Slides the new page in from the right as the old one leaves to the left.
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
