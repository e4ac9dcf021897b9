/*
 * Shows one place's site details: six sizes or counts as text, plus three three-column image grids
 * for inner, outer and door pictures. onViewCreated gives each grid its own adapter and strategy
 * and wires taps to a full picture view. It then requests the details once by place id. On success
 * loadPageData fills the texts and hands each picture list to RecyclerUtils with its matching
 * strategy and adapter; on failure only a toast appears.
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.company.adapter.AlbumAdapter;
import com.elbevex.plice.module.company.bean.CompanyPlaceDetailBean;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.AlbumUtils;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class PlaceInfoFragment extends MVPFragment {

    TextView et_place_area;
    TextView et_place_floor;
    TextView et_place_room_num;
    TextView et_place_room_lock_num;
    TextView et_place_ktv_num;
    TextView et_place_dance_num;
    DisableRecyclerView img_place_inner_pic;
    DisableRecyclerView img_place_out_pic;
    DisableRecyclerView img_door_pic;


    /**
     * Each adapter pairs with the strategy of the same prefix; loadPageData must pass matching
     * pairs, or pictures end up in the wrong grid.
     */
    private FasterAdapter<String> innerPicAdapter, outPicAdapter, doorPicAdapter;
    private AlbumAdapter innerPicStrategy, outPicStrategy, doorPicStrategy;

    /**
     * The key "extra_status" carries the place id that getPageData reads, the same key
     * PlaceDrugFragment uses.
     */
    public static PlaceInfoFragment getInstance(String placeId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_status", placeId);
        PlaceInfoFragment fragment = new PlaceInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_place_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //内景图
        img_place_inner_pic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        innerPicStrategy = new AlbumAdapter();
        innerPicAdapter = new FasterAdapter.Builder<String>().build();
        img_place_inner_pic.setAdapter(innerPicAdapter);

        img_place_out_pic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        outPicStrategy = new AlbumAdapter();
        outPicAdapter = new FasterAdapter.Builder<String>().build();
        img_place_out_pic.setAdapter(outPicAdapter);

        img_door_pic.setLayoutManager(new GridLayoutManager(getContext(), 3));
        doorPicStrategy = new AlbumAdapter();
        doorPicAdapter = new FasterAdapter.Builder<String>().build();
        img_door_pic.setAdapter(doorPicAdapter);
        // The tapped position indexes the adapter's current list, so the picture opened is the one
        // shown in that cell. Each listener reads its own adapter field rather than the adapter
        // argument.
        innerPicAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                AlbumUtils.showPicture(getActivity(), innerPicAdapter.getListItem(position));
            }
        });
        outPicAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                AlbumUtils.showPicture(getActivity(), outPicAdapter.getListItem(position));
            }
        });
        doorPicAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                AlbumUtils.showPicture(getActivity(), doorPicAdapter.getListItem(position));
            }
        });
        // Requested only after all three adapter fields are assigned, so loadPageData finds them
        // non-null when the result arrives.
        getPageData();
    }

    private void getPageData() {
        Map<String, Object> params = new HashMap<>();
        // Reads the id stored by getInstance; the arguments are null if the fragment was created
        // another way.
        params.put("placeId", getArguments().getString("extra_status"));
        // onFinish dismisses the inherited loading dialog, while the page contents change only on
        // success.
        HttpUtils.compat().getCompanyInfoDetail(params)
                .compose(new AsyncCall<CompanyPlaceDetailBean>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CompanyPlaceDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CompanyPlaceDetailBean entity, String msg) {
                        loadPageData(entity);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    private void loadPageData(CompanyPlaceDetailBean entity) {
        // Appending "" turns each value into text. If a getter returns an int, passing it straight
        // to setText would be read as a string resource id instead. For example, an area of 120
        // shows as "120".
        et_place_area.setText(entity.getTotalArea() + "");
        et_place_floor.setText(entity.getFloorsNumber() + "");
        et_place_room_num.setText(entity.getTotalBoxNumber() + "");
        et_place_room_lock_num.setText(entity.getLockBoxNumber() + "");
        et_place_ktv_num.setText(entity.getSingHallNumber() + "");
        et_place_dance_num.setText(entity.getDanceFloorNumber() + "");
        // Inner structure pictures go to the first grid, location pictures to the outer grid and
        // door head pictures to the door grid, each with its own strategy.
        RecyclerUtils.processRefresh(entity.getInnerStructurePicList(), innerPicStrategy, innerPicAdapter);
        RecyclerUtils.processRefresh(entity.getLocationPicList(), outPicStrategy, outPicAdapter);
        RecyclerUtils.processRefresh(entity.getDoorHeadPicList(), doorPicStrategy, doorPicAdapter);
    }
}
