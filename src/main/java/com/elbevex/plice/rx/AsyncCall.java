package com.elbevex.plice.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在io线程执行，在主线程回调。
 * <p>
 * 实现的是原始类型的ObservableTransformer：调用处既有 {@code new AsyncCall<>()}，
 * 也有 {@code new AsyncCall<Response<X>>()} 和 {@code new AsyncCall<X>()}，都用在
 * {@code Observable<Response<X>>} 上，类型参数只作标注，元素类型原样传下去。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AsyncCall<T> implements ObservableTransformer {

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
