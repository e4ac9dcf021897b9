/*
 * Transformer applied through compose to either an Observable or a Single. It delays each emitted
 * item, or the single result, by a fixed number of milliseconds. The upstream is subscribed on the
 * io scheduler and results are delivered on the Android main thread.
 */
package com.elbevex.plice.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DelayCall<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {

    private int milliSecond;

    public DelayCall() {
        // The default delay is 1000 ms, which is one second.
        this(1000);
    }

    public DelayCall(int milliSecond) {
        this.milliSecond = milliSecond;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> observable) {
        // Under RxJava 2's delay(long, TimeUnit), only items are delayed and errors pass through
        // at once. subscribeOn affects where the upstream is subscribed, even though it comes last
        // in the chain.
        return observable.
                delay(milliSecond, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public SingleSource<T> apply(Single<T> single) {
        return single.delay(milliSecond, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
