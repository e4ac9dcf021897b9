/*
 * Shows a paged, pull-to-refresh list of places filtered by organisation and place type. startSelf
 * sets the starting filter through Intent extras. onContentViewSet reads them, passes them to the
 * presenter with setFilter and calls autoRefresh. From then on the SmartRefreshLayout callbacks
 * call pullToRefresh and pullToLoad, and the presenter reports back through the contract's
 * refresh, load and size methods. getFilter fills listOrg and listRegisterStyleBean, which the two
 * filter dialogs in onClick use. Choosing a filter calls setFilter again and restarts the refresh.
 * A level action on a row sends the new level to the server and patches only that row.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.PlaceListAdapter;
import com.elbevex.plice.module.bean.OrgBaseBean;
import com.elbevex.plice.module.bean.OrgListBean;
import com.elbevex.plice.module.bean.PlaceInfoBean;
import com.elbevex.plice.module.bean.RegisterStyleBean;
import com.elbevex.plice.module.bean.RegisterStyleInfoBean;
import com.elbevex.plice.module.contract.PlaceListContract;
import com.elbevex.plice.module.dialog.BaseSelectDialog;
import com.elbevex.plice.module.dialog.PublicSecurityDialog;
import com.elbevex.plice.module.dialog.SelectEmotionDialog;
import com.elbevex.plice.module.dialog.SelectLevelDialog;
import com.elbevex.plice.module.presenter.PlaceListPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.rx.DelayCall;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.view.tui.TUITextView;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceListActivity extends MVPActivity<PlaceListPresenter> implements PlaceListContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {
    TitleToolBar title;
    TUITextView tvStatus;
    TUITextView tvType;
    SmartRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    CommonFooter commonFooter;
    /**
     * adapter holds the displayed PlaceInfoBean rows. strategy is passed to RecyclerUtils together
     * with it on every refresh and load, and it also carries the row-level click listener.
     */
    private FasterAdapter<PlaceInfoBean> adapter;
    private PlaceListAdapter strategy;
    /**
     * Both ids default to 0, the value read when the Intent lacks the extra. The filter labels are
     * replaced with the passed names only when an id is non-zero.
     */
    private int placeTypeId = 0;
    private int orgId = 0;
    /**
     * Null until the organisation request succeeds. Until then onClick ignores taps on the status
     * label.
     */
    private List<OrgListBean> listOrg;
    private List<RegisterStyleInfoBean> listRegisterStyleBean;

    /**
     * onContentViewSet reads the four extras back under the same keys. The two names are used only
     * as the first label texts.
     */
    public static void startSelf(Activity activity, int placeTypeId, String placeTypeName, int orgId, String orgName) {
        Intent intent = new Intent(activity, PlaceListActivity.class);
        intent.putExtra("extra_placeTypeId", placeTypeId);
        intent.putExtra("extra_placeTypeName", placeTypeName);
        intent.putExtra("extra_org_id", orgId);
        intent.putExtra("extra_org_name", orgName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_place_list;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        placeTypeId = getIntent().getIntExtra("extra_placeTypeId", 0);
        String placeTypeName = getIntent().getStringExtra("extra_placeTypeName");
        orgId = getIntent().getIntExtra("extra_org_id", 0);
        String orgName = getIntent().getStringExtra("extra_org_name");

        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        strategy = new PlaceListAdapter();
        strategy.setOnViewLevelClickListener(new PlaceListAdapter.OnViewLevelClickListener() {
            @Override
            public void onViewLevel(PlaceInfoBean data, int position) {
                // A new dialog is built per tap. The row's data and position are captured by the
                // callbacks below.
                SelectLevelDialog dialog = new SelectLevelDialog(PlaceListActivity.this);
                dialog.setOnDialogClickListener(new SelectLevelDialog.DialogClickListener() {

                    @Override
                    public void onSelectLevel(int level) {
                        // The request body holds the place id and the chosen level, for example
                        // placeId 7 with placeLevel 2.
                        Map<String, Object> map = new HashMap<>();
                        map.put("placeId", data.getId());
                        map.put("placeLevel", level);
                        HttpUtils.create().modifyPlaceTag(map)
                                .compose(new DelayCall<>())
                                .compose(bindOnDestroy())
                                .subscribe(new HttpCallback<Object>() {
                                    @Override
                                    public void onSuccess(Object result, String message) {
                                        // On success only the item at the tapped position is
                                        // changed and redrawn, with no reload of the list. The
                                        // dialog is dismissed only here, so after a failure toast
                                        // it stays open for another choice.
                                        adapter.getListItem(position).setPlaceLevel(level);
                                        adapter.notifyItemChanged(position);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(Throwable e, String message) {
                                        showToast(message);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                    }
                });
                dialog.show();
            }
        });
        // emptyEnabled(false) keeps the empty view hidden while the first request runs.
        // onRefreshSuccess and onRefreshFailure turn it on once a result exists.
        adapter = new FasterAdapter.Builder<>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Default labels are set first and replaced only for non-zero ids. For example,
        // placeTypeId 0 leaves "行业类别" shown even if a type name was passed.
        tvStatus.setText("管辖区域");
        tvType.setText("行业类别");
        if (placeTypeId != 0) {
            tvType.setText(placeTypeName);
        }
        if (orgId != 0) {
            tvStatus.setText(orgName);
        }
        // The filter is set before autoRefresh because the refresh it starts calls onRefresh,
        // which makes the presenter load with the current filter.
        mPresenter.setFilter(orgId, placeTypeId, "");
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more stays off while the rows do not fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        getFilter();
    }

    /**
     * Sends two independent requests. Neither waits for the other or for the list refresh, so
     * either list can still be null when a filter label is tapped.
     */
    private void getFilter() {
        HttpUtils.create().orgList(new HashMap<>())
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<OrgBaseBean>() {
                    @Override
                    public void onSuccess(OrgBaseBean bean, String message) {
                        listOrg = bean.getOrgList();
                        // Prepends an entry named "全部" to the server's list, so the organisation
                        // dialog offers it as its first choice.
                        listOrg.add(0, new OrgListBean(0, "全部"));
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", App.DEVICE_ID);
        HttpUtils.compat().getCompanyStyle(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<RegisterStyleBean>() {
                    @Override
                    public void onFinish() {
                        // onFinish is the only place this screen dismisses a loading dialog.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RegisterStyleBean result, String message) {
                        listRegisterStyleBean = result.getTypeList();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        showToast(message);
                    }
                });
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation, without calling onRefresh again, for refreshes that the
        // presenter starts itself.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<PlaceInfoBean> data) {
        swipeLayout.finishRefresh();
        // Enabling the empty view here lets an empty first page show the EmptyLayout instead of a
        // blank list.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // finishRefresh(false) ends the header as a failed refresh, while the adapter switches to
        // its error view.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<PlaceInfoBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page is treated as the end of the data, so the footer switches to its
        // no-more-data state.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable e) {
        // The adapter shows its own load failure. The plain finishLoadMore, not the no-more-data
        // variant, leaves paging on for another attempt.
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
        // Reads from the typed field rather than the raw adapter parameter, which gives a
        // PlaceInfoBean directly.
        PlaceInfoBean bean = this.adapter.getListItem(position);
        PlaceInfoDetailActivity.startSelf(this, bean.getId());
    }

    @OnClick({R.id.tv_status, R.id.tv_type, R.id.img_search})
    void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                // Returns silently while the organisation list is missing or empty.
                if (listOrg == null || listOrg.isEmpty()) return;
                ArrayList<String> list = new ArrayList<>();
                for (OrgListBean bean : listOrg) {
                    list.add(bean.getOrgName());
                }
                SelectEmotionDialog dialog = new SelectEmotionDialog(this, tvStatus.getText().toString(), list);
                dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String value, int position) {
                        // Matches by name rather than by position. If names repeat, the last match
                        // wins, and if none matches, orgId keeps its previous value.
                        for (OrgListBean bean : listOrg) {
                            if (bean.getOrgName().equals(value)) {
                                orgId = bean.getOrgId();
                            }
                        }
                        tvStatus.setText(value);
                        // The new organisation is combined with the current placeTypeId, so
                        // changing one filter keeps the other.
                        mPresenter.setFilter(orgId, placeTypeId, "");
                        swipeLayout.autoRefresh();
                        swipeLayout.setEnableHeaderTranslationContent(true);
                        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_type:
                // The current type id is passed as a string, so "0" when no type is chosen.
                PublicSecurityDialog typeDialog = new PublicSecurityDialog(this, listRegisterStyleBean, placeTypeId + "");
                typeDialog.setOnPublicSecurityListener(new PublicSecurityDialog.OnPublicSecurityListener() {
                    @Override
                    public void onSelect(String registerStyle) {
                        // The dialog reports the type id as a string. parseInt throws
                        // NumberFormatException if it is not a decimal integer.
                        placeTypeId = Integer.parseInt(registerStyle);
                        mPresenter.setFilter(orgId, placeTypeId, "");
                        swipeLayout.autoRefresh();
                        swipeLayout.setEnableHeaderTranslationContent(true);
                        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
                    }
                });
                typeDialog.show();
                break;
            case R.id.img_search:
                IntentUtils.gotoActivity(this, PlaceSearchActivity.class, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSizeNumber(int size) {
        // The presenter calls this with the total count. For example, 12 gives the title
        // "场所总数(12)".
        title.setTitle("场所总数(" + size + ")");
    }
}
