/*
 * Lists case records in a pull-to-refresh, load-more list, with buttons for the user's own cases,
 * adding a case and searching, plus a filter dialog by place type. PlacePolicePresenter drives
 * paging: swipe gestures call pullToRefresh or pullToLoad, and results arrive through the view
 * contract's refresh and load callbacks. A separate request in getFilter fetches the filter
 * choices and stores them in listRegisterStyleBean for the dialog. Choosing a filter, or receiving
 * a "refresh_page" event, starts the same refresh again.
 */
package com.elbevex.plice.module.company;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.RegisterStyleBean;
import com.elbevex.plice.module.bean.RegisterStyleInfoBean;
import com.elbevex.plice.module.company.adapter.PlacePoliceAdapter;
import com.elbevex.plice.module.company.bean.PlacePoliceBean;
import com.elbevex.plice.module.contract.PlacePoliceContract;
import com.elbevex.plice.module.dialog.PublicSecurityDialog;
import com.elbevex.plice.module.presenter.PlacePolicePresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 案件列表
 */
public class PlacePoliceActivity extends MVPActivity<PlacePolicePresenter>
        implements PlacePoliceContract.View, OnRefreshLoadMoreListener,
        FasterAdapter.OnItemClickListener {
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.recycler_content)
    RecyclerView recyclerView;

    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    /**
     * Binds PlacePoliceBean rows and is passed with adapter to RecyclerUtils on every refresh and
     * load.
     */
    private PlacePoliceAdapter strategy;
    private FasterAdapter<PlacePoliceBean> adapter;
    /**
     * Null until getFilter succeeds; handed to the filter dialog as it stands.
     */
    private List<RegisterStyleInfoBean> listRegisterStyleBean;
    /**
     * Current place-type filter, kept in step with the presenter through setPlaceTypeId and passed
     * back to the dialog on each open.
     */
    private String placeTypeId;

    @Override
    protected int layoutId() {
        return R.layout.activity_place_police;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new PlacePoliceAdapter();
        // The empty view starts disabled so no empty state shows before the first response; both
        // refresh callbacks turn it on.
        adapter = new FasterAdapter.Builder<PlacePoliceBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // autoRefresh starts the first page load through onRefresh; the two settings after it are
        // repeated wherever a refresh is triggered.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Filter options are requested alongside the first page, and until they arrive the dialog
        // receives null.
        getFilter();
    }

    @OnClick({R.id.tv_mine, R.id.btn_add, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mine:
                IntentUtils.gotoActivity(this, PlacePoliceMineActivity.class, true);
                break;
            case R.id.btn_add:
                // Passes null as the case id, whereas an item click passes the tapped row's caseId
                // to the same screen.
                PlacePoliceAddActivity.startSelf(this, null);
                break;
            case R.id.tv_search:
                IntentUtils.gotoActivity(this, PlacePoliceSearchActivity.class, true);
                break;
        }
    }


    @OnClick(R.id.img_filter)
    void onFilterClick(View view) {
        switch (view.getId()) {
            case R.id.img_filter:
                // A new dialog is built on each tap from the latest options and the current
                // filter.
                PublicSecurityDialog securityDialog = new PublicSecurityDialog(this,
                        listRegisterStyleBean, placeTypeId);
                securityDialog.setOnPublicSecurityListener(new PublicSecurityDialog.OnPublicSecurityListener() {
                    @Override
                    public void onSelect(String placeTypeId) {
                        // The choice is stored both here and in the presenter before refreshing,
                        // so the next pullToRefresh uses it.
                        PlacePoliceActivity.this.placeTypeId = placeTypeId;
                        mPresenter.setPlaceTypeId(placeTypeId);
                        swipeLayout.autoRefresh();
                        swipeLayout.setEnableHeaderTranslationContent(true);
                        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
                    }
                });
                securityDialog.show();
                break;
        }
    }

    private void getFilter() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("deviceId", App.DEVICE_ID);
        HttpUtils.compat().getCompanyStyle(maps)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<RegisterStyleBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RegisterStyleBean data, String msg) {
                        // Only the type list is kept; the rest of the response is not stored.
                        listRegisterStyleBean = data.getTypeList();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }


    @Override
    public void startRefresh() {
        // Plays only the refresh animation, without calling onRefresh again.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<PlacePoliceBean> model) {
        swipeLayout.finishRefresh();
        // Enabling the empty view here makes an empty first page show EmptyLayout.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(model, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        // On failure the HTTP-failure error view is enabled, and finishRefresh(false) ends the
        // animation as unsuccessful.
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<PlacePoliceBean> model) {
        RecyclerUtils.processLoad(model, strategy, adapter);
        // A null or empty page is taken as the end of the data: the footer switches to
        // no-more-data instead of allowing another load.
        if (model != null && !model.isEmpty()) {
            swipeLayout.finishLoadMore();
        } else {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadFailure(Throwable e) {
        // Marks the load as failed on the adapter and only stops the animation, so a later
        // load-more can try again.
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    @Override
    public void onItemClick(FasterAdapter faster, View view, int position) {
        PlacePoliceBean item = adapter.getListItem(position);
        PlacePoliceAddActivity.startSelf(this, item.getCaseId());
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // Base handling runs first; only the "refresh_page" tag reloads the list here, with the
        // same settings used at startup.
        super.onEventReceived(event);
        if (event.tag.equals("refresh_page")) {
            swipeLayout.autoRefresh();
            swipeLayout.setEnableHeaderTranslationContent(true);
            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        }
    }
}
