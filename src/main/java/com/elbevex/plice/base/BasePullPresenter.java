/*
 * Presenter for list views with refresh and load-more. The page index starts at 1.
 */
package com.elbevex.plice.base;

public abstract class BasePullPresenter<V extends IListView<?>> extends BasePresenter<V> {

    protected int mIndex = 1;

    public abstract void pullToRefresh();

    public abstract void pullToLoad();

}
