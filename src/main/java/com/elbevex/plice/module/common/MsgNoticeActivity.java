/*
 * Shows a pull-to-refresh, load-more list of notice messages and wires SmartRefreshLayout gestures
 * to MsgNoticePresenter. onRefresh and onLoadMore ask the presenter for data, and the presenter
 * answers through the contract callbacks. Those callbacks feed RecyclerUtils with the shared
 * strategy and adapter, then close the refresh or load animation. Each successful refresh also
 * calls readAll, whose success posts events so other screens can update their unread state.
 * Tapping an item opens CompanyInviteDialog only for msgType 0.
 */
package com.elbevex.plice.module.common;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.MsgNoticeStrategy;
import com.elbevex.plice.module.bean.MsgNoticeBase;
import com.elbevex.plice.module.contract.MsgNoticeContract;
import com.elbevex.plice.module.dialog.CompanyInviteDialog;
import com.elbevex.plice.module.presenter.MsgNoticePresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.widget.recycler.LinearDecoration;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 消息通知
 */
public class MsgNoticeActivity extends MVPActivity<MsgNoticePresenter> implements MsgNoticeContract.View,
        OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    private FasterAdapter<MsgNoticeBase.MsgNoticeBean> adapter;
    private MsgNoticeStrategy strategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_msg_notice;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        title.setTitle("消息通知");
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearDecoration.Builder().bottomDivider(2)
                .dividerColor(ContextCompat.getColor(this, R.color.color_eeeeee))
                .build());
        strategy = new MsgNoticeStrategy();
        // The empty view stays disabled until the first refresh answers, so no empty placeholder
        // flashes while the initial request is still running.
        adapter = new FasterAdapter.Builder<MsgNoticeBase.MsgNoticeBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Starting an automatic refresh fires onRefresh, which makes the first presenter request;
        // the two settings below only change header and load-more behavior.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // With this false, load-more does not trigger while the list is shorter than the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Plays the refresh header animation without calling onRefresh again, so showing progress
        // does not start a second request.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<MsgNoticeBase.MsgNoticeBean> data) {
        swipeLayout.finishRefresh();
        // From here on an empty result shows the empty view.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
        // Every successful refresh marks all messages read, even when the page is empty.
        readAll();
    }

    /**
     * 消息已查看：全部标为已读，首页未读角标清零
     */
    private void readAll() {
        // Sends an empty parameter map, and bindOnDestroy ties the request to this activity's
        // lifetime. Only success is handled here: it posts 0 for the main-screen message indicator
        // and a refresh_page tag event.
        HttpUtils.compat().readAll(new HashMap<String, Object>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        EventHelper.post("refresh_main_msg_indicator", 0);
                        EventHelper.postByTag("refresh_page");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        // Enables both empty and error display so the failure view can show in place of a blank
        // list; finishRefresh(false) ends the header animation as failed.
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<MsgNoticeBase.MsgNoticeBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page means the end of the list: for example, 0 new items stops further
        // load-more, while 10 items leaves it enabled.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable e) {
        // Marks the load as failed on the adapter but keeps load-more enabled, so the user can
        // pull again.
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
        // Any msgType other than 0 falls through, and the tap does nothing.
        MsgNoticeBase.MsgNoticeBean bean = adapter.getListItem(position);
        // 0 企业邀请
        if (bean.getMsgType() == 0) {
            new CompanyInviteDialog(this, bean).show();
        }
    }
}
