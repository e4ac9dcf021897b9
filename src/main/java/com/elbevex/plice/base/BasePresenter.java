/*
 * Holds the view between attach and detach. bindOnDestroy uses the view's destroy binding. Once
 * the view is detached, it builds a transformer from an observable that emits one object at once.
 */
package com.elbevex.plice.base;

import com.elbevex.plice.rx.LifecycleTransformer;

import io.reactivex.Observable;

public abstract class BasePresenter<V extends Contract.IView> implements Contract.IPresenter<V> {

    protected V mView;

    public BasePresenter() {
    }

    @Override
    public void attach(V view) {
        mView = view;
    }

    @Override
    public void detach() {
        mView = null;
    }

    public <T> LifecycleTransformer<T> bindOnDestroy() {
        if (mView == null) {
            return new LifecycleTransformer<>(Observable.just(new Object()));
        } else {
            return mView.bindOnDestroy();
        }
    }

}
