/*
 * Applied with compose, it lets the upstream emit until the stored observable emits its first
 * item, then disposes the upstream and completes downstream.
 */
package com.elbevex.plice.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 生命周期事件发出时结束上游
 */
public class LifecycleTransformer<T> implements ObservableTransformer<T, T> {

    private final Observable<?> observable;

    public LifecycleTransformer(Observable<?> observable) {
        this.observable = observable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(observable);
    }
}
