/*
 * Turns a lifecycle event subject into a stop signal, so the first emission equal to the given
 * event ends the composed stream.
 */
package com.elbevex.plice.rx;

import io.reactivex.subjects.Subject;

public final class RxUtils {

    private RxUtils() {
        throw new IllegalStateException();
    }

    /**
     * 绑定生命周期：subject发出event时结束
     *
     * @param event {@link ActivityEvent} / {@link FragmentEvent}
     */
    public static <T> LifecycleTransformer<T> bindLifecycle(Subject<Integer> subject, final int event) {
        return new LifecycleTransformer<>(subject.filter(e -> e == event).take(1));
    }
}
