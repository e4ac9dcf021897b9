/*
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener (SmartRefreshLayout 1.x, not
 * served by any registry). com.scwang.smartrefresh.layout.SmartRefreshLayout adapts it to the served 2.x kernel's
 * listener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

  void onRefresh(RefreshLayout refreshLayout);

  void onLoadMore(RefreshLayout refreshLayout);
}
