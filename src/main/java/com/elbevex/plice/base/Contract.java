/*
 * Pairs a presenter contract, attached to and detached from a view, with the operations a
 * presenter may call on that view: toasts, a loading dialog, closing, context access and
 * lifecycle-bound Rx transformers.
 */
package com.elbevex.plice.base;

import android.content.Context;

import com.elbevex.plice.rx.LifecycleTransformer;

public interface Contract {

    interface IPresenter<V extends IView> {
        void attach(V v);

        void detach();
    }


    interface IView {

        void showToast(String content);

        void showLoadingDialog(String message);

        void dismissLoadingDialog();

        void showErrorToast(String message);

        void close();

        void closeImmediately();

        Context getContext();

        <T> LifecycleTransformer<T> bindLifecycle(int event);

        <T> LifecycleTransformer<T> bindOnDestroy();
    }
}
