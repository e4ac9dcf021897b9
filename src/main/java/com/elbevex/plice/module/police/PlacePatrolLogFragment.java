/*
 * Shows one place's patrol log entries in a list that supports pull-to-refresh and load-more, and
 * opens a detail screen when an entry is tapped. The fragment is the contract's view and also the
 * refresh layout's listener. A pull or autoRefresh calls onRefresh or onLoadMore, which ask the
 * presenter for a page. Results come back through the onRefresh* and onLoad* callbacks. Those
 * callbacks hand each page to RecyclerUtils together with the strategy and the adapter.
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.module.adapter.PatrolLogStrategy;
import com.elbevex.plice.module.bean.PatrolLogBean;
import com.elbevex.plice.module.contract.PatrolLogContact;
import com.elbevex.plice.module.presenter.PatrolLogPresenter;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class PlacePatrolLogFragment extends MVPFragment<PatrolLogPresenter>
        implements PatrolLogContact.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    /**
     * The place id is stored under the key "extra_status". onViewCreated reads it back with the
     * same key, so the two must stay in step.
     */
    public static PlacePatrolLogFragment getInstance(String placeId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_status", placeId);
        PlacePatrolLogFragment fragment = new PlacePatrolLogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    /**
     * The strategy is passed to RecyclerUtils with every refreshed or loaded page.
     */
    private PatrolLogStrategy strategy;
    private FasterAdapter<PatrolLogBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.common_swipe_recyclerview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new PatrolLogStrategy();
        // The empty view starts disabled, so an empty list is not shown before the first refresh
        // answers. Both refresh callbacks switch it on.
        adapter = new FasterAdapter.Builder<PatrolLogBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false).build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The id goes to the presenter before autoRefresh. autoRefresh fires onRefresh and with it
        // pullToRefresh, so the presenter already holds the id for the first request.
        mPresenter.loadFilter(getArguments().getString("extra_status"));
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more does not fire while the list is shorter than the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation and does not fire onRefresh, so it does not start
        // another pullToRefresh.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<PatrolLogBean> datas) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(datas, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable throwable) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // Passing false ends the refresh as failed. setDisplayError(true) just above lets the
        // adapter show the HTTP failure view given to its builder.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<PatrolLogBean> datas) {
        RecyclerUtils.processLoad(datas, strategy, adapter);
        if (datas == null || datas.isEmpty()) {
            // A null or empty page puts the footer into its no-more-data state. A non-empty page
            // just closes the footer.
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable throwable) {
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
        // Reads the typed field instead of the raw-typed parameter, so the item comes back as a
        // PatrolLogBean without a cast.
        PatrolLogBean bean = this.adapter.getListItem(position);
        DrugPatrolDetailActivity.startSelf(getActivity(), bean.getPatrolRecordId());
    }
}
