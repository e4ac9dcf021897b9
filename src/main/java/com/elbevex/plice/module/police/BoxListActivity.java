/*
 * Shows a pull-to-refresh, paged list of PlaceInfoBean items and opens a detail screen for a
 * tapped item. onContentViewSet wires the refresh layout, recycler view and adapter, then starts
 * an automatic refresh. The refresh layout's callbacks go to the presenter through pullToRefresh
 * and pullToLoad. The presenter answers through the BoxListContract.View methods, which hand each
 * list to RecyclerUtils with the shared strategy and adapter and then close the refresh or
 * load-more animation.
 */
package com.elbevex.plice.module.police;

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
import com.elbevex.plice.module.adapter.BoxListStrategy;
import com.elbevex.plice.module.bean.PlaceInfoBean;
import com.elbevex.plice.module.contract.BoxListContract;
import com.elbevex.plice.module.presenter.BoxListPresenter;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.widget.recycler.LinearDecoration;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class BoxListActivity extends MVPActivity<BoxListPresenter> implements BoxListContract.View,
        OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    /**
     * These four views are assigned by BoxListActivity_ViewBinding from the layout, so they are
     * null before binding and again after unbind.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout swipeLayout;
    CommonFooter commonFooter;
    TitleToolBar title;
    private FasterAdapter<PlaceInfoBean> adapter;
    /**
     * The same strategy instance is passed to both the refresh and the load calls, so both paths
     * render items the same way.
     */
    private BoxListStrategy strategy;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
                new LinearDecoration
                        .Builder()
                        .bottomDivider(2)
                        .dividerColor(ContextCompat.getColor(this, R.color.color_eeeeee))
                        .build()
        );
        strategy = new BoxListStrategy();
        // The empty view starts disabled and is turned on only in onRefreshSuccess or
        // onRefreshFailure, so no empty state appears before the first answer arrives.
        adapter = new FasterAdapter.Builder<PlaceInfoBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // autoRefresh fires onRefresh, which asks the presenter for the first page, so the
        // listener and adapter must already be set when this line runs.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // With this set to false, load-more is not triggered while the list is shorter than the
        // screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_box_list;
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation without calling onRefresh again, so the presenter can
        // show progress for a request it started itself.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<PlaceInfoBean> list) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(list, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable error) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // Passing false marks the refresh as failed for the header; the adapter's error view is
        // enabled before this.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<PlaceInfoBean> list) {
        RecyclerUtils.processLoad(list, strategy, adapter);
        // A null or empty page is taken as the end of the data: the footer is closed with
        // no-more-data, so after a page with 0 items no further pullToLoad calls come from the
        // footer.
        if (list == null || list.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable error) {
        // A failed page keeps the items already shown; the adapter shows its load-more failure
        // state and the footer animation ends so the user can pull again.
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
        // Looks up the item through this activity's own adapter field rather than the callback
        // parameter, then passes the item's id to the detail screen.
        PlaceInfoDetailActivity.startSelf(this,this.adapter.getListItem(position).getId());
    }

    @Override
    public void loadTitle(String size) {
        // The title is a fixed label followed by the size in parentheses, so a size of "12" ends
        // the title with "(12)".
        title.setTitle("总包厢数("+size+")");
    }
}
