/*
 * Shows a paged, pull-to-refresh list of places and lets the user filter it by place type, open
 * the search screen, or tap a place to start an inspection. Refresh and load-more gestures from
 * the SmartRefreshLayout are passed to the presenter. The presenter reports back through the
 * PublicSecurityContract.View callbacks below, which fill the FasterAdapter and end the gesture. A
 * separate request, made once when the view is created, fetches the place types for the filter
 * dialog. The chosen type id is kept here and set on the presenter before a new refresh starts.
 */
package com.elbevex.plice.module.police;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PlaceInfoBean;
import com.elbevex.plice.module.bean.RegisterStyleBean;
import com.elbevex.plice.module.bean.RegisterStyleInfoBean;
import com.elbevex.plice.module.company.adapter.PublicSecurityAdapter;
import com.elbevex.plice.module.contract.PublicSecurityContract;
import com.elbevex.plice.module.dialog.PublicSecurityDialog;
import com.elbevex.plice.module.presenter.PublicSecurityPresenter;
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
 * 名称： 公共安全
 */

@SuppressWarnings("all")
public class PublicSecurityFragment extends MVPFragment<PublicSecurityPresenter> implements PublicSecurityContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {
    /**
     * Filled from the layout by PublicSecurityFragment_ViewBinding; null before binding and again
     * after unbind.
     */
    SmartRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    CommonFooter commonFooter;
    private FasterAdapter<PlaceInfoBean> adapter;
    /**
     * Handed to RecyclerUtils together with the adapter on every refresh and load-more result.
     */
    private PublicSecurityAdapter strategy;
    /**
     * Place types for the filter dialog; null until getFilter succeeds, so a filter tap before
     * then gives the dialog null.
     */
    private List<RegisterStyleInfoBean> listRegisterStyleBean;
    /**
     * Last type id chosen in the filter dialog; null until the first choice, and handed back to
     * the dialog each time it opens.
     */
    private String placeTypeId;

    @Override
    protected int layoutId() {
        return R.layout.fragment_public_security;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new PublicSecurityAdapter();
        // The empty view is off at build time so nothing shows as empty before the first response;
        // both refresh callbacks turn it on.
        adapter = new FasterAdapter.Builder<PlaceInfoBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The refresh listener is set above, so this fires onRefresh and with it the presenter's
        // first page request.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not at once ask for a second.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        getFilter();
    }

    /**
     * Asks for the place-type list for this device. On failure the server message is toasted and
     * listRegisterStyleBean keeps its previous value, which is null on the first call.
     */
    private void getFilter() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", App.DEVICE_ID);
        HttpUtils.compat().getCompanyStyle(params)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<RegisterStyleBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RegisterStyleBean data, String msg) {
                        listRegisterStyleBean = data.getTypeList();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation, without firing onRefresh again, for a refresh the
        // presenter starts itself.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<PlaceInfoBean> entities) {
        swipeLayout.finishRefresh();
        // From the first result on, an empty list shows the empty view.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(entities, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        adapter.setEmptyEnabled(true);
        // Shows the HTTP-failure error view and ends the header with a failed status.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<PlaceInfoBean> entities) {
        RecyclerUtils.processLoad(entities, strategy, adapter);
        // A null or empty page marks the end, and the footer switches to its no-more-data state.
        if (entities != null && !entities.isEmpty())
            swipeLayout.finishLoadMore();
        else
            swipeLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFailure(Throwable e) {
        // Ends the footer without the no-more-data state, so the user can pull to load again.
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
    public void onItemClick(FasterAdapter adapter, View itemView, int position) {
        // Uses the field adapter, not the parameter of the same name; the tapped place's code goes
        // to StartInspectionActivity.
        PlaceInfoBean infoBean = this.adapter.getListItem(position);
        StartInspectionActivity.startSelf(getActivity(), infoBean.getPlaceCode());
    }

    @SuppressLint("NonConstantResourceId")
    void onClick(View view) {
        // Tied to img_filter and tv_search by the view binding.
        switch (view.getId()) {
            case R.id.img_filter:
                PublicSecurityDialog dialog = new PublicSecurityDialog(getActivity(), listRegisterStyleBean, placeTypeId);
                dialog.setOnPublicSecurityListener(new PublicSecurityDialog.OnPublicSecurityListener() {
                    @Override
                    public void onSelect(String id) {
                        placeTypeId = id;
                        // Integer.parseInt throws NumberFormatException if the dialog gives a null
                        // or non-numeric id. The type is set before autoRefresh so the request
                        // that follows already uses it.
                        mPresenter.setType(Integer.parseInt(id));
                        swipeLayout.autoRefresh();
                        swipeLayout.setEnableHeaderTranslationContent(true);
                        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_search:
                IntentUtils.gotoActivity(getActivity(), PublicSecuritySearchActivity.class, true);
                break;
        }
    }
}
