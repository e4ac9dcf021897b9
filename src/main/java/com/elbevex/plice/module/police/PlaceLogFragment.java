/*
 * Shows one place's business-log entries as a paged, pull-to-refresh list. getInstance stores the
 * place id in the fragment's arguments. onViewCreated builds the list, passes that id to the
 * presenter through loadFilter and starts a refresh. After that the SmartRefreshLayout callbacks
 * drive the presenter's pullToRefresh and pullToLoad, and the presenter answers through the
 * contract's refresh and load methods. Tapping a row opens the detail screen for that entry.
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
import com.elbevex.plice.module.adapter.BusinessLogAdapter;
import com.elbevex.plice.module.company.bean.BusinessLogBean;
import com.elbevex.plice.module.contract.BusinessLogContract;
import com.elbevex.plice.module.presenter.BusinessLogPresenter;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class PlaceLogFragment extends MVPFragment<BusinessLogPresenter> implements BusinessLogContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    SmartRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    CommonFooter commonFooter;
    private FasterAdapter<BusinessLogBean> adapter;
    private BusinessLogAdapter businessLogAdapter;

    public static PlaceLogFragment getInstance(String placeId) {
        Bundle bundle = new Bundle();
        // The place id is stored under "extra_status", the key that onViewCreated reads back.
        bundle.putString("extra_status", placeId);
        PlaceLogFragment fragment = new PlaceLogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        // The fragment uses the business-log activity layout. The binding looks up swipe_layout,
        // recycler_content and common_footer in it.
        return R.layout.activity_business_log;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        businessLogAdapter = new BusinessLogAdapter();
        // The empty view stays off until the first refresh result, so a list that is still loading
        // is not shown as empty.
        adapter = new FasterAdapter.Builder<>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The fragment must be created through getInstance, since the place id comes from its
        // arguments. The filter is set before autoRefresh so the onRefresh that follows loads this
        // place's log.
        mPresenter.loadFilter(getArguments().getString("extra_status"));
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation, without firing onRefresh again, for refreshes the
        // presenter starts itself.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<BusinessLogBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        // businessLogAdapter is passed with the list adapter so RecyclerUtils can put the fresh
        // page in place of the old rows.
        RecyclerUtils.processRefresh(data, businessLogAdapter, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // Passing false ends the header as a failed refresh, while the adapter shows its error
        // view.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<BusinessLogBean> data) {
        RecyclerUtils.processLoad(data, businessLogAdapter, adapter);
        // A null or empty page is taken as the end of the log, so the footer switches to its
        // no-more-data state.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable e) {
        // The plain finishLoadMore leaves paging on, so the next scroll can retry the failed page.
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        BusinessLogBean bean = this.adapter.getListItem(position);
        // The whole bean is passed, not an id, so the detail screen opens with the row's own data.
        BusinessLogDetailActivity.startSelf(getActivity(), bean);
    }
}
