/*
 * Lists patrol records with pull-to-refresh and paging. Swipe gestures call pullToRefresh or
 * pullToLoad on RecordPresenter. The presenter answers through the RecordContract.View callbacks,
 * which stop the refresh or load animation and feed pages into the adapter through RecordAdapter.
 * Tapping a row opens RecordDetailActivity with that row's bean. The first page is requested by
 * autoRefresh during view setup.
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.module.company.adapter.RecordAdapter;
import com.elbevex.plice.module.company.bean.RecordListBean;
import com.elbevex.plice.module.contract.RecordContract;
import com.elbevex.plice.module.presenter.RecordPresenter;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class RecordFragment extends MVPFragment<RecordPresenter> implements RecordContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    SmartRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    CommonFooter commonFooter;

    private FasterAdapter<RecordListBean> adapter;
    private RecordAdapter strategy;

    @Override
    protected int layoutId() {
        return R.layout.fragment_record;
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new RecordAdapter();
        // The empty view starts disabled so it does not appear before the first response. Both
        // refresh callbacks enable it.
        adapter = new FasterAdapter.Builder<RecordListBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The listener is registered above before this call, so this automatic refresh reaches
        // onRefresh and starts the first request.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Shows the header animation without firing onRefresh, so a refresh begun outside the
        // swipe gesture is not requested a second time.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<RecordListBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // finishRefresh(false) marks the refresh as failed, after the empty and error views have
        // been switched on.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<RecordListBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page is treated as the end of the list, which stops further load-more
        // requests.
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
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        // this.adapter is needed here because the parameter named adapter hides the field.
        RecordListBean listItem = this.adapter.getListItem(position);
        RecordDetailActivity.startSelf(getActivity(),listItem);
    }
}
