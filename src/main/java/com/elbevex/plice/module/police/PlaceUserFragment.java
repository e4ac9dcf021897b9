/*
 * Fragment listing the employees of one place. The place id given to getInstance travels in the
 * arguments bundle and is sent with every list request. A request runs once when the view is
 * created and again on every edit of the search box. Each response refills a RecyclerView whose
 * rows open PersonalBaseInfoActivity with the tapped employee's id.
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.company.adapter.UserManagerAdapter;
import com.elbevex.plice.module.company.bean.UserManagerListBase;
import com.elbevex.plice.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.view.tui.TUIEditText;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class PlaceUserFragment extends MVPFragment {


    @BindView(R.id.recycler_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    TUIEditText etContent;
    //用户管理
    private FasterAdapter<WorkAttendanceUserInfoBean> adapter;
    /**
     * Row strategy passed with each response's employee list to RecyclerUtils.processRefresh.
     */
    private UserManagerAdapter userManagerAdapter;

    /**
     * Stores the place id under "extra_status", which getUserList reads back through
     * getArguments(). The fragment must therefore be created here, or getUserList has no arguments
     * to read.
     */
    public static PlaceUserFragment getInstance(String placeId){
        Bundle bundle = new Bundle();
        bundle.putString("extra_status", placeId);
        PlaceUserFragment fragment = new PlaceUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int layoutId() {
        return R.layout.fragment_place_user;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        userManagerAdapter = new UserManagerAdapter();
        adapter = new FasterAdapter.Builder<WorkAttendanceUserInfoBean>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Reads from the fragment's typed adapter field, so the item comes back as a
                // WorkAttendanceUserInfoBean.
                WorkAttendanceUserInfoBean listItem = PlaceUserFragment.this.adapter.getListItem(position);
                PersonalBaseInfoActivity.startSelf(getActivity(),listItem.getId());
            }
        });
        mRecyclerView.setAdapter(adapter);
        // First load uses an empty keyword before any typing, so the full list for the place is
        // shown at once.
        getUserList("");

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches request with the trimmed text, so clearing the box reloads the
                // unfiltered list.
                String keyword = etContent.getText().toString().trim();
                if (keyword.equals("")) {
                    getUserList("");
                } else {
                    getUserList(keyword);
                }
            }
        });
    }

    /**
     * 获取人员列表
     */
    private void getUserList(String keyword) {
        Map<String, Object> map = new HashMap<>();
        // The callers here never pass null, so employeeName is always sent, as "" when there is no
        // filter.
        if (keyword != null)
            map.put("employeeName", keyword);
        map.put("pageNo", 1);
        // One page of size 1000 is requested, and later pages are never fetched.
        map.put("pageSize", 1000);
        map.put("placeId", getArguments().getString("extra_status"));
        HttpUtils.create()
                .getUserManagerList(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserManagerListBase>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserManagerListBase data, String msg) {
                        RecyclerUtils.processRefresh(data.getEmployeeList(),
                                userManagerAdapter,
                                adapter);
                    }
                });
    }
}
