/*
 * View contract for paged lists: a refresh start, plus success and failure results for both
 * refresh and load-more.
 */
package com.elbevex.plice.base;

import java.util.List;

public interface IListView<T> extends Contract.IView {

    void startRefresh();

    void onRefreshSuccess(List<T> datas);

    void onLoadSuccess(List<T> datas);

    void onRefreshFailure(Throwable throwable);

    void onLoadFailure(Throwable throwable);

}
