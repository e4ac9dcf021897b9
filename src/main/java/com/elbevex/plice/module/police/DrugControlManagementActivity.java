/*
 * A fragment that shows two lists for one place, contacts and patrols, both loaded by a single
 * request keyed by the place id from its arguments. getInstance stores that id under
 * "extra_status". onViewCreated builds both recycler views and their adapters before sending the
 * request, so the answer has adapters to fill. Through its strategy's listener the contact list
 * can grow or shrink by one row, and its height is recomputed after each change.
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.DrugControlManagerContactAdapter;
import com.elbevex.plice.module.adapter.DrugControlManagerPatrolAdapter;
import com.elbevex.plice.module.bean.DrugControlManagerPatrolBean;
import com.elbevex.plice.module.bean.EnterpriseDrugDetailBean;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.DensityUtil;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DrugControlManagementActivity extends MVPFragment {

    DisableRecyclerView recycler_content1;
    DisableRecyclerView recycler_content2;
    TextView tv_epmty;
    /**
     * Each list pairs a strategy that renders the rows with an adapter that holds them; both lists
     * use DrugControlManagerPatrolBean as the item type.
     */
    private DrugControlManagerContactAdapter strategyContact;
    private FasterAdapter<DrugControlManagerPatrolBean> adapterContact;
    private DrugControlManagerPatrolAdapter strategyPatrol;
    private FasterAdapter<DrugControlManagerPatrolBean> adapterPatrol;

    /**
     * The id goes into the arguments bundle, which Android restores when it re-creates the
     * fragment.
     */
    public static DrugControlManagementActivity getInstance(String placeId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_status", placeId);
        DrugControlManagementActivity fragment = new DrugControlManagementActivity();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_durg_control_management;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecycle must run first, because the success callback passes adapterContact and
        // adapterPatrol to RecyclerUtils.
        initRecycle();
        getPageData();
    }

    private void getPageData() {
        // Reads the id stored by getInstance; getArguments returns null if the fragment was
        // created another way.
        String placeId = getArguments().getString("extra_status");
        HashMap<String, Object> map = new HashMap<>();
        map.put("placeId", placeId);
        HttpUtils.compat()
                .enterpriseDrugDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<EnterpriseDrugDetailBean>() {

                    @Override
                    public void onSuccess(EnterpriseDrugDetailBean data, String msg) {
                        // The empty text shows only when both lists come back empty, and in that
                        // case neither adapter is touched.
                        if (data.getContacts().isEmpty() && data.getPatrols().isEmpty()) {
                            tv_epmty.setVisibility(View.VISIBLE);
                        } else {
                            tv_epmty.setVisibility(View.GONE);
                            // Contacts and patrols are refreshed separately, each with its own
                            // strategy and adapter.
                            RecyclerUtils.processRefresh(data.getContacts(), strategyContact, adapterContact);
                            RecyclerUtils.processRefresh(data.getPatrols(), strategyPatrol, adapterPatrol);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        // The base failure handling runs before the message is shown.
                        super.onFailure(error, msg);
                        showToast(msg);
                    }
                });
    }

    private void initRecycle() {
        recycler_content1.setLayoutManager(new LinearLayoutManager(getContext()));
        strategyContact = new DrugControlManagerContactAdapter();
        adapterContact = new FasterAdapter.Builder<DrugControlManagerPatrolBean>().build();
        strategyContact.setDrugControlManagerContactClickListener(new DrugControlManagerContactAdapter.DrugControlManagerContactClickListener() {
            @Override
            public void del(int position) {
                // Removes the row from the adapter's snapshot list, then resizes the view to the
                // new row count.
                adapterContact.getSnapList().remove(position);
                ViewGroup.LayoutParams lp = recycler_content1.getLayoutParams();
                // The height is 338 dp per row, converted to pixels; with 3 rows left this is
                // dp2px(1014).
                lp.height = DensityUtil.dp2px(adapterContact.getListSize() * 338);
                recycler_content1.setLayoutParams(lp);
            }

            @Override
            public void add() {
                // Appends one blank bean as a new row through processLoad, the same call the box
                // list uses for later pages.
                List<DrugControlManagerPatrolBean> list = new ArrayList<>();
                DrugControlManagerPatrolBean drugControlManagerPatrolBean = new DrugControlManagerPatrolBean();
                list.add(drugControlManagerPatrolBean);
                RecyclerUtils.processLoad(list, strategyContact, adapterContact);
                ViewGroup.LayoutParams lp = recycler_content1.getLayoutParams();
                // The height is recomputed after the add, so going from 2 to 3 rows raises it from
                // dp2px(676) to dp2px(1014).
                lp.height = DensityUtil.dp2px(adapterContact.getListSize() * 338);
                recycler_content1.setLayoutParams(lp);
            }

            @Override
            public void addPhoto(int position) {

            }

        });

        recycler_content1.setAdapter(adapterContact);


        // The patrol list is set up the same way, but its listener never changes the list's
        // height.
        recycler_content2.setLayoutManager(new LinearLayoutManager(getContext()));
        strategyPatrol = new DrugControlManagerPatrolAdapter();
        adapterPatrol = new FasterAdapter.Builder<DrugControlManagerPatrolBean>().build();

        strategyPatrol.setDrugControlManagerPatrolClickListener(new DrugControlManagerPatrolAdapter.DrugControlManagerPatrolClickListener() {
            @Override
            public void addPhoto(int position) {

            }
        });
        recycler_content2.setAdapter(adapterPatrol);
    }
}
