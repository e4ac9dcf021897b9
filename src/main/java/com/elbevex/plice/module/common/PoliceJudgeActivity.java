/*
 * Lists place-preview items in a pull-to-refresh recycler and lets the user narrow them by search
 * text and by organisation. The presenter loads the data and calls back into the View methods
 * here: refresh replaces the list and load-more appends to it, both through the shared strategy.
 * The search key and the filter dialog both pass the current text and orgId to the presenter with
 * loadFilter before starting a refresh, so the next request uses them. The organisation list is
 * fetched once at start, and the filter button does nothing until it has arrived. Tapping an item
 * opens its detail by alert id.
 */
package com.elbevex.plice.module.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.PalcePreviewLoadStrategy;
import com.elbevex.plice.module.bean.OrgBaseBean;
import com.elbevex.plice.module.bean.OrgListBean;
import com.elbevex.plice.module.bean.PlacePreviewLoadBean;
import com.elbevex.plice.module.contract.PlacePreviewLoadContact;
import com.elbevex.plice.module.dialog.BaseSelectDialog;
import com.elbevex.plice.module.dialog.SelectEmotionDialog;
import com.elbevex.plice.module.police.PlacePreviewLoadActivity;
import com.elbevex.plice.module.presenter.PlacePreviewLoadPresenter;
import com.elbevex.plice.rx.DelayCall;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.view.tui.TUIEditText;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoliceJudgeActivity extends MVPActivity<PlacePreviewLoadPresenter> implements PlacePreviewLoadContact.View
        , OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

  private FasterAdapter<PlacePreviewLoadBean> adapter;
  private PalcePreviewLoadStrategy strategy;
  SmartRefreshLayout swipeLayout;
  RecyclerView recyclerView;
  CommonFooter commonFooter;
  TUIEditText tv_search;
  /**
   * The name the filter dialog shows as already selected; it is empty until the first choice.
   */
  private String selectedOrgName = "";
  /**
   * Sent to the presenter as a string, so the filter goes out as "0" until an organisation is
   * picked.
   */
  private int orgId = 0;
  /**
   * Null until getFilter succeeds, and while it is null or empty the filter button does nothing.
   */
  private List<OrgListBean> listOrg;

  @Override
  protected void onContentViewSet(Bundle savedInstanceState) {
    swipeLayout.setOnRefreshLoadMoreListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    strategy = new PalcePreviewLoadStrategy();
    adapter = new FasterAdapter.Builder<PlacePreviewLoadBean>()
            .errorView(ImageTextLayout.createHttpFailureView(getContext()))
            .emptyView(new EmptyLayout(getContext()))
            .emptyEnabled(false)
            .build();
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);
    // Starts the first load, which reaches the presenter through onRefresh and pullToRefresh.
    swipeLayout.autoRefresh();
    swipeLayout.setEnableHeaderTranslationContent(true);
    swipeLayout.setEnableLoadMoreWhenContentNotFull(false);

    tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's send action runs a search; returning false passes every other action
        // on to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
          // The filter is set before the refresh so that pullToRefresh already uses the new text
          // and the current orgId; the third argument is always empty here.
          mPresenter.loadFilter(tv_search.getText().toString(), orgId + "", "");
          swipeLayout.autoRefresh();
          swipeLayout.setEnableHeaderTranslationContent(true);
          swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
          return true;
        }
        return false;
      }
    });
    getFilter();
  }

  private void getFilter() {
    HttpUtils.create().orgList(new HashMap<>())
            .compose(new DelayCall<>())
            .compose(this.bindOnDestroy())
            .subscribe(new HttpCallback<OrgBaseBean>() {
              @Override
              public void onSuccess(OrgBaseBean bean, String message) {
                listOrg = bean.getOrgList();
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

  @Override
  public void startRefresh() {
    // Plays only the header animation and does not call onRefresh, for a load the presenter has
    // started itself.
    swipeLayout.autoRefreshAnimationOnly();
  }

  @Override
  public void onRefreshSuccess(List<PlacePreviewLoadBean> data) {
    swipeLayout.finishRefresh();
    adapter.setEmptyEnabled(true);
    RecyclerUtils.processRefresh(data, strategy, adapter);
  }

  @Override
  public void onRefreshFailure(Throwable t) {
    // A failed refresh shows the error view in place of the list, and finishRefresh(false) marks
    // the header as failed.
    adapter.setEmptyEnabled(true);
    adapter.setDisplayError(true);
    swipeLayout.finishRefresh(false);
  }

  @Override
  public void onLoadSuccess(List<PlacePreviewLoadBean> data) {
    RecyclerUtils.processLoad(data, strategy, adapter);
    // A null or empty page ends load-more, so no further pages are asked for; any other page
    // leaves it open.
    if (data == null || data.isEmpty()) {
      swipeLayout.finishLoadMoreWithNoMoreData();
    } else {
      swipeLayout.finishLoadMore();
    }
  }

  @Override
  public void onLoadFailure(Throwable t) {
    // The adapter marks its footer as failed while the layout stops its load-more spinner.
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
  protected int layoutId() {
    return R.layout.activity_police_judge;
  }

  @Override
  public void onItemClick(FasterAdapter adapter, View itemView, int position) {
    // The item is read from the field adapter, not from the parameter, and its alert id picks the
    // record that opens.
    PlacePreviewLoadActivity.startSelf(this, this.adapter.getListItem(position).getAlertId());
  }

  /**
   * Bound by the view binding to the filter image only, so other ids do nothing.
   */
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_filter:
        if (!(listOrg == null || listOrg.isEmpty())) {
          ArrayList<String> orgNames = new ArrayList<>();
          for (OrgListBean orgListBean : listOrg) {
            orgNames.add(orgListBean.getOrgName());
          }

          // Shows the organisation names only, with the last chosen name preselected.
          SelectEmotionDialog selectDialog = new SelectEmotionDialog(this, selectedOrgName, orgNames);
          selectDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
            @Override
            public void onSelect(String name, int position) {
              // Maps the picked name back to an id by scanning listOrg. If names repeat, the last
              // match wins, and with no match orgId keeps its previous value; picking B from A, B,
              // C sets orgId to B's id.
              for (OrgListBean orgListBean : listOrg) {
                if (orgListBean.getOrgName().equals(name)) {
                  orgId = orgListBean.getOrgId();
                }
              }
              selectedOrgName = name;
              mPresenter.loadFilter(tv_search.getText().toString(), orgId + "", "");
              swipeLayout.autoRefresh();
              swipeLayout.setEnableHeaderTranslationContent(true);
              swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
            }
          });
          selectDialog.show();
        }
        break;
    }
  }
}
