/*
 * Shows the stored details of one place as a read-only page. getInstance puts the place id into
 * the arguments. onViewCreated builds a three-column grid for door pictures and then calls
 * getPageData, which asks the server for the place's detail record. On success, loadPageData fills
 * the three images, the text fields and the grid. The grid adapter must exist before the request
 * starts, because loadPageData writes into it. Tapping either phone field opens the dialer with
 * that field's text, and tapping an image or a grid cell opens that picture through AlbumUtils.
 */
package com.elbevex.plice.module.police;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.company.adapter.AlbumAdapter;
import com.elbevex.plice.module.company.bean.CompanyInfoDetailBean;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.AlbumUtils;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * PlaceBaseFragment_ViewBinding assigns the view fields below and sets them back to null in
 * unbind, so they are only usable while the view is bound.
 */
public class PlaceBaseFragment extends MVPFragment<CommonPresenter> {
    @BindView(R.id.img_skill)
    ImageView img_skill;
    @BindView(R.id.img_id_card_front)
    ImageView img_id_card_front;
    @BindView(R.id.img_id_card_back)
    ImageView img_id_card_back;
    @BindView(R.id.et_company_name)
    TextView et_company_name;
    @BindView(R.id.et_company_boss)
    TextView et_company_boss;
    @BindView(R.id.et_boss_phone)
    TextView et_boss_phone;

    @BindView(R.id.et_boss_id_card)
    TextView et_boss_id_card;
    @BindView(R.id.et_boss_code)
    TextView et_boss_code;
    @BindView(R.id.et_company_start_time)
    TextView et_company_start_time;
    @BindView(R.id.et_company_end_time)
    TextView et_company_end_time;
    @BindView(R.id.et_company_address)
    TextView et_company_address;
    @BindView(R.id.et_store_name)
    TextView et_store_name;
    @BindView(R.id.et_store_boss)
    TextView et_store_boss;
    @BindView(R.id.et_store_boss_phone)
    TextView et_store_boss_phone;
    @BindView(R.id.et_store_boss_id_card)
    TextView et_store_boss_id_card;

    @BindView(R.id.et_store_open_day)
    TextView et_store_open_day;
    @BindView(R.id.et_store_open_time)
    TextView et_store_open_time;
    @BindView(R.id.et_store_address)
    TextView et_store_address;
    @BindView(R.id.et_store_detail_address)
    TextView et_store_detail_address;
    @BindView(R.id.et_store_manager_part)
    TextView et_store_manager_part;
    @BindView(R.id.img_door_pic)
    DisableRecyclerView img_door_pic;

    /**
     * Passed to RecyclerUtils.processRefresh together with doorPicAdapter; both are created in
     * onViewCreated and must exist before loadPageData runs.
     */
    private AlbumAdapter doorPicStrategy;
    private FasterAdapter<String> doorPicAdapter;

    /**
     * The binding's listeners call this for the two phone fields, and the view id picks which
     * field's text to use. ACTION_DIAL only opens the dialer with the number filled in and does
     * not place the call, so the number shown at the moment of the tap is what gets dialed.
     */
    @OnClick({R.id.et_boss_phone, R.id.et_store_boss_phone})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_boss_phone:
                String phone = et_boss_phone.getText().toString();
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
            case R.id.et_store_boss_phone:
                phone = et_store_boss_phone.getText().toString();
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
        }
    }

    /**
     * The id goes under the key "extra_status", and getPageData reads it back with the same key,
     * so the two strings must stay in step.
     */
    public static PlaceBaseFragment getInstance(String placeId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_status", placeId);

        PlaceBaseFragment fragment = new PlaceBaseFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_place_base;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Door pictures are laid out three per row.
        img_door_pic.setLayoutManager(new GridLayoutManager(getContext(),3));
        doorPicStrategy = new AlbumAdapter();
        doorPicAdapter = new FasterAdapter.Builder<String>()
                .build();
        img_door_pic.setAdapter(doorPicAdapter);

        // Each grid item is a URL string, and tapping one opens the picture at that position.
        doorPicAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                AlbumUtils.showPicture(getActivity(),doorPicAdapter.getListItem(position));
            }
        });

        // Called last so that doorPicAdapter and doorPicStrategy are already set when the response
        // reaches loadPageData.
        getPageData();
    }

    /**
     * The fragment must have been created through getInstance; otherwise getArguments() returns
     * null and this line throws. On failure the server's message is shown as a toast, and onFinish
     * dismisses the loading dialog.
     */
    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        map.put("placeId", getArguments().getString("extra_status"));
        HttpUtils.compat().getCompanyBaseDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CompanyInfoDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CompanyInfoDetailBean data, String message) {
                        loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Each image is loaded with Glide and also given a click listener. The listener captures info,
     * so a tap opens the URL from this response even if the view later shows something else.
     */
    private void loadPageData(CompanyInfoDetailBean info){
        Glide.with(this).load(info.getLicenseUrl()).into(img_skill);
        img_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumUtils.showPicture(getActivity(),info.getLicenseUrl());
            }
        });
        Glide.with(this).load(info.getIdCardFaceUrl()).into(img_id_card_front);
        img_id_card_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumUtils.showPicture(getActivity(),info.getIdCardFaceUrl());
            }
        });
        Glide.with(this).load(info.getIdCardEmblemUrl()).into(img_id_card_back);
        img_id_card_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumUtils.showPicture(getActivity(),info.getIdCardEmblemUrl());
            }
        });
        et_company_name.setText(info.getCompanyName());
        et_company_boss.setText(info.getLegalName());
        et_boss_phone.setText(info.getLegalPhone());
        et_boss_id_card.setText(info.getLegalIdCard());
        et_boss_code.setText(info.getUscc());
        et_company_start_time.setText(info.getRegisterDate());
        et_company_end_time.setText(info.getOperatingPeriod());
        et_company_address.setText(info.getEnterpriseAddress());
        et_store_name.setText(info.getPlaceName());
        et_store_boss.setText(info.getManagerName());
        et_store_boss_phone.setText(info.getManagerPhone());
        et_store_boss_id_card.setText(info.getManagerIdCard());
        et_store_open_day.setText(info.getOpenDate());
        // Opening hours are shown as "start-end"; by Java string concatenation, a null start or
        // end time appears as the text "null".
        et_store_open_time.setText(info.getBusinessStartTime() + "-" + info.getBusinessEndTime());
        // Province, city and district are joined with no separator, and the street-level address
        // goes in its own field below.
        et_store_address.setText(info.getProvince()+info.getCity()+info.getDistrict());
        et_store_detail_address.setText(info.getPlaceAddress());
        et_store_manager_part.setText(info.getOrgName());

        RecyclerUtils.processRefresh(info.getDoorHeadPicList(), doorPicStrategy, doorPicAdapter);
    }
}
