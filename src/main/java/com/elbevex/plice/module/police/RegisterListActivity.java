/*
 * Shows a paged list of registered users for one count filter and organisation. startSelf passes
 * both as intent extras, and onContentViewSet hands them to RegisterListPresenter before
 * triggering the first refresh. The presenter answers through the RegisterListContract.View
 * callbacks, which fill the list, and through loadTitle, which sets a title with a count. Pull
 * gestures map to pullToRefresh and pullToLoad, and a tapped row opens PersonalBaseInfoActivity
 * with that user's id. The empty view is held back until the first response, and a null or empty
 * page ends paging.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.module.adapter.RegisterListStrategy;
import com.elbevex.plice.module.company.bean.UserInfoBean;
import com.elbevex.plice.module.contract.RegisterListContract;
import com.elbevex.plice.module.presenter.RegisterListPresenter;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.widget.recycler.LinearDecoration;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class RegisterListActivity extends MVPActivity<RegisterListPresenter> implements RegisterListContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    TitleToolBar title;
    SmartRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    CommonFooter commonFooter;
    private FasterAdapter<UserInfoBean> adapter;
    private RegisterListStrategy strategy;

    /**
     * Filter values 1 to 4 select a title in loadTitle. orgId is handed to the presenter
     * unchanged.
     */
    public static void startSelf(Activity activity, int filter, int orgId) {
        activity.startActivity(new Intent(activity, RegisterListActivity.class).putExtra("extra_id", filter).putExtra("extra_org_id", orgId));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_msg_notice;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The title starts blank and stays blank unless loadTitle runs with a filter from 1 to 4.
        title.setTitle("");
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearDecoration.Builder().bottomDivider(2)
                .dividerColor(ContextCompat.getColor(this, R.color.color_eeeeee))
                .build());
        strategy = new RegisterListStrategy();
        adapter = new FasterAdapter.Builder<UserInfoBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // If the extras are missing, filter falls back to 1 and orgId to 0.
        int filter = getIntent().getIntExtra("extra_id", 1);
        int orgId = getIntent().getIntExtra("extra_org_id", 0);
        // Both values are set before autoRefresh, so the first request already uses them.
        mPresenter.setFilter(filter);
        mPresenter.setOrgId(orgId);
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Animates the header only, without calling onRefresh again.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<UserInfoBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<UserInfoBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable e) {
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.pullToRefresh();
    }

    @Override
    public void onItemClick(FasterAdapter fasterAdapter, View view, int position) {
        // The id is turned into text by string concatenation before it is passed on.
        UserInfoBean listItem = adapter.getListItem(position);
        PersonalBaseInfoActivity.startSelf(this, listItem.getId() + "");
    }

    @Override
    public void loadTitle(String recordCount) {
        // the title depends on which count filter opened this list
        int filter = getIntent().getIntExtra("extra_id", 1);
        // The filter is read again from the intent with the same default as in onContentViewSet,
        // so it matches the value given to the presenter. For example, filter 2 with recordCount
        // "15" gives 在职人数(15). A filter outside 1 to 4 leaves the title unchanged.
        if (filter == 1) {
            title.setTitle("总注册人数(" + recordCount + ")");
        } else if (filter == 2) {
            title.setTitle("在职人数(" + recordCount + ")");
        } else if (filter == 3) {
            title.setTitle("当日考勤人数(" + recordCount + ")");
        } else if (filter == 4) {
            title.setTitle("近7日注册人数(" + recordCount + ")");
        }
    }
}
