/*
 * Shows a list of attendance entries passed in at creation and opens a person's profile when an
 * entry is tapped. getInstance stores the list in the arguments. onViewCreated reads the list back
 * and sets up the RecyclerView with a linear layout, a FasterAdapter and a WorkAttendDetailAdapter
 * strategy, then passes the list, strategy and adapter to RecyclerUtils.processRefresh. Taps
 * arrive in onItemClick, which looks up the entry by position.
 */
package com.elbevex.plice.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.module.bean.WorkAttendTotalItemBean;
import com.elbevex.plice.module.company.PersonInfoActivity;
import com.elbevex.plice.module.company.adapter.WorkAttendDetailAdapter;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkAttendDetailFragment extends MVPFragment implements FasterAdapter.OnItemClickListener {
    private WorkAttendDetailAdapter strategy;
    private FasterAdapter<WorkAttendTotalItemBean> adapter;

    List<WorkAttendTotalItemBean> listData;

    RecyclerView recyclerView;

    public static WorkAttendDetailFragment getInstance(ArrayList<WorkAttendTotalItemBean> data){
        Bundle args = new Bundle();
        // The list is stored under the key extra_status, and onViewCreated must read it back with
        // the same key.
        args.putParcelableArrayList("extra_status", data);
        WorkAttendDetailFragment fragment = new WorkAttendDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_work_attend_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is read from the arguments on every view creation, so a recreated fragment
        // shows the same entries.
        listData = getArguments().getParcelableArrayList("extra_status");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new WorkAttendDetailAdapter();
        adapter = new FasterAdapter.Builder<WorkAttendTotalItemBean>().build();
        // The fragment itself is the click listener, so a tapped row is resolved in onItemClick by
        // its position.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        RecyclerUtils.processRefresh(listData, strategy, adapter);
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        // Reads from the adapter field built in onViewCreated rather than from the adapter
        // parameter, so the position must index that adapter's list.
        WorkAttendTotalItemBean bean = this.adapter.getListItem(position);
        PersonInfoActivity.startSelf(getActivity(), bean.getPersonalUserId());
    }
}
