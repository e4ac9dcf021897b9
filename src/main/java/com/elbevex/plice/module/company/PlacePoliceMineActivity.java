/*
 * Shows a paged, pull-to-refresh list of place police cases with the presenter put in "mine" mode.
 * Refresh and load-more gestures are passed to PlacePolicePresenter, which reports back through
 * the PlacePoliceContract.View callbacks; RecyclerUtils then applies each page to the adapter.
 * Tapping a row opens PlacePoliceAddActivity for that case, and a "refresh_page" event reloads the
 * list after a case is saved.
 */
package com.elbevex.plice.module.company;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.module.company.adapter.PlacePoliceAdapter;
import com.elbevex.plice.module.company.bean.PlacePoliceBean;
import com.elbevex.plice.module.contract.PlacePoliceContract;
import com.elbevex.plice.module.presenter.PlacePolicePresenter;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class PlacePoliceMineActivity extends MVPActivity<PlacePolicePresenter> implements PlacePoliceContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {


    public PlacePoliceMineActivity() {
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_place_police_mine;
    }

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerView;

    @BindView(R.id.common_footer)
    CommonFooter commonFooter;


    /**
     * Holds the displayed rows; items are read back by position on click.
     */
    private FasterAdapter<PlacePoliceBean> adapter;
    /**
     * Passed with every page to RecyclerUtils together with the adapter.
     */
    private PlacePoliceAdapter strategy;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        strategy = new PlacePoliceAdapter();

        // The empty view is off at first so nothing shows before the first result; both refresh
        // callbacks turn it on.
        adapter = new FasterAdapter.Builder<PlacePoliceBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Mine mode is set before autoRefresh so the very first request already uses it.
        mPresenter.setMine(true);
        // autoRefresh fires onRefresh, which asks the presenter for the first page.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);

    }

    @Override
    public void startRefresh() {
        // Plays only the header animation and does not call onRefresh again, so no second request
        // is made.
        swipeLayout.autoRefreshAnimationOnly();

    }

    @Override
    public void onRefreshSuccess(List<PlacePoliceBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        adapter.setEmptyEnabled(true);
        // A failed refresh shows the error view, and finishRefresh(false) ends the header in its
        // failed state.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);

    }

    @Override
    public void onLoadSuccess(List<PlacePoliceBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page is taken as the end of the data, so the footer switches to
        // no-more-data instead of offering another load.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable e) {
        // The adapter records the failed page and the footer is released so the user can try
        // again.
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refresh) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        mPresenter.pullToRefresh();
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View item, int position) {
        // Uses the activity's adapter field, not the parameter that shadows it, to find the case
        // id at the tapped position.
        PlacePoliceAddActivity.startSelf(this, this.adapter.getListItem(position).getCaseId());

    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Sent by PlacePoliceAddActivity after a successful submit; the same refresh setup as on
        // open is repeated.
        if (event.tag.equals("refresh_page")){
            swipeLayout.autoRefresh();
            swipeLayout.setEnableHeaderTranslationContent(true);
            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        }

    }
}
